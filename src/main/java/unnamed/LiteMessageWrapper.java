/*
 * Passes its default message to the base handler and adds no members.
 */
package unnamed;

public final class LiteMessageWrapper extends BaseRequestHandler implements LiteMessageOrBuilder {
    public LiteMessageWrapper(LiteMessage defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
