/*
 * Passes code 14 and the tag to PlaybackActionHelper, and builds PayloadCipher instances whose
 * last argument is 0 for variant 0 and 1 for any other variant.
 */
package unnamed;

public final class PayloadFactory extends PlaybackActionHelper {

  public final int variant;

  public PayloadFactory(int variant, byte[] tag) {
    super(14, tag);
    this.variant = variant;
  }

  @Override
  public final ChaCha20Base createCipherFips(int keySize, byte[] input) {
    switch (variant) {
      case 0:
        return new PayloadCipher(input, keySize, 0);
      default:
        return new PayloadCipher(input, keySize, 1);
    }
  }
}
