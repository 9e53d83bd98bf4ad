/*
 * Encrypts and decrypts byte arrays over a set of keyed primitives held by the handle. Encryption
 * uses the primary entry and prefixes its output with that entry's identifier. Decryption first
 * tries the entries matching the first five ciphertext bytes on the remaining bytes, then tries
 * entries with an empty prefix on the whole input, and fails when none succeeds. Both monitor
 * fields always hold the shared AdUtils cache adapter.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements ByteCipher {
	public final RegexMatch keysetHandle;
	public final CompositeAdapter monitor;
	public final CompositeAdapter decryptMonitor;

	public KeysetAead(RegexMatch keysetHandle) {
		this.keysetHandle = keysetHandle;
		// An empty entry list skips the global client lookup and keyset validation; otherwise
		// validateKeyset runs before the monitors are assigned.
		boolean isEmpty = ((KeysetMetadata) keysetHandle.metadata).entries.isEmpty();
		CompositeAdapter cacheAdapter = AdUtils.cache;
		if (!isEmpty) {
			MonitorClient accessor = (MonitorClient) MonitorRegistry.globalInstance.reference.get();
			if (accessor == null) {
				accessor = MonitorRegistry.DEFAULT_CLIENT;
			}
			AdUtils.validateKeyset(keysetHandle);
			accessor.getClass();
			this.monitor = cacheAdapter;
			this.decryptMonitor = cacheAdapter;
		} else {
			this.monitor = cacheAdapter;
			this.decryptMonitor = cacheAdapter;
		}
	}

	@Override
	public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
		CompositeAdapter monitor = this.monitor;
		KeyEntry primitiveSet = (KeyEntry) this.keysetHandle.primary;
		try {
			byte[] identifier = primitiveSet.identifier;
			// Output is the identifier followed by the inner ciphertext: a 5-byte identifier and a
			// 20-byte inner result give 25 bytes, which decrypt splits again at index 5.
			byte[] ciphertext = IdentityFactory.concat(
				identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
				((ByteCipher) primitiveSet.primitive).encrypt(plaintext, associatedData));
			int snapshotStatus = primitiveSet.status;
			int plaintextLength = plaintext.length;
			monitor.getClass();
			return ciphertext;
		} catch (GeneralSecurityException error) {
			monitor.getClass();
			throw error;
		}
	}

	@Override
	public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
		int ciphertextLength = ciphertext.length;
		RegexMatch handle = this.keysetHandle;
		CompositeAdapter decryptMonitor = this.decryptMonitor;
		// the first five bytes select the candidate keys
		if (ciphertextLength > 5) {
			// More than five bytes are required, so a 5-byte input goes straight to the
			// empty-prefix pass; a 30-byte input gives a 5-byte prefix and a 25-byte payload.
			byte[] prefix = Arrays.copyOf(ciphertext, 5);
			byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
			for (KeyEntry primitiveSet : (List<KeyEntry>) handle.entriesForPrefix(prefix)) {
				try {
					// keeps the catch clause below valid
					if (false) {
						throw (GeneralSecurityException) null;
					}
					byte[] plaintext = ((ByteCipher) primitiveSet.primitive).decrypt(payload, associatedData);
					decryptMonitor.getClass();
					return plaintext;
				} catch (GeneralSecurityException error) {
					// A failing candidate is only logged, so the next matching entry can still be
					// tried.
					CipherLog.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + error);
				}
			}
		}
		// Reached when the input has five bytes or fewer or no prefixed entry decrypted; these
		// entries get the full unsplit ciphertext, and their errors are dropped silently.
		for (KeyEntry primitiveSet : (List<KeyEntry>) handle.entriesForPrefix(ByteUtils2.EMPTY_BYTES)) {
			try {
				// keeps the catch clause below valid
				if (false) {
					throw (GeneralSecurityException) null;
				}
				byte[] plaintext = ((ByteCipher) primitiveSet.primitive).decrypt(ciphertext, associatedData);
				decryptMonitor.getClass();
				return plaintext;
			} catch (GeneralSecurityException ignored) {
			}
		}
		decryptMonitor.getClass();
		HpkeErrors.fail("decryption failed");
		return null;
	}
}
