/*
 * Describes which channel layouts an audio encoding supports, either as a fixed maximum channel
 * count or as a set of channel masks whose widest mask sets the maximum. DEFAULT is built once at
 * class load and depends on the Android version. getMaxChannelCount answers from stored data when
 * masks are present, and otherwise probes the platform or reads a lookup table.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import j$.util.Objects;

import java.util.Iterator;
import java.util.Set;

public final class AudioProfile {

    public static final AudioProfile DEFAULT;

    public final int encoding;

    public final ImmutableSet channelMasks;

    public final int maxChannelCount;

    public AudioProfile(int encoding, int maxChannelCount) {
        this.encoding = encoding;
        this.maxChannelCount = maxChannelCount;
        // A null mask set marks a count-only profile, which getMaxChannelCount resolves at query
        // time.
        this.channelMasks = null;
    }

    public AudioProfile(int encoding, Set channelMasks) {
        this.encoding = encoding;
        this.channelMasks = ImmutableSet.copyOf(channelMasks);
        // The maximum count is the largest number of set bits across the masks: masks with 2 and 6
        // bits set give 6, and an empty set gives 0.
        Iterator iterator = this.channelMasks.elementIterator();
        int channelCount = 0;
        while (iterator.hasNext()) {
            channelCount = Math.max(channelCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = channelCount;
    }

    static {
        AudioProfile profile;
        // From API 33 the default holds the masks for 1 through 10 channels; earlier versions
        // store a count of 10 with no masks.
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(AudioChannelMapper.channelMaskForCount(i));
            }
            profile = new AudioProfile(2, builder.build());
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT = profile;
    }

    public final int getMaxChannelCount(int sampleRate, AudioAttributesHolder attributesHolder) {
        // Mask-based profiles return their precomputed count and ignore sampleRate and
        // attributesHolder.
        if (this.channelMasks != null) {
            return this.maxChannelCount;
        }
        int encoding = this.encoding;
        if (Build.VERSION.SDK_INT >= 29) {
            // Counts are tried from 10 down, so the first one the device can play directly is the
            // largest; counts whose mask is 0 are skipped, and 0 is returned when none match.
            for (int channelCount = 10; channelCount > 0; channelCount--) {
                int channelMask = AudioChannelMapper.channelMaskForCount(channelCount);
                if (channelMask != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding)
                        .setSampleRate(sampleRate).setChannelMask(channelMask).build(), attributesHolder.getAudioAttributes())) {
                    return channelCount;
                }
            }
            return 0;
        }
        // Below API 29 the answer comes from a static table keyed by encoding, with 0 for an
        // encoding the table lacks.
        ImmutableMap channelCounts = AudioCapabilityTable.maxChannelCountByEncoding;
        Object fallback = 0;
        Object count = channelCounts.get(Integer.valueOf(encoding));
        return (Integer) (count != null ? count : fallback);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioProfile)) {
            return false;
        }
        AudioProfile profile = (AudioProfile) other;
        return encoding == profile.encoding && maxChannelCount == profile.maxChannelCount
                && Objects.equals(channelMasks, profile.channelMasks);
    }

    @Override
    public final int hashCode() {
        ImmutableSet masks = this.channelMasks;
        int masksHash = masks == null ? 0 : masks.hashCode();
        // With encoding 2, maxChannelCount 10 and no masks, the hash is (2 * 31 + 10) * 31 + 0 =
        // 2232.
        return (encoding * 31 + maxChannelCount) * 31 + masksHash;
    }

    @Override
    public final String toString() {
        String masks = String.valueOf(this.channelMasks);
        int encoding = this.encoding;
        int length = String.valueOf(encoding).length();
        int maxChannelCount = this.maxChannelCount;
        // The builder is presized from the lengths of the three values plus the constants given to
        // CapacityMath.sum, plus one.
        int capacity = CapacityMath.sum(length, 38, String.valueOf(maxChannelCount).length(), 15, masks.length());
        StringBuilder builder = new StringBuilder(capacity + 1);
        IntAppender.appendPair(encoding, maxChannelCount, "AudioProfile[format=", ", maxChannelCount=", builder);
        return StringBuilders.appendAndBuild(builder, ", channelMasks=", masks, "]");
    }
}
