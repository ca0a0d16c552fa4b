/*
 * Blue button at the lower left (40, 40); the server browser labels it "Refresh".
 */
package at.lorvonex.tacball.ui.serverbrowser;

import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Refresh extends Button {

    public Refresh () {
        super();

        x = 40;
        y = 40;
        radius = 32;

        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.BLUE);
    }
}
