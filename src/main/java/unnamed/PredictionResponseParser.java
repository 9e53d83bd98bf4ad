/*
 * Turns a JSON string into a sanitized PredictionResponseDto. It accepts either a bare array of
 * predictions or a full response object, and returns null for any other JSON.
 */
package unnamed;

import com.dradabex.service.insight.prediction.PredictionResponseDto;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

public abstract class PredictionResponseParser {
    public static final Gson GSON = new Gson();
    public static final Type LIST_TYPE = new PredictionListTypeToken().getType();

    public static PredictionResponseDto parse(String string2) {
        JsonSyntaxException jsonSyntaxException = null;
        JsonElement jsonElement;
        try {
            jsonElement = JsonParser.parseString(string2);
        } catch (Exception exception) {
            if (exception instanceof JsonSyntaxException) {
                jsonSyntaxException = (JsonSyntaxException) exception;
            }
            throw jsonSyntaxException == null ? new JsonSyntaxException(exception) : jsonSyntaxException;
        }
        if (jsonElement.isJsonArray()) {
            List list = (List) GSON.fromJson(jsonElement, LIST_TYPE);
            // A top-level array is wrapped in a new DTO, with a null list replaced by an empty
            // one, and then sanitized the same way as an object.
            return new PredictionResponseDto(null, CollectionUtils.toList(list == null ? EmptyList2.INSTANCE : list), 1, null).sanitized();
        }
        if (jsonElement.isJsonObject()) {
            PredictionResponseDto dto = GSON.fromJson(jsonElement, PredictionResponseDto.class);
            if (dto != null) {
                return dto.sanitized();
            }
        }
        // Reached for a JSON primitive or null, and when an object decodes to null.
        return null;
    }
}
