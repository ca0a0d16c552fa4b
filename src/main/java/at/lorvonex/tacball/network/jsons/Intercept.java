/*
 * Empty GameEvent subtype, used as the payload for intercept messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Intercept extends GameEvent{
}
