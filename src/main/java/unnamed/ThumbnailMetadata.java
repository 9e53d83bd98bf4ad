/*
 * Wraps one presentation timestamp in microseconds as a metadata entry with value equality and a
 * readable string; applying it to a sink does nothing.
 */
package unnamed;

public final class ThumbnailMetadata implements MetadataEntry {
	public final long presentationTimeUs;

	@Override
	public final void applyMetadata(MetadataSink sink) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && ThumbnailMetadata.class == obj.getClass() && this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		long j = this.presentationTimeUs;
		// XOR of the high and low 32-bit halves folds the long into an int, then a constant is
		// added; time 1 gives 1 + 527 = 528.
		return ((int) (j ^ (j >>> 32))) + 527;
	}

	public ThumbnailMetadata(long j) {
		this.presentationTimeUs = j;
	}

	@Override
	public final String toString() {
		long j = this.presentationTimeUs;
		StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 38);
		sb.append("ThumbnailMetadata: presentationTimeUs=");
		sb.append(j);
		return sb.toString();
	}
}
