/*
 * An SSLSocketFactory that delegates to the platform default factory and post-processes each
 * socket it creates. Every createSocket overload gets its socket from the delegate and then passes
 * it through configureAndTrack before returning it. That step applies the configured receive
 * buffer size and records the socket in the openSockets collection shared through
 * ConnectionSettings. Cipher suite queries pass straight through to the delegate, which is
 * captured once in the constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class TrackingSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final ConnectionSettings config;

    public TrackingSocketFactory(ConnectionSettings config) {
        this.config = config;
        // The default factory is fetched once here, so every socket this instance creates uses the
        // same underlying SSL configuration.
        SSLSocketFactory instance = (SSLSocketFactory) SSLSocketFactory.getDefault();
        this.delegate = instance;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port)
            throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        configureAndTrack(socket);
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        // The layering overload wraps an existing connected socket. Per the JDK contract,
        // autoClose decides whether closing the returned socket also closes the one underneath.
        Socket s = delegate.createSocket(socket, host, port, autoClose);
        configureAndTrack(s);
        return s;
    }

    /**
     * Runs on every socket before it reaches the caller. If setReceiveBufferSize throws
     * SocketException, the exception propagates out of createSocket and the socket is not added to
     * openSockets.
     */
    public final void configureAndTrack(Socket socket) throws SocketException {
        ConnectionSettings config = this.config;
        int bufferSize = config.receiveBufferSize;
        // A size of zero or less leaves the platform default receive buffer in place.
        if (bufferSize > 0) {
            socket.setReceiveBufferSize(bufferSize);
        }

        // Layered and plain sockets alike are added; this class never removes entries from the
        // collection.
        config.openSockets.add(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        configureAndTrack(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
            throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        configureAndTrack(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        configureAndTrack(socket);
        return socket;
    }
}
