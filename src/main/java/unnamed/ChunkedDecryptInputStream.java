package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Reads a payload written by {@link ChunkedEncryptOutputStream}: segments of chunkSize plaintext
 * bytes plus the 16-byte tag, the last one being the segment the input ends with. A segment that
 * does not open fails the read with a BackupException: WRONG_PASSWORD for the first segment,
 * INVALID_FILE after it (a payload cut short or changed).
 */
public final class ChunkedDecryptInputStream extends FilterInputStream {
    private final SecretKey key;
    private final byte[] noncePrefix;
    private final byte[] segmentBuffer;
    private byte[] plain = new byte[0];
    private int plainPos;
    private int segment;
    private boolean finished;
    private int lookahead = -1;

    public ChunkedDecryptInputStream(InputStream in, SecretKey key, byte[] noncePrefix, int chunkSize) {
        super(in);
        this.key = key;
        this.noncePrefix = noncePrefix.clone();
        this.segmentBuffer = new byte[chunkSize + ChunkedEncryptOutputStream.TAG_BYTES];
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        if (length == 0) return 0;
        while (plainPos == plain.length) {
            if (finished) return -1;
            openNextSegment();
        }
        int n = Math.min(length, plain.length - plainPos);
        System.arraycopy(plain, plainPos, target, offset, n);
        plainPos += n;
        return n;
    }

    private void openNextSegment() throws IOException {
        int filled = 0;
        if (lookahead >= 0) {
            segmentBuffer[filled++] = (byte) lookahead;
            lookahead = -1;
        }
        while (filled < segmentBuffer.length) {
            int n = in.read(segmentBuffer, filled, segmentBuffer.length - filled);
            if (n == -1) break;
            filled += n;
        }
        // A full segment is the last one only if nothing follows it.
        boolean last = filled < segmentBuffer.length || (lookahead = in.read()) == -1;
        if (filled < ChunkedEncryptOutputStream.TAG_BYTES) {
            throw new BackupException(BackupErrorCode.INVALID_FILE, "Truncated payload", 4);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(ChunkedEncryptOutputStream.TAG_BYTES * 8,
                    ChunkedEncryptOutputStream.nonce(noncePrefix, segment, last)));
            plain = cipher.doFinal(segmentBuffer, 0, filled);
        } catch (AEADBadTagException e) {
            throw new BackupException(segment == 0 ? BackupErrorCode.WRONG_PASSWORD : BackupErrorCode.INVALID_FILE,
                    "Payload does not open", e);
        } catch (GeneralSecurityException e) {
            throw new BackupException(BackupErrorCode.INVALID_FILE, e.getMessage(), e);
        }
        plainPos = 0;
        segment++;
        finished = last;
    }

    @Override
    public long skip(long n) throws IOException {
        long remaining = n;
        while (remaining > 0) {
            while (plainPos == plain.length) {
                if (finished) return n - remaining;
                openNextSegment();
            }
            int step = (int) Math.min(remaining, plain.length - plainPos);
            plainPos += step;
            remaining -= step;
        }
        return n - remaining;
    }

    @Override
    public int available() {
        return plain.length - plainPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
