/*
 * One class serves as several small objects chosen by kind: transaction flag holders, a header
 * parser, a stream opener and reader, and a flag visitor source, all sharing the single enabled
 * flag. The constructor used fixes kind: 0 or 1 for the four statics, 3 for the no-arg form, 4 for
 * the header parser, 6 for the Context form, 7 from create(), or any passed value. toString and
 * accept switch on kind; the other methods use enabled whatever the kind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.zip.InflaterInputStream;

public final class NoopPersistenceManager implements Acceptor, TransactionAware, Releasable, StreamSource, ValueConsumer3, ValueReader {
    public static final NoopPersistenceManager inTransactionDefault = new NoopPersistenceManager(true, 0);
    public static final NoopPersistenceManager notInTransactionDefault = new NoopPersistenceManager(false, 0);
    public static final NoopPersistenceManager inTransactionAlt = new NoopPersistenceManager(true, 1);
    public static final NoopPersistenceManager notInTransactionAlt = new NoopPersistenceManager(false, 1);
    public final int kind;
    public boolean enabled;

    public NoopPersistenceManager(Parameters params, Header header) throws ConfigException2 {
        this.kind = 4;

        int codec = header.codec;
        ByteBuffer data = header.data;
        // Only codecs 6 and 3 pass. At most four bytes are copied through a read-only view, which
        // leaves data's own position unchanged.
        Assertions.checkArgument(codec == 6 || codec == 3);

        int min = Math.min(4, data.remaining());
        byte[] bytes = new byte[min];
        data.asReadOnlyBuffer().get(bytes);
        BitStream bitstream = new BitStream(min, bytes);

        if (params.forbidAll) {
            throw new ConfigException2();
        }
        // A leading 1 bit means disabled and stops parsing; otherwise a 2-bit mode and a flag
        // follow, and a clear flag means enabled. The params checks between reads throw
        // ConfigException2, so where each check sits decides which inputs can fail.
        if (bitstream.readBit()) {
            this.enabled = false;
            return;
        }
        int mode = bitstream.readBits(2);
        boolean bit = bitstream.readBit();
        if (params.forbidFlag) {
            throw new ConfigException2();
        }
        if (!bit) {
            this.enabled = true;
            return;
        }
        // bit2 is read from the stream only for modes 1 and 2; modes 0 and 3 treat it as true
        // without consuming a bit.
        boolean bit2 = (mode == 3 || mode == 0) ? true : bitstream.readBit();
        bitstream.alignToByte();

        if (!params.requireCrc) {
            throw new ConfigException2();
        }
        if (bitstream.readBit()) {
            if (!params.requireExtra) {
                throw new ConfigException2();
            }
            bitstream.alignToByte();
        }
        if (params.forbidTail) {
            throw new ConfigException2();
        }
        if (mode != 3) {
            bitstream.alignToByte();
        }

        bitstream.skipBits(params.bitCount);
        if (mode != 2 && mode != 0 && !bit2) {
            bitstream.skipBits(3);
        }
        // Modes 1 and 2 read 8 bits and are enabled when the value is non-zero; modes 0 and 3 use
        // 255 and so always end enabled.
        this.enabled = ((mode != 3 && mode != 0) ? bitstream.readBits(8) : 255) != 0;
    }

    public NoopPersistenceManager(Context context, Looper executor, HandlerFactory executionContext) {
        this.kind = 6;
        new GccGenerator(context.getApplicationContext());
        executionContext.newHandlerExecutor(executor, null);
        executionContext.newHandlerExecutor(Looper.getMainLooper(), null);
    }

    public NoopPersistenceManager(boolean startingState, int transactionState) {
        this.kind = transactionState;
        this.enabled = startingState;
    }

    public NoopPersistenceManager(int i) {
        this.kind = i;
    }

    public NoopPersistenceManager() {
        this.kind = 3;
        this.enabled = false;
    }

    public static NoopPersistenceManager create() {
        NoopPersistenceManager noOpPersistenceManager = new NoopPersistenceManager(7);
        noOpPersistenceManager.enabled = false;
        return noOpPersistenceManager;
    }

    /**
     * The predicate is ignored, and the result is the enabled flag.
     */
    @Override
    public boolean accepts(Predicate6 predicate) {
        return this.enabled;
    }

    /**
     * Not re-entrant: a nested call reaches the check with enabled already true. enabled returns
     * to false after success, and after a failure through finally; a failure is logged and
     * rethrown wrapped in RuntimeException.
     */
    public Object runInTransaction(Callable callable) {
        Checks.check("runInTransaction called when an existing transaction is already in progress.", !this.enabled);
        this.enabled = true;
        Object call;
        try {
            call = callable.call();
            this.enabled = false;
        } catch (Throwable th) {
            try {
                Log.e("NoopPersistenceManager", "Caught Throwable.", th);
                throw new RuntimeException(th);
            } finally {
                this.enabled = false;
            }
        }
        return call;
    }

    @Override
    public boolean isInTransaction() {
        return this.enabled;
    }

    public void assertInTransaction() {
        Checks.check("Transaction expected to already be in progress.", this.enabled);
    }

    /**
     * Streams are collected innermost first: the opened stream (buffered when enabled), a
     * TransformInputStream over it if tokenProvider holds transforms, then one InflaterInputStream
     * per regionMap entry over the previous last stream. Reversing puts the outermost at index 0;
     * for example, one transform and two entries give base, T, I1(T), I2(I1), and I2 is returned.
     */
    @Override
    public InputStream openStream(BoundedQueue request) throws IOException {
        InputStream inputStream = ((UriOpener) request.cache).open((Uri) request.packageVersion);
        if (this.enabled) {
            inputStream = new BufferedInputStream(inputStream);
        }
        ArrayList streams = new ArrayList();
        streams.add(inputStream);
        ArrayList list = (ArrayList) request.tokenProvider;
        if (!list.isEmpty()) {
            int bufferSize = TransformInputStream.BUFFER_SIZE;
            ArrayList transforms = new ArrayList();
            for (Object o2 : list) {
                ((Transform) o2).getClass();
                transforms.add(o2);
            }
            TransformInputStream transformInputStream = !transforms.isEmpty()
                    ? new TransformInputStream(inputStream, transforms) : null;
            if (transformInputStream != null) {
                streams.add(transformInputStream);
            }
        }

        ListIter iterator = ((ImmutableCollectionBase) request.regionMap).listIterator(0);
        while (iterator.hasNext()) {
            // The entry itself is not read; each entry adds exactly one inflater layer.
            Decompressor entry = (Decompressor) iterator.next();
            InputStream last = (InputStream) ObjectsUtil.last(streams);
            streams.add(new InflaterInputStream(last));
        }
        Collections.reverse(streams);
        return (InputStream) streams.get(0);
    }

    @Override
    public Object read(AdServerResponse streamer) throws IOException {
        InputStream asInputStream = Streams.asInputStream(streamer);
        ReadResult result;
        try {
            // A SizedInputStream's length picks the buffer size: 0 gives 512, a length below 4096
            // its own value (100 gives 100), and anything else 4096.
            if (this.enabled) {
                int i = 4096;
                if (asInputStream instanceof SizedInputStream) {
                    BoundedSize sizeInfo = ((SizedInputStream) asInputStream).getSizeInfo();
                    long length = sizeInfo.length();
                    if (length == 0) {
                        i = 512;
                    } else if (length < 4096) {
                        i = (int) length;
                    }
                }
                result = ReadResult.of(Bytes.readFully(asInputStream, i), true);
            } else {
                result = ReadResult.of(Bytes.readFully(asInputStream, 4096), false);
            }
        } catch (Throwable th) {
            // On failure the Throwable is passed to StreamCloser and then rethrown; success closes
            // the stream with null.
            try {
                throw th;
            } finally {
                StreamCloser.close(asInputStream, th);
            }
        }
        StreamCloser.close(asInputStream, null);
        return result;
    }

    @Override
    public String toString() {
        // Kinds 0 and 1 print the negation of enabled, so a static built with true prints
        // expected=false. In kind 1, 33 is the 32-character prefix plus the closing brace.
        switch (this.kind) {
            case 0:
                return PreferenceWriter.appendField(new StringBuilder("IncorrectFragmentation{expected="), !this.enabled, "}");
            case 1: {
                boolean z = !this.enabled;
                int length = String.valueOf(z).length();
                return new StringBuilder(length + 33).append("IncorrectFragmentation{expected=").append(z).append("}").toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void accept(Object target) {
        int kind = this.kind;
        FlagVisitor visitor = (FlagVisitor) target;
        // Kind 9 reports through onEnabled and every other kind through onDisabled; both receive
        // the current enabled value.
        switch (kind) {
            case 9:
                visitor.onEnabled(this.enabled);
                return;
            default:
                visitor.onDisabled(this.enabled);
                return;
        }
    }
}
