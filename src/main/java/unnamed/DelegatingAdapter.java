/*
 * Request handler bound to a message instance that adds the MessageAccessor interface to
 * BaseRequestHandler.
 */
package unnamed;

public final class DelegatingAdapter extends BaseRequestHandler
implements MessageAccessor {
    public DelegatingAdapter(MessageInstance messageInstance) {
        super(messageInstance);
    }
}
