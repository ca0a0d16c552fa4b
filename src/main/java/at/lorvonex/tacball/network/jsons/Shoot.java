/*
 * Empty GameEvent subtype, used as the payload for shoot messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Shoot extends GameEvent{
}
