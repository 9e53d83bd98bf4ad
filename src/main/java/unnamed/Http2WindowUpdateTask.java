/*
 * Task that, when invoked, passes its stream id and window size to the connection's a0.H call. If
 * that call throws IOException, it hands the exception to the connection's d method with
 * PROTOCOL_ERROR as both codes. It returns Unit either way, so the failure is not rethrown to the
 * caller.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class Http2WindowUpdateTask implements Function0 {
    public final long windowSize;
    public final Http2Connection connection;

    public final int streamId;

    public Http2WindowUpdateTask(Http2Connection connection, int streamId, long windowSize) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowSize = windowSize;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        long windowSize = this.windowSize;
        Settings settings = Http2Connection.d0;
        try {
            http2Connection.a0.H(streamId, windowSize);
        } catch (IOException ioException) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.d(errorCode, errorCode, ioException);
        }
        return Unit.INSTANCE;
    }
}
