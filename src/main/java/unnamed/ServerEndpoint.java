/*
 * Server endpoint whose identity is its url alone, since equals, hashCode and toString all use
 * only url. The constructor checks the port and falls back to default auth settings when none are
 * given. It also wraps address and route lookups in LazyValue suppliers that receive this
 * endpoint.
 */
package unnamed;

import java.util.ArrayList;

public final class ServerEndpoint {
    public final String host;
    public final String password;
    public final int port;
    public final AuthSettings uAuthSettings;
    public final AuthSettings uAuthSettingsOrDefault;
    public final String url;
    public final String username;
    public final LazyValue updatable;
    public final LazyValue lockedAddressesFlow;

    public ServerEndpoint( final AuthSettings lAuthSettings, final String host, final int port, final ArrayList addressList, final RouteConfig routeConfig, final String lRequestPathPrefix, final String username, final String password, final String url) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.url = url;
        // The port must be within 0..65535; for example, -1 or 65536 fails here, with the port
        // combined into the message, before any lazy value is built.
        if (port < 0 || port >= 65536) {
            ErrorHelper.throwIllegalArgument(Hashing.concat(port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            throw null;
        }
        LazyValue addressesFlow = new LazyValue(new TrimmedListSupplier( addressList, 1));
        this.uAuthSettings = lAuthSettings;
        // A null lAuthSettings leaves uAuthSettings null but sets uAuthSettingsOrDefault to
        // AuthSettings.DEFAULT.
        this.uAuthSettingsOrDefault = uAuthSettings == null ? AuthSettings.DEFAULT : uAuthSettings;
        LazyValue checkedAddresses = new LazyValue(new DispatchTask( 18, addressList, this));
        LazyValue routesFlow = new LazyValue(new EndpointSupplier( this, 0));
        LazyValue known = new LazyValue(new EndpointSupplier( this, 1));

        this.updatable = new LazyValue(new EndpointSupplier( this, 2));
        this.lockedAddressesFlow = new LazyValue(new EndpointSupplier( this, 3));
        LazyValue reachableEndpoints = new LazyValue(new EndpointSupplier( this, 4));
    }
    
    @Override
    public boolean equals(final Object obj ){
        // Two endpoints with the same url are equal even if their host, port or credentials
        // differ.
        return obj == this || obj != null && getClass() == obj.getClass() && url.equals(((ServerEndpoint)obj).url);
    }

    @Override
    public int hashCode(){
        return url.hashCode();
    }

    @Override
    public String toString(){
        return url;
    }
}
