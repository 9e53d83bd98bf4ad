package unnamed;

/** The nonce a Play Integrity token request is made for (MultiCallbackAdapter.then reads label). */
public final class StandardTimeZoneRules {
    public final String label;

    public StandardTimeZoneRules(String label) {
        this.label = label;
    }
}
