/*
 * Bundles many small callback and builder roles into one class: an int type tag and two untyped
 * slots, primary and secondary, whose meaning depends on which constructor filled them and which
 * interface method is then called. Several methods (onFailure, onSuccess, call, toString) switch
 * on the tag to pick a branch, while the others cast the slots straight to the types they expect.
 * A caller must invoke only methods that match how the object was built, because a mismatched slot
 * fails with ClassCastException at the cast. Shared state is limited to the static instance, which
 * getOrCreate caches as the per-name storage-crypto holder. Registry methods mutate the maps held
 * in the slots in place, so registrations accumulate on one object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.RecaptchaActivity;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class RegistryBuilder implements AsyncFutureCallable, RemoteAction, OnCompleteListener, PrimitiveFactory, BillingReconnectListener, BuilderStep, OverlayGestureHandler, OutcomeCallback, IterationFinishedHandler, StreamOpener, MediationLoadListener, ValueSupplier, ValueConsumer {
    /**
     * Cached storage-crypto holder; getOrCreate returns it while its primary string equals the
     * requested name and replaces it otherwise.
     */
    public static RegistryBuilder instance;
    public static RegistryBuilder otherInstance;
    /**
     * Set once per constructor; it selects the branch taken in onFailure, onSuccess, call and
     * toString, and whether the int-only constructor allocates maps.
     */
    public final int type;
    /**
     * Runtime type varies by tag, for example a SharedPreferences for tag 14, a wrapper map for
     * tag 16, or a loader provider for tag 6.
     */
    public Object secondary;
    public Object primary;

    /**
     * Builds a small provider graph for tag 6: the same derivedProvider and settingsProvider
     * objects are handed to the client, service and loader factories, so all three share them.
     * primary ends up holding the service provider and secondary the loader provider; s may be
     * null because it is wrapped with ofNullable.
     */
    public RegistryBuilder(AdsComponent component, Context context, String s) {
        this.type = 6;
        InstanceProvider contextInstance = InstanceProvider.of(context);
        ConnectionFactory connectionFactory = new ConnectionFactory(contextInstance, component.executorProvider, component.clockProvider, 1);
        CachingProvider derivedProvider = CachingProvider.wrap(new DerivedProviderFactory(component.executorProvider, 7));
        CachingProvider settingsProvider = CachingProvider.wrap(DefaultSettingsFactory.INSTANCE);
        CachingProvider clientProvider = CachingProvider.wrap(new ClientFactory(contextInstance, component.contextProvider, component.versionInfoFactory, connectionFactory, derivedProvider, settingsProvider));
        this.primary = CachingProvider.wrap(new ServiceFactory(clientProvider, derivedProvider, settingsProvider, 1));
        this.secondary = CachingProvider.wrap(new LoaderFactory(InstanceProvider.ofNullable(s), clientProvider, contextInstance, derivedProvider, settingsProvider, component.configProvider, component.loggerProvider, component.scheduledExecutorProvider));
    }

    /**
     * The second argument lands in secondary and the third in primary, the reverse of the
     * three-argument constructor, and the boolean is not read.
     */
    public RegistryBuilder(int type, Object primary, Object secondary, boolean z) {
        this.type = type;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Leaves both slots null, so only methods that never touch the slots are usable on this
     * object.
     */
    public RegistryBuilder(int type, boolean z) {
        this.type = type;
    }

    /**
     * The first argument is not stored; only the slots and tag are kept.
     */
    public RegistryBuilder(Object unused, Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Tag 23 with only a writer: secondary stays null, so read skips both the stream attach and
     * the sync steps.
     */
    public RegistryBuilder(StreamWriter writer) {
        this.type = 23;
        this.primary = writer;
    }

    /**
     * The null check runs before storing so a missing task fails here rather than later inside
     * onSuccess or onFailure.
     */
    public RegistryBuilder(AdLoaderTask task, ContextHolder callback) {
        this.type = 7;
        this.primary = callback;
        Objects.requireNonNull(task);
        this.secondary = task;
    }

    /**
     * Tag 14: primary holds the package name used only in log messages, and secondary is the
     * private "paid_storage_sp" preferences file that storeValue and removeValue write to.
     */
    public RegistryBuilder(Context context) {
        this.type = 14;
        this.primary = context.getPackageName();
        this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
    }

    /**
     * Returns two distinct empty maps, so writes to one pair member never show up in the other.
     */
    public static MapPair createEmptyMaps() {
        HashMap hashMap = new HashMap();
        MapPair pair = new MapPair();
        pair.first = hashMap;
        pair.second = new HashMap();
        return pair;
    }

    /**
     * Rebuilds the cached holder only when none exists or its stored name differs; a null str
     * always rebuilds, since equals(null) is false. Keyset creation is tried once, and a
     * GeneralSecurityException triggers a second try after the stored keyset is removed. If both
     * attempts fail the holder is still cached, with a null keyset.
     */
    public static RegistryBuilder getOrCreate(Context context, String str) {
        StorageKeyset keyset = null;
        if (RegistryBuilder.instance == null || !((String) RegistryBuilder.instance.primary).equals(str)) {
            boolean retry = false;
            try {
                CryptoRegistration.register();
                keyset = createKeyset(context, str);
            } catch (GeneralSecurityException | IOException e) {
                Throwable e2 = e;
                TextHelper.logError("Exception encountered during crypto setup:\n", e2.getMessage(), "FirebearStorageCryptoHelper");
                // Only a security failure leads to a retry; an IOException is logged and leaves
                // keyset null without clearing the stored keyset.
                retry = e2 instanceof GeneralSecurityException;
            }
            if (retry) {
                // The stored keyset may be corrupt; drop it and try once more with a fresh one.
                context.getSharedPreferences("com.google.firebase.auth.api.crypto.".concat(str), 0).edit().remove("StorageCryptoKeyset").apply();
                try {
                    keyset = createKeyset(context, str);
                } catch (GeneralSecurityException | IOException e3) {
                    Throwable e4 = e3;
                    TextHelper.logError("Exception encountered during second attempt to crypto setup:\n", e4.getMessage(), "FirebearStorageCryptoHelper");
                }
            }
            // The three-int-first constructor stores str in primary, which is what the name
            // comparison above reads on the next call.
            RegistryBuilder.instance = new RegistryBuilder(5, str, keyset);
        }
        return RegistryBuilder.instance;
    }

    /**
     * Both the preferences file name and the master key URI get str appended, so each name has its
     * own stored keyset and keystore alias. The URI prefix test holds for every str, because the
     * prefix is prepended just above. A null context is rejected before any builder field is set.
     */
    public static StorageKeyset createKeyset(Context context, String str) throws IOException, GeneralSecurityException {
        FocusTargetHolder hf = new FocusTargetHolder(5);
        String str2 = "com.google.firebase.auth.api.crypto.".concat(str);
        if (context == null) {
            Preconditions3.throwIllegalArgument("need an Android context");
            return null;
        }
        hf.context = context;
        hf.keysetName = "StorageCryptoKeyset";
        hf.prefFileName = str2;
        hf.keyTemplate = AeadKeyTemplates.DEFAULT_TEMPLATE;
        String str3 = "android-keystore://firebear_main_key_id_for_storage_crypto.".concat(str);
        if (str3.startsWith("android-keystore://")) {
            hf.masterKeyUri = str3;
            return hf.build();
        }
        Preconditions3.throwIllegalArgument("key URI must start with android-keystore://");
        return null;
    }

    /**
     * Returns a message for interfaces and abstract classes and null for anything else;
     * getObjectConstructor uses it as the last check before allocating an instance without a
     * constructor.
     */
    public static String getInstantiationError(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            return StringFormatter.concat3("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ", cls.getName(), "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class");
        } else {
            return null;
        }
    }

    /**
     * Completes the future in primary with the setup outcome; a throw from that is logged rather
     * than propagated, so the state listener is still notified. The notification runs inline when
     * already on the main looper and is otherwise posted to the connection's UI handler, so the
     * listener sees it on the main thread either way.
     */
    @Override
    public void onSetupFinished(BillingOutcome outcome) {
        BillingLog.verbose("BillingClient", "Reconnection finished with result: " + outcome.responseCode);
        try {
            ((ResultCompleter) this.primary).set(outcome);
        } catch (Throwable th) {
            BillingLog.warn("BillingClient", "Exception setting completer.", th);
        }
        BillingConnection connection = (BillingConnection) this.secondary;
        if (connection.stateListener != null) {
            SwitchRunnable runnable = new SwitchRunnable(20, this, outcome);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                connection.uiHandler.post(runnable);
            }
        }
    }

    /**
     * Marshals a one-way binder call with code 1; the write order (callback binder, primary
     * string, int 0, secondary string array, null byte array) must match what the receiving
     * service reads. The reply arrives through the callback, which completes the given
     * TaskCompletionSource.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        MemberMapKeyGenConfig client = (RemoteClientImpl) obj;
        int version = ClientBase.VERSION;
        TakingView callback = new TakingView(taskCompletionSource);
        BaseBinderProxy proxy = (ServiceProxy) client.getService();
        String[] strArr = (String[]) this.secondary;
        String str = (String) this.primary;
        Parcel data = proxy.obtainData();
        ParcelUtils2.writeStrongBinder(data, callback);
        data.writeString(str);
        data.writeInt(0);
        data.writeStringArray(strArr);
        data.writeByteArray(null);
        proxy.transactOneway(data, 1);
    }

    /**
     * Maps the kind number to a primitive interface: 0 AEAD, 1 deterministic AEAD, 2 MAC, 3
     * streaming AEAD, 4 sign, and any other value falls through to verify. The lookup key pairs
     * the key object's runtime class with that interface, so kind 2 with a key of class K looks up
     * (K, MacPrimitive). A missing pair throws rather than returning null.
     */
    @Override
    public Object create(KeyHolder keyHolder) throws GeneralSecurityException {
        PrimitiveRegistry registry = (PrimitiveRegistry) this.primary;
        PrimitiveKind kind = (PrimitiveKind) this.secondary;
        KeyObject key = keyHolder.getKey();
        int i = kind.kind;
        Class cls = VerifyPrimitive.class;
        switch (i) {
            case 0:
                cls = AeadPrimitive.class;
                break;
            case 1:
                cls = DeterministicAeadPrimitive.class;
                break;
            case 2:
                cls = MacPrimitive.class;
                break;
            case 3:
                cls = StreamingAeadPrimitive.class;
                break;
            case 4:
                cls = SignPrimitive.class;
                break;
        }
        PrimitiveKey primitiveKey = new PrimitiveKey(key.getClass(), cls);
        HashMap hashMap = registry.constructors;
        if (hashMap.containsKey(primitiveKey)) {
            return ((RegisteredConstructor) hashMap.get(primitiveKey)).function.construct(key);
        }
        throw new GeneralSecurityException(StringFormatter.concat3("No PrimitiveConstructor for ", String.valueOf(primitiveKey), " available, see https://developers.google.com/tink/faq/registration_errors"));
    }

    /**
     * Stores the value under the key name held in secondary and returns the same builder, so calls
     * can be chained.
     */
    @Override
    public ConfigBuilder withKey(ConfigValue value) {
        ConfigBuilder builder = (ConfigBuilder) this.primary;
        builder.put((String) this.secondary, value);
        return builder;
    }

    /**
     * Forwards the touch with a null view argument, so the delegate must not rely on the view
     * parameter here.
     */
    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        ((NativeAdViewDelegate) this.primary).onTouch(null, motionEvent);
    }

    @Override
    public void onFailure(Throwable th) {
        // Tag 7 is the loader-task path, 10 reports to a signal callback, 11 advances a request
        // queue, and every other tag posts a failure event.
        switch (this.type) {
            case 7:
                AdLoaderTask task = (AdLoaderTask) this.secondary;
                // getClass acts as a null check on the task before the cleanup runnable is queued;
                // the callback in primary is told about the failure only after that runnable is
                // handed to the background pool.
                task.getClass();
                ThreadPools.BACKGROUND.execute(new TaskRunnable(task, 6));
                ((ContextHolder) this.primary).onFailure(th);
                return;
            case 10:
                try {
                    SignalCallback callback = (SignalCallback) this.secondary;
                    ErrorStatus status = ErrorMapper.toStatus(th);
                    // Prefers the throwable's own message and falls back to the mapped status
                    // message when it is null or empty; the status code always comes from the
                    // mapping.
                    String message = StringUtil.isEmpty(th.getMessage()) ? status.message : th.getMessage();
                    callback.onError(new ErrorResult(message, status.code));
                    return;
                } catch (RemoteException e) {
                    Logger2.error("Service can't call client", e);
                    return;
                }
            case 11:
                RequestQueue queue = (RequestQueue) this.secondary;
                // Holding the queue lock keeps removing the failed request and picking the next
                // one atomic against onSuccess on another thread. Nothing happens beyond removal
                // when the buffer is empty. A failed request marked drainAll dispatches every
                // remaining request; otherwise only one is started.
                synchronized (queue) {
                    PendingRequest request = (PendingRequest) this.primary;
                    ((RequestBuffer) queue.queue).remove(request);
                    PendingRequest next = ((RequestBuffer) queue.queue).next();
                    if (next == null) {
                        return;
                    }
                    if (request.drainAll) {
                        while (next != null) {
                            queue.dispatch(next);
                            next = ((RequestBuffer) queue.queue).next();
                        }
                        return;
                    }
                    queue.dispatch(next);
                    return;
                }
            default:
                // The failure event carries both the original request and the throwable, and it
                // goes through the owner's dispatcher rather than being handled on this thread.
                EventDispatcher dispatcher = ((AdLoader) ((LoaderState) this.secondary).owner).dispatcher;
                LoadRequest request = (LoadRequest) this.primary;
                dispatcher.post(new EventRunnable(18, request, th, false));
                return;
        }
    }

    /**
     * Builds the event bundle for one observer call: for every flag set in flagArray the matching
     * event time is copied into a new sparse array keyed by that flag. The getClass call throws
     * NullPointerException when a flag has no recorded time, so every flag must have one before
     * this runs.
     */
    @Override
    public void writeSparseArray(Object obj, FlagArray flagArray) {
        AnalyticsDispatcher analyticsDispatcher = (AnalyticsDispatcher) this.primary;
        PlayerState playerState = (PlayerState) this.secondary;
        AnalyticsObserver observer = (AnalyticsObserver) obj;
        SparseArray eventTimes = analyticsDispatcher.eventTimes;
        EventSet events = new EventSet();
        events.flags = flagArray;
        SparseBooleanArray flags = flagArray.flags;
        SparseArray sparseArray = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flagArray.get(i);
            EventTimeInfo eventTime = (EventTimeInfo) eventTimes.get(flag);
            eventTime.getClass();
            sparseArray.append(flag, eventTime);
        }
        events.eventTimes = sparseArray;
        observer.onEvents(playerState, events);
    }

    /**
     * Writes through a temporary sibling file and renames it onto the target only after the writer
     * and optional sync have finished. The temp name is ".mobstore_tmp-pid-thread-millis-seq";
     * with pid 1234, thread 5, millis 42 and sequence 7 the suffix is ".mobstore_tmp-1234-5-42-7".
     * The capacity's 15 is the 14-character prefix plus the first dash, and each 1 is a later
     * dash. The shared counter keeps two writes in the same millisecond on the same thread from
     * colliding.
     */
    @Override
    public Object read(OpenContext openContext) throws IOException {
        Uri uri = (Uri) openContext.uri;
        AtomicLong counter = TempNames.COUNTER;
        int myPid = android.os.Process.myPid();
        long threadId = Thread.currentThread().getId();
        long currentTimeMillis = System.currentTimeMillis();
        long sequence = counter.getAndIncrement();
        int capacity = Lengths.sum(String.valueOf(myPid).length() + 15 + String.valueOf(threadId).length(), 1,
                String.valueOf(currentTimeMillis).length(), 1, String.valueOf(sequence).length());
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(".mobstore_tmp-");
        builder.append(myPid);
        builder.append("-");
        builder.append(threadId);
        TextHelper.appendLongBetween(builder, "-", currentTimeMillis, "-");
        String str = builder.append(sequence).toString();
        Uri build = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(str)).build();
        FileBackend backend = (FileBackend) openContext.backend;
        ArrayList streams = openContext.wrapStreams(backend.openForWrite(build));
        SyncableStream[] syncableStreams = (SyncableStream[]) this.secondary;
        // The sync holder is attached before writing so it can capture the underlying stream;
        // after the write it is flushed and fsynced, and a holder without a file descriptor makes
        // the write fail with UnsupportedFileOperationException.
        if (syncableStreams != null) {
            syncableStreams[0].attach(streams);
        }
        try {
            OutputStream outputStream = (OutputStream) streams.get(0);
            try {
                ((StreamWriter) this.primary).writeTo(outputStream);
                SyncableStream[] syncableStreams2 = (SyncableStream[]) this.secondary;
                if (syncableStreams2 != null) {
                    SyncableStream syncable = syncableStreams2[0];
                    if ((FileDescriptorHolder) syncable.fileHolder == null) {
                        throw new UnsupportedFileOperationException("Cannot sync underlying stream");
                    }
                    ((OutputStream) syncable.stream).flush();
                    ((FileDescriptorHolder) syncable.fileHolder).file.getFD().sync();
                }
            } catch (Throwable th) {
                // Closes the stream on failure and keeps any close error as a suppressed
                // exception, so the original cause is the one rethrown.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            outputStream.close();
        } catch (Exception e) {
            // Any failure deletes the temp file, tolerating one that was never created, and
            // surfaces as an IOException, wrapping exceptions of other types. The target file is
            // left untouched.
            try {
                backend.delete(build);
            } catch (FileNotFoundException ignored) {
            }
            if (e instanceof IOException) {
                throw ((IOException) e);
            }
            throw new IOException(e);
        }
        backend.rename(build, uri);
        return null;
    }

    /**
     * Mirrors onSetupFinished, but completes the future with the fixed connection-failed result
     * and posts a listener runnable that carries no outcome.
     */
    @Override
    public void onReconnectFailed() {
        BillingLog.verbose("BillingClient", "Reconnection attempt failed.");
        try {
            ((ResultCompleter) this.primary).set(BillingResults.CONNECTION_FAILED);
        } catch (Throwable th) {
            BillingLog.warn("BillingClient", "Exception setting completer.", th);
        }
        BillingConnection connection = (BillingConnection) this.secondary;
        if (connection.stateListener != null) {
            IndexedRunnable runnable = new IndexedRunnable(this, 19);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                connection.uiHandler.post(runnable);
            }
        }
    }

    /**
     * Logs the adapter class and error details, then reports the failure through three callback
     * forms in a fixed order. A RemoteException from any of them skips the remaining ones and is
     * only logged. The capacity constants 43, 17 and 16 are the lengths of the literal fragments
     * appended between the values.
     */
    @Override
    public void onAdLoadFailed(LoadError loadError) {
        try {
            String canonicalName = ((MediationAdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
            int errorCode = loadError.code;
            String str2 = (String) loadError.message;
            String str = (String) loadError.domain;
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 43 + String.valueOf(errorCode).length() + 17 + String.valueOf(str2).length() + 16 + String.valueOf(str).length());
            sb.append(canonicalName);
            sb.append("failed to loaded mediation ad: ErrorCode = ");
            sb.append(errorCode);
            sb.append(". ErrorMessage = ");
            sb.append(str2);
            sb.append(". ErrorDomain = ");
            sb.append(str);
            Logger2.info(sb.toString());
            MediationCallback callback = (MediationCallback) this.primary;
            callback.onAdFailedWithError(loadError.toParcel());
            callback.onAdFailedWithMessage(errorCode, str2);
            callback.onAdFailedWithCode(errorCode);
        } catch (RemoteException e) {
            Logger2.warn("", e);
        }
    }

    /**
     * Looks the object up in the secondary map; an absent key, or one mapped to null, throws
     * instead of returning null.
     */
    public Enum toEnum(Object obj) throws GeneralSecurityException {
        Enum value = (Enum) ((Map) this.secondary).get(obj);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(obj)));
    }

    /**
     * Reverse direction of toEnum, using the primary map; unmapped enums throw
     * GeneralSecurityException.
     */
    public Object fromEnum(Enum enumO) throws GeneralSecurityException {
        Object obj = ((Map) this.primary).get(enumO);
        if (obj != null) {
            return obj;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(enumO)));
    }

    /**
     * Chooses how to create instances of a type. EnumSet and EnumMap get dedicated factories
     * first. Otherwise a non-abstract class with a no-arg constructor uses that constructor.
     * Failing that, collection and map interfaces map to standard implementations. Abstract types
     * and interfaces get an error factory. Anything left falls to the z flag.
     */
    public ObjectFactory getObjectConstructor(TypeInfo typeInfo, boolean z) {
        HashMap creators = (HashMap) this.primary;
        Type type = typeInfo.type;
        Class rawType = typeInfo.rawType;
        Object creator = creators.get(type);
        ObjectFactory factory = null;
        if (creator == null) {
            if (creators.get(rawType) == null) {
                ObjectFactory objectConstructor;
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    objectConstructor = new EnumSetFactory(type, 6);
                } else if (rawType == EnumMap.class) {
                    objectConstructor = new EnumMapFactory(type);
                } else {
                    objectConstructor = null;
                }
                if (objectConstructor != null) {
                    return objectConstructor;
                }
                // Runs the filter list held in secondary before any reflective access to the
                // constructor.
                AccessFilters.check((ArrayList) this.secondary);
                ObjectFactory ctorFactory;
                found: {
                    notFound: {
                        if (!Modifier.isAbstract(rawType.getModifiers())) {
                            Constructor declaredConstructor;
                            try {
                                declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
                            } catch (NoSuchMethodException e) {
                                break notFound;
                            }
                            ReflectionAccessor accessor = ReflectionUtil.ACCESSOR;
                            String error;
                            try {
                                // A failure to make the constructor accessible is not thrown here;
                                // it becomes a factory that reports the message when an instance
                                // is first requested.
                                declaredConstructor.setAccessible(true);
                                error = null;
                            } catch (Exception e) {
                                error = TextConcat.concat5("Failed making constructor '", ReflectionUtil.describeConstructor(declaredConstructor),
                                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ",
                                        e.getMessage(), ReflectionUtil.troubleshootingNote(e));
                            }
                            if (error != null) {
                                ctorFactory = new FailingFactory(error, 7);
                                break found;
                            }
                            ctorFactory = new ConstructorFactory(declaredConstructor, 2);
                            break found;
                        }
                    }
                    ctorFactory = null;
                }
                if (ctorFactory == null) {
                    chosen: {
                        // Picks the factory for the first of ArrayList, LinkedHashSet, TreeSet and
                        // ArrayDeque that rawType can hold. List gets the ArrayList case, Set the
                        // LinkedHashSet case, SortedSet the TreeSet case, and Queue the ArrayDeque
                        // case. An unrelated Collection subtype matches none and falls through
                        // with factory still null.
                        if (Collection.class.isAssignableFrom(rawType)) {
                            if (rawType.isAssignableFrom(ArrayList.class)) {
                                factory = new IndexedFactory(18);
                            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                                factory = new NumberedFactory(18);
                            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                                factory = new SelectorFactory(19);
                            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                                factory = new IndexedFactory(19);
                            }
                        } else if (Map.class.isAssignableFrom(rawType)) {
                            notStringKeyed: {
                                // The string-keyed tree map is chosen only when the key type is
                                // String or the type carries no type arguments at all. Map<String,
                                // X> and a raw Map take it, while Map<Integer, X> breaks out and
                                // falls to the LinkedHashMap check.
                                if (rawType.isAssignableFrom(StringKeyTreeMap.class)) {
                                    if (type instanceof ParameterizedType) {
                                        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                                        if (actualTypeArguments.length == 0
                                                || TypeUtil.rawTypeOf(actualTypeArguments[0]) != String.class) {
                                            break notStringKeyed;
                                        }
                                    }
                                    factory = new IndexedFactory(11);
                                    break chosen;
                                }
                            }
                            if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                                factory = new KindFactory(13);
                            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                                factory = new ModeFactory(13);
                            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                                factory = new SelectorFactory(14);
                            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                                factory = new NumberedFactory(14);
                            }
                        }
                    }
                    if (factory != null) {
                        return factory;
                    }
                    String instantiationError = getInstantiationError(rawType);
                    if (instantiationError != null) {
                        return new ErrorFactory(instantiationError, 8);
                    }
                    // Without permission for constructor-less allocation, a concrete class with no
                    // usable constructor gets a factory that reports the missing-creator message
                    // instead of the unsafe allocator.
                    if (!z) {
                        return new MissingCreatorFactory(StringFormatter.concat3("Unable to create instance of ", String.valueOf(rawType), "; Register an InstanceCreator or a TypeAdapter for this type."), 4);
                    }
                    ctorFactory = new UnsafeFactory(rawType, 9);
                }
                return ctorFactory;
            }
            ErrorReporter.fail();
            return null;
        }
        ErrorReporter.fail();
        return null;
    }

    /**
     * Stores the entry in the primary map; a null entry is reported through failNull instead of
     * being stored.
     */
    public void registerPrimitiveConstructor(ConstructorEntry entry) throws GeneralSecurityException {
        if (entry != null) {
            ConstructorKey key = new ConstructorKey(entry.keyClass, entry.primitiveClass);
            Object obj = this.primary;
            // Entries are keyed by key class plus primitive class. Registering an equal entry
            // again does nothing, and a non-equal entry under an existing key throws.
            if (((HashMap) obj).containsKey(key)) {
                ConstructorEntry existing = (ConstructorEntry) ((HashMap) obj).get(key);
                // Equality is checked in both directions, so an entry whose equals is lopsided
                // still counts as a conflict.
                if (!existing.equals(entry) || !entry.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key.toString());
                }
                return;
            }
            ((HashMap) obj).put(key, entry);
            return;
        }
        ErrorReporter.failNull("primitive constructor must be non-null");
    }

    /**
     * Opens the URI produced by the completed task. It gives up through the activity when no
     * handler exists for a VIEW intent. When no custom-tabs service is installed it falls back to
     * a plain VIEW intent tagged with the application id from secondary; otherwise it launches a
     * custom-tab intent carrying the same URI and flags. getResult rethrows if the task did not
     * succeed.
     */
    @Override
    public void onComplete(Task task) {
        RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.primary;
        String str = (String) this.secondary;
        ActivityLogger logger = RecaptchaActivity.g0;
        Intent intent = new Intent("android.intent.action.VIEW");
        if (recaptchaActivity.getPackageManager().resolveActivity(intent, 0) == null) {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            recaptchaActivity.u();
            return;
        }
        List<ResolveInfo> queryIntentServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            Intent intent2 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            intent2.putExtra("com.android.browser.application_id", str);
            intent2.addFlags(1073741824);
            intent2.addFlags(268435456);
            recaptchaActivity.startActivity(intent2);
            return;
        }
        TabsIntent tabsIntent = new TabsIntentBuilder(1, false).build();
        ((Intent) tabsIntent.intent).addFlags(1073741824);
        ((Intent) tabsIntent.intent).addFlags(268435456);
        ((Intent) tabsIntent.intent).setData((Uri) task.getResult());
        recaptchaActivity.startActivity((Intent) tabsIntent.intent, (Bundle) tabsIntent.startAnimationBundle);
    }

    /**
     * Supports String, Long, Boolean and Integer values. commit writes synchronously and its
     * return value decides whether the failure warning is logged. Any other value type is logged
     * and counted as a failed store, and a null obj throws NullPointerException at getClass. The
     * constants 33 and 25 are the lengths of the fixed text in each message.
     */
    public void storeValue(Object obj, String str) {
        boolean z;
        String str2 = (String) this.primary;
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        if (obj instanceof String) {
            z = sharedPreferences.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            z = sharedPreferences.edit().putLong(str, ((Long) obj).longValue()).commit();
        } else if (obj instanceof Boolean) {
            z = sharedPreferences.edit().putBoolean(str, ((Boolean) obj).booleanValue()).commit();
        } else if (obj instanceof Integer) {
            z = sharedPreferences.edit().putInt(str, ((Integer) obj).intValue()).commit();
        } else {
            String valueOf = String.valueOf(obj.getClass());
            int capacity = String.valueOf(str2).length() + 33;
            StringBuilder sb = new StringBuilder(valueOf.length() + capacity);
            sb.append("Unexpected object class ");
            sb.append(valueOf);
            sb.append(" for app ");
            sb.append(str2);
            Log.e("GpidLifecycleSPHandler", sb.toString());
            z = false;
        }
        if (!z) {
            int length = str.length() + 25 + String.valueOf(str2).length();
            StringBuilder sb2 = new StringBuilder(length);
            sb2.append("Failed to store ");
            sb2.append(str);
            sb2.append(" for app ");
            sb2.append(str2);
            Logger3.warn(sb2.toString());
        }
    }

    /**
     * Same duplicate rule as constructor registration, but keyed only by the wrapper's input class
     * in the secondary map: an equal entry is a no-op and a differing one throws.
     */
    public void registerPrimitiveWrapper(WrapperEntry entry) throws GeneralSecurityException {
        Object obj = this.secondary;
        Class inputClass = entry.getInputClass();
        if (((HashMap) obj).containsKey(inputClass)) {
            WrapperEntry existing = (WrapperEntry) ((HashMap) obj).get(inputClass);
            if (!existing.equals(entry) || !entry.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(inputClass.toString()));
            }
            return;
        }
        ((HashMap) obj).put(inputClass, entry);
    }

    /**
     * Accepts the private value only when 0 < k < order, the curve is one of the three listed NIST
     * specs, and k times the generator equals the stored public point. Each rejection goes through
     * HpkeErrors.fail. The multiplication is done here in projective coordinates rather than
     * trusted from elsewhere.
     */
    public EcdsaPrivateKeyData build2() {
        EcdsaPublicKeyData publicKey = (EcdsaPublicKeyData) this.primary;
        if (publicKey == null) {
            HpkeErrors.fail("Cannot build without a ecdsa public key");
            return null;
        }
        SecretValue secret = (SecretValue) this.secondary;
        if (secret == null) {
            HpkeErrors.fail("Cannot build without a private value");
            return null;
        }
        BigInteger bigInteger = (BigInteger) secret.value;
        ECPoint eCPoint = publicKey.publicPoint;
        CurveSpec curveSpec = publicKey.params.curveInfo;
        BigInteger order = curveSpec.spec.getOrder();
        if (bigInteger.signum() > 0 && bigInteger.compareTo(order) < 0) {
            ECParameterSpec eCParameterSpec = curveSpec.spec;
            if (EcMath.isSameSpec(eCParameterSpec, EcMath.NIST_P256) || EcMath.isSameSpec(eCParameterSpec, EcMath.NIST_P384) || EcMath.isSameSpec(eCParameterSpec, EcMath.NIST_P521)) {
                if (bigInteger.signum() != 1) {
                    HpkeErrors.fail("k must be positive");
                    return null;
                } else if (bigInteger.compareTo(eCParameterSpec.getOrder()) < 0) {
                    EllipticCurve curve = eCParameterSpec.getCurve();
                    ECPoint generator = eCParameterSpec.getGenerator();
                    EcMath.checkOnCurve(curve, generator);
                    BigInteger a = eCParameterSpec.getCurve().getA();
                    BigInteger p = EcMath.modulus(curve);
                    // The accumulator starts at infinity and the addend at the generator, and
                    // every step keeps addend equal to accumulator plus G. The loop starts one bit
                    // above the top set bit, where the bit is 0. For k = 5 (binary 101) the pairs
                    // go (inf, G), (G, 2G), (2G, 3G), (5G, 6G), leaving 5G in the accumulator.
                    ProjectivePoint accumulator = EcMath.toProjective(ECPoint.POINT_INFINITY, p);
                    ProjectivePoint addend = EcMath.toProjective(generator, p);
                    // Montgomery ladder over the bits of the private value.
                    for (int bitLength = bigInteger.bitLength(); bitLength >= 0; bitLength--) {
                        if (bigInteger.testBit(bitLength)) {
                            accumulator = EcMath.addPoints(accumulator, addend, a, p);
                            addend = EcMath.doublePoint(addend, a, p);
                        } else {
                            addend = EcMath.addPoints(accumulator, addend, a, p);
                            accumulator = EcMath.doublePoint(accumulator, a, p);
                        }
                    }
                    ECPoint point;
                    // A zero z coordinate means the point at infinity. Otherwise the Jacobian
                    // point is made affine as x = X/Z^2 and y = Y/Z^3, using one modular inverse
                    // of Z.
                    if (accumulator.z.equals(BigInteger.ZERO)) {
                        point = ECPoint.POINT_INFINITY;
                    } else {
                        BigInteger modInverse = accumulator.z.modInverse(p);
                        BigInteger mod = modInverse.multiply(modInverse).mod(p);
                        point = new ECPoint(accumulator.x.multiply(mod).mod(p), accumulator.y.multiply(mod).mod(p).multiply(modInverse).mod(p));
                    }
                    EcMath.checkOnCurve(curve, point);
                    if (point.equals(eCPoint)) {
                        return new EcdsaPrivateKeyData((EcdsaPublicKeyData) this.primary, (SecretValue) this.secondary);
                    }
                    HpkeErrors.fail("Invalid private value");
                    return null;
                } else {
                    HpkeErrors.fail("k must be smaller than the order of the generator");
                    return null;
                }
            } else {
                HpkeErrors.fail("spec must be NIST P256, P384 or P521");
                return null;
            }
        }
        HpkeErrors.fail("Invalid private value");
        return null;
    }

    @Override
    public String toString() {
        // Tag 0 shows the wrapped callable and tag 9 the map in primary; other tags use the
        // identity-based default.
        switch (this.type) {
            case 0:
                return ((AsyncFutureCallable) this.secondary).toString();
            case 9:
                return ((HashMap) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * commit is synchronous and a false return only produces a warning; 26 is the length of the
     * fixed text in that warning.
     */
    public void removeValue(String str) {
        if (!((SharedPreferences) this.secondary).edit().remove(str).commit()) {
            String str2 = (String) this.primary;
            int length = str.length() + 26 + String.valueOf(str2).length();
            StringBuilder sb = new StringBuilder(length);
            sb.append("Failed to remove ");
            sb.append(str);
            sb.append(" for app ");
            sb.append(str2);
            Logger3.warn(sb.toString());
        }
    }

    @Override
    public FutureResult call() throws IOException, InterruptedException, ExecutionException, ConfigException, DataException, ProtoException, StorageException {
        // Tag 0 is a run-once guard: only the caller that moves the state from NOT_RUN to STARTED
        // runs the wrapped callable, and later callers get a cancelled result. Any other tag
        // builds an app-set id request from the app id and package name, submits the fetch on the
        // service executor, and chains the result handler on the callback executor.
        switch (this.type) {
            case 0:
                if (!((TaskState) this.primary).compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
                    FutureResult cancelled = CancelledFuture.INSTANCE;
                    if (cancelled == null) {
                        cancelled = new CancelledFuture();
                    }
                    return cancelled;
                }
                return ((AsyncFutureCallable) this.secondary).call();
            default:
                AppSetService service = (AppSetService) this.primary;
                IdRequest request = (IdRequest) this.secondary;
                String str = request.appId;
                int version = ApiConfig.VERSION;
                UriBuilder uriBuilder = UriBuilders.DEFAULT.newBuilder();
                uriBuilder.appendPath(str);
                ResourceUri resourceUri = new ResourceUri(uriBuilder.build().toString());
                RequestProtoBuilder protoBuilder = RequestProto.newBuilder();
                protoBuilder.setAppId(str);
                protoBuilder.setPackageName(service.context.getPackageName());
                RequestProto proto = (RequestProto) protoBuilder.build();
                FetchTask fetchTask = new FetchTask(service, resourceUri, proto, request, str, 3);
                TaskExecutor executor = service.executor;
                CallbackExecutor callbackExecutor = service.callbackExecutor;
                FutureResult submitted = executor.submit(fetchTask, callbackExecutor);
                ResultHandler handler = new ResultHandler(service, request);
                return FutureUtil.transformAsync(submitted, new WrappedFunction(3, ExecutorUtil.directExecutor(), handler), callbackExecutor);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Tags match onFailure: 7 runs task cleanup then reports success, 10 sends signals, 11
        // advances the queue, and the rest post a completion event.
        switch (this.type) {
            case 7:
                AdLoaderTask task = (AdLoaderTask) this.secondary;
                ura result = (ura) obj;
                task.getClass();
                ThreadPools.BACKGROUND.execute(new TaskRunnable(task, 6));
                ((ContextHolder) this.primary).onSuccess(result);
                return;
            case 10:
                SignalCallback callback = (SignalCallback) this.secondary;
                SignalRequest request = (SignalRequest) this.primary;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    Flag signalParamsFlag = Flags.SIGNAL_PARAMS_ENABLED;
                    FlagRegistry registry = FlagRegistry.INSTANCE;
                    // The request-aware callback is used whenever signal params are enabled. The
                    // start timestamp is added to the extras only when binder timing is also
                    // enabled and the request actually has extras.
                    if (((Boolean) registry.values.get(signalParamsFlag)).booleanValue()) {
                        Flag timingFlag = Flags.BINDER_TIMING_ENABLED;
                        if (((Boolean) registry.values.get(timingFlag)).booleanValue()) {
                            BaseBundle bundle = request.extras;
                            if (bundle != null) {
                                ServiceLocator.INSTANCE.clock.getClass();
                                bundle.putLong("binder-call-start", System.currentTimeMillis());
                            }
                        }
                        callback.onSignalsWithRequest(parcelFileDescriptor, request);
                        return;
                    }
                    callback.onSignals(parcelFileDescriptor);
                    return;
                } catch (RemoteException e) {
                    Logger2.error("Service can't call client", e);
                    return;
                }
            case 11:
                RequestQueue queue = (RequestQueue) this.secondary;
                RequestResult requestResult = (RequestResult) obj;
                // Unlike the failure path, a success records the result for its request and starts
                // at most one further request, even if others are waiting.
                synchronized (queue) {
                    ((RequestBuffer) queue.queue).complete(requestResult, (PendingRequest) this.primary);
                    PendingRequest next = ((RequestBuffer) queue.queue).next();
                    if (next == null) {
                        return;
                    }
                    queue.dispatch(next);
                    return;
                }
            default:
                EventDispatcher dispatcher = ((AdLoader) ((LoaderState) this.secondary).owner).dispatcher;
                LoadRequest loadRequest = (LoadRequest) this.primary;
                dispatcher.post(new CallbackRunnable(loadRequest, 10));
                return;
        }
    }

    /**
     * Blocks until the latch in secondary is released, so the queue result is read only after the
     * producer has set it; calling this on a thread the producer needs would wait indefinitely.
     */
    @Override
    public Object getValue() {
        ((Latch) this.secondary).await();
        return (QueueResult) ((RequestQueue) this.primary).result;
    }

    @Override
    public JSONObject toJson() {
        return ((NativeAdViewDelegate) this.primary).getClickSignals();
    }

    @Override
    public JSONObject getJson() {
        return ((NativeAdViewDelegate) this.primary).getViewSignals();
    }

    /**
     * Stores the arguments in the same order as the field names, unlike the four-argument boolean
     * constructor.
     */
    public RegistryBuilder(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Copies both maps, so registrations on this builder do not alter the source data's maps,
     * though the entries themselves are shared.
     */
    public RegistryBuilder(PrimitiveRegistryData data) {
        this.type = 16;
        this.primary = new HashMap(data.constructors);
        this.secondary = new HashMap(data.wrappers);
    }

    /**
     * Tag 17 leaves both slots null; every other tag starts with two fresh empty maps, which is
     * what the registry, enum and toString paths expect.
     */
    public RegistryBuilder(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.primary = null;
                this.secondary = null;
                return;
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
        }
    }

    /**
     * Clicks at most once: the first clickable asset key that has a view triggers onClick with the
     * container in secondary, and the scan stops there. A null asset map or no matching key does
     * nothing.
     */
    @Override
    public void updateView() {
        KeyList keys = AdAssetKeys.CLICKABLE_KEYS;
        NativeAdViewDelegate delegate = (NativeAdViewDelegate) this.primary;
        Map assetViews = delegate.getAssetViews();
        if (assetViews != null) {
            int size = keys.size;
            for (int i = 0; i < size; i++) {
                Object view = assetViews.get((String) keys.get(i));
                if (view != null) {
                    delegate.onClick((ViewGroup) this.secondary);
                    return;
                }
            }
        }
    }

    /**
     * Reads the current payload from the holder at call time, so a later change to the holder
     * affects the next write, and passes it with the sink options from secondary.
     */
    @Override
    public void accept(Object obj) {
        Payload payload = (Payload) ((Holder) this.primary).value;
        ((Sink) obj).write(0, payload, (SinkOptions) this.secondary);
    }
}
