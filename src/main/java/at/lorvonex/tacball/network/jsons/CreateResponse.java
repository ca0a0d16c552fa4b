/*
 * Parses the reply to a create-game request into the new game's numeric id.
 */
package at.lorvonex.tacball.network.jsons;

import com.badlogic.gdx.utils.Json;

public class CreateResponse {
    public int id;

    /**
     * CreateServerReciever calls this and copies the id into the client's new current Game.
     */
    public static CreateResponse fromJson(String inputJson){
        Json json = new Json();
        return json.fromJson(CreateResponse.class,inputJson);
    }
}
