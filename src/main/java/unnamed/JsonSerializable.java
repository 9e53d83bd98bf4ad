package unnamed;

import org.json.JSONException;

/**
 * Interface to allow serialisation to String as json.
 */
public interface JsonSerializable {
    /**
     * Returns a json string for the object
     *
     * @return Json string
     * @throws JSONException if the json cannot be built
     */
    String toJson() throws JSONException;
}
