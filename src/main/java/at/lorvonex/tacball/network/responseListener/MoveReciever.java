/*
 * HTTP callback for a Move message. A reply is only printed. A failure resends the same Move
 * through client.move after 3 seconds, repeating on each failure, and a cancel is only logged.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.jsons.Move;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;

public class MoveReciever extends ResponseReciever {
    public MoveReciever(Client client, Move gameEvent) {
        super(client, gameEvent);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        System.out.println("result: " + result);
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
                // The constructor accepts only a Move, so the cast matches the stored event.
                client.move((Move) gameEvent);
            }
        }, 3);
    }
}
