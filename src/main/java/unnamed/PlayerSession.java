/*
 * Keeps the file system source and builds a Player from the timestamp, clock, source and byte
 * string it is given.
 */
package unnamed;

public final class PlayerSession {

    public final Player player;

    public final FileSystemBase source;

    public PlayerSession(long timestamp, Clock clock, FileSystemBase fileSystemBase, ByteString3 byteString3) {
        this.source = fileSystemBase;
        this.player = new Player(timestamp, clock, fileSystemBase, byteString3);
    }
}
