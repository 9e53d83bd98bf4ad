package unnamed;

/** Messages of sender oldName were renamed to newName in MessageRepository. */
public final class MessageRenamedEvent extends MessageEvent {
    public final String oldName;
    public final String newName;

    public MessageRenamedEvent(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }
}
