/*
 * Runnable that makes the target ScrollController apply -1 with the default codec key and then
 * commit.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final int mode;
    public final ScrollController target;

    public ReleaseRunnable(ScrollController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ScrollController target = this.target;
        CodecKeyAdapter codecKey = CodecKeyAdapter.DEFAULT;
        // Both branches run the same two calls, so mode does not change what run does.
        switch (mode) {
            case 0: {
                target.apply(-1, codecKey);
                target.commit();
                break;
            }
            default: {
                target.apply(-1, codecKey);
                target.commit();
                break;
            }
        }
    }
}
