/*
 * Empty subtype of GameEvent; a Connect message differs from its parent only by type.
 */
package at.lorvonex.tacball.network.jsons;

public class Connect extends GameEvent {
}
