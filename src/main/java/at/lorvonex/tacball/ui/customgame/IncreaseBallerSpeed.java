/*
 * Green-tinted button using the move texture, radius 32. It sits at x 350 on the top baller-speed
 * row (gameHeight - 50), right of the red DecreaseBallerSpeed at x 200.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class IncreaseBallerSpeed extends Button implements Disposable {

    public IncreaseBallerSpeed() {
        x = 350;
        y = GameConfig.gameHeight - 50;
        radius = 32;
        icon = new Sprite(new Texture("move.png"));
        icon.setColor(Color.GREEN);
    }
}
