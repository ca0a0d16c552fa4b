package at.lorvonex.tacball.ui.multiplayertype;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Large grey button centred horizontally at 3/8 of the screen height, below Local, for choosing
 * network play.
 */
public class Network extends Button {

    public Network () {
        super();

        x = GameConfig.gameWidth/2f;
        y = GameConfig.gameHeight/4f + GameConfig.gameHeight/8f;
        radius = 64;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.LIGHT_GRAY);
        icon.setScale(2);
        // Both the icon and the inherited background are doubled, so they must be scaled together.
        background.setScale(2);
    }
}
