/*
 * Holds a kind code and one payload object whose type depends on the constructor, and implements
 * many callback interfaces on top of that pair. Each method that uses the payload casts it to the
 * type it expects, so a method only works on an instance built with the matching payload. A lazily
 * created process-wide instance wraps sign-in storage. The other methods route session messages to
 * a listener set, pair pointer samples with their previous state by id, record seen country and
 * group keys in shared preferences, encode JSON, finish media preparation, rebind bottom-sheet
 * inset callbacks and resolve colors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class ObjectHolder
        implements TimedCues, InstanceProvider, InsetsListener, SuccessContinuation, ColorSource,
                ResultCallback, PageListener, LoadingCallback, FloatAnimations {
    /**
     * Created on first use by initInstance with kind 0, which takes the default branch of the
     * (Context, int) constructor, so it always carries sign-in storage.
     */
    public static ObjectHolder instance;
    public static final Object syncMonitor = new Object();
    /**
     * Fallback info factory for the default branch of the int constructor, used when the
     * reflective lookup of the descriptor factory fails.
     */
    public static final BasicInfoFactory sharedDefault = new BasicInfoFactory(1);
    public static final Object stateMonitor = new Object();
    /**
     * Set once by every constructor, either from an argument or from a fixed code such as 13, 17,
     * 19 or 27.
     */
    public final int kind;
    /**
     * Methods cast this to the type they need; using a method on an instance whose payload has
     * another type fails with ClassCastException at the cast.
     */
    public final Object payload;

    public ObjectHolder(int i) {
        this.kind = i;
        // Codes 6, 21, 23 and 28 get a fresh container; any other code builds a composite
        // message-info factory.
        switch (i) {
            case 6:
                payload = new CopyOnWriteArrayList();
                break;
            case 21:
                payload = new IntervalTracker(500L, 0);
                break;
            case 23:
                payload = new LongKeyedArray(null);
                break;
            case 28:
                // Backed by a concurrent map, so elements can be added or removed from other
                // threads while another thread iterates.
                payload = Collections.newSetFromMap(new ConcurrentHashMap());
                break;
            default:
                {
                    SchemaRegistry schemaRegistry = SchemaRegistry.DEFAULT;
                    InfoFactory descriptorFactory;
                    try {
                        // The descriptor factory is reached by reflection through its static
                        // getInstance, so it is used only when that class exists at run time; any
                        // exception selects sharedDefault instead.
                        descriptorFactory = (InfoFactory)
                                Class.forName("androidx.datastore.preferences.protobuf" +
                                        ".DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance")
                                .invoke(null);
                    } catch (Exception unused) {
                        descriptorFactory = sharedDefault;
                    }
                    // The basic factory comes first and the descriptor factory, or its fallback,
                    // second in the array handed to the composite.
                    InfoFactory[] factories = {BasicInfoFactory.INSTANCE, descriptorFactory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = CodecUtils.UTF8;
                    payload = composite;
                    break;
                }
        }
    }

    public ObjectHolder(EditText editText) {
        this.kind = 13;
        payload = new EditTextState(editText);
    }

    public ObjectHolder(MainActivity activity) {
        this.kind = 19;
        // Dereferences the activity so a null argument throws NullPointerException here rather
        // than later, when executeLocalCommand casts the payload.
        activity.getClass();
        payload = activity;
    }

    public ObjectHolder(View view) {
        this.kind = 17;
        payload = view;
        // Stores the view and passes a ViewTask with code 24, bound to this holder, to
        // ScopeRunner.create with ExecutionMode.NONE.
        ViewTask onDecorViewReady =
                new ViewTask(this, 24);
        ScopeRunner.create(ExecutionMode.NONE, onDecorViewReady);
    }

    /**
     * Kind 3 reads the context, keyset name and preference file name from the initializer; a null
     * keyset name is rejected before any preferences are opened.
     */
    public ObjectHolder(FocusTargetHolder keysetHandleInitializer) {
        this.kind = 3;
        Context context = (Context) keysetHandleInitializer.context;
        String str = (String) keysetHandleInitializer.keysetName;
        String str2 = (String) keysetHandleInitializer.prefFileName;
        if (str == null) {
            Assertions.fail("keysetName cannot be null");
            // If fail returns normally, throw null raises a NullPointerException, so construction
            // never goes on with a null name.
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the default shared preferences of the application are opened,
        // otherwise the named file in private mode 0.
        if (str2 == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(str2, 0).edit();
        }
        // The initializer's keyset manager becomes the payload that getKeysetHandle reads from.
        payload = (ScaleTextBinder) keysetHandleInitializer.keysetManager;
    }

    /**
     * Kind 24 holds the preferences file that markCountryGroupSeen reads and writes; every other
     * kind, including 0 from initInstance, loads sign-in storage.
     */
    public ObjectHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 24:
                payload = context.getApplicationContext().getSharedPreferences("gamification_radio", 0);
                return;
            default:
                {
                    SignInStorage storage = SignInStorage.getInstance(context);
                    payload = storage;
                    storage.getSavedAccount();
                    // The default account id selects which stored sign-in options are parsed; an
                    // empty or missing id skips parsing entirely.
                    String accountId = storage.readString("defaultGoogleSignInAccount");
                    if (!TextUtils.isEmpty(accountId)) {
                        String options = storage.readString(
                                SignInStorage.prefixedKey("googleSignInOptions", accountId));
                        if (options != null) {
                            try {
                                GoogleSignInOptions.i(options);
                            } catch (JSONException e1) {
                                // unreadable stored options are ignored
                            }
                        }
                    }
                    return;
                }
        }
    }

    public ObjectHolder(ConnectionSource keysetManagerInitializer) {
        this.kind = 1;
        Context context = (Context) keysetManagerInitializer.context;
        String str = (String) keysetManagerInitializer.keysetName;
        String str2 = (String) keysetManagerInitializer.prefFileName;
        if (str == null) {
            Assertions.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (str2 == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(str2, 0).edit();
        }
        payload = (ResultSourceHolder) keysetManagerInitializer.keysetManager;
    }

    /**
     * Kind 27 builds one SpringAnimation per vector dimension, each with the same two floats and
     * that dimension's value; a vector of size 3 gives three springs that get(int) returns by
     * index.
     */
    public ObjectHolder(AnimationVectorData vector, float f, float f2) {
        this.kind = 27;
        int size = vector.size();
        SpringAnimation[] animations = new SpringAnimation[size];
        for (int i = 0; i < size; i++) {
            animations[i] = new SpringAnimation(f, f2, vector.get(i));
        }
        payload = animations;
    }

    /**
     * Generic constructor: the caller picks the kind and must supply a payload of the type the
     * intended methods cast to.
     */
    public ObjectHolder(Object object, int i) {
        this.kind = i;
        payload = object;
    }

    /**
     * Passes the application context rather than the caller's context to initInstance.
     */
    public static synchronized ObjectHolder getInstance(Context context) {
        ObjectHolder initInstance;
        // This block locks the same class monitor that the static synchronized method already
        // holds; reentrancy lets it proceed without waiting.
        synchronized (ObjectHolder.class) {
            initInstance = initInstance(context.getApplicationContext());
        }
        return initInstance;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; once it exists
     * the context argument has no effect.
     */
    public static synchronized ObjectHolder initInstance(Context context) {
        ObjectHolder lockManager;
        synchronized (ObjectHolder.class) {
            ObjectHolder lockManager2 = instance;
            if (lockManager2 != null) {
                lockManager = lockManager2;
            } else {
                instance = new ObjectHolder(context, 0);
                lockManager = instance;
            }
        }
        return lockManager;
    }

    /**
     * Clears every sign-in preference while holding the storage's own lock, so it cannot
     * interleave with other code holding that lock; apply writes to disk asynchronously.
     */
    public synchronized void clearStorage() {
        SignInStorage storage = (SignInStorage) payload;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Requires the kind-3 payload; synchronized on this holder, like getBuilder.
     */
    public synchronized KeysetHandleInfo getKeysetHandle() throws GeneralSecurityException {
        return ((ScaleTextBinder) payload).getKeysetHandle();
    }

    @Override
    public void onScrolled(int i, float f) {
    }

    /**
     * Rebuilds the dialog's edge-to-edge callback on each insets pass, so the behavior never keeps
     * a callback made from older insets.
     */
    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        SheetDialog dialog = (SheetDialog) payload;
        EdgeToEdgeSheetCallback oldCallback = dialog.edgeToEdgeCallback;
        // The previous callback is removed first; without this, the callback list would keep every
        // older callback as insets change.
        if (oldCallback != null) {
            dialog.behavior.callbacks.remove(oldCallback);
        }
        // The new callback is bound to the dialog window before it is registered; the contains
        // check below keeps it from being added twice.
        dialog.edgeToEdgeCallback = new EdgeToEdgeSheetCallback(dialog.bottomSheet, insets);
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        EdgeToEdgeSheetCallback newCallback = dialog.edgeToEdgeCallback;
        ArrayList callbacks = behavior.callbacks;
        if (!callbacks.contains(newCallback)) {
            callbacks.add(newCallback);
        }
        // The insets are returned unchanged, not consumed.
        return insets;
    }

    /**
     * Resolves a color in three steps: the node's own producer, then a content-color override,
     * then the default color local.
     */
    @Override
    public long produceColor() {
        ColoredNode node = (ColoredNode) payload;
        long a = node.colorProducer.produceColor();
        // A producer value of 16 falls through to the override lookup; any other value is returned
        // directly.
        if (a != 16) {
            return a;
        }
        // An override that is absent or whose color is also 16 falls through to the default local;
        // for example, producer 16 with no override returns the default value.
        ColorOverride override = (ColorOverride) LocalReader.currentValueOf(node, ContentColorLocals.KEY);
        if (override != null && override.color != 16) {
            return override.color;
        }
        return ((ColorValue) LocalReader.currentValueOf(node, DefaultColorLocals.KEY)).value;
    }

    /**
     * Continuation that runs with the fetched app settings and always returns a task already
     * completed with null.
     */
    @Override
    public Task then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        SettingsCallbackHolder holder = (SettingsCallbackHolder) payload;
        // With null settings nothing is sent; a warning is logged and the chain still completes.
        if (settings == null) {
            Log.w("FirebaseCrashlytics",
                    "Received null app settings at app startup. Cannot send cached reports",
                    null);
            return Tasks.forResult(null);
        }
        CrashReportController controller = (CrashReportController) holder.controller;
        // The controller is prepared before cached reports are uploaded on the worker's executor.
        CrashReportController.prepare(controller);
        controller.reportUploader.upload(null, (TaskExecutor) controller.worker.executor);
        // trySetResult leaves an already completed task as it is instead of throwing.
        controller.unsentReportsTask.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * There is a single event, at time 0: any time before 0 points to index 0 and any later time
     * has no next event, so -5 gives 0 and 0 gives -1.
     */
    @Override
    public int getNextEventIndex(long j) {
        return j < 0 ? 0 : -1;
    }

    @Override
    public void onSelected(int i) {
    }

    /**
     * Logs the command, then runs it on the activity's UI thread; requires the kind-19 activity
     * payload.
     */
    public void executeLocalCommand(LocalCommand action) {
        Log.i("CP_PennyAction", "LocalCommand — executing " + action);
        ((MainActivity) payload).runOnUiThread(new UiRunnable(13, action, this));
    }

    /**
     * Called once per prepared wrapper; only the call that brings the pending count to zero or
     * below builds the combined track groups and notifies the callback.
     */
    public void finishBatch() {
        MediaPeriodGroup period = (MediaPeriodGroup) payload;
        // With three wrappers pending, the first two calls return early and the third builds the
        // set.
        period.pendingPrepareCount--;
        if (period.pendingPrepareCount > 0) {
            return;
        }
        SampleStreamWrapper[] wrappers = period.wrappers;
        // The first pass sizes the combined array by summing each wrapper's group count.
        int i = 0;
        for (SampleStreamWrapper wrapper : wrappers) {
            wrapper.assertPrepared();
            i += wrapper.trackGroups.length;
        }
        TrackGroupInfo[] groups = new TrackGroupInfo[i];
        int i2 = 0;
        // The second pass copies groups in wrapper order, so the combined index of a group follows
        // the order of the wrappers.
        for (SampleStreamWrapper wrapper : period.wrappers) {
            wrapper.assertPrepared();
            int i3 = wrapper.trackGroups.length;
            for (int i4 = 0; i4 < i3; i4++) {
                wrapper.assertPrepared();
                groups[i2] = wrapper.trackGroups.get(i4);
                i2++;
            }
        }
        // The track groups are set on the period before onPrepared is called, so the callback
        // already sees them.
        period.trackGroups = new TrackGroupSet(groups);
        period.callback.onPrepared(period);
    }

    public OptionalValue getNone() {
        return null;
    }

    public ServiceProvider asProvider() {
        return (ServiceProvider) payload;
    }

    public synchronized BuildResult getBuilder() {
        return ((ResultSourceHolder) payload).build();
    }

    /**
     * Matches an activity result to the oldest launched intent sender and delivers it to the
     * fragment that launched it.
     */
    @Override
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManagerHost fragmentManagerHost = (FragmentManagerHost) payload;
        // The record is removed from the queue before the fragment lookup, so even a result that
        // cannot be delivered uses up its entry.
        LaunchedIntentInfo launched = (LaunchedIntentInfo) fragmentManagerHost.launchedIntents.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = launched.who;
        int i = launched.requestCode;
        // The fragment is found by the stored who key; a missing fragment only logs a warning and
        // the result is dropped.
        FragmentHost h = fragmentManagerHost.fragmentStore.findActiveFragment(str);
        if (h == null) {
            LogUtils.warn("Intent Sender result delivered for unknown Fragment ", str, "FragmentManager");
            return;
        }
        h.deliverResult(i, activityResult.resultCode, activityResult.data);
    }

    /**
     * Casting and dereferencing the payload fails with ClassCastException for a wrong type or
     * NullPointerException for null.
     */
    public void verifyPayload() {
        ((RequiredValue) payload).getClass();
    }

    /**
     * Index 0 is the only event and its time is 0; any other index is passed to
     * Checks.checkArgument as false.
     */
    @Override
    public long getEventTime(int i) {
        Checks.checkArgument(i == 0);
        return 0L;
    }

    /**
     * Logs the error, then posts it to the dispatcher's handler with event code 7 so listeners
     * receive it on that handler's thread.
     */
    public void onAudioSinkError(Exception exc) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        EventDispatcher dispatcher = ((AudioRendererHost) payload).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        // Without a handler the error is only logged.
        if (handler != null) {
            handler.post(new EventRunnable(dispatcher, exc, 7));
        }
    }

    public void onDetached(LifecycleSource source) {
    }

    public void onReceived(LifecycleSource source) {
    }

    /**
     * Pairs each incoming pointer sample with its previous state by id; the payload map keeps
     * state only for pointers that are currently down.
     */
    public PointerEventBatch remapEntries(
            PointerEventInput metadataSubscriptionList, PositionMapper resolver) {
        LongKeyedArray oldChapters = (LongKeyedArray) payload;
        List list = (List) metadataSubscriptionList.pointers;
        // Output keyed by pointer id, sized to the number of incoming samples.
        LongKeyedArray forTaskId = new LongKeyedArray(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerSample earData = (PointerSample) list.get(i);
            long j = earData.id;
            PreviousPointer oldEntry = (PreviousPointer) oldChapters.get(j);
            long j2;
            long j3;
            boolean z;
            // A pointer seen for the first time uses its current uptime and position as previous
            // values and false as previous down.
            if (oldEntry == null) {
                j2 = earData.uptime;
                j3 = earData.position;
                z = false;
            } else {
                j2 = oldEntry.uptime;
                z = oldEntry.down;
                // The stored position is in screen coordinates and is converted through
                // resolver.screenToLocal; for example, id 5 down at uptime 10 and then moved at 20
                // gives a change with previous uptime 10 and previous down true.
                j3 = resolver.screenToLocal(oldEntry.positionOnScreen);
            }
            long chapterId = earData.id;
            forTaskId.put(
                    new PointerChange(
                            chapterId,
                            earData.uptime,
                            earData.position,
                            earData.down,
                            earData.pressure,
                            j2,
                            j3,
                            z,
                            earData.type,
                            earData.activeHover,
                            earData.historical,
                            earData.scrollDelta,
                            earData.originalEventPosition,
                            earData.largeScrollDelta),
                    chapterId);
            boolean down = earData.down;
            // A pointer still down is stored with its uptime and screen position for the next
            // batch.
            if (down) {
                oldChapters.put(
                        new PreviousPointer(earData.uptime, earData.positionOnScreen, down),
                        j);
            } else {
                // A lifted pointer is forgotten, so if the same id appears again it starts fresh
                // with previous down false.
                oldChapters.remove(j);
            }
        }
        return new PointerEventBatch(forTaskId, metadataSubscriptionList);
    }

    /**
     * Encodes an object with the payload's encoder configuration into an in-memory string.
     */
    public String toJsonString(Object object) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) payload;
            JsonEncoderContext jsonWriter =
                    new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                            config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.add(object);
            jsonWriter.close();
            // Closing and flushing before reading the writer ensures that all the encoder's output
            // is in it.
            jsonWriter.out.flush();
        } catch (IOException e) {
            // writing to a StringWriter does not fail
        }
        return writer.toString();
    }

    /**
     * Forwards the request to the period's callback, passing the period rather than the loader.
     */
    @Override
    public void onContinueLoadingRequested(ContinuingLoader loader) {
        MediaPeriodGroup period = (MediaPeriodGroup) payload;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * Cues from the payload list apply from time 0 on; before 0 there are none.
     */
    @Override
    public List getCues(long j) {
        return j >= 0 ? (List) this.payload : Collections.EMPTY_LIST;
    }

    /**
     * Returns null when both inputs are blank after trimming; otherwise returns whether a key was
     * not yet seen and, if so, stores both keys. Synchronized so two callers cannot read the same
     * old set and both report a key as new.
     */
    public synchronized Boolean markCountryGroupSeen(String countryCode, String groupId) {
        String deviceId;
        // Country and group are trimmed and lowercased with Locale.ROOT, so " US " and "us" give
        // the same key.
        String normalisedCountry =
                countryCode == null ? null : StringUtils2.trim(countryCode).toString();
        String safeCountry = normalisedCountry == null ?
                "" : normalisedCountry.toLowerCase(Locale.ROOT);
        // only the first comma-separated group is considered
        String group = groupId == null ? null : (String) CollectionUtils.firstOrNull(
                StringUtils2.split(groupId, new char[]{','}));
        // A null group, or one that split yields no first element for, ends up as an empty string
        // below.
        deviceId = group == null ? null : StringUtils2.trim(group).toString();
        String deviceGroup =
                deviceId == null ? "" : deviceId.toLowerCase(Locale.ROOT);
        // Nothing to record when both parts are empty.
        if (safeCountry.length() == 0 && deviceGroup.length() == 0) {
            return null;
        }
        SharedPreferences prefs = (SharedPreferences) payload;
        Set<String> defaultSeen = EmptyCollections.EMPTY_SET;
        // A null result from getStringSet falls back to the empty default set.
        Set<String> storedSeen = prefs.getStringSet("seen", defaultSeen);
        if (storedSeen != null) {
            defaultSeen = storedSeen;
        }
        // The stored set is copied into a mutable set because a set returned by SharedPreferences
        // must not be changed in place.
        Set set = CollectionUtils.toMutableSet(defaultSeen);
        // Prefixes keep a country and a group with the same text apart, for example "c:eu" and
        // "g:eu".
        String normalisedDipKey =
                safeCountry.length() > 0 ? "c:" + safeCountry : null;
        String normalisedGroupKey =
                deviceGroup.length() > 0 ? "g:" + deviceGroup : null;
        ArrayList requestedKeys = (ArrayList)
                ArrayUtils.filterNotNull(new String[]{
                        normalisedDipKey,
                        normalisedGroupKey
                });
        // Starts as true and turns false only when every requested key is already in the set.
        boolean freshlySeen = true;
        // The loop stops at the first missing key; with country "us", group "eu" and an empty
        // stored set, "c:us" is missing at once and the result is true.
        if (!requestedKeys.isEmpty()) {
            Iterator i = requestedKeys.iterator();
            while (true) {
                if (!i.hasNext()) {
                    freshlySeen = false;
                    break;
                }
                if (!set.contains((String) i.next())) {
                    break;
                }
            }
        } else {
            freshlySeen = false;
        }
        // Writes only when something new was seen, so a repeat call with the same inputs leaves
        // preferences untouched and returns false.
        if (freshlySeen) {
            ((SharedPreferences) payload)
                    .edit()
                    .putStringSet("seen", SettingsFactory.union(set, (List) requestedKeys))
                    .apply();
        }
        // The stored union holds both requested keys even when only one of them was new.
        return freshlySeen;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Each call asks the payload provider for a component and wraps it in a new ComponentWrapper.
     */
    @Override
    public Object get() {
        SessionComponent surface = (SessionComponent) ((DependencyProvider) payload).get();
        return new ComponentWrapper(surface);
    }

    /**
     * Index into the kind-27 spring array; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public FloatAnimation get(int i) {
        return ((SpringAnimation[]) payload)[i];
    }

    public UUID getInstallationId() {
        return UuidConstants.DEFAULT;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * Routes one incoming message to every listener in the payload set and settles the matching
     * pending call or subscription in that listener's session registry; fields are read by
     * position from message.values and unknown type codes are ignored.
     */
    public void onWampMessage(HostCallbacks message) {
        // Dispatches on the message type code stored at index 0.
        switch (((ComponentFactory) message.values).getInt(0)) {
            // Type 2 completes the pending call stored under the session's own request id, not an
            // id from the message, using the details at index 2.
            case 2:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    ((ComponentFactory) message.values).getInt(1);
                    JsonPayload details = message.objectAt(2);
                    WampSession session = listener.session;
                    RequestRegistry registry = session.registry;
                    RequestId requestId = session.sessionRequestId;
                    // The call is removed before it is completed, so it is settled only once even
                    // if a matching message arrives again.
                    PendingCall call = (PendingCall) ((ConcurrentHashMap) registry.pendingCalls).get(requestId);
                    if (call != null) {
                        WampSession current = listener.session;
                        RequestRegistry currentRegistry = current.registry;
                        RequestId currentRequestId = current.sessionRequestId;
                        ((ConcurrentHashMap) currentRegistry.pendingCalls).remove(currentRequestId);
                        call.complete(details);
                    }
                }
                break;
            // Type 3 uses the same lookup but fails the call with an exception built from the
            // details at index 1 and the reason at index 2.
            case 3:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    JsonPayload details = message.objectAt(1);
                    String reason = message.stringAt(2);
                    WampSession session = listener.session;
                    RequestRegistry registry = session.registry;
                    RequestId requestId = session.sessionRequestId;
                    PendingCall call = (PendingCall) ((ConcurrentHashMap) registry.pendingCalls).get(requestId);
                    if (call != null) {
                        WampSession current = listener.session;
                        RequestRegistry currentRegistry = current.registry;
                        RequestId currentRequestId = current.sessionRequestId;
                        ((ConcurrentHashMap) currentRegistry.pendingCalls).remove(currentRequestId);
                        call.result.fail(WampSession.toException(listener.session, details, reason));
                    }
                }
                break;
            // Type 6 acts only on the system-shutdown reason; other reasons are read and ignored.
            case 6:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    message.objectAt(1);
                    String reason = message.stringAt(2);
                    listener.getClass();
                    // On shutdown the handler marks the connection inactive, cancels its timer,
                    // stops the heartbeat and posts a ShutdownEvent.
                    if ("wamp.error.system_shutdown".equals(reason)) {
                        ShutdownHandler handler = listener.session.shutdownHandler;
                        if (handler != null) {
                            ConnectionState state = handler.state;
                            MessageBus bus = handler.bus;
                            state.active = false;
                            state.timer.cancel();
                            state.heartbeat.stop();
                            bus.post(new ShutdownEvent());
                        }
                    }
                }
                break;
            // Type 8 carries at index 1 the type of the request that failed and at index 2 that
            // request's id.
            case 8:
                {
                    Iterator iterator = ((Set) this.payload).iterator();
                    while (iterator.hasNext()) {
                        ComponentFactory values = (ComponentFactory) message.values;
                        int requestType = values.getInt(1);
                        SessionListener listener = (SessionListener) iterator.next();
                        // For 32 the subscription record is removed and its handler failed; for 48
                        // the pending call is removed and failed; for 34 the fields are only read.
                        if (requestType == 32) {
                            int request = values.getInt(2);
                            RequestId requestId = new RequestId(request);
                            JsonPayload details = message.objectAt(3);
                            String error = message.stringAt(4);
                            WampSession session = listener.session;
                            SubscriptionRecord record = (SubscriptionRecord)
                                    ((ConcurrentHashMap) session.registry.subscriptions).get(requestId);
                            ResultHandler handler = record != null ? record.handler : null;
                            if (handler != null) {
                                ((ConcurrentHashMap) session.registry.subscriptions).remove(requestId);
                                handler.fail(WampSession.toException(session, details, error));
                            }
                        } else if (requestType == 34) {
                            values.getInt(2);
                            message.objectAt(3);
                            message.stringAt(4);
                            listener.getClass();
                        } else if (requestType == 48) {
                            int request = values.getInt(2);
                            RequestId requestId = new RequestId(request);
                            JsonPayload details = message.objectAt(3);
                            String error = message.stringAt(4);
                            WampSession session = listener.session;
                            PendingCall call = (PendingCall)
                                    ((ConcurrentHashMap) session.registry.pendingCalls).get(requestId);
                            if (call != null) {
                                ((ConcurrentHashMap) session.registry.pendingCalls).remove(requestId);
                                call.result.fail(WampSession.toException(session, details, error));
                            }
                        }
                    }
                    break;
                }
            // Type 33 maps the subscription id at index 2 to the request id at index 1, logs when
            // no record exists for that request, then looks the record up again through the new
            // mapping.
            case 33:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    int request = ((ComponentFactory) message.values).getInt(1);
                    RequestId requestId = new RequestId(request);
                    int subscription = ((ComponentFactory) message.values).getInt(2);
                    SubscriptionId subscriptionId = new SubscriptionId(subscription);
                    WampSession session = listener.session;
                    RequestRegistry registry = session.registry;
                    ((ConcurrentHashMap) registry.subscriptionIds).put(subscriptionId, requestId);
                    if ((SubscriptionRecord) ((ConcurrentHashMap) registry.subscriptions).get(requestId) == null) {
                        WampLog.report("Cannot find a subscription record for [" + requestId + "]");
                        WampLog.reporter.flush();
                    }
                    RequestRegistry currentRegistry = session.registry;
                    RequestId storedRequestId =
                            (RequestId) ((ConcurrentHashMap) currentRegistry.subscriptionIds).get(subscriptionId);
                    // The record found through the mapping, or null, is passed to
                    // Consumers.accept.
                    Consumers.accept(storedRequestId != null
                            ? (SubscriptionRecord) ((ConcurrentHashMap) currentRegistry.subscriptions).get(storedRequestId)
                            : null);
                }
                break;
            // Type 36 finds the record for the subscription id at index 1 through subscriptionIds
            // and converts the payload at index 5 to the record's event type; an unknown
            // subscription id is skipped.
            case 36:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    int subscription = ((ComponentFactory) message.values).getInt(1);
                    SubscriptionId subscriptionId = new SubscriptionId(subscription);
                    ((ComponentFactory) message.values).getInt(2);
                    JsonPayload eventPayload = message.objectAt(5);
                    RequestRegistry registry = listener.session.registry;
                    RequestId requestId =
                            (RequestId) ((ConcurrentHashMap) registry.subscriptionIds).get(subscriptionId);
                    SubscriptionRecord record;
                    if (requestId != null) {
                        record = (SubscriptionRecord) ((ConcurrentHashMap) registry.subscriptions).get(requestId);
                    } else {
                        record = null;
                    }
                    if (record != null) {
                        ResultHandler handler = record.handler;
                        try {
                            Class eventType = record.eventType;
                            eventPayload.getClass();
                            Object value;
                            try {
                                value = ((Gson) eventPayload.gson)
                                        .fromJson((JsonElement) eventPayload.element, eventType);
                            } catch (RuntimeException e) {
                                // Gson runtime errors are wrapped so the outer catch reports them
                                // through handler.fail like any other exception.
                                throw new PayloadParseException(e);
                            }
                            handler.deliver(new EventValue(value, 1));
                        } catch (Exception e) {
                            handler.fail(e);
                        }
                    }
                }
                break;
            // Type 50 completes and removes the pending call for the request id at index 1, using
            // the payload at index 3.
            case 50:
                for (SessionListener listener : (Set<SessionListener>) this.payload) {
                    int request = ((ComponentFactory) message.values).getInt(1);
                    RequestId requestId = new RequestId(request);
                    message.objectAt(2);
                    JsonPayload result = message.objectAt(3);
                    message.objectAt(4);
                    WampSession session = listener.session;
                    PendingCall call = (PendingCall)
                            ((ConcurrentHashMap) session.registry.pendingCalls).get(requestId);
                    if (call != null) {
                        ((ConcurrentHashMap) session.registry.pendingCalls).remove(requestId);
                        call.complete(result);
                    }
                }
                break;
            default:
                return;
        }
    }
}
