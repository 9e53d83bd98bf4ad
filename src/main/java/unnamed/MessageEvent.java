package unnamed;

/** An event MessageRepository sends on its event channel: MessageAddedEvent or MessageRenamedEvent. */
public abstract class MessageEvent {
}
