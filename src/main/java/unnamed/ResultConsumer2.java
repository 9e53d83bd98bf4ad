/*
 * Captures a request, listener, handler and mode. On accept it passes the request's a and b,
 * together with them, to C on the received zk4.
 */
package unnamed;

public final class ResultConsumer2 implements h41 {


    public final kx1 request;

    public final c14 listener;

    public final fh4 handler;

    public final int mode;


    public ResultConsumer2(kx1 request, c14 listener, fh4 handler, int mode) {
        this.request = request;
        this.listener = listener;
        this.handler = handler;
        this.mode = mode;
    }


    @Override
    public final void accept(Object obj) {
        // A non-zk4 argument fails here with ClassCastException.
        zk4 target = (zk4) obj;
        kx1 request = this.request;
        target.C(request.a, request.b, listener, handler, mode);
    }


}
