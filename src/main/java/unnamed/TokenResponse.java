/*
 * Fills this object from a JSON token response and returns it, so each parse changes the same
 * instance.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse implements TokenParser {

    public String idToken;

    public long expiresIn;

    public String refreshToken;

    @Override
    public final TokenParser parse(String str) throws TokenParseException {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // idToken and refreshToken pass through emptyToNull, displayName and email are read
            // but not stored, and a missing expiresIn gives 0.
            this.idToken = StringUtils.emptyToNull(jSONObject.optString("idToken", null));
            StringUtils.emptyToNull(jSONObject.optString("displayName", null));
            StringUtils.emptyToNull(jSONObject.optString("email", null));
            this.refreshToken = StringUtils.emptyToNull(jSONObject.optString("refreshToken", null));
            this.expiresIn = jSONObject.optLong("expiresIn", 0L);
            return this;
        } catch (JSONException | NullPointerException e) {
            // Malformed JSON or null input is rethrown as the wrapped parse exception, which
            // receives the input string.
            throw ParseExceptions.wrap(e, "", str);
        }
    }
}
