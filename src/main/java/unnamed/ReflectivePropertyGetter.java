/*
 * Property reference that reports itself as its reflected form. get reads a ValueSource receiver
 * for kinds 0 and 1, and otherwise returns the receiver's simple class name.
 */
package unnamed;

public final class ReflectivePropertyGetter extends PropertyReferenceBase implements ReflectiveProperty {
    public final int kind;

    public ReflectivePropertyGetter(int n, int n2, Class clazz, Object object, String string2, String string3) {
        super(object, clazz, string2, string3, n);
        this.kind = n2;
    }

    @Override
    public final KFunctionLike computeReflected() {
        ClassNames.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((ValueSource) this.receiver).getValue();
            case 1:
                return ((ValueSource) this.receiver).getValue();
            default:
                // Example: kind 2 with a receiver of class Foo returns "Foo".
                return this.receiver.getClass().getSimpleName();
        }
    }

    @Override
    public final Object invoke() {
        return this.get();
    }
}
