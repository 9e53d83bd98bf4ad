/*
 * Callback that receives either a parsed JSONObject or an error message.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonListener {
    void handleJson(JSONObject load);

    void handleError(String message);
}
