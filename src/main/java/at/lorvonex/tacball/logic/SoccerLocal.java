package at.lorvonex.tacball.logic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Base class for local games
 * <p>
 * All information of the current game are stored here
 * <p>
 * e.g.:
 * - current playing teams
 * - the ball itself
 * - playing field
 * - game config
 * - all current moves
 * - scored goal
 */
public class SoccerLocal extends Soccer {

    public SoccerLocal() {
        super();
    }

    @Override
    public void init() {
        this.isInit = true;
        this.one = new Team("Yellow", Color.YELLOW, this, 1);
        this.two = new Team("Red", Color.RED, this, 2);
        super.init();
    }

    /**
     * Add a command by selected object and field
     *
     * @param team   command for this team
     * @param object logic object
     * @param action command identifier
     * @param x      target
     * @param y      target
     */
    @Override
    public void addCommand(Team team, Baller object, String action, float x, float y) {

        final CommandObject commandObject = new CommandObject(object, ball, playingTeam, action, new Vector2(x, y));

        if (action.equals("MOVE")) {
            object.setAlreadyCommanded();
        } else if (action.equals("SHOOT")) {
            ball.setAlreadyCommanded();
        }

        if (playingTeam.equals(one)) {
            moveBuilder.team1.add(commandObject);
            if (moveBuilder.team1.isComplete()) {
                playingTeam = two;
                log.add("Team Red's turn!");
                ball.clearAlreadyCommanded();
            }
        } else {
            moveBuilder.team2.add(commandObject);
            if (moveBuilder.team2.isComplete()) {
                playingTeam = one;
                log.add("Team Yellow's turn!");
                ball.clearAlreadyCommanded();
            }
        }
        if (moveBuilder.isComplete()) {
            nextMove();
        }
    }
}
