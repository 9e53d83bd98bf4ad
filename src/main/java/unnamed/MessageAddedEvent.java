package unnamed;

/** A message was added to MessageRepository. */
public final class MessageAddedEvent extends MessageEvent {
    public final MessageRecord message;

    public MessageAddedEvent(MessageRecord message) {
        this.message = message;
    }
}
