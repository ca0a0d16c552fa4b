/*
 * Empty subtype of GameEvent that adds no fields, so a Config request carries only the inherited
 * ones.
 */
package at.lorvonex.tacball.network.jsons;

public class Config extends GameEvent{
}
