package at.lorvonex.tacball.logic;

/**
 * A synchronous move is complete once both teams have completed their commands
 * <p>
 * waiting for both players to act is needed!
 */
public class SyncMoveBuilder extends MoveBuilder {

    public SyncMoveBuilder() {
        this.team1 = null;
        this.team2 = null;
    }

    @Override
    public Move build() {
        return new Move(team1.build(), team2.build());
    }

    @Override
    public boolean isComplete() {
        return team1.isComplete() && team2.isComplete();
    }
}
