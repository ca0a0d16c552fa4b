/*
 * HTTP callback for a connect request. On success it checks whether the server reports the
 * username as taken. If it does, the client is reset and the player goes back to the server
 * browser with a message. A failure reconnects after 3 seconds, and a cancel is only logged.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.jsons.Connect;
import at.lorvonex.tacball.network.jsons.ConnectResponse;
import at.lorvonex.tacball.screens.ServerBrowserScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;

public class ConnectReciever extends ResponseReciever{
    public ConnectReciever(Client client, Connect gameEvent) {
        super(client, gameEvent);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        System.out.println("result: "+ result);
        // The parse runs on every reply, including an empty or malformed body, before nameTaken is
        // read.
        ConnectResponse response = ConnectResponse.fromJson(result);
        // When the name is free, nothing happens here and the client state set up before the
        // request stays as it was.
        if(response.nameTaken){
            // reset runs on the callback's thread right away, while the screen change below is
            // deferred.
            client.reset();
            // The screen switch is posted to the libGDX application thread, because this callback
            // may not run on it.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    client.tac.setScreen(new ServerBrowserScreen(client.tac,"Username already taken!"));
                }
            });
        }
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
                // Unlike the other receivers, the retry calls client.connect() with no argument,
                // so the stored Connect event is not resent.
                client.connect();
            }
        }, 3);
    }
}
