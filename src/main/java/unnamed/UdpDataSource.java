/*
 * Streams UDP datagrams as a byte source. open binds a socket to the host and port in the request
 * URI and joins the group when the address is multicast; read then hands out each received
 * datagram piece by piece across calls. packet, packetBuffer and packetRemaining carry the current
 * datagram from one read to the next. close releases the sockets and can be called repeatedly, and
 * the end-of-transfer notice fires only after a successful open.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends AbstractDataSource {

    public Uri uri;
    public MulticastSocket multicastSocket;
    public boolean opened;
    public final int socketTimeoutMillis;
    /**
     * Receive buffer of 2000 bytes; DatagramPacket cuts any larger datagram down to this size.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public InetAddress multicastAddress;

    public DatagramSocket socket;
    /**
     * Bytes of the current datagram not yet returned. A value of 0 makes the next read wait for a
     * new packet.
     */
    public int packetRemaining;

    public UdpDataSource() {
        super(true);
        // A receive blocks for at most 8000 ms before read fails with a timeout.
        this.socketTimeoutMillis = 8000;
        byte[] bArr = new byte[2000];
        this.packetBuffer = bArr;
        this.packet = new DatagramPacket(bArr, 0, 2000);
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                // The group is left first and any failure is ignored, so the socket is still
                // closed below. The multicast socket is the same object as socket, so it is closed
                // there.
                InetAddress inetAddress = this.multicastAddress;
                inetAddress.getClass();
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.multicastAddress = null;
        this.packetRemaining = 0;
        // The end notice pairs with the start notice from open, so it is skipped when open never
        // succeeded.
        if (this.opened) {
            this.opened = false;
            notifyTransferEnded();
        }
    }

    @Override
    public final long open(DataRequest dataSpec) throws UdpException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        String host = uri.getHost();
        // A URI with no host fails here with a NullPointerException before initialization is
        // reported. A missing port yields -1, which InetSocketAddress rejects with an
        // IllegalArgumentException that the catches below do not cover.
        host.getClass();
        int port = uri.getPort();
        notifyTransferInitializing();
        try {
            this.multicastAddress = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.multicastAddress, port);
            // The socket binds to the given address rather than connecting to it: a multicast
            // address is also joined as a group, and a unicast address is bound locally.
            if (this.multicastAddress.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket.joinGroup(this.multicastAddress);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            this.socket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SecurityException e) {
            throw new UdpException(2006, e);
        } catch (IOException e2) {
            throw new UdpException(2001, e2);
        }
        this.opened = true;
        notifyTransferStarted(dataSpec);
        // Returns -1 instead of a byte count, since a datagram stream has no known length.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int max) {
        try {
            // A zero-length request returns at once without waiting on the socket.
            if (max == 0) {
                return 0;
            }
            if (this.packetRemaining == 0) {
                try {
                    DatagramSocket datagramSocket = this.socket;
                    datagramSocket.getClass();
                    datagramSocket.receive(this.packet);
                } catch (SocketTimeoutException e) {
                    throw new UdpException(2002, e);
                } catch (IOException e2) {
                    throw new UdpException(2001, e2);
                }
                int length = this.packet.getLength();
                this.packetRemaining = length;
                notifyBytesTransferred(length);
            }
            // Copies from where the last read stopped. With a 1200-byte packet and max 500, the
            // first read copies offsets 0 to 499 and leaves 700; the next read starts at 1200
            // minus 700, which is 500.
            int length2 = this.packet.getLength();
            int i = this.packetRemaining;
            int min = Math.min(i, max);
            System.arraycopy(this.packetBuffer, length2 - i, buffer, offset, min);
            this.packetRemaining -= min;
            return min;
        } catch (Throwable t) {
            // A checked UdpException passes through undeclared by way of sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from read without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
