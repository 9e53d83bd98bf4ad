/*
 * Runnable that hands its stored message to a ResultCallback when run: mode 0 passes it to o, and
 * any other mode passes it to onError.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final int mode;
    public final ResultCallback callback;
    public final String message;


    public CallbackRunnable2(ResultCallback callback, String message, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                this.callback.o(this.message);
                break;
            default:
                this.callback.onError(this.message);
        }
    }
}
