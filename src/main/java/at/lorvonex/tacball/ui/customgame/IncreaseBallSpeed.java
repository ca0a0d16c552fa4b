/*
 * Green-tinted button using the ball texture, radius 32. It sits at x 350 on the ball-speed row
 * (gameHeight - 150), right of the red DecreaseBallSpeed at x 200.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class IncreaseBallSpeed extends Button implements Disposable {

    public IncreaseBallSpeed() {
        x = 350;
        y = GameConfig.gameHeight - 150;
        radius = 32;
        icon = new Sprite(new Texture("ballButton.png"));
        icon.setColor(Color.GREEN);
    }
}
