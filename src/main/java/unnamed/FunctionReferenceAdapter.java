/*
 * Forwards arity, flags, owner, name and signature to FunctionReferenceBase. The first constructor
 * supplies NO_RECEIVER for an unbound reference, and the second takes an explicit receiver.
 */
package unnamed;

public class FunctionReferenceAdapter extends FunctionReferenceBase {
    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, CallableReferenceBase.NO_RECEIVER, name, signature);
    }

    public FunctionReferenceAdapter(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
