/*
 * Scores one audio track of a track group so a track selector can choose among audio tracks. The
 * constructor derives every field once, from the track's format, the selection parameters, the
 * support bits in formatSupport and the device's locale list. compareCandidates, reached through
 * compareTo, then ranks two candidates on those fields. getSelectionEligibility exposes a
 * three-level tier, and isDuplicate tells whether two candidates share sample rate, MIME type,
 * channel count and support flags. All fields are final, so a candidate is a fixed snapshot of the
 * state at construction.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import j$.util.Objects;

public final class AudioTrackCandidate extends BaseTrackCandidate implements Comparable {
    public final boolean isWithinConstraints;
    public final String normalizedLabel;
    public final boolean isDefaultRole;
    /**
     * 0 means not selectable. 1 means selectable. 2 means selectable and also meeting the strict
     * support, bitrate, mixed-MIME and adaptive-bit checks at the end of the constructor.
     */
    public final int selectionEligibility;
    /**
     * Index of the first preferred language that scores above zero, or Integer.MAX_VALUE when none
     * does. compareCandidates ranks a lower index higher.
     */
    public final int languageMatchIndex;
    public final int languageMatchScore;
    public final int selectionFlagScore;
    public final int localeMatchScore;
    /**
     * Same scheme as languageMatchIndex, but over the device's locale list in its priority order.
     */
    public final int localeMatchIndex;
    public final int keywordMatchScore;
    public final boolean isMain;
    public final boolean isFormatSupported;
    public final boolean hasPlaceholderMime;
    /**
     * Position of the sample MIME type in parameters.preferredMimeTypes, or Integer.MAX_VALUE when
     * it is absent or the MIME type is null.
     */
    public final int preferredMimeIndex;
    public final int sampleRate;
    public final int channelCount;
    public final boolean isPrimaryFlagged;
    public final boolean isPrimaryRole;
    public final int bitrate;
    public final TrackSelectionParams parameters;

    public AudioTrackCandidate(int groupIndex, TrackGroupInfo group, int trackIndex, TrackSelectionParams parameters, int formatSupport, boolean allowMixedMime, FormatPredicate audioPredicate) {
        super(groupIndex, group, trackIndex);
        int preferredMimeMatch = Integer.MAX_VALUE;
        this.parameters = parameters;
        // Support bits of formatSupport that allow the highest eligibility
        int adaptiveSupportMask = parameters.allowAllAdaptiveSupport ? 24 : 16;
        this.normalizedLabel = AudioSettings.normalizeLanguage(this.format.language);
        this.isFormatSupported = Registry.isSupported(formatSupport, false);
        int j = 0;
        int languageScore;
        // Stops at the first preferred language with a positive score. Example: preferred [de, en]
        // and a track scoring 0 for de and positive for en gives index 1 with en's score. With no
        // match the index becomes Integer.MAX_VALUE and the score 0.
        while (true) {
            if (j >= parameters.preferredLanguages.size()) {
                languageScore = 0;
                j = Integer.MAX_VALUE;
                break;
            }
            languageScore = AudioSettings.scoreLanguage(this.format, (String) parameters.preferredLanguages.get(j), false);
            if (languageScore > 0) {
                break;
            }
            j++;
        }
        this.languageMatchIndex = j;
        this.languageMatchScore = languageScore;
        this.selectionFlagScore = this.format.selectionFlags != 0 && this.format.selectionFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        this.keywordMatchScore = AudioSettings.scoreRoles(this.format, parameters.preferredRoles);
        // True when the format has no selection flags at all, or has bit 0 of them set.
        this.isDefaultRole = this.format.selectionFlags == 0 || (this.format.selectionFlags & 1) != 0;
        this.isMain = 1 == (this.format.roleFlags & 1);
        String mimeType = this.format.sampleMimeType;
        boolean mimeMatches = false;
        // True only when the sample MIME type equals one of the fixed strings tested here. The
        // hashCode comparison only picks which string to compare, and a null MIME type leaves the
        // flag false.
        if (mimeType != null) {
            int hashCode = mimeType.hashCode();
            mimeMatches = hashCode != -2123537834
                    ? hashCode != 187078297 ? hashCode == 1504698186 && mimeType.equals("") : mimeType.equals("audio/ac4")
                    : mimeType.equals("");
        }
        this.hasPlaceholderMime = mimeMatches;
        this.sampleRate = this.format.sampleRate;
        this.channelCount = this.format.channelCount;
        this.bitrate = this.format.bitrate;
        // A bitrate or sample rate of -1 counts as unknown and passes its limit. Both limits and
        // the audio predicate must hold.
        this.isWithinConstraints = (this.bitrate == -1 || this.bitrate <= parameters.maxBitrate)
                && (this.sampleRate == -1 || this.sampleRate <= parameters.maxSampleRate)
                && audioPredicate.accept(this.format);
        Configuration cfg = Resources.getSystem().getConfiguration();
        // On API 24 and above, every locale is read from the LocaleList's comma-joined language
        // tags; the limit of -1 keeps trailing empty entries. Older devices supply only the
        // primary locale.
        String[] deviceLocales = Build.VERSION.SDK_INT >= 24
                ? cfg.getLocales().toLanguageTags().split(",", -1)
                : new String[]{cfg.locale.toLanguageTag()};
        for (int k = 0; k < deviceLocales.length; ++k) {
            deviceLocales[k] = AudioChannelMapper.normalizeLanguageTag(deviceLocales[k]);
        }
        int localeIdx = Integer.MAX_VALUE;
        int localeScore = 0;
        for (int m = 0; m < deviceLocales.length; ++m) {
            int score = AudioSettings.scoreLanguage(this.format, deviceLocales[m], false);
            if (score > 0) {
                localeIdx = m;
                localeScore = score;
                break;
            }
        }
        this.localeMatchIndex = localeIdx;
        this.localeMatchScore = localeScore;
        for (int n = 0; n < parameters.preferredMimeTypes.size(); ++n) {
            if (this.format.sampleMimeType != null && this.format.sampleMimeType.equals(parameters.preferredMimeTypes.get(n))) {
                preferredMimeMatch = n;
                break;
            }
        }
        this.preferredMimeIndex = preferredMimeMatch;
        // True when bit 7 (0x80) of formatSupport is set and bit 8 (0x100) is clear. Example: 0x80
        // gives true, 0x180 gives false.
        this.isPrimaryFlagged = (formatSupport & 0x180) == 128;
        this.isPrimaryRole = (formatSupport & 64) == 64;
        int eligibility = 0;
        // Eligibility is 0 if formatSupport fails the capability check (which
        // exceedCapabilitiesIfNecessary may relax), or if the track breaks a constraint that may
        // not be exceeded. Otherwise it is 2 when the track passes the strict support check, is
        // within constraints, has a known bitrate, is allowed by the mixed-MIME setting and
        // carries a bit from the adaptive mask. Everything else gets 1. Example: with
        // allowAllAdaptiveSupport off the mask is 16, so support bit 8 alone yields 1.
        if (Registry.isSupported(formatSupport, this.parameters.exceedCapabilitiesIfNecessary)) {
            if (!this.isWithinConstraints && !this.parameters.exceedConstraintsIfNecessary) {
                eligibility = 0;
            } else {
                // getClass throws NullPointerException when offloadPreferences is null; the
                // returned class is not used.
                this.parameters.offloadPreferences.getClass();
                if (Registry.isSupported(formatSupport, false) && this.isWithinConstraints && this.format.bitrate != -1 && (this.parameters.allowMixedMimeAdaptiveness || !allowMixedMime) && (formatSupport & adaptiveSupportMask) != 0) {
                    eligibility = 2;
                } else {
                    eligibility = 1;
                }
            }
        }
        this.selectionEligibility = eligibility;
    }

    @Override
    public final boolean isDuplicate(BaseTrackCandidate candidate) {
        AudioTrackCandidate audioTrackCandidate;
        audioTrackCandidate = (AudioTrackCandidate) candidate;
        this.parameters.getClass();
        return this.format.sampleRate != -1 && this.format.sampleRate == audioTrackCandidate.format.sampleRate && this.format.sampleMimeType != null && TextUtils.equals(this.format.sampleMimeType, audioTrackCandidate.format.sampleMimeType) && this.format.channelCount != -1 && this.format.channelCount == audioTrackCandidate.format.channelCount && this.isPrimaryFlagged == audioTrackCandidate.isPrimaryFlagged && this.isPrimaryRole == audioTrackCandidate.isPrimaryRole;
    }

    /**
     * A positive result ranks this candidate above the other. compareFalseFirst ranks true above
     * false, and the index fields use a reversed natural order so an earlier preference ranks
     * higher. Criteria are chained from support, language, selection flags, roles and locale,
     * through constraints, MIME preference and support flags, to sample rate and channel count.
     */
    public final int compareCandidates(AudioTrackCandidate audioTrackCandidate) {
        // Sample rate, channel count and bitrate use FORMAT_ORDER only when this candidate is
        // supported and within constraints; otherwise they use ReverseOrdering2.
        ValueOrdering ordering = this.isWithinConstraints && this.isFormatSupported ? AudioSettings.FORMAT_ORDER : new ReverseOrdering2();
        CompareChain chain = CompareChain.START.compareFalseFirst(this.isFormatSupported, audioTrackCandidate.isFormatSupported).compare(this.languageMatchIndex, audioTrackCandidate.languageMatchIndex, NaturalOrdering2.REVERSE).compareInts(this.languageMatchScore, audioTrackCandidate.languageMatchScore).compareInts(this.selectionFlagScore, audioTrackCandidate.selectionFlagScore).compare(this.keywordMatchScore, audioTrackCandidate.keywordMatchScore, NaturalOrdering2.REVERSE).compareFalseFirst(this.isMain, audioTrackCandidate.isMain).compareFalseFirst(this.isDefaultRole, audioTrackCandidate.isDefaultRole).compare(this.localeMatchIndex, audioTrackCandidate.localeMatchIndex, NaturalOrdering2.REVERSE).compareInts(this.localeMatchScore, audioTrackCandidate.localeMatchScore).compareFalseFirst(this.isWithinConstraints, audioTrackCandidate.isWithinConstraints).compare(this.preferredMimeIndex, audioTrackCandidate.preferredMimeIndex, NaturalOrdering2.REVERSE);
        this.parameters.getClass();
        chain = chain.compareFalseFirst(this.isPrimaryFlagged, audioTrackCandidate.isPrimaryFlagged).compareFalseFirst(this.isPrimaryRole, audioTrackCandidate.isPrimaryRole).compareFalseFirst(this.hasPlaceholderMime, audioTrackCandidate.hasPlaceholderMime).compare(this.sampleRate, audioTrackCandidate.sampleRate, ordering).compare(this.channelCount, audioTrackCandidate.channelCount, ordering);
        // Bitrate is compared only between candidates with the same normalized language, so tracks
        // in different languages are never ordered by bitrate.
        return (Objects.equals(this.normalizedLabel, audioTrackCandidate.normalizedLabel) ? chain.compare(Integer.valueOf(this.bitrate), Integer.valueOf(audioTrackCandidate.bitrate), ordering) : chain).result();
    }

    @Override
    public final int getSelectionEligibility() {
        return this.selectionEligibility;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareCandidates((AudioTrackCandidate)obj);
    }
}
