package unnamed;

/**
 * The tour guide's voice personas (pref_user_tour_guide_persona): the pitch and speech rate each
 * one speaks with. 0 is the engine's own voice; 1 calm, 2 lively, 3 deep.
 */
public final class VoiceSettings {
    public static final VoiceSettingsCompanion Companion = new VoiceSettingsCompanion();

    private final float pitch;
    private final float speechRate;

    public VoiceSettings(float pitch, float speechRate) {
        this.pitch = pitch;
        this.speechRate = speechRate;
    }

    public final float getPitch() {
        return this.pitch;
    }

    public final float getSpeechRate() {
        return this.speechRate;
    }
}
