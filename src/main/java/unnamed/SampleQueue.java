/*
 * Two roles share this class's fields. Built from a ComponentHelper, it is a linked list of
 * PendingConfirmation nodes, each spanning a fixed-size range of absolute positions backed by one
 * ByteChunk. In that role getWritableLength allocates the tail chunk on demand, the static read
 * helpers walk nodes to copy bytes out, and readSampleData decodes encryption headers and
 * length-prefixed supplemental data. discardUpTo and releaseNodes return chunks to the allocator
 * under the helper's lock. Built from a Context, the same fields hold an executor, a set of signal
 * suppliers and event sinks, and collectSignals runs every supplier that is not excluded and
 * combines their futures.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SampleQueue {
    /**
     * Either the ComponentHelper whose monitor guards every allocator call, or the Context in the
     * signals role.
     */
    public final Object allocator;
    public final Object bufferPool;
    public int allocationSize;
    /**
     * Node holding the oldest retained bytes, advanced by discardUpTo; in the signals role, the
     * Executor for combining results.
     */
    public Object readHead;
    public Object writeHead;
    /**
     * getWritableLength reads this as the current write position; collectSignals instead stores
     * the elapsedRealtime of its latest call here.
     */
    public long lastRequestTime;
    public Object tailNode;

    /**
     * Reads the allocation length under the helper's lock, then starts with one node at position 0
     * that serves as read, write and tail node at once.
     */
    public SampleQueue(ComponentHelper componentHelper) {
        this.allocator = componentHelper;
        int size;
        synchronized (componentHelper) {
            size = ((AllocatorHost) componentHelper.owner).allocator.allocationLength;
        }
        this.allocationSize = size;
        this.bufferPool = new ExtractorInput(32);
        PendingConfirmation firstNode = new PendingConfirmation(0L, size);
        this.readHead = firstNode;
        this.writeHead = firstNode;
        this.tailNode = firstNode;
    }

    /**
     * Skips nodes that end at or before position, then copies length bytes chunk by chunk, moving
     * to the next node when a chunk runs out. It returns the node where reading stopped. The
     * offset inside a chunk is the chunk's length field plus the distance from the node start.
     * With 100-byte nodes, position 150 and length 80, it copies 50 bytes from the second node and
     * 30 from the third, and returns the third node.
     */
    public static PendingConfirmation readIntoBuffer(PendingConfirmation node, long position, ByteBuffer target, int length) {
        while (position >= node.endPosition) {
            node = (PendingConfirmation) node.next;
        }
        while (length > 0) {
            int min = Math.min(length, (int) (node.endPosition - position));
            ByteChunk byteChunk = (ByteChunk) node.allocation;
            target.put(byteChunk.data, byteChunk.length + ((int) (position - node.startPosition)), min);
            length -= min;
            position += min;
            if (position == node.endPosition) {
                node = (PendingConfirmation) node.next;
            }
        }
        return node;
    }

    /**
     * Same walk as readIntoBuffer; length - remaining is the next write index in target, starting
     * from 0.
     */
    public static PendingConfirmation readIntoArray(PendingConfirmation node, long position, byte[] target, int length) {
        while (position >= node.endPosition) {
            node = (PendingConfirmation) node.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int min = Math.min(remaining, (int) (node.endPosition - position));
            ByteChunk byteChunk = (ByteChunk) node.allocation;
            System.arraycopy(byteChunk.data, byteChunk.length + ((int) (position - node.startPosition)), target, length - remaining, min);
            remaining -= min;
            position += min;
            if (position == node.endPosition) {
                node = (PendingConfirmation) node.next;
            }
        }
        return node;
    }

    /**
     * Fills inputBuffer from the queue, starting at parseState.offset and consuming parseState as
     * it reads. With the first flag set, an encryption header comes first: a signal byte, the IV,
     * an optional 16-bit subsample count and the subsample table. With the second flag set, the
     * data is a 4-byte length, that many sample bytes, then the rest as supplemental data.
     * Otherwise all remaining bytes go to data.
     */
    public static PendingConfirmation readSampleData(PendingConfirmation node, InputBuffer inputBuffer, ParseState parseState, ExtractorInput scratch) {
        PendingConfirmation current;
        int subsampleCount;
        if (inputBuffer.hasFlag(1073741824)) {
            long offset = parseState.offset;
            scratch.reset(1);
            PendingConfirmation afterSignal = readIntoArray(node, offset, scratch.data, 1);
            long position = offset + 1;
            byte signalByte = scratch.data[0];
            // The top bit marks subsamples and the low seven bits give the IV size; for example,
            // byte 0x88 means subsamples with an 8-byte IV.
            boolean hasSubsamples = (signalByte & 128) != 0;
            int ivSize = signalByte & Byte.MAX_VALUE;
            SampleCryptoInfo cryptoInfo = inputBuffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // An existing IV array is reused and zeroed, so a shorter IV leaves trailing zeros.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            PendingConfirmation afterIv = readIntoArray(afterSignal, position, cryptoInfo.iv, ivSize);
            long cursor = position + ivSize;
            if (hasSubsamples) {
                scratch.reset(2);
                afterIv = readIntoArray(afterIv, cursor, scratch.data, 2);
                cursor += 2;
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            int[] clearDataSizes = cryptoInfo.clearDataSizes;
            // The size arrays are reused only if they can hold subsampleCount entries; otherwise
            // new ones are allocated and stored below.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.encryptedDataSizes;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (hasSubsamples) {
                // Each subsample entry is a 2-byte clear size followed by a 4-byte encrypted size.
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                current = readIntoArray(afterIv, cursor, scratch.data, subsampleDataLength);
                cursor += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readInt();
                }
            } else {
                // Without subsamples the whole rest is one encrypted range. Size 1000 with a
                // 9-byte header (1 signal byte plus an 8-byte IV) gives 0 clear bytes and 991
                // encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = parseState.size - ((int) (cursor - parseState.offset));
                current = afterIv;
            }
            TrackCryptoData cryptoData = (TrackCryptoData) parseState.cryptoData;
            byte[] key = cryptoData.key;
            byte[] ivBytes = cryptoInfo.iv;
            int mode = cryptoData.mode;
            int encryptBlocks = cryptoData.encryptBlocks;
            int skipBlocks = cryptoData.skipBlocks;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.clearDataSizes = clearDataSizes;
            cryptoInfo.encryptedDataSizes = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = ivBytes;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptBlocks = encryptBlocks;
            cryptoInfo.skipBlocks = skipBlocks;
            // The same values are copied into the platform MediaCodec.CryptoInfo; the block
            // pattern is applied only on API 24 and above.
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = ivBytes;
            frameworkCryptoInfo.mode = mode;
            if (Build.VERSION.SDK_INT >= 24) {
                CryptoPatternWrapper cryptoPatternWrapper = (CryptoPatternWrapper) cryptoInfo.patternHolder;
                Objects.requireNonNull(cryptoPatternWrapper);
                CryptoPatternWrapper.applyPatternEntry(cryptoPatternWrapper, encryptBlocks, skipBlocks);
            }
            // Consumes the header, so offset now points at the sample and size counts only what
            // follows it.
            long start = parseState.offset;
            int consumed = (int) (cursor - start);
            parseState.offset = start + consumed;
            parseState.size -= consumed;
        } else {
            current = node;
        }
        if (!inputBuffer.hasFlag(268435456)) {
            inputBuffer.ensureSpaceForWrite(parseState.size);
            return readIntoBuffer(current, parseState.offset, inputBuffer.data, parseState.size);
        }
        // For example, size 120 with a length prefix of 100 leaves 116 - 100 = 16 supplemental
        // bytes.
        scratch.reset(4);
        PendingConfirmation afterLength = readIntoArray(current, parseState.offset, scratch.data, 4);
        int sampleSize = scratch.readInt();
        parseState.offset += 4;
        parseState.size -= 4;
        inputBuffer.ensureSpaceForWrite(sampleSize);
        PendingConfirmation afterSample = readIntoBuffer(afterLength, parseState.offset, inputBuffer.data, sampleSize);
        parseState.offset += sampleSize;
        int remaining = parseState.size - sampleSize;
        parseState.size = remaining;
        ByteBuffer supplementalData = inputBuffer.supplementalData;
        // Reallocated only when missing or too small; otherwise it is cleared and reused.
        if (supplementalData == null || supplementalData.capacity() < remaining) {
            inputBuffer.supplementalData = ByteBuffer.allocate(remaining);
        } else {
            ((Buffer) inputBuffer.supplementalData).clear();
        }
        return readIntoBuffer(afterSample, parseState.offset, inputBuffer.supplementalData, parseState.size);
    }

    /**
     * Under the helper's lock, passes node to releaseAll, then untracks the chunk of node and of
     * each following node until one has no chunk or the list ends. Afterwards only the first node
     * is detached, by clearing its allocation and next. A node without a chunk returns at once.
     */
    public void releaseNodes(PendingConfirmation node) {
        if (((ByteChunk) node.allocation) == null) {
            return;
        }
        ComponentHelper componentHelper = (ComponentHelper) this.allocator;
        PendingConfirmation current = node;
        synchronized (componentHelper) {
            ((AllocatorHost) componentHelper.owner).allocator.releaseAll(node);
            while (current != null) {
                ByteChunk chunk = (ByteChunk) current.allocation;
                Objects.requireNonNull(chunk);
                componentHelper.untrack(chunk);
                current = (PendingConfirmation) current.next;
                if (current == null || ((ByteChunk) current.allocation) == null) {
                    current = null;
                }
            }
        }
        node.allocation = null;
        node.next = null;
    }

    /**
     * Frees each node that ends at or before position, detaching it and advancing readHead, and
     * moves writeHead up if it now starts before readHead. Position -1 discards nothing. With
     * 100-byte nodes, position 250 frees the nodes for 0–99 and 100–199 and stops at the node
     * holding 250.
     */
    public void discardUpTo(long position) {
        PendingConfirmation head;
        if (position != -1) {
            while (true) {
                head = (PendingConfirmation) this.readHead;
                if (position < head.endPosition) {
                    break;
                }
                ComponentHelper componentHelper = (ComponentHelper) this.allocator;
                ByteChunk byteChunk = (ByteChunk) head.allocation;
                synchronized (componentHelper) {
                    ((AllocatorHost) componentHelper.owner).allocator.release(byteChunk);
                    componentHelper.untrack(byteChunk);
                }
                PendingConfirmation released = (PendingConfirmation) this.readHead;
                released.allocation = null;
                Object next = released.next;
                released.next = null;
                this.readHead = (PendingConfirmation) next;
            }
            if (((PendingConfirmation) this.writeHead).startPosition < head.startPosition) {
                this.writeHead = head;
            }
        }
    }

    /**
     * If the tail node has no chunk, it allocates one under the lock, records the chunk's owner
     * key, notifies that key's listener and appends a new node starting at the tail's end. It
     * returns length capped by the space left in the tail; a tail ending at 300 with
     * lastRequestTime 260 allows at most 40.
     */
    public int getWritableLength(int length) {
        PendingConfirmation tail = (PendingConfirmation) this.tailNode;
        if (((ByteChunk) tail.allocation) == null) {
            ComponentHelper componentHelper = (ComponentHelper) this.allocator;
            ByteChunk allocation;
            synchronized (componentHelper) {
                allocation = ((AllocatorHost) componentHelper.owner).allocator.allocate();
                ((HashMap) componentHelper.chunkOwners).put(allocation, (SourceKey) componentHelper.ownerKey);
                AllocationListener listener = (AllocationListener) ((AllocatorHost) componentHelper.owner).allocationListeners.get((SourceKey) componentHelper.ownerKey);
                if (listener != null) {
                    listener.onAllocated();
                }
            }
            PendingConfirmation nextNode = new PendingConfirmation(((PendingConfirmation) this.tailNode).endPosition, this.allocationSize);
            tail.allocation = allocation;
            tail.next = nextNode;
        }
        return Math.min(length, (int) (((PendingConfirmation) this.tailNode).endPosition - this.lastRequestTime));
    }

    /**
     * Signals role: the buffer fields hold the context, executor, supplier set, event sink and
     * reporter, and the numeric fields start at 0.
     */
    public SampleQueue(Context context, ExecutorHolder executorHolder, Set set, EventSink eventSink, EventReporter eventReporter) {
        this.lastRequestTime = 0L;
        this.allocationSize = 0;
        this.allocator = context;
        this.readHead = executorHolder;
        this.bufferPool = set;
        this.writeHead = eventSink;
        this.tailNode = eventReporter;
    }

    /**
     * Starts a signals task, calls supply() on each supplier that is not excluded and attaches a
     * SignalLatencyRecorder carrying its start time. All futures are then combined, and a
     * SignalsAggregator is run over them with the executor held in readHead. Completion is tracked
     * on the event sink only when AdRequestCallback.isEnabled().
     */
    public ExecutingTask collectSignals(Object request, Bundle bundle, boolean flag) {
        SignalsTask signalsTask = Registry.newSignalsTask((Context) this.allocator, 8);
        signalsTask.begin();
        Set set = (Set) this.bufferPool;
        ArrayList arrayList = new ArrayList(set.size());
        List excludedIds = new ArrayList();
        Flags flags = FlagsRegistry.instance.flags;
        String excluded = (String) flags.get(FlagKeys.excludedSignalIds);
        // The flag is a comma-separated list compared against ids as strings; "3,7" skips the
        // suppliers with ids 3 and 7.
        if (!excluded.isEmpty()) {
            excludedIds = Arrays.asList(excluded.split(","));
        }
        AdsGlobals.instance.clock.getClass();
        this.lastRequestTime = SystemClock.elapsedRealtime();
        Bundle bundle2 = new Bundle();
        // The start time goes into the caller's bundle only when the flag is on and a bundle was
        // given; the request type picks the key.
        if (((Boolean) flags.get(FlagKeys.recordSignalsStartTime)) && bundle != null) {
            AdsGlobals.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (request instanceof ClientSignalsRequest) {
                bundle.putLong("client-signals-start", currentTimeMillis);
            } else {
                bundle.putLong("gms-signals-start", currentTimeMillis);
            }
        }
        for (FutureSupplier futureSupplier : (Set<FutureSupplier>) set) {
            if (!excludedIds.contains(String.valueOf(futureSupplier.getId()))) {
                AdsGlobals.instance.clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ListenableFuture future = futureSupplier.supply();
                future.addListener(new SignalLatencyRecorder(this, elapsedRealtime, futureSupplier, bundle2), ExecutorFactory.callbackExecutor);
                arrayList.add(future);
            }
        }
        CombinedFuture combined = CombinedFuture.allOf(arrayList);
        SignalsAggregator aggregator = new SignalsAggregator(arrayList, request, flag, bundle, bundle2);
        Executor executor = (Executor) this.readHead;
        ExecutingTask executingTask = new ExecutingTask(combined, true, false);
        executingTask.task = new CombinerTask(executingTask, aggregator, executor);
        executingTask.start();
        if (AdRequestCallback.isEnabled()) {
            RangeValidator.trackCompletion(executingTask, (EventSink) this.writeHead, signalsTask, false);
        }
        return executingTask;
    }
}
