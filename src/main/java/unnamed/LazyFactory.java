/*
 * A Function0 whose invoke result depends on id. Id 0 builds a RegisteredItem and registers it
 * with the owner's host registry before returning it; any other id wraps a new Task3 in a
 * LazyValue.
 */
package unnamed;

public final class LazyFactory implements Function0 {
    public final int id;
    public final ComponentOwner owner;

    @Override
    public final Object invoke() {
        ComponentOwner obj = this.owner;
        switch (id) {
            case 0:
                RegisteredItem item = new RegisteredItem();
                obj.getComponent().getHost().registry.register(item);
                return item;
            default:
                return new LazyValue(new Task3(obj, 15));
        }
    }

    public LazyFactory(final ComponentOwner obj, final int i) {
        id = i;
        owner = obj;
    }
}
