/*
 * Holds one turn's orders as two per-team command sets, as AsyncMoveBuilder.build puts them
 * together.
 */
package at.lorvonex.tacball.logic;

/**
 *
 * Representation of a move from a team.
 *
 */
public class Move {

    private final Commands team1;

    private final Commands team2;

    public Move(Commands team1, Commands team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Commands getTeam1() {
        return team1;
    }

    public Commands getTeam2() {
        return team2;
    }

    public String toString() {
        return "Move{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                '}';
    }
}
