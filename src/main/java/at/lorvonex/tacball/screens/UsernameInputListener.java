/*
 * Receives the create-server username. An empty or null name only sets the browser's log; any
 * other name asks the client to create a game and then switches to the custom game screen.
 */
package at.lorvonex.tacball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

public class UsernameInputListener implements Input.TextInputListener {

	private final ServerBrowserScreen screen;

	public UsernameInputListener(ServerBrowserScreen serverBrowserScreen) {
		screen=serverBrowserScreen;
	}

	@Override
	public void input(String text) {
		if(text==null || text.equals("")){
			screen.setLog("Empty username is not allowed!");
		}else{
			screen.tac.client.create(text);
			// The screen change is posted to run on the render thread.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					screen.tac.setScreen(new CustomGameScreen(screen.tac));
				}
			});
		}
	}

	@Override
	public void canceled() {
		//tut nicht
	}

}
