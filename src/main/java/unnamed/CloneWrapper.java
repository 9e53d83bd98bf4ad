/*
 * Passes its target to the superclass, returns the inherited field a from a(), and clones through
 * f_3().
 */
package unnamed;

public final class CloneWrapper extends hs2 implements go4 {

    public CloneWrapper(ls2 target) {
        super(target);
    }

    @Override
    public final ls2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return f_3();
    }
}
