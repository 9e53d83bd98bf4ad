/*
 * Binder stub that carries a TaskCompletionSource. Its constructor registers this object with
 * attachInterface under the identity-credentials callback interface descriptor.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IdentityCredentialCallbackStub extends BinderStub implements IInterface {
    public final TaskCompletionSource callback;

    public IdentityCredentialCallbackStub(TaskCompletionSource callback) {
        super(4);
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
    }
}
