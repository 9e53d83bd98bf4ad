/*
 * Wraps a dispatch strategy in a delegate chosen for the running platform when it is constructed;
 * DEFAULT and FALLBACK are the shared instances.
 */
package unnamed;

public final class PlatformDispatcher {

    public static final PlatformDispatcher DEFAULT = new PlatformDispatcher(new DefaultDispatchStrategy(29));
    public static final PlatformDispatcher FALLBACK = new PlatformDispatcher(new AppServices(0));
    public final DispatchDelegate delegate;

    static {
        new PlatformDispatcher(new PathUtils(0));
        new PlatformDispatcher(new ContextKey(0));
        new PlatformDispatcher(new AlternateStrategy(0));
        new PlatformDispatcher(new Dispatcher(0));
        new PlatformDispatcher(new CompositeAdapter(0));
    }

    public PlatformDispatcher(DispatchStrategy strategy) {
        // The PlatformCheck test runs first, so it wins even on Android. Only after it fails does
        // the java.vendor property select the Android delegate, and any other runtime gets
        // ActivityHolder.
        if (PlatformCheck.isSupported()) {
            this.delegate = new SwitchTaskTarget(strategy);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new ShaderHolder(strategy);
        } else {
            this.delegate = new ActivityHolder(strategy, 11);
        }
    }
}
