/*
 * Property reference with no receiver whose invoke never returns a value. It calls invokeSelf,
 * which forwards to invokeSelf on the reflected object.
 */
package unnamed;

public final class ReflectiveFunction extends PropertyReferenceImpl implements ReflectedCallable, UnaryFunction {

    public ReflectiveFunction(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final KFunctionLike computeReflected() {
        ClassNames.factory.getClass();
        return this;
    }

    @Override public final Object invoke(Object obj) {
        invokeSelf();
        // If invokeSelf returns normally, throw null raises a NullPointerException.
        throw null;
    }

    public final void invokeSelf() {
        ((ReflectiveFunction) getReflected()).invokeSelf();
    }
}
