/*
 * Builds the multiplayer type screen: the Local and Network buttons, the game manual and homepage
 * buttons, and a background. render draws the background, then every button, then the text labels
 * in one batch pass. The label positions are fixed numbers that match the button positions set in
 * each button's constructor, so moving a button means changing its label here as well. dispose
 * frees every button and the background.
 */
package at.lorvonex.tacball.ui.multiplayertype;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Background;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class MultiplayerTypeUIElements implements Disposable {

    ArrayList<Button> chunk = new ArrayList<Button>();

    public Local local;
    public Network network;
    public GameManual gameManual;
    public Homepage homepage;
    public Background background;

    public MultiplayerTypeUIElements () {
        local = new Local();
        chunk.add(local);
        network = new Network();
        chunk.add(network);
        gameManual = new GameManual();
        chunk.add(gameManual);
        homepage = new Homepage();
        chunk.add(homepage);

        background = new Background();
    }

    public void render (SpriteBatch batch, BitmapFont font) {
        // The background is drawn first so the buttons and text appear on top of it.
        background.render(batch);
        for (Button b: chunk) {
            b.render(batch);
        }
        batch.begin();
        font.draw(batch, "Select multiplayer type:", 170, GameConfig.gameHeight-180);
        // Same y as the Local button; the small left shifts move the label toward the button's x.
        font.draw(batch, "Local", GameConfig.gameWidth/2f - 12, GameConfig.gameHeight/2f + GameConfig.gameHeight/8f);
        // Same y as the Network button, which sits at 3/8 of the height.
        font.draw(batch, "Network", GameConfig.gameWidth/2f - 20, GameConfig.gameHeight/4f + GameConfig.gameHeight/8f);
        font.draw(batch, GameConfig.version, GameConfig.gameWidth - 50, 30);
        // The "Game" and "manual" labels sit on the manual button at (60, 60), and "Homepage" sits
        // on the button at y 130.
        font.draw(batch, "Game", 44, 75);
        font.draw(batch, "manual", 40, 55);
        font.draw(batch, "Homepage", 28, 135);
        batch.end();
    }

    @Override
    public void dispose() {
        for (Button b: chunk) {
            b.dispose();
        }

        // The background is not in chunk, so it has to be freed separately.
        background.dispose();
    }
}
