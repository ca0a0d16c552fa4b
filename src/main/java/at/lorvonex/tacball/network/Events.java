package at.lorvonex.tacball.network;

import at.lorvonex.tacball.network.jsons.Config;
import at.lorvonex.tacball.network.jsons.GameEvent;
import at.lorvonex.tacball.network.jsons.Init;

import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Events read from the server. Entries are told apart by their event string.
 */
public class Events {

    public ArrayList<GameEvent> events;

    public Events() {
        this.events = new ArrayList<>();
    }

    /**
     * Returns null when parsing fails. The exception is printed, not thrown.
     */
    public static Events fromJson(String inputJson) {
        Events retVal = null;

        Json json = new Json();
        try {
            retVal = json.fromJson(Events.class, inputJson);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * First CONFIG event, or null. An entry parsed as a plain GameEvent is read again as a Config.
     */
    public Config getConfig() {
        for(GameEvent e: events) {
            if(e.event.equals("CONFIG")) {
                return e instanceof Config ? (Config) e : new Json().fromJson(Config.class, e.toJson());
            }
        }
        return null;
    }

    /**
     * First INIT event, or null. An entry parsed as a plain GameEvent is read again as an Init.
     */
    public Init getInit() {
        for(GameEvent e: events) {
            if(e.event.equals("INIT")) {
                return e instanceof Init ? (Init) e : new Json().fromJson(Init.class, e.toJson());
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Events{" +
                "events=" + Arrays.toString(events.toArray()) +
                '}';
    }
}
