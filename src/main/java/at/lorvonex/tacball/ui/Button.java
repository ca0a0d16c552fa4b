package at.lorvonex.tacball.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.utils.Disposable;

/**
 * A round button: the circle is its touch area, and its background and icon are drawn centred on
 * it. Subclasses set the position, radius and icon.
 */
public class Button extends Circle implements Disposable {

    public Sprite background;
    public Sprite icon;

    public Button() {
        background = new Sprite(new Texture("button.png"));
    }

    /**
     * Opens and ends the batch itself, so call it only while the batch is not already drawing.
     */
    public void render(SpriteBatch batch) {
        batch.begin();
        background.setCenter(x, y);
        background.draw(batch);
        if (icon != null) {
            icon.setCenter(x, y);
            icon.draw(batch);
        }
        batch.end();
    }

    @Override
    public void dispose() {
        background.getTexture().dispose();
        if (icon != null) {
            icon.getTexture().dispose();
        }
    }
}
