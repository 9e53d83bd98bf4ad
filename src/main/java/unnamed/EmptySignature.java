/*
 * Shared singleton SignatureKey that contributes no bytes to any digest.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements SignatureKey {

	public static final EmptySignature EMPTY;
	static {
		EmptySignature instance = new EmptySignature();
		EMPTY = instance;
	}

	/**
	 * Leaves the digest unchanged.
	 */
	public final void updateDigest(MessageDigest digest) {
	}

	public final String toString() {
		return "EmptySignature";
	}

}
