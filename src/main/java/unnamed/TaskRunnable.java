/*
 * Packs many unrelated deferred actions into one Runnable. kind selects a branch of run, and
 * target and argument are cast to whatever types that branch expects. Each kind must be paired
 * with matching objects, because a mismatch shows up only as a ClassCastException when run
 * executes. The branches cover storing or clearing an app-check token, playlist reloads, applying
 * fragment view state, completing futures, acknowledging player updates, local UI commands,
 * forwarding metrics, removing incident markers, detecting the network type and notifying
 * listeners. Any kind outside 0 to 28 falls through to the seek branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.service.location.navigation.incident.IncidentRepository;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.runtime.MutableFloatState;

public final class TaskRunnable implements java.lang.Runnable {
    /**
     * Selects the branch in run, and so the runtime types that target and argument must have.
     */
    public final int kind;
    public final Object target, argument;

    /**
     * Builds the kind-2 action, which removes argument from the list and applies its final view
     * state.
     */
    public TaskRunnable(ArrayList target, ViewItem argument, ItemHolder3 holder) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ScopeWrapper scopeWrapper = (ScopeWrapper) this.target;
                AuthToken authToken = (AuthToken) this.argument;
                // A null token takes the clearing path below, which writes a null token and marks
                // the type as UNKNOWN.
                boolean valid = authToken != null;
                TagLogger tagLogger = scopeWrapper.tokenStore;
                Settings2 configStore = tagLogger.configStore;
                if (valid) {
                    // If JSON serialization throws, the error is logged and str stays null. The
                    // token key is then written as null while the type is still DEFAULT.
                    SharedPreferences.Editor edit = ((SharedPreferences) configStore.get()).edit();
                    String str = null;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("token", authToken.token);
                        jSONObject.put("receivedAt", authToken.receivedAt);
                        jSONObject.put("expiresIn", authToken.expiresIn);
                        str = jSONObject.toString();
                    } catch (JSONException e) {
                        Log.e("ph1", "Could not serialize token: " + e.getMessage());
                    }
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", str)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                            .apply();
                    return;
                }
                ((SharedPreferences) configStore.get()).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                        .apply();
                return;
            }
            case 1: {
                PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.argument;
                // loadPending is cleared before the check, so a skipped load still counts as
                // handled. The load happens only for the owner's primary url or an active bundle.
                playlistBundle.loadPending = false;
                if (playlistBundle.url.equals(playlistBundle.owner.primaryUrl) || playlistBundle.active) {
                    playlistBundle.load(uri);
                    return;
                }
                return;
            }
            case 2: {
                ArrayList arrayList = (ArrayList) this.target;
                ViewItem viewItem = (ViewItem) this.argument;
                // The contains check applies the final state only while the item is still listed.
                // If the item was already removed, or this runs a second time, nothing happens.
                if (arrayList.contains(viewItem)) {
                    arrayList.remove(viewItem);
                    View view = viewItem.fragment.view;
                    int finalState = viewItem.finalState;
                    ViewStateApplier.applyState(view, finalState);
                    return;
                }
                return;
            }
            case 3: {
                // Forwards the panel state to the delegate's state observer, so the delegate must
                // be a PanelHost.
                ComponentFactory componentFactory = (ComponentFactory) this.target;
                PanelState panelState = (PanelState) this.argument;
                ((PanelHost) componentFactory.delegate).stateObserver.update(panelState);
                return;
            }
            case 4: {
                Callable callable = (Callable) this.target;
                ResultFuture taskResultSink = (TaskResultSink) ((HostCallbacks) this.argument).resultSink;
                try {
                    // A returned value completes the sink. Any Exception goes to setException,
                    // while an Error is not caught and propagates out of run.
                    taskResultSink.set(callable.call());
                    return;
                } catch (Exception e) {
                    taskResultSink.setException(e);
                    return;
                }
            }
            case 5: {
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.argument;
                // Subtracts the acknowledged operations. The rest of the work runs only when the
                // count reaches exactly zero, so earlier updates only record discontinuity data.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                // A discontinuity is recorded even while acks are pending, and the latest reason
                // replaces any earlier one.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    ClockSource clockSource = ((PlaybackSnapshot) update.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and the masked position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && clockSource.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!clockSource.isEmpty()) {
                        List asList = Arrays.asList(((PlaylistTimeline) clockSource).timelines);
                        // The new timeline must have exactly one child timeline per media source
                        // holder; otherwise checkState throws before any holder is updated.
                        Checks.checkState(asList.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(i)).timeline = (ClockSource) asList.get(i);
                        }
                    }
                    // Unless a position discontinuity is found, updatePlaybackInfo receives
                    // Long.MIN_VALUE + 1 and window index -1.
                    long positionUs = -9223372036854775807L;
                    int windowIndex = -1;
                    boolean positionDiscontinuity = false;
                    if (player.pendingDiscontinuity) {
                        PlaybackSnapshot snapshot = (PlaybackSnapshot) update.playbackInfo;
                        boolean bothEmpty = snapshot.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = snapshot.periodId.sameAs(player.playbackInfo.periodId);
                        boolean samePosition = snapshot.requestedPositionUs == player.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period is the same and the requested position equals the current one.
                        // For example, the same period with 5000 requested against 3000 current
                        // gives true.
                        positionDiscontinuity = !(bothEmpty || samePeriod && samePosition);
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            // For a non-ad period, the period's offset in its window is added. For
                            // example, requested 2,000,000 with an offset of 500,000 gives
                            // 2,500,000. getPeriodByUid fills the player's shared period object,
                            // which supplies that offset.
                            if (!clockSource.isEmpty() && !snapshot.periodId.isAd()) {
                                long requestedPositionUs = snapshot.requestedPositionUs;
                                Object periodUid = snapshot.periodId.periodUid;
                                TimelineWindow2 timelineWindow2 = player.period;
                                clockSource.getPeriodByUid(periodUid, timelineWindow2);
                                positionUs = requestedPositionUs + timelineWindow2.positionInWindowUs;
                            } else {
                                positionUs = snapshot.requestedPositionUs;
                            }
                        }
                    }
                    // The flag is cleared before the update is dispatched, so the next zero-ack
                    // update does not report the same discontinuity again.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackSnapshot) update.playbackInfo, 1, positionDiscontinuity,
                            player.pendingDiscontinuityReason, positionUs, windowIndex);
                    return;
                }
                return;
            }
            case 6: {
                ((EventSource) this.target).handle((DefaultDispatcher) this.argument);
                return;
            }
            case 7: {
                IdRegistry idRegistry = (IdRegistry) this.target;
                String id = (String) this.argument;
                // checkState throws if the registry is not initialized. Rescheduling happens only
                // when a task is already pending.
                Checks.checkState(idRegistry.initialized);
                idRegistry.ids.remove(id);
                if (idRegistry.pendingTask != null) {
                    idRegistry.schedule(-9223372036854775807L);
                    return;
                }
                return;
            }
            case 8: {
                PlaylistListener playlistListener = (PlaylistListener) this.target;
                PlaylistInfo playlistInfo = (PlaylistInfo) this.argument;
                ObjectHolder objectHolder = playlistListener.holder;
                Uri uri = playlistInfo.uri;
                // Looks up the tracked entry by uri. An unknown uri does nothing; otherwise the
                // entry is refreshed with true.
                PlaylistEntry entry = (PlaylistEntry) ((PlaylistTracker) objectHolder.payload).registry.entries.get(uri);
                if (entry != null) {
                    PlaylistEntry.refresh(entry, uri, true);
                    return;
                }
                return;
            }
            case 9: {
                NavigationScreen navigationScreen = (NavigationScreen) this.target;
                MutableFloatState floatStateHolder = (MutableFloatState) this.argument;
                LayoutBindings layoutBindings = navigationScreen.navBinding;
                float top = ((FrameLayout) layoutBindings.secondView).getTop();
                LayoutBindings layoutBindings2 = navigationScreen.navBinding;
                // Stores the vertical center of secondView, which is top plus half the height. For
                // example, top 100 and height 60 give 130.
                floatStateHolder.setValue((((FrameLayout) layoutBindings2.secondView).getHeight() / 2.0f) + top);
                return;
            }
            case 10: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int unused = JobInfoSchedulerService.a;
                // Reports the job as finished without asking for a reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 11: {
                ((Function1) this.target).invoke((Bitmap) this.argument);
                return;
            }
            case 12: {
                ((Function1) this.target).invoke((String) this.argument);
                return;
            }
            case 13: {
                LocalCommand command = (LocalCommand) this.target;
                MainActivity host = (MainActivity) ((ObjectHolder) this.argument).payload;
                try {
                    // Any Exception thrown by a command is logged together with the command and is
                    // not rethrown, so one failing command does not crash the caller.
                    switch (command.ordinal()) {
                        case 0: {
                            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                            // If defaultPrefs throws, the write goes to
                            // DefaultPreferences.fallback. Theme mode 1 is written when
                            // DarkModeChecker.enabled is set and 0 otherwise, and the activity
                            // then restarts so the mode takes effect.
                            boolean darkMode = DarkModeChecker.enabled;
                            if (darkMode) {
                                try {
                                    sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(host);
                                } catch (Exception ignored) {
                                }
                                MethodSupport.putInt(sharedPreferences, "pref_user_config_theme_mode", 1);
                            } else {
                                if (darkMode) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                try {
                                    sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(host);
                                } catch (Exception ignored) {
                                }
                                MethodSupport.putInt(sharedPreferences, "pref_user_config_theme_mode", 0);
                            }
                            host.restartActivity();
                            break;
                        }
                        case 1:
                            // Invalidates the account before clearing it, then returns to the
                            // start screen.
                            host.getAccountManager().invalidate(true);
                            host.getAccountManager().clear();
                            host.showStartScreen();
                            break;
                        case 2:
                            NotificationMediaState.play();
                            break;
                        case 3:
                            NotificationMediaState.pause();
                            break;
                        case 4:
                            NotificationMediaState.skipToNext();
                            break;
                        case 5:
                            NotificationMediaState.skipToPrevious();
                            break;
                        case 6:
                            MediaProvider.startRecordingService(host);
                            break;
                        default:
                            // Command ordinals not listed above throw PositionException inside the
                            // try block.
                            throw new PositionException(6, (byte) 0);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.e("LocalCommandExecutor", "Local command " + command + " failed: " + message, e);
                }
                return;
            }
            case 14: {
                // Kinds 14 to 18 each pass one media metrics event to the matching MetricsReporter
                // static method.
                MetricsReporter.reportTrackChange((MetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            }
            case 15: {
                MetricsReporter.reportNetworkEvent((MetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            }
            case 16: {
                MetricsReporter.reportPlaybackError((MetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            }
            case 17: {
                MetricsReporter.reportPlaybackMetrics((MetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            }
            case 18: {
                MetricsReporter.reportPlaybackState((MetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            }
            case 19: {
                ((ValueConsumer) this.target).accept((ProgressListener) this.argument);
                return;
            }
            case 20: {
                ((NavigationMapFragment) this.target).removeIncidentMarker((String) this.argument);
                return;
            }
            case 21: {
                Iterable iterable = (List) this.target;
                NavigationMapFragment navigationMapFragment = (NavigationMapFragment) this.argument;
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String incidentId = (String) it.next();
                    // Each id is first deleted from the repository and then its marker is removed
                    // from the map. An empty list does nothing.
                    IncidentRepository.INSTANCE.deleteExpiredIncident(incidentId);
                    navigationMapFragment.removeIncidentMarker(incidentId);
                }
                return;
            }
            case 22: {
                CardView cardView = (CardView) this.target;
                NavigationRouteFragment navigationRouteFragment = (NavigationRouteFragment) this.argument;
                // 8 is View.GONE. The card is hidden before the overview visibility is recomputed
                // and the route is shown.
                cardView.setVisibility(8);
                navigationRouteFragment.updateOverviewVisibility();
                navigationRouteFragment.setRouteVisible(true);
                return;
            }
            case 23: {
                Iterable iterable = (List) this.target;
                NavigationRouteFragment navigationRouteFragment = (NavigationRouteFragment) this.argument;
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String incidentId = (String) it.next();
                    IncidentRepository.INSTANCE.deleteExpiredIncident(incidentId);
                    // Besides the repository and the marker, this also drops the id from the
                    // fragment's incidentData.
                    navigationRouteFragment.incidentData.remove(incidentId);
                    navigationRouteFragment.removeMarker(incidentId);
                }
                return;
            }
            case 24: {
                NetworkTypeMonitor networkTypeMonitor = (NetworkTypeMonitor) this.target;
                Context context = (Context) this.argument;
                IntentFilter filter = MethodSupport.newIntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a BroadcastRouter for connectivity-change broadcasts, which reports to
                // the given monitor.
                context.registerReceiver(new BroadcastRouter(networkTypeMonitor, 14), filter);
                return;
            }
            case 25: {
                BroadcastRouter broadcastRouter = (BroadcastRouter) this.target;
                Context context = (Context) this.argument;
                NetworkTypeMonitor networkTypeMonitor = (NetworkTypeMonitor) broadcastRouter.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int networkType = 8;
                NetworkInfo activeNetworkInfo = null;
                // queried stays false when there is no connectivity service or the lookup throws
                // SecurityException, and that case yields type 0.
                boolean queried = false;
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        queried = true;
                    } catch (SecurityException ignored) {
                    }
                }
                if (!queried) {
                    networkType = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // No active network, or one that is not connected, yields type 1.
                    networkType = 1;
                } else {
                    // Worked example: type 0 with subtype 13 gives 5, and subtype 20 gives 9 only
                    // on API 29 and above. An unlisted subtype gives 6. An unlisted network type
                    // keeps the default value 8.
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            break;
                    }
                }
                // On API 31 and above, type 5 is handed to refineMobileType instead of being
                // reported directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    NetworkTypeCompat.refineMobileType(context, networkTypeMonitor);
                    return;
                } else {
                    networkTypeMonitor.updateNetworkType(networkType);
                    return;
                }
            }
            case 26: {
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                String key = (String) this.argument;
                // The adapter is notified only when the key was actually present and was removed.
                if (((HashSet) notificationAdapter.host).remove(key)) {
                    notificationAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 27: {
                OsmMapAdapter.runOnMapReady((Function1) this.target, (OsmMapAdapter) this.argument);
                return;
            }
            case 28: {
                StateDispatcher stateDispatcher = (StateDispatcher) this.target;
                ItemState itemState = (ItemState) this.argument;
                // The lock is held for the whole pass. size is read once, so a listener added
                // during a callback is not called in this pass. Every listener receives false as
                // the second argument.
                synchronized (stateDispatcher.lock) {
                    ArrayList listeners = stateDispatcher.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((OnStateChangeListener) listener).onStateChanged(itemState, false);
                    }
                }
                return;
            }
            default: {
                ((SeekHandler) this.target).onSeek((SeekSource) this.argument);
                return;
            }
        }
    }
}
