/*
 * Callback that writes one header name and value onto a stored HttpURLConnection on each invoke,
 * choosing by mode between replacing and adding. Both arguments are cast to String and
 * null-checked first, and Unit.INSTANCE is returned as the empty result.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class RequestHeaderFunction 
extends LambdaBase implements TwoArgCallback {

    public final HttpURLConnection connection;
    public final int mode;

    public RequestHeaderFunction(HttpURLConnection conn, int i) {
        super(2);
        
        mode = i;
        connection = conn;
    }

    // mode 0 replaces the header value, any other mode adds another value
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            default: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // A null name or value throws NullPointerException here, before the connection
                // changes.
                str.getClass();
                str2.getClass();
                
                // HttpURLConnection throws IllegalStateException once connected, so headers must
                // be set before connecting.
                connection.addRequestProperty(str, str2);
                
                return Unit.INSTANCE;
            }
            
            case 0: {
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                
                connection.setRequestProperty(str, str2);
                
                return Unit.INSTANCE;
            }
        }
    }
}
