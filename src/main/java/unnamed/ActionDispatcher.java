/*
 * Packs many unrelated callbacks into one class. Each instance carries a kind code and two
 * captured objects, and whichever interface method the caller invokes casts primary and secondary
 * to the types that method needs. Only get and transform read kind to choose a branch; the other
 * methods ignore it. The Spotify path chains two methods: onPlayerState updates the shared
 * LocalPlaybackState fields and requests the cover image, then attaches a new dispatcher holding
 * the player state and context, whose onResult stores the bitmap and writes it to disk.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.spotify.protocol.types.Image;
import com.spotify.protocol.types.ImageIdentifier;
import com.spotify.protocol.types.ImageUri;
import com.spotify.protocol.types.PlayerState;
import com.spotify.protocol.types.Track;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;

public final class ActionDispatcher implements ConditionCheck, ValueTransformer, OnFailureListener, Scorer, PlayerStateListener, CancelListener, ResultAttacher, ResultListener, ValueConsumer, ItemListener, DbFunction, OnCompleteListener, RewardListener, Invoker, Worker, ObjectProvider {
    /**
     * Branch selector read only by get and transform; every other method ignores it.
     */
    public final int kind;
    /**
     * First captured object. Its type depends on the method that will be called, for example a
     * Context for onPlayerState or an EventStore for apply.
     */
    public final Object primary;
    public final Object secondary;

    public ActionDispatcher(int i, Object primary, Object secondary) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.PlayerStateListener
    public void onPlayerState(Object obj) {
        PlaybackState2 playing = PlaybackState2.PLAYING;
        Context context = (Context) this.primary;
        PlayerComponents playerComponents = (PlayerComponents) this.secondary;
        PlayerState playerState = (PlayerState) obj;
        String str2 = LocalPlaybackState.placeholder;
        // Keeps the previous state so that a change can be detected after playbackState is
        // overwritten below.
        PlaybackState2 playbackState2 = LocalPlaybackState.playbackState;
        PlaybackState2 newState;
        // No track uri means nothing is loaded, so the state becomes STOPPED and the play time so
        // far is saved as a negative offset.
        if (playerState.track.uri == null) {
            // pausedElapsed holds startTime minus now, which is the negated play time. For
            // example, a track started at 1000 ms and paused at 5000 ms gives -4000.
            LocalPlaybackState.pausedElapsed = LocalPlaybackState.startTime - SystemClock.elapsedRealtime();
            newState = PlaybackState2.STOPPED;
        } else if (playerState.isPaused) {
            // Only the first paused update records the offset, so repeated paused callbacks leave
            // it unchanged.
            if (playbackState2 != PlaybackState2.PAUSED) {
                LocalPlaybackState.pausedElapsed = LocalPlaybackState.startTime - SystemClock.elapsedRealtime();
            }
            newState = PlaybackState2.PAUSED;
        } else {
            newState = playing;
        }
        LocalPlaybackState.playbackState = newState;
        Track currentTrack = LocalPlaybackState.currentTrack;
        // A different track restarts the clock from now and clears the saved offset. This needs a
        // known previous track, so the first track seen does not reset the clock here.
        if (currentTrack != null) {
            Track newTrack = playerState.track;
            if (newTrack != null && !currentTrack.equals(newTrack)) {
                LocalPlaybackState.startTime = SystemClock.elapsedRealtime();
                LocalPlaybackState.pausedElapsed = 0L;
            }
        }
        PlaybackState2 updatedState = LocalPlaybackState.playbackState;
        // On a change into PLAYING the start time is shifted back by the saved offset. Resuming at
        // 9000 ms with -4000 gives startTime 5000, so the 4000 ms already played still count.
        if (updatedState != playbackState2 && updatedState == playing) {
            LocalPlaybackState.startTime = SystemClock.elapsedRealtime() + LocalPlaybackState.pausedElapsed;
        }
        Track track = playerState.track;
        if (track != null) {
            LocalPlaybackState.currentTrack = track;
            LocalPlaybackState.isEpisode = track.isEpisode;
            LocalPlaybackState.isPodcast = track.isPodcast;
            String uri = track.uri;
            boolean z = false;
            // A track counts as an advertisement only when its non-empty uri starts with the
            // advertisement prefix from resources, compared case-sensitively.
            if (uri != null && uri.length() != 0) {
                String str3 = track.uri;
                String string = context.getResources().getString(R.string.spotify_advertisement_uri);
                if (StringsKt.startsWith(str3, string, false)) {
                    z = true;
                }
            }
            LocalPlaybackState.isAdvertisement = z;
            if (!z) {
                String trackUri = track.uri;
                // Falls back to the default preferences when the context is null or the lookup
                // throws, so the uri is still stored.
                SharedPreferences preferences = AppPreferences.defaultPreferences;
                if (context != null) {
                    try {
                        SharedPreferences contextPreferences = PreferenceAccess.getPreferences(context);
                        Objects.requireNonNull(contextPreferences);
                        preferences = contextPreferences;
                    } catch (Exception e) {
                        // keeps the default preferences
                    }
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_spotify_playlist", trackUri);
            }
            String title = track.name;
            LocalPlaybackState.trackTitle = title == null ? "" : title;
            String artist = track.artist.name;
            LocalPlaybackState.artistName = artist == null ? "" : artist;
            String album = track.album.name;
            LocalPlaybackState.albumName = album != null ? album : "";
            // The episode check runs after the podcast check, so a track flagged as both shows the
            // episode label.
            if (LocalPlaybackState.isPodcast) {
                LocalPlaybackState.artistName = context.getString(R.string.player_mode_podcast);
            }
            if (LocalPlaybackState.isEpisode) {
                LocalPlaybackState.artistName = context.getString(R.string.player_mode_episode);
            }
            LocalPlaybackState.durationMs = track.duration;
            // Play history is recorded only for non-ad tracks with a uri, using the current
            // wall-clock time, the uri and the name.
            if (!LocalPlaybackState.isAdvertisement && track.uri != null) {
                // requireNonNull throws here when a non-ad track with a uri has no name.
                ActionEntity entity = new ActionEntity(6, System.currentTimeMillis(), Objects.requireNonNull(track.uri), Objects.requireNonNull(track.name));
                ArrayList history = InsightHelper.history;
                InsightHelper.recordAction(context, ActionType.PLAY_SPOTIFY, entity.getActionTime(), entity.getActionParam1(), entity.getActionParam2());
            }
            // The update broadcast goes out for every non-null track, ads included, after all
            // metadata fields are set.
            LogHelper.send(context, "com.dradabex.service.spotify.TRACK_UPDATE");
        }
        ImageApi imageApi = playerComponents.imageApi;
        ImageUri imageUri = playerState.track.imageUri;
        VideoResolution resolution = VideoResolution.LARGE;
        ImageIdentifier identifier = new ImageIdentifier(imageUri.raw, resolution);
        // Requests the large cover image through the remote caller. Both the result and any error
        // are forwarded into bitmapResult.
        PendingResult imageRequest = ((RemoteCaller) imageApi.caller).call("com.spotify.get_image", identifier, Image.class);
        PendingResult bitmapResult = new PendingResult();
        imageRequest.resultCallback = new ResultForwarder(bitmapResult);
        // delivers at once when the image already arrived
        if (imageRequest.state != null && imageRequest.state.isReady()) {
            imageRequest.deliverResult();
        }
        imageRequest.setErrorCallback(new ResultForwarder(bitmapResult));
        // The new dispatcher carries the player state as primary and the context as secondary, the
        // order onResult below casts them in.
        bitmapResult.resultCallback = new ActionDispatcher(17, playerState, context);
        if (bitmapResult.state != null && bitmapResult.state.isReady()) {
            bitmapResult.deliverResult();
        }
    }

    @Override // unnamed.ValueConsumer
    public void accept(Object obj) {
        // Passes the pair's index and period, together with the captured progress info, to the
        // listener given as the argument.
        ProgressPair progressPair = (ProgressPair) this.primary;
        ProgressInfo progressInfo = (ProgressInfo) this.secondary;
        ((ProgressListener) obj).onProgress(progressPair.index, progressPair.period, progressInfo);
    }

    @Override // unnamed.DbFunction
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.primary;
        EventQuery eventQuery = (EventQuery) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        QueryLimit queryLimit = eventStore.limit;
        // First collects up to the limit from the query's own priority, then tops up from each
        // other priority in enum order until the limit is reached. For example, a limit of 10 with
        // 7 found asks the next priority for 3.
        ArrayList queryEvents = eventStore.queryEvents(sQLiteDatabase, eventQuery, queryLimit.count);
        for (Priority priority : Priority.values()) {
            if (priority != eventQuery.priority) {
                int size = queryLimit.count - queryEvents.size();
                if (size <= 0) {
                    break;
                }
                queryEvents.addAll(eventStore.queryEvents(sQLiteDatabase, eventQuery.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap<>();
        // Builds one IN clause from all collected ids so metadata comes from a single query; ids
        // 4, 9 and 12 give event_id IN (4,9,12).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < queryEvents.size(); i3++) {
            sb.append(((StoredEvent) queryEvents.get(i3)).id);
            if (i3 < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups metadata rows into one set per event id. The finally block closes the cursor
            // even if reading a row throws.
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(j, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long j3 = storedEvent.id;
            // Events without metadata are left as they are. Each of the others is rebuilt with its
            // names and values and replaced in place through the iterator, which keeps the
            // original order.
            if (!hashMap.containsKey(j3)) {
                continue;
            }
            EventBuilder builder = storedEvent.builderSource.builder();
            for (MetadataEntry metadataEntry : (Set<MetadataEntry>) hashMap.get(j3)) {
                builder.setStringMetadata(metadataEntry.name, metadataEntry.value);
            }
            EventQuery eventQuery2 = storedEvent.query;
            Event build = builder.build();
            listIterator.set(new StoredEvent(j3, eventQuery2, build));
        }
        return queryEvents;
    }

    @Override // unnamed.ConditionCheck
    public boolean check() {
        RetryState retryState = (RetryState) this.primary;
        TimingState timingState = (TimingState) this.secondary;
        // Evaluates only until finished becomes true; after that, later calls return true without
        // recomputing. Otherwise prepare runs first, the timing anchor is recomputed from the
        // start time and stored, and the state counts as finished when the deadline has not
        // expired at anchor plus delay.
        if (!retryState.finished) {
            retryState.prepare();
            long compute = timingState.anchor = TimingState.compute(retryState.startTime, timingState.anchor);
            retryState.finished = !retryState.isExpired(retryState.deadline, compute + timingState.delay);
        }
        return retryState.finished;
    }

    @Override // unnamed.Scorer
    public int score(Object obj) {
        Context context = (Context) this.primary;
        ContentSource contentSource = (ContentSource) this.secondary;
        GateFilter gateFilter = (GateFilter) obj;
        String key = gateFilter.key;
        // Scores 0 unless the filter key equals the source key or its resolved key. It then scores
        // 1 only when both matches and accepts pass.
        if (!key.equals(contentSource.key) && !key.equals(KeyResolver.keyOf(contentSource))) {
            return 0;
        }
        if (gateFilter.matches(context, contentSource, false) && gateFilter.accepts(contentSource)) {
            return 1;
        }
        return 0;
    }

    @Override // unnamed.ResultAttacher
    public void attach(Object obj, ResultCallback resultCallback) {
        ProgressTracker progressTracker = (ProgressTracker) this.primary;
        TargetListener targetListener = (TargetListener) this.secondary;
        // Wraps the caller's callback with the tracker's cache and binds it on the target together
        // with the captured listener.
        ResultCallbackImpl callback = new ResultCallbackImpl(resultCallback, progressTracker.cache);
        ((TargetHost) ((MediaTarget) obj)).bind(targetListener, callback);
    }

    /**
     * Forwards each event to primary first, then to secondary.
     */
    @Override // unnamed.ItemListener
    public void onEvent(Provider3 provider3) {
        ((ItemListener) this.primary).onEvent(provider3);
        ((ItemListener) this.secondary).onEvent(provider3);
    }

    @Override // unnamed.ObjectProvider
    public Object get() {
        int i = this.kind;
        Object obj = this.secondary;
        SchedulerWorker schedulerWorker = (SchedulerWorker) this.primary;
        switch (i) {
            // Kind 19 deletes the given event ids in one statement. It skips an empty iterable, so
            // no empty id list is built.
            case 19:
                Iterable iterable = (Iterable) obj;
                EventStore eventStore = (EventStore) schedulerWorker.store;
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(EventStore.buildIdList(iterable))).execute();
                }
                return null;
            default:
                // Any other kind treats secondary as a map from key to Integer count and records
                // each count as an invalid-payload failure under its key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    EventStore owner = (EventStore) schedulerWorker.owner;
                    long count = ((Integer) entry.getValue()).intValue();
                    owner.recordFailure(count, FailureReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // unnamed.ValueTransformer
    public Object transform(ContextHolder contextHolder) {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 1:
                String str = (String) obj2;
                ComponentBuilder componentBuilder = (ComponentBuilder) obj;
                // Kind 1 wraps the delegate transform in a trace section named by primary. The
                // finally block ends the section even when transform throws.
                try {
                    Trace.beginSection(str);
                    return componentBuilder.transformer.transform(contextHolder);
                } finally {
                    Trace.endSection();
                }
            case 7:
                // Kind 7 resolves two executors from the holder using the primary and secondary
                // keys and pairs them with the app options.
                return new ProviderPair((FirebaseAppOptions) contextHolder.get(FirebaseAppOptions.class), (Executor) contextHolder.resolve((ExecutorKey) obj2), (Executor) contextHolder.resolve((ExecutorKey) obj));
            default:
                // Every other kind pairs the primary name with the context name the provider
                // reports.
                return new NamedValue((String) obj2, ((ContextProvider) obj).getContextName((Context) contextHolder.get(Context.class)));
        }
    }

    @Override // unnamed.RewardListener
    public void onReward(SizeInitializer sizeInitializer) {
        FragmentActivity hostActivity = (FragmentActivity) this.primary;
        BooleanHolder booleanHolder = (BooleanHolder) this.secondary;
        RewardData rewardData = (RewardData) sizeInitializer.payload;
        int i = 0;
        // Amount stays 0 and type stays null when there is no payload or the remote call fails; a
        // failure is only logged.
        if (rewardData != null) {
            try {
                i = rewardData.getAmount();
            } catch (RemoteException e) {
                Logger2.logError("Could not forward getAmount to RewardItem", e);
            }
        }
        String str = null;
        if (rewardData != null) {
            try {
                str = rewardData.getType();
            } catch (RemoteException e2) {
                Logger2.logError("Could not forward getType to RewardItem", e2);
            }
        }
        Log.i("AdManager", "Reward earned (" + i + " " + str + ") — unlocking premium");
        UnlockState unlockState = new UnlockState(hostActivity);
        // Expiry is now plus the unlock duration, for example now plus 3600000 ms for a one-hour
        // duration. It is saved before the holder flag is set to true.
        long expiry = System.currentTimeMillis() + unlockState.duration;
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set((SharedPreferences) unlockState.prefs, "temporary_ad_unlock_expiry", expiry);
        booleanHolder.value = true;
    }

    @Override // unnamed.Invoker
    public void invoke(Object obj) {
        AdPlaybackContext adPlaybackContext = (AdPlaybackContext) this.primary;
        ProgressInfo progressInfo = (ProgressInfo) this.secondary;
        TargetHost targetHost = (TargetHost) ((MediaTarget) obj);
        PeriodIdentifier period = adPlaybackContext.period;
        // Nothing is stored without a period. Slots 0 and 2 both reach mainResult, 1 goes to
        // alternateResult and 3 to secondResult; any other slot is dropped.
        if (period != null) {
            Entry entry = new Entry(progressInfo.source, progressInfo.index, targetHost.formatter.format(adPlaybackContext.clock, period));
            int i = progressInfo.slot;
            if (i != 0) {
                if (i == 1) {
                    targetHost.alternateResult = entry;
                    return;
                }
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    targetHost.secondResult = entry;
                    return;
                }
            }
            targetHost.mainResult = entry;
        }
    }

    @Override // unnamed.CancelListener
    public void onCancel() {
        AnimationOperation animationOperation = (AnimationOperation) this.secondary;
        ((Animator) this.primary).end();
        if (FragmentHost.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation " + animationOperation + " has been canceled.");
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ReviewState reviewState = (ReviewState) this.primary;
        Activity activity = (MainActivity) this.secondary;
        String str = null;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Objects.requireNonNull(result);
            ParcelableState4 parcelableState = (ParcelableState4) (ReviewDetails) result;
            Task forResult;
            // A skipped review completes at once with null. Otherwise the wrapper activity is
            // started with the confirmation intent, the current system UI flags and a receiver
            // that completes the task source.
            if (parcelableState.skipped) {
                forResult = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", parcelableState.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                Handler handler = (Handler) reviewState.handler;
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                activity.startActivity(intent);
                forResult = source.getTask();
            }
            // Either way, the resulting task's completion is handed to an ErrorReporter.
            forResult.addOnCompleteListener(new ErrorReporter(29));
            return;
        }
        // A failed request is only logged, and the message is null when the task carries no
        // exception.
        Exception exception = task.getException();
        LogHelper.logWarning("In-app review request failed: ", exception != null ? exception.getMessage() : str, "ReviewProvider");
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        CredentialRequest2 credentialRequest2 = (CredentialRequest2) this.primary;
        CancellationSignal cancellationSignal = (CancellationSignal) this.secondary;
        Objects.requireNonNull(exc);
        String str;
        // Status codes found in the interrupt set map to GET_INTERRUPTED; every other failure maps
        // to GET_NO_CREDENTIALS.
        if (exc instanceof CommonAntiCapture && CredentialIntentHelper.interruptCodes.contains(((CommonAntiCapture) exc).getStatusCode())) {
            str = "GET_INTERRUPTED";
        } else {
            str = "GET_NO_CREDENTIALS";
        }
        String str2 = "During begin sign in, failure response from one tap: " + exc.getMessage();
        int hashCode = str.hashCode();
        CredentialError credentialError;
        resolve:
        {
            // Matches the code string by its hash and then by equals to pick the CredentialError
            // kind: 5 for no credentials, 1 for interrupted, 0 for the cancel tag and 3 for
            // anything else.
            if (hashCode != -1567968963) {
                if (hashCode != -154594663) {
                    if (hashCode == 1996705159 && str.equals("GET_NO_CREDENTIALS")) {
                        credentialError = new CredentialError(str2, 5);
                        break resolve;
                    }
                } else if (str.equals("GET_INTERRUPTED")) {
                    credentialError = new CredentialError(str2, 1);
                    break resolve;
                }
            } else if (str.equals("GET_CANCELED_TAG")) {
                credentialError = new CredentialError(str2, 0);
                break resolve;
            }
            credentialError = new CredentialError(str2, 3);
        }
        // An already cancelled signal drops the error; otherwise it is delivered on the request's
        // executor.
        if (CredentialCancellation.isCancelled(cancellationSignal)) {
            return;
        }
        credentialRequest2.getExecutor().execute(new FailureDispatcher(credentialRequest2, credentialError, 0));
    }

    @Override // unnamed.ResultListener
    public void onResult(Object obj) {
        PlayerState playerState = (PlayerState) this.primary;
        Context context = (Context) this.secondary;
        Bitmap bitmap = (Bitmap) obj;
        LocalPlaybackState.cover = bitmap;
        String str = playerState.track.name;
        Log.d("SpotifyService", "track: " + str);
        Objects.requireNonNull(bitmap);
        Objects.requireNonNull(str);
        // Creates the cover directory when needed, then writes the bitmap as a PNG into a file
        // named after the track.
        File file = new File(LocalPlaybackState.getCoverDirectory(context));
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, str);
        try {
            String basePath = file.getCanonicalPath() + File.separator;
            // Rejects names whose canonical path leaves the directory, such as "../x". This
            // IOException is caught below like a write failure, so only a stack trace is printed.
            if (!file2.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Cover path outside cover directory: " + str);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The image broadcast is sent even when writing failed.
        LogHelper.send(context, "com.dradabex.service.spotify.IMAGE_UPDATE");
    }

    @Override // unnamed.Worker
    public void run() {
        TaskLoader taskLoader = (TaskLoader) this.primary;
        // Loads with the factory, the loader's retry count and 0, then stores the outcome in the
        // loader's result holder.
        taskLoader.resultHolder.set(taskLoader.load((DependencyFactory) this.secondary, taskLoader.retryCount, 0));
    }
}
