/*
 * Green-tinted button using the plain button texture, radius 32. It sits at x 350 on the bottom
 * Blitzgame row (gameHeight - 650), right of the red DisableBlitzgame at x 200.
 */
package at.lorvonex.tacball.ui.customgame;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class EnableBlitzgame extends Button implements Disposable {

    public EnableBlitzgame() {
        x = 350;
        y = GameConfig.gameHeight - 650;
        radius = 32;
        icon = new Sprite(new Texture("button.png"));
        icon.setColor(Color.GREEN);
    }
}
