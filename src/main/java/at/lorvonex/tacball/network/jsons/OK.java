/*
 * Holds a single boolean flag named ok; unlike the event classes it does not extend GameEvent or
 * ToJson.
 */
package at.lorvonex.tacball.network.jsons;

public class OK {
    public boolean ok;
}
