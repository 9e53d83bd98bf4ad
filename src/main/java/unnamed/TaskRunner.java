/*
 * Runnable with three modes chosen by constructor. Kind 0 binds an HttpServer's socket to its
 * port, stores a bind failure in value or sets done on success, then accepts connections and hands
 * each to the server's connection executor until the socket is closed. Kind 1 processes a pending
 * task on a queue at most once per runner. Kind 2 reposts itself on the view while a swipe's drag
 * helper is settling, then notifies the dismiss listener if done was passed as true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class TaskRunner
implements Runnable {
    public final int kind;
    public final Object owner;
    public Object value;
    /**
     * Kind 0: true once bound. Kind 1: marks the task as processed. Kind 2: whether to report
     * dismissal after settling ends.
     */
    public boolean done;

    public TaskRunner(TaskQueue taskQueue, PendingTask pendingTask) {
        this.kind = 1;
        // getClass makes a null argument throw before anything is stored.
        taskQueue.getClass();
        pendingTask.getClass();
        this.value = taskQueue;
        this.owner = pendingTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                try {
                    ((HttpServer)this.owner).serverSocket.bind(new InetSocketAddress(((HttpServer)this.owner).port));
                }
                catch (IOException iOException) {
                    // The bind error is kept in value instead of thrown, so code holding this
                    // runner can read it; done stays false.
                    this.value = iOException;
                    return;
                }
                this.done = true;
                do {
                    try {
                        Socket socket = ((HttpServer)this.owner).serverSocket.accept();
                        // With a 5000 ms read timeout, a read on this socket throws once the
                        // client has been idle for five seconds.
                        socket.setSoTimeout(5000);
                        InputStream inputStream = socket.getInputStream();
                        HttpServer server = (HttpServer)this.owner;
                        // The accept loop does no reading itself; ClientHandler gets the stream
                        // and the socket.
                        server.connections.submit(new ClientHandler(server, inputStream, socket));
                    }
                    catch (IOException iOException) {
                        // Accept or setup failures are logged at FINE and the loop continues. Only
                        // a closed server socket ends it, so closing that socket from elsewhere is
                        // how the loop stops.
                        HttpServer.logger.log(Level.FINE, "Communication with the client broken", iOException);
                    }
                } while (!((HttpServer)this.owner).serverSocket.isClosed());
                return;
            }
            case 1: {
                // done keeps process from running twice if run is called again.
                if (!this.done) {
                    ((TaskQueue)this.value).process((PendingTask)this.owner);
                    this.done = true;
                }
                return;
            }
            default: {
                View view = (View)this.value;
                SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.owner;
                DragHelper dragHelper = behavior.a;
                // While settling, the runner reposts itself for the next animation frame, so the
                // check repeats each frame until settling stops.
                if (dragHelper != null && dragHelper.isSettling()) {
                    view.postOnAnimation(this);
                } else if (this.done) {
                    ViewInitializer listener = behavior.b;
                    if (listener != null) {
                        listener.onDismiss(view);
                    }
                }
                return;
            }
        }
    }

    public TaskRunner(SwipeDismissBehavior swipeDismissBehavior, View view, boolean bl) {
        this.kind = 2;
        this.owner = swipeDismissBehavior;
        this.value = view;
        this.done = bl;
    }

    public TaskRunner(HttpServer httpServer) {
        this.kind = 0;
        this.owner = httpServer;
        this.done = false;
    }
}
