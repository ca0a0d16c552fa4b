/*
 * Red-tinted button using the plain button texture, radius 32. It sits at x 200 on the
 * starting-team row (gameHeight - 450), left of the yellow OneStarts at x 350.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class TwoStarts extends Button implements Disposable {

    public TwoStarts() {
        x = 200;
        y = GameConfig.gameHeight - 450;
        radius = 32;
        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.RED);
    }
}
