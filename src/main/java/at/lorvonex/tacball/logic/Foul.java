/*
 * Records a foul as a pair of colliding ballers. Baller.addFoulToGame puts the team-one baller in
 * team1 and the other in team2.
 */
package at.lorvonex.tacball.logic;

public class Foul {
    Baller team1;
    Baller team2;

    public Foul(Baller team1, Baller team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public String toString() {
        return "Foul{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                '}';
    }

    public Baller getTeam1() {
        return team1;
    }

    public Baller getTeam2() {
        return team2;
    }
}
