/*
 * Holds a token string with when it was received and how long it lives, both in milliseconds,
 * built either from a JWT's iat and exp claims or from a JSON object with token, receivedAt and
 * expiresIn fields.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthToken {
   public final String value;
   public final long receivedAtMillis;
   public final long expiresInMillis;
   public static final int VERSION = 0;

   public AuthToken(long expiresInMillis, long receivedAtMillis, String value) {
      Preconditions4.checkNotEmpty(value);
      this.value = value;
      this.expiresInMillis = expiresInMillis;
      this.receivedAtMillis = receivedAtMillis;
   }

   public static AuthToken parseJwt(String jwt) {
      Preconditions4.checkNotNull(jwt);
      Map claims = triggerUpdate.decodeClaims(jwt);
      long issuedAt = readClaim("iat", claims);
      long expiresAt = readClaim("exp", claims);
      // Claims are in seconds, so both are scaled by 1000; iat 100 and exp 3700 give receivedAt
      // 100000 and expiresIn 3600000.
      long receivedAt = issuedAt * 1000L;
      return new AuthToken((expiresAt - issuedAt) * 1000L, receivedAt, jwt);
   }

   public static long readClaim(String claim, Map claims) {
      Preconditions4.checkNotNull(claims);
      Preconditions4.checkNotEmpty(claim);
      // A missing claim reads as 0; a claim decoded as a number type other than Integer fails this
      // cast.
      Integer value = (Integer)claims.get(claim);
      return value == null ? 0L : (long)value;
   }

   public static AuthToken deserialize(String serialized) {
      try {
         JSONObject jsonObject = new JSONObject(serialized);

         String token = jsonObject.getString("token");
         long receivedAt = jsonObject.getLong("receivedAt");
         long expiresIn = jsonObject.getLong("expiresIn");
         return new AuthToken(expiresIn, receivedAt, token);
      } catch (JSONException e) {
         Log.e("ph1", "Could not deserialize token: " + e.getMessage());

         return null;
      }
   }
}
