/*
 * Holds a JSONObject and a ResponseMeta together in two final fields.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWithMeta {
    public final JSONObject json;
    public final ResponseMeta meta;

    public JsonWithMeta(JSONObject json, ResponseMeta meta) {
        this.json = json;
        this.meta = meta;
    }
}
