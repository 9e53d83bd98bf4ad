/*
 * Immutable value holding three long clock readings, with equality, hash and text built from all
 * three fields.
 */
package unnamed;

public final class StartupTime {
	public final long epochMillis;
	public final long elapsedRealtime;
	public final long uptimeMillis;
	
	public StartupTime(final long epochMillis, final long elapsedRealtime, final long uptimeMillis) {
		this.epochMillis = epochMillis;
		this.elapsedRealtime = elapsedRealtime;
		this.uptimeMillis = uptimeMillis;
	}

	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof StartupTime) {
			final StartupTime other = (StartupTime)o;
			if (this.epochMillis == other.epochMillis && this.elapsedRealtime == other.elapsedRealtime && this.uptimeMillis == other.uptimeMillis) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		final long epochMillis = this.epochMillis;
		final long elapsedRealtime = this.elapsedRealtime;
		final long uptimeMillis = this.uptimeMillis;
		// Folds each long to an int by XORing its two halves and mixes the results with the
		// multiplier 1000003, so equal objects hash alike. The middle field is XORed in as a long
		// before the cast.
		return (int)((long)(((int)(epochMillis ^ epochMillis >>> 32) ^ 1000003) * 1000003) ^ elapsedRealtime ^ elapsedRealtime >>> 32) * 1000003 ^ (int)(uptimeMillis ^ uptimeMillis >>> 32);
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("StartupTime{epochMillis=");
		sb.append(this.epochMillis);
		sb.append(", elapsedRealtime=");
		sb.append(this.elapsedRealtime);
		sb.append(", uptimeMillis=");
		sb.append(this.uptimeMillis);
		sb.append("}");
		return sb.toString();
	}
}
