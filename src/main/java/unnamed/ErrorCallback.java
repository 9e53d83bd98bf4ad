/*
 * Callback that receives an error's text, numeric code, throwable, raw bytes and a map of values.
 */
package unnamed;

import java.util.Map;

public interface ErrorCallback {
    void onError(String text, int code, Throwable error, byte[] data, Map values);
}
