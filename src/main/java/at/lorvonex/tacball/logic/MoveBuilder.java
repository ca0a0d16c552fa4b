package at.lorvonex.tacball.logic;

/**
 * Base for builders that gather two teams' commands into one Move.
 */
public abstract class MoveBuilder {
    CommandsBuilder team1;
    CommandsBuilder team2;

    public abstract Move build();

    public abstract boolean isComplete();
}
