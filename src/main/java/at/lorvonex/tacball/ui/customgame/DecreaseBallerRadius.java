/*
 * Red-tinted button using the baller texture, radius 32. It sits at x 200 on the baller-radius row
 * (gameHeight - 250), left of the green IncreaseBallerRadius at x 350.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class DecreaseBallerRadius extends Button implements Disposable {

    public DecreaseBallerRadius() {
        x = 200;
        y = GameConfig.gameHeight - 250;
        radius = 32;
        icon = new Sprite(new Texture("baller.png"));
        icon.setColor(Color.RED);
    }
}
