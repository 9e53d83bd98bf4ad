/*
 * Parses a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, samples per
 * frame, frame size in bytes and channel count, and stores them in public fields. decodeHeader and
 * decodeHeaderCompat apply the same checks and formulas. They differ in where they read lookup
 * tables, MpegAudioTables or UploadStore, and the compat variant hands Layer II/III frame sizes to
 * FrameSizeMath.mulDivAdd. A successful call overwrites all seven fields. A header that fails one
 * of the five validity checks leaves the fields as they were.
 */
package unnamed;

/**
 * Values parsed from an MPEG audio frame header.
 */
public final class MpegFrameHeader
{
    /**
     * After a decode this holds the raw two-bit field, not a version number: 3 for MPEG-1, 2 for
     * MPEG-2, 0 for MPEG-2.5.
     */
    public int version; // MPEG-1, MPEG-2 or MPEG-2.5

    public int frameSize;

    public int sampleRate;

    public int channelCount;

    public Object layer;

    public int bitrate;

    public int samplesPerFrame;

    /**
     * Copies all seven values from an already decoded MpegHeaderValues without validating them.
     */
    public MpegFrameHeader(final MpegHeaderValues decoded) {
        this.version = decoded.version;
        this.frameSize = decoded.frameSize;
        this.sampleRate = decoded.sampleRate;
        this.channelCount = decoded.channelCount;
        this.layer = decoded.layer;
        this.bitrate = decoded.bitrate;
        this.samplesPerFrame = decoded.samplesPerFrame;
    }

    public boolean decodeHeader(final int header) {
        // The top 11 bits are the frame sync and must all be set, otherwise this is not a frame
        // start.
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        final int versionBits = header >>> 19 & 0x3;
        // Version value 1 is reserved in the MPEG header, so such headers are rejected.
        if (versionBits == 1) {
            return false;
        }
        final int layerBits = header >>> 17 & 0x3;
        // Layer bits 0 are reserved; 1, 2 and 3 mean Layer III, II and I, which is why the table
        // index below is 3 minus the bits.
        if (layerBits == 0) {
            return false;
        }
        final int bitrateIndex = header >>> 12 & 0xF;
        // Index 0 (free format) and 15 (invalid) have no table entry; indices 1 to 14 map to table
        // slots 0 to 13 through the minus one below.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        final int sampleRateIndex = header >>> 10 & 0x3;
        if (sampleRateIndex == 3) {
            return false;
        }
        this.version = versionBits;
        this.layer = MpegAudioTables.layerValues[3 - layerBits];
        final int baseRate = MpegAudioTables.sampleRates[sampleRateIndex];
        this.sampleRate = baseRate;
        // The table holds MPEG-1 rates, which MPEG-2 halves and MPEG-2.5 quarters, e.g. a table
        // rate of 44100 becomes 22050 or 11025.
        if (versionBits == 2) {
            this.sampleRate = baseRate / 2;
        }
        else if (versionBits == 0) {
            this.sampleRate = baseRate / 4;
        }
        final int padding = header >>> 9 & 0x1;
        if (layerBits == 1) {
            int samples;
            // Layer III frames on MPEG-2 and 2.5 carry half the samples of MPEG-1.
            if (versionBits == 3) {
                samples = 1152;
            }
            else {
                samples = 576;
            }
            this.samplesPerFrame = samples;
        }
        else if (layerBits == 2) {
            this.samplesPerFrame = 1152;
        }
        else {
            if (layerBits != 3) {
                Failures.unreachable();
                return false;
            }
            this.samplesPerFrame = 384;
        }
        if (layerBits == 3) {
            if (versionBits == 3) {
                this.bitrate = MpegAudioTables.bitratesV1L1[bitrateIndex - 1];
            }
            else {
                this.bitrate = MpegAudioTables.bitratesV2L1[bitrateIndex - 1];
            }
            this.frameSize = (this.bitrate * 12 / this.sampleRate + padding) * 4;
        }
        else {
            if (versionBits == 3) {
                if (layerBits == 2) {
                    this.bitrate = MpegAudioTables.bitratesV1L2[bitrateIndex - 1];
                }
                else {
                    this.bitrate = MpegAudioTables.bitratesV1L3[bitrateIndex - 1];
                }
                // 144 is 1152 samples divided by 8 bits; e.g. bitrate 128000 at 44100 gives
                // 18432000 / 44100 = 417 after integer truncation, plus padding.
                this.frameSize = this.bitrate * 144 / this.sampleRate + padding;
            }
            else {
                // Layer III here has 576 samples, so 576 / 8 = 72, while Layer II keeps 1152 / 8 =
                // 144; one bitrate table serves both layers.
                final int coefficient = (layerBits == 1) ? 72 : 144;
                this.bitrate = MpegAudioTables.bitratesV2[bitrateIndex - 1];
                this.frameSize = coefficient * this.bitrate / this.sampleRate + padding;
            }
        }
        // Channel-mode value 3 is single channel; stereo, joint stereo and dual channel all count
        // as two.
        this.channelCount = ((header >> 6 & 0x3) == 3) ? 1 : 2;
        return true;
    }

