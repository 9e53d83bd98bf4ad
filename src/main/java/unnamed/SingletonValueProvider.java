/*
 * Shared provider whose get returns the value field of a DoubleCheckProvider wrapped around a
 * SingletonValue that the constructor creates.
 */
package unnamed;

public final class SingletonValueProvider implements ValueProvider3 {
    public static final SingletonValueProvider INSTANCE = new SingletonValueProvider();
    public final DoubleCheckProvider holder;

    public SingletonValueProvider() {
        SingletonValue value = new SingletonValue();
        holder = new DoubleCheckProvider(value);
    }

    @Override
    public final Object get() {
        return (SingletonValue) holder.value;
    }
}
