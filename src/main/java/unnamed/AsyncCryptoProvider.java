/*
 * Implements TokenSigner by turning byte arrays into AsyncResult futures through ServiceSource
 * providers. Each future is logged with eventRecorder and then has a SignFunction chained onto it.
 * sign uses only secondaryProvider, signAndVerify also takes a ServiceSource from lazyProvider,
 * and getSigningKeys submits work only on primaryProvider's executor. Every future passes through
 * recordEvent before it is returned or chained.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncCryptoProvider implements TokenSigner {
    public final ServiceSource secondaryProvider;
    public final ServiceSource primaryProvider;

    public final ConfigHolder eventRecorder;
    public final ProviderValue lazyProvider;

    public AsyncCryptoProvider(ServiceSource serviceSource, ServiceSource serviceSource4, ProviderValue providerValue3, ConfigHolder configHolder2) {
        this.primaryProvider = serviceSource;
        this.secondaryProvider = serviceSource4;
        this.lazyProvider = providerValue3;
        this.eventRecorder = configHolder2;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture sign(RequestContext request, byte[] byArray) {
        AsyncResult verifier = this.secondaryProvider.fromBytes(byArray);
        this.eventRecorder.recordEvent(20305, verifier);
        // Mode 1 here and mode 0 in signAndVerify, which chains a list of two futures instead of
        // one.
        SignFunction signFunction2 = new SignFunction(this, request, 1);
        return AdHelper.chain(FutureWrapper.wrap(verifier), signFunction2, DirectExecutor.INSTANCE);
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture signAndVerify(RequestContext request, byte[] byArray, byte[] byArray2) {
        // lazyProvider is read again on each call, and its value must be a ServiceSource or the
        // cast throws ClassCastException.
        AsyncResult verifier2 = ((ServiceSource) this.lazyProvider.get()).fromBytes(byArray);
        this.eventRecorder.recordEvent(20307, verifier2);
        AsyncResult verifySign = this.secondaryProvider.fromBytes(byArray2);
        this.eventRecorder.recordEvent(20305, verifySign);
        ListenableFuture[] futures = {verifier2, verifySign};
        SignFunction function = new SignFunction(this, request, 0);
        // Both futures go into one list in argument order, byArray's result first, and the wrapped
        // list is the single input of the chain.
        return AdHelper.chain(FutureWrapper.wrap(new NullableListHolder(FutureList.of(futures), true)), function, DirectExecutor.INSTANCE);
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture fetchAll() {
        return AdHelper.immediate(Boolean.TRUE);
    }

    @Override
    public final AsyncResult getSigningKeys() {
        ServiceSource serviceSource = this.primaryProvider;
        // getClass() throws NullPointerException here if primaryProvider is null, before any task
        // is submitted.
        serviceSource.getClass();
        ServiceCallable keysTask = new ServiceCallable(serviceSource, 12);
        AsyncResult keysResult = AdHelper.submit(serviceSource.executor, keysTask);
        this.eventRecorder.recordEvent(20302, keysResult);
        return keysResult;
    }
}
