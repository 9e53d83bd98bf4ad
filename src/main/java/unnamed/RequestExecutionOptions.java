/*
 * Bundles the client, TLS settings, executors and request/response transformers used to run
 * requests. It also holds per-instance state created in the constructor: two request registries,
 * mutable timeouts, an interceptor list, a dispatch mode and a timeout handler. equals, hashCode
 * and toString cover only the seven constructor arguments, so two options that differ only in
 * timeouts, interceptors or registries still compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class RequestExecutionOptions {
    public final RequestClient client;
    public final SSLSocketFactory socketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final ExecutorService executorService;
    public final Executor callbackExecutor;
    public final UnaryFunction requestTransformer;
    public final TwoArgCallback responseTransformer;
    public final RequestRegistry primaryPool;
    public final RequestRegistry secondaryPool;
    /**
     * Starts at 15000 ms, like readTimeoutMillis; these two are the only non-final fields.
     */
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
    public final ArrayList interceptors;
    public final DispatchMode dispatchMode;
    public final OptionsTask timeoutHandler;

    public RequestExecutionOptions(RequestClient client, SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier, ExecutorService executorService, Executor callbackExecutor, UnaryFunction requestTransformer, TwoArgCallback responseTransformer) {
        this.client = client;
        this.socketFactory = socketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.executorService = executorService;
        this.callbackExecutor = callbackExecutor;
        this.requestTransformer = requestTransformer;
        this.responseTransformer = responseTransformer;
        this.primaryPool = new RequestRegistry();
        this.secondaryPool = new RequestRegistry();
        this.connectTimeoutMillis = 15000;
        this.readTimeoutMillis = 15000;
        this.interceptors = new ArrayList();
        this.dispatchMode = DispatchMode.DEFAULT;
        // Built last, after every other field is assigned, and given a reference to this instance.
        this.timeoutHandler = new OptionsTask(this, 10);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestExecutionOptions) {
                RequestExecutionOptions other = (RequestExecutionOptions) obj;
                // Compares the same seven values that hashCode uses, so equal objects always
                // produce equal hashes.
                if (ObjectsUtil.equal(this.client, other.client) && ObjectsUtil.equal(this.socketFactory, other.socketFactory) && ObjectsUtil.equal(this.hostnameVerifier, other.hostnameVerifier) && ObjectsUtil.equal(this.executorService, other.executorService) && ObjectsUtil.equal(this.callbackExecutor, other.callbackExecutor) && ObjectsUtil.equal(this.requestTransformer, other.requestTransformer) && ObjectsUtil.equal(this.responseTransformer, other.responseTransformer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RequestClient client = this.client;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // fields adding 0; if all seven are null the result is 0.
        int clientHash = (client != null ? client.hashCode() : 0) * 31;
        SSLSocketFactory socketFactory = this.socketFactory;
        int socketFactoryHash = (clientHash + (socketFactory != null ? socketFactory.hashCode() : 0)) * 31;
        HostnameVerifier hostnameVerifier = this.hostnameVerifier;
        int verifierHash = (socketFactoryHash + (hostnameVerifier != null ? hostnameVerifier.hashCode() : 0)) * 31;
        ExecutorService executorService = this.executorService;
        int executorServiceHash = (verifierHash + (executorService != null ? executorService.hashCode() : 0)) * 31;
        Executor executor = this.callbackExecutor;
        int callbackExecutorHash = (executorServiceHash + (executor != null ? executor.hashCode() : 0)) * 31;
        UnaryFunction requestTransformer = this.requestTransformer;
        int requestTransformerHash = (callbackExecutorHash + (requestTransformer != null ? requestTransformer.hashCode() : 0)) * 31;
        TwoArgCallback responseTransformer = this.responseTransformer;
        return requestTransformerHash + (responseTransformer != null ? responseTransformer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RequestExecutionOptions(client=" + this.client + ", socketFactory=" + this.socketFactory + ", hostnameVerifier=" + this.hostnameVerifier + ", executorService=" + this.executorService + ", callbackExecutor=" + this.callbackExecutor + ", requestTransformer=" + this.requestTransformer + ", responseTransformer=" + this.responseTransformer + ")";
    }
}
