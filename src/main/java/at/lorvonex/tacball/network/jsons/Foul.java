/*
 * Empty subtype of GameEvent, kept as its own type for foul messages.
 */
package at.lorvonex.tacball.network.jsons;

public class Foul extends GameEvent{
}
