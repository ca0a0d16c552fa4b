/*
 * Handles touches on the mode menu. On touch-down, the point is unprojected through the screen
 * camera and tested against four UI regions: local starts a SoccerLocal game, network starts a
 * SoccerNetwork and opens the server browser, and the other two open web pages. Positions are
 * stored as raw screen coordinates and converted only when read, so the getters use the camera as
 * it is at call time. Back or Escape quits the app.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.logic.SoccerLocal;
import at.lorvonex.tacball.logic.SoccerNetwork;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class SelectMultiplayerTypeInputHandler implements InputTranslator, InputProcessor{
	
	float stopX;
	float stopY;
	
	float currentX;
	float currentY;
	
	float startX;
	float startY;
	
	SelectMultiplayerTypeScreen screen;
	
	public SelectMultiplayerTypeInputHandler(SelectMultiplayerTypeScreen selectMultiplayerTypeScreen) {
		screen=selectMultiplayerTypeScreen;
	}

	@Override
	public boolean keyDown(int keycode) {
		//Weil PhoneType unterscheidlich ist
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE){
			Gdx.app.exit();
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
				
		if(screen.uiElements.local.contains(getStart().x, getStart().y)){
			// isNetwork and game are set before the next screen is constructed, so that screen
			// sees the chosen mode.
			screen.tac.isNetwork=false;
			screen.tac.game=new SoccerLocal();
			screen.tac.setScreen(new CustomGameScreen(screen.tac));
		}else if(screen.uiElements.network.contains(getStart().x, getStart().y)){
			screen.tac.isNetwork=true;
			screen.tac.game=new SoccerNetwork();
			// The server browser starts with an empty log message.
			screen.tac.setScreen(new ServerBrowserScreen(screen.tac, ""));
		}else if(screen.uiElements.homepage.contains(getStart().x, getStart().y)){
			Gdx.net.openURI(GameConfig.homepage);
		}else if(screen.uiElements.gameManual.contains(getStart().x, getStart().y)){
			Gdx.net.openURI(GameConfig.manual);
		}
		
		// Every touch-down counts as handled, even one outside all regions.
		return true;	
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Since touchDragged does nothing, the current position changes only on touch-down and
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
		// Each call builds a new vector and unprojects it through the camera, so callers can keep
		// or change the result.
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
