/*
 * A player piece that moves toward commanded points, keeps a momentum that predicts a reference
 * point, treats contact with an enemy as a foul and draws itself in its team color. move sets the
 * rotation, clears the foul and commanded flags, advances the momentum and then starts the
 * movement. Each render advances the movement, checks for a foul and for the field bounds, then
 * draws. Enemy lookup, team identity and recording fouls all go through Soccer.
 */
package at.lorvonex.tacball.logic;

import at.lorvonex.tacball.utils.MathsStuff;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Baller extends MovableObject {
    private SmoothMovement movement;
    /**
     * SmoothMovement divisor: after 5 s the lerp factor per frame is 0.5, so ballers settle more
     * slowly than the ball (3).
     */
    private final int inertia = 10;
    private final Momentum momentum;
    private final Color color;
    private final int number;
    /**
     * Limits fouls to one per contact; only move or resetFoul re-arm detection.
     */
    private boolean wasFoul;
    private final Team team;

    public Baller(Soccer soccer, Color color, int number, float baseSpeed, float radius, Team team) {
        super(soccer);
        this.radius = radius;

        this.baseSpeed = baseSpeed;
        this.x = 0f;
        this.y = 0f;
        this.sprite = new Sprite(new Texture("baller.png"));
        sprite.setOriginCenter();

        // Momentum needs a vector before resetMomentum can run, which also creates the first
        // movement.
        momentum = new Momentum(new Vector2(x, y));
        resetMomentum(x, y);

        this.color = color;
        this.number = number;
        this.wasFoul = false;
        this.team = team;
    }

    public void render(SpriteBatch batch) {
        movement.update();

        // Uses the position from the previous frame, because setPosition only runs further down.
        Baller enemyBallerCollidingWith = isCollidingWithEnemyBaller();

        if(enemyBallerCollidingWith != null && !wasFoul) {
            System.out.println("FOUL!");
            wasFoul = true;
            // Pushes this baller 10 px directly away from the enemy. For example, enemy at (0,0)
            // and self at (3,4) gives degree atan2(4,3), so cos 0.6 and sin 0.8, and the baller
            // moves to (9,12).
            float offX1 = this.x - enemyBallerCollidingWith.x;
            float offY1 = this.y - enemyBallerCollidingWith.y;
            float degree1 = (float) Math.atan2(offY1, offX1);
            this.x = (float) (this.x + Math.cos(degree1) * 10);
            this.y = (float) (this.y + Math.sin(degree1) * 10);
            // Stopping the movement at the pushed spot keeps the line below from putting the
            // baller back.
            resetMomentum(this.x, this.y);
            addFoulToGame(enemyBallerCollidingWith);
        }

        if (isOutOfField()) {
            resetOutOfField();
            resetMomentum(this.x, this.y);
        }

        if(isAlreadyCommanded()) {
            batch.setColor(Color.GRAY);
        } else {
            batch.setColor(this.color);
        }

        batch.begin();

        setPosition(movement.getPos());

        // Centered on the sprite's size, not on radius.
        batch.draw(sprite,
                this.x - sprite.getWidth() / 2,
                this.y - sprite.getHeight() / 2,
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
        resetMomentum(x, y);
    }

    public void setRotation(float degree) {
        sprite.setRotation(degree);
    }

    public Vector2 getReferenceField() {
        return momentum.getReferenceField();
    }

    /**
     * The rotation and the momentum step use the position before the move, so they must run before
     * the animation starts. The target is returned as a new vector.
     */
    public Vector2 move(float inputX, float inputY) {
        setRotation(MathsStuff.degreeOfTwoPoints(inputX, inputY, this.x, this.y));
        resetFoul();
        clearAlreadyCommanded();
        momentum.calculateNextReferenceField(new Vector2(inputX, inputY));
        animateMove(this.x, this.y, inputX, inputY);
        return new Vector2(inputX, inputY);
    }

    private void animateMove(float startX, float startY, float stopX, float stopY) {
        movement = new SmoothMovement(startX, startY, stopX, stopY, inertia);
        setPosition(movement.getPos());
    }

    /**
     * Tests each enemy's circle against a fixed 10-px circle around this baller, not against its
     * own radius, and returns the first one that overlaps or null.
     */
    private Baller isCollidingWithEnemyBaller() {
        ArrayList<Baller> ballers = game.ballersEnemyTeam(this).ballers();

        for(Baller b : ballers) {
            if(b.overlaps(new Circle(this.x, this.y, 10))) return b;
        }
        return null;
    }

    public int getNumber() {
        return number;
    }

    public void dispose() {
        sprite.getTexture().dispose();
    }

    public String toString() {
        return "Baller{" +
                "momentum=" + momentum +
                ", number=" + number +
                ", x=" + x +
                ", y=" + y +
                '}';
    }

    /**
     * Besides the inherited Circle equality, also requires the same number and color.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Baller baller = (Baller) o;
        return number == baller.number && color.equals(baller.color);
    }

    /**
     * Uses only number and color, which any two equal ballers share.
     */
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + number;
        hash = 31 * hash + color.hashCode();
        return hash;
    }

    public void resetFoul() {
        wasFoul = false;
    }

    private void addFoulToGame(Baller enemy) {
        // Fouls always list the team-one baller first, whichever baller detected the contact.
        if(game.ballersTeam(this).equals(game.one)) {
            game.addFoul(new Foul(this, enemy));
        } else {
            game.addFoul(new Foul(enemy, this));
        }
    }

    /**
     * Stops movement and collapses the reference point onto the position, leaving the baller with
     * no momentum.
     */
    public void resetMomentum(float x, float y) {
        movement = new SmoothMovement(x, y, x, y, inertia);
        momentum.reset(new Vector2(x, y));
    }

    public boolean isAnimating() {
        return movement.isAnimating();
    }

    public Team getTeam() {
        return team;
    }
}
