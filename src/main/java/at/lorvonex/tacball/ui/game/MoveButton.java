/*
 * Green move button at the lower right (gameWidth-40, 40), the same spot as the blank lower
 * button, so the two can swap in the action slot.
 */
package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class MoveButton extends Button implements Disposable {

    public MoveButton () {
        super();

        x = GameConfig.gameWidth - 40;
        y = 40;
        radius = 32;

        icon = new Sprite(new Texture("move.png"));
        icon.setColor(Color.GREEN);
    }
}
