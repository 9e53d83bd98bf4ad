/*
 * Parses a JSON rollout assignment into a RolloutAssignment; on class load it also builds a shared
 * codec that registers JsonConverter for this class and for RolloutAssignment.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final ObjectHolder codec;

    static {
        ConverterRegistry builder = new ConverterRegistry();
        builder.register(RolloutParser.class, JsonConverter.instance);
        builder.register(RolloutAssignment.class, JsonConverter.instance);
        codec = new ObjectHolder(builder, 18);
    }

    public static RolloutAssignment parseAssignment(String jsonStr) throws
            JSONException {
        JSONObject json = new JSONObject(jsonStr);
        
        // Each getter throws JSONException when its key is absent, so all five fields are required
        // and no defaults are filled in.
        String rolloutId = json.getString("rolloutId");
        String parameterKey = json.getString("parameterKey");
        String parameterValue = json.getString("parameterValue");
        String variantId = json.getString("variantId");
        long templateVersion = json.getLong("templateVersion");
        
        // Clamp parameter value to 256 characters
        if (parameterValue.length() > 256) {
            // substring(0, 256) keeps the first 256 characters, so a 300-character value becomes
            // 256; values of 256 or fewer pass through unchanged.
            parameterValue = parameterValue.substring(0, 256);
        }
        
        return new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
