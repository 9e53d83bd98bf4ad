package unnamed;

/**
 * Looks up a voice persona of VoiceSettings by its stored index; an unknown index is the engine's
 * own voice.
 */
public final class VoiceSettingsCompanion {
    private static final VoiceSettings[] PERSONAS = {
            new VoiceSettings(1.0f, 1.0f),
            new VoiceSettings(0.95f, 0.85f),
            new VoiceSettings(1.15f, 1.1f),
            new VoiceSettings(0.8f, 0.95f),
    };

    public static VoiceSettings fromIndex(int index) {
        return index >= 0 && index < PERSONAS.length ? PERSONAS[index] : PERSONAS[0];
    }
}
