/*
 * Empty GameEvent subtype, used as the payload for move messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Move extends GameEvent{
}
