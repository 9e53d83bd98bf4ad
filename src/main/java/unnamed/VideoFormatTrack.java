/*
 * Scores one video format in a track group against selection parameters so that candidates can be
 * ranked. The constructor derives these from the format, the support bits and the parameters:
 * size-limit checks, preferred-entry and label match scores, an effective MIME type, a codec rank
 * and a support level. compareTracks orders two candidates by these fields in a fixed priority.
 * canReuseTrack tests whether another candidate agrees in MIME type, hardware and tunneling flags.
 */
package unnamed;

import j$.util.Objects;

public final class VideoFormatTrack extends TrackBase {
    public final TrackParams trackParams;
    public final int bitrate;
    public final boolean isAutoAdaptive;
    public final boolean isDefaultRole;
    public final boolean isDolbyVision;
    public final boolean isFormatSupported;
    public final boolean isHardwareAccelerated;
    public final boolean isHighFrameRate;
    public final boolean isSoftwareDecoder;
    public final boolean isTunneled;
    public final int pixelCount;
    public final int roleFlags;
    public final int supportLevel;
    public final boolean withinMaxSize;
    public final boolean withinMinSize;
    public final int matchingKeyIndex;
    public final int matchingKeyScore;
    public final String mimeType;
    public final int codecRank;
    public final int languageIndex;
    public final int labelScore;
    public final int selectionFlags;

    public VideoFormatTrack(int i, MediaTrackGroup trackGroup, int i2, TrackParams trackParams, int i3, String str, int i4, boolean z) {
        super(i, trackGroup, i2);
        String str2;
        boolean z2 = trackParams.wideAspect;
        ValueList allowedMimes = trackParams.allowedMimeTypes;
        ValueList preferredLanguages = trackParams.preferredLanguages;
        int i5 = Integer.MAX_VALUE;
        // Capability mask for the top support level: 24 when wide aspect is set, otherwise 16. It
        // is ANDed with the support bits below.
        int i6 = z2 ? 24 : 16;
        this.isAutoAdaptive = false;
        this.trackParams = trackParams;
        // A limit counts as met when the format leaves that dimension unknown (-1), and every
        // check is false when z is false. For example, a 1920x1080 format passes only if maxWidth
        // >= 1920 and maxHeight >= 1080.
        this.withinMaxSize = z && (this.format.width == -1 || this.format.width <= trackParams.maxWidth) && (this.format.height == -1 || this.format.height <= trackParams.maxHeight) && (this.format.frameRate == -1.0f || this.format.frameRate <= trackParams.maxFrameRate) && (this.format.bitrate == -1 || this.format.bitrate <= trackParams.maxBitrate);
        this.withinMinSize = z && (this.format.width == -1 || this.format.width >= 0) && (this.format.height == -1 || this.format.height >= 0) && (this.format.frameRate == -1.0f || this.format.frameRate >= 0.0f) && (this.format.bitrate == -1 || this.format.bitrate >= 0);
        this.isFormatSupported = FormatSupport.matches(i3, false);
        this.isHighFrameRate = this.format.frameRate != -1.0f && this.format.frameRate >= 10.0f;
        this.bitrate = this.format.bitrate;
        this.pixelCount = (this.format.width == -1 || this.format.height == -1) ? -1 : this.format.width * this.format.height;
        int i7 = 0;
        int f;
        // Finds the first preferred entry with a positive match score. With no match or an empty
        // list, the index becomes Integer.MAX_VALUE and the score 0.
        while (true) {
            if (i7 >= preferredLanguages.size()) {
                f = 0;
                i7 = Integer.MAX_VALUE;
                break;
            }
            f = TrackUtils.matchScore(this.format, (String) preferredLanguages.get(i7), false);
            if (f > 0) {
                break;
            } else {
                i7++;
            }
        }
        this.matchingKeyIndex = i7;
        this.matchingKeyScore = f;
        this.roleFlags = (this.format.flags != 0 && this.format.flags == 0) ? Integer.MAX_VALUE : Integer.bitCount(0);
        this.isDefaultRole = this.format.flags == 0 || (this.format.flags & 1) != 0;
        this.labelScore = TrackUtils.matchScore(this.format, str, TrackUtils.normalize(str) == null);
        String str3 = this.format.sampleMimeType;
        // When the masked decoder bits equal 256, an alternative MIME type from PresentationUtils
        // replaces the sample MIME type, if one exists.
        if ((i3 & 384) == 256 && (str2 = PresentationUtils.alternativeMimeType(this.format)) != null) {
            str3 = str2;
        }
        // Records the position of the effective MIME type in the allowed list; it stays
        // Integer.MAX_VALUE when the type is absent or null.
        for (int i8 = 0; i8 < allowedMimes.size(); i8++) {
            if (str3 != null && str3.equals(allowedMimes.get(i8))) {
                i5 = i8;
                break;
            }
        }
        this.languageIndex = i5;
        this.selectionFlags = TrackUtils.roleScore(this.format, trackParams.preferredRoles);
        // Masking with 384 leaves 0, 128, 256 or 384. Both 128 and 256 set the hardware flag, but
        // only 128 sets the software-decoder flag.
        this.isHardwareAccelerated = (i3 & 384) == 128 || (i3 & 384) == 256;
        this.isSoftwareDecoder = (i3 & 384) == 128;
        this.isTunneled = (i3 & 64) == 64;
        this.mimeType = str3;
        String str4 = this.mimeType;
        // Codec rank by MIME type: dolby-vision 5, av01 4, hevc 3, vp9 2, avc 1, and anything else
        // or null 0.
        this.codecRank = str4 != null ? (!str4.equals("video/dolby-vision") ? !this.mimeType.equals("video/av01") ? !this.mimeType.equals("video/hevc") ? !this.mimeType.equals("video/avc") ? !this.mimeType.equals("video/x-vnd.on2.vp9") ? 0 : 2 : 1 : 3 : 4 : 5) : 0;
        this.isDolbyVision = this.isSoftwareDecoder && this.format.colorInfo != null && (this.format.colorInfo.colorTransfer == 7 || this.format.colorInfo.colorTransfer == 6);
        // Level 0 applies if flag bit 16384 is set, the support check fails, or the size limits
        // fail without allowAnyRole. Level 2 needs full support, both size checks, a known bitrate
        // and a bit from the capability mask. Any other track gets level 1.
        this.supportLevel = (this.format.flags & 16384) == 0 && FormatSupport.matches(i3, trackParams.allowUnsupportedFormats) && (this.withinMaxSize || trackParams.allowAnyRole)
                ? (FormatSupport.matches(i3, false) && this.withinMinSize && this.withinMaxSize && this.format.bitrate != -1 && (i6 & i3) != 0 ? 2 : 1) : 0;
    }

