/*
 * Orange button for switching to the ball, placed at y 104 like the raised blank button so the two
 * can swap in the change slot.
 */
package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class SwitchButtonBall extends Button implements Disposable {

    public SwitchButtonBall () {
        super();

        x = GameConfig.gameWidth - 40;
        y = 104;
        radius = 32;

        icon = new Sprite(new Texture("ballButton.png"));
        // The icon is set 16 units right of and above the button's x and y.
        icon.setPosition(x + 16, y + 16);
        icon.setColor(Color.ORANGE);
    }
}
