/*
 * Adds no behavior; it only hands its message to WrapperBase's constructor.
 */
package unnamed;

public final class ChildWrapper extends WrapperBase {
    public ChildWrapper(GeneratedMessageLiteBase message) {
        super(message);
    }
}
