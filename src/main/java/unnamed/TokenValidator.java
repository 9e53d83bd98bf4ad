/*
 * Checks tokens against the project id from clock and logs a distinct event code for each outcome
 * that rejects or expires a token. isValid and isExpired apply the same null, empty and app-id
 * checks, but with opposite results. Only isExpired also compares the remaining lifetime with
 * maxAgeMillis.
 */
package unnamed;

public final class TokenValidator implements TokenPredicate {
    public final ProviderValue clock;
    public final ConfigHolder eventLogger;
    public final long maxAgeMillis;

    public TokenValidator(ProviderValue clock, ConfigHolder eventLogger, long maxAgeMillis) {
        this.clock = clock;
        this.eventLogger = eventLogger;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override // unnamed.TokenPredicate
    public final boolean isValid(Token token) {
        ConfigHolder configHolder = this.eventLogger;
        // A null or empty token logs 15102 and is invalid; a token from another app id logs 15103.
        if (token != null && !token.equals(Token.empty())) {
            if (token.getAppId() != this.clock.getProjectId()) {
                configHolder.log(15103);
                return false;
            }
            return true;
        }
        configHolder.log(15102);
        return false;
    }

    @Override // unnamed.TokenPredicate
    public final boolean isExpired(Token token) {
        boolean z = true;
        ConfigHolder configHolder = this.eventLogger;
        // A null, empty or foreign token counts as expired, after logging 15104 or 15105.
        if (token != null && !token.equals(Token.empty())) {
            if (token.getAppId() != this.clock.getProjectId()) {
                configHolder.log(15105);
                return true;
            }
            // Expiration is in seconds and is scaled to milliseconds. With expiration 1000 and now
            // 900000 ms, 100000 ms remain: that is fresh when maxAgeMillis is 60000, but expired
            // at 100000, because the comparison is strict.
            if ((token.getClaims().getExpiration() * 1000L) - System.currentTimeMillis() > this.maxAgeMillis) {
                z = false;
            }
            if (z) {
                configHolder.log(15106);
            }
            return z;
        }
        configHolder.log(15104);
        return true;
    }
}
