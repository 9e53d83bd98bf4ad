/*
 * Runs one of many small deferred actions, picked by caseId, on whatever thread executes it. The
 * two constructor arguments are untyped, and each case casts them to the pair of types it expects,
 * so a caseId paired with the wrong arguments fails with ClassCastException. Cases attach
 * subscriptions, cancel futures after a failure, release a wake lock on a helper thread, forward
 * controller events, remap playback URIs, connect to a remote app, and measure or clear a logo
 * cache directory. Case 14 starts a new instance with case 15, which calls the private release
 * helper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.dradabex.ui.custom.recognition.HandwritingView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.spotify.android.appremote.internal.ReleaseSpotifyLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BackgroundTask3 implements Runnable
{
    /**
     * Selects the branch in run; any value not listed there, including negatives, falls into the
     * default subscription branch.
     */
    public final int caseId;
    /**
     * Stored without checks; each branch casts it, and secondArg, to the types that branch
     * expects.
     */
    public final Object firstArg;
    public final Object secondArg;

    public BackgroundTask3(final int caseId, final Object o, final Object o2) {
        this.caseId = caseId;
        this.firstArg = o;
        this.secondArg = o2;
    }
    
    /**
     * Releases the cache's wake lock only if the flag is still set once the cache monitor is held,
     * so a flag cleared after this thread started leaves the lock alone; checking and releasing
     * inside one synchronized block keeps them together with respect to other code locking the
     * same cache.
     */
    private void releaseWakeLock() {
        final VideoFolderCache videoFolderCache = (VideoFolderCache)this.firstArg;
        final AtomicBoolean atomicBoolean = (AtomicBoolean)this.secondArg;
        synchronized (videoFolderCache) {
            if (atomicBoolean.get()) {
                final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)videoFolderCache.wakeLock;
                // A null wake lock is skipped rather than failing.
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }
    
    @Override
    public final void run() {
        switch (this.caseId) {
            // When the subscriber is already cancelled, the subscription is dropped without being
            // stored or attached; otherwise it is stored on the subscriber before attach is called
            // with that subscriber.
            default: {
                final Subscriber subscriber = (Subscriber)this.firstArg;
                final Subscription subscription = (Subscription)this.secondArg;
                if (!subscriber.cancelled) {
                    subscriber.subscription = subscription;
                    subscription.attach(subscriber);
                }
                return;
            }
            case 17: {
                final Worker worker = (Worker)this.firstArg;
                final Future future = (ListenableFuture)this.secondArg;
                // The future is cancelled, with interruption allowed, only when the worker's run
                // result is a Failure; any other value leaves it running.
                if (worker.runFuture.value instanceof Failure) {
                    future.cancel(true);
                }
                return;
            }
            case 16: {
                final ManagedTask managedTask = (ManagedTask)this.firstArg;
                final ResultFuture resultFuture = (ResultFuture)this.secondArg;
                // A failed task cancels the result; otherwise the result is set to the worker's
                // foreground-info future.
                if (managedTask.taskFuture.value instanceof Failure) {
                    resultFuture.cancel(true);
                }
                else {
                    resultFuture.set(managedTask.worker.getForegroundInfoAsync());
                }
                return;
            }
            case 15: {
                this.releaseWakeLock();
                return;
            }
            case 14: {
                final ConnectionHelper connectionHelper = (ConnectionHelper)this.firstArg;
                final AtomicBoolean atomicBoolean = (AtomicBoolean)this.secondArg;
                final VideoFolderCache videoFolderCache = (VideoFolderCache)connectionHelper.wakeLockManager;
                // The release runs on a new named thread, so any wait for the cache monitor
                // happens there and not here; nothing starts when the flag is already false, and
                // case 15 checks it again.
                if (atomicBoolean.get()) {
                    new Thread(new BackgroundTask3(15, videoFolderCache, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 13: {
                final ResponseHandler responseHandler = (ResponseHandler)this.firstArg;
                final Metadata metadata = (Metadata)this.secondArg;
                final ControllerCallback controllerCallback = (ControllerCallback)responseHandler.controller;
                final String tag = Logs.TAG;
                // Adds the received metadata to the owning controller's registry.
                Registries.register(controllerCallback.owner.metadataRegistry, metadata);
                return;
            }
            case 12: {
                final ResponseHandler responseHandler2 = (ResponseHandler)this.firstArg;
                final Listener listener = (Listener)this.secondArg;
                // The empty synchronized block takes and drops the listener's monitor, so this
                // thread waits until no other thread holds it and then sees writes made under that
                // lock before dispatching.
                synchronized (listener) {}
                final ControllerCallback controllerCallback2 = (ControllerCallback)responseHandler2.controller;
                final String tag2 = Logs.TAG;
                final EventDispatcher dispatcher = controllerCallback2.owner.dispatcher;
                // The event time is built for the queue tracker's reading period, and the listener
                // is wrapped in an event dispatched under code 1020.
                final EventTime eventTime = dispatcher.createEventTime((PeriodKey)dispatcher.queueTracker.readingPeriod);
                dispatcher.dispatch(eventTime, 1020, new EventTask(eventTime, listener, 16));
                return;
            }
            case 11: {
                final ResponseHandler responseHandler3 = (ResponseHandler)this.firstArg;
                final SessionInfo sessionInfo = (SessionInfo)this.secondArg;
                final ControllerCallback controllerCallback3 = (ControllerCallback)responseHandler3.controller;
                final String tag3 = Logs.TAG;
                final ControllerImpl controller = controllerCallback3.owner;
                // The session info is stored before event 25 is sent, so listeners reading the
                // controller during the event see the new value.
                controller.currentSessionInfo = sessionInfo;
                controller.listeners.sendEvent(25, new SessionInfoEvent(sessionInfo));
                return;
            }
            case 10: {
                final Runnable runnable = (Runnable)this.firstArg;
                final Releasable releasable = (Releasable)this.secondArg;
                // The finally block releases the releasable even when the runnable throws; that
                // exception still leaves run.
                try {
                    runnable.run();
                }
                finally {
                    releasable.release();
                }
                return;
            }
            case 9: {
                // Hands the session to the holder's secondary role, cast to Scheduler, with
                // argument 3.
                final MultiRoleHolder multiRoleHolder = (MultiRoleHolder)this.firstArg;
                final Session session2 = (Session)this.secondArg;
                ((Scheduler)multiRoleHolder.secondary).schedule(session2, 3);
                return;
            }
            case 8: {
                final FlagInitializer flagInitializer = (FlagInitializer)this.firstArg;
                final TrackUpdate trackUpdate = (TrackUpdate)this.secondArg;
                final AudioProcessorChain audioProcessorChain = (AudioProcessorChain)((AudioRouteCallback)flagInitializer.registry).audioBuffer;
                final PlaybackState playbackState = (PlaybackState)audioProcessorChain.state;
                // Precondition: the playback state must already be prepared before any mapping is
                // applied.
                StateAssertions.checkState(playbackState.prepared);
                final FrozenList changes = trackUpdate.changes;
                final HashSet knownIds = playbackState.knownIds;
                final FrozenListIterator iterator = changes.listIterator(0);
                while (iterator.hasNext()) {
                    final IdMapping mapping = (IdMapping)iterator.next();
                    final String sourceId = mapping.sourceId;
                    final MappingOptions options = mapping.options;
                    final String targetId = mapping.targetId;
                    // Only copy entries from an already known id to a new one
                    if (knownIds.contains(sourceId) && !knownIds.contains(targetId)) {
                        // For each entry, mappedUris and originalUris are appended in pairs, so
                        // index i in one matches index i in the other; an entry whose mapped URI
                        // is null is left out of both.
                        final ListBuilder mappedUris = new ListBuilder(4, 0);
                        final ListBuilder originalUris = new ListBuilder(4, 0);
                        final FrozenList entries = playbackState.entries;
                        final FrozenMap overrides = options.overrides;
                        final int size = entries.size();
                        int index = 0;
                        while (index < size) {
                            final Object item = entries.get(index);
                            index++;
                            final SourceEntry entry = (SourceEntry)item;
                            final Uri uri = (Uri)entry.urisById.get(sourceId);
                            final String key = entry.format.id;
                            Uri mappedUri;
                            // An override keyed by the entry's format id wins over a built URI;
                            // for example, with two entries where only the first format id has an
                            // override, the first contributes the override and the second a URI
                            // built from its source URI and the mapping options.
                            if (overrides.containsKey(key)) {
                                mappedUri = (Uri)overrides.get(key);
                            }
                            else {
                                mappedUri = PlaybackState.buildUri(uri, options).build();
                            }
                            if (mappedUri != null) {
                                mappedUris.add(mappedUri);
                                originalUris.add(uri);
                            }
                        }
                        // The same paired lists are applied to each of the three entry lists in
                        // turn.
                        PlaybackState.remapEntries(mapping, playbackState.primaryEntries, mappedUris, originalUris);
                        PlaybackState.remapEntries(mapping, playbackState.secondaryEntries, mappedUris, originalUris);
                        PlaybackState.remapEntries(mapping, playbackState.tertiaryEntries, mappedUris, originalUris);
                        // Once the target id is known, a later mapping in the same update that
                        // targets it again fails the check above, while a later mapping may now
                        // use it as a source.
                        knownIds.add(targetId);
                        final PlaylistListener listener2 = playbackState.listener;
                        if (listener2 != null) {
                            final BuiltList mapped = mappedUris.build();
                            final BuiltList originals = originalUris.build();
                            final HashMap groupsByUri = ((UriRegistry)listener2.tracker).groupsByUri;
                            // Pairs were added together, so the counts must match; the check
                            // guards the index-by-index walk below.
                            StateAssertions.checkState(mapped.count == originals.count);
                            for (int i = 0; i < mapped.count; i++) {
                                // Each original URI is looked up in the registry; its group stores
                                // the mapped URI under the target id, a record for the mapped URI
                                // is created or gains the target id, and the group is then also
                                // indexed by the mapped URI.
                                final UriGroup group = (UriGroup)groupsByUri.get(originals.get(i));
                                final Uri uri = (Uri)mapped.get(i);
                                group.entry.urisById.put(targetId, uri);
                                final HashMap recordsByUri = group.recordsByUri;
                                final UriRecord record = (UriRecord)recordsByUri.get(uri);
                                if (record == null) {
                                    recordsByUri.put(uri, new UriRecord(group.owner, uri, targetId));
                                }
                                else {
                                    record.ids.add(targetId);
                                }
                                groupsByUri.put(uri, group);
                            }
                        }
                    }
                }
                // After all mappings, the update's state is stored and refresh is called with a
                // fixed sentinel value.
                playbackState.lastState = trackUpdate.state;
                playbackState.refresh(-9223372036854775807L);
                return;
            }
            case 7: {
                final Context context = (Context)this.firstArg;
                final PreferenceBackup preferenceBackup = (PreferenceBackup)this.secondArg;
                final RemoteConnectionParams connectionParams = SpotifyConnectionConfig.connectionParams;
                final int flags = RemoteDefaults.flags;
                // The labeled block separates the two failure paths: when the locator classes are
                // absent or no package name is found, control jumps past the connection code and
                // the callback gets a new RemoteUnavailableException.
                notInstalled: {
                    try {
                        String packageName;
                        if (ClassLookup.find("com.spotify.android.appremote.internal.DebugSpotifyLocator") != null) {
                            packageName = ReleaseSpotifyLocator.a(context);
                        }
                        else {
                            if (ClassLookup.find("com.spotify.android.appremote.internal.ReleaseSpotifyLocator") == null) {
                                throw new RemoteUnavailableException();
                            }
                            packageName = ReleaseSpotifyLocator.a(context);
                        }
                        if (packageName == null) {
                            break notInstalled;
                        }
                    }
                    catch (RemoteUnavailableException ex) {
                        break notInstalled;
                    }
                    // The lookup is repeated to get the package name for the connector; a failure
                    // here goes to the same callback, carrying the thrown exception.
                    try {
                        String packageName;
                        if (ClassLookup.find("com.spotify.android.appremote.internal.DebugSpotifyLocator") != null) {
                            packageName = ReleaseSpotifyLocator.a(context);
                        }
                        else {
                            if (ClassLookup.find("com.spotify.android.appremote.internal.ReleaseSpotifyLocator") == null) {
                                throw new RemoteUnavailableException();
                            }
                            packageName = ReleaseSpotifyLocator.a(context);
                        }
                        NullChecks.checkNotNull(context);
                        NullChecks.checkNotNull(connectionParams);
                        NullChecks.checkNotNull(packageName);
                        final RemoteConnector connector = new RemoteConnector(context, connectionParams, packageName);
                        final ConnectCallback callback = new ConnectCallback(6, connector, preferenceBackup, false);
                        // The connection task runs on the shared AsyncTask thread pool, and run
                        // returns without waiting for it.
                        new ConnectTask(connector, connectionParams, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        return;
                    }
                    catch (RemoteUnavailableException ex) {
                        preferenceBackup.onFailure(ex);
                        return;
                    }
                }
                preferenceBackup.onFailure(new RemoteUnavailableException());
                return;
            }
            case 6: {
                final PackageManager packageManager = (PackageManager)this.firstArg;
                final ComponentName componentName = (ComponentName)this.secondArg;
                // State 0 resets the component to the state declared in its manifest, and flag 1,
                // DONT_KILL_APP, keeps the app process running.
                packageManager.setComponentEnabledSetting(componentName, 0, 1);
                return;
            }
            case 5: {
                final HandwritingSearchFragment handwritingSearchFragment = (HandwritingSearchFragment)this.firstArg;
                final RecognitionResult recognitionResult = (RecognitionResult)this.secondArg;
                // Nothing is done when the binding is gone or the fragment is not added, so views
                // are only touched while both hold.
                if (handwritingSearchFragment.binding == null || !handwritingSearchFragment.isAdded()) {
                    return;
                }
                String text = null;
                // Only the first recognition candidate is used, and only when a recognizer exists;
                // an empty label list or no recognizer leaves text null.
                if (handwritingSearchFragment.recognizer != null) {
                    final List labels = recognitionResult.labels;
                    final RecognitionCandidate candidate = (RecognitionCandidate)CollectionsKt.firstOrNull(labels);
                    if (candidate != null) {
                        text = candidate.a;
                    }
                }
                // Null or empty text leaves the buffer and the drawing untouched, but past the
                // early return the content text is hidden either way (4 is View.INVISIBLE).
                if (text != null && text.length() != 0) {
                    handwritingSearchFragment.inputBuffer.append(text);
                    handwritingSearchFragment.updateSearchText();
                    ((HandwritingView)handwritingSearchFragment.binding.handwritingView).clear();
                }
                handwritingSearchFragment.binding.contentText.setVisibility(4);
                return;
            }
            case 4: {
                final CredentialRequest credentialRequest = (CredentialRequest)this.firstArg;
                final CallResult callResult = (CallResult)this.secondArg;
                ((CallContinuationCallback)credentialRequest).onValue(callResult);
                return;
            }
            case 3: {
                final BaseUntypedDecoder baseUntypedDecoder = (BaseUntypedDecoder)this.firstArg;
                final Typeface typeface = (Typeface)this.secondArg;
                baseUntypedDecoder.fontLoaded(typeface);
                return;
            }
            case 2: {
                final LogRateLimiter logRateLimiter = (LogRateLimiter)this.firstArg;
                final CountDownLatch countDownLatch = (CountDownLatch)this.secondArg;
                // The upload is requested at highest priority; any Exception it throws is caught,
                // so countDown still runs and a thread waiting on the latch is released.
                try {
                    final ReportTransport transport = logRateLimiter.transport;
                    final Priority priority = Priority.HIGHEST;
                    final DeliveryContext deliveryContext = transport.transportContext.withPriority(priority);
                    SendRuntime.getInstance().uploader.logAndUpdateState(deliveryContext, 1);
                }
                catch (Exception ex) {}
                countDownLatch.countDown();
                return;
            }
            case 1: {
                final Context context2 = (Context)this.firstArg;
                final ContinuationDispatcher continuationDispatcher = (ContinuationDispatcher)this.secondArg;
                final ExecutorService executor = RadioLogoCache.executor;
                // getClass here only forces a NullPointerException when the context is null.
                context2.getClass();
                final File[] listFiles = RadioLogoCache.getLogoDir(context2).listFiles();
                long totalSize = 0L;
                // listFiles returns null when the path is not a directory or an I/O error occurs,
                // which leaves totalSize at 0.
                if (listFiles != null) {
                    final ArrayList list = new ArrayList();
                    for (final File file : listFiles) {
                        final String name = file.getName();
                        name.getClass();
                        // Files ending in .tmp, compared case-sensitively, are skipped; for
                        // example a.png of 100 bytes, b.png of 50 and c.tmp of 30 give a total of
                        // 150.
                        if (!StringsKt.endsWith(name, ".tmp", false)) {
                            list.add(file);
                        }
                    }
                    int index = 0;
                    final int size = list.size();
                    while (index < size) {
                        final Object item = list.get(index);
                        index++;
                        totalSize += ((File)item).length();
                    }
                }
                // The total goes to a Handler on the main looper, so the dispatcher task runs on
                // the main thread rather than this one.
                new Handler(Looper.getMainLooper()).post(new ReportSizeTask(continuationDispatcher, totalSize));
                return;
            }
            case 0: {
                final Context context3 = (Context)this.firstArg;
                final DispatchTask dispatchTask = (DispatchTask)this.secondArg;
                final ExecutorService executor2 = RadioLogoCache.executor;
                context3.getClass();
                final File[] listFiles2 = RadioLogoCache.getLogoDir(context3).listFiles();
                if (listFiles2 != null) {
                    // Every listed file is deleted, .tmp files included, and failed deletions are
                    // ignored; File.delete does not remove a directory that still has contents.
                    for (int length2 = listFiles2.length, i = 0; i < length2; ++i) {
                        listFiles2[i].delete();
                    }
                }
                // Completion is posted to the main looper as action 21 whether or not any file was
                // deleted.
                new Handler(Looper.getMainLooper()).post(new PostedAction(dispatchTask, 21));
                return;
            }
        }
    }
}
