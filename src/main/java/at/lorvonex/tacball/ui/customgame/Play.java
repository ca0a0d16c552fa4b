/*
 * Green-tinted button using the shoot texture, radius 32. It stands apart from the settings rows
 * near the bottom-right corner, 40 pixels in from the right edge and 40 up from the bottom.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class Play extends Button implements Disposable {

    public Play() {
        x = GameConfig.gameWidth - 40;
        y = 40;
        radius = 32;
        icon = new Sprite(new Texture("shoot.png"));
        icon.setColor(Color.GREEN);
    }
}
