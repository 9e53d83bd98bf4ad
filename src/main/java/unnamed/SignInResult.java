/*
 * Immutable value holding a sign-in outcome: a success flag, user details, an id token and error
 * details. equals and hashCode compare every field by value and allow nulls, and toString writes
 * them all out.
 */
package unnamed;

public final class SignInResult {
    public final boolean success;
    public final String displayName;
    public final String email;
    public final String idToken;
    public final String errorType;
    public final String errorMessage;

    // Bits of defaults mark string arguments that take their default (null)
    public SignInResult(boolean success, String displayName, String email, String idToken, String errorType, String errorMessage, int defaults) {
        // Bit 2 clears displayName, 4 email, 8 idToken, 16 errorType and 32 errorMessage; success
        // has no bit. defaults = 6 nulls displayName and email and keeps the other three, and
        // defaults = 0 keeps every argument.
        displayName = (defaults & 2) != 0 ? null : displayName;
        email = (defaults & 4) != 0 ? null : email;
        idToken = (defaults & 8) != 0 ? null : idToken;
        errorType = (defaults & 16) != 0 ? null : errorType;
        errorMessage = (defaults & 32) != 0 ? null : errorMessage;
        this.success = success;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a SignInResult
        // matching on success and on every string, where two nulls count as equal and null never
        // equals a non-null value.
        if (this != obj) {
            if (obj instanceof SignInResult) {
                SignInResult signInResult = (SignInResult) obj;
                if (this.success == signInResult.success && kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, signInResult.displayName) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, signInResult.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.idToken, signInResult.idToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorType, signInResult.errorType) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, signInResult.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each string is
        // then added with factor 31, a null adding 0; with success false and all strings null the
        // result is 1237 * 31^5, wrapped to int.
        int result = 1231;
        if (!this.success) result = 1237;
        int hashCode = this.displayName == null ? 0 : this.displayName.hashCode();
        int hashCode2 = this.email == null ? 0 : this.email.hashCode();
        int hashCode3 = this.idToken == null ? 0 : this.idToken.hashCode();
        int hashCode4 = this.errorType == null ? 0 : this.errorType.hashCode();
        String str = this.errorMessage;
        return (((((((((result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GoogleSignInResult(success=");
        stringBuilder.append(this.success);
        stringBuilder.append(", displayName=");
        stringBuilder.append(this.displayName);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email).append("").append(this.idToken).append(", errorType=");
        return stringBuilder.append(this.errorType).append(", errorMessage=").append(this.errorMessage).append(")").toString();
    }
}
