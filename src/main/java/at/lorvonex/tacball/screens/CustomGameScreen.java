/*
 * Shows the settings for a new game and keeps the one SoccerConfig they edit. The config is made
 * once per screen object, while the UI elements and input handler are built each time the screen
 * is shown and dropped again when it is hidden.
 */
package at.lorvonex.tacball.screens;

import at.lorvonex.tacball.logic.SoccerConfig;
import at.lorvonex.tacball.tacball;
import at.lorvonex.tacball.ui.customgame.CustomGameUIElements;

import com.badlogic.gdx.Gdx;

/**
 * The settings screen. CustomGameInputHandler edits config, and Play hands it to the GameScreen.
 */
public class CustomGameScreen extends AbstractScreenAdapter {

	SoccerConfig config;
	CustomGameUIElements uiElements;

	public CustomGameScreen(tacball tac) {
		this.tac=tac;
		this.config=new SoccerConfig();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		uiElements.render(tac.batch, tac.font, config);
	}

	@Override
	public void show() {
		super.show();
		uiElements=new CustomGameUIElements();
		Gdx.input.setInputProcessor(new CustomGameInputHandler(this));
	}

	@Override
	public void hide() {
		super.hide();
		Gdx.input.setInputProcessor(null);
		// hide also disposes, so showing this object again relies on show building fresh UI
		// elements.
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
