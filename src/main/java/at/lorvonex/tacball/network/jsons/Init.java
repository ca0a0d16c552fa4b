/*
 * Empty GameEvent subtype, used as the payload for init messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Init extends GameEvent{
}
