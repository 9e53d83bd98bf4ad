/*
 * Four download states, each carrying a fixed integer code from 0 to 3; getValue and toString both
 * expose that code.
 */
package unnamed;

public enum DownloadState implements ValueSource {
	UNSPECIFIED(0),
	DOWNLOADED(1),
	PENDING(2),
	PENDING_CUSTOM_VALIDATION(3);

	public final int code;

	DownloadState(int code) {
		this.code = code;
	}

	@Override
	public final int getValue() {
		return code;
	}

	@Override
	public final String toString() {
		return Integer.toString(code);
	}
}
