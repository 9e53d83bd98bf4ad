package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Writes an encrypted backup payload ("AES-256-GCM-CHUNKED"): the plaintext is cut into segments of
 * {@link #CHUNK_SIZE} bytes and each is sealed with AES-GCM under the nonce
 * prefix (7 bytes) + segment index (4 bytes, big-endian) + last-segment flag (1 byte). The last
 * segment, written on close, carries flag 1, so a cut-off payload fails to open.
 */
public final class ChunkedEncryptOutputStream extends FilterOutputStream {
    public static final int CHUNK_SIZE = 65536;
    static final int TAG_BYTES = 16;

    private final SecretKey key;
    private final byte[] noncePrefix;
    private final byte[] buffer = new byte[CHUNK_SIZE];
    private int buffered;
    private int segment;
    private boolean closed;

    public ChunkedEncryptOutputStream(OutputStream out, SecretKey key, byte[] noncePrefix) {
        super(out);
        this.key = key;
        this.noncePrefix = noncePrefix.clone();
    }

    static byte[] nonce(byte[] prefix, int segment, boolean last) {
        return ByteBuffer.allocate(12).put(prefix, 0, 7).putInt(segment).put((byte) (last ? 1 : 0)).array();
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        if (closed) throw new IOException("Stream closed");
        while (length > 0) {
            // A full buffer is sealed only once more data arrives, so the final segment is the
            // one close() writes.
            if (buffered == CHUNK_SIZE) {
                seal(false);
            }
            int n = Math.min(length, CHUNK_SIZE - buffered);
            System.arraycopy(data, offset, buffer, buffered, n);
            buffered += n;
            offset += n;
            length -= n;
        }
    }

    private void seal(boolean last) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BYTES * 8, nonce(noncePrefix, segment, last)));
            out.write(cipher.doFinal(buffer, 0, buffered));
        } catch (GeneralSecurityException e) {
            throw new IOException("Backup encryption failed", e);
        }
        segment++;
        buffered = 0;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            seal(true);
            out.flush();
        } finally {
            out.close();
        }
    }
}
