/*
 * BaseRequestHandler subclass that also implements baa and passes its f8a instance straight to the
 * superclass.
 */
package unnamed;

public final class WrappingFlowAdapter extends BaseRequestHandler implements baa {
    public WrappingFlowAdapter(f8a instance) {
        super(instance);
    }
}
