package at.lorvonex.tacball.logic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A Goal on the Field.
 */
public class Goal extends Rectangle {
    private final Color color;

    /**
     * Constructor of a goal.
     *
     * @param color of the team (1 or 2)
     */
    public Goal(Color color) {
        // Fixed at 100 x 10. The position comes from setInitPosition.
        setSize(100, 10);
        this.color = color;
    }

    /**
     * Set the position of the goal.
     *
     * @param x Start position x of the goal
     * @param y Start position y of the goal
     */
    public void setInitPosition(float x, float y) {
        setPosition(x, y);
    }

    /**
     * Render the goals on the screen.
     *
     * @param shapeRenderer needed to draw on the screen
     */
    public void render(ShapeRenderer shapeRenderer) {
        shapeRenderer.setColor(color);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.rect(
                x,
                y,
                width,
                height
        );

        shapeRenderer.end();
    }

    /**
     * Check if is a goal possible.
     *
     * Goal will checked between the position of the ball
     * and the rectangle coordinates.
     *
     * @param ball which needs to be checked
     * @return true, if a goal is possible, else false
     */
    public boolean checkGoal(Ball ball) {
        // Measured from the middle of the bottom edge, not the centre. For example, a goal at x =
        // 190 gives 240.
        Vector2 centerRect = new Vector2(x + (width/2), y);
        Vector2 centerCircle = new Vector2(ball.x, ball.y);

        float distanceX, distanceY;

        // Absolute differences per axis.
        if (centerCircle.x >= centerRect.x) {
            distanceX = (centerCircle.x - centerRect.x);
        } else {
            distanceX = (centerRect.x - centerCircle.x);
        }

        if (centerCircle.y >= centerRect.y) {
            distanceY = (centerCircle.y - centerRect.y);
        } else {
            distanceY = (centerRect.y - centerCircle.y);
        }

        // The ball scores within radius + 5 vertically and radius + 50 horizontally. With radius
        // 16 that is 21 and 66.
        return distanceY <= (ball.radius + height/2) && distanceX <= (width/2 + ball.radius);
	}
}
