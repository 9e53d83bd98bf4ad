/*
 * Builds a new ResponseHandler on each create call from a freshly resolved AdServerResponse. It
 * takes the client config from the response's primary field and the request data from its tertiary
 * provider.
 */
package unnamed;

public final class SessionFactory implements Provider3 {
    public final ProviderRef2 provider;

    public SessionFactory(ProviderRef2 providerRef2) {
        this.provider = providerRef2;
    }

    @Override
    public final Object create() {
        ProviderRef2 providerRef = this.provider;
        AdServerResponse adsCore = AdServerResponse.getInstance(providerRef.resolve());
        RequestData impressionData = (RequestData) ((ContextProvider) adsCore.tertiary).get();
        ClientConfig clientConfig = (ClientConfig) adsCore.primary;
        return new ResponseHandler(14, clientConfig, impressionData);
    }
}
