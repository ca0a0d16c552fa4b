/*
 * Moves the ball along a SmoothMovement after a shot, detects interception by other ballers, keeps
 * the ball in the field and draws it. shoot records the shooter and starts a movement. Each render
 * then advances that movement, checks interception and field bounds, and only then draws.
 * getReferenceField predicts a target point from the last baller's momentum and the ball's
 * position. Range checks, the last contact and recording interceptions all go through the shared
 * Soccer instance.
 */
package at.lorvonex.tacball.logic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Ball extends MovableObject {
    private SmoothMovement movement;
    /**
     * Passed to SmoothMovement as its time divisor: after 1.5 s of flight each frame's lerp factor
     * is 0.5, so the ball settles three times faster than a baller (10).
     */
    private final int inertia = 3;
    private Baller ballerWhoShot;
    private boolean wasIntercepted;

    public Ball(Soccer soccer, float baseSpeed) {
        super(soccer);
        this.radius = 16;

        this.baseSpeed = baseSpeed;
        this.x = 0f;
        this.y = 0f;
        this.sprite = new Sprite(new Texture("ball.png"));
        sprite.setOriginCenter();

        resetMovement(x, y);

        ballerWhoShot = null;
        // Starts true so nothing counts as an interception until shoot arms it.
        wasIntercepted = true;
    }

    public void render(SpriteBatch batch) {
        movement.update();

        // Fires at most once per shot, only while the ball is still moving, and only when some
        // baller is in range and the shooter is not among them. The first baller in range gets the
        // interception, and the reset stops the ball where it is.
        if(isAnimating() && !wasIntercepted && isCollidingWithBaller() && !game.ballerInBallRange().contains(ballerWhoShot)) {
            wasIntercepted = true;
            resetMovement(this.x, this.y);
            addInterceptionToGame(game.ballerInBallRange().get(0));
        }

        // The reset cancels the rest of the flight so the one-pixel nudge is not undone by the
        // movement.
        if (isOutOfField()) {
            resetOutOfField();
            resetMovement(this.x, this.y);
        }

        if(isAlreadyCommanded()) {
            batch.setColor(Color.GRAY);
        } else {
            batch.setColor(Color.WHITE);
        }

        batch.begin();
        // x and y are only updated here, so the checks above see the position from the previous
        // frame.
        setPosition(movement.getPos());
        batch.draw(sprite,
                this.x - this.radius,
                this.y - this.radius,
                sprite.getOriginX(),
                sprite.getOriginY(),
                sprite.getWidth(),
                sprite.getHeight(),
                sprite.getScaleX(),
                sprite.getScaleY(),
                sprite.getRotation());
        batch.end();
    }

    public void setInitPosition(float x, float y) {
        setPosition(x, y);
        resetMovement(x, y);
    }

    /**
     * Arms interception detection for this shot; the flight starts from the ball's current
     * position.
     */
    public void shoot(Baller baller, float inputX, float inputY) {
        ballerWhoShot = baller;
        wasIntercepted = false;
        animateMove(this.x, this.y, inputX, inputY);
    }

    private void animateMove(float startX, float startY, float stopX, float stopY) {
        movement = new SmoothMovement(startX, startY, stopX, stopY, inertia);
        setPosition(movement.getPos());
    }

    private boolean isCollidingWithBaller() {
        return game.ballerInBallRange().size() > 0;
    }

    private Baller getLastContact() {
        return game.getLastContact();
    }

    public void dispose() {
        sprite.getTexture().dispose();
    }

    /**
     * With no last contact, the ball's own position is returned. Otherwise it averages two angles,
     * the baller's momentum direction and the baller-to-ball direction, and places the point
     * opposite that average. The point lies at 2.5 times the baller's momentum length and is
     * clamped to the play field.
     */
    public Vector2 getReferenceField() {
        Baller lastContact = getLastContact();

        if(lastContact != null) {
            float offX1 = lastContact.x - lastContact.getReferenceField().x;
            float offY1 = lastContact.y - lastContact.getReferenceField().y;
            float degree1 = (float) Math.atan2(offY1, offX1);

            float offX2 = lastContact.x - this.x;
            float offY2 = lastContact.y - this.y;
            float degree2 = (float) Math.atan2(offY2, offX2);

            float degree;

            if(lastContact.x == lastContact.getReferenceField().x && lastContact.y == lastContact.getReferenceField().y) {
                // baller has no momentum: use only the direction towards the ball
                degree = degree2;
            } else {
                // arc between the reference point of baller and ball
                degree = (degree1 + degree2)/2;
            }

            // The point lies 2.5 times the baller's momentum away along degree. For example, a
            // momentum of 8 at degree 0 gives x = lastContact.x - 20.
            float x = (float) (lastContact.x + Math.cos(degree) * Math.hypot(offX1, offY1) * 2.5 * -1);
            float y = (float) (lastContact.y + Math.sin(degree) * Math.hypot(offX1, offY1) * 2.5 * -1);

            Vector2 refpoint = new Vector2(x, y);
            checkAndCorrectRefFieldOutOfPlayField(refpoint);
            return refpoint;
        } else {
            return new Vector2(x, y);
        }
    }

    public String toString() {
        return "Ball{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    public boolean isAnimating() {
        return movement.isAnimating();
    }

    /**
     * The baller's momentum is cleared at its current spot before Soccer records the interception.
     */
    private void addInterceptionToGame(Baller baller) {
        System.out.println("added interception");
        baller.resetMomentum(baller.x, baller.y);
        game.addInterception(this, baller);
    }

    /**
     * A zero-length movement: isAnimating is false right away, which stops any flight.
     */
    public void resetMovement(float x, float y) {
        movement = new SmoothMovement(x, y, x, y, inertia);
    }
}
