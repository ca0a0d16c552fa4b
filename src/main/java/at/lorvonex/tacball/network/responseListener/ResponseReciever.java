/*
 * Base for every libGDX HTTP listener in this package. It stores the client a reply acts on and
 * the event that was sent, so subclasses can resend that event from retry. Receivers that send no
 * event pass null.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.jsons.GameEvent;

import com.badlogic.gdx.Net;

public abstract class ResponseReciever implements Net.HttpResponseListener {

    Client client;
    /**
     * This is null for the create, event-fetch and server-list receivers, so only subclasses given
     * an event should read it.
     */
    GameEvent gameEvent;

    public ResponseReciever(Client client, GameEvent gameEvent) {
        this.client = client;
        this.gameEvent = gameEvent;
    }

    /**
     * This is package-private, so only the receivers in this package call or override it; some
     * leave it empty.
     */
    abstract void retry();
}
