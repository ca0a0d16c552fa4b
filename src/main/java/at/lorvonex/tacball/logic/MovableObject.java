/*
 * Base for the ball and ballers: a circle with a sprite, a speed, a Soccer back-reference, and a
 * flag marking it as already commanded this turn, which subclasses draw grey. It gives two bounds
 * helpers: a static clamp for reference points and a one-pixel nudge for objects whose centre has
 * left the field.
 */
package at.lorvonex.tacball.logic;

import at.lorvonex.tacball.GameConfig;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

public abstract class MovableObject extends Circle implements Disposable, Animating {
    float baseSpeed;
    public Sprite sprite;
    private boolean alreadyCommanded = false;
    Soccer game;

    public MovableObject(Soccer soccer) {
        game = soccer;
    }

    public abstract Vector2 getReferenceField();

    /**
     * Clamps each axis on its own and changes the given vector; for example (500,-5) becomes
     * (480,0).
     */
    static void checkAndCorrectRefFieldOutOfPlayField(Vector2 referenceFieldPoint) {
        if(referenceFieldPoint.x > GameConfig.gameWidth) referenceFieldPoint.x = GameConfig.gameWidth;
        else if(referenceFieldPoint.x < 0) referenceFieldPoint.x = 0;
        if(referenceFieldPoint.y > GameConfig.gameHeight) referenceFieldPoint.y = GameConfig.gameHeight;
        else if(referenceFieldPoint.y < 0) referenceFieldPoint.y = 0;
    }

    public void setRotation(float degree) {
        sprite.setRotation(degree);
    }

    public float getBaseSpeed() {
        return baseSpeed;
    }

    /**
     * Tests only the centre point against the field rectangle, not the whole circle.
     */
    boolean isOutOfField() {
        return !game.getField().contains(this.x, this.y);
    }

    /**
     * The first condition reduces to x <= 0. Each call moves a single axis by one pixel, testing x
     * before y, so an object far outside takes several frames to come back.
     */
    void resetOutOfField() {
        if(this.x + this.radius <= this.radius) {
            this.x += 1;
        } else if(this.x + this.radius >= GameConfig.gameWidth) {
            this.x -= 1;
        } else if(this.y + this.radius <= this.radius) {
            this.y += 1;
        } else if(this.y + this.radius >= GameConfig.gameHeight) {
            this.y -= 1;
        }
    }

    public void setAlreadyCommanded() {
        this.alreadyCommanded = true;
    }

    public void clearAlreadyCommanded() {
        this.alreadyCommanded = false;
    }

    public boolean isAlreadyCommanded() {
        return alreadyCommanded;
    }

    public Vector2 toVector() {
        return new Vector2(this.x, this.y);
    }

    public void dispose() {}
}
