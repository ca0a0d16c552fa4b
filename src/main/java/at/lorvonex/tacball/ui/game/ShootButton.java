/*
 * Red shoot button at the lower right (gameWidth-40, 40); it shares its spot with the move button
 * and the blank lower button in the action slot.
 */
package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Disposable;

public class ShootButton extends Button implements Disposable {

    public ShootButton () {
        super();

        x = GameConfig.gameWidth - 40;
        y = 40;
        radius = 32;

        icon = new Sprite(new Texture("shoot.png"));
        icon.setColor(Color.RED);
    }

}
