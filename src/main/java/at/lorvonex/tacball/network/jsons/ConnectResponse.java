/*
 * Turns the server's reply to a connect request into a single nameTaken flag, using libGDX Json.
 */
package at.lorvonex.tacball.network.jsons;

import com.badlogic.gdx.utils.Json;

public class ConnectResponse {
    public boolean nameTaken;

    /**
     * Builds a new Json parser on each call and maps the input's fields onto a fresh
     * ConnectResponse.
     */
    public static ConnectResponse fromJson(String inputJson){
        Json json = new Json();
        return json.fromJson(ConnectResponse.class,inputJson);
    }
}
