/*
 * Pairs a required ClientRegistry with a Completable. A null options value fails construction,
 * while request may be null.
 */
package unnamed;

import j$.util.Objects;

public final class RequestConfig2 {

    public final ClientRegistry options;
    public final Completable request;

    public RequestConfig2(ClientRegistry options, Completable request) {
        Objects.requireNonNull(options);
        this.options = options;
        this.request = request;
    }
}
