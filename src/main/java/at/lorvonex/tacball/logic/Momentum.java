/*
 * Predicts where a baller would drift next by mirroring its last move: the reference point lies as
 * far beyond the new target as the target is from the previous position.
 */
package at.lorvonex.tacball.logic;

import com.badlogic.gdx.math.Vector2;

public class Momentum {
    private Vector2 lastPosition;
    private Vector2 referenceFieldPoint;

    public Momentum(Vector2 lastPosition) {
        this.lastPosition = lastPosition;
        this.referenceFieldPoint = lastPosition.cpy();
    }

    public Vector2 getReferenceField() {
        return referenceFieldPoint;
    }

    /**
     * Example: last (100,100) and next (150,120) give an offset of (-50,-20), so the reference
     * point is (200,140) before it is clamped to the field.
     */
    public void calculateNextReferenceField(Vector2 nextMove) {
        float offX = lastPosition.x - nextMove.x;
        float offY = lastPosition.y - nextMove.y;

        float x = nextMove.x - offX;
        float y = nextMove.y - offY;

        referenceFieldPoint = new Vector2(x, y);
        MovableObject.checkAndCorrectRefFieldOutOfPlayField(referenceFieldPoint);

        // save last move
        lastPosition = nextMove;
    }

    /**
     * Both fields share one vector, so the reference point equals the position, which
     * Ball.getReferenceField treats as having no momentum.
     */
    public void reset(Vector2 lastPosition) {
        this.lastPosition = lastPosition;
        this.referenceFieldPoint = lastPosition;
    }

    public String toString() {
        return "Momentum{" +
                "lastPosition=" + lastPosition +
                ", referenceFieldPoint=" + referenceFieldPoint +
                '}';
    }
}
