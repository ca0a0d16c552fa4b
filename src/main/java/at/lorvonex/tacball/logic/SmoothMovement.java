/*
 * Eases a position from start toward stop. Each update moves it toward the target by a share of
 * the remaining distance that grows with total elapsed time, so it slows near the end.
 */
package at.lorvonex.tacball.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class SmoothMovement {

    float currentTime = 0f;
    Vector2 start;
    Vector2 stop;
    Vector2 pos;
    float speed;

    public SmoothMovement(float startX, float startY, float stopX, float stopY, float speed) {
        start = new Vector2(startX, startY);
        stop = new Vector2(stopX, stopY);
        pos = new Vector2(startX, startY);
        this.speed = speed;
    }

    public void update() {
        if(isAnimating()) {
            pos = pos.lerp(stop, calculateAlpha());
        }
    }

    /**
     * Accumulates time before dividing: at 0.1 s per frame and speed 10, the factors are 0.01,
     * 0.02, 0.03 and so on.
     */
    float calculateAlpha() {
        return (currentTime += Gdx.graphics.getDeltaTime()) / speed;
    }

    public Vector2 getPos() {
        return pos;
    }

    /**
     * Movement ends once pos is within epsilon of stop; a movement with equal start and stop never
     * animates.
     */
    public boolean isAnimating() {
        return !pos.epsilonEquals(stop);
    }
}
