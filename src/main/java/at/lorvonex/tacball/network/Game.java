/*
 * Game entry exchanged with the server: id, full and ended flags, and two player names.
 */
package at.lorvonex.tacball.network;

public class Game extends ToJson {

    public int id;
    public boolean full;
    public String one;
    public String two;
    public boolean ended;

    @Override
    public String toString() {
        return "Game #"+this.id+" From: "+this.one;
    }
}
