/*
 * Network form of a team as a list of ballers; fromJson parses it with libGDX Json.
 */
package at.lorvonex.tacball.network;

import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class Team {
    public ArrayList<Baller> ballers;

    public Team() {
        this.ballers = new ArrayList<>();
    }

    public static Team fromJson(String inputJson) {
        Json json = new Json();
        return json.fromJson(Team.class, inputJson);
    }
}
