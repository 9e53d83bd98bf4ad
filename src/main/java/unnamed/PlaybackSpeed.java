package unnamed;

import java.util.Locale;

/**
 * Parameters that apply to playback, including speed setting.
 */
public final class PlaybackSpeed
{
	public static final PlaybackSpeed UNIT = new PlaybackSpeed(1.0f, 1.0f);

	/** The factor by which playback will be sped up. */
	public final float speed;

	/** The factor by which the audio pitch will be scaled. */
	public final float pitch;

	public final int speedThousandths;

	static {
		String summary = PlatformUtil.summary;
		Integer.toString(0, 36);
		Integer.toString(1, 36);
	}

	/**
	 * Creates new instance with speed and pitch values.
	 *
	 * @param speed The factor by which playback will be sped up. Must be greater than zero.
	 * @param pitch The factor by which the audio pitch will be scaled. Must be greater than zero.
	 */
	public PlaybackSpeed(float speed, float pitch) {
		StreamCloser.checkArgument(speed > 0);
		StreamCloser.checkArgument(pitch > 0);
		this.speed = speed;
		this.pitch = pitch;
		speedThousandths = Math.round(speed * 1000);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		PlaybackSpeed other = (PlaybackSpeed) obj;
		return speed == other.speed && pitch == other.pitch;
	}

	@Override
	public final int hashCode() {
		int result = 17;
		result = 31 * result + Float.floatToRawIntBits(speed);
		result = 31 * result + Float.floatToRawIntBits(pitch);
		return result;
	}

	@Override
	public final String toString() {
		String summary = PlatformUtil.summary;
		return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
	}

}
