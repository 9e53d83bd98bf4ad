/*
 * Compose UI and helpers for a radio media bar. radioMediaBar finds the hosting MainActivity,
 * remembers three text states, two boolean states and four theme icon resource ids, and fills the
 * states through an effect and a broadcast receiver. It then hands two activity callbacks, an info
 * lambda and a controls lambda to a scaffold. updateRadioState writes a station's title, subtitle
 * and logo URL, plus the buffering and playing flags, into five such holders. renderStatusIcon
 * lays out a row whose middle is a progress indicator or a filled button, flanked by two icon
 * buttons unless the size is compact.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.service.bubble.BubbleService;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;
import java.util.RandomAccess;

public abstract class RadioMediaBar {

    /**
     * Being static, a single bubble service reference and running flag are shared by every caller
     * in the process.
     */
    public static BubbleService bubbleService;

    public static boolean bubbleRunning;

    /**
     * One shared holder, created with argument 0 when the class loads.
     */
    public static final ServiceConnectionHolder stateHolder = new ServiceConnectionHolder(0);

    /**
     * Fifteen named feature entries. All use -1 and 1 except get_current_location, which uses 2,
     * and only use_safe_parcelable_in_intents carries false.
     */
    public static final ApiFeature[] featureFlags = new ApiFeature[]{
            new ApiFeature(-1, 1L, "name_ulr_private", true),
            new ApiFeature(-1, 1L, "name_sleep_segment_request", true),
            new ApiFeature(-1, 1L, "get_last_activity_feature_id", true),
            new ApiFeature(-1, 1L, "support_context_feature_id", true),
            new ApiFeature(-1, 2L, "get_current_location", true),
            new ApiFeature(-1, 1L, "get_last_location_with_request", true),
            new ApiFeature(-1, 1L, "set_mock_mode_with_callback", true),
            new ApiFeature(-1, 1L, "set_mock_location_with_callback", true),
            new ApiFeature(-1, 1L, "inject_location_with_callback", true),
            new ApiFeature(-1, 1L, "location_updates_with_callback", true),
            new ApiFeature(-1, 1L, "use_safe_parcelable_in_intents", false),
            new ApiFeature(-1, 1L, "flp_debug_updates", true),
            new ApiFeature(-1, 1L, "google_location_accuracy_enabled", true),
            new ApiFeature(-1, 1L, "geofences_with_callback", true),
            new ApiFeature(-1, 1L, "location_enabled", true)
    };

    /**
     * Each call pairs the index and handler with a fresh EntryState.
     */
    public static IndexedEntry newEntry(int index, EntryHandler handler) {
        return new IndexedEntry(index, handler, new EntryState());
    }


    public static final void radioMediaBar(ComposeNode composeNode, int changedFlags) {
        Composer composer = (Composer) composeNode;
        // The restart group opened here must be closed by endRestartGroup on every path, including
        // the early return, or the composer's group nesting breaks.
        composer.startRestartGroup(-1657665065);
        // When this is false, the body is skipped through skipToGroupEnd and only the group is
        // closed.
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            Object objJ = composer.consume(LocalContext.context);
            Context context = (Context) objJ;
            // Walk the ContextWrapper chain to find the hosting MainActivity.
            MainActivity activity = null;
            if (context != null) {
                Context candidate = context;
                while (candidate instanceof ContextWrapper) {
                    if (candidate instanceof MainActivity) {
                        activity = (MainActivity) candidate;
                        break;
                    }
                    candidate = (Context)((ContextWrapper)candidate).getBaseContext();
                }
            }
            // Outside a MainActivity nothing is drawn, but a restart block is still attached so
            // the function can be re-run later with the same flags.
            if (activity == null) {
            RecomposeScope recomposeScopeR2 = composer.endRestartGroup();
            if (recomposeScopeR2 != null) {
                recomposeScopeR2.updateBlock = new IntParserFactory(changedFlags, 10);
            }
            return;
            }
            // Remembered slots are read in call order, so these reads must keep their order and
            // count across recompositions. The empty value marks a first composition, where the
            // value is created and stored.
            ModeConstant empty = ComposerKeys.empty;
            Object objK = composer.rememberedValue();
            if (objK == empty) {
            // The first text state starts as an empty string, the next two as null, and both
            // boolean states as false.
            objK = StateFactory.create("");
            composer.updateRememberedValue(objK);
            }
            CategoryToggle mutableState = (CategoryToggle) objK;
            Object objK2 = composer.rememberedValue();
            if (objK2 == empty) {
            objK2 = StateFactory.create((String) null);
            composer.updateRememberedValue(objK2);
            }
            CategoryToggle mutableState2 = (CategoryToggle) objK2;
            Object objK3 = composer.rememberedValue();
            if (objK3 == empty) {
            objK3 = StateFactory.create((String) null);
            composer.updateRememberedValue(objK3);
            }
            CategoryToggle mutableState3 = (CategoryToggle) objK3;
            Object objK4 = composer.rememberedValue();
            if (objK4 == empty) {
                objK4 = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(objK4);
            }
            CategoryToggle mutableState4 = (CategoryToggle) objK4;
            Object objK5 = composer.rememberedValue();
            if (objK5 == empty) {
                objK5 = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(objK5);
            }
            CategoryToggle mutableState5 = (CategoryToggle) objK5;
            Object objK6 = composer.rememberedValue();
            if (objK6 == empty) {
                // Each icon attribute is resolved against the theme once and its resource id is
                // cached. If the attribute does not resolve, resourceId keeps TypedValue's default
                // of 0.
                TypedValue typedValue = new TypedValue();
                ((Context) objJ).getTheme().resolveAttribute(R.attr.ic_global_media_previous, typedValue, true);
                objK6 = Integer.valueOf(typedValue.resourceId);
                composer.updateRememberedValue(objK6);
            }
            int iIntValue = ((Number) objK6).intValue();
            Object objK7 = composer.rememberedValue();
            if (objK7 == empty) {
                TypedValue typedValue2 = new TypedValue();
                ((Context) objJ).getTheme().resolveAttribute(R.attr.ic_global_media_next, typedValue2, true);
                objK7 = Integer.valueOf(typedValue2.resourceId);
                composer.updateRememberedValue(objK7);
            }
            int iIntValue2 = ((Number) objK7).intValue();
            Object objK8 = composer.rememberedValue();
            if (objK8 == empty) {
            TypedValue typedValue3 = new TypedValue();
            ((Context) objJ).getTheme().resolveAttribute(R.attr.ic_global_media_play, typedValue3, true);
            objK8 = Integer.valueOf(typedValue3.resourceId);
                composer.updateRememberedValue(objK8);
            }
            int iIntValue3 = ((Number) objK8).intValue();
            Object objK9 = composer.rememberedValue();
            if (objK9 == empty) {
                TypedValue typedValue4 = new TypedValue();
                ((Context) objJ).getTheme().resolveAttribute(R.attr.ic_global_media_pause, typedValue4, true);
                objK9 = Integer.valueOf(typedValue4.resourceId);
                composer.updateRememberedValue(objK9);
            }
            int iIntValue4 = ((Number) objK9).intValue();
            // changedInstance forces a new callback whenever the activity instance differs, so the
            // remembered lambda is rebuilt around the new activity.
            boolean iH = composer.changedInstance(activity);
            Object objK10 = composer.rememberedValue();
            if (iH || objK10 == empty) {
            RouteStepRequest routeStepRequest = new RouteStepRequest(activity, mutableState, mutableState2, mutableState3, mutableState5, mutableState4, null, 2);
                composer.updateRememberedValue(routeStepRequest);
                objK10 = routeStepRequest;
            }
            // The effect is keyed on the constant Unit.INSTANCE, not on any state or on the
            // activity.
            EffectHelper.runEffect(composer, (TwoArgCallback) objK10, Unit.INSTANCE);
            Object objK11 = composer.rememberedValue();
            if (objK11 == empty) {
            // The filter is created once and reused, so the receiver registration sees the same
            // filter object on each composition.
            IntentFilter intentFilter = new IntentFilter("com.dradabex.radio.BROADCAST_RADIO_STATE");
                composer.updateRememberedValue(intentFilter);
                objK11 = intentFilter;
            }
            IntentFilter intentFilter2 = (IntentFilter) objK11;
            boolean iH2 = composer.changedInstance(activity);
            Object obj4 = composer.rememberedValue();
            if (iH2 || obj4 == empty) {
                ActionLambda2 actionLambda2 = new ActionLambda2(activity, mutableState, mutableState2, mutableState3, mutableState5, mutableState4, 1);
                composer.updateRememberedValue(actionLambda2);
                obj4 = actionLambda2;
            }
            // The receiver's handler is built from the activity and the same five states, so
            // broadcasts that match the filter can write into those states.
            ReceiverRegistrar.register(intentFilter2, (UnaryFunction) obj4, composer,0);
            boolean iH3 = composer.changedInstance(activity);
            Object obj5 = composer.rememberedValue();
            if (iH3 || obj5 == empty) {
            // Callbacks 0 and 1 become the scaffold's first two arguments, and each is rebuilt
            // when the activity changes.
            obj5 = new FixtureActionRunner(0, activity);
                composer.updateRememberedValue(obj5);
            }
            Function0 function0 = (Function0) obj5;
            boolean iH4 = composer.changedInstance(activity);
            Object obj6 = composer.rememberedValue();
            if (iH4 || obj6 == empty) {
                obj6 = new FixtureActionRunner(1, activity);
                composer.updateRememberedValue(obj6);
            }
            // The info lambda receives the three text states, and the controls lambda receives the
            // four icon ids and both boolean states. Their fixed keys let the runtime match them
            // across recompositions, and 27648 is the flag mask passed on.
            ComposeScaffold.render(function0, (Function0) obj6, null, ComposableLambdaCreator.create(669640526, new RadioInfoLambda(mutableState3, activity, mutableState, mutableState2), composer), ComposableLambdaCreator.create(-1519899101, new LoadingIndicatorLambda(iIntValue, iIntValue2, iIntValue3, iIntValue4, activity, mutableState4, mutableState5), composer), composer, 27648);
        } else {
            composer.skipToGroupEnd();
        }
        // This is reached after either the body or the skip. The restart block keeps changedFlags
        // so a later restart calls back with the same flags.
        RecomposeScope recomposeScopeR3 = composer.endRestartGroup();
        if (recomposeScopeR3 == null) {
            return;
        }
        recomposeScopeR3.updateBlock = new IntParserFactory(changedFlags, 11);
    }


    /**
     * Fills the five holders from the current station, falling back to the last saved one. With
     * neither, the title becomes the default media bar string and the other text holders become
     * null.
     */
    public static final void updateRadioState(MainActivity activity, CategoryToggle title, CategoryToggle subtitle, CategoryToggle logoUrl, CategoryToggle isBuffering, CategoryToggle isPlaying) {
        RadioStationEntity radioStationEntityLoadLastStation = RadioStationManager.currentStation;
        if (radioStationEntityLoadLastStation == null) {
            radioStationEntityLoadLastStation = RadioStationManager.loadLastStation(activity);
        }
        String name = radioStationEntityLoadLastStation == null ? null : radioStationEntityLoadLastStation.getName();
        if (name == null) {
            name = activity.getString(R.string.media_bar_radio);
        }
        title.setValue(name);
        String strBuildSubtitle = radioStationEntityLoadLastStation == null ? null : radioStationEntityLoadLastStation.buildSubtitle();
        // A blank subtitle is stored as null, so both "  " and "" clear it.
        subtitle.setValue((strBuildSubtitle == null || CharUtils2.isBlank(strBuildSubtitle)) ? null : strBuildSubtitle);
        logoUrl.setValue(radioStationEntityLoadLastStation != null ? radioStationEntityLoadLastStation.getLogoUrl() : null);
        // Both flags compare playbackState to exact strings: "buffering" sets only the first,
        // "playing" sets only the second, and any other value clears both. playbackState must not
        // be null here.
        isBuffering.setValue(Boolean.valueOf(RadioStationManager.playbackState.equals("buffering")));
        isPlaying.setValue(Boolean.valueOf(RadioStationManager.playbackState.equals("playing")));
    }

    /**
     * Draws a padded full-width row. It holds an icon button for iconRes, then a progress
     * indicator while isPlaying is true or a filled button otherwise, then an icon button for
     * iconResActive. Compact sizes drop both icon buttons.
     */
    public static final void renderStatusIcon(float size, boolean hasContent, boolean isPlaying, int iconRes, int iconResActive, int iconResByPlaying, int iconResLive, MainActivity activity, ComposeNode composeNode, int changedFlags) {
        Composer composer = (Composer) composeNode;
        composer.startRestartGroup(-1034801403);
        int i;
        // Each parameter owns a bit pair in changedFlags. When the caller left that pair as 0, the
        // composer compares against the last value and sets the upper bit if it changed or the
        // lower bit if it is the same; for size, that gives 4 or 2.
        if ((changedFlags & 6) == 0) {
            i = (composer.changedFloat(size) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            i |= composer.changedBoolean(hasContent) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            i |= composer.changedBoolean(isPlaying) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            i |= composer.changedInt(iconRes) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            i |= composer.changedInt(iconResActive) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            i |= composer.changedInt(iconResByPlaying) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            i |= composer.changedInt(iconResLive) ? 1048576 : 524288;
        }
        if ((changedFlags & 0xc00000) == 0) {
            i |= composer.changedInstance(activity) ? 8388608 : 4194304;
        }
        // The masks 0x492493 and 0x492492 cover bit 0 and each parameter's lower bit. Execution is
        // requested unless bit 0 is clear and all eight parameters are reported unchanged.
        if (!composer.shouldExecute(i & 1, (i & 4793491) != 4793490)) {
            composer.skipToGroupEnd();
        } else {
            // Small sizes hide the side buttons and use the smaller button size.
            boolean compact = ZeroIntrinsicWidthPolicy.compare(size, 32.0f) <= 0;
            // fMax is at least 48 and, outside compact mode, fMax2 is at least 56. Size 40 gives
            // 48 and 60, while the compact size 24 gives 48 for both.
            float fMax = Math.max(size + 8.0f, 48.0f);
            float fMax2 = compact ? fMax : Math.max(size * 1.5f, 56.0f);
            AlignmentDefaults modifier = AlignmentDefaults.INSTANCE;
            TransformedValue modifierA = PaddingModifiers.padding(LayoutModifiers.fillWidth(modifier, 1.0f), 8.0f, 0.0f, 2);
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(FlowCollector5.arrangement, MapHelper.insetZero, composer, 54);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its high and low halves.
            int iHashCode2 = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap persistentMap = composer.currentLocalMap();
            TransformedValue transformedValueE = MathUtils2.materialize(composer, modifierA);
            // On first insertion a fresh node is created from the factory; otherwise the existing
            // node is reused. The setters below then write the measure policy, local map, key hash
            // and modifier onto it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ValueCallbackHolder.nodeFactory);
            } else {
                composer.useNode();
            }
            MapCapacity.set(composer, DispatcherHolder.measurePolicySetter, measurePolicy);
            MapCapacity.set(composer, DispatcherHolder.localMapSetter, persistentMap);
            MapCapacity.set(composer, DispatcherHolder.keyHashSetter, Integer.valueOf(iHashCode2));
            MapCapacity.update(composer);
            MapCapacity.set(composer, DispatcherHolder.modifierSetter, transformedValueE);
            ModeConstant empty = ComposerKeys.empty;
            if (!compact) {
                // Each branch opens a replace group with its own key, even when the branch is
                // empty, so the slot table can tell the branches apart and stays balanced.
                composer.startReplaceGroup(1839437871);
                boolean iH = composer.changedInstance(activity);
                Object obj = composer.rememberedValue();
                if (iH || obj == empty) {
            // Indexes 27, 28 and 29 give the three buttons their separate activity callbacks.
            obj = new IndexedLambda(27, activity);
                    composer.updateRememberedValue(obj);
                }
                Function0 function0 = (Function0) obj;
                TransformedValue modifierPaddingAll = LayoutModifiers.paddingAll(modifier, fMax);
                Object objJ = composer.consume(LocalContext.context);
                Context context = (Context) objJ;
                // A remembered scratch TypedValue is used for the color lookup. The color
                // attribute's data is used as ARGB when it resolves; otherwise the default color
                // is used.
                Object objK = composer.rememberedValue();
                if (objK == empty) {
                    objK = ThemeAttributes.rememberTypedValue(composer);
                }
                TypedValue typedValue2 = (TypedValue) objK;
                TemplateRenderer.renderIconButton(function0, modifierPaddingAll, false, SerializationUtil.iconButtonColors(context.getTheme().resolveAttribute(R.attr.color_filter, typedValue2, true) ? ColorConverter.fromArgb(typedValue2.data) : ColorUtils2.defaultColor, composer), null, ComposableLambdaCreator.create(1770899234, new ContentLambda2(size, iconRes, 4), composer), composer, 1572864, 52);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1839878009);
                composer.endGroup(false);
            }
            if (isPlaying) {
                composer.startReplaceGroup(1839925129);
                // The indicator's color is resolved from the activity through LayoutProvider2 on
                // every composition.
                ProgressIndicator.render(LayoutModifiers.paddingAll(modifier, size), ColorConverter.fromArgb(LayoutProvider2.resolveColor(LayoutProvider2.INSTANCE, activity, 6)), 2.0f, 0L, 0, 0.0f, composer, 384);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1840179174);
                boolean iH2 = composer.changedInstance(activity);
                Object obj2 = composer.rememberedValue();
                if (iH2 || obj2 == empty) {
            obj2 = new IndexedLambda(28, activity);
                    composer.updateRememberedValue(obj2);
                }
                Function0 function02 = (Function0) obj2;
                // The middle button takes weight 1 in the row and is clipped to a circle, with
                // fMax2 given for both sizing arguments.
                TransformedValue modifierA2 = ClipModifiers.clipCircle(LayoutModifiers.paddingVerticalOnly(new WeightElement(1.0f, false), fMax2, fMax2));
                ButtonColors buttonColors = SerializationUtil.filledButtonColors(AppTheme.themeColor(composer, R.attr.color_filter), AppTheme.themeColor(composer, R.attr.color_on_filter), composer);
                TemplateRenderer.renderFilledButton(1572864, ComposableLambdaCreator.create(-314394716, new ComposableContentLambda(hasContent, iconResLive, iconResByPlaying, size, 2), composer), composer, function02, buttonColors, modifierA2, null, false);
                composer.endGroup(false);
            }
            if (!compact) {
                composer.startReplaceGroup(1841405999);
                boolean iH3 = composer.changedInstance(activity);
                Object obj3 = composer.rememberedValue();
                if (iH3 || obj3 == empty) {
            obj3 = new IndexedLambda(29, activity);
                    composer.updateRememberedValue(obj3);
                }
                Function0 function03 = (Function0) obj3;
                TransformedValue modifierPaddingAll2 = LayoutModifiers.paddingAll(modifier, fMax);
                Object objJ2 = composer.consume(LocalContext.context);
                Context context2 = (Context) objJ2;
                Object objK2 = composer.rememberedValue();
                Object obj4 = objK2;
                if (objK2 == empty) {
                    obj4 = ThemeAttributes.rememberTypedValue(composer);
                }
                TypedValue typedValue3 = (TypedValue) obj4;
                TemplateRenderer.renderIconButton(function03, modifierPaddingAll2, false, SerializationUtil.iconButtonColors(context2.getTheme().resolveAttribute(R.attr.color_filter, typedValue3, true) ? ColorConverter.fromArgb(typedValue3.data) : ColorUtils2.defaultColor, composer), null, ComposableLambdaCreator.create(-738839462, new ContentLambda2(size, iconResActive, 5), composer), composer, 1572864, 52);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1841846137);
                composer.endGroup(false);
            }
            // Closes the reusable node group opened by startReusableNode.
            composer.endGroup(true);
        }
        RecomposeScope recomposeScopeR = composer.endRestartGroup();
        if (recomposeScopeR == null) {
            return;
        }
        // The restart block captures every argument and the original changedFlags, so a restart
        // can redraw with the same inputs.
        recomposeScopeR.updateBlock = new StatusIconLambda(size, hasContent, isPlaying, iconRes, iconResActive, iconResByPlaying, iconResLive, activity, changedFlags);
    }
    /**
     * Returns a read-only view. An immutable collection yields its own asList, an existing
     * UnmodifiableListView is unwrapped to its delegate, and any other list gets a wrapper that
     * keeps RandomAccess when the list has it or a plain one otherwise.
     */
    public static List asUnmodifiableList(List list) {
        return list instanceof ImmutableCollectionBase ? ((ImmutableCollectionBase) list).asList() : list instanceof UnmodifiableListView ? ((UnmodifiableListView) list).delegate : list instanceof RandomAccess ? new RandomAccessListView(list) : new UnmodifiableListView(list);
    }
}
