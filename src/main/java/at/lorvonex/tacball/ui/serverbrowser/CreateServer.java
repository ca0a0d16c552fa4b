/*
 * Yellow button at the bottom centre (gameWidth/2, 40); the server browser labels it "NEW".
 */
package at.lorvonex.tacball.ui.serverbrowser;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class CreateServer extends Button {

    public CreateServer () {
        super();

        x = GameConfig.gameWidth/2f;
        y = 40;
        radius = 32;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.YELLOW);
    }
}
