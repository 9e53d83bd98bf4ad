/*
 * Keeps one delegate object whose role is set by an integer type tag, and exposes that delegate
 * through many unrelated callback interfaces: profile-install result logging, WebView provider
 * proxies, task completion, content-provider font queries, output-stream chaining, ID3 tag
 * decoding, digest keys, logging and banner loading. Constructors set the tag and either build the
 * delegate or take one from the caller. Each interface method then casts the delegate to the one
 * type it needs, so an instance works only with the methods that match how it was built. Shared
 * static state is the lazily created instance plus constants such as BRADFORD, NO_OP_LOGGER and
 * LOCK_POOL.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.dradabex.data.appcache.AppCacheDatabase;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.DesugarCollections;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.zip.DeflaterOutputStream;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface methods cast delegate without checking the tag, so calling one on an instance built
 * for a different role throws ClassCastException; toString is the only method that reads type.
 */
public final class ResourceHolder3 implements VisibilityListener, ProfileCallback, LoaderCallback, OutcomeCallback, ResourceCloser, WebViewFactory, SourceListener, ContentRenderer, ErrorCallback, StateObserver, StaticsProvider, FutureSupplier2 {
    /**
     * Created on the first getInstance call while holding the class lock.
     */
    public static ResourceHolder3 sInstance;
    /**
     * Fixed at construction; toString maps 1 to "Bradford".
     */
    public final int type;
    /**
     * Its runtime class must match the cast in whichever method is called; instances made with the
     * (int, boolean) constructor leave it null.
     */
    public Object delegate;

    /**
     * Builds the delegate from the tag alone. Type 15 gets an access-ordered LinkedHashMap, so
     * iteration runs from the least to the most recently accessed entry; type 23 gets the 4-byte
     * buffer that updateDigest reuses; type 27 gets the ParsableBuffer(10) scratch used by
     * decodeId3Metadata; type 28 gets a mutable list. Any tag without a case gets a SessionHolder
     * built from the default format slot and LOCK_POOL.
     */
    public ResourceHolder3(int type) {
        this.type = type;
        switch (type) {
            case 6:
                this.delegate = new AtomicReference(null);
                return;
            case 14:
                ObjectSlot[] objectSlotArr2 = new ObjectSlot[16];
                this.delegate = new ObjectArrayList2(objectSlotArr2);
                return;
            case 15:
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                return;
            case 22:
                this.delegate = new ModeConstant(27);
                return;
            case 23:
                this.delegate = ByteBuffer.allocate(4);
                return;
            case 27:
                this.delegate = new ParsableBuffer(10);
                return;
            case 28:
                this.delegate = new ArrayList<>();
                return;
            default: {
                int flags = FormatDefaults.flags;
                SessionHolder sessionHolder = new SessionHolder(new FormatSlot[]{FormatSlots.DEFAULT_FORMAT, LOCK_POOL}, 17);
                Charset charset = TextEncoding.charset;
                this.delegate = sessionHolder;
                return;
            }
        }
    }

    /**
     * Stores any object under any tag with no check that the two agree.
     */
    public ResourceHolder3(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    public static final StateEnum EMPTY_CONFIG = new StateEnum(0, 0, 0, false, false);

    /**
     * Synchronized on the class, so concurrent first calls still create one instance; it has tag 0
     * and a null delegate, so methods that dereference delegate fail on it.
     */
    public static synchronized ResourceHolder3 getInstance() {
        if (sInstance == null) {
            sInstance = new ResourceHolder3(0, false);
        }
        return sInstance;
    }

    /**
     * Holds a nine-element float array as delegate under tag 1, which makes toString return
     * "Bradford".
     */
    public static final ResourceHolder3 BRADFORD = new ResourceHolder3(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f}, 1);

    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();

    /**
     * Used as the second format slot by the default branch of the int constructor.
     */
    public static final LockPool LOCK_POOL = new LockPool(21);

    /**
     * Sets only the tag, leaving delegate null.
     */
    public ResourceHolder3(int i, boolean z) {
        this.type = i;
    }

