/*
 * Turns org.json objects and JSON text into plain maps and lists, and reads the claims segment of
 * a dot-separated token. parseTokenClaims splits the token, Base64-decodes its second segment and
 * hands the text to parseJsonObject. parseJsonObject passes the parsed object to jsonObjectToMap.
 * jsonObjectToMap and jsonArrayToList call each other for nested values, so any depth of nesting
 * is converted.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// JSON <-> Map/List conversion helpers
public abstract class JsonParser3 {

    public static final x49 logger = new x49("JSONParser", new String[0]);

    // JSONObject -> Map, recursive
    public static xs jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        // Keys go in the order keys() yields them. Values that are neither arrays nor objects,
        // including JSONObject.NULL, are stored as they are.
        xs map = new xs(0);

        Iterator<String> it = jsonObject.keys();

        while (it.hasNext()) {
            String key = it.next();

            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    // JSONArray -> List (ArrayList), recursive
    public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList list = new ArrayList<>();

        // Indices run from 0 to length-1, so the list keeps the array's order; [[1],{"a":2}]
        // becomes a list holding a list and an xs map.
        int i = 0;

        while (i < jsonArray.length()) {

            Object value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
            i++;
        }
        return list;
    }

    /** Parses a JWT and returns the payload (second segment) claims as a Map. */
    public static Map parseTokenClaims(String token) {
        fb0.g(token);
        jbc separator = new jbc('.');
        b6a splitStrategy = new b6a(22);
        splitStrategy.b = separator;
        List separated = new ir9(splitStrategy, 22).a(token);
        // A token that splits into fewer than two segments is logged and gives an empty map rather
        // than an exception.
        if (separated.size() < 2) {
            logger.m("Invalid idToken", new Object[0]);
            return new HashMap<>();
        }
        String payload = (String) separated.get(1);
        // Flag 11 is Base64.URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1), so the URL-safe alphabet
        // is used and no padding is required.
        byte[] bytes = payload == null ? null : Base64.decode(payload, 11);
        Charset charset = StandardCharsets.UTF_8;
        Map map = parseJsonObject(new String(bytes, charset));
        // A null result, from empty decoded text, becomes an empty HashMap, so this method does
        // not return null.
        return map == null ? new HashMap<>() : map;
    }

    // String -> xs; empty/null input -> null, unparseable -> fc8
    public static xs parseJsonObject(String jsonString) {
        // TextUtils.isEmpty treats null and "" alike, and both skip straight to the null return.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject != JSONObject.NULL) {
                    return jsonObjectToMap(jsonObject);
                }
            } catch (Exception e) {
                // The catch also covers exceptions thrown while jsonObjectToMap converts nested
                // values, not only failures in the JSONObject constructor.
                Log.d("JSONParser", "Failed to parse JSONObject into Map.");
                throw new fc8(e);
            }
        }
        return null;
    }
}
