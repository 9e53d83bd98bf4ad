package unnamed;

/**
 * Message digest algorithm identifiers.
 */
public final class DigestAlgorithm {

    /** SHA1 message digest algorithm. */
    public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");

    /** SHA224 message digest algorithm. */
    public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");

    /** SHA256 message digest algorithm. */
    public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");

    /** SHA384 message digest algorithm. */
    public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");

    /** SHA512 message digest algorithm. */
    public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");

    /**
     * A plain label; nothing here checks that a digest implementation exists under this name.
     */
    public final String name;

    public DigestAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
