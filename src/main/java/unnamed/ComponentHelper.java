/*
 * Holds three untyped slots (primary, secondary, tertiary) whose contents depend on which
 * constructor built the instance, plus an integer type that get() and toString() switch on. Each
 * method casts the slots to the types it expects, so it works only on an instance built by the
 * constructor that fills those slots that way; otherwise the cast throws ClassCastException. The
 * methods cover several groups: builders that validate key parameters, key material and an
 * optional ID, then attach an output prefix; a cue timeline that answers time queries; a track
 * writer that sets a format and then appends samples; layout index and overflow arithmetic; upload
 * job scheduling backed by a database row; a bounded wait for an analytics callback; and a scope
 * object that is created by execute() and later run by runBlock().
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j$.util.DesugarCollections;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

public final class ComponentHelper
        implements KeyedItem,
        MetricsListener,
        ResultListener,
        BoundsProvider,
        Lifecycle,
        Releasable,
        PlayerListener,
        SuccessContinuation,
        Renderer {

    /**
     * Two shared retry settings that differ only in their first argument (2 versus 3); the long
     * argument is the same value in both.
     */
    public static final RetryPolicy sShortRetryPolicy = new RetryPolicy(2, -9223372036854775807L, false);
    public static final RetryPolicy sLongRetryPolicy = new RetryPolicy(3, -9223372036854775807L, false);

    public static final CrashLogFilter sStateHolder = new CrashLogFilter(0);
    public static ComponentHelper sInstance;
    public static final MultiComparator sPool = new MultiComparator(6);

    /**
     * Chooses the branch in get() and toString(); every other method reads the slots directly and
     * ignores it.
     */
    public final int type;
    /**
     * The meaning of the three slots is set per constructor; for example type 9 holds Context,
     * DatabaseHelper and SchedulerConfig, and type 16 holds the cue list, the interleaved times
     * and the sorted times.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Type 0: keeps the factory that creates the value and the consumer that is later handed to
     * ScopeState, and builds a PluginKey that pairs the name with a description of the ScopeState
     * type.
     */
    public ComponentHelper(String name, ValueFactory factory, ValueConsumer configure) {
        this.type = 0;
        factory.getClass();
        this.primary = factory;
        this.secondary = configure;
        // The raw class reference is always available; the try block below only adds a
        // parameterised type, ScopeState over a type parameter bounded by Object.
        ClassRef stateClass = ReflectionSupport.classRef(ScopeState.class);
        TypeRef stateType = null;
        // Describes the state type for the key; on failure the key stays untyped.
        try {
            TypeProjection defaultProjection = TypeProjection.DEFAULT;
            ClassRef ownerClass = ReflectionSupport.classRef(ComponentHelper.class);
            Variance variance = Variance.INVARIANT;
            ReflectionSupport.factory.getClass();
            TypeParamRef typeParam = new TypeParamRef(ownerClass);
            TypeRef objectType = ReflectionSupport.typeRef(Object.class);
            ReflectionProvider provider = ReflectionSupport.factory;
            List bounds = Collections.singletonList(objectType);
            provider.getClass();
            bounds.getClass();
            // The upper bounds of the fresh type parameter may be set only once; a second
            // assignment is reported through Failures.fail.
            if (typeParam.upperBounds == null) {
                typeParam.upperBounds = bounds;
            } else {
                Failures.fail(typeParam, "' have already been initialized.", "Upper bounds of type parameter '");
            }
            List noArguments = Collections.EMPTY_LIST;
            noArguments.getClass();
            Class<ScopeState> stateJavaClass = ScopeState.class;
            TypeRef paramType = new TypeRef(typeParam, noArguments, 0);
            stateType = ReflectionSupport.typeRefWith(stateJavaClass, new TypeProjection(variance, paramType));
        } catch (Throwable e) {
        }
        // stateType may be null here, so the descriptor then carries only the raw class.
        TypeDescriptor descriptor = new TypeDescriptor(stateClass, stateType);
        tertiary = new PluginKey(name, descriptor);
    }

    /**
     * Creates an empty marker file named "aqs." followed by the quality session ID inside the
     * given session's folder, so that the ID can be found again from the files of that session.
     */
    public static void createSessionMarker(
            final ConnectionSource crashlyticsFileStore,
            final String sessionId,
            final String appQualitySessionId) {
        // If either ID is missing there is nothing to record, so the method returns without
        // touching storage.
        if (sessionId == null || appQualitySessionId == null) {
            return;
        }
        try {
            // For example, ID "abc" gives the file name "aqs.abc"; File.createNewFile returns
            // false if the file already exists, and that result is ignored here.
            final String markerFileName = "aqs.".concat(appQualitySessionId);
            crashlyticsFileStore.sessionFile(sessionId, markerFileName).createNewFile();
        } catch (final IOException e) {
            // An I/O failure is logged and swallowed, so callers never see an exception from this
            // method.
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }

    /**
     * Valid only for the type 6 layout, where tertiary is a PendingRegistry; the lock is on this
     * instance, not on the registry.
     */
    public final synchronized void flushPending() {
        ((PendingRegistry) tertiary).flusher.flush();
    }

    /**
     * General constructor that stores the three slots as given; the caller chooses type, and each
     * method that is later called fixes what the slots must hold.
     */
    public ComponentHelper(final Object returnedValue, final Object verifiedValue, final Object serializedForm, int type) {
        this.type = type;
        primary = returnedValue;
        secondary = verifiedValue;
        tertiary = serializedForm;
    }

    /**
     * Throws, via requireNonNull, when no layout info is stored; every layout method below goes
     * through here.
     */
    public LayoutInfo getLayoutInfo() {
        LayoutInfo layoutInfo = (LayoutInfo) secondary;
        if (layoutInfo != null) {
            return layoutInfo;
        }
        ObjectsUtil.requireNonNull("layoutInfo");
        throw null;
    }

    /**
     * Type 13 resolves three providers and returns a new type 9 helper, the layout that
     * scheduleJob expects. All other types read the value for the current time key: when the key
     * is the unset sentinel, the single fallback value in tertiary is used.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 13:
                Context context = (Context) ((ProviderRef) primary).get();
                return new ComponentHelper(context, (DatabaseHelper) ((ProviderRef) secondary).get(), (SchedulerConfig) ((AppServices) tertiary).get(), 9);
            default:
                long timestamp = TimeSource.now();
                if (timestamp == TimeSentinel.UNSET) {
                    return tertiary;
                }
                // Reads the current segment snapshot without locking; set2 replaces the snapshot
                // reference instead of mutating it when a key is added, so a reader sees either
                // the old or the new segment.
                ChannelSegment highResSnapshot = (ChannelSegment) ((AtomicReference) primary).get();
                int index = highResSnapshot.findIndex(timestamp);
                // A negative index means no value has been stored for this key yet, and null is
                // returned.
                if (index >= 0) {
                    return highResSnapshot.values[index];
                }
                return null;
        }
    }

    @Override
    public final PluginKey getKey() {
        return (PluginKey) tertiary;
    }

    /**
     * Write side of get(): the unset key writes the fallback slot; any other key updates its entry
     * in the current segment or publishes a new segment that contains it.
     */
    public final void set2(Object value) {
        long timestamp = TimeSource.now();
        if (timestamp == TimeSentinel.UNSET) {
            tertiary = value;
            return;
        }
        // Writers serialise on the lock object kept in secondary (created by the type 14
        // constructor) so that two inserts cannot each copy the same old segment and lose one
        // entry.
        synchronized (secondary) {
            ChannelSegment segment = (ChannelSegment) ((AtomicReference) primary).get();
            int index = segment.findIndex(timestamp);
            // An existing key is overwritten in place; a new key goes through withValue and is
            // then published with AtomicReference.set.
            if (index >= 0) {
                segment.values[index] = value;
                return;
            }
            ((AtomicReference) primary).set(segment.withValue(value, timestamp));
        }
    }

    /**
     * Builds an AES-GCM key in stages: both inputs must be present, the material length must equal
     * params.keySize, an ID must be given exactly when the variant is not NO_PREFIX_KEY, and the
     * variant then picks the output prefix. Each failure is reported and yields null rather than a
     * key.
     */
    public final GcmKey buildAesGcmKey() {
        final GcmParameters params = (GcmParameters) this.primary;
        if (params == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final PurchaseResponseListener wrappedKey = (PurchaseResponseListener) this.secondary;
        if (wrappedKey == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final ByteSequence mat = (ByteSequence) wrappedKey.material;
        // For example, parameters for a 32-byte key paired with 16 bytes of material stop here.
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        // These two checks are the two halves of one rule: an ID is required for prefixed variants
        // and forbidden for the unprefixed one.
        if (params.variant != ApiMessage.NO_PREFIX_KEY && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (params.variant == ApiMessage.NO_PREFIX_KEY && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        // The prefix is five bytes: one marker byte followed by the ID as a four-byte big-endian
        // int (ByteBuffer's default order).
        ByteSequence prefix = null;
        if (params.variant == ApiMessage.NO_PREFIX_KEY) {
            prefix = ByteSequence.of(new byte[0]);
        } else if (params.variant == ApiMessage.CRUNCHY_PREFIX) {
            // CRUNCHY marker 0x00; for example ID 258 gives 00 00 00 01 02.
            ByteBuffer buf = ByteBuffer.allocate(5);
            buf.put((byte) 0);
            buf.putInt(((Integer) this.tertiary).intValue());
            prefix = ByteSequence.of(buf.array());
        } else if (params.variant == ApiMessage.TINK_PREFIX) {
            // TINK marker 0x01; the same ID 258 gives 01 00 00 01 02.
            ByteBuffer buf = ByteBuffer.allocate(5);
            buf.put((byte) 1);
            buf.putInt(((Integer) this.tertiary).intValue());
            prefix = ByteSequence.of(buf.array());
        } else {
            // Any other variant value is reported with its name and no key is built.
            Checks.reportUnknown(((GcmParameters) this.primary).variant, "Unknown AesGcmParameters.Variant: ");
            return null;
        }
        return new GcmKey(params, wrappedKey, prefix, (Integer) this.tertiary);
    }

    /**
     * Same checks and key shape as the AES-GCM builder, but the ID requirement comes from
     * hasIdRequirement().
     */
    public final GcmSivKey buildAesGcmSivKey() {
        // Material comes from the ValueHolder's delegate; its length must equal params.keySize.
        final GcmSivParameters params = (GcmSivParameters) this.primary;
        if (params == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final ValueHolder wrappedKey = (ValueHolder) this.secondary;
        if (wrappedKey == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final PrefixedBytes mat = (PrefixedBytes) wrappedKey.delegate;
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        // The ID rule follows hasIdRequirement() instead of comparing against one variant
        // constant.
        if (params.hasIdRequirement() && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((GcmSivParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        PrefixedBytes prefix = null;
        // TINK keys take the 0x01 prefix (prefixWithOne) and CRUNCHY the legacy 0x00 prefix
        // (prefixWithZero), as in buildAesSivKey below.
        if (((GcmSivParameters) this.primary).variant == AesGcmSivVariant.NO_PREFIX) {
            // NO_PREFIX keys share the empty prefix constant, so ciphertexts from them carry no
            // leading bytes.
            prefix = PrefixBytes.EMPTY;
        } else if (((GcmSivParameters) this.primary).variant == AesGcmSivVariant.TINK) {
            prefix = PrefixBytes.prefixWithOne((Integer) this.tertiary);
        } else if (((GcmSivParameters) this.primary).variant == AesGcmSivVariant.CRUNCHY) {
            prefix = PrefixBytes.prefixWithZero((Integer) this.tertiary);
        } else {
            Preconditions3.failWith(
                    "Unknown AesGcmSivParameters.Variant: " + ((GcmSivParameters) this.primary).variant);
            return null;
        }
        return new GcmSivKey((GcmSivParameters) this.primary, (ValueHolder) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Builds an AES-SIV key with the same order of checks as the other builders; the first two
     * missing-input failures go through Preconditions3.reportFailure rather than HpkeErrors.
     */
    public final SivKey buildAesSivKey() {
        final SivParameters params = (SivParameters) this.primary;
        if (params == null) {
            Preconditions3.reportFailure("Cannot build without parameters and/or key material");
            return null;
        }
        final ValueHolder wrappedKey = (ValueHolder) this.secondary;
        if (wrappedKey == null) {
            Preconditions3.reportFailure("Cannot build without parameters and/or key material");
            return null;
        }
        final PrefixedBytes mat = (PrefixedBytes) wrappedKey.delegate;
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        // ID presence must match hasIdRequirement() in both directions before a prefix is chosen.
        if (params.hasIdRequirement() && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((SivParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        PrefixedBytes prefix = null;
        // SIV_RAW gives the empty prefix, SIV_CRUNCHY a 0x00 marker and SIV_TINK a 0x01 marker,
        // each followed by the ID.
        if (((SivParameters) this.primary).variant == PrefixType.SIV_RAW) {
            prefix = PrefixBytes.EMPTY;
        } else if (((SivParameters) this.primary).variant == PrefixType.SIV_CRUNCHY) {
            prefix = PrefixBytes.prefixWithZero((Integer) this.tertiary);
        } else if (((SivParameters) this.primary).variant == PrefixType.SIV_TINK) {
            prefix = PrefixBytes.prefixWithOne((Integer) this.tertiary);
        } else {
            Preconditions3.failWith(
                    "Unknown AesSivParameters.Variant: " + ((SivParameters) this.primary).variant);
            return null;
        }
        return new SivKey((SivParameters) this.primary, (ValueHolder) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Valid for the type 22 layout; it follows the adapter config's source to its target.
     */
    public final AdapterTarget getAdapterTarget() {
        return (AdapterTarget) ((AdapterConfig) primary).source.target;
    }

    /**
     * Builds an AES-EAX key: material comes from SizeInitializer.keyBytes, and prefixes from
     * PrefixBytesFactory rather than PrefixBytes.
     */
    public final EaxKey buildAesEaxKey() {
        final EaxParameters params = (EaxParameters) this.primary;
        if (params == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final SizeInitializer wrappedKey = (SizeInitializer) this.secondary;
        if (wrappedKey == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final PrefixedKeyBytes mat = (PrefixedKeyBytes) wrappedKey.keyBytes;
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        if (params.hasIdRequirement() && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((EaxParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        PrefixedKeyBytes prefix = null;
        // NO_PREFIX gets the empty prefix, TINK the 0x01 marker and CRUNCHY the 0x00 marker.
        if (((EaxParameters) this.primary).variant == Logger2.NO_PREFIX) {
            prefix = PrefixBytesFactory.EMPTY;
        } else if (((EaxParameters) this.primary).variant == Logger2.TINK) {
            prefix = PrefixBytesFactory.prefixWithOne((Integer) this.tertiary);
        } else if (((EaxParameters) this.primary).variant == Logger2.CRUNCHY) {
            prefix = PrefixBytesFactory.prefixWithZero((Integer) this.tertiary);
        } else {
            Preconditions3.failWith(
                    "Unknown AesEaxParameters.Variant: " + ((EaxParameters) this.primary).variant);
            return null;
        }
        return new EaxKey((EaxParameters) this.primary, (SizeInitializer) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Builds a key from HmacParametersSpec; the ID rule compares the variant with RAW_ALT, and the
     * prefix bytes are built inline as in the AES-GCM builder.
     */
    public final HmacParametersKey buildHmacParametersKey() {
        final HmacParametersSpec params = (HmacParametersSpec) this.primary;
        if (params == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final PurchaseResponseListener wrappedKey = (PurchaseResponseListener) this.secondary;
        if (wrappedKey == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final ByteSequence mat = (ByteSequence) wrappedKey.material;
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        // Every variant other than RAW_ALT needs an ID; RAW_ALT must have none.
        if (params.variant != PrefixType.RAW_ALT && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (params.variant == PrefixType.RAW_ALT && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        ByteSequence prefix = null;
        // CRUNCHY_ALT and LEGACY_ALT both produce the 0x00 marker prefix, and TINK_ALT produces
        // 0x01.
        if (params.variant == PrefixType.RAW_ALT) {
            prefix = ByteSequence.of(new byte[0]);
        } else if (params.variant == PrefixType.CRUNCHY_ALT || params.variant == PrefixType.LEGACY_ALT) {
            ByteBuffer buf = ByteBuffer.allocate(5);
            buf.put((byte) 0);
            buf.putInt(((Integer) this.tertiary).intValue());
            prefix = ByteSequence.of(buf.array());
        } else if (params.variant == PrefixType.TINK_ALT) {
            ByteBuffer buf = ByteBuffer.allocate(5);
            buf.put((byte) 1);
            buf.putInt(((Integer) this.tertiary).intValue());
            prefix = ByteSequence.of(buf.array());
        } else {
            Checks.reportUnknown(((HmacParametersSpec) this.primary).variant, "Unknown HmacParameters.Variant: ");
            return null;
        }
        // The result is built from the parameters and the computed prefix alone.
        return new HmacParametersKey((HmacParametersSpec) this.primary, prefix);
    }

    /**
     * TINK uses prefixWithOne (0x01) here, and LEGACY and CRUNCHY share prefixWithZero (0x00).
     */
    public final ResultHolder2 buildHmacKey() {
        // The prefix rules are given above; the checks before them match the other builders.
        final MacParameters params = (MacParameters) this.primary;
        if (params == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final SizeInitializer wrappedKey = (SizeInitializer) this.secondary;
        if (wrappedKey == null) {
            HpkeErrors.report("Cannot build without parameters and/or key material");
            return null;
        }
        final PrefixedKeyBytes mat = (PrefixedKeyBytes) wrappedKey.keyBytes;
        if (params.keySize != mat.data.length) {
            HpkeErrors.report("Key size mismatch");
            return null;
        }
        if (params.hasIdRequirement() && (Integer) this.tertiary == null) {
            HpkeErrors.report("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((MacParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            HpkeErrors.report("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        PrefixedKeyBytes prefix = null;
        if (((MacParameters) this.primary).variant == HmacVariant.NO_PREFIX) {
            prefix = PrefixBytesFactory.EMPTY;
        } else if (((MacParameters) this.primary).variant == HmacVariant.TINK) {
            prefix = PrefixBytesFactory.prefixWithOne((Integer) this.tertiary);
        } else if (((MacParameters) this.primary).variant == HmacVariant.LEGACY
                || ((MacParameters) this.primary).variant == HmacVariant.CRUNCHY) {
            prefix = PrefixBytesFactory.prefixWithZero((Integer) this.tertiary);
        } else {
            Preconditions3.failWith(
                    "Unknown HmacParameters.Variant: " + ((MacParameters) this.primary).variant);
            return null;
        }
        return new ResultHolder2((MacParameters) this.primary, (SizeInitializer) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Valid for the type 24 layout; it registers the slot ID with the provider's request builder
     * and, when the preconnect flag is on, sends one event with fixed action fields.
     */
    public final void preconnect() {
        AdRequestBuilder requestBuilder;
        EventBuilder ia;
        try {
            // getProvider() may give null or the remote call may fail; both end in the catch below
            // instead of reaching the caller.
            requestBuilder = (AdRequestBuilder) ((ProviderValue) primary).getProvider();
            requestBuilder.register(((AdSlotHandle) secondary).id);
            BooleanFlagKey pf = FlagKeys.PRECONNECT_FLAG;
            // Flags are read from the shared registry and unboxed, so each flag must have a
            // Boolean value there.
            if (((Boolean) FlagsRegistry.INSTANCE.flags.get(pf)).booleanValue()) {
                ia = ((EventReporter) tertiary).newEvent();
                ia.put("action", "ptard");
                ia.put("ptard", "l");
                ia.send();
            }
        } catch (NullPointerException | RemoteException e) {
            // Errors are logged only when the separate error flag is on; otherwise they are
            // dropped silently.
            BooleanFlagKey qf = FlagKeys.PRECONNECT_ERROR_FLAG;
            if (((Boolean) FlagsRegistry.INSTANCE.flags.get(qf)).booleanValue()) {
                AdsGlobals.INSTANCE.logger.logError("Preconnect Local", e);
            }
        }
    }

    /**
     * Type 20 sets up a named list for toString(); every other type builds a TrackFormat with an
     * MPEG-TS container and the given sample type.
     */
    public ComponentHelper(final String returnedValue, final int type) {
        this.type = type;
        switch (type) {
            // secondary and tertiary start as the same empty node; toString() begins at
            // secondary.next, so that first node is never printed.
            case 20:
                tertiary = secondary = new EventBuilder(1, false);
                primary = returnedValue;
                return;
            default:
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.setContainerType("video/mp2t");
                builder.setSampleType(returnedValue);
                primary = new TrackFormat(builder);
                return;
        }
    }

    /**
     * Creates the scope value: the factory builds it, the caller's consumer configures it, and it
     * is wrapped with the key and the stored consumer for a later runBlock().
     */
    @Override
    public final Object execute(final ValueConsumer configure) {
        Object returnedValue = ((ValueFactory) primary).invoke();
        configure.invoke(returnedValue);
        return new ScopeState((PluginKey) tertiary, returnedValue, (ValueConsumer) secondary);
    }

    @Override
    public final int size() {
        return ((long[]) tertiary).length;
    }

    /**
     * Runs a ScopeState built by execute() against the given context: the body runs on a fresh
     * ScopeBuilder, then its result is copied back and each collected action is installed.
     */
    @Override
    public final void runBlock(final Object o, final ContextHolder2 t) {
        ScopeState scopeState = (ScopeState) o;
        scopeState.getClass();
        t.getClass();
        // The builder carries the key, the context and the configuration, so the body can record a
        // result and actions.
        ScopeBuilder scopeBuilder = new ScopeBuilder(scopeState.key, t, scopeState.config);
        scopeState.body.invoke(scopeBuilder);
        scopeState.result = scopeBuilder.result;

        // Actions are installed only after the body finishes, in the order the body added them.
        for (Object action : scopeBuilder.actions) {
            ScopeAction scopeAction = (ScopeAction) action;
            scopeAction.getClass();
            scopeAction.hook.install(t, scopeAction.handler);
        }
    }

    /**
     * Forwards to the sink stored in secondary (type 17 layout).
     */
    @Override
    public final void log(final String str) {
        ((LogSink) secondary).log(str);
    }

    /**
     * Same emptiness test that the index and overflow methods use before reading the first or last
     * item.
     */
    public final boolean hasElements() {
        return !getLayoutInfo().items.isEmpty();
    }

    /**
     * The supplier's result must be a Number; it is truncated to int.
     */
    public final int getDuration() {
        return ((Number) ((DurationSupplier) primary).invoke()).intValue();
    }

    /**
     * Continuation after a successful status lookup: it records a metric describing the outcome
     * and resolves to true only when the status exists and its state is DOWNLOADED.
     */
    @Override
    public final Task then(final Object inputFromSuccessfulTask) {
        final DownloadContext downloadContext = (DownloadContext) primary;
        final ModelInfo modelInfo = (ModelInfo) secondary;
        final Clock clock = (Clock) tertiary;
        final ModelDownloadStatus status = (ModelDownloadStatus) inputFromSuccessfulTask;
        DownloadResultHolder result;
        // A null status becomes the empty holder, which leads to the NULL_RESULT status below.
        if (status == null) {
            result = EmptyResultHolder.INSTANCE;
        } else {
            DownloadState state = status.getState();
            result = new PresentResultHolder(state);
        }
        MetricsRecorder recorder = downloadContext.recorder;
        long elapsedMillis = clock.now(TimeUnit.MILLISECONDS);
        recorder.getClass();
        boolean hasValue = result.hasValue();
        ModelIdentity modelIdentity = (ModelIdentity) modelInfo;
        ModelStatus modelStatus = null;
        // The state is translated through the shared statusMap; a state missing from the map also
        // falls back to NULL_RESULT.
        if (hasValue) {
            modelStatus = (ModelStatus) MetricsRecorder.statusMap.get(result.value());
        }
        if (modelStatus == null) {
            modelStatus = ModelStatus.IS_MODEL_DOWNLOADED_NULL_RESULT;
        }
        EventContext eventContext = recorder.eventContext;
        // The event carries the status, the model identity and the clock's current reading in
        // milliseconds.
        MetricEvent event = new MetricEvent(eventContext, 314);
        event.setStatus(modelStatus);
        event.setAccount(modelIdentity);
        event.setElapsed(elapsedMillis);
        event.send();
        // Both null and any non-DOWNLOADED state give false; the task is already complete when it
        // is returned.
        return Tasks.forResult(status != null && status.getState() == DownloadState.DOWNLOADED);
    }

    /**
     * Index of the first visible item minus the scroll base, clamped at 0, or -1 when nothing is
     * laid out. For example, start 3 with scrollBase 5 gives -2, which is clamped to 0.
     */
    public final int getStartIndex() {
        if (getLayoutInfo().items.isEmpty()) {
            return -1;
        }
        long j = (long) ((LayoutItem) CollectionUtils.first(getLayoutInfo().items)).start - getLayoutInfo().scrollBase;
        return (int) (j < 0 ? 0L : j);
    }

    /**
     * Must run before onPlaybackError, because it stores the track in secondary and the output in
     * tertiary and gives that output the current format.
     */
    @Override
    public final void onTrackChanged(TrackInfo track, PlaybackState2 state, PlaybackOptions options) {
        secondary = track;
        // The options are cleared and validated before their trackId is used to create the output.
        options.clear();
        options.validate();
        SampleOutput trackOutputTrack = state.createTrack(options.trackId, 5);
        tertiary = trackOutputTrack;
        trackOutputTrack.setFormat((TrackFormat) primary);
    }

    /**
     * Last item's start plus the scroll base, capped at getDuration() - 1, or -1 when empty. For
     * example, start 8, scrollBase 4 and duration 10 give min(12, 9) = 9.
     */
    public final int getEndIndex() {
        if (getLayoutInfo().items.isEmpty()) {
            return -1;
        }
        long iterator = (long) ((LayoutItem) CollectionUtils.last(getLayoutInfo().items)).start + getLayoutInfo().scrollBase;
        long j = getDuration() - 1L;
        if (iterator <= j) {
            j = iterator;
        }
        return (int) j;
    }

    /**
     * Distance between the end of the last item (offset plus spacing plus trailing padding) and
     * the viewport end, taken as an absolute value so that either direction counts; it is 0 when
     * empty.
     */
    public final int getEndOverflow() {
        if (getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        return Math.abs(((LayoutItem) CollectionUtils.last(getLayoutInfo().items)).offset
                + getLayoutInfo().mainAxisSpacing + getLayoutInfo().afterContentPadding
                - getLayoutInfo().viewportEndOffset);
    }

    /**
     * How far the first item starts before the viewport start; only a negative difference counts.
     * For example, offset 10 and viewportStartOffset 30 give -20, returned as 20, while an offset
     * of 40 gives 0.
     */
    public final int getStartOverflow() {
        boolean empty = getLayoutInfo().items.isEmpty();
        int none = 0;
        if (empty) {
            return 0;
        }
        int startOffset = ((LayoutItem) CollectionUtils.first(getLayoutInfo().items)).offset + -getLayoutInfo().viewportStartOffset;
        return Math.abs(startOffset <= 0 ? startOffset : none);
    }

    /**
     * Counterpart of logAndAwaitException: only the "_ae" event releases the latch, and only while
     * a wait is in progress (tertiary is not null).
     */
    @Override
    public final void onEventLogged(final Bundle parameters, String name) {
        CountDownLatch countDownLatch = (CountDownLatch) tertiary;
        if ("_ae".equals(name) && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Searches the sorted time array built by the type 16 constructor; a result equal to the
     * length means the time lies after every entry and is returned as -1.
     */
    @Override
    public final int findIndexForTime(long timeUs) {
        long[] times = (long[]) tertiary;
        int index = AudioUtil.binarySearch(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    /**
     * Builds an encoding session over the stream with both encoder maps and the fallback encoder,
     * then encodes the payload with the encoder registered for ReportPayload.
     */
    public final void encode(ReportPayload payload, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        EncoderSession session = new EncoderSession(stream, encoders = (HashMap) this.primary, (HashMap) secondary,
                (PayloadEncoder) this.tertiary);
        // A missing registration throws EncodingException before anything is written to the
        // stream.
        ValueEncoder encoder = (PayloadEncoder) encoders.get(ReportPayload.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ReportPayload.class));
        }
        encoder.encode(payload, session);
    }

    /**
     * Removes the token's mapping and decrements the matching entry's reference count; an unknown
     * token makes key null, and getClass() then throws NullPointerException.
     */
    public final void unregister(final RegistrationToken token) {
        RegistryKey key = (RegistryKey) ((HashMap) primary).remove(token);
        key.getClass();
        PendingEntry entry = (PendingEntry) ((PendingRegistry) tertiary).entries.get(key);
        if (entry != null) {
            // The count is changed under the entry's own lock so that concurrent unregisters do
            // not lose decrements.
            synchronized (entry) {
                entry.refCount--;
            }
        }
    }

    /**
     * Both bounds are checked first, so index must be in 0 to size() - 1.
     */
    @Override
    public final long getTimeUs(final int index) {
        long[] times = (long[]) tertiary;
        ArgumentChecks.check(index >= 0);
        ArgumentChecks.check(index < times.length);
        return times[index];
    }

    /**
     * Writes one sample to the output created in onTrackChanged, stamped with the track's current
     * time.
     */
    @Override
    public final void onPlaybackError(SampleBuffer buffer) {
        ((TrackInfo) secondary).getClass();
        String platformId = PlatformInfo.ID;
        TrackInfo track = (TrackInfo) secondary;
        long j;
        // Reads the timestamp and offset under the track's lock so the pair is consistent; when
        // lastTimestamp holds the sentinel, currentTime() is used instead.
        synchronized (track) {
            long j2 = track.lastTimestamp;
            if (j2 != -9223372036854775807L) {
                j = j2 + track.offset;
            } else {
                j = track.currentTime();
            }
        }
        long jDuration = ((TrackInfo) secondary).duration();
        // If either the timestamp or the duration is the sentinel, the buffer is not read and no
        // sample is written.
        if (j != -9223372036854775807L && jDuration != -9223372036854775807L) {
            TrackFormat format = (TrackFormat) primary;
            // A changed duration replaces the stored format with a copy whose offsetUs is the
            // duration, and re-sends it to the output before the sample.
            if (jDuration != format.offsetUs) {
                TrackFormatBuilder builder = new TrackFormatBuilder(format);
                builder.offsetUs = jDuration;
                TrackFormat updated = new TrackFormat(builder);
                primary = updated;
                ((SampleOutput) tertiary).setFormat(updated);
            }
            // The byte count is read once and used both to append the data and to describe the
            // sample.
            int size = buffer.readSize();
            ((SampleOutput) tertiary).append(size, buffer);
            ((SampleOutput) tertiary).sampleMetadata(j, 1, size, 0, null);
        }
    }

    /**
     * Type 20 prints the name followed by the node values in braces, for example name{1, x}.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 20:
                StringBuilder append = new StringBuilder(32).append((String) primary).append('{');
                EventBuilder next = (EventBuilder) ((EventBuilder) secondary).next;
                String str = "";
                while (next != null) {
                    Object obj = next.value;
                    append.append(str);
                    // Non-array values, including null, are appended with String.valueOf
                    // semantics.
                    if (obj == null || !obj.getClass().isArray()) {
                        append.append(obj);
                    } else {
                        // An array is wrapped in a one-element array so deepToString handles any
                        // element type, and the outer brackets are then removed: int[]{1,2} gives
                        // "[[1, 2]]", which is appended as "[1, 2]".
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        append.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    next = (EventBuilder) next.next;
                    str = ", ";
                }
                return append.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the cues active at timeUs: cues with a set value in verticalType are returned as
     * they are, and the rest are sorted and given line positions.
     */
    @Override
    public final List getCues(final long timeUs) {
        List list = (List) primary;
        ArrayList keys = new ArrayList();
        ArrayList values = new ArrayList();
        for (int i4 = 0; i4 < list.size(); i4++) {
            long j = ((long[]) secondary)[i4 * 2];
            // A cue is active when start <= timeUs < end, so a cue spanning 0 to 5 covers time 0
            // but not time 5.
            if (j <= timeUs) {
                if (timeUs < ((long[]) secondary)[(i4 * 2) + 1]) {
                    TimedCue timedCue = (TimedCue) list.get(i4);
                    CueData cue = timedCue.cue;
                    // -Float.MAX_VALUE is used as the unset marker for this field.
                    if (cue.verticalType == -3.4028235E38f) {
                        values.add(timedCue);
                    } else {
                        keys.add(cue);
                    }
                }
            }
        }
        // Cues without a set line are stacked from the bottom in their sorted order.
        Collections.sort(values, new CueComparator(5));
        for (int i5 = 0; i5 < values.size(); i5++) {
            TimedCue timedCue2 = (TimedCue) values.get(i5);
            CueData cue2 = timedCue2.cue;
            float f = cue2.position;
            // Each copy gets line -1 - i5 with line type 1, so the first sorted cue gets -1 and
            // the second -2; the other fields are copied unchanged.
            keys.add(new CueData(cue2.text, cue2.textAlignment, cue2.multiRowAlignment, cue2.bitmap, -1 - i5, 1, cue2.lineAnchor, f, cue2.positionAnchor, cue2.textSize, cue2.size, cue2.width, cue2.height, cue2.verticalSet, cue2.windowColorType, cue2.windowColor, cue2.bitmapHeight, cue2.windowColorSet));
        }
        return keys;
    }

    /**
     * Logs the event and then blocks for up to 500 ms until onEventLogged sees "_ae"; the result
     * of the wait is only logged.
     */
    @Override
    public final void logAndAwaitException(Bundle bundle) {
        // Holding the lock on secondary lets only one caller own the latch in tertiary at a time.
        synchronized (secondary) {
            ModeConstant logger = ModeConstant.MODE_7;
            StringBuilder sb = new StringBuilder("Logging event _ae to Firebase Analytics with params ");
            sb.append(bundle);
            logger.logVerbose(sb.toString());
            // The latch must exist before the event is logged, or a callback that arrives quickly
            // would find null and be missed.
            tertiary = new CountDownLatch(1);
            ((ValueHolder) primary).logFirstOpenEvent(bundle);
            logger.logVerbose("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) tertiary).await(500, TimeUnit.MILLISECONDS)) {
                    logger.logVerbose("App exception callback received from Analytics listener.");
                } else {
                    logger.logError("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // The latch is cleared even after a timeout or interrupt, so later "_ae" events are
            // ignored.
            tertiary = null;
        }
    }

    /**
     * If the page had loaded, any pending error is forwarded to the loader and the sink completes;
     * otherwise a load-failure message with code, description and URL is sent to the sink.
     */
    @Override
    public final void onReceivedError(String description, int errorCode, String failingUrl, boolean loaded) {
        WebViewCallback callback = (WebViewCallback) primary;
        AdRequestHolder requestHolder = (AdRequestHolder) secondary;
        ErrorSink errorSink = (ErrorSink) tertiary;
        if (loaded) {
            AdErrorInfo adErrorInfo = callback.owner.pendingError;
            if (adErrorInfo != null && requestHolder.getLoader() != null) {
                requestHolder.getLoader().reportError(adErrorInfo);
            }
            errorSink.complete();
            return;
        }
        callback.getClass();
        // The capacity is pre-sized from the lengths of the variable parts plus fixed text
        // allowances.
        int capacity = String.valueOf(errorCode).length() + 63 + String.valueOf(description).length() + 15
                + String.valueOf(failingUrl).length();
        String message = MessageBuilder.appendPair(new StringBuilder(capacity)
                .append("Html video Web View failed to load. Error code: ").append(errorCode)
                .append(", Description: ").append(description), ", Failing URL: ", failingUrl);
        errorSink.emit(new ErrorPayload(1, message));
    }

    /**
     * Schedules the upload job for a transport context: a stable job ID is derived, a duplicate
     * pending job is skipped unless forced, and the delay comes from the stored next-request time
     * and the attempt count.
     */
    public final void scheduleJob(final JobRequest transportContext, final int attemptNumber, final boolean force) {
        SchedulerConfig config = (SchedulerConfig) this.tertiary;
        Context context = (Context) this.primary;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The ID is an Adler-32 checksum over package name, backend name, the four-byte priority
        // code and any extras, so the same context always maps to the same job ID and a new
        // schedule() replaces the old job.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.backendName;
        adler32.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(4);
        RequestPriority priority = transportContext.priority;
        adler32.update(byteBufferAllocate.putInt(PriorityCodes.toCode(priority)).array());
        byte[] bArr = transportContext.extras;
        if (bArr != null) {
            adler32.update(bArr);
        }
        // The checksum is truncated to int, so the job ID may be negative.
        int value = (int) adler32.getValue();
        // A pending job with the same ID and an attempt number at least as high makes this call
        // return without scheduling.
        if (!force) {
            // Only the first pending job with the same id is checked.
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
            while (it.hasNext()) {
                JobInfo next = it.next();
                int pendingAttempt = next.getExtras().getInt("attemptNumber");
                if (next.getId() == value) {
                    if (pendingAttempt >= attemptNumber) {
                        ThemeResourceUtils.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    break;
                }
            }
        }
        // With no row for this backend and priority, the next request time is taken as 0.
        Cursor cursorRawQuery = ((DatabaseHelper) secondary).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                        new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))});
        Long lValueOf;
        try {
            // Only the first row is read, and the cursor is closed in finally even if reading
            // fails.
            if (cursorRawQuery.moveToNext()) {
                lValueOf = cursorRawQuery.getLong(0);
            } else {
                lValueOf = 0L;
            }
        } finally {
            cursorRawQuery.close();
        }
        long j = lValueOf;
        // The minimum latency comes from the config for this priority, the stored time and the
        // attempt number.
        JobInfo.Builder persisted = new JobInfo.Builder(value, componentName).setMinimumLatency(config.computeDelay(priority, j, attemptNumber));
        Set set = ((PriorityConfig) config.configs.get(priority)).flags;
        // An unmetered-network flag gives network type 2 (unmetered); otherwise type 1 (any
        // network) is required.
        if (set.contains(ConstraintType.NETWORK_UNMETERED)) {
            persisted.setRequiredNetworkType(2);
        } else {
            persisted.setRequiredNetworkType(1);
        }
        if (set.contains(ConstraintType.DEVICE_CHARGING)) {
            persisted.setRequiresCharging(true);
        }
        if (set.contains(ConstraintType.DEVICE_IDLE)) {
            persisted.setRequiresDeviceIdle(true);
        }
        // The extras store the attempt, backend and priority code (and Base64 extras), so the job
        // can rebuild its context and the duplicate check above can read attemptNumber.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", backendName);
        persistableBundle.putInt("priority", PriorityCodes.toCode(priority));
        if (bArr != null) {
            persistableBundle.putString("extras", Base64.encodeToString(bArr, 0));
        }
        persisted.setExtras(persistableBundle);
        Object[] objArr = {transportContext, Integer.valueOf(value), Long.valueOf(config.computeDelay(priority, j, attemptNumber)), lValueOf, Integer.valueOf(attemptNumber)};
        String logTag = ThemeResourceUtils.getLogTag("JobInfoScheduler");
        // The message is formatted only when debug logging is enabled for the tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        jobScheduler.schedule(persisted.build());
    }

    /**
     * Valid for the type 17 layout: the event goes to the view initializer held by tertiary
     * together with the listener and this helper.
     */
    @Override
    public final void dispatch(final TokenParser parser) {
        final TokenEvent event = (TokenEvent) parser;
        final LogSink holder = (LogSink) tertiary;
        ViewInitializer.dispatchTo((ViewInitializer) holder.target, event, (Listener) primary, this);
    }

    /**
     * Leaves all three slots null.
     */
    public ComponentHelper(int type, boolean unused) {
        this.type = type;
    }

    /**
     * Type 24: only the provider, the slot handle and the reporter are stored; the context, both
     * executors and the ad config are not kept.
     */
    public ComponentHelper(Context context, BackgroundExecutor executor, BackgroundExecutor secondExecutor,
            ProviderValue providerValue, AdSlotHandle slotHandle, AdConfig adConfig, EventReporter eventReporter) {
        this.type = 24;
        this.primary = providerValue;
        this.secondary = slotHandle;
        this.tertiary = eventReporter;
    }

    public ComponentHelper(String name, TagSource tagSource) {
        this.type = 26;
        this.primary = name;
        this.secondary = tagSource;
    }

    /**
     * Type 22: a null adapter class name is replaced by the default mediation adapter name.
     */
    public ComponentHelper(AdapterConfig adapterConfig, AdapterListener listener, String adapterClassName) {
        this.type = 22;
        this.primary = adapterConfig;
        this.secondary = listener;
        this.tertiary = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
    }

    /**
     * Type 14 sets up the timed-value store used by get() and set2(): an atomic segment reference
     * and a separate lock object. Any other type wraps a single-thread executor whose threads
     * carry a fixed name.
     */
    public ComponentHelper(int type) {
        this.type = type;
        switch (type) {
            case 14:
                primary = new AtomicReference<>(SegmentDefaults.EMPTY);
                secondary = new Object();
                return;
            default:
                String platformId = PlatformInfo.ID;
                ExecutorService service = Executors.newSingleThreadExecutor(
                        new NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", 2));
                primary = new ExecutorWrapper(service, 1);
                return;
        }
    }

    /**
     * Type 17: the target holder goes into tertiary and the log sink into secondary, for
     * dispatch() and log().
     */
    public ComponentHelper(LogSink targetHolder, Listener listener, LogSink logSink) {
        this.type = 17;
        this.primary = listener;
        this.secondary = logSink;
        this.tertiary = targetHolder;
    }

    /**
     * Type 16 cue timeline: keeps an unmodifiable copy of the list, its start/end times
     * interleaved in cue order, and a sorted copy of all times for the index lookups.
     */
    public ComponentHelper(ArrayList list) {
        this.type = 16;
        primary = DesugarCollections.unmodifiableList(new ArrayList<>(list));
        // Two entries per cue; for example cues (0,5) and (2,3) give [0, 5, 2, 3] here and [0, 2,
        // 3, 5] in tertiary.
        this.secondary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            TimedCue timedCue = (TimedCue) list.get(i);
            int index = i * 2;
            long[] times = (long[]) this.secondary;
            times[index] = timedCue.startTimeUs;
            times[index + 1] = timedCue.endTimeUs;
        }
        // Sorting a copy keeps the interleaved array in cue order, which getCues() relies on.
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Type 4: the fresh object in secondary is the lock for logAndAwaitException; tertiary stays
     * null until a wait starts.
     */
    public ComponentHelper(ValueHolder analytics) {
        this.type = 4;
        secondary = new Object();
        this.primary = analytics;
    }

    /**
     * Type 1: only the file store is kept.
     */
    public ComponentHelper(ConnectionSource fileStore) {
        this.type = 1;
        secondary = null;
        tertiary = null;
        this.primary = fileStore;
    }

    /**
     * Type 10: SDK 34 and above gets the API 34 callback, SDK 33 the API 33 one, and older
     * versions none (null).
     */
    public ComponentHelper(ViewCallbackHost host, View view) {
        this.type = 10;
        int sdk = Build.VERSION.SDK_INT;
        primary = sdk >= 34 ? new ViewCallbackApi34() : sdk >= 33 ? new ViewCallbackApi33() : null;
        this.secondary = host;
        this.tertiary = view;
    }

    /**
     * Sets all three slots to null explicitly.
     */
    public ComponentHelper(int type, byte unused) {
        this.type = type;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
    }

    /**
     * Type 11: holds only the supplier that getDuration() invokes.
     */
    public ComponentHelper(DurationSupplier durationSupplier) {
        this.type = 11;
        this.primary = durationSupplier;
    }

    /**
     * Type 15: starts with a fresh location state alongside the context and location manager.
     */
    public ComponentHelper(Context context, LocationManager locationManager) {
        this.type = 15;
        tertiary = new LocationState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Type 6: starts with an empty token-to-key map in primary, which unregister() removes from.
     */
    public ComponentHelper(PendingRegistry registry, RegistryKey key) {
        this.type = 6;
        this.tertiary = registry;
        primary = new HashMap<>();
        this.secondary = key;
    }
}
