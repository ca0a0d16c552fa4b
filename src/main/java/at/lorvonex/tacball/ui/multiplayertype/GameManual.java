/*
 * Lime button in the lower left at (60, 60) with radius 64; the multiplayer type screen writes
 * "Game" and "manual" on it.
 */
package at.lorvonex.tacball.ui.multiplayertype;

import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GameManual extends Button {

    public GameManual () {
        super();

        x = 60;
        y = 60;
        radius = 64;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.LIME);
    }
}
