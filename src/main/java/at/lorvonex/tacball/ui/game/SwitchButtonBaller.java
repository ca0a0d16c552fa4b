/*
 * Lime button for switching players, placed at y 104 beside the ball switch button, with which it
 * shares the change slot.
 */
package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class SwitchButtonBaller extends Button implements Disposable {

    public SwitchButtonBaller () {
        super();

        x = GameConfig.gameWidth - 40;
        y = 104;
        radius = 32;

        icon = new Sprite(new Texture("baller.png"));
        // The icon is set 16 units right of and above the button's x and y.
        icon.setPosition(x + 16, y + 16);
        icon.setColor(Color.LIME);
    }
}
