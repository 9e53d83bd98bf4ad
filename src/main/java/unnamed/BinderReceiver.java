/*
 * Receiver that passes its three constructor arguments straight to ReceiverBase.
 */
package unnamed;

public final class BinderReceiver extends ReceiverBase {

	public BinderReceiver(int i, Object obj, Object obj2) {
		super(i, obj, obj2);
	}
}
