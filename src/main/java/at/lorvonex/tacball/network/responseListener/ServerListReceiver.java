/*
 * HTTP callback that loads the list of games for the server browser. A reply is parsed into Games,
 * stored on the client, and the current screen shows a connected message. A failure shows a
 * no-network message on the same screen. Nothing is retried, and a cancel is only logged.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.Games;
import at.lorvonex.tacball.screens.ServerBrowserScreen;

import com.badlogic.gdx.Net;

import java.util.Arrays;

public class ServerListReceiver extends ResponseReciever{


    public ServerListReceiver(Client client) {
        super(client,null);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        System.out.println("result: "+ result);
        Games games = Games.fromJson(result);
        System.out.println(Arrays.toString(games.games.toArray()));
        // This replaces the previous client.games object as a whole instead of merging into it.
        client.games = games;
        ((ServerBrowserScreen)client.tac.getScreen()).setLog("Connected to server!");
    }

    @Override
    public void failed(Throwable t) {
        // Both this path and the success path cast the current screen to ServerBrowserScreen, so
        // this listener expects that screen to be active when the reply arrives.
        System.out.println("fail: " + t);
        ((ServerBrowserScreen)client.tac.getScreen()).setLog("No Network!");
    }

    @Override
    public void cancelled() {
        System.out.println("canceld");
    }

    /**
     * Left empty: a failed list request only updates the screen's log.
     */
    @Override
    void retry() {

    }
}
