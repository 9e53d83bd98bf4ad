/*
 * Three compression modes as plain constants, with no fields or behavior.
 */
package unnamed;

public enum CompressionMode {
    UNCOMPRESSED,
    COMPRESSED,
    DO_NOT_USE_CRUNCHY_UNCOMPRESSED
}
