/*
 * Yellow-tinted button using the plain button texture, radius 32, and the only yellow one on the
 * screen. It sits at x 350 on the starting-team row (gameHeight - 450), with the red TwoStarts at
 * x 200.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class OneStarts extends Button implements Disposable {

    public OneStarts() {
        x = 350;
        y = GameConfig.gameHeight - 450;
        radius = 32;
        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.YELLOW);
    }
}
