/*
 * Single-method contract turning one input object into a parsed result.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParser2 {
    Object parse(Object obj) throws JSONException, ParseFailure, ValidationFailure;
}
