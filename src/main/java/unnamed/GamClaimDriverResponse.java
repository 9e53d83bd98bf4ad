/*
 * Response body for claiming a driver, mapped by Gson to the JSON keys access_token, backfill,
 * driver, expires_in and token_type. The shown constructor wraps a given driver in fixed values: a
 * mock token, type Bearer, expiresIn 86400 and no backfill. Equality, hashing and toString each
 * cover all five fields.
 */
package unnamed;

import com.dradabex.network.GamDriver;
import com.google.gson.annotations.SerializedName;

public final class GamClaimDriverResponse {
    @SerializedName(value="access_token")
    private final String accessToken;
    @SerializedName(value="backfill")
    private final BackfillData backfill;
    @SerializedName(value="driver")
    private final GamDriver driver;
    @SerializedName(value="expires_in")
    private final long expiresIn;
    @SerializedName(value="token_type")
    private final String tokenType;

    public GamClaimDriverResponse(GamDriver driver) {
        // getClass rejects a null driver with NullPointerException, so a response built here
        // always has a driver.
        driver.getClass();
        this.driver = driver;
        this.accessToken = "mock.gamification.token.claimed";
        this.tokenType = "Bearer";
        this.expiresIn = 86400L;
        this.backfill = null;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final BackfillData getBackfill() {
        return this.backfill;
    }

    public final GamDriver getDriver() {
        return this.driver;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    /**
     * String and object fields are compared with Intrinsics.areEqual, which treats two nulls as
     * equal; expiresIn is compared by value.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GamClaimDriverResponse)) {
            return false;
        }
        object = (GamClaimDriverResponse)object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.driver, ((GamClaimDriverResponse)object).driver)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.accessToken, ((GamClaimDriverResponse)object).accessToken)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tokenType, ((GamClaimDriverResponse)object).tokenType)) {
            return false;
        }
        if (this.expiresIn != ((GamClaimDriverResponse)object).expiresIn) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.backfill, ((GamClaimDriverResponse)object).backfill);
    }

    public final int hashCode() {
        // driver.hashCode() is called directly, so driver must be non-null here. The long is
        // folded to an int by XOR of its halves; 86400 fits in the low 32 bits and adds 86400. A
        // null backfill contributes 0.
        return (Hashing.hashWithSeed(Hashing.hashWithSeed(this.driver.hashCode() * 31, 31, this.accessToken), 31, this.tokenType) + (int)(this.expiresIn ^ this.expiresIn >>> 32)) * 31 + (this.backfill == null ? 0 : this.backfill.hashCode());
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GamClaimDriverResponse(driver=");
        // This reads the same driver field as this.driver.
        stringBuilder.append(driver);
        stringBuilder.append(", accessToken=");
        stringBuilder.append(this.accessToken);
        stringBuilder.append(", tokenType=");
        stringBuilder.append(this.tokenType);
        stringBuilder.append(", expiresIn=");
        stringBuilder.append(this.expiresIn);
        stringBuilder.append(", backfill=");
        stringBuilder.append(this.backfill);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
