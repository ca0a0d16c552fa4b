/*
 * HTTP callback for a create-game request. On success it replaces client.currentGame with a new
 * Game that has the returned id, is not ended, is not full and has the local user as player one. A
 * failure calls client.create again with the same username after 3 seconds, and a cancel is only
 * logged.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.Game;
import at.lorvonex.tacball.network.jsons.CreateResponse;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;

public class CreateServerReciever extends ResponseReciever{
    /**
     * Kept only so that retry can repeat the same create request.
     */
    String username;

    public CreateServerReciever(Client client, String username) {
        // No GameEvent is involved here, so the inherited gameEvent stays null.
        super(client, null);
        this.username = username;
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        System.out.println("result: "+ result);
        CreateResponse response = CreateResponse.fromJson(result);
        // Any earlier currentGame is discarded and a new one is built.
        client.currentGame = new Game();
        client.currentGame.id = response.id;
        client.currentGame.ended = false;
        client.currentGame.full = false;
        // player one is taken from client.myUsername, not from the username field this receiver
        // holds.
        client.currentGame.one = client.myUsername;
    }

    @Override
    public void failed(Throwable t) {
        retry();
        System.out.println("fail: " + t);
    }

    @Override
    public void cancelled() {
        System.out.println("canceld");
    }

    @Override
    void retry() {
        System.out.println("retrying");
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                client.create(username);
            }
        }, 3);
    }
}
