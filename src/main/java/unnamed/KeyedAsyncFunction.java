/*
 * Acts as an async transform chosen by kind. Kind 0 sends a string through the owner's processing
 * when the flag is on, the owner is present and the key is eligible; otherwise it returns the
 * string unchanged in a completed future. Any other kind treats the input as a failure, posts an
 * error event and falls back to the key.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class KeyedAsyncFunction implements AsyncTransform {
    public final int kind;
    public final ServiceOwner owner;
    public final String key;

    public KeyedAsyncFunction(ServiceOwner serviceOwner, String str, int i) {
        this.kind = i;
        this.owner = serviceOwner;
        this.key = str;
    }

    @Override // unnamed.AsyncTransform
    public final ListenableFuture transform(Object obj) {
        int i = this.kind;
        String str = this.key;
        ServiceOwner serviceOwner = this.owner;
        switch (i) {
            case 0:
                String str2 = (String) obj;
                ConfigKeys configKeys = ConfigHolder.CONFIG;
                if (((Boolean) FlagsRegistry.instance.flagStore.getValue(FlagKeys.transformEnabled)).booleanValue() && serviceOwner != null && ServiceOwner.isEligible(str)) {
                    return serviceOwner.process(str2, ExecutorHolder4.instance.executor);
                }
                return AdHelper.immediateFuture(str2);
            default:
                // The default branch expects obj to be a Throwable and needs a non-null owner,
                // whose handler receives the event.
                ErrorEvent errorEvent = new ErrorEvent(24, serviceOwner, (Throwable) obj);
                serviceOwner.handler.post(errorEvent);
                return AdHelper.immediateFuture(str);
        }
    }
}
