/*
 * Handles touches on the server browser. The touch-down point is unprojected and tested against
 * the create, enter and refresh regions. Create and enter open an asynchronous username prompt
 * whose listener carries the flow on; both are ignored while the screen's log is exactly "No
 * Network!". Refresh asks the screen to fetch the list again. Back or Escape returns to the mode
 * menu.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.SoccerNetwork;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class ServerBrowserInputHandler implements InputProcessor, InputTranslator {
	
	ServerBrowserScreen screen;
	
	float stopX;
	float stopY;
	
	float currentX;
	float currentY;
	
	float startX;
	float startY;
	
	public ServerBrowserInputHandler(ServerBrowserScreen serverBrowserScreen) {
		screen=serverBrowserScreen;
	}

	@Override
	public boolean keyDown(int keycode) {
		//Weil unterschidlich
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE){
			// Going back builds a new mode-menu screen instead of reusing an old one.
			screen.tac.setScreen(new SelectMultiplayerTypeScreen(screen.tac));
			return true;
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		this.startX=screenX;
		this.startY=screenY;
		currentX=screenX;
		currentY=screenY;
		
		// The string must match the log text exactly; any other log still allows creating or
		// joining a game.
		if(!screen.log.equals("No Network!") && screen.uiElements.createServer.contains(getStart().x, getStart().y)){
			//Userinput => AsynchInput => Start new Activity
			UsernameInputListener listener = new UsernameInputListener(screen);
			// getTextInput returns at once. The listener's input or canceled method runs later,
			// after the user answers.
			Gdx.input.getTextInput(listener, "Your username","", "");
		}else if(!screen.log.equals("No Network!") && screen.uiElements.enterServer.contains(getStart().x, getStart().y)){
			((SoccerNetwork)screen.tac.game).injectClient(screen.tac.client);
			ConnectUsernameInputListener listener = new ConnectUsernameInputListener(screen);
			Gdx.input.getTextInput(listener, "Your username","", "");
		}else if(screen.uiElements.refresh.contains(getStart().x, getStart().y)){
			screen.populateList();
		}
		
		// Every touch-down counts as handled, so the multiplexer passes it on no further.
		return true;	
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// touchDragged does nothing here, so the current position changes only on touch-down and
		// touch-up.
		this.currentX=screenX;
		this.currentY=screenY;
		
		this.stopX=screenX;
		this.stopY=screenY;
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public Vector3 getStart() {
		// Each getter unprojects a new vector through the camera at call time.
		return screen.camera.unproject(new Vector3(startX,startY,0));
	}

	@Override
	public Vector3 getCurrent() {
		return screen.camera.unproject(new Vector3(currentX,currentY,0));
	}

	@Override
	public Vector3 getRelease() {
		return screen.camera.unproject(new Vector3(stopX,stopY,0));
	}

}
