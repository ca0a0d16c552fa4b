/*
 * Empty GameEvent subtype, named for requests that fetch game events.
 */
package at.lorvonex.tacball.network.jsons;

public class GetGameEvents extends GameEvent{
}
