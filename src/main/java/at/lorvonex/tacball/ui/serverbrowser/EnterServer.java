/*
 * Green button at the lower right (gameWidth-40, 40); the server browser labels it "JOIN".
 */
package at.lorvonex.tacball.ui.serverbrowser;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class EnterServer extends Button {

    public EnterServer () {
        super();

        x = GameConfig.gameWidth - 40;
        y = 40;
        radius = 32;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.GREEN);
    }
}
