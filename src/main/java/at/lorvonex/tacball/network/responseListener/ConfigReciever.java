/*
 * HTTP callback for a Config request. A reply is only printed to the console. A failure schedules
 * the same Config to be sent again through client.config after 3 seconds. Each new failure
 * schedules another attempt, so nothing caps the retries. A cancel is only logged.
 */
package at.lorvonex.tacball.network.responseListener;

import at.lorvonex.tacball.network.Client;
import at.lorvonex.tacball.network.jsons.Config;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;

public class ConfigReciever extends ResponseReciever {
    public ConfigReciever(Client client, Config gameEvent) {
        super(client, gameEvent);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        System.out.println("result: " + result);
    }

    @Override
    public void failed(Throwable t) {
        // retry is called before the log line, so the resend is already queued when the failure is
        // printed.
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
        // The Timer.schedule delay is in seconds, so the resend fires 3 seconds after the failure.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The constructor takes only a Config, so gameEvent holds one and this cast
                // matches.
                client.config((Config) gameEvent);
            }
        }, 3);
    }
}
