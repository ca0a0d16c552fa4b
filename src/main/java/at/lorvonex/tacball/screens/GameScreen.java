/*
 * Runs one match screen. Each frame it pulls server state when the game is networked, draws the
 * field, the moves and the status text, and then calls update(), which turns the current touch
 * into aiming feedback or into the action buttons the UI offers. The blitz and normal input
 * handlers are built in the constructor but kept in static fields, so resetInputHandler can swap
 * the active one later. show() must run before render, because it creates gameUiElements and then
 * initialises or connects the game; hide() disposes them again. After a goal, update schedules a
 * single restart four seconds later, guarded by isWaiting.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.Ball;
import at.lorvonex.tacball.logic.Baller;
import at.lorvonex.tacball.logic.CommandObject;
import at.lorvonex.tacball.logic.Move;
import at.lorvonex.tacball.logic.SoccerConfig;
import at.lorvonex.tacball.logic.SoccerNetwork;
import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.game.GameUIElements;
import at.lorvonex.tacball.utils.MathsStuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;

public class GameScreen extends AbstractScreenAdapter {

	static GameInputHandlerBlitzgame blitzgame;
	static GameInputHandler normal;
	/**
	 * Handler that currently receives input. It is static, so every GameScreen and
	 * resetInputHandler share it, and each new GameScreen replaces both handlers.
	 */
	static AbstractGameInputHandler inputHandler;
	SoccerConfig customConfig;
	Vector3 curPos;
	Vector3 lastPos;
	Vector3 relPos;
	/**
	 * True from the moment a goal's restart task is scheduled until that task runs. The goal
	 * branch of update runs on every untouched frame, so without this flag a new timer would be
	 * queued each frame.
	 */
	boolean isWaiting;
	GameUIElements gameUiElements;
	
	
	public GameScreen(tacball tac,SoccerConfig customConfig) {		
		this.tac=tac;
		this.customConfig=customConfig;
		blitzgame=new GameInputHandlerBlitzgame(this);
		normal=new GameInputHandler(this);
		// Only picks the handler here; show() is what registers it with Gdx.input.
		setInputHandler();
		this.isWaiting=false;
	}
	/**
	 * Picks and registers a handler at once. Passing true clears the blitz buttons before the
	 * blitz handler becomes active. It relies on the static handlers that a GameScreen constructor
	 * has already created.
	 */
	public static void resetInputHandler(boolean b){
		if(b){
			blitzgame.resetButtons();
			inputHandler=blitzgame;
		}else{
		    inputHandler=normal;
		}
		Gdx.input.setInputProcessor(inputHandler);
	}
	private void setInputHandler(){
		// A null config means default rules, so the normal handler is used.
		if(customConfig==null || !customConfig.isBlitzgame()){
			inputHandler=normal;
		}
		else{
			inputHandler=blitzgame;
		}
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		
		//Daten vom Server holen wenn online
		if(tac.isNetwork)
			((SoccerNetwork)tac.game).updateGame();
	
		
		// Until the game is initialised, only waiting messages and the quit prompt are drawn.
		// Moves and UI elements are drawn only after init.
		if(tac.game.isInit()){
			tac.game.render(tac.batch,tac.sr);
			if(tac.game.getConfig().isGuided()){
				renderMovement();
			}
			gameUiElements.render(tac.batch, tac.font);
			tac.batch.begin();
			// A null teamShotGoal means no one has scored yet, so the playing team is named;
			// otherwise the scoring team is shown as the winner.
			if(tac.game.teamShotGoal()==null)
				tac.font.draw(tac.batch,  tac.game.getPlayingTeam().getName() + "'s turn!", 200, 300);
			else 
				tac.font.draw(tac.batch, tac.game.teamShotGoal().getName() + " won!", 200, 300);
			tac.batch.end();
			//Warte Nachricht wenn online und beim anderen der Zug ist.
			if(tac.isNetwork)
					if(!tac.game.getPlayingTeam().getName().equals(tac.client.myUsername)){
						tac.batch.begin();
						tac.font.draw(tac.batch,  "Waiting for opponents move", 150, 280);
						tac.batch.end(); 
					}
		}else{
			// A network game first waits for every player to connect. Only after that, or in a
			// local game, is the "waiting for init" text shown.
			if(tac.isNetwork && !((SoccerNetwork)tac.game).isEveryoneConnected()){
				tac.batch.begin();
				tac.font.draw(tac.batch,  "Waiting for player to join", 150, 280);
				tac.batch.end();
			} 			
			else if(!tac.game.isInit()){
				tac.batch.begin();
				tac.font.draw(tac.batch,  "Waiting for init", 150, 280);
				tac.batch.end(); 
			}
			if(inputHandler.shouldReallyQuit){
				tac.batch.begin();
				tac.font.draw(tac.batch,  "Do you really want to quit the game?", 100, 50);
				tac.batch.end(); 
			}
		}
		
		
		// update() runs after everything else has been drawn, so its aiming lines are drawn on
		// top.
		update();
	}

	private void renderMovement(){
		if(tac.game.getCurrentMove()!=null)
			drawCurrentMove(tac.game.getCurrentMove());
		if(tac.game.getLastMove()!=null)
			drawLastMove(tac.game.getLastMove());
	}
	/**
	 * Draws each command of the last move as a yellow line from its source to its input point. In
	 * async mode it also draws both teams' commands from the move before that one.
	 */
	private void drawLastMove(Move move) {
		tac.sr.setColor(Color.YELLOW);
		tac.sr.begin(ShapeRenderer.ShapeType.Line);
		if(tac.game.getConfig().isAsync()){
			if(move.getTeam1() != null)
				for(CommandObject command:move.getTeam1().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
			if(tac.game.getMoveBeforeLastMove()!=null)
				for(CommandObject command:tac.game.getMoveBeforeLastMove().getTeam1().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
			if(move.getTeam2() != null)
				for(CommandObject command:move.getTeam2().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
			if(tac.game.getMoveBeforeLastMove()!=null)
				for(CommandObject command:tac.game.getMoveBeforeLastMove().getTeam2().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
		}else{
			if(move.getTeam1() != null)
				for(CommandObject command:move.getTeam1().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
			if(move.getTeam2() != null)
				for(CommandObject command:move.getTeam2().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
		}
		tac.sr.end();
	}
	/**
	 * Draws the planned commands in light grey, but only for the team whose turn it is, and in a
	 * network game only when that team number matches this client's team. The opponent's pending
	 * commands are therefore never drawn.
	 */
	private void drawCurrentMove(Move move) {
		tac.sr.setColor(Color.LIGHT_GRAY);
		tac.sr.begin(ShapeRenderer.ShapeType.Line);
		if(move.getTeam1() != null && tac.game.getPlayingTeam().equals(move.getTeam1().getTeam()))
			if(!tac.isNetwork || tac.client.myTeam == tac.game.getPlayingTeam().getTeamNum())
				for(CommandObject command:move.getTeam1().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
		if(move.getTeam2() != null && tac.game.getPlayingTeam().equals(move.getTeam2().getTeam()))
			if(!tac.isNetwork || tac.client.myTeam == tac.game.getPlayingTeam().getTeamNum())
				for(CommandObject command:move.getTeam2().getCommands()){
					tac.sr.line(command.getFrom().x,command.getFrom().y ,command.getInput().x ,command.getInput().y);
				}
		tac.sr.end();
	}
	@Override
	public void show() {
		super.show();
		// Registers whichever handler the constructor or resetInputHandler chose.
		Gdx.input.setInputProcessor(inputHandler);
		gameUiElements=new GameUIElements();
		tac.game.injectLog(gameUiElements.log);
		if(tac.isNetwork)
			tac.client.injectLog(gameUiElements);
		// In a network game the client is attached before the config is sent and before listening
		// starts, and the config is sent only when this screen was given one. In a local game the
		// config is set before init() so that init uses it.
		if(tac.isNetwork){
			((SoccerNetwork)tac.game).injectClient(tac.client);
			if(customConfig!=null){
				((SoccerNetwork)tac.game).setConfigAndSendEvent(customConfig);
				resetInputHandler(customConfig.isBlitzgame());
			}
			tac.client.startListening();
		}else{
			if(customConfig!=null){
				tac.game.setConfig(customConfig);
				resetInputHandler(customConfig.isBlitzgame());
			}
			tac.game.init();
		}
			// Checks the game's own config, not customConfig, so the buttons are also reset when
			// customConfig is null.
			if(tac.game.getConfig().isBlitzgame())
			    blitzgame.resetButtons();
	}
	@Override
	public void hide() {
		super.hide();
		// Clears the input processor and disposes the UI; a later show() builds a fresh
		// GameUIElements.
		Gdx.input.setInputProcessor(null);
		dispose();
	}
	@Override
	public void dispose() {
		super.dispose();
		gameUiElements.dispose();
	}
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		viewport.update(width,height); 
	} 

	private void update(){

		// While the screen is touched and an object is selected, the object turns toward the touch
		// point every frame. Once the touch ends, the code either handles a goal or offers buttons
		// based on the selection.
		if(Gdx.input.isTouched()){
			if(tac.game.getSelectedObject() != null){

				curPos=inputHandler.getCurrent();
				if(tac.game.getConfig().isGuided()){
					tac.sr.setColor(Color.BLACK);
					tac.sr.begin(ShapeRenderer.ShapeType.Line);
					tac.sr.line(tac.game.getSelectedObject().x, tac.game.getSelectedObject().y, curPos.x, curPos.y);
					tac.sr.end();
				}

				tac.game.getSelectedObject().setRotation(MathsStuff.degreeOfTwoPoints(curPos.x, curPos.y, 
						tac.game.getSelectedObject().x, tac.game.getSelectedObject().y));
			}
		}else{
			if(tac.game.teamShotGoal()!=null){
				// Kept final so the timer task below can capture it.
				final int whoWon=tac.game.teamShotGoal().getTeamNum();
				tac.batch.begin();
				tac.font.draw(tac.batch, "GOOAAAL!", 200, 500);
				tac.batch.end();
				// Only the first frame after a goal reports it to the server; setScoredGoal makes
				// later frames skip the report.
				if(tac.isNetwork)
					if(!tac.game.getScoredGoal()){
						tac.client.scoreGoal(whoWon);
						tac.game.setScoredGoal();
					}
				if(!isWaiting){
					isWaiting=true;

					// After 4 seconds the winner's team number decides which team begins, the game
					// is re-initialised, and the blitz buttons or the normal UI are cleared before
					// isWaiting is reset.
					Timer.schedule(new Timer.Task() {
						@Override
						public void run() {
							tac.game.changeBeginningTeam(whoWon);
							tac.game.init();
							if(tac.game.getConfig().isBlitzgame())
								blitzgame.resetButtons();
							else
								gameUiElements.emptyAll();

							isWaiting=false;
						}
					}, 4f);
				}
			}
			else{
				if(tac.game.getSelectedObject() != null){
					// Copies the release point into a new vector, so it no longer refers to the
					// object getRelease returned.
					relPos=new Vector3(inputHandler.getRelease());

					if(tac.game.getConfig().isGuided()){
						tac.sr.setColor(Color.GREEN);
						tac.sr.begin(ShapeRenderer.ShapeType.Line);
						tac.sr.line(tac.game.getSelectedObject().x, tac.game .getSelectedObject().y, relPos.x, relPos.y);
						tac.sr.end();
					}
					// Picks the action button from the selection. A Baller inside the ball's
					// range, while the ball is not yet commanded, gets the change-ball button; the
					// Ball gets shoot; any other object gets move. In blitz mode none of these
					// buttons are set.
					if(tac.game.getSelectedObject() instanceof Baller && 
							tac.game.ballerInBallRange().contains(tac.game.getSelectedObject()) &&
							!tac.game.getBall().isAlreadyCommanded()){ //Wenn im Empfangsbereich, dann Übername möglich
						//show change button			
						if(!tac.game.getConfig().isBlitzgame())
							gameUiElements.setChangeBall();

					}else if(tac.game.getSelectedObject() instanceof Ball){
						// shot
						if(!tac.game.getConfig().isBlitzgame())
							gameUiElements.setShoot();
					}else{
						// move player
						if(!tac.game.getConfig().isBlitzgame()){
							gameUiElements.setMove();
							gameUiElements.setEmptyUp();
						}
					}
				}else{
					// With nothing selected, the normal UI drops all action buttons.
					if(!tac.game.getConfig().isBlitzgame())
						gameUiElements.emptyAll();
				}
			}
		}
	}
}
