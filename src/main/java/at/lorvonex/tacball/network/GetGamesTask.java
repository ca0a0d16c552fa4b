/*
 * Timer task behind the client's event polling. Each run clears the net log and requests events
 * since the client's tick. interrupt sets a flag that makes later runs skip this work, and nothing
 * here clears it, which is why Client.reset makes a new task.
 */
package at.lorvonex.tacball.network;

import com.badlogic.gdx.utils.Timer;

public class GetGamesTask extends Timer.Task {

    Client client;
    boolean interrupted;

    public GetGamesTask(Client client) {
        this.client = client;
    }

    @Override

    public void run() {

        if(!interrupted){

            client.log.setNetLog("");
            System.out.println("client getting events");
            System.out.println("current workertick: "+this.client.tick);
            client.getGameEvents(client.tick);
        }
    }

    public void interrupt() {
        if(this.client.log!=null) {
            this.client.log.setNetLog("network interrupted! This is a bug, please report!");
        }
        this.interrupted = true;
    }

    public boolean isRunning() {
        return !interrupted;
    }

}
