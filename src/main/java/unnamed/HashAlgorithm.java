/*
 * The five SHA variants from SHA1 to SHA512; their ordinals follow declaration order.
 */
package unnamed;

public enum HashAlgorithm {

    SHA1, SHA224, SHA256, SHA384, SHA512;

    private HashAlgorithm() {
    }
}
