/*
 * Predicate that decides whether an audio format may be selected. When channel count is not
 * constrained, or the device is flagged as a television, every format passes. Formats with 2 or
 * fewer channels, or an unknown count, also pass. Multichannel formats pass only for the four
 * listed MIME types, or when the platform spatializer can render them.
 */
package unnamed;

public final class AudioCapabilityFilter implements ElementPredicate {
    public final AudioTrackSelector selectionState;
    public final SelectionParameters playerContext;

    public AudioCapabilityFilter(AudioTrackSelector selectionState, SelectionParameters playerContext) {
        this.selectionState = selectionState;
        this.playerContext = playerContext;
    }

    @Override
    public final boolean apply(Object candidate) {
        AudioFormat audioFormat = (AudioFormat) candidate;
        SelectionParameters playbackParams = this.playerContext;
        if (!playbackParams.constrainChannelCount) {
            return true;
        } else {
            AudioTrackSelector preferences = this.selectionState;
            Boolean forceHighQuality = preferences.isTelevision;
            // A null isTelevision counts as false, so the channel checks continue.
            if (forceHighQuality != null && forceHighQuality) {
                return true;
            } else if (audioFormat.channelCount != -1 && audioFormat.channelCount > 2) {
                String mime = audioFormat.sampleMimeType;
                int trackDecision = 0; // 默认为不支持

                if (mime != null) {
                    switch (mime) {
                        case "audio/eac3":
                        case "audio/eac3-joc":
                        case "audio/ac4":
                        case "audio/ac3":
                            // Below API 32 these types are accepted outright. From API 32 they are
                            // accepted only if there is no spatializer or it does not support
                            // spatialization, so a null spatializer gives 1.
                            if (android.os.Build.VERSION.SDK_INT < 32) {
                                trackDecision = 1;
                            } else {
                                SpatializerSupport capabilities = preferences.spatializer;
                                trackDecision = (capabilities != null && capabilities.spatializationSupported) ? 0 : 1;
                            }
                            break;
                    }
                }

                // API 32+ 的高级检查
                if (android.os.Build.VERSION.SDK_INT >= 32) {
                    // When spatialization is supported, available and enabled, canBeSpatialized
                    // overrides the switch result for every MIME type, so a 6-channel AAC track
                    // can still pass. Otherwise the switch result stands.
                    SpatializerSupport capabilities = preferences.spatializer;
                    if (capabilities != null && capabilities.spatializationSupported) {
                        if (capabilities.isAvailable()) {
                            if (preferences.spatializer.isEnabled()) {
                                if (preferences.spatializer.canBeSpatialized(preferences.audioAttributes, audioFormat)) {
                                    trackDecision = 1;
                                } else {
                                    trackDecision = 0;
                                }
                            }
                        }
                    }
                }

                // Nonzero means accept, so any type outside the switch stays rejected unless the
                // spatializer check above set 1.
                return trackDecision != 0;
            } else {
                return true;
            }
        }
    }
}