    /**
     * Sends the stored RequestPayload to the bound service as a one-way-style transaction with
     * code 1, passing the task's completion source wrapped in a TaskCallback binder so the remote
     * side has a handle tied to that task.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        ClientRequest clientRequest = (ClientRequest) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        TaskCallback taskCallback = new TaskCallback(taskCompletionSource);
        BinderHandle binderHandle = (BinderHandle) clientRequest.getService();
        RequestPayload requestPayload = (RequestPayload) this.delegate;
        Parcel parcel = binderHandle.obtainParcel();
        int i = ParcelHelper.VERSION;
        // A Parcel is read back sequentially, so the callback binder written first and the payload
        // written second must be read in that same order.
        parcel.writeStrongBinder(taskCallback);
        ParcelHelper.writeRequest(parcel, requestPayload);
        binderHandle.transact(parcel, 1);
    }

    /**
     * Copies the cache's entries into a new HashMap before wrapping it read-only, so later changes
     * to the cache's own map do not show here; tag 13.
     */
    public ResourceHolder3(AtomicReferenceCache atomicReferenceCache) {
        this.type = 13;
        this.delegate = DesugarCollections.unmodifiableMap(new HashMap(atomicReferenceCache.entries));
    }

    /**
     * Delegate must be the WebView provider factory boundary object; its feature list is returned
     * unchanged.
     */
    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Maps the install result code to a readable name, logs it, and always forwards the raw code
     * to the ProfileInstallReceiver delegate, including codes with no name.
     */
    @Override
    public final void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only codes 6, 7 and 8 log as errors, with obj cast to Throwable, so callers must pass a
        // Throwable or null for them; every other code logs at debug, and codes without a case,
        // such as 9, log an empty message.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    /**
     * Keeps only the request payload, which accept later writes into the outgoing parcel; tag 25.
     */
    public ResourceHolder3(IdentityClient client, RequestPayload requestPayload) {
        this.type = 25;
        this.delegate = requestPayload;
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * getClass acts as a null check, so a null context throws NullPointerException before any
     * database is opened; the delegate is the app cache DAO of the database got for that context;
     * tag 5.
     */
    public ResourceHolder3(Context context) {
        this.type = 5;
        context.getClass();
        this.delegate = AppCacheDatabase.threadPool.getDatabase(context).appCacheDao();
    }

    /**
     * Builds a tag-28 holder of ProviderUserRecord entries, one per array element and in array
     * order; a null or empty array yields an empty holder.
     */
    public static ResourceHolder3 fromJsonArray(JSONArray jSONArray) throws JSONException {
        ProviderUserRecord userInfo;
        if (jSONArray == null || jSONArray.length() == 0) {
            return new ResourceHolder3(new ArrayList());
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            if (jSONObject == null) {
                userInfo = new ProviderUserRecord();
            } else {
                // Each field is read with optString, so a missing key does not throw, and every
                // value passes through TextUtil.normalize before being stored.
                String federatedId = TextUtil.normalize(jSONObject.optString("federatedId"));
                String displayName = TextUtil.normalize(jSONObject.optString("displayName"));
                String photoUrl = TextUtil.normalize(jSONObject.optString("photoUrl"));
                String providerId = TextUtil.normalize(jSONObject.optString("providerId"));
                String phoneNumber = TextUtil.normalize(jSONObject.optString("phoneNumber"));
                String email = TextUtil.normalize(jSONObject.optString("email"));
                ProviderUserRecord userInfo2 = new ProviderUserRecord();
                userInfo2.federatedId = federatedId;
                userInfo2.displayName = displayName;
                userInfo2.photoUrl = photoUrl;
                userInfo2.providerId = providerId;
                // rawUserInfo is set to null; only the six keys above are taken from the JSON.
                userInfo2.rawUserInfo = null;
                userInfo2.phoneNumber = phoneNumber;
                userInfo2.email = email;
                userInfo = userInfo2;
            }
            arrayList.add(userInfo);
        }
        return new ResourceHolder3(arrayList);
    }

    /**
     * An empty list is replaced by the shared Collections.EMPTY_LIST; otherwise the given list is
     * wrapped read-only.
     */
    public ResourceHolder3(ArrayList arrayList) {
        this.type = 28;
        if (arrayList.isEmpty()) {
            this.delegate = Collections.EMPTY_LIST;
        } else {
            this.delegate = DesugarCollections.unmodifiableList(arrayList);
        }
    }

    /**
     * Releases the delegate client, picking the release route from its runtime class:
     * AutoCloseable first, then executor shutdown, then release; a null delegate does nothing.
     */
    @Override
    public final void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) this.delegate;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                } else if (client instanceof ExecutorService) {
                    ExecutorUtils.shutdownAndAwait((ExecutorService) client);
                } else {
                    client.release();
                }
            }
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown as-is through rethrow without wrapping.
            throw rethrow(th);
        }
    }

    /**
     * Both arguments are null-checked before anything is queued, so a null throws
     * NullPointerException and nothing is submitted.
     */
    public final void enqueue(BillingOutcome billingResult, List list) {
        ((BillingRequestQueue) this.delegate).submit(new EnqueueRequest(Objects.requireNonNull(billingResult), Objects.requireNonNull(list)));
    }

    /**
     * Maps the seven slots of the delegate tuple by position: the first three become executors,
     * the fifth and sixth timeout policies, the seventh the retry policy; swapping slots in the
     * tuple changes which executor or policy is used.
     */
    @Override
    public final Object buildResult() {
        NavigationCallback navigationCallback = (NavigationCallback) this.delegate;
        return new ExecutorConfig((ExecutorServiceWrapper) navigationCallback.first, (ExecutorServiceWrapper) navigationCallback.second, (ExecutorServiceWrapper) navigationCallback.third, (ExecutorServiceWrapper) navigationCallback.fourth, (TimeoutPolicy) navigationCallback.fifth, (TimeoutPolicy) navigationCallback.sixth, (RetryPolicy) navigationCallback.seventh);
    }

    /**
     * Completes the task successfully; TaskCompletionSource.setResult throws if the task was
     * already completed, for example by onError.
     */
    @Override
    public final void setResult2(String str) {
        ((TaskCompletionSource) this.delegate).setResult(str);
    }

    /**
     * Builds a GrowableLongArray holding a copy of the given values, appended at the list's
     * current size; a null array gives an empty list; tag 21.
     */
    public ResourceHolder3(long[] longs) {
        this.type = 21;
        GrowableLongArray longList;
        if (longs != null) {
            long[] copy = Arrays.copyOf(longs, longs.length);
            longList = new GrowableLongArray(copy.length);
            int start = longList.size;
            if (start < 0) {
                Preconditions3.fail("");
                throw null;
            }
            if (copy.length != 0) {
                // Example: with 4 slots and 6 needed, capacity becomes max(6, 4 * 3 / 2 = 6) = 6;
                // with 10 needed it becomes 10.
                int required = copy.length + start;
                long[] values = longList.values;
                if (values.length < required) {
                    longList.values = Arrays.copyOf(values, Math.max(required, values.length * 3 / 2));
                }
                long[] grown = longList.values;
                int size = longList.size;
                // Moves existing elements from start onward up by copy.length to open a gap when
                // inserting before the end.
                if (start != size) {
                    ArrayCopies.copy(grown, grown, copy.length + start, start, size);
                }
                // Copies the new values into the gap and then grows size by the same count.
                ArrayCopies.copy(copy, grown, start, 0, copy.length);
                longList.size += copy.length;
            }
        } else {
            longList = new GrowableLongArray();
        }
        this.delegate = longList;
    }

    /**
     * Fails the task with a plain Exception carrying the message; a second completion on the same
     * delegate throws.
     */
    @Override
    public final void onError(String str) {
        ((TaskCompletionSource) this.delegate).setException(new Exception(str));
    }

    /**
     * Returns false for the holder's root node itself; otherwise defers to the holder's listener,
     * or false when there is none.
     */
    @Override
    public final boolean containsChild(ViewNode layoutNode) {
        VisibilityHolder visibilityHolder = (VisibilityHolder) this.delegate;
        if (layoutNode == visibilityHolder.root) {
            return false;
        }
        ((NodeImpl) layoutNode).owner.getClass();
        VisibilityListener visibilityListener = visibilityHolder.listener;
        if (visibilityListener != null) {
            return visibilityListener.containsChild(layoutNode);
        }
        return false;
    }

    /**
     * Builds a stack of wrapping output streams over the cache stream for packageVersion and
     * returns the outermost one. Example: with one matching counter and two compression steps the
     * list grows as [base, meter, deflate(meter), deflate(deflate)], then reversal makes it
     * [deflate, deflate, meter, base], so writes pass through both deflaters and the meter before
     * reaching the base stream.
     */
    @Override
    public final Object openOutputStream(BoundedQueue queueStats) throws IOException {
        OutputStream stream = ((CacheStore) queueStats.cache).openStream((Uri) queueStats.packageVersion);
        ArrayList arrayList = new ArrayList();
        arrayList.add(stream);
        ArrayList arrayList2 = (ArrayList) queueStats.tokenProvider;
        if (!arrayList2.isEmpty()) {
            Uri uri = (Uri) queueStats.authFuture;
            int streamMode = MeteredOutputStream.mode;
            MeteredOutputStream countingOutputStream = null;
            ArrayList arrayList3 = new ArrayList();
            int size = arrayList2.size();
            int index = 0;
            while (index < size) {
                Object entry = arrayList2.get(index);
                index++;
                CounterEntry counterEntry = (CounterEntry) entry;
                ByteCounter byteCounter;
                // Each entry's counters map is read under that entry's own lock.
                synchronized (counterEntry.lock) {
                    byteCounter = (ByteCounter) counterEntry.counters.get(uri);
                }
                if (byteCounter != null) {
                    arrayList3.add(byteCounter);
                }
            }
            // A metering wrapper is added only when at least one entry has a counter registered
            // for authFuture's Uri.
            if (!arrayList3.isEmpty()) {
                countingOutputStream = new MeteredOutputStream(stream, arrayList3);
            }
            if (countingOutputStream != null) {
                arrayList.add(countingOutputStream);
            }
        }
        ReadOnlyListIterator iterator = ((ImmutableCollectionBase) queueStats.regionMap).listIterator(0);
        while (iterator.hasNext()) {
            CompressionStep step = (CompressionStep) iterator.next();
            // Each compression step wraps whatever stream is currently last, so the number of
            // steps sets how many deflater layers are stacked.
            arrayList.add(new DeflaterOutputStream((OutputStream) ObjectsUtil.last(arrayList)));
        }
        // After reversal index 0 is the outermost wrapper and the last element is the base stream.
        Collections.reverse(arrayList);
        VideoFolderCache[] folderCaches = (VideoFolderCache[]) this.delegate;
        if (folderCaches != null) {
            VideoFolderCache videoFolderCache = folderCaches[0];
            videoFolderCache.getClass();
            OutputStream outputStream = (OutputStream) ObjectsUtil.last(arrayList);
            // Records the base stream and the outermost wrapper on the first folder cache, but
            // only when the base is a FileBackedOutput.
            if (outputStream instanceof FileBackedOutput) {
                videoFolderCache.fileOutput = (FileBackedOutput) outputStream;
                videoFolderCache.outputStream = (OutputStream) arrayList.get(0);
            }
        }
        return (OutputStream) arrayList.get(0);
    }

    /**
     * Marks a NodeImpl's layout state not visible before passing the node and flag on to the
     * holder's listener, if any.
     */
    @Override
    public final void notifyVisibility(ViewNode layoutNode, boolean z) {
        if (layoutNode instanceof NodeImpl) {
            ((NodeImpl) layoutNode).layoutState.getState().setVisible(false);
        }
        VisibilityListener visibilityListener = ((VisibilityHolder) this.delegate).listener;
        if (visibilityListener != null) {
            visibilityListener.notifyVisibility(layoutNode, z);
        }
    }

    /**
     * Returns a constant true state when EmojiSupport's load state is 1; otherwise returns a false
     * observable state and registers a StateUpdater for it with this instance.
     */
    public final ReadOnlyState initializeAsync() {
        EmojiSupport emojiSupport = EmojiSupport.get();
        if (emojiSupport.getLoadState() == 1) {
            return new BooleanValue2(true);
        }
        ObservableValue state = StateFactory.createState(Boolean.FALSE);
        emojiSupport.registerInitCallback(new StateUpdater(state, this));
        return state;
    }

    /**
     * Feeds the key bytes and then the integer as four big-endian bytes into the digest; a null
     * value leaves the digest untouched. Example: 258 adds 00 00 01 02 after the key bytes.
     */
    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The 4-byte buffer is shared by every call on this instance, so the reset-write-read
        // sequence must not interleave between threads.
        synchronized (((ByteBuffer) this.delegate)) {
            ((Buffer) (ByteBuffer) this.delegate).position(0);
            messageDigest.update(((ByteBuffer) this.delegate).putInt(num.intValue()).array());
        }
    }

    /**
     * getClass null-checks the argument, then the argument is matched against the delegate
     * matcher.
     */
    @Override
    public final boolean matches(RuleMatcher matcher) {
        matcher.getClass();
        return matcher.matchesAgainst((RuleMatcher) this.delegate);
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider serves the Uri, which is
     * why queryProvider and close accept a null delegate; tag 12.
     */
    public ResourceHolder3(Context context, Uri uri) {
        this.type = 12;
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Wraps the raw statics object from the factory in a proxy implementing
     * StaticsBoundaryInterface.
     */
    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) Preconditions4.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    /**
     * Writes a timestamped line to standard error naming the log site and the message; without a
     * call site it reports an error instead and prints nothing.
     */
    public static void logError(String str, LogEntry logRecord) {
        StringBuilder sb = new StringBuilder();
        // The record's timestamp is divided by 1,000,000 to get the milliseconds Date expects, so
        // it is in nanoseconds; for example 1,500,000,000 becomes 1500 ms.
        Date date = new Date(logRecord.timestamp / 1000000);
        // A new SimpleDateFormat per call avoids sharing a formatter across threads; it formats in
        // the default time zone.
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        sb.append(": logging error [");
        CallSiteBase callSiteBase = logRecord.callSite;
        if (callSiteBase != null) {
            LogSites.appendLogSite(1, callSiteBase, sb);
            System.err.println(sb.append("]: ").append(str));
            System.err.flush();
        } else {
            Preconditions3.reportError("cannot request log site information prior to postProcess()");
        }
    }

    /**
     * Creates the provider for the given WebView and wraps it in a proxy implementing
     * WebViewProviderBoundaryInterface.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) Preconditions4.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    /**
     * Records the enablement check for the logger's name and level, then returns a LogEntry bound
     * to this holder when enabled, or the shared NO_OP_LOGGER when not.
     */
    public final Logger6 getLogger(Level level) {
        LoggerConfig loggerConfig = (LoggerConfig) this.delegate;
        boolean enabled = loggerConfig.isEnabledFor(level);
        String str = loggerConfig.name;
        ((PlatformLogger) LoggerPlatformLoader.platform).getClass();
        LoggerHolder.logger.record(str, level, enabled);
        return enabled ? new LogEntry(this, level) : NO_OP_LOGGER;
    }

    /**
     * Only tag 1 has its own name; every other tag uses Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Scans the start of the input for consecutive ID3 tags, decoding the first into metadata and
     * skipping any later ones, then stops at the first non-tag data or after more than i bytes
     * searched without a match. Before returning, it calls finish on the reader and skips the
     * total length of the tags found. Returns null when no tag decoded.
     */
    @Override
    public final Id3Metadata decodeId3Metadata(DataReader dataReader, SchemaInfo2 metadataDecoderFactory, int i) throws IOException {
        ParsableBuffer scratch = (ParsableBuffer) this.delegate;
        int peekedBytes = 0;
        Id3Metadata metadata = null;
        while (true) {
            int searchedBytes = 0;
            while (true) {
                // The scratch holds a sliding 10-byte window: the first pass reads 10 bytes into
                // indices 0..9, and each later pass appends one byte. Example: searchedBytes 3
                // gives window indices 3..12 with the new byte at 12.
                int offset = searchedBytes % 10;
                int frameHeaderSize = 10;
                int readPosition;
                if (offset == 0) {
                    if (searchedBytes != 0) {
                        // keep the last 9 bytes of the window and read one more
                        byte[] bArr = scratch.buffer;
                        System.arraycopy(bArr, 10, bArr, 0, 9);
                    }
                    readPosition = 0;
                } else {
                    readPosition = offset;
                }
                boolean unsignedIntFrameSize = true;
                int readLength;
                if (searchedBytes == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    byte[] bArr = scratch.buffer;
                    offset += 10;
                    // Running out of input while searching ends the scan with whatever metadata
                    // has been decoded so far.
                    dataReader.readFully(bArr, offset - readLength, readLength);
                } catch (EOFException e) {
                    dataReader.finish();
                    dataReader.skip(peekedBytes);
                    return metadata;
                }
                // The window is [readPosition, offset), always 10 bytes wide.
                scratch.setPosition(readPosition);
                scratch.setLimit(offset);
                // The marker read needs three bytes; otherwise it fails with the position and
                // limit in the message and returns null.
                if (scratch.bytesRemaining() < 3) {
                    int position = scratch.position;
                    int limit = scratch.limit;
                    int length = String.valueOf(position).length();
                    int length1 = String.valueOf(limit).length();
                    Preconditions3.fail(StringBuilders.buildStringWithIntsAndBuilder(position, limit, "position=", ", limit=", new StringBuilder(length + 17 + length1)));
                    return null;
                }
                int id3Marker = scratch.readId3Marker();
                // Moves back over the three marker bytes so tagStart points at the first byte of
                // the candidate tag header.
                int tagStart = scratch.position -= 3;
                // 4801587 is the "ID3" tag marker
                if (id3Marker == 4801587) {
                    // From the tag start, six bytes cover the marker, two version bytes and the
                    // flags byte, leaving the sync-safe size field next.
                    scratch.skipBytes(6);
                    int syncSafeInt = scratch.readSyncSafeInt();
                    // The size excludes the 10-byte header, so a size of 1000 gives a 1010-byte
                    // tag.
                    int tagLength = syncSafeInt + 10;
                    decodeTag: {
                        // Only the first tag is decoded; later ones are skipped by their size.
                        if (metadata == null) {
                            byte[] tagData = new byte[tagLength];
                            // The 10 header bytes already in the window are reused so only the
                            // body has to be read.
                            System.arraycopy(scratch.buffer, tagStart, tagData, 0, 10);
                            dataReader.readFully(tagData, 10, syncSafeInt);
                            ArrayList arrayList = new ArrayList();
                            ParsableBuffer tag = new ParsableBuffer(tagLength, tagData);
                            Id3Header header;
                            parseHeader: {
                                if (tag.bytesRemaining() < 10) {
                                    MetadataLog.log("Id3Decoder", "Data too short to be an ID3 tag");
                                    header = null;
                                } else {
                                    int marker = tag.readId3Marker();
                                    if (marker == 4801587) {
                                        int majorVersion = tag.readUnsignedByte();
                                        tag.skipBytes(1);
                                        int flags = tag.readUnsignedByte();
                                        int framesSize = tag.readSyncSafeInt();
                                        if (majorVersion == 2) {
                                            // In version 2 this flag marks compression, which is
                                            // not supported, so the whole tag is dropped.
                                            if ((flags & 0x40) != 0) {
                                                MetadataLog.log("Id3Decoder",
                                                        "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                                header = null;
                                                break parseHeader;
                                            }
                                        } else if (majorVersion == 3) {
                                            // Version 3 extended header: its 4-byte size field is
                                            // not counted in its size, so 4 more bytes come off
                                            // the frames size.
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.readInt();
                                                tag.skipBytes(extendedHeaderSize);
                                                framesSize -= extendedHeaderSize + 4;
                                            }
                                        } else {
                                            if (majorVersion != 4) {
                                                int length = String.valueOf(majorVersion).length();
                                                LogFormat.warnWithInt(new StringBuilder(length + 46),
                                                        "Skipped ID3 tag with unsupported majorVersion=", majorVersion,
                                                        "Id3Decoder");
                                                header = null;
                                                break parseHeader;
                                            }
                                            // Version 4 extended header size is sync-safe and
                                            // includes its own four bytes, so only size minus 4
                                            // more are skipped.
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.readSyncSafeInt();
                                                tag.skipBytes(extendedHeaderSize - 4);
                                                framesSize -= extendedHeaderSize;
                                            }
                                            // The version 4 footer flag removes 10 footer bytes
                                            // from the frames size.
                                            if ((flags & 0x10) != 0) {
                                                framesSize -= 10;
                                            }
                                        }
                                        // Whole-tag unsynchronization is applied only for versions
                                        // below 4.
                                        boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                        header = new Id3Header(majorVersion, unsynchronized, framesSize);
                                    } else {
                                        MetadataLog.log("Id3Decoder",
                                                "Unexpected first three bytes of ID3 tag header: 0x"
                                                .concat(String.format("%06X", Integer.valueOf(marker))));
                                        header = null;
                                    }
                                }
                            }
                            if (header != null) {
                                int majorVersion = header.majorVersion;
                                int framesStart = tag.position;
                                if (majorVersion == 2) {
                                    // Version 2 frame headers are 6 bytes; others stay at 10.
                                    frameHeaderSize = 6;
                                }
                                boolean unsynchronized = header.unsynchronized;
                                int size = header.size;
                                if (unsynchronized) {
                                    size = Id3TagParser.readExtendedSize(size, tag);
                                }
                                tag.setLimit(framesStart + size);
                                // Frames are first checked with the version's usual frame-size
                                // encoding; for version 4 a second check with plain unsigned sizes
                                // is tried, and unsignedIntFrameSize stays true only when that
                                // fallback passed.
                                if (!Id3TagParser.tagIsValid(tag, majorVersion, frameHeaderSize, false)) {
                                    if (majorVersion != 4 || !Id3TagParser.tagIsValid(tag, 4, frameHeaderSize, true)) {
                                        int length = String.valueOf(majorVersion).length();
                                        LogFormat.warnWithInt(new StringBuilder(length + 45),
                                                "Failed to validate ID3 tag with majorVersion=", majorVersion, "Id3Decoder");
                                        metadata = null;
                                        break decodeTag;
                                    }
                                } else {
                                    unsignedIntFrameSize = false;
                                }
                                // Frames are read until too few bytes remain for a header; frames
                                // the parser returns as null are dropped.
                                while (tag.bytesRemaining() >= frameHeaderSize) {
                                    Id3Entry frame = Id3TagParser.adapt(majorVersion, tag, unsignedIntFrameSize, metadataDecoderFactory);
                                    if (frame != null) {
                                        arrayList.add(frame);
                                    }
                                }
                                metadata = new Id3Metadata(arrayList);
                            } else {
                                metadata = null;
                            }
                        } else {
                            dataReader.skip(syncSafeInt);
                        }
                    }
                    // Counts this tag's length and breaks to the outer loop, which restarts the
                    // search with searchedBytes at 0 so a following tag is found directly after
                    // this one.
                    peekedBytes += tagLength;
                    break;
                }
                // Bytes for which indexOfSync returns -1 advance the search one byte at a time, at
                // most i bytes; a recognised byte, or passing i, ends the scan.
                if (UploadStore.indexOfSync(scratch.peekByte()) == -1) {
                    if (searchedBytes == 0) {
                        scratch.moveBack(20);
                    }
                    if (++searchedBytes <= i) {
                        continue;
                    }
                }
                dataReader.finish();
                dataReader.skip(peekedBytes);
                return metadata;
            }
        }
    }

    /**
     * Queries the font provider with the selection "query = ?" and the given arguments; a null
     * client or a RemoteException yields null, the latter logged as a warning.
     */
    @Override
    public final Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Loads a banner for the delegate's ad unit id, with an empty Bundle and "BANNER" as the
     * format, and returns the future of its response.
     */
    @Override
    public final ListenableFuture provideFuture() {
        AdRequester adSession = (AdRequester) this.delegate;
        return (ListenableFuture) adSession.loadBanner(adSession.adUnitId, null, "BANNER", null, null, 0, null, new Bundle(), null).response.getFuture();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check occurs and the caller infers T as an
        // unchecked type; the RuntimeException return type lets call sites write throw rethrow(th)
        // so the compiler sees the method ends there.
        throw (T) thrown;
    }
}
