/*
 * Declares asynchronous signing, sign-and-verify and fetch operations that return futures, plus
 * direct access to the signing keys.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TokenSigner {
	public ListenableFuture sign(SigningKey k, byte[] bytes);
	public ListenableFuture signAndVerify(SigningKey k, byte[] bytes, byte[] sig);
	public ListenableFuture fetchAll();
	public KeyCollection getSigningKeys();
}
