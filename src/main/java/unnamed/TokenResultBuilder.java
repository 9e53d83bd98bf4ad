/*
 * Collects token fields and builds a TokenResult only when registrationStatus is non-zero and
 * initBits equals 3. Otherwise it names each missing required property through
 * Preconditions3.fail.
 */
package unnamed;

public final class TokenResultBuilder {
    public String fid;
    public int registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String uri;
    /**
     * Bit 1 stands for expiresInSecs and bit 2 for tokenCreationEpochInSecs, so 3 means both are
     * set.
     */
    public byte initBits;

    public final TokenResult build() {
        if (this.initBits == 3 && this.registrationStatus != 0) {
            return new TokenResult(this.fid, this.registrationStatus, this.authToken, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.uri);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (this.registrationStatus == 0) {
            stringBuilder.append(" registrationStatus");
        }
        if ((this.initBits & 1) == 0) {
            stringBuilder.append(" expiresInSecs");
        }
        if ((this.initBits & 2) == 0) {
            stringBuilder.append(" tokenCreationEpochInSecs");
        }
        // For example, initBits 1 with status 0 lists registrationStatus and
        // tokenCreationEpochInSecs as missing.
        Preconditions3.fail(FormatHelper.concat("Missing required properties:", stringBuilder));
        return null;
    }
}
