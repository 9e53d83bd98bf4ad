/*
 * Holds the message given to the superclass constructor and passes clone() straight to the
 * inherited f_3().
 */
package unnamed;

public final class CloneableHolder2 extends hs2 implements go4 {

    public CloneableHolder2(ls2 message) {
        super(message);
    }

    @Override
    public final ls2 a() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return f_3();
    }
}
