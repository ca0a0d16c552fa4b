/*
 * One order for a turn: either move a baller or shoot the ball toward an input point, tagged with
 * its team. The start position is copied when the order is made, from the baller for MOVE, from
 * the ball for SHOOT and the origin otherwise, so it keeps the spot where the order began.
 */
package at.lorvonex.tacball.logic;

import com.badlogic.gdx.math.Vector2;

public class CommandObject {
    private final Team team;
    private final String action;
    private final Vector2 input;
    private final Baller baller;
    private final Ball ball;
    private final Vector2 startPosition;
    /**
     * Action values are compared with equals, so the string content matters, not the instance.
     */
    public static final String MOVE = "MOVE";
    public static final String SHOOT = "SHOOT";

    public CommandObject(Baller baller, Ball ball, Team team, String action, Vector2 input) {
        this.team = team;
        this.action = action;
        this.input = input;
        this.baller = baller;
        this.ball = ball;

        // action must be non-null; baller must be non-null for MOVE and ball for SHOOT.
        if(action.equals(CommandObject.MOVE)) {
            startPosition = new Vector2(baller.x, baller.y);
        }else if(action.equals(CommandObject.SHOOT)) {
            startPosition = new Vector2(ball.x, ball.y);
        } else {
            startPosition = new Vector2(0, 0);
        }
    }

    public Team getTeam() {
        return team;
    }

    public String getAction() {
        return action;
    }

    public Vector2 getFrom() {
        return startPosition;
    }

    public Vector2 getInput() {
        return input;
    }

    public Baller getBaller() {
        return baller;
    }

    public Ball getBall() {
        return ball;
    }

    public String toString() {
        return "CommandObject{" +
                "baller=" + baller +
                ", ball=" + ball +
                ", team=" + team +
                ", action='" + action + '\'' +
                ", input=" + input +
                '}';
    }

}
