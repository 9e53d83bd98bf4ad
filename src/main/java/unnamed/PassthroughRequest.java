/*
 * Adds nothing to BaseRequest; it only forwards the message to its constructor.
 */
package unnamed;

public final class PassthroughRequest extends BaseRequest {
    public PassthroughRequest(GeneratedMessageLiteBase ch) {
        super(ch);
    }
}
