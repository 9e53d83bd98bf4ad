package unnamed;

public final class ScopedHandler extends AbstractWrapper {

    public ScopedHandler(GeneratedMessage3 delegate) {
        super(delegate);
    }
}
