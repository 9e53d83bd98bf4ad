/*
 * Captures the generic type Map<String, ? extends Object> so Gson can deserialize into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken extends TypeToken<Map<String, ? extends Object>> {
}
