/*
 * Lime button at (60, 130), just above the game manual button; the multiplayer type screen labels
 * it "Homepage".
 */
package at.lorvonex.tacball.ui.multiplayertype;

import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Homepage extends Button {

    public Homepage () {
        super();

        x = 60;
        y = 130;
        radius = 64;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.LIME);
    }
}
