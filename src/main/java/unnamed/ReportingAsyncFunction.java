/*
 * An async transform that ignores its input. It sends the stored request through the provider's
 * primary provider, records event 20303 with the resulting future and returns that future. Both
 * index branches do exactly the same thing.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ReportingAsyncFunction implements AsyncTransform {
    public final AsyncCryptoProvider provider;
    public final SignRequest request;
    public final int index;

    public ReportingAsyncFunction(AsyncCryptoProvider provider, SignRequest request, int i) {
        this.index = i;
        this.provider = provider;
        this.request = request;
    }

    @Override // unnamed.AsyncTransform
    public final ListenableFuture apply(Object obj) {
        switch (this.index) {
            case 0:
                PendingResultFuture future = this.provider.primaryProvider.process(this.request);
                this.provider.eventRecorder.record(20303, future);
                return future;
            default:
                PendingResultFuture future2 = this.provider.primaryProvider.process(this.request);
                this.provider.eventRecorder.record(20303, future2);
                return future2;
        }
    }
}
