/*
 * Red-tinted button using the plain button texture, radius 32. It sits at x 200 on the guide-lines
 * row (gameHeight - 550), paired with the green EnableGuides at x 350.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class DisableGuides extends Button implements Disposable {

    public DisableGuides() {
        x = 200;
        y = GameConfig.gameHeight - 550;
        radius = 32;
        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.RED);
    }
}
