/*
 * Large grey button centred horizontally, for choosing local play.
 */
package at.lorvonex.tacball.ui.multiplayertype;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Local extends Button {

    public Local () {
        super();

        x = GameConfig.gameWidth/2f;
        // The button sits 5/8 of the way up; with a height of 480 that is 240 + 60 = 300.
        y = GameConfig.gameHeight/2f + GameConfig.gameHeight/8f;
        radius = 64;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.LIGHT_GRAY);
        // Both the icon and the inherited background are doubled, so they must be scaled together.
        icon.setScale(2);
        background.setScale(2);
    }
}
