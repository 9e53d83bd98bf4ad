/*
 * Refreshable3 whose onRefresh releases target. Kinds 0 and 1 treat it as a Releasable; any other
 * kind treats it as a ResourceHolder and releases its resource.
 */
package unnamed;

public final class ResourceReleaser implements Refreshable3 {
    public final Object target;
    public final int kind;

    public ResourceReleaser(Object o, int n) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
            case 1:
                ((Releasable) this.target).release();
                return;
            default:
                ((ResourceHolder) this.target).resource.release();
        }
    }
}
