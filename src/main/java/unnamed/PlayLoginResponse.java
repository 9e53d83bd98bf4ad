/*
 * Gson maps a login response JSON object onto these twelve fields by the names in @SerializedName.
 * The class offers getters for seven of them, plus equality, hashing and a text form over all
 * twelve.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlayLoginResponse {

    /**
     * Each field is final and starts as null. Gson fills it by reflection, so a key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("status")
    private final String status = null;

    @SerializedName("entitlement")
    private final String entitlement = null;

    /**
     * tier is parsed as a nested PlayTier object rather than as a string.
     */
    @SerializedName("tier")
    private final PlayTier tier = null;

    @SerializedName("access_token")
    private final String accessToken = null;

    /**
     * Boxed Long so that an absent key stays null and is not confused with 0.
     */
    @SerializedName("expires_in")
    private final Long expiresIn = null;

    /**
     * Boxed Integer so that an absent value stays distinguishable from 0 days.
     */
    @SerializedName("days_remaining")
    private final Integer daysRemaining = null;

    /**
     * The trial and subscription timestamps stay as raw strings, and nothing in this class parses
     * them.
     */
    @SerializedName("trial_started_at")
    private final String trialStartedAt = null;

    @SerializedName("trial_expires_at")
    private final String trialExpiresAt = null;

    @SerializedName("subscription_expires_at")
    private final String subscriptionExpiresAt = null;

    @SerializedName("play_obfuscated_account_id")
    private final String playObfuscatedAccountId = null;

    @SerializedName("portal_url")
    private final String portalUrl = null;

    @SerializedName("message")
    private final String message = null;

    /**
     * The getters return the parsed value as is, null when the key was absent. entitlement, tier,
     * expiresIn, subscriptionExpiresAt and message have no getter and show up only in equals,
     * hashCode and toString.
     */
    public final String getAccessToken() {
        return accessToken;
    }

    public final Integer getDaysRemaining() {
        return daysRemaining;
    }

    public final String getPlayObfuscatedAccountId() {
        return playObfuscatedAccountId;
    }

    public final String getPortalUrl() {
        return portalUrl;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayLoginResponse)) return false;
        PlayLoginResponse rhs = (PlayLoginResponse) other;
        // Compares fields in declaration order and returns false at the first pair that differs.
        // The last field's comparison is the result.
        if (!qi3.a(this.status, rhs.status)) return false;
        if (!qi3.a(this.entitlement, rhs.entitlement)) return false;
        if (!qi3.a(this.tier, rhs.tier)) return false;
        if (!qi3.a(this.accessToken, rhs.accessToken)) return false;
        if (!qi3.a(this.expiresIn, rhs.expiresIn)) return false;
        if (!qi3.a(this.daysRemaining, rhs.daysRemaining)) return false;
        if (!qi3.a(this.trialStartedAt, rhs.trialStartedAt)) return false;
        if (!qi3.a(this.trialExpiresAt, rhs.trialExpiresAt)) return false;
        if (!qi3.a(this.subscriptionExpiresAt, rhs.subscriptionExpiresAt)) return false;
        if (!qi3.a(this.playObfuscatedAccountId, rhs.playObfuscatedAccountId)) return false;
        if (!qi3.a(this.portalUrl, rhs.portalUrl)) return false;
        return qi3.a(this.message, rhs.message);
    }

    public final String getTrialExpiresAt() {
        return trialExpiresAt;
    }

    public final String getTrialStartedAt() {
        return trialStartedAt;
    }

    @Override
    public int hashCode() {
        // Starts from 31 * hash(status). Then h -= -x adds entitlement's hash, and each later
        // field multiplies by 31 and adds its hash, with null counting as 0. With all fields null
        // the result is 0. With only status set, to a string whose hash is 5, the result is 5 *
        // 31^11 wrapped to int.
        int h = (status == null ? 0 : status.hashCode()) * 31;
        h -= -(entitlement == null ? 0 : entitlement.hashCode());
        h *= 31;
        h += (tier == null ? 0 : tier.hashCode());
        h *= 31;
        h += (accessToken == null ? 0 : accessToken.hashCode());
        h *= 31;
        h += (expiresIn == null ? 0 : expiresIn.hashCode());
        h *= 31;
        h += (daysRemaining == null ? 0 : daysRemaining.hashCode());
        h *= 31;
        h += (trialStartedAt == null ? 0 : trialStartedAt.hashCode());
        h *= 31;
        h += (trialExpiresAt == null ? 0 : trialExpiresAt.hashCode());
        h *= 31;
        h += (subscriptionExpiresAt == null ? 0 : subscriptionExpiresAt.hashCode());
        h *= 31;
        h += (playObfuscatedAccountId == null ? 0 : playObfuscatedAccountId.hashCode());
        h *= 31;
        h += (portalUrl == null ? 0 : portalUrl.hashCode());
        h *= 31;
        h += (message == null ? 0 : message.hashCode());
        return h;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, with a null field written as the word
        // null.
        String s1 = status;
        String e = entitlement;
        PlayTier t = tier;
        String at = accessToken;
        Long ei = expiresIn;
        Integer dr = daysRemaining;
        String ts = trialStartedAt;
        String te = trialExpiresAt;
        String se = subscriptionExpiresAt;
        String pid = playObfuscatedAccountId;
        String p = portalUrl;
        String m = message;

        return "PlayLoginResponse("
                + "status=" + s1 + ", "
                + "entitlement=" + e + ", "
                + "tier=" + t + ", "
                + "accessToken=" + at + ", "
                + "expiresIn=" + ei + ", "
                + "daysRemaining=" + dr + ", "
                + "trialStartedAt=" + ts + ", "
                + "trialExpiresAt=" + te + ", "
                + "subscriptionExpiresAt=" + se + ", "
                + "playObfuscatedAccountId=" + pid + ", "
                + "portalUrl=" + p + ", "
                + "message=" + m + ")";
    }
}
