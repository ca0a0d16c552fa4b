/*
 * One flat message shape shared by every game event. The event string names the kind, and the
 * constants below list the names. Subclasses such as Move or Goal add no fields, so they differ
 * from this class only by type. That typing lets each receiver cast its stored event back to the
 * type its constructor was given when it resends. toString prints almost every field so the
 * console log shows whole events.
 */
package at.lorvonex.tacball.network.jsons;

import at.lorvonex.tacball.network.Ball;
import at.lorvonex.tacball.network.Baller;
import at.lorvonex.tacball.network.ToJson;

import java.util.ArrayList;

public class GameEvent extends ToJson{
    /**
     * Names for the event field; this class never checks event against them itself.
     */
    public static final String CONNECT = "CONNECT";
    public static final String CONFIG = "CONFIG";
    public static final String INIT = "INIT";
    public static final String MOVE = "MOVE";
    public static final String GET = "GET";
    public static final String INTER = "INTER";
    public static final String SHOOT = "SHOOT";
    public static final String GOAL = "GOAL";
    public static final String FOUL = "FOUL";

    public int id;
    public String event;
    public int ballersPerTeam;
    public float ballerBaseSpeed;
    public float ballBaseSpeed;
    public float ballerRadius;
    public boolean isAsync;
    public boolean oneStarts;
    public boolean guided;
    public boolean blitzgame;
    public String username;
    /**
     * team1 and team2 hold the current rosters; initTeam1 and initTeam2 are kept as separate lists
     * next to them.
     */
    public ArrayList<Baller> team1;
    public ArrayList<Baller> team2;
    public ArrayList<Baller> initTeam1;
    public ArrayList<Baller> initTeam2;
    public int since;
    public Ball ball;
    public Baller baller;
    public int team;
    public Ball shootBall;
    public Baller ballerWhoShot;
    public Baller ballerWhoIntercepted;

    /**
     * The team field is the only field left out of this string.
     */
    @Override
    public String toString() {
        return "GameEvent{" +
                "id=" + id +
                ", event='" + event + '\'' +
                ", ballersPerTeam=" + ballersPerTeam +
                ", ballerBaseSpeed=" + ballerBaseSpeed +
                ", ballBaseSpeed=" + ballBaseSpeed +
                ", ballerRadius=" + ballerRadius +
                ", isAsync=" + isAsync +
                ", oneStarts=" + oneStarts +
                ", guided=" + guided +
                ", blitzgame=" + blitzgame +
                ", username='" + username + '\'' +
                ", team1=" + team1 +
                ", team2=" + team2 +
                ", initTeam1=" + initTeam1 +
                ", initTeam2=" + initTeam2 +
                ", since=" + since +
                ", ball=" + ball +
                ", baller=" + baller +
                ", shootBall=" + shootBall +
                ", ballerWhoShot=" + ballerWhoShot +
                ", ballerWhoIntercepted=" + ballerWhoIntercepted +
                '}';
    }
}
