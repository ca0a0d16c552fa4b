package at.lorvonex.tacball.logic;

/**
 * Declares an empty class with no fields or methods.
 */
public class ScoreGoal {
}
