/*
 * Composes the media control bar and keeps it in step with the player. MediaControls finds the
 * hosting MainActivity, remembers holders for playing, title, artist, artwork, video mode and a
 * transient seek event, and fills them through updateMediaState when first shown and on each
 * player broadcast. In video mode it draws a black full-size box around a video surface; otherwise
 * it hands MediaPlayerBar an info block plus a PlaybackButtonRow. PlaybackButtonRow sizes the
 * previous, play/pause and next buttons, wires them to MediaProvider key presses and draws each
 * icon through iconContent.
 */
package unnamed;

import com.dradabex.provider.PlayerProvider;

import com.dradabex.provider.MediaProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import kotlin.text.StringsKt;
import com.dradabex.service.player.PlaybackStatus;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract only to group static composables and helpers; it holds no state.
 */
public abstract class PlayerUiHelpers {

    /**
     * Composable entry point: changed carries Compose's change flags, and the restart scope
     * registered at every exit re-invokes it with the force flag (1) added.
     */
    public static final void MediaControls(Composer composer, int changed) {
        composer.startRestartGroup(-1855908381);
        ScopeUpdateScope scope;
        // Runs the body when any flag is set or Compose is not skipping; otherwise skipToGroupEnd
        // keeps the previous output.
        if (changed != 0 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MainActivity mainActivity;
            // Walk the context wrappers up to the hosting activity.
            findActivity: {
                if (context != null) {
                    for (Context current = context; current instanceof ContextWrapper; current = ((ContextWrapper) current)
                            .getBaseContext()) {
                        if (current instanceof MainActivity) {
                            mainActivity = (MainActivity) current;
                            break findActivity;
                        }
                    }
                }
                mainActivity = null;
            }
            // Outside a MainActivity nothing is drawn, but the restart group still has to be
            // closed and its scope registered before returning.
            if (mainActivity == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((c, f) -> { MediaControls(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
                }
                return;
            }
            // Each rememberedValue call reads the next slot of this group, so the remember blocks
            // below must keep their order and all run on every composition; adding, removing or
            // reordering one shifts every later slot.
            Object empty = Composer.Companion.getEmpty();
            Object cachedPreferences = composer.rememberedValue();
            if (cachedPreferences == empty) {
                cachedPreferences = new MediaPreferences(mainActivity);
                composer.updateRememberedValue(cachedPreferences);
            }
            MediaPreferences preferences = (MediaPreferences) cachedPreferences;
            // Seeded from the player's state at first composition; later values come from
            // updateMediaState.
            Object cachedPlaying = composer.rememberedValue();
            if (cachedPlaying == empty) {
                cachedPlaying = SnapshotStateKt.mutableStateOf(PlayerProvider.INSTANCE.getCurrentState() == PlaybackStatus.PLAYING, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedPlaying);
            }
            MutableState isPlaying = (MutableState) cachedPlaying;
            Object cachedTitle = composer.rememberedValue();
            if (cachedTitle == empty) {
                cachedTitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedTitle);
            }
            MutableState title = (MutableState) cachedTitle;
            Object cachedArtist = composer.rememberedValue();
            if (cachedArtist == empty) {
                // Artist and artwork stay null until the first metadata arrives.
                cachedArtist = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedArtist);
            }
            MutableState artist = (MutableState) cachedArtist;
            Object cachedArtwork = composer.rememberedValue();
            if (cachedArtwork == empty) {
                cachedArtwork = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedArtwork);
            }
            MutableState artwork = (MutableState) cachedArtwork;
            Object cachedVideoMode = composer.rememberedValue();
            if (cachedVideoMode == empty) {
                cachedVideoMode = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedVideoMode);
            }
            MutableState videoMode = (MutableState) cachedVideoMode;
            Object cachedPermission = composer.rememberedValue();
            if (cachedPermission == empty) {
                // Checked once here and checked again when the start effect runs.
                cachedPermission = SnapshotStateKt.mutableStateOf(MediaProvider.INSTANCE.checkPermissionForReadStorage(mainActivity), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedPermission);
            }
            MutableState hasPermission = (MutableState) cachedPermission;
            Object cachedEvent = composer.rememberedValue();
            if (cachedEvent == empty) {
                cachedEvent = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedEvent);
            }
            MutableState pendingEvent = (MutableState) cachedEvent;
            Object cachedPrevious = composer.rememberedValue();
            // Theme icon attributes are resolved to drawable resource ids once and cached, so
            // recompositions skip the theme lookup.
            if (cachedPrevious == empty) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_previous, typedValue, true);
                cachedPrevious = typedValue.resourceId;
                composer.updateRememberedValue(cachedPrevious);
            }
            int previousIcon = ((Number) cachedPrevious).intValue();
            Object cachedNext = composer.rememberedValue();
            if (cachedNext == empty) {
                TypedValue typedValue2 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_next, typedValue2, true);
                cachedNext = typedValue2.resourceId;
                composer.updateRememberedValue(cachedNext);
            }
            int nextIcon = ((Number) cachedNext).intValue();
            Object cachedPlay = composer.rememberedValue();
            if (cachedPlay == empty) {
                TypedValue typedValue3 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_play, typedValue3, true);
                cachedPlay = typedValue3.resourceId;
                composer.updateRememberedValue(cachedPlay);
            }
            int playIcon = ((Number) cachedPlay).intValue();
            Object cachedPause = composer.rememberedValue();
            if (cachedPause == empty) {
                TypedValue typedValue4 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_pause, typedValue4, true);
                cachedPause = typedValue4.resourceId;
                composer.updateRememberedValue(cachedPause);
            }
            int pauseIcon = ((Number) cachedPause).intValue();
            Unit unit = kotlin.Unit.INSTANCE;
            // The effect lambda is rebuilt when the activity or preferences change, but
            // LaunchedEffect is keyed on Unit, so it runs once per entry into composition and a
            // rebuilt lambda is not relaunched.
            boolean stateEffectChanged = composer.changed(mainActivity) | composer.changed(preferences);
            Object stateEffect = composer.rememberedValue();
            if (stateEffectChanged || stateEffect == empty) {
                final MainActivity activityRef = mainActivity;
                stateEffect = (Function2) (effectScope, completion) -> {
                    // The bar starts from the player's current state.
                    hasPermission.setValue(MediaProvider.INSTANCE.checkPermissionForReadStorage(activityRef));
                    updateMediaState(activityRef, preferences, isPlaying, title, artist, videoMode, artwork);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(stateEffect);
            }
            EffectsKt.LaunchedEffect(unit, (Function2) stateEffect, composer, 0);
            // Reading pendingEvent during composition subscribes to it, so setting a new event
            // recomposes and relaunches the reset effect keyed on it.
            String event = (String) pendingEvent.getValue();
            Object resetEffect = composer.rememberedValue();
            if (resetEffect == empty) {
                // One Handler on the main looper, remembered so each relaunch can cancel the
                // earlier delayed reset: a forward-seek event replaced 0.5 s later by a backward
                // one stays visible until 1.5 s after the second.
                android.os.Handler resetHandler = new android.os.Handler(android.os.Looper.getMainLooper());
                resetEffect = (Function2) (effectScope, completion) -> {
                    // A shown event (seek hint) is cleared after a moment; keyed on the event, so a
                    // new event starts the wait again.
                    resetHandler.removeCallbacksAndMessages(null);
                    resetHandler.postDelayed(() -> pendingEvent.setValue(""), 1500L);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(resetEffect);
            }
            // Also runs on first composition with the empty event, which only posts a reset to the
            // same empty value.
            EffectsKt.LaunchedEffect(event, (Function2) resetEffect, composer, 0);
            // Built once: four playback-state and metadata actions plus four seek actions, all
            // delivered to the same callback.
            Object cachedFilter = composer.rememberedValue();
            if (cachedFilter == empty) {
                IntentFilter playerFilter = new IntentFilter();
                cachedFilter = playerFilter;
                playerFilter.addAction("com.dradabex.service.player.IS_PLAYING");
                playerFilter.addAction("com.dradabex.service.player.IS_STOPPED");
                playerFilter.addAction("com.dradabex.service.player.IS_PAUSED");
                playerFilter.addAction("com.dradabex.service.player.METADATA_UPDATE");
                playerFilter.addAction("com.dradabex.service.player.SEEK_10_FORWARD_UPDATE");
                playerFilter.addAction("com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE");
                playerFilter.addAction("com.dradabex.service.player.SEEK_30_FORWARD_UPDATE");
                playerFilter.addAction("com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE");
                composer.updateRememberedValue(cachedFilter);
            }
            IntentFilter filter = (IntentFilter) cachedFilter;
            // Rebuilt whenever the activity or preferences change, so the callback captures the
            // current ones.
            boolean receiverChanged = composer.changed(mainActivity) | composer.changed(preferences);
            Object receiver = composer.rememberedValue();
            if (receiverChanged || receiver == empty) {
                final MainActivity activityRef = mainActivity;
                receiver = (Function1) intentArg -> {
                    // Player broadcasts refresh the bar; the seek ones are also shown as an event.
                    String action = ((android.content.Intent) intentArg).getAction();
                    updateMediaState(activityRef, preferences, isPlaying, title, artist, videoMode, artwork);
                    // Only the four seek actions contain this text, so play, pause, stop and
                    // metadata broadcasts refresh the bar without showing an event.
                    if (action != null && action.contains("SEEK_")) {
                        pendingEvent.setValue(action);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(receiver);
            }
            BroadcastReceiverEffect.observe(filter, (Function1) receiver, composer, 0);
            // Video mode replaces the whole bar: the branch lays out a black, centred full-size
            // Box whose only child is the video surface, then closes its groups and returns, so
            // nothing below is composed.
            if ((Boolean) videoMode.getValue()) {
                composer.startReplaceGroup(-248858790);
                Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                Modifier boxModifier = ComposeInterop.background(fill, ColorKt.Color(0xFF000000), RectangleShapeKt.getRectangleShape());
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                // Inline Box layout: the key hash, composition locals and materialized modifier
                // are taken before starting the node, the node is created on first insertion or
                // reused afterwards, then given its measure policy, locals, key and modifier in
                // this order.
                int compoundKey = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeInterop.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                ComposeInterop.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                Integer key = compoundKey;
                ComposeInterop.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), key);
                ComposeInterop.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                Object viewFactory = composer.rememberedValue();
                if (viewFactory == empty) {
                    // The video surface the player draws into.
                    viewFactory = (Function1) viewContext -> new VideoTextureView((Context) viewContext);
                    composer.updateRememberedValue(viewFactory);
                }
                AndroidView_androidKt.AndroidView((Function1) viewFactory, fill, null, composer, 54, 4);
                composer.endNode();
                composer.endReplaceGroup();
                // The restart group must be closed and its scope registered before this early
                // return, or the composer's group structure would be left unbalanced.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((c, f) -> { MediaControls(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
                }
                return;
            }
            // An empty replace group with its own key, so switching between video and bar modes
            // swaps groups instead of reusing the other branch's slots.
            composer.startReplaceGroup(-248300449);
            composer.endReplaceGroup();
            // Rebuilt only when the activity changes; this is the bar's first action.
            boolean clickChanged = composer.changed(mainActivity);
            Object onClick = composer.rememberedValue();
            if (clickChanged || onClick == empty) {
                final MainActivity activityRef = mainActivity;
                // Previous only, for whichever source plays (MediaProvider's mask: 2 play, 4 next, 16 stop).
                onClick = (Function0) () -> {
                    MediaProvider.INSTANCE.handleKeyPress(activityRef, false, false, true, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            boolean secondChanged = composer.changed(mainActivity);
            Object onSecondAction = composer.rememberedValue();
            if (secondChanged || onSecondAction == empty) {
                final MainActivity activityRef = mainActivity;
                // Second flag only, mask bit 4: moves to the next item.
                onSecondAction = (Function0) () -> {
                    MediaProvider.INSTANCE.handleKeyPress(activityRef, false, true, false, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onSecondAction);
            }
            final MainActivity barActivity = mainActivity;
            // The bar gets previous and next callbacks, an info block fed by pendingEvent, artist,
            // artwork and title, and a button row; state is read inside the lambdas so their own
            // scopes recompose when it changes.
            MediaPlayerBar.render(clickAction, (Function0) onSecondAction, null,
                    ComposableLambdaKt.rememberComposableLambda(1301770650, true,
                            new PlayerInfoContent(pendingEvent, barActivity, artist, artwork, title, 2), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1688164143, true, (Function2) (c, f) -> {
                        // At icon size 40 the row is not compact (40 > 32): side buttons are
                        // max(40 + 8, 48) = 48 and the centre one max(1.5 × 40, 56) = 60.
                        PlaybackButtonRow(40.0F, (Boolean) isPlaying.getValue(), previousIcon, nextIcon, playIcon, pauseIcon, barActivity, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 27648);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a scope so Compose can later re-run just this function, with the force flag
        // added.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope((c, f) -> { MediaControls(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }

    /**
     * Pulls the player's state and metadata into the given holders. isPlaying is set on every
     * call; if updateMetadata returns null, title, artist, video mode and artwork keep their
     * previous values. In video mode artwork is left as is; otherwise it is set directly or, for
     * videos, later when Glide delivers a frame.
     */
    public static final void updateMediaState(MainActivity mainActivity, MediaPreferences preferences, MutableState isPlaying, MutableState title, MutableState artist, MutableState videoMode, MutableState artwork) {
        PlayerProvider.INSTANCE.getClass();
        PlaybackStatus state = PlayerProvider.INSTANCE.getCurrentState();
        boolean showVideo = true;
        isPlaying.setValue(state == PlaybackStatus.PLAYING);
        MediaEntity refreshMetadata = MediaProvider.INSTANCE.updateMetadata(mainActivity);
        if (refreshMetadata != null) {
            // Stays empty when the entity has no title.
            String displayTitle = "";
            String entityTitle;
            if (refreshMetadata.getIsRecording()) {
                String rawTitle = refreshMetadata.getTitle();
                Number timestamp;
                // Recordings are titled by their start time in milliseconds.
                if (rawTitle != null && (timestamp = StringsKt.toLongOrNull(rawTitle)) != null) {
                    long longValue = timestamp.longValue();
                    Locale locale = Locale.getDefault();
                    String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMMM d");
                    displayTitle = new SimpleDateFormat(bestDateTimePattern, locale).format(Long.valueOf(longValue));
                } else {
                    entityTitle = refreshMetadata.getTitle();
                    if (entityTitle != null) {
                        displayTitle = entityTitle;
                    }
                }
            } else {
                entityTitle = refreshMetadata.getTitle();
                if (entityTitle != null) {
                    displayTitle = entityTitle;
                }
            }
            title.setValue(displayTitle);
            artist.setValue(refreshMetadata.getArtist());
            // Video mode only while a video plays, a warning preference is set and no full player fragment is shown.
            videoCheck: {
                // Breaking out of this block skips the reset to false, so showVideo stays true
                // only when every condition holds and the fragment scan reaches the end without a
                // MediaPlayerFragment; finding one ends the do-while and falls through to false.
                if (refreshMetadata.getIsVideo() && (Boolean) isPlaying.getValue()
                        && (preferences.getVideoBypassWarning() || preferences.getUserVideoDisableWarning())) {
                    Iterator it = mainActivity.getSupportFragmentManager().getFragments().iterator();
                    do {
                        if (!it.hasNext()) {
                            break videoCheck;
                        }
                    } while (!(it.next() instanceof com.dradabex.ui.page.media.MediaPlayerFragment));
                }
                showVideo = false;
            }
            videoMode.setValue(showVideo);
            // Artwork is refreshed only outside video mode; while the video surface shows, the
            // previous artwork stays in the holder.
            if (!(Boolean) videoMode.getValue()) {
                Function1 artworkSetter = bitmap -> {
                    artwork.setValue(bitmap);
                    return Unit.INSTANCE;
                };
                // Recordings use a fixed album-art request rather than an album id, then return.
                if (refreshMetadata.getIsRecording()) {
                    artworkSetter.invoke(MediaProvider.INSTANCE.getAlbumArt(mainActivity, -1L, true, true, false));
                    return;
                }
                if (refreshMetadata.getIsVideo()) {
                    // Prefers the content URI and falls back to the data path when the URI is null
                    // or blank; a URI of only spaces, for example, loads from getData().
                    String source = refreshMetadata.getContentUri();
                    if (source != null) {
                        if (StringsKt.isBlank(source)) {
                            source = null;
                        }
                        if (source == null) {
                            source = refreshMetadata.getData();
                        }
                    } else {
                        source = refreshMetadata.getData();
                    }
                    if (source != null) {
                        Long duration = refreshMetadata.getDuration();
                        // Loads the source as a bitmap; with a known duration it asks for the
                        // frame at MediaProvider's snapshot position, otherwise no frame option is
                        // set.
                        RequestBuilder request = Glide.with(mainActivity).asBitmap().load(source);
                        if (duration != null) {
                            long halfDurationMillis = MediaProvider.INSTANCE.getVideoSnapshotPosition(duration, true);
                            RequestOptions options = new RequestOptions().frame(halfDurationMillis);
                            request = request.apply(options);
                        }
                        // The load is asynchronous, so artwork changes after this method returns;
                        // clearing the load does nothing, which leaves the last bitmap in place.
                        request.into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                            @Override
                            public void onResourceReady(android.graphics.Bitmap resource, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                                artworkSetter.invoke(resource);
                            }

                            @Override
                            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                            }
                        });
                        return;
                    }
                    // A video with neither URI nor data path clears the artwork.
                    artworkSetter.invoke(null);
                    return;
                }
                // Everything else gets album art looked up by the entity's album id.
                artworkSetter.invoke(MediaProvider.INSTANCE.getAlbumArt(mainActivity, refreshMetadata.getAlbumId(), false, true, false));
            }
        }
    }

    /**
     * Lays out previous, play/pause and next buttons in an evenly spaced row sized from iconSize;
     * at 32 or less only play/pause is shown. changed packs two bits per parameter in parameter
     * order, from iconSize in 0x6 to mainActivity in 0x180000.
     */
    public static final void PlaybackButtonRow(float iconSize, boolean isPlaying, int previousIcon, int nextIcon, int playIcon, int pauseIcon, MainActivity mainActivity, Composer composer, int changed) {
        composer.startRestartGroup(-1248281715);
        int dirty;
        // Where the caller gave no bits for a parameter, it is compared with the last call: the
        // higher bit of its slot means changed and the lower means same, for iconSize 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(iconSize) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(previousIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(nextIcon) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(playIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(pauseIcon) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(mainActivity) ? 1048576 : 524288;
        }
        // 0x92493 selects the force bit and the lower bit of all seven slots, and 599186 is those
        // lower bits alone (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288), so the body is skipped
        // only when every parameter is unchanged, nothing forces a run and the composer allows
        // skipping.
        if ((0x92493 & dirty) != 599186 || !composer.getSkipping()) {
            // Small icons show only the play/pause button.
            boolean compact = Float.compare(iconSize, 32.0F) <= 0;
            // Side buttons are iconSize plus 8 but at least 48, and the centre one 1.5 × iconSize
            // but at least 56 unless compact: iconSize 24 gives 48 and 48, iconSize 64 gives 72
            // and 96.
            float sideSize = iconSize + 8.0F;
            if (sideSize < 48.0F) {
                sideSize = 48.0F;
            }
            float centerSize;
            if (compact) {
                centerSize = sideSize;
            } else {
                float scaled = 1.5F * iconSize;
                centerSize = scaled < 56.0F ? 56.0F : scaled;
            }
            Modifier root = Modifier.Companion;
            Modifier rowModifier = ComposeInterop.padding(SizeKt.fillMaxWidth(root, 1.0F), 8.0F, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 54);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeInterop.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeInterop.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer key = compoundKey;
            ComposeInterop.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), key);
            ComposeInterop.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Object empty = Composer.Companion.getEmpty();
            // Compact rows still open an empty replace group with a distinct key, so a change in
            // compactness swaps groups instead of misreading slots.
            if (!compact) {
                composer.startReplaceGroup(1924165044);
                boolean previousChanged = composer.changed(mainActivity);
                Object onPrevious = composer.rememberedValue();
                if (previousChanged || onPrevious == empty) {
                    // Previous only, for whichever source plays (MediaProvider's mask: 2 play, 4 next, 16 stop).
                    onPrevious = (Function0) () -> {
                        MediaProvider.INSTANCE.handleKeyPress(mainActivity, false, false, true, false);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onPrevious);
                }
                Function0 previousAction = (Function0) onPrevious;
                Modifier previousModifier = ComposeInterop.size(root, sideSize, sideSize);
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // One TypedValue is remembered and refilled by each colour lookup; if color_filter
                // does not resolve, the button tint stays unspecified.
                Object cachedValue = composer.rememberedValue();
                TypedValue typedValue;
                if (cachedValue == empty) {
                    typedValue = new TypedValue();
                    composer.updateRememberedValue(typedValue);
                } else {
                    typedValue = (TypedValue) cachedValue;
                }
                IconButtonKt.IconButton(previousAction, previousModifier, false,
                        ComposeInterop.iconButtonColors(context.getTheme().resolveAttribute(R.attr.color_filter, typedValue, true) ? ColorKt.Color(typedValue.data)
                        : ComposeInterop.unspecifiedColor(), composer), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1996221802, true, iconContent(iconSize, previousIcon), composer, 54), composer, 0, 20);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1924684945);
                composer.endReplaceGroup();
            }
            // True when isPlaying's slot is marked changed (32 within 0x70). The toggle lambda
            // captures isPlaying, so it must be rebuilt when that changes or it would keep sending
            // the old key press.
            boolean playingChanged = (dirty & 0x70) == 32;
            boolean toggleChanged = composer.changed(mainActivity) | playingChanged;
            Object onToggle = composer.rememberedValue();
            if (toggleChanged || onToggle == empty) {
                onToggle = (Function0) () -> {
                    // Pause while playing, else play (MediaProvider's mask as above, 8 previous).
                    MediaProvider.INSTANCE.handleKeyPress(mainActivity, ((isPlaying ? 2 | 4 | 8 : 4 | 8 | 16) & 2) == 0, ((isPlaying ? 2 | 4 | 8 : 4 | 8 | 16) & 4) == 0, ((isPlaying ? 2 | 4 | 8 : 4 | 8 | 16) & 8) == 0, ((isPlaying ? 2 | 4 | 8 : 4 | 8 | 16) & 16) == 0);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onToggle);
            }
            Function0 toggleAction = (Function0) onToggle;
            // The centre button takes the row's leftover width by weight but is sized centerSize
            // square and clipped to a circle.
            Modifier toggleModifier = ClipKt.clip(ComposeInterop.size(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, false), centerSize, centerSize), RoundedCornerShapeKt.getCircleShape());
            // Filled background from color_filter, content from color_on_filter.
            IconButtonColors toggleTint = ComposeInterop.filledIconButtonColors(AppTheme.resolveColorAttribute(composer, R.attr.color_filter), AppTheme.resolveColorAttribute(composer, R.attr.color_on_filter), composer);
            // Pause icon while playing, play icon otherwise.
            IconButtonKt.FilledIconButton(toggleAction, toggleModifier, false, null, toggleTint, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-464634351, true, iconContent(iconSize, isPlaying ? pauseIcon : playIcon), composer, 54), composer, 0, 44);
            if (!compact) {
                composer.startReplaceGroup(1925757173);
                boolean nextChanged = composer.changed(mainActivity);
                Object onNext = composer.rememberedValue();
                if (nextChanged || onNext == empty) {
                    onNext = (Function0) () -> {
                        MediaProvider.INSTANCE.handleKeyPress(mainActivity, false, true, false, false);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onNext);
                }
                // The next button's tint comes from AppTheme's color_filter lookup, not the
                // remembered TypedValue used for previous.
                IconButtonKt.IconButton((Function0) onNext, ComposeInterop.size(root, sideSize, sideSize), false, ComposeInterop.iconButtonColors(AppTheme.resolveColorAttribute(composer, R.attr.color_filter), composer), null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1459525345, true, iconContent(iconSize, nextIcon), composer, 54), composer, 0, 20);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1926183857);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes with the same arguments; the added force flag makes the body run even
            // when the arguments look unchanged.
            scope.updateScope((c, f) -> { PlaybackButtonRow(iconSize, isPlaying, previousIcon, nextIcon, playIcon, pauseIcon, mainActivity, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /** An icon of the control row (the drawable of the theme's icon attribute), iconSize square. */
    public static Function2 iconContent(float iconSize, int icon) {
        // Each call returns a new lambda; callers wrap it in rememberComposableLambda with a fixed
        // key, which keeps one instance and swaps in the latest block.
        return (composerArg, changedArg) -> {
            Composer composer = (Composer) composerArg;
            // Passes no content description and an unspecified tint.
            ComposeInterop.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composer, 0), null,
                    ComposeInterop.size(Modifier.Companion, iconSize), ComposeInterop.unspecifiedColor(), composer);
            return Unit.INSTANCE;
        };
    }
}
