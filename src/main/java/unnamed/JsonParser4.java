/*
 * Turns one JSONObject into an object of whatever type the implementation chooses.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser4 {
    Object parse(JSONObject json);
}
