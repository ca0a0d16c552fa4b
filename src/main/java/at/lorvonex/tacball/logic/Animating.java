/*
 * Declares one query: whether an object's movement is still under way.
 */
package at.lorvonex.tacball.logic;

public interface Animating {
    boolean isAnimating();
}
