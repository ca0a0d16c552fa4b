/*
 * Holds the ball together with the baller that stopped it in flight, exposed through getters and a
 * debug string.
 */
package at.lorvonex.tacball.logic;

public class Intercept {
    Ball ball;
    Baller baller;

    public Intercept(Ball ball, Baller baller) {
        this.ball = ball;
        this.baller = baller;
    }

    public Ball getBall() {
        return this.ball;
    }

    public Baller getBaller() {
        return this.baller;
    }

    public String toString() {
        return "Intercept{" +
                "ball=" + ball +
                "baller=" + baller +
                '}';
    }
}
