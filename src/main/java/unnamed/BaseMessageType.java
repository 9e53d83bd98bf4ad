/*
 * Abstract RemoteCallback3 base whose constructor always passes zero to MessageTypeBase.
 */
package unnamed;

public abstract class BaseMessageType extends MessageTypeBase implements RemoteCallback3 {
    public static final int FLAG_NONE = 0;

    protected BaseMessageType() {
        super(0);
    }
}