    /**
     * Stops at the first differing field, in this order: support, preferred-entry index (reverse
     * order, so lower wins), match score, role flags, selection flags, default role, label score,
     * frame rate, size checks, MIME list index, hardware, and tunneling.
     */
    public static int compareTracks(VideoFormatTrack videoFormatTrack, VideoFormatTrack videoFormatTrack2) {
        return ComparisonBuilder.START.compareBool(videoFormatTrack.isFormatSupported, videoFormatTrack2.isFormatSupported).compareWith(videoFormatTrack.matchingKeyIndex, videoFormatTrack2.matchingKeyIndex, NaturalOrdering.REVERSE).compareInt(videoFormatTrack.matchingKeyScore, videoFormatTrack2.matchingKeyScore).compareInt(videoFormatTrack.roleFlags, videoFormatTrack2.roleFlags).compareWith(videoFormatTrack.selectionFlags, videoFormatTrack2.selectionFlags, ValueOrdering.NATURAL).compareBool(videoFormatTrack.isDefaultRole, videoFormatTrack2.isDefaultRole).compareInt(videoFormatTrack.labelScore, videoFormatTrack2.labelScore).compareBool(videoFormatTrack.isHighFrameRate, videoFormatTrack2.isHighFrameRate).compareBool(videoFormatTrack.withinMaxSize, videoFormatTrack2.withinMaxSize).compareBool(videoFormatTrack.withinMinSize, videoFormatTrack2.withinMinSize).compareWith(videoFormatTrack.languageIndex, videoFormatTrack2.languageIndex, NaturalOrdering.REVERSE).compareBool(videoFormatTrack.isHardwareAccelerated, videoFormatTrack2.isHardwareAccelerated).compareBool(videoFormatTrack.isTunneled, videoFormatTrack2.isTunneled).result();
    }

    @Override
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override
    public final boolean canReuseTrack(TrackBase trackBase) {
        VideoFormatTrack videoFormatTrack = (VideoFormatTrack) trackBase;
        // An auto-adaptive track skips the MIME check. Otherwise, Objects.equals must match the
        // types, treating two nulls as equal, before the flags are compared.
        if (this.isAutoAdaptive || Objects.equals(this.mimeType, videoFormatTrack.mimeType)) {
            this.trackParams.getClass();
            return this.isHardwareAccelerated == videoFormatTrack.isHardwareAccelerated && this.isTunneled == videoFormatTrack.isTunneled;
        }
        return false;
    }
}
