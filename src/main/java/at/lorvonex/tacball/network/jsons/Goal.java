/*
 * Empty GameEvent subtype, used as the payload for goal messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Goal extends GameEvent{
}
