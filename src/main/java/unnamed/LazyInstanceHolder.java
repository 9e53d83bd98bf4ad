/*
 * Holds one shared LazyValue that Lazies.lazy builds around AppServices(29).
 */
package unnamed;

public interface LazyInstanceHolder {

    public static final LazyValue instance = Lazies.lazy(new AppServices(29));
}
