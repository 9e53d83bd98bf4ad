package unnamed;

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

public abstract class PlayerUiHelpers {
    /**
     * Wraps the whole array in an accumulator; an empty array gives an empty payload.
     */
    public static BytePayload fromBytes(byte[] bytes) {
        int length = bytes.length;
        ByteAccumulator buffer = new ByteAccumulator();
        buffer.append(length, bytes);
        return new BytePayload(buffer);
    }

    /**
     * Player bar composable. Renders nothing unless the context chain reaches a MainActivity, and
     * shows a video overlay instead of the bar while video mode is on.
     */
    public static final void MediaControls(ComposeHost host, int changed) {
        ComposeHostImpl composer = (ComposeHostImpl) host;
        composer.beginRestartGroup(-1855908381);
        RestartScope scope;
        // Bit 0 of changed forces a run; otherwise the group is skipped when nothing changed.
        if (composer.shouldRun(changed & 1, changed != 0)) {
            Context context = (Context) composer.readLocal(UiLocals.localContext);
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
            // Without a hosting activity, the restart scope is still closed so recomposition can
            // retry this composable.
            if (mainActivity == null) {
                scope = composer.closeRestartGroup();
                if (scope != null) {
                    scope.block = new RestartAction(changed, 13);
                }
                return;
            }
            EmptySlot empty = SlotDefaults.empty;
            // Each remembered slot is read in a fixed order; adding, removing or reordering reads
            // shifts every later slot.
            Object cachedPreferences = composer.readRemembered();
            if (cachedPreferences == empty) {
                cachedPreferences = new PlayerPreferences(mainActivity);
                composer.writeRemembered(cachedPreferences);
            }
            PlayerPreferences preferences = (PlayerPreferences) cachedPreferences;
            Object cachedPlaying = composer.readRemembered();
            if (cachedPlaying == empty) {
                PlayerProvider playerProvider = PlayerProvider.instance;
                // Seeded from the provider's current state so the first frame matches playback
                // before any broadcast arrives.
                cachedPlaying = SnapshotStateKt.mutableStateOf(PlayerProvider.state == PlaybackState.PLAYING, SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedPlaying);
            }
            MutableState isPlaying = (MutableState) cachedPlaying;
            Object cachedTitle = composer.readRemembered();
            if (cachedTitle == empty) {
                cachedTitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedTitle);
            }
            MutableState title = (MutableState) cachedTitle;
            Object cachedArtist = composer.readRemembered();
            if (cachedArtist == empty) {
                cachedArtist = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedArtist);
            }
            MutableState artist = (MutableState) cachedArtist;
            Object cachedArtwork = composer.readRemembered();
            if (cachedArtwork == empty) {
                cachedArtwork = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedArtwork);
            }
            MutableState artwork = (MutableState) cachedArtwork;
            Object cachedVideoMode = composer.readRemembered();
            if (cachedVideoMode == empty) {
                cachedVideoMode = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedVideoMode);
            }
            MutableState videoMode = (MutableState) cachedVideoMode;
            Object cachedPermission = composer.readRemembered();
            if (cachedPermission == empty) {
                MediaPlayerService mediaPlayerService = MediaProvider.playerService;
                // Permission state is captured once on first composition; the effect and click
                // action update it later.
                cachedPermission = SnapshotStateKt.mutableStateOf(MediaProvider.hasReadPermission(mainActivity), SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedPermission);
            }
            MutableState hasPermission = (MutableState) cachedPermission;
            Object cachedEvent = composer.readRemembered();
            if (cachedEvent == empty) {
                cachedEvent = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.writeRemembered(cachedEvent);
            }
            MutableState pendingEvent = (MutableState) cachedEvent;
            // Icon resource ids are resolved from the theme once and cached; a theme change needs
            // a new composition to pick them up.
            Object cachedPrevious = composer.readRemembered();
            if (cachedPrevious == empty) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_previous, typedValue, true);
                cachedPrevious = typedValue.resourceId;
                composer.writeRemembered(cachedPrevious);
            }
            int previousIcon = ((Number) cachedPrevious).intValue();
            Object cachedNext = composer.readRemembered();
            if (cachedNext == empty) {
                TypedValue typedValue2 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_next, typedValue2, true);
                cachedNext = typedValue2.resourceId;
                composer.writeRemembered(cachedNext);
            }
            int nextIcon = ((Number) cachedNext).intValue();
            Object cachedPlay = composer.readRemembered();
            if (cachedPlay == empty) {
                TypedValue typedValue3 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_play, typedValue3, true);
                cachedPlay = typedValue3.resourceId;
                composer.writeRemembered(cachedPlay);
            }
            int playIcon = ((Number) cachedPlay).intValue();
            Object cachedPause = composer.readRemembered();
            if (cachedPause == empty) {
                TypedValue typedValue4 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_pause, typedValue4, true);
                cachedPause = typedValue4.resourceId;
                composer.writeRemembered(cachedPause);
            }
            int pauseIcon = ((Number) cachedPause).intValue();
            UnitValue unit = kotlin.Unit.INSTANCE;
            // Both effect and receiver are rebuilt when the activity or preferences object
            // changes, so they never hold a stale activity.
            boolean stateEffectChanged = composer.changedObject(mainActivity) | composer.changedObject(preferences);
            Object stateEffect = composer.readRemembered();
            if (stateEffectChanged || stateEffect == empty) {
                stateEffect = new PlayerStateEffect(mainActivity, hasPermission, preferences, isPlaying, title, artist,
                        videoMode, artwork, null);
                composer.writeRemembered(stateEffect);
            }
            Effects.launch(composer, (Action2) stateEffect, unit);
            String event = (String) pendingEvent.getValue();
            Object resetEffect = composer.readRemembered();
            if (resetEffect == empty) {
                resetEffect = new EventResetEffect(pendingEvent, null, 0);
                composer.writeRemembered(resetEffect);
            }
            // Keyed on the current event string, so the reset effect restarts each time a new
            // event is posted.
            Effects.launch(composer, (Action2) resetEffect, event);
            Object cachedFilter = composer.readRemembered();
            if (cachedFilter == empty) {
                // Built once; the receiver registration reuses this same filter across
                // recompositions.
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
                composer.writeRemembered(cachedFilter);
            }
            IntentFilter filter = (IntentFilter) cachedFilter;
            boolean receiverChanged = composer.changedObject(mainActivity) | composer.changedObject(preferences);
            Object receiver = composer.readRemembered();
            if (receiverChanged || receiver == empty) {
                receiver = new PlayerBroadcastHandler(mainActivity, preferences, isPlaying, title, artist, videoMode,
                        artwork, pendingEvent);
                composer.writeRemembered(receiver);
            }
            BroadcastReceivers.register(filter, (Action1) receiver, composer, 0);
            // In video mode the controls bar is not composed at all; only a full-size overlay box
            // hosting a view is shown.
            if ((Boolean) videoMode.getValue()) {
                composer.beginReplaceGroup(-248858790);
                FillModifier fill = SizeModifiers.FILL;
                UiModifier boxModifier = Backgrounds.background(fill, Colors.overlay, Shapes.rectangle);
                LayoutPolicy boxPolicy = BoxLayouts.policy(Alignments.center, false);
                long keyHash = composer.keyHash;
                // Folds the 64-bit key hash into an int, e.g. 0x1_00000002 gives 3.
                int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                LocalMap locals = composer.currentLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                NodeFactory nodeFactory = NodeConstructors.createUiNode;
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                Integer key = compoundKey;
                NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, key);
                NodeUpdater.applyCompoundKey(composer);
                NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                Object viewFactory = composer.readRemembered();
                if (viewFactory == empty) {
                    viewFactory = new IdAction(10);
                    composer.writeRemembered(viewFactory);
                }
                HostedViews.render((Action1) viewFactory, fill, null, composer, 54, 4);
                composer.endGroup(true);
                composer.endGroup(false);
                scope = composer.closeRestartGroup();
                if (scope != null) {
                    scope.block = new RestartAction(changed, 14);
                }
                return;
            }
            // Empty replace group keeps the slot structure aligned with the video branch.
            composer.beginReplaceGroup(-248300449);
            composer.endGroup(false);
            boolean clickChanged = composer.changedObject(mainActivity);
            Object onClick = composer.readRemembered();
            if (clickChanged || onClick == empty) {
                onClick = new ActivityStateAction(mainActivity, hasPermission, 3);
                composer.writeRemembered(onClick);
            }
            Action0 clickAction = (Action0) onClick;
            boolean secondChanged = composer.changedObject(mainActivity);
            Object onSecondAction = composer.readRemembered();
            if (secondChanged || onSecondAction == empty) {
                onSecondAction = new ActivityAction(25, mainActivity);
                composer.writeRemembered(onSecondAction);
            }
            // 27648 is the changed-flags mask passed for the bar's arguments.
            PlayerBars.bar(clickAction, (Action0) onSecondAction, null,
                    ComposableLambdas.create(1301770650, (Function2) ComposableLambdaKt.composableLambdaInstance(artwork, mainActivity, hasPermission, title,
                            artist, pendingEvent, 2), composer),
                    ComposableLambdas.create(1688164143, new ControlsContent(previousIcon, nextIcon, playIcon, pauseIcon,
                            mainActivity, isPlaying), composer),
                    composer, 27648);
        } else {
            composer.skipGroup();
        }
        scope = composer.closeRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new RestartAction(changed, 15);
    }

    /**
     * Pushes provider and service state into the remembered states. Does nothing beyond the
     * playing flag when no metadata is available.
     */
    public static final void updateMediaState(MainActivity mainActivity, PlayerPreferences preferences, MutableState isPlaying, MutableState title, MutableState artist, MutableState videoMode, MutableState artwork) {
        PlayerProvider.instance.getClass();
        PlaybackState state = PlayerProvider.state;
        boolean showVideo = true;
        isPlaying.setValue(state == PlaybackState.PLAYING);
        MediaPlayerService mediaPlayerService = MediaProvider.playerService;
        MediaEntity refreshMetadata = MediaProvider.refreshMetadata(mainActivity);
        if (refreshMetadata != null) {
            String displayTitle = "";
            String entityTitle;
            if (refreshMetadata.getIsRecording()) {
                String rawTitle = refreshMetadata.getTitle();
                Number timestamp;
                // Recordings are titled by their start time in milliseconds.
                if (rawTitle != null && (timestamp = StringNumbers.toLongOrNull(rawTitle)) != null) {
                    long longValue = timestamp.longValue();
                    Locale locale = Locale.getDefault();
                    // Picks a locale-appropriate pattern with weekday, month name and day.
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
                if (refreshMetadata.getIsVideo() && (Boolean) isPlaying.getValue()
                        && (preferences.getVideoBypassWarning() || preferences.getUserVideoDisableWarning())) {
                    Iterator it = mainActivity.fragmentHost.fragmentManager.getFragments().iterator();
                    do {
                        if (!it.hasNext()) {
                            break videoCheck;
                        }
                    } while (!(it.next() instanceof FullPlayerFragment));
                }
                showVideo = false;
            }
            videoMode.setValue(showVideo);
            // Artwork is only refreshed when the overlay is not shown.
            if (!(Boolean) videoMode.getValue()) {
                StateSetter artworkSetter = new StateSetter(artwork, 2);
                if (refreshMetadata.getIsRecording()) {
                    MediaPlayerService mediaPlayerService2 = MediaProvider.playerService;
                    artworkSetter.invoke(MediaProvider.albumArt(mainActivity, -1L, false, 8));
                    return;
                }
                if (refreshMetadata.getIsVideo()) {
                    String source = refreshMetadata.getContentUri();
                    if (source != null) {
                        // A blank content uri counts as missing, so the data path is tried
                        // instead.
                        if (StringChecks.isBlank(source)) {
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
                        GlideRequest request = com.bumptech.glide.a.b(mainActivity).d(mainActivity).l().loadSource(source);
                        if (duration != null) {
                            MediaPlayerService mediaPlayerService3 = MediaProvider.playerService;
                            // With a known duration the thumbnail frame comes from the middle of
                            // the video.
                            long halfDurationMillis = MediaProvider.halfDurationMillis(duration);
                            BaseImageOptions options = new ImageRequestOptions().frameAtMillis(halfDurationMillis);
                            request.applyOptions((ImageRequestOptions) options);
                        }
                        request.intoTarget(new ArtworkTarget(artworkSetter, 0), request);
                        return;
                    }
                    // A video with neither uri nor data clears the artwork.
                    artworkSetter.invoke(null);
                    return;
                }
                MediaPlayerService mediaPlayerService4 = MediaProvider.playerService;
                artworkSetter.invoke(MediaProvider.albumArt(mainActivity, refreshMetadata.getAlbumId(), false, 12));
            }
        }
    }

    /**
     * Row of previous, play/pause and next buttons sized from iconSize.
     */
    public static final void AlbumArtThumbnail(float iconSize, boolean isPlaying, int previousIcon, int nextIcon, int playIcon, int pauseIcon, MainActivity mainActivity, ComposeHost host, int changed) {
        ComposeHostImpl composer = (ComposeHostImpl) host;
        composer.beginRestartGroup(-1248281715);
        int dirty;
        // Each argument takes two bits in changed; if the caller gave no status, compare with the
        // stored value and mark 4,32,... as changed or 2,16,... as same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedFloat(iconSize) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(previousIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInt(nextIcon) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(playIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInt(pauseIcon) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedObject(mainActivity) ? 1048576 : 524288;
        }
        // 0x92493 masks the low bit of each pair; equality with 599186 means every argument is
        // known unchanged, so the group can be skipped.
        if (composer.shouldRun(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Small icons show only the play/pause button.
            boolean compact = Dimens.compare(iconSize, 32.0F) <= 0;
            // Side buttons are iconSize+8 but at least 48, e.g. 24 gives 48 and 48 gives 56.
            float sideSize = iconSize + 8.0F;
            if (sideSize < 48.0F) {
                sideSize = 48.0F;
            }
            float centerSize;
            if (compact) {
                centerSize = sideSize;
            } else {
                // Center button is 1.5×iconSize with a 56 floor, e.g. 48 gives 72; in compact mode
                // it equals the side size.
                float scaled = 1.5F * iconSize;
                centerSize = scaled < 56.0F ? 56.0F : scaled;
            }
            UiModifierRoot root = UiModifierRoot.INSTANCE;
            UiModifier rowModifier = Paddings.padding(SizeModifiers.fillWidth(root, 1.0F), 8.0F, 0.0F, 2);
            RowPolicy rowPolicy = RowLayouts.policy(Arrangements.rowArrangement, Alignments.centerVertically, composer, 54);
            long keyHash = composer.keyHash;
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.createUiNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
            Integer key = compoundKey;
            NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, key);
            NodeUpdater.applyCompoundKey(composer);
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            EmptySlot empty = SlotDefaults.empty;
            if (!compact) {
                // Each branch opens its own replace group with a distinct key so switching compact
                // mode does not mix slots.
                composer.beginReplaceGroup(1924165044);
                boolean previousChanged = composer.changedObject(mainActivity);
                Object onPrevious = composer.readRemembered();
                if (previousChanged || onPrevious == empty) {
                    onPrevious = new ActivityAction(23, mainActivity);
                    composer.writeRemembered(onPrevious);
                }
                Action0 previousAction = (Action0) onPrevious;
                UiModifier previousModifier = SizeModifiers.square(root, sideSize);
                Context context = (Context) composer.readLocal(UiLocals.localContext);
                Object cachedValue = composer.readRemembered();
                // Cached TypedValue is reused as a scratch buffer for the colour lookup.
                TypedValue typedValue = (TypedValue) (cachedValue == empty ? ThemeValues.rememberTypedValue(composer) : cachedValue);
                IconButtons.iconButton(previousAction, previousModifier, false,
                        ButtonTints.iconTint(context.getTheme().resolveAttribute(R.attr.color_filter, typedValue, true) ? ColorFactory.fromArgb(typedValue.data)
                        : Colors.fallback, composer), null, ComposableLambdas.create(1996221802, new IconContent(iconSize, previousIcon, 2), composer), composer, 1572864, 52);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(1924684945);
                composer.endGroup(false);
            }
            // Bits 4–5 equal to 32 mean isPlaying changed, so the toggle action is rebuilt with
            // the new value.
            boolean playingChanged = (dirty & 0x70) == 32;
            boolean toggleChanged = composer.changedObject(mainActivity) | playingChanged;
            Object onToggle = composer.readRemembered();
            if (toggleChanged || onToggle == empty) {
                onToggle = new PlayPauseAction(mainActivity, isPlaying);
                composer.writeRemembered(onToggle);
            }
            Action0 toggleAction = (Action0) onToggle;
            UiModifier toggleModifier = Clips.circle(SizeModifiers.sized(new WeightModifier(1.0F, false), centerSize, centerSize));
            TintSet toggleTint = ButtonTints.filledTint(ThemeColors.resolve(composer, R.attr.color_filter), ThemeColors.resolve(composer, R.attr.color_on_filter), composer);
            IconButtons.filledIconButton(1572864, ComposableLambdas.create(-464634351, new ToggleIconContent(isPlaying, pauseIcon, playIcon, iconSize, 1), composer), composer, toggleAction, toggleTint, toggleModifier, null, false);
            if (!compact) {
                composer.beginReplaceGroup(1925757173);
                boolean nextChanged = composer.changedObject(mainActivity);
                Object onNext = composer.readRemembered();
                if (nextChanged || onNext == empty) {
                    onNext = new ActivityAction(24, mainActivity);
                    composer.writeRemembered(onNext);
                }
                IconButtons.iconButton((Action0) onNext, SizeModifiers.square(root, sideSize), false, ButtonTints.iconTint(ThemeColors.resolve(composer, R.attr.color_filter), composer), null,
                        ComposableLambdas.create(1459525345, new IconContent(iconSize, nextIcon, 3), composer), composer, 1572864, 52);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(1926183857);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            scope.block = new ControlsRestart(iconSize, isPlaying, previousIcon, nextIcon, playIcon, pauseIcon, mainActivity, changed);
        }
    }

    /**
     * Replaces each "%s" in order with an argument; other specifiers are left as text. Never
     * throws on a mismatch in count.
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        // Sizes the buffer assuming about 16 characters per argument.
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int argIndex = 0;
        int templateStart = 0;
        int totalArgs;
        while (true) {
            totalArgs = args.length;
            if (argIndex >= totalArgs) {
                break;
            }
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(lenientToString(args[argIndex]));
            // Skips the two placeholder characters; extra placeholders beyond the arguments stay
            // in the output.
            templateStart = placeholder + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < totalArgs) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Returns "null" for null and never propagates a toString exception.
     */
    public static String lenientToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception e) {
            String className = value.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(value));
            int nameLength = className.length();
            int hashLength = String.valueOf(hash).length();
            String description = StringBuilders.joinToString(new StringBuilder(nameLength + 1 + hashLength), className, "@", hash);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(description), e);
            String exceptionName = e.getClass().getName();
            int capacity = description.length() + 8;
            int exceptionLength = exceptionName.length();
            StringBuilder builder = new StringBuilder(capacity + exceptionLength + 1);
            StringBuilders.appendParts(builder, "<", description, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }
}
