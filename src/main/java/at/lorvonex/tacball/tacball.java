package at.lorvonex.tacball;

import at.lorvonex.tacball.logic.Soccer;
import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.screens.SelectMultiplayerTypeScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * The application. It holds what every screen shares: the running game, the network client and
 * the batch, shape renderer and font that all screens draw with. It starts on the menu.
 */
public class tacball extends Game {
    public Soccer game;
    public Client client;
    public boolean isNetwork;
    public SpriteBatch batch;
    public ShapeRenderer sr;
    public BitmapFont font;

    @Override
    public void create() {
        batch = new SpriteBatch();
        sr = new ShapeRenderer();
        font = new BitmapFont();
        setScreen(new SelectMultiplayerTypeScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
        sr.dispose();
        font.dispose();
    }
}
