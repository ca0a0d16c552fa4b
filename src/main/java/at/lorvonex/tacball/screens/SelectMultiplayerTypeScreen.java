/*
 * Shows the menu that the program starts on. Its UI elements and input handler are built in show
 * and released in hide, so each showing gets fresh ones.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.multiplayertype.MultiplayerTypeUIElements;

import com.badlogic.gdx.Gdx;

/**
 * The menu, the first screen: local or network game, homepage and game manual.
 */
public class SelectMultiplayerTypeScreen extends AbstractScreenAdapter {

	MultiplayerTypeUIElements uiElements;

	public SelectMultiplayerTypeScreen(tacball tac) {
		this.tac=tac;
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		uiElements.render(tac.batch, tac.font);
	}

	@Override
	public void show() {
		super.show();
		uiElements=new MultiplayerTypeUIElements();
		Gdx.input.setInputProcessor(new SelectMultiplayerTypeInputHandler(this));
	}

	@Override
	public void hide() {
		super.hide();
		// The handler is cleared before disposing, so input no longer reaches this screen's
		// buttons once they are gone.
		Gdx.input.setInputProcessor(null);
		dispose();
	}

	@Override
	public void dispose() {
		super.dispose();
		uiElements.dispose();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		viewport.update(width, height);
	}
}
