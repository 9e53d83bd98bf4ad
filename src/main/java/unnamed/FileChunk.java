/*
 * Holds a named byte array with creation and expiry times; the constructor stores the given array
 * itself, not a copy.
 */
package unnamed;

public final class FileChunk {
    public final String name;
    public final long expiresAt;
    public final long createdAt;
    public final byte[] content;

    public FileChunk(String name, byte[] content, long createdAt, long expiresAt) {
        this.name = name;
        this.content = content;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }
}
