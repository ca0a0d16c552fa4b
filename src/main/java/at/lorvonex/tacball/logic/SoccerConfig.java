/*
 * Mutable settings for a match, read by Soccer when it adds and places ballers, creates the ball,
 * picks the move builder and draws overlays. The defaults are four ballers per team, a baller
 * speed of 60, a ball speed of 180, a baller radius of 20, synchronous moves, team one kicking
 * off, guidance overlays on, and blitz mode off. SoccerNetwork builds one from a received CONFIG
 * event field by field.
 */
package at.lorvonex.tacball.logic;

/**
 * Game configurations for all around setting
 * <p>
 * Used in the SoccerLocal/Network to setup Ballers and game field
 */
public class SoccerConfig {

    private int ballersPerTeam = 4;

    private float ballerBaseSpeed = 60f;
    private float ballBaseSpeed = 180f;
    private float ballerRadius = 20f;

    /**
     * True selects AsyncMoveBuilder, false SyncMoveBuilder, each time Soccer resets its move
     * builder.
     */
    private boolean isAsync = false;

    /**
     * Decides the kickoff team in Soccer.init and which fourth baller starts beside the centre;
     * changeBeginningTeam flips it after a goal.
     */
    private boolean oneStarts = true;
    private boolean guided = true;
    /**
     * Passed to GameScreen.resetInputHandler when a network game receives its config.
     */
    private boolean blitzgame = false;

    public SoccerConfig() {
    }

    public int getBallersPerTeam() {
        return ballersPerTeam;
    }

    public void setBallersPerTeam(final int ballersPerTeam) {
        this.ballersPerTeam = ballersPerTeam;
    }

    public float getBallerBaseSpeed() {
        return ballerBaseSpeed;
    }

    public void setBallerBaseSpeed(final float ballerBaseSpeed) {
        this.ballerBaseSpeed = ballerBaseSpeed;
    }

    public float getBallBaseSpeed() {
        return ballBaseSpeed;
    }

    public void setBallBaseSpeed(final float ballBaseSpeed) {
        this.ballBaseSpeed = ballBaseSpeed;
    }

    public float getBallerRadius() {
        return ballerRadius;
    }

    public void setBallerRadius(final float ballerRadius) {
        this.ballerRadius = ballerRadius;
    }

    public boolean isAsync() {
        return isAsync;
    }

    public void setAsync(final boolean async) {
        isAsync = async;
    }

    public boolean isOneStarts() {
        return oneStarts;
    }

    public void setOneStarts(final boolean oneStarts) {
        this.oneStarts = oneStarts;
    }

    public boolean isGuided() {
        return guided;
    }

    public void setGuided(final boolean guided) {
        this.guided = guided;
    }

    public boolean isBlitzgame() {
        return blitzgame;
    }

    public void setBlitzgame(final boolean blitzgame) {
        this.blitzgame = blitzgame;
    }
}
