package at.lorvonex.tacball.logic;

import at.lorvonex.tacball.GameConfig;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 *
 * Representation of the field in the game.
 *
 */
public class Field extends Rectangle {

    private final Sprite sprite;

    /**
     * Constructor of the field.
     */
    public Field() {
        this.x = 0f;
        this.y = 0f;
        // 480 x 800 from GameConfig with its origin at 0, 0. MovableObject uses it for
        // out-of-field checks.
        this.height = GameConfig.gameHeight;
        this.width = GameConfig.gameWidth;
        sprite = new Sprite(new Texture("field.png"));
        sprite.setOriginCenter();
    }

    /**
     * Renders the field to the SpriteBatch.
     *
     * @param batch
     *            Needed to draw the field to the batch.
     */
    public void render(SpriteBatch batch) {
        batch.begin();
        batch.setColor(Color.WHITE);
        // Drawn at the texture's own size, not stretched to width and height.
        batch.draw(sprite, 0, 0);
        batch.end();
    }

    /**
     * Disposes the texture of the field.
     */
    public void dispose() {
        sprite.getTexture().dispose();
    }

}