    public boolean decodeHeaderCompat(final int header) {
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        final int versionBits = header >>> 19 & 0x3;
        if (versionBits == 1) {
            return false;
        }
        final int layerBits = header >>> 17 & 0x3;
        if (layerBits == 0) {
            return false;
        }
        int bitrateIndex = header >>> 12 & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        final int sampleRateIndex = header >>> 10 & 0x3;
        if (sampleRateIndex == 3) {
            return false;
        }
        // Turns the 1-based bitrate index into the 0-based table slot used by each lookup below.
        bitrateIndex--;
        this.version = versionBits;
        this.layer = UploadStore.layerValues[3 - layerBits];
        int rate = UploadStore.sampleRates[sampleRateIndex];
        this.sampleRate = rate;
        if (versionBits == 2) {
            rate /= 2;
            this.sampleRate = rate;
        }
        else if (versionBits == 0) {
            rate /= 4;
            this.sampleRate = rate;
        }
        final int padding = header >>> 9 & 0x1;
        if (layerBits == 1) {
            int samples;
            if (versionBits == 3) {
                samples = 1152;
            }
            else {
                samples = 576;
            }
            this.samplesPerFrame = samples;
        }
        else if (layerBits == 2) {
            this.samplesPerFrame = 1152;
        }
        else {
            this.samplesPerFrame = 384;
        }
        if (layerBits == 3) {
            if (versionBits == 3) {
                this.bitrate = UploadStore.bitratesV1L1[bitrateIndex];
            }
            else {
                this.bitrate = UploadStore.bitratesV2L1[bitrateIndex];
            }
            this.frameSize = (this.bitrate * 12 / rate + padding) * 4;
        }
        else {
            if (versionBits == 3) {
                if (layerBits == 2) {
                    this.bitrate = UploadStore.bitratesV1L2[bitrateIndex];
                }
                else {
                    this.bitrate = UploadStore.bitratesV1L3[bitrateIndex];
                }
                this.frameSize = FrameSizeMath.mulDivAdd(this.bitrate, 144, rate, padding);
            }
            else {
                int coefficient;
                if (layerBits == 1) {
                    coefficient = 72;
                }
                else {
                    coefficient = 144;
                }
                this.bitrate = UploadStore.bitratesV2[bitrateIndex];
                this.frameSize = FrameSizeMath.mulDivAdd(coefficient, this.bitrate, rate, padding);
            }
        }
        this.channelCount = ((header >> 6 & 0x3) == 3) ? 1 : 2;
        return true;
    }

    /**
     * Leaves all fields zero or null until a decode call fills them.
     */
    public MpegFrameHeader() {
    }
}
