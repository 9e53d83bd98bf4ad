/*
 * Three voice styles, each pairing a prompt instruction text with a pitch and a speech rate that
 * are fixed per constant and read through getters.
 */
package unnamed;

public enum VoiceStyle {
    PROFESSIONAL("Speak as an enthusiastic official tour guide: informative, polished, and upbeat.", 1.0f, 1.0f),
    FRIENDLY("Speak as a fun, chatty friend sitting in the passenger seat: casual, warm, and playful.", 1.1f, 1.1f),
    SARCASTIC("Speak as a sarcastic, dry-witted passenger sitting shotgun: witty, slightly unimpressed, with a touch of playful banter.", 0.95f, 0.95f);

    private static final ObservableList $ENTRIES;
    public static final VoiceStyleCompanion Companion;
    private final String promptStyle;
    /**
     * Relative to PROFESSIONAL's 1.0, FRIENDLY raises pitch and rate by 10% and SARCASTIC lowers
     * both by 5%.
     */
    private final float pitch;
    private final float speechRate;

    VoiceStyle(String promptStyle, float pitch, float speechRate) {
        this.promptStyle = promptStyle;
        this.pitch = pitch;
        this.speechRate = speechRate;
    }

    public static ObservableList getEntries() {
        return $ENTRIES;
    }

    public final float getPitch() {
        return this.pitch;
    }

    public final String getPromptStyle() {
        return this.promptStyle;
    }

    public final float getSpeechRate() {
        return this.speechRate;
    }

    static {
        // Enum constants are created before this block runs, so values() already holds all three,
        // in declaration order.
        $ENTRIES = EnumUtilsKt.entriesOf(VoiceStyle.values());
        Companion = new VoiceStyleCompanion();
    }
}
