/*
 * Takes seven values from an MPEG frame header and keeps them as an immutable key with value
 * equality, so two headers with the same parameters compare equal and hash equal.
 */
package unnamed;

import j$.util.Objects;

public final class KeyParameters {
	public final int sizeValue;
	public final int versionValue;
	public final int sampleRate;
	public final int channelCount;
	public final AudioAttributesHolder outputPrefix;
	public final int bitrate;
	public final int samplesPerFrame;

	public KeyParameters(MpegFrameHeader mpegFrameHeader) {
		// sizeValue takes the header's version and versionValue takes its frameSize, so readers
		// must use these fields in that sense.
		this.sizeValue = mpegFrameHeader.version;
		this.versionValue = mpegFrameHeader.frameSize;
		this.sampleRate = mpegFrameHeader.sampleRate;
		this.channelCount = mpegFrameHeader.channelCount;
		this.outputPrefix = (AudioAttributesHolder) mpegFrameHeader.layer;
		this.bitrate = mpegFrameHeader.bitrate;
		this.samplesPerFrame = mpegFrameHeader.samplesPerFrame;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null && KeyParameters.class == o.getClass() && this.sizeValue == ((KeyParameters) o).sizeValue && this.versionValue == ((KeyParameters) o).versionValue && this.sampleRate == ((KeyParameters) o).sampleRate && this.channelCount == ((KeyParameters) o).channelCount && this.bitrate == ((KeyParameters) o).bitrate && this.samplesPerFrame == ((KeyParameters) o).samplesPerFrame && this.outputPrefix.equals(((KeyParameters) o).outputPrefix)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The four false entries are the same in every instance, so they shift the hash but never
		// separate two objects that equals treats as equal.
		return Objects.hash(new Object[]{Integer.valueOf(this.sizeValue), Integer.valueOf(this.versionValue), Integer.valueOf(this.sampleRate), false, false, Integer.valueOf(this.channelCount), this.outputPrefix, Integer.valueOf(this.bitrate), Integer.valueOf(this.samplesPerFrame), false, false});
	}
}
