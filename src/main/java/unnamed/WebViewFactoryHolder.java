/*
 * Builds the WebView provider factory once, during class initialisation. It proxies the boundary
 * interface over a handler from ProviderLoader and wraps the proxy; the final field keeps that
 * result for the process.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewFactoryHolder {
    public static final WebViewFactoryProvider factory;

    static {
        WebViewFactoryProvider impl;
        try {
            InvocationHandler handler = ProviderLoader.createHandler();
            // Create a proxy for the support library WebView factory.
            WebViewProviderFactoryBoundaryInterface delegate = (WebViewProviderFactoryBoundaryInterface) Preconditions4.createProxy(
                    WebViewProviderFactoryBoundaryInterface.class, handler);
            // Wrap the boundary delegate.
            impl = new PurchaseResponseListener(delegate, 24);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures go to ErrorReporter, and factory stays null if raise returns.
            ErrorReporter.raise(e);
            impl = null;
        } catch (ClassNotFoundException e) {
            // A missing class selects the MapHelper fallback instead of failing.
            impl = new MapHelper(6);
        }
        factory = impl;
    }
}
