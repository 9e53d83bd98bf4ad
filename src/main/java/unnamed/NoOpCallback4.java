/*
 * Overrides each au9 callback with an empty body, so it can be passed where such a listener is
 * required but nothing should happen.
 */
package unnamed;

public final class NoOpCallback4 extends au9 {

    @Override
    public final void C(d83 handle, int state) {
        // no-op
    }

    @Override
    public final synchronized void L0(d83 handle) {
        // no-op
    }

    @Override
    public final void f1(st9 lc) {
        // no-op
    }

    @Override
    public final void m0(d83 handle) {
        // no-op
    }

    @Override
    public final void n0(d83 handle) {
        // no-op
    }

    @Override
    public final void r(d83 handle) {
        // no-op
    }

    @Override
    public final void r0(d83 handle, String str) {
        // no-op
    }

    /**
     * Always returns null instead of a d83, so callers must handle a null result.
     */
    @Override
    public final d83 t(String str) {
        return null;
    }

    @Override
    public final void zze() {
        // no-op
    }
}
