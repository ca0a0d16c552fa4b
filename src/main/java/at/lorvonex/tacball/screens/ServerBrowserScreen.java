/*
 * Lists joinable network games. Each frame it draws the UI elements, pushes the log text into them
 * and rebuilds the scene2d list from the client's cached games, keeping only games that are
 * neither full nor ended. populateList asks the client to list games and then refreshes from the
 * cache straight away; a reply that arrives later is picked up by the per-frame refresh. The
 * constructor makes a new Client for the app, and show() builds the stage, skin and input
 * multiplexer that hide() and dispose() release.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.Game;
import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.serverbrowser.ServerBrowserUIElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

public class ServerBrowserScreen extends AbstractScreenAdapter {
	
	List<Game> gameList;
	private Stage stage;
	ServerBrowserInputHandler inputHandler;
	String log;
	ServerBrowserUIElements uiElements;
	InputMultiplexer input;
	Skin mySkin;
	
	public ServerBrowserScreen(tacball tac, String log){
		this.log="";
		this.tac=tac;
		inputHandler=new ServerBrowserInputHandler(this);
		// Each construction of this screen replaces tac.client with a new Client.
		tac.client=new Client(tac);	
		setLog(log);
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		
		uiElements.render(tac.batch,tac.font);
		uiElements.setLog(log);
		refreshList();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		super.show();
		uiElements=new ServerBrowserUIElements();
		stage = new Stage(viewport);
		mySkin = new Skin(Gdx.files.internal("uiskin.json"));

		gameList = new List<Game>(mySkin,"default");

		ScrollPane scrollPane = new ScrollPane(gameList);
		scrollPane.setBounds(20, 100, GameConfig.gameWidth-20, GameConfig.gameHeight-100);
			scrollPane.setSmoothScrolling(false);
		
		scrollPane.setScale(0.9f);
		stage.addActor(scrollPane);
		
		Button enterServer=new Button(mySkin);
		enterServer.setPosition(GameConfig.gameWidth, 10);
	
		input=new InputMultiplexer();
		// InputMultiplexer offers each event to the stage first and passes it to the touch handler
		// only if the stage did not handle it, so the scroll pane gets first claim.
		input.addProcessor(stage);
		input.addProcessor(inputHandler);
		Gdx.input.setInputProcessor(input);
		
		populateList();
	}
	@Override
	public void hide() {
		super.hide();
		Gdx.input.setInputProcessor(null);
		dispose();
	}
	@Override
	public void dispose() {
		super.dispose();
		uiElements.dispose();
		stage.dispose();
		mySkin.dispose();
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Passing true centres the stage camera on the new viewport size.
		stage.getViewport().update(width, height, true);
	}
	public void refreshList(){
		gameList.setItems(filterList());
	}
	/**
	 * Example: cached games A (full), B (open) and C (ended) give the array [B].
	 */
	private Game[] filterList(){
		ArrayList<Game> games=tac.client.getGames().games;
		ArrayList<Game> filtered=new ArrayList<Game>();
		for (Game g : games) {
			if(!g.full && !g.ended){
				filtered.add(g);
			}
		}
		return filtered.toArray(new Game[0]);
	}
	public void populateList() {
		tac.client.list();
		refreshList();
	}
	public void setLog(String log) {
		this.log=log;
	}
}
