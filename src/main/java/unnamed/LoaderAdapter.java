/*
 * Passes the given generated message unchanged to the BaseWrapper2 constructor.
 */
package unnamed;

public final class LoaderAdapter extends BaseWrapper2 {
    public LoaderAdapter(GeneratedMessage2 message) {
        super(message);
    }
}
