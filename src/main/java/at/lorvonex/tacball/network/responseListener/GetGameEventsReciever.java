/*
 * HTTP callback that loads the game's event history. On success it parses the reply and appends
 * its events to the client's list. It then points client.tick at the last entry. A failure or
 * cancel writes a message to the client's network log and does not retry.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.Events;

import com.badlogic.gdx.Net;

public class GetGameEventsReciever extends ResponseReciever{
    public GetGameEventsReciever(Client client) {
        super(client,null);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        Events events = Events.fromJson(result);
        // New events are appended, so the list keeps whatever it already held before this reply.
        client.events.events.addAll(events.events);
        // tick becomes the index of the newest entry; for example, 3 stored events plus 2 received
        // gives a size of 5 and a tick of 4. An empty list with no events received gives -1.
        client.tick = client.events.events.size() - 1;
    }

    @Override
    public void failed(Throwable t) {
        client.log.setNetLog("NO NETWORK!");
        System.out.println("failed: " + t.toString());
    }

    @Override
    public void cancelled() {
        client.log.setNetLog("NETWORK canceled, this is a bug please report!");
        System.out.println("cancelled");
    }

    /**
     * Left empty: failure only reports to the log, and nothing is resent here.
     */
    @Override
    void retry() {

    }
}
