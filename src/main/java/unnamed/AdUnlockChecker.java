/*
 * Serves several unrelated roles from one object, and `kind` together with the type held in
 * `delegate` decides which role applies. In the reader role it forwards extractor and reader calls
 * to `delegate` and reports positions relative to a start stored in `offset`. In the bit-set role
 * (kind 1) `offset` holds 64 bits and `delegate` points to a child node that holds the next 64.
 * Other methods use the same two fields differently: a packed float pair for scrolling, a
 * monotonic timestamp that throttles app-settings fetches, a worker counter, or a value written on
 * failure or into a statistics table. Each method casts `delegate` to the type its role needs, so
 * calling a method from another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dradabex.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class AdUnlockChecker implements ExtractorInput2, ExtractorOutput, DataReader, StreamWrapper, OnFailureListener, JsonParser2 {

    // Selects which of the role-dependent behaviours this instance uses.
    public int kind;
    /**
     * Meaning depends on the role: a start position, the low 64 bits of a bit set, two packed
     * floats, the last fetch attempt time in elapsedRealtime milliseconds, a thread counter, or a
     * value to record.
     */
    public long offset;
    /**
     * The role's collaborator: the wrapped reader or input, the child bit-set node, an Orientation
     * (null means free two-axis movement), a Context, a worker list, or a failure-tracking holder.
     */
    public Object delegate;

    /**
     * Adds distance to the packed pair held in `offset` and compares the result against dimension.
     * Without an orientation the Euclidean length is used; with one, only the absolute main-axis
     * component is used. Below the threshold it returns the unspecified marker. `state.offset`
     * keeps the full sum either way, because the reduced value is only returned and never stored
     * back.
     */
    public static long advanceScroll(AdUnlockChecker state, long distance, float dimension) {
        state.offset = PackedPair.plus(state.offset, distance);

        float position = ((Orientation) state.delegate == null) ?
                PackedPair.getMagnitude(state.offset) :
                Math.abs(state.toFloat(state.offset));

        // The strict `position > 0` test means a zero accumulation never triggers, even when
        // dimension is 0.
        if (position > 0 && position >= dimension) {
            float magnitude;
            long assigned;

            // With no orientation, the direction is normalised to a unit vector (x in the high 32
            // bits, y in the low 32), then scaled by dimension and subtracted from the
            // accumulation. Magnitude is positive at this point, so the division is defined.
            if ((Orientation) state.delegate == null) {
                assigned = state.offset;
                magnitude = PackedPair.getMagnitude(assigned);
                float x = Float.intBitsToFloat((int) (assigned >> 32)) / magnitude;
                float y = Float.intBitsToFloat((int) (assigned & 0xFFFFFFFFL)) / magnitude;
                int packedX = Float.floatToRawIntBits(x);
                int packedY = Float.floatToRawIntBits(y);
                long packedXY = ((long) packedX << 32) | (packedY & 0xFFFFFFFFL);
                long newOffset = PackedPair.scale(dimension, packedXY);
                long current = state.offset;
                long result = PackedPair.minus(current, newOffset);
                return result;
            }

            // Horizontal keeps the main axis in the high half and the cross axis in the low half;
            // any other orientation swaps them. For example, a horizontal main value of 12 with
            // dimension 10 becomes 2, and -12 becomes -2, while the cross value is carried over
            // unchanged.
            magnitude = state.toFloat(state.offset);
            float reduced = magnitude - (Math.signum(state.toFloat(state.offset)) * dimension);
            assigned = state.offset;

            float primary = ((Orientation) state.delegate == Orientation.Horizontal)
                    ? Float.intBitsToFloat((int) (assigned & 0xFFFFFFFFL))
                    : Float.intBitsToFloat((int) (assigned >> 32));

            long packedXY;
            if ((Orientation) state.delegate == Orientation.Horizontal) {
                packedXY = ((long) Float.floatToRawIntBits(reduced) << 32)
                        | (Float.floatToRawIntBits(primary) & 0xFFFFFFFFL);
            } else {
                packedXY = (Float.floatToRawIntBits(reduced) & 0xFFFFFFFFL)
                        | ((long) Float.floatToRawIntBits(primary) << 32);
            }
            return packedXY;
        }

        // Both halves hold the NaN bit pattern used as the "unspecified" value.
        return 0x7FC000007FC00000L;
    }

    /**
     * Preference file names for an encrypted store and its fallback, plus the keys kept in them.
     */
    private static final class AccountCredentialStore {
        private static final String ENCRYPTED = "sampleapp_account_secure";
        private static final String FALLBACK = "sampleapp_account_secure_fallback";
        private static final String KEY_DEVICE_UUID = "device_uuid";
        private static final String KEY_PASSWORD   = "password";
    }

    /**
     * Preference keys for the entitlement state and the trial expiry time in milliseconds.
     */
    private static final class PurchaseBridge {
        private static final String KEY_ENTITLEMENT = "entitlement_state";
        private static final String KEY_TRIAL_EXPIRES = "trial_expires_at_ms";
    }

    /**
     * Writes nothing when there is no reporter or when the LATENCY_LOGGING flag is false.
     * Otherwise it emits one event with action "lat_init" and the duration as a decimal string
     * under baseKey; for example, baseKey "t" with 42 gives t=42.
     */
    public static final void logLatency(EventReporter eventManager, String baseKey, long durationMs) {
        if (eventManager == null) return;
        BooleanFlagKey femMeasurementFlag = FlagKeys.LATENCY_LOGGING;
        boolean log = (Boolean) FlagsRegistry.INSTANCE.flagValues.get(femMeasurementFlag);

        if (log) {
            ActionEvent event = eventManager.createEvent();
            event.putString("action", "lat_init");
            event.putString(baseKey, Long.toString(durationMs));
            event.finish();
        }
    }

    /**
     * This method and the peek, read, skip and length methods that follow pass their arguments
     * unchanged to `delegate`, which must implement the interface named in each cast.
     */
    @Override
    public int readAt(byte[] buffer, int offset, int length) throws IOException {
        return ((DataReader) delegate).readAt(buffer, offset, length);
    }

    @Override
    public void skipPeek() {
        ((ExtractorInput2) delegate).skipPeek();
    }

    @Override
    public int readPeek(byte[] buffer, int offset, int length) {
        return ((ExtractorInput2) delegate).readPeek(buffer, offset, length);
    }

    @Override
    public int peekUnsignedByte(int length) {
        int result = ((ExtractorInput2) delegate).peekUnsignedByte(length);
        return result;
    }

    @Override
    public void advancePeek(int length) {
        ((ExtractorInput2) delegate).advancePeek(length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return ((ExtractorInput2) delegate).read(buffer, offset, length);
    }

    @Override
    public boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput2) delegate).tryReadFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput2) delegate).tryPeekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekBuffer() {
        ((ExtractorOutput) delegate).resetPeekBuffer();
    }

    @Override
    public boolean peekFlag(int length, boolean allowEndOfInput) {
        // The caller's allowEndOfInput is ignored; the delegate is always called with true.
        return ((ExtractorInput2) delegate).peekFlag(length, true);
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) throws IOException {
        ((DataReader) delegate).peekFully(buffer, offset, length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        ((DataReader) delegate).skipFully(length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        ((ExtractorInput2) delegate).readFully(buffer, offset, length);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}, always starting at offset 0.
     */
    @Override
    public boolean readOrSkip(byte[] target, int offset, int chunkSize, boolean allowEmpty) throws IOException {
        int startOffset = 0;

        return ((DataReader) delegate).readOrSkip(target, startOffset, chunkSize, allowEmpty);
    }

    @Override
    public int readLength() throws IOException {
        return ((DataReader) delegate).readLength();
    }

    @Override
    public void advance(int advanceBy) throws IOException {
        ((DataReader) delegate).advance(advanceBy);
    }

    @Override
    public void resetReader() {
        ((DataReader) delegate).resetReader();
    }

    /**
     * Throttles retries, returns early on a fresh cache or missing inputs, and then builds a JSON
     * request for the config call. After that it attaches completion listeners to the returned
     * future. Any exception while building or dispatching marks the signal task as failed and
     * records it through consentClient.
     */
    public void fetchAppSettings(
            Context context, AdSlotHandle adParametersParcel, boolean hasUserConsent, CachedSettings settings,
            String callingApp, String clientId, Runnable overallNoConfigCompleteLatch, AdRequestCallback consentClient,
            EventReporter eventManager, Long configurationLoadStartMs, boolean v
    ) {

        AdsGlobals globals = AdsGlobals.INSTANCE;

        final long RETRY_THROTTLE_MS = 5_000L;

        // `offset` holds the previous attempt time. For example, a previous attempt at 100000 and
        // a current time of 103000 give 3000 < 5000, so the call is skipped.
        if (SystemClock.elapsedRealtime() - offset < RETRY_THROTTLE_MS) {
            Logger2.logWarningChunked("Not retrying to fetch app settings");
            return;
        }

        // The attempt is stamped before validation, so calls that then exit early because of a
        // fresh cache, a null context or missing ids still block retries for 5 seconds.
        offset = SystemClock.elapsedRealtime();


        if (settings != null) {
            // The cache counts only when its JSON is non-empty, its age in wall-clock milliseconds
            // does not exceed the APP_SETTINGS_MAX_AGE_MS flag, and it is marked complete. Age
            // equal to the limit still counts as fresh.
            boolean isValid =
                    !TextUtils.isEmpty((String) settings.settingsJson)
                            && (System.currentTimeMillis() - settings.fetchedAtMs <= (Long) FlagsRegistry.INSTANCE.flagValues.get(FlagKeys.APP_SETTINGS_MAX_AGE_MS))
                            && settings.complete;

            if (isValid) {
                return;
            }
        }

        if (context == null) {
            Logger2.logWarningChunked("Context not provided to fetch application settings");
            return;
        }

        // At least one of the two ids must be non-empty; when both are present, app_id is sent and
        // ad_unit_id is dropped.
        if (TextUtils.isEmpty(callingApp) && TextUtils.isEmpty(clientId)) {
            Logger2.logWarningChunked("App settings could not be fetched. Required parameters missing");
            return;
        }

        Context appContext = context.getApplicationContext();
        // Replaces whatever `delegate` held with a Context. The config loader and the version
        // lookup below read it from here.
        this.delegate = appContext != null ? appContext : context;
        SignalsTask signal = Registry.createTask(context, 4);
        signal.start();
        BufferedReader2 reader = globals.configLoaders.create((Context) this.delegate, adParametersParcel, consentClient);

        final String hardcodedUrl = "google.afma.config.fetchAppSettings";
        final FetchKey fetchKey = FetchKeys.DEFAULT;
        ConfigCallback offlineCallback = reader.createCall(hardcodedUrl, fetchKey, fetchKey);

        try {
            JSONObject jsonValues = new JSONObject();
            if (!TextUtils.isEmpty(callingApp)) {
                jsonValues.put("app_id", callingApp);
            } else if (!TextUtils.isEmpty(clientId)) {
                jsonValues.put("ad_unit_id", clientId);
            }

            FlagsRegistry flagsRegistry = FlagsRegistry.INSTANCE;

            jsonValues.put("is_init", hasUserConsent);
            jsonValues.put("pn", context.getPackageName());
            jsonValues.put("experiment_ids", TextUtils.join(",", flagsRegistry.experiments.getExperimentIds()));
            jsonValues.put("js", adParametersParcel.js);

            if ((Boolean) flagsRegistry.flagValues.get(FlagKeys.INSPECTOR_ENABLED)) {
                jsonValues.put("inspector_enabled", v);
            }

            // A missing package is only logged; the request still goes out without "version".
            try {
                ApplicationInfo info = ((Context) this.delegate).getApplicationInfo();
                if (info != null) {
                    PackageInfo packageInfo = PackageInfoProvider.get(context).getPackageInfo(0, info.packageName);
                    if (packageInfo != null) {
                        jsonValues.put("version", packageInfo.versionCode);
                    }
                }
            } catch (PackageManager.NameNotFoundException error) {
                final String N = "Error fetching PackageInfo.";
                Logger2.logVerboseChunked(N);
            }

            ListenableFuture offlinePromise = offlineCallback.call(jsonValues);
            // The raw config promise is transformed by this callback on the default executor. The
            // listeners below attach to the raw promise, so they run even if the transform fails.
            ConfigCallback snapshot = new ConfigCallback(configurationLoadStartMs, eventManager, signal, consentClient, 2);


            AdExecutor dispatcher = AdExecutors.DEFAULT;
            final ConfigFuture future = AdHelper.transform(offlinePromise, snapshot, dispatcher);

            // The latch runs once the raw call completes, whatever its outcome.
            if (overallNoConfigCompleteLatch != null) {
                ((WrappedFuture) offlinePromise).inner.addListener(overallNoConfigCompleteLatch, dispatcher);
            }

            if (configurationLoadStartMs != null) {
                SettingsRunnable latencyTask = new SettingsRunnable(28, eventManager, configurationLoadStartMs);
                ((WrappedFuture) offlinePromise).inner.addListener(latencyTask, dispatcher);
            }

            BooleanFlagKey DEFER_FETCH_APP_SETTINGS = FlagKeys.CONFIG_LOADER_CALLBACK;

            // The CONFIG_LOADER_CALLBACK flag decides how failures of the transformed future are
            // reported: a listener with a FailureLogger when it is true, TaskRunner3's logging
            // helper when it is false.
            if ((Boolean) FlagsRegistry.INSTANCE.flagValues.get(DEFER_FETCH_APP_SETTINGS)) {
                FailureLogger failureLogger = new FailureLogger(5, "ConfigLoader.maybeFetchNewAppSettings", false);
                future.addListener(new SettingsRunnable(0, future, failureLogger), dispatcher);
            } else {
                TaskRunner3.attachLogging(future, "ConfigLoader.maybeFetchNewAppSettings");
            }

        } catch (Exception error) {
            final String N = "Error requesting application settings";

            Logger2.logErrorException(N, error);
            signal.setError(error);
            signal.setSuccess(false);
            consentClient.record(signal.build());
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}.
     */
    @Override
    public void resetPeek() {
        ((StreamWrapper) delegate).resetPeek();
    }

    @Override
    public long getPeekOffset() {
        // The position getters subtract the start passed to the constructor. For example, a
        // delegate position of 1500 with start 1000 reports 500.
        return ((DataReader) delegate).getPeekOffset() - offset;
    }

    @Override
    public long getReadPosition() {
        return ((DataReader) delegate).getReadPosition() - offset;
    }

    @Override
    public long getLength() {
        return ((ExtractorInput2) delegate).getLength() - offset;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput2) delegate).getPosition() - offset;
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput2) delegate).getPeekPosition() - offset;
    }

    /**
     * Zeroes the bits of this node and of every child down the chain, but keeps the child nodes
     * themselves.
     */
    public void clearAll() {
        offset = 0;

        AdUnlockChecker child = (AdUnlockChecker) delegate;
        if (child != null) {
            child.clearAll();
        }
    }

    /**
     * Indices of 64 and above go to the child as idx - 64, so 70 becomes bit 6 of the child. A
     * missing child already reads as all zeros, so none is created.
     */
    public void clearBit(int idx) {
        if (idx >= 64) {
            AdUnlockChecker child = (AdUnlockChecker) delegate;
            if (child != null) {
                child.clearBit(idx - 64);
            }
            return;
        }
        final long mask = 1L << idx;
        offset &= ~mask;
    }

    @Override
    public long getEndPosition() {
        return ((DataReader) delegate).getEndPosition() - offset;
    }

    /**
     * Unlike clearBit, a read at 64 or above creates the child if needed, so a query can grow the
     * chain.
     */
    public boolean testBit(final int idx) {
        if (idx >= 64) {
            ensureChild();

            return ((AdUnlockChecker) delegate).testBit(idx - 64);
        }
        return (offset & (1L << idx)) != 0;
    }

    /**
     * Counts set bits strictly below idx. For example, with the word 0b1011 and idx 2 the mask is
     * 0b11 and the count is 2. When idx is 64 or more, the whole word is counted and the child
     * adds its own count for idx - 64.
     */
    public int countBitsBelow(int idx) {
        AdUnlockChecker child = (AdUnlockChecker) delegate;
        if (child == null) {
            if (idx >= 64)
                return Long.bitCount(offset);
            final long mask = (1L << idx) - 1;

            return Long.bitCount(mask & offset);
        }
        if (idx < 64) {
            final long mask = (1L << idx) - 1;
            return Long.bitCount(mask & offset);
        } else {
            return child.countBitsBelow(idx - 64) + Long.bitCount(offset);
        }
    }

    /**
     * Inserts a bit at idx and shifts every higher bit up one place, across nodes. For example,
     * 0b101 with setBitAt(1, true) becomes 0b1001 after the shift and then 0b1011.
     */
    public void setBitAt(int idx, boolean bit) {
        if (idx >= 64) {
            ensureChild();

            ((AdUnlockChecker) delegate).setBitAt(idx - 64, bit);
            return;
        }
        // Bit 63 is read before the shift, which drops it from this word; it becomes the inserted
        // bit 0 of the child.
        final boolean carry = (offset & 0x8000000000000000L) != 0;
        final long mask = (1L << idx) - 1;

        offset = ((offset & ~mask) << 1) | (offset & mask);
        if (bit) {
            setBit(idx);
        } else {
            clearBit(idx);
        }
        // A child is skipped only when nothing carries out and none exists. An existing child
        // always gets an insert at 0 so its own bits move up too.
        if (!carry && (AdUnlockChecker) delegate == null) {
            return;
        }

        ensureChild();
        ((AdUnlockChecker) delegate).setBitAt(0, carry);
    }

    @Override
    public int readPeekBytes(byte[] buffer, int offset, int length) throws IOException {
        final int retval = ((DataReader) delegate).readPeekBytes(buffer, offset, length);

        return retval;
    }

    /**
     * Deletes the bit at idx, shifts higher bits down one place, and returns the deleted value.
     */
    public boolean removeBit(int idx) {
        if (idx >= 64) {
            ensureChild();

            return ((AdUnlockChecker) delegate).removeBit(idx - 64);
        }
        final long mask = 1L << idx;
        final boolean retval = (offset & mask) != 0;
        {
            offset &= ~mask;
            // After idx is cleared, rotating the bits at idx and above right by one moves each of
            // them down a position. The cleared bit lands either at idx - 1, where it sits below
            // the kept low bits, or at 63, so nothing collides. For example, 0b1101 with
            // removeBit(2) gives 0b101.
            offset = offset & (mask - 1) | Long.rotateRight(offset & -mask, 1);
            // The child's lowest bit moves into bit 63, and the child then removes its own bit 0,
            // shifting the rest of the chain down.
            AdUnlockChecker child = (AdUnlockChecker) delegate;
            if (child != null) {
                if (child.testBit(0)) {
                    setBit(63);
                }
                ((AdUnlockChecker) delegate).removeBit(0);
            }
        }
        return retval;
    }

    public void setBit(int idx) {
        if (idx >= 64) {
            ensureChild();

            ((AdUnlockChecker) delegate).setBit(idx - 64);
            return;
        }
        offset |= 1L << idx;
    }

    @Override
    public void writeFully(byte[] buffer, int offset, int length) throws IOException {
        ((DataReader) delegate).writeFully(buffer, offset, length);
    }

    /**
     * New children use kind 1, so they start at zero and toString prints them as bits.
     */
    public void ensureChild() {
        if ((AdUnlockChecker) delegate == null) {
            delegate = new AdUnlockChecker(1);
        }
    }

    /**
     * Horizontal reads the high 32 bits as the float; a null or other orientation reads the low
     * 32.
     */
    public float toFloat(long availableForScroll) {

        return Float.intBitsToFloat((Orientation) delegate == Orientation.Horizontal ? (int) (availableForScroll >> 32) : (int) availableForScroll);
    }

    @Override
    public String toString() {
        // For kind 1, the child chain prints first, then "xx", then this word without leading
        // zeros. For example, a child holding 1 and this word holding 5 give "1xx101".
        switch (kind) {
            case 1:
                if ((AdUnlockChecker) delegate == null) {

                    return Long.toBinaryString(offset);
                } else {

                    return (((AdUnlockChecker) delegate).toString()) + "xx" + (Long.toBinaryString(offset));
                }
            default:
                return super.toString();
        }
    }

    /**
     * The counter is incremented before naming, so starting from 0 the first thread is "#1". The
     * daemon flag keeps these threads from holding the JVM open. The worker is added to the list
     * before its thread starts.
     */
    public void startWorker(final RequestHandler worker) {
        ++offset;

        final Thread t = new Thread(worker);
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + offset + ")");
        ((List) delegate).add(worker);
        t.start();
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}.
     */
    @Override
    public Sink trackOutput(int id, int type) {
        return ((ExtractorOutput) delegate).trackOutput(id, type);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}.
     */
    @Override
    public void setSeekMap(SeekSource seekMap) {
        ((ExtractorOutput) delegate).setSeekMap(new SeekMapWrapper(this, seekMap, seekMap));
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}.
     */
    @Override
    public void registerCallback(SeekMapSource callback) {
        CallbackWrapper2 callback2 = new CallbackWrapper2(this, callback, callback);
        ((StreamWrapper) delegate).registerCallback(callback2);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}.
     */
    @Override
    public Slice slice(int length, int keepAliveDurationSeconds) {
        return ((StreamWrapper) delegate).slice(length, keepAliveDurationSeconds);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates the write operation to the underlying {@link #delegate}.
     */
    @Override
    public void writeBytes(byte[] bytes, int offset, int newLimit) {
        ((ExtractorInput2) delegate).writeBytes(bytes, offset, newLimit);
    }

    /**
     * When the settings do not suppress it, this increments the total_requests counter and then
     * inserts a signal row keyed by the epoch seconds in `offset`, with the same value encoded in
     * a ProtoMessage20 as the payload. `message` must be an SQLiteDatabase; the result is always
     * null.
     */
    @Override
    public Object parse(final Object message) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'" );
        SQLiteDatabase db = ((SQLiteDatabase) message);
        if (!((AppSettings3) ((SignalStore) this.delegate).settings).isSuppressed()) {
            long epochSeconds = this.offset;
            BaseWrapper2 proto = ProtoMessage20.newBuilder();
            proto.copyOnWrite();
            ((ProtoMessage20) proto.instance).setValue(epochSeconds);
            byte[] state = ((ProtoMessage20) proto.build()).toByteArray();
            db.execSQL(sql.toString());
            StatisticsWriter.insertSignal(db, epochSeconds, state);
        }
        return null;
    }

    /**
     * Stores `offset` in the failure value of the delegate's holder. Kind 11 expects a
     * SourceHolder3 and every other kind expects a FetchTracker.
     */
    @Override
    public void onFailure(final Exception exception) {
        switch (kind) {
            case 11:
                ((AtomicLong) ((SourceHolder3) delegate).lastFailureValue).set(offset);
                return;
            default:
                ((AtomicLong) ((FetchTracker) delegate).lastFailureValue).set(offset);
                return;
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation delegates to the underlying {@link #delegate}, always starting at offset 0.
     */
    @Override
    public boolean peekAll(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((DataReader) this.delegate).peekAll(buffer, 0, length, allowEndOfInput);
    }

    @Override
    public void pushBack(int length) {
        ((ExtractorInput2) delegate).pushBack(length);

    }

    /**
     * The two general constructors differ only in argument order; both set kind, delegate and
     * offset directly.
     */
    public AdUnlockChecker(Object target, long value, int kind) {
        this.kind = kind;
        this.delegate = target;
        this.offset = value;
    }

    /**
     * Rejects a start past the current read position, so relative positions begin at zero or
     * above.
     */
    public AdUnlockChecker(DataReader reader, long start) {
        this.kind = 8;
        this.delegate = reader;
        Checks.checkArgument(reader.getReadPosition() >= start);
        this.offset = start;
    }

    /**
     * The clock must be non-null; `offset` keeps its default of 0.
     */
    public AdUnlockChecker(Clock clock) {
        this.kind = 17;
        Preconditions4.checkNotNull(clock);
        this.delegate = clock;
    }

    /**
     * Rejects a start past the input's current position, so relative positions begin at zero or
     * above.
     */
    public AdUnlockChecker(ExtractorInput2 input, long start) {
        this.kind = 4;
        this.delegate = input;
        Assertions.checkArgument(input.getPosition() >= start);
        this.offset = start;
    }

    public AdUnlockChecker(long value, Object target, int kind) {
        this.kind = kind;
        this.offset = value;
        this.delegate = target;
    }

    /**
     * Kind 3 gets a synchronized list for startWorker, kind 12 a plain list, and kind 7 a
     * WindowState with `offset` at Integer.MAX_VALUE. Kind 14 leaves both fields at their
     * defaults, kind 15 sets `offset` to -1, and all other kinds, including bit-set nodes, start
     * at 0.
     */
    public AdUnlockChecker(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                delegate = Collections.synchronizedList(new ArrayList<>());
                return;
            case 7:
                delegate = new WindowState();
                offset = 2147483647L;
                return;
            case 12:
                delegate = new ArrayList<>();
                return;
            case 14:
                return;
            case 15:
                delegate = null;
                offset = -1L;
                return;
            default:
                offset = 0L;
                return;
        }
    }

    /**
     * Scroll state for advanceScroll: kind 6 with both packed floats at 0.0.
     */
    public AdUnlockChecker(Orientation orientation) {
        this(orientation, 0L, 6);
    }
}
