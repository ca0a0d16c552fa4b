/*
 * Draws a full-field backdrop texture, tinted dark grey, at the screen origin. It keeps its bounds
 * as a rectangle sized to the configured game width and height.
 */
package at.lorvonex.tacball.ui;

import at.lorvonex.tacball.GameConfig;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Disposable;

public class Background extends Rectangle implements Disposable {

    private final Sprite sprite;

    public Background() {
        x = 0;
        y = 0;
        height = GameConfig.gameHeight;
        width = GameConfig.gameWidth;
        sprite = new Sprite(new Texture("field.png"));
        sprite.setOriginCenter();
    }

    /**
     * Render the background
     *
     * @param batch batch to draw with
     */
    public void render(SpriteBatch batch) {
        // Opens and closes its own batch pass, so callers must invoke this outside any begin/end
        // pair on the same SpriteBatch.
        batch.begin();
        batch.setColor(Color.DARK_GRAY);
        batch.draw(sprite, 0, 0);
        batch.end();
    }

    /**
     * Dispose background resources
     */
    @Override
    public void dispose() {
        sprite.getTexture().dispose();
    }
}
