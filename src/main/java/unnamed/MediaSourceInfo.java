/*
 * Holds one media source's track info, metadata, flags, format info, extras and DRM settings in
 * one of two forms chosen by kind. Kind 0 copies fields straight from a MediaSourceBuilder and
 * stores a Companion DRM object. Kind 1 copies them through another MediaSourceBase's getters and
 * stores raw DRM bytes. The getters return the stored fields, except that getDrm converts kind 1
 * bytes on every call.
 */
package unnamed;

public final class MediaSourceInfo extends MediaSourceBase {

    public final TrackInfo trackInfo;
    public final MetadataHolder metadata;
    public final FlagsHolder primaryFlags;
    public final FlagsHolder secondaryFlags;
    public final MediaFormatInfo formatInfo;
    public final ChannelSink extras;

    public final BaseWrapper source;
    // Drm config for kind 0, its raw bytes for kind 1
    public final Object payload;
    public final int kind;

    public MediaSourceInfo(BaseWrapper mediaSourceInfo, MediaSourceBuilder trackInfoLoadClient) {
        this.kind = 0;
        this.source = mediaSourceInfo;
        this.extras = trackInfoLoadClient.extras;

        this.trackInfo = trackInfoLoadClient.trackInfo;
        this.metadata = trackInfoLoadClient.metadata;
        this.primaryFlags = trackInfoLoadClient.primaryFlags;
        this.secondaryFlags = trackInfoLoadClient.secondaryFlags;

        // A builder drm that is not a Companion, null included, is replaced by
        // EmptyDrmConfig.DEFAULT, so getDrm for kind 0 gives that default instead of null.
        this.payload = trackInfoLoadClient.drm instanceof Companion
                ? (Companion) trackInfoLoadClient.drm
                : EmptyDrmConfig.DEFAULT;
        this.formatInfo = trackInfoLoadClient.formatInfo;
    }

    public MediaSourceInfo(SourceWrapper mediaSourceInfo, byte[] drmConfig, MediaSourceBase trackInfoLoadClient) {
        this.kind = 1;
        this.source = mediaSourceInfo;
        this.payload = drmConfig;

        this.trackInfo = trackInfoLoadClient.getTrackInfo();
        this.metadata = trackInfoLoadClient.getMetadata();
        this.primaryFlags = trackInfoLoadClient.getPrimaryFlags();
        this.secondaryFlags = trackInfoLoadClient.getSecondaryFlags();

        this.formatInfo = trackInfoLoadClient.getFormatInfo();
        this.extras = trackInfoLoadClient.getExtras();
    }

    @Override
    public BaseWrapper getSource() {
        int currentKind = kind;
        BaseWrapper value = source;

        // Both branches return the same reference, and the kind 1 cast throws if source is not a
        // SourceWrapper.
        return currentKind == 0 ? value : (SourceWrapper) value;
    }

    @Override
    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    @Override
    public MetadataHolder getMetadata() {
        return metadata;
    }

    @Override
    public FlagsHolder getPrimaryFlags() {
        return primaryFlags;
    }

    @Override
    public FlagsHolder getSecondaryFlags() {
        return secondaryFlags;
    }

    @Override
    public MediaFormatInfo getFormatInfo() {
        int currentKind = kind;
        MediaFormatInfo value = formatInfo;

        // Kind 0 requires formatInfo to be a CaseInsensitiveHeaders or the cast throws, while kind
        // 1 returns it as stored.
        return currentKind == 0 ? (CaseInsensitiveHeaders) value : value;
    }

    @Override
    public ChannelSink getExtras() {
        return extras;
    }

    @Override
    public Companion getDrm() {
        int currentKind = kind;
        Object value = payload;

        // For kind 1, NetworkStream.fromBytes runs again on each call over the stored bytes.
        return currentKind == 0 ? (Companion) value : NetworkStream.fromBytes((byte[]) value);
    }
}
