/*
 * Packs several unrelated roles into one class, chosen by the constructor that fills the shared
 * fields delegate, store, holder and flagged. The roles are cached per-id wrappers around channel
 * and track outputs, a lazily loaded preference string, a serial task queue, counters that report
 * active-state changes, disk-cache editors, a Custom Tabs intent builder, a track-record factory
 * and a one-shot listener dispatch. Each method casts the fields to the types its own constructor
 * stored, so on an instance from another constructor it can throw ClassCastException or
 * NullPointerException. Locking varies by role: some methods synchronize on this, others on
 * delegate or on the owning cache.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedStateHolder implements ChannelOutput, PlaybackState2, ClientCall, RecordSetFactory {
    public final Object delegate;
    public Object store;
    public Object holder;
    /**
     * Meaning depends on the role. It marks "non-passthrough output requested" for the wrappers,
     * "loaded" for the preference string, "task running" for the queue, "editor closed" for the
     * disk cache and the instant-apps value for the intent builder.
     */
    public boolean flagged;

    /**
     * Mode 8 builds the lock, deque and flag used by enqueue and drainQueue, with flagged false so
     * the first task runs at once. Mode 5 sets two empty lists. Any other mode starts the Custom
     * Tabs VIEW intent like the MultiRoleHolder constructor, but without a package or session.
     */
    public SharedStateHolder(final int mode, final boolean ignored) {
        switch (mode) {
            case 5:
                this.delegate = new Object();
                this.store = new ArrayList<>();
                this.holder = new ArrayList<>();
                this.flagged = true;
                return;
            case 8:
                this.delegate = new Object();
                this.store = new ArrayDeque<>();
                this.holder = new AtomicReference<>();
                return;
            default:
                this.delegate = new Intent("android.intent.action.VIEW");
                this.store = new AppNotifyHelper(25);
                this.flagged = true;
                return;
        }
    }

    /**
     * Track role: holder caches TrackWrapper objects by id, and flagged starts false.
     */
    public SharedStateHolder(final PlaybackState2 delegate, final WrapperFactory store) {
        this.delegate = delegate;
        this.store = store;
        this.holder = new SparseArray<>();
    }

    /**
     * Channel role: holder caches ChannelWrapper objects by id, and flagged starts false.
     */
    public SharedStateHolder(final ChannelOutput delegate, final ChannelFactory store) {
        this.delegate = delegate;
        this.store = store;
        this.holder = new SparseArray();
    }

    /**
     * delegate keeps the application context rather than the given one. holder is an executor on
     * looper, and the DispatchHelper in store gets one on looper2.
     */
    public SharedStateHolder(final Context context, final Looper looper, final Looper looper2, final ListenerCallback callback, final HandlerFactory handlerFactory) {
        this.delegate = context.getApplicationContext();
        this.holder = handlerFactory.newHandlerExecutor(looper, null);
        this.store = new DispatchHelper(this, handlerFactory.newHandlerExecutor(looper2, null), callback);
    }

    /**
     * store gets one written flag per value only for an entry that is not yet readable; for a
     * readable entry it stays null, and getFile writes it only in the non-readable case.
     */
    public SharedStateHolder(final LegacyDiskCache holder, final LegacyCacheEntry delegate) {
        this.holder = holder;
        this.delegate = delegate;
        this.store = (delegate.readable ? null : new boolean[holder.valueCount]);
    }

    @Override
    public void setStateListener(final SeekSource pk) {
        ((ChannelOutput)this.delegate).setStateListener(pk);
    }

    @Override
    public void onDetach() {
        final SparseArray sparseArray = (SparseArray)this.holder;
        ((ChannelOutput)this.delegate).onDetach();
        // Cached wrappers are marked stale only if obtainChannel has been asked for a type other
        // than 3 or 5; nothing here resets flagged.
        if (this.flagged) {
            for (int i = 0; i < sparseArray.size(); ++i) {
                ((ChannelWrapper)sparseArray.valueAt(i)).stale = true;
            }
        }
    }

    @Override
    public Channel obtainChannel(final int n, final int n2) {
        final SparseArray sparseArray = (SparseArray)this.holder;
        final ChannelOutput delegate = (ChannelOutput)this.delegate;
        // For example, obtainChannel(7, 3) twice returns the same cached ChannelWrapper.
        // obtainChannel(7, 1) sets flagged and goes to the delegate uncached, and type 5 passes
        // through without setting flagged.
        if (n2 != 3 && n2 != 5) {
            this.flagged = true;
        }
        if (n2 != 3) {
            return delegate.obtainChannel(n, n2);
        }
        final ChannelWrapper channelWrapper = (ChannelWrapper)sparseArray.get(n);
        if (channelWrapper != null) {
            return channelWrapper;
        }
        final ChannelWrapper channelWrapper2 = new ChannelWrapper(delegate.obtainChannel(n, n2), (ChannelFactory)this.store);
        sparseArray.put(n, channelWrapper2);
        return channelWrapper2;
    }

    @Override
    public void setHandler(final SeekMapSource source) {
        ((PlaybackState2)this.delegate).setHandler(source);
    }

    @Override
    public TrackWrapperOwner obtainTrack(final int n, final int n2) {
        final PlaybackState2 playbackState2 = (PlaybackState2)this.delegate;
        // Unlike obtainChannel, every type other than 3 sets flagged here, with no exception for
        // 5.
        if (n2 != 3) {
            this.flagged = true;
            return playbackState2.obtainTrack(n, n2);
        }
        final SparseArray sparseArray = (SparseArray)this.holder;
        final TrackWrapper trackWrapper = (TrackWrapper)sparseArray.get(n);
        if (trackWrapper != null) {
            return trackWrapper;
        }
        final TrackWrapper trackWrapper2 = new TrackWrapper(playbackState2.obtainTrack(n, n2), (WrapperFactory)this.store);
        sparseArray.put(n, trackWrapper2);
        return trackWrapper2;
    }

    @Override
    public void markAllStale() {
        ((PlaybackState2)this.delegate).markAllStale();
        if (this.flagged) {
            for (int i = 0; i < ((SparseArray)this.holder).size(); ++i) {
                ((TrackWrapper)((SparseArray)this.holder).valueAt(i)).stale = true;
            }
        }
    }

    public SharedStateHolder(final StateOwner holder) {
        this.flagged = false;
        this.delegate = null;
        this.store = null;
        this.holder = holder;
    }

    /**
     * Writes through to SharedPreferences under the key in delegate. apply updates the in-memory
     * preferences at once and writes to disk in the background, so a later getString already sees
     * the value. The cached copy in store is updated as well.
     */
    public void setStoredString(final String store) {
        final SharedPreferences.Editor edit = ((PreferenceStore)this.holder).getPreferences().edit();
        edit.putString((String)this.delegate, store);
        edit.apply();
        this.store = store;
    }

    public String getStoredString() {
        // flagged marks the value as loaded, so an absent key's null is cached and not looked up
        // again.
        if (!this.flagged) {
            this.flagged = true;
            this.store = ((PreferenceStore)this.holder).getPreferences().getString((String)this.delegate, null);
        }
        return (String)this.store;
    }

    public SharedStateHolder(final PreferenceStore holder, final String delegate) {
        this.holder = holder;
        Precondition.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public SharedStateHolder(final ClientApi clientApi, final ListenerRef store) {
        final RemoteCaller caller = RemoteCaller.INSTANCE;
        this.holder = clientApi;
        this.flagged = true;
        this.store = store;
        this.delegate = caller;
    }

    /**
     * Serial execution: flagged means a task is in progress. While it is, new tasks wait in the
     * deque under the delegate lock; otherwise this task claims the slot and is handed to its
     * executor outside the lock.
     */
    public void enqueue(final Runnable runnable, final Executor executor) {
        synchronized (this.delegate) {
            if (this.flagged) {
                ((ArrayDeque)this.store).add(new QueuedTask(runnable, executor));
                return;
            }
            this.flagged = true;
        }
        this.executeSafely(runnable, executor);
    }

    /**
     * Takes the next queued task, or clears flagged when the deque is empty so the next enqueue
     * runs at once. For example, enqueue A runs A and enqueue B queues B; drainQueue then runs B,
     * and a further drainQueue finds the deque empty and frees the slot.
     */
    public void drainQueue() {
        final QueuedTask task;
        synchronized (this.delegate) {
            if (((ArrayDeque)this.store).isEmpty()) {
                this.flagged = false;
                return;
            }
            task = (QueuedTask)((ArrayDeque)this.store).remove();
        }
        this.executeSafely(task.runnable, task.executor);
    }

    public void executeSafely(final Runnable runnable, final Executor executor) {
        try {
            // The runnable is wrapped in an ExecutorTask together with this holder. If the
            // executor rejects it, drainQueue moves straight on to the next queued task so the
            // queue does not stall.
            executor.execute(new ExecutorTask(14, (SharedStateHolder)this, runnable));
        }
        catch (final RejectedExecutionException ex) {
            this.drainQueue();
        }
    }

    public SharedStateHolder(final DataSourceRef delegate, final LoadConfig store, final LoadListener holder) {
        this.delegate = delegate;
        this.store = store;
        this.holder = holder;
        this.flagged = true;
    }

    public synchronized ListenerRef getCurrent() {
        return (ListenerRef)this.store;
    }

    public SharedStateHolder(final NavigationCallback holder, final boolean b) {
        this.holder = holder;
        this.store = new AtomicReference<Object>(null);
        this.flagged = b;
        // delegate pairs a KeyValueStore, sized 8192 or 1024 by b, with a mark that starts false.
        // store holds the single pending PostedAction, or null.
        this.delegate = new AtomicMarkableReference<Object>(new KeyValueStore(b ? 8192 : 1024), false);
    }

    public boolean setPendingConfig(final String key, final String value) {
        synchronized (this) {
            // If setValue returns false, the method returns false with nothing marked or
            // scheduled. Otherwise the mark is set to true on the same KeyValueStore.
            if (!((KeyValueStore) ((AtomicMarkableReference)this.delegate).getReference()).setValue(key, value)) {
                return false;
            }
            ((AtomicMarkableReference)this.delegate).set(((AtomicMarkableReference)this.delegate).getReference(), true);
        }
        final PostedAction deferredAction2 = new PostedAction((SharedStateHolder) this, 27);
        // Only one pending action is submitted at a time
        while (!((AtomicReference)this.store).compareAndSet(null, deferredAction2)) {
            // compareAndSet fails when an action is already pending, and this call then returns
            // true without submitting another. If the slot was cleared between the failed
            // compareAndSet and get, the loop retries.
            if (((AtomicReference)this.store).get() != null) {
                return true;
            }
        }
        ((SerialQueue)((TaskQueueHolder)((NavigationCallback)this.holder).tasks).queue).submit(deferredAction2);
        return true;
    }

    public SharedStateHolder(final DiskCache holder, final CacheEntry delegate) {
        this.holder = holder;
        this.delegate = delegate;
        // Two written flags, so getEntry accepts index 0 or 1; any other index throws
        // ArrayIndexOutOfBoundsException.
        this.store = new boolean[2];
    }

    public void commitEdit() throws IOException {
        // holder must be the LegacyDiskCache given to the LegacyDiskCache constructor; the edit is
        // completed with false.
        LegacyDiskCache.completeEdit((LegacyDiskCache)this.holder, this, false);
    }

    public boolean isClosed() {
        synchronized (this.delegate) {
            return this.flagged;
        }
    }

    /**
     * delegate holds one count per id. The result and flagged become true when any count steps
     * from 0 to 1. Ids may repeat: incrementCounts(3, 3) from zero leaves count 2 and returns
     * true.
     */
    public boolean incrementCounts(final int... array) {
        synchronized (this) {
            int i = 0;
            boolean b = false;
            while (i < array.length) {
                final long n = ((long[])this.delegate)[array[i]];
                ((long[])this.delegate)[array[i]] = n + 1L;
                if (n == 0L) {
                    b = true;
                    this.flagged = true;
                }
                ++i;
            }
            return b;
        }
    }

    /**
     * Mirror of incrementCounts for the 1-to-0 step. Counts are not clamped, so decrementing a 0
     * gives -1 and reports nothing.
     */
    public boolean decrementCounts(final int... array) {
        synchronized (this) {
            int i = 0;
            boolean b = false;
            while (i < array.length) {
                final long n = ((long[])this.delegate)[array[i]];
                ((long[])this.delegate)[array[i]] = n - 1L;
                if (n == 1L) {
                    b = true;
                    this.flagged = true;
                }
                ++i;
            }
            return b;
        }
    }

    /**
     * Returns null unless some count crossed zero since the last call. Otherwise it compares each
     * count's active state with the state last reported in store: counts {2, 0} against states
     * {false, true} yield {1, 2}, and the states become {true, false}. A count that went 0 to 1
     * and back leaves flagged set but reports 0.
     */
    public int[] buildChangeArray() {
        synchronized (this) {
            if (!this.flagged) {
                return null;
            }
            final long[] array = (long[])this.delegate;
            final boolean[] states = (boolean[])this.store;
            final int[] changes = (int[])this.holder;
            for (int n = 0; n < array.length; ++n) {
                final boolean b = array[n] > 0L;
                // 1 = became active, 2 = became inactive, 0 = unchanged
                if (b != states[n]) {
                    changes[n] = b ? 1 : 2;
                }
                else {
                    changes[n] = 0;
                }
                states[n] = b;
            }
            this.flagged = false;
            // A copy is returned because every call reuses the same changes array in holder.
            return changes.clone();
        }
    }

    public File getFile() {
        synchronized ((LegacyDiskCache)this.holder) {
            final LegacyCacheEntry entry = (LegacyCacheEntry)this.delegate;
            // Only the entry's current editor may get the file; an editor that has been replaced
            // throws IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[])this.store)[0] = true;
            }
            final File b = entry.getDirtyFile(0);
            ((LegacyDiskCache)this.holder).directory.mkdirs();
            return b;
        }
    }

    /**
     * A second call throws because flagged is then set. The edit is completed, with b, only while
     * this is still the entry's editor, and the editor is closed either way.
     */
    public void commitEditor(final boolean b) {
        final DiskCache diskCache = (DiskCache)this.holder;
        synchronized (diskCache) {
            if (this.flagged) {
                throw new IllegalStateException("editor is closed");
            }
            if (ObjectsUtil.areEqual(((CacheEntry)this.delegate).currentEditor, this)) {
                DiskCache.completeEdit(diskCache, this, b);
            }
            this.flagged = true;
        }
    }

    public SharedStateHolder(final Object delegate, final CacheSource cacheSource) {
        this.flagged = false;
        this.delegate = delegate;
        this.store = cacheSource;
        this.holder = null;
    }

    public SharedStateHolder(final SelectionParams params, final FormatSupport formatSupport, final boolean b, final int[] array) {
        this.delegate = params;
        this.store = formatSupport;
        this.flagged = b;
        this.holder = array;
    }

    /**
     * Marks index as written, and if the dirty file does not exist yet, opens and closes a sink on
     * it before returning its path. A closed editor throws IllegalStateException.
     */
    public ByteString3 getEntry(final int index) {
        final DiskCache diskCache = (DiskCache)this.holder;
        synchronized (diskCache) {
            if (this.flagged) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[])this.store)[index] = true;
            final ByteString3 o = (ByteString3)((CacheEntry)this.delegate).dirtyFiles.get(index);
            final CacheFileSystem fileSystem = diskCache.fileSystem;
            if (!fileSystem.exists(o)) {
                IoUtil.closeQuietly(fileSystem.sink(o));
            }
            return o;
        }
    }

    /**
     * Counter role: delegate holds the counts, store the last reported active states and holder
     * the reused changes array, all of length n. flagged starts false, so buildChangeArray returns
     * null until a count crosses zero.
     */
    public SharedStateHolder(final int n) {
        this.delegate = new long[n];
        this.store = new boolean[n];
        this.holder = new int[n];
    }

    /**
     * flagged here is the instant-apps value later put on the intent. When multiRoleHolder is
     * given, the intent targets its component's package and carries its session binder.
     */
    public SharedStateHolder(final MultiRoleHolder multiRoleHolder) {
        this.delegate = new Intent("android.intent.action.VIEW");
        this.store = new AppNotifyHelper(25);
        this.flagged = true;
        if (multiRoleHolder != null) {
            ((Intent)this.delegate).setPackage(((ComponentName)multiRoleHolder.componentName).getPackageName());
            final SessionCallback session = (SessionCallback)multiRoleHolder.session;
            final Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", session);
            ((Intent)this.delegate).putExtras(bundle);
        }
    }

    public TrackState2 buildCustomTabsIntent() {
        final Intent intent = (Intent)this.delegate;
        // Custom Tabs is selected by the presence of the session extra, so the extra is added with
        // a null binder when no session was set.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flagged);
        ((AppNotifyHelper) this.store).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        final int sdk_INT = Build.VERSION.SDK_INT;
        // On API 24+, the default locales are added as an Accept-Language header, but only when
        // that string is non-empty and the existing headers do not already set one.
        if (sdk_INT >= 24) {
            final String a = LocaleHelper.getDefaultLocales();
            if (!TextUtils.isEmpty((CharSequence)a)) {
                Bundle bundle2;
                if (intent.hasExtra("com.android.browser.headers")) {
                    bundle2 = intent.getBundleExtra("com.android.browser.headers");
                }
                else {
                    bundle2 = new Bundle();
                }
                if (!bundle2.containsKey("Accept-Language")) {
                    bundle2.putString("Accept-Language", a);
                    intent.putExtra("com.android.browser.headers", bundle2);
                }
            }
        }
        // On API 34+, options are created if missing and identity sharing is turned off. Below 34
        // the options bundle stays null unless holder already held options.
        if (sdk_INT >= 34) {
            if ((ActivityOptions)this.holder == null) {
                this.holder = OptionsFactory.makeBasic();
            }
            OptionsHelper.setShareIdentity((ActivityOptions)this.holder, false);
        }
        Bundle bundle3 = null;
        final ActivityOptions activityOptions = (ActivityOptions)this.holder;
        if (activityOptions != null) {
            bundle3 = activityOptions.toBundle();
        }
        return new TrackState2(7, intent, bundle3);
    }

    @Override
    public RecordSet createRecordSet(final int n, final TrackGroupInfo group, final int[] array) {
        // Builds one TrackRecord per track j of group, with support value array[j], the flagged
        // setting and one shared AudioCapabilityFilter. The backing array starts with 4 slots and
        // is copied to the larger size Capacity.expand returns when full; fromArray takes the
        // first size entries.
        final FormatSupport formatSupport = (FormatSupport) this.store;
        final AudioCapabilityFilter audioCapabilityFilter = new AudioCapabilityFilter((SelectionParams) this.delegate, formatSupport);
        final int n2 = ((int[])this.holder)[n];
        final ArrayBackedList empty = ListSupport.EMPTY;
        Checks.checkNonNegative(4, "initialCapacity");
        Object[] records = new Object[4];
        int size = 0;
        for (int j = 0; j < group.length; j++) {
            final TrackRecord record = new TrackRecord(n, group, j, formatSupport, array[j], this.flagged, audioCapabilityFilter);
            final int length = records.length;
            final int capacity = Capacity.expand(length, size + 1);
            if (capacity > length) {
                records = Arrays.copyOf(records, capacity);
            }
            records[size] = record;
            size++;
        }
        return ListSupport.fromArray(records, size);
    }

    public void accept(Object o, Object o2) {
        Listener handler;
        boolean flag;
        // The listener is read and cleared under the lock together with flagged, so it is
        // dispatched at most once per setting. A later accept finds null and completes o2 with
        // false, and the dispatch itself runs outside the lock.
        synchronized (this) {
            handler = (Listener) ((ListenerRef) this.store).listener;
            flag = this.flagged;
            ((ListenerRef) this.store).listener = null;
        }
        if (handler == null) {
            ((TaskCompletionSource)o2).setResult((Object)false);
            return;
        }
        ((RemoteCaller) this.delegate).getClass();
        RemoteCaller.dispatch((ApiClient)o, handler, flag, ((TaskCompletionSource)o2));
    }
}
