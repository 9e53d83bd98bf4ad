/*
 * Single-method reader that turns the JsonReader's input into an object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object read(JsonReader jsonReader) throws IOException;
}
