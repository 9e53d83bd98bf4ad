/*
 * Property reference base that reports itself as its own reflected form and answers delegate
 * lookups by casting the reflected object to DelegatingProperty.
 */
package unnamed;

public abstract class DelegatingPropertyBase extends PropertyReferenceImpl implements DelegatingProperty {
    public DelegatingPropertyBase(Object object, Class clazz, String string2, String string3, int n) {
        super(object, clazz, string2, string3, n);
    }

    @Override
    public KFunctionLike computeReflected() {
        // Calling getClass throws NullPointerException if the shared factory is null; otherwise
        // the method returns this.
        ClassNames.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // getReflected must yield a DelegatingProperty, or the cast throws ClassCastException.
        return ((DelegatingProperty) this.getReflected()).getDelegate();
    }

    @Override
    public PropertyGetterType getGetter() {
        ((DelegatingProperty) this.getReflected()).getGetter();
        return null;
    }

    @Override
    public ComposedCallback getSetter() {
        ((DelegatingProperty) this.getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        // Invoking the reference reads the property's current value through get.
        return this.get();
    }

    public BasePropertyGetter getPropertyGetter() {
        this.getGetter();
        return null;
    }

    public BasePropertySetter getPropertySetter() {
        this.getSetter();
        return null;
    }
}
