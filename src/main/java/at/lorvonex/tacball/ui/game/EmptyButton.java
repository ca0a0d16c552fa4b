package at.lorvonex.tacball.ui.game;

import at.lorvonex.tacball.GameConfig;
import at.lorvonex.tacball.ui.Button;

import com.badlogic.gdx.utils.Disposable;

/**
 * An empty button that does nothing, just to fill some space on the screen.
 */
public class EmptyButton extends Button implements Disposable {

    public EmptyButton () {
        super();

        // Assigned after super(), so these replace any position the base constructor set.
        x = GameConfig.gameWidth - 40;
        y = 40;
        radius = 32;
    }
}
