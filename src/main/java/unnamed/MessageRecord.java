package unnamed;

/**
 * One received message as MessageRepository keeps it: its id (the key the screens look it up
 * by), sender name, title, body text, payload, source, receive time and, for a reply, the id and
 * text of the message replied to (null otherwise).
 */
public final class MessageRecord {
    public final String id;
    public final String name;
    public final String title;
    public final String body;
    public final String payload;
    public final String source;
    public final long timestamp;
    public final String replyToId;
    public final String replyToText;

    public MessageRecord(String id, String name, String title, String body, String payload, String source,
            long timestamp, String replyToId, String replyToText) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.body = body;
        this.payload = payload;
        this.source = source;
        this.timestamp = timestamp;
        this.replyToId = replyToId;
        this.replyToText = replyToText;
    }
}
