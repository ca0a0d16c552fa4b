package at.lorvonex.tacball.network;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * Base of everything the client sends: the object's public fields as JSON text.
 */
public abstract class ToJson {

    public String toJson() {
        Json json = new Json(JsonWriter.OutputType.json);
        return json.toJson(this);
    }
}
