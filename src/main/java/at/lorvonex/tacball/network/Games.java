/*
 * Wrapper for the game list. fromJson parses with libGDX Json and, unlike Events.fromJson, lets
 * parse errors reach the caller.
 */
package at.lorvonex.tacball.network;

import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class Games extends ToJson {
    public ArrayList<Game> games;

    public Games() {
        this.games = new ArrayList<>();
    }

    public static Games fromJson(String inputJson) {
        Json json = new Json();
        return json.fromJson(Games.class, inputJson);
    }
}
