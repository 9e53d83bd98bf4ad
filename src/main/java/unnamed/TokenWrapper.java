/*
 * Holds one token string, and bases equality, hash and text form only on that token.
 */
package unnamed;

import java.util.Arrays;

public final class TokenWrapper {
   public final String token;

   public TokenWrapper(String token) {
      this.token = token;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TokenWrapper)) {
         return false;
      }
      TokenWrapper wrapper = (TokenWrapper) other;
      return Strings.equal(this.token, wrapper.token);
   }

   @Override
   public final int hashCode() {
      // Hashes the same single field that equals compares, so equal wrappers hash alike.
      return Arrays.hashCode(new Object[]{this.token});
   }

   @Override
   public final String toString() {
      ToStringHelper helper = new ToStringHelper(this);
      // ToStringHelper.add takes the value first and the label second.
      helper.add(this.token, "token");
      return helper.toString();
   }
}
