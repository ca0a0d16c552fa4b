/*
 * Builds a Move from two per-team command builders; both must be assigned before build or
 * isComplete is called.
 */
package at.lorvonex.tacball.logic;

public class AsyncMoveBuilder extends MoveBuilder {
    public AsyncMoveBuilder(){
        team1 = null;
        team2 = null;
    }

    public Move build() {
        return new Move(team1.build(), team2.build());
    }

    public boolean isComplete() {
        // Counts as complete as soon as either team's builder is complete, not only when both are.
        return team1.isComplete() || team2.isComplete();
    }

}
