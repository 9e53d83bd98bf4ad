package unnamed;

/** A message with this key was removed from MessageRepository. */
public final class MessageRemoved extends MessageEvent {
    public final String key;

    public MessageRemoved(String key) {
        this.key = key;
    }
}
