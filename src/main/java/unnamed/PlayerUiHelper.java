/*
 * Composes a media player bar for the hosting activity and keeps its state in step with the active
 * media session. playerControls finds the activity and remembers a coroutine scope, snapshot
 * states and themed icon ids. It then hands refreshSession to both a launched effect and a
 * broadcast handler, so both paths refill the same states. refreshSession pulls title, artwork,
 * app label and type label from shared media state, sets exactly one of playing, paused or idle,
 * and ends with tryStartAutoplay. tryStartAutoplay launches a new autoplay job only while its
 * started flag is clear. The previous and next callbacks forward key presses to MediaProvider, and
 * MediaPlayerBar.render draws the bar.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Player bar composable.
 */
public abstract class PlayerUiHelper {

    public static ImageVector widgetsIcon;

    /**
     * The body runs when changed is non-zero or the composer is not skipping. Otherwise the group
     * is skipped and only the restart lambda is registered again.
     */
    public static final void playerControls(Composer composer, int changed) {
        Composer composerImpl = composer;
        // The restart group lets the runtime re-invoke playerControls on its own. Every exit path
        // below must reach endRestartGroup before returning.
        composerImpl.startRestartGroup(527004279);
        ScopeUpdateScope restartScope;
        if (changed != 0 || !composerImpl.getSkipping()) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the wrapped contexts to find the hosting activity.
            MainActivity activity = null;
            if (context != null) {
                // The loop stops at the first base context that is not a ContextWrapper. A null
                // context or a chain without a MainActivity leaves activity null.
                for (Context current = context; current instanceof ContextWrapper; current = ((ContextWrapper) current)
                        .getBaseContext()) {
                    if (current instanceof MainActivity) {
                        activity = (MainActivity) current;
                        break;
                    }
                }
            }
            // Without an activity nothing is drawn. The group is closed early and the restart
            // lambda is still registered, so a later recomposition runs this check again.
            if (activity == null) {
                restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope((c, f) -> { playerControls(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
                    return;
                }
                return;
            }
            // Every remembered slot below compares against this marker to detect its first
            // composition.
            Object empty = Composer.Companion.getEmpty();
            CoroutineScope composedScope = EffectsKt.rememberCoroutineScope(null, composerImpl, 0, 1);
            // Each rememberedValue and updateRememberedValue pair uses the next slot of this group
            // in turn. These blocks must keep this order and none may become conditional, or a
            // later read would receive another slot's value.
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                // The scope from rememberCoroutineScope is stored in its own slot, so scope keeps
                // the first composition's instance on later passes.
                rememberedScope = composedScope;
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedTitle = composerImpl.rememberedValue();
            if (rememberedTitle == empty) {
                // The title and type texts start empty, and artwork and session start null, until
                // refreshSession fills them.
                rememberedTitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedTitle);
            }
            MutableState titleState = (MutableState) rememberedTitle;
            Object rememberedPlayerType = composerImpl.rememberedValue();
            if (rememberedPlayerType == empty) {
                rememberedPlayerType = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedPlayerType);
            }
            MutableState playerTypeState = (MutableState) rememberedPlayerType;
            Object rememberedArtwork = composerImpl.rememberedValue();
            if (rememberedArtwork == empty) {
                rememberedArtwork = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedArtwork);
            }
            MutableState artworkState = (MutableState) rememberedArtwork;
            Object rememberedSession = composerImpl.rememberedValue();
            if (rememberedSession == empty) {
                rememberedSession = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedSession);
            }
            MutableState sessionState = (MutableState) rememberedSession;
            Object rememberedIdle = composerImpl.rememberedValue();
            if (rememberedIdle == empty) {
                // The bar starts idle: idle true, playing and paused false. This matches the last
                // branch of updatePlaybackStateFlags.
                rememberedIdle = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedIdle);
            }
            MutableState idleState = (MutableState) rememberedIdle;
            Object rememberedPlaying = composerImpl.rememberedValue();
            if (rememberedPlaying == empty) {
                rememberedPlaying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedPlaying);
            }
            MutableState playingState = (MutableState) rememberedPlaying;
            Object rememberedPaused = composerImpl.rememberedValue();
            if (rememberedPaused == empty) {
                rememberedPaused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedPaused);
            }
            MutableState pausedState = (MutableState) rememberedPaused;
            Object rememberedAutoplayStarted = composerImpl.rememberedValue();
            if (rememberedAutoplayStarted == empty) {
                // tryStartAutoplay sets this flag, so later refreshes do not launch autoplay again
                // while it stays true.
                rememberedAutoplayStarted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedAutoplayStarted);
            }
            MutableState autoplayStartedState = (MutableState) rememberedAutoplayStarted;
            Object rememberedAutoplayJob = composerImpl.rememberedValue();
            if (rememberedAutoplayJob == empty) {
                // Holds the running autoplay Job so that a new launch, or a blocking condition,
                // can cancel it.
                rememberedAutoplayJob = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedAutoplayJob);
            }
            MutableState autoplayJobState = (MutableState) rememberedAutoplayJob;
            // Icon resources are resolved from the current theme attributes.
            Object rememberedPreviousIcon = composerImpl.rememberedValue();
            if (rememberedPreviousIcon == empty) {
                TypedValue value = new TypedValue();
                // With resolveRefs true, references are followed to the final resource. Each id is
                // resolved only on first composition, so a later theme change is not picked up
                // while this group stays in place.
                context.getTheme().resolveAttribute(R.attr.ic_global_media_previous, value, true);
                rememberedPreviousIcon = value.resourceId;
                composerImpl.updateRememberedValue(rememberedPreviousIcon);
            }
            int previousIcon = ((Number) rememberedPreviousIcon).intValue();
            Object rememberedNextIcon = composerImpl.rememberedValue();
            if (rememberedNextIcon == empty) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_next, value, true);
                rememberedNextIcon = value.resourceId;
                composerImpl.updateRememberedValue(rememberedNextIcon);
            }
            int nextIcon = ((Number) rememberedNextIcon).intValue();
            Object rememberedPlayIcon = composerImpl.rememberedValue();
            if (rememberedPlayIcon == empty) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_play, value, true);
                rememberedPlayIcon = value.resourceId;
                composerImpl.updateRememberedValue(rememberedPlayIcon);
            }
            int playIcon = ((Number) rememberedPlayIcon).intValue();
            Object rememberedPauseIcon = composerImpl.rememberedValue();
            if (rememberedPauseIcon == empty) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_pause, value, true);
                rememberedPauseIcon = value.resourceId;
                composerImpl.updateRememberedValue(rememberedPauseIcon);
            }
            int pauseIcon = ((Number) rememberedPauseIcon).intValue();
            // The non-short-circuit | runs both changed calls on every pass, so their slots stay
            // in order. The effect lambda is rebuilt when either scope or activity differs.
            boolean effectChanged = composerImpl.changed(scope) | composerImpl.changed(activity);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                final MainActivity host = activity;
                kotlin.jvm.functions.Function2 sessionEffect = (effectScope, completion) -> {
                    refreshSession(scope, autoplayStartedState, autoplayJobState, host, titleState, playerTypeState,
                            artworkState, sessionState, playingState, idleState, pausedState);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(sessionEffect);
                effect = sessionEffect;
            }
            // With Unit as its key, the effect starts once when the bar enters composition. A
            // lambda rebuilt later does not restart an effect that is already running.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function2) effect, composerImpl, 0);
            Object rememberedFilter = composerImpl.rememberedValue();
            if (rememberedFilter == empty) {
                IntentFilter newFilter = new IntentFilter();
                rememberedFilter = newFilter;
                // The filter is built once and holds only the session-changed action.
                newFilter.addAction("com.dradabex.media.SESSION_CHANGED");
                composerImpl.updateRememberedValue(rememberedFilter);
            }
            IntentFilter filter = (IntentFilter) rememberedFilter;
            boolean receiverChanged = composerImpl.changed(scope) | composerImpl.changed(activity);
            Object receiver = composerImpl.rememberedValue();
            if (receiverChanged || receiver == empty) {
                final MainActivity host = activity;
                // The handler ignores the intent's contents and re-reads everything through
                // refreshSession, so the broadcast serves only as a trigger.
                kotlin.jvm.functions.Function1 handler = intent -> {
                    refreshSession(scope, autoplayStartedState, autoplayJobState, host, titleState, playerTypeState,
                            artworkState, sessionState, playingState, idleState, pausedState);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(handler);
                receiver = handler;
            }
            BroadcastReceiverEffect.observe(filter, (kotlin.jvm.functions.Function1) receiver, composerImpl, 0);
            // Only activity is checked, since the callback captures nothing else.
            boolean previousChanged = composerImpl.changed(activity);
            Object onPrevious = composerImpl.rememberedValue();
            if (previousChanged || onPrevious == empty) {
                final MainActivity host = activity;
                // Previous only, for whichever source plays (MediaProvider's mask: 2 play, 4 next, 16 stop).
                onPrevious = (kotlin.jvm.functions.Function0) () -> {
                    MediaProvider.INSTANCE.handleKeyPress(host, false, false, true, false);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onPrevious);
            }
            kotlin.jvm.functions.Function0 previousAction = (kotlin.jvm.functions.Function0) onPrevious;
            boolean nextChanged = composerImpl.changed(activity);
            Object onNext = composerImpl.rememberedValue();
            if (nextChanged || onNext == empty) {
                final MainActivity host = activity;
                // This differs from the previous callback only in which boolean is true: the
                // second instead of the third.
                onNext = (kotlin.jvm.functions.Function0) () -> {
                    MediaProvider.INSTANCE.handleKeyPress(host, false, true, false, false);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onNext);
            }
            // render receives the two callbacks, a null argument and two remembered composable
            // lambdas. One is built from session, activity, type, artwork and title; the other
            // from the three icon ids and the playing and paused flags.
            MediaPlayerBar.render(previousAction, (kotlin.jvm.functions.Function0) onNext, null,
                    ComposableLambdaKt.rememberComposableLambda(1301869486, true, new PlayerInfoContent(sessionState, activity, playerTypeState, artworkState, titleState, 1), composerImpl, 54),
                    ComposableLambdaKt.rememberComposableLambda(422846915, true, new PlayerButtonsContent(previousIcon, playingState, pausedState, pauseIcon, playIcon, nextIcon), composerImpl, 54),
                    composerImpl, 27648);
        } else {
            // On a skipped pass the earlier output is kept and no state is read.
            composerImpl.skipToGroupEnd();
        }
        restartScope = composerImpl.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // This is the same restart registration as the early exit, so both ways out leave the bar
        // able to recompose.
        restartScope.updateScope((c, f) -> { playerControls(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }

    /**
     * A non-empty NotificationMediaState.artist is formatted into the notification label; an empty
     * one selects the local label. For example, artist "Radio" yields the notification string with
     * "Radio" filled in.
     */
    public static final void setPlayerTypeLabel(MainActivity activity, MutableState playerTypeState) {
        String artist = NotificationMediaState.artist;
        String string;
        if (artist.length() > 0) {
            string = activity.getString(R.string.player_type_notification, artist);
            // getClass here and below throws on a null string before it reaches the state.
            string.getClass();
        } else {
            string = activity.getString(R.string.player_type_local);
            string.getClass();
        }
        playerTypeState.setValue(string);
    }


    /**
     * Returns false and stops autoplay when news mode, the NEWS category or an attached media
     * controller applies. Otherwise it returns true, whether or not a job was launched.
     */
    public static final boolean tryStartAutoplay(CoroutineScope coroutineScope, MutableState autoplayStartedState, MutableState autoplayJob, MainActivity activity) {

        if (NotificationMediaState.newsMode || SharedPlayer.category == MediaCategory.NEWS || NotificationMediaState.mediaController != null) {
            // Clearing the started flag lets a later call launch autoplay again once none of these
            // conditions hold.
            autoplayStartedState.setValue(false);
            Job job = (Job) autoplayJob.getValue();
            if (job != null) {
                job.cancel(null);
            }
            return false;
        }

        // Autoplay launches only when it is not blocked and not already started. The flag is set
        // before launching, so repeated refreshes do not launch a second job.
        if (!MediaProvider.autoplayBlocked && !(Boolean) autoplayStartedState.getValue()) {
            autoplayStartedState.setValue(true);
            // Any leftover job is cancelled first, so only one autoplay coroutine is tracked at a
            // time.
            Job previousJob = (Job) autoplayJob.getValue();
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            // The new Job is stored so the next blocking condition or launch can cancel it.
            autoplayJob.setValue(kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiStepSuspendLambda(activity, autoplayStartedState, null, 17)));
        }

        return true;
    }

    /**
     * Reads the active session into the bar's states (title, artwork, app label, type label and the
     * playing flags) and starts autoplay when it may; run when the bar appears and on every
     * SESSION_CHANGED broadcast.
     */
    public static final void refreshSession(CoroutineScope scope, MutableState autoplayStartedState, MutableState autoplayJobState,
            MainActivity activity, MutableState titleState, MutableState playerTypeState, MutableState artworkState,
            MutableState sessionState, MutableState playingState, MutableState idleState, MutableState pausedState) {
        titleState.setValue(NotificationMediaState.getTitle());
        artworkState.setValue(NotificationMediaState.getAlbumArt());
        sessionState.setValue(com.dradabex.service.media.UniversalMediaManager.INSTANCE.getActiveAppLabel());
        setPlayerTypeLabel(activity, playerTypeState);
        updatePlaybackStateFlags(playingState, idleState, pausedState);
        // The boolean result is not used here. Its only effect on the bar is through the two
        // autoplay states.
        tryStartAutoplay(scope, autoplayStartedState, autoplayJobState, activity);
    }

    /**
     * Sets exactly one flag true, and playing takes priority over loaded. For example, a session
     * that is both playing and loaded gives playing true, paused false and idle false.
     */
    public static final void updatePlaybackStateFlags(MutableState playingState, MutableState idleState, MutableState pausedState) {
        Boolean bool = Boolean.FALSE;
        if (NotificationMediaState.isPlaying()) {
            playingState.setValue(Boolean.TRUE);
            idleState.setValue(bool);
            pausedState.setValue(bool);
        } else if (NotificationMediaState.isLoaded()) {
            pausedState.setValue(Boolean.TRUE);
            idleState.setValue(bool);
            playingState.setValue(bool);
        } else {
            idleState.setValue(Boolean.TRUE);
            playingState.setValue(bool);
            pausedState.setValue(bool);
        }
    }
}
