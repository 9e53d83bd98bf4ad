/*
 * Builds the news briefing player screen and its row of playback controls, and holds static
 * helpers around a shared news playback manager. BriefingPlayer keeps the title, source, logo and
 * three flags in remembered state. A launched effect and a broadcast receiver refresh that state,
 * and the scaffold content lambdas read it. syncPlaybackState copies the manager's static fields
 * into such state, and skipArticle moves the manager's current index. The other helpers check
 * feature support, refresh a session repository fetched on first use, and map hash type ordinals
 * to algorithm names.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.extension.json.GsonModel;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class MediaBriefingUi {

    /**
     * refreshSession fills this on its first call and reuses it afterwards. It stays null until
     * that lookup succeeds.
     */
    public static SharedSessionRepository sharedSessionRepository;

    public static final SizedCache cache = new SizedCache(16);

    /**
     * Composes the player only when the context chain contains a MainActivity. i carries the
     * caller's change flags and is passed back into the restart blocks, so a recomposition runs
     * again with the same value.
     */
    public static final void BriefingPlayer(ComposeNode composeNode, final int i) {
        ComposeNodeCreator composeNode2 = (ComposeNodeCreator) composeNode;
        composeNode2.startRestartGroup(1415156295);
        if (composeNode2.shouldExecute(i & 1, i != 0)) {
            final Context context = (Context) composeNode2.consume(ContextProvider.localContext);
            MainActivity mainActivity = null;
            if (context != null) {
                Context context2 = context;
                // Unwraps ContextWrapper layers one at a time until a MainActivity turns up. If
                // the chain ends at a context that is not a wrapper, mainActivity stays null.
                while (context2 instanceof ContextWrapper) {
                    if (context2 instanceof MainActivity) {
                        mainActivity = (MainActivity) context2;
                        break;
                    }
                    context2 = ((ContextWrapper) context2).getBaseContext();
                }
            }
            // Without an activity nothing is drawn. The restart group is closed here and a restart
            // block tagged 9 is registered, so the common exit at the end of the method is
            // skipped.
            if (mainActivity == null) {
                RecomposeScope r = composeNode2.endRestartGroup();
                if (r != null) {
                    RecomposeBlock block = new RecomposeBlock(i, 9);
                    r.updateBlock = block;
                    return;
                }
                return;
            }
            // Remembered slots are read back in call order, so each rememberedValue call gets the
            // object stored at the same position on the last pass. Inserting or reordering these
            // blocks would hand a cast the wrong object. The empty marker means the slot is new
            // and must be filled.
            Object w = composeNode2.rememberedValue();
            ModeConstant f = EmptyMarker.empty;
            if (w == f) {
                // The title starts empty, while the source and logo start null until the first
                // sync writes them.
                w = StateFactory.mutableState("");
                composeNode2.updateRememberedValue(w);
            }
            MapStateFlow mapStateFlow = (MapStateFlow) w;
            Object w2 = composeNode2.rememberedValue();
            if (w2 == f) {
                w2 = StateFactory.mutableState(null);
                composeNode2.updateRememberedValue(w2);
            }

            MapStateFlow source = (MapStateFlow) w2;
            Object w3 = composeNode2.rememberedValue();
            if (w3 == f) {
                w3 = StateFactory.mutableState(null);
                composeNode2.updateRememberedValue(w3);
            }

            MapStateFlow logo = (MapStateFlow) w3;
            Object w4 = composeNode2.rememberedValue();
            if (w4 == f) {
                w4 = StateFactory.mutableState(Boolean.FALSE);
                composeNode2.updateRememberedValue(w4);
            }

            MapStateFlow isPreparing = (MapStateFlow) w4;
            Object w5 = composeNode2.rememberedValue();
            if (w5 == f) {
                w5 = StateFactory.mutableState(Boolean.FALSE);
                composeNode2.updateRememberedValue(w5);
            }

            MapStateFlow isLoading = (MapStateFlow) w5;
            Object w5b = composeNode2.rememberedValue();
            if (w5b == f) {
                w5b = StateFactory.mutableState(Boolean.FALSE);
                composeNode2.updateRememberedValue(w5b);
            }

            MapStateFlow isPlaying = (MapStateFlow) w5b;
            Object w6 = composeNode2.rememberedValue();
            if (w6 == f) {
                // Each icon is a resource id resolved once from a theme attribute and then cached.
                // Later passes reuse the cached id and do not resolve the theme again.
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_previous, outValue, true);
                w6 = outValue.resourceId;
                composeNode2.updateRememberedValue(w6);
            }

            int previousIcon = ((Number) w6).intValue();
            Object w7 = composeNode2.rememberedValue();
            if (w7 == f) {
                TypedValue outValue2 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_next, outValue2, true);
                w7 = outValue2.resourceId;
                composeNode2.updateRememberedValue(w7);
            }
            int nextIcon = ((Number) w7).intValue();
            Object w8 = composeNode2.rememberedValue();
            if (w8 == f) {
                TypedValue outValue3 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_play, outValue3, true);
                w8 = outValue3.resourceId;
                composeNode2.updateRememberedValue(w8);
            }
            int playIcon = ((Number) w8).intValue();
            Object w9 = composeNode2.rememberedValue();
            if (w9 == f) {
                TypedValue outValue4 = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_media_pause, outValue4, true);
                w9 = outValue4.resourceId;
                composeNode2.updateRememberedValue(w9);
            }

            int pauseIcon = ((Number) w9).intValue();
            Object w10 = composeNode2.rememberedValue();
            if (w10 == f) {
                // The effect object is created once and launched with the constant Unit key, so
                // recomposition does not restart it. It receives all six state holders so it can
                // write to them.
                w10 = new RouteStepRequest(mapStateFlow, source, logo, isLoading, isPreparing, isPlaying, null, 1);
                composeNode2.updateRememberedValue(w10);
            }

            EffectHelper.launch(composeNode2, (TwoArgCallback) w10, UnitValue.INSTANCE);
            Object w11 = composeNode2.rememberedValue();
            if (w11 == f) {
                // The filter and the receiver callback are remembered, so the registrar gets the
                // same instances on every pass. The callback gets the same six state holders as
                // the effect.
                IntentFilter intentFilter = new IntentFilter();
                w11 = intentFilter;
                intentFilter.addAction("com.dradabex.news.BROADCAST_BRIEFING_STATE");
                intentFilter.addAction("com.dradabex.media.SESSION_CHANGED");
                composeNode2.updateRememberedValue(w11);
            }

            IntentFilter intentFilter2 = (IntentFilter) w11;
            Object w12 = composeNode2.rememberedValue();
            if (w12 == f) {
                w12 = new SettingToggleAction(mapStateFlow, source, logo, isLoading, isPreparing, isPlaying, 0);
                composeNode2.updateRememberedValue(w12);
            }
            ReceiverRegistrar.register(intentFilter2, (UnaryFunction) w12, composeNode2, 48);
            // The back action and the second scaffold callback are rebuilt whenever the activity
            // instance changes, so they refer to the current activity.
            boolean h = composeNode2.changedInstance(mainActivity);
            Object w13 = composeNode2.rememberedValue();
            if (h || w13 == f) {
                w13 = new IndexedLambda(18, mainActivity);
                composeNode2.updateRememberedValue(w13);
            }
            NoArgCallback onBack = (NoArgCallback) w13;
            boolean h2 = composeNode2.changedInstance(mainActivity);
            Object w14 = composeNode2.rememberedValue();
            if (h2 || w14 == f) {
                w14 = new IndexedLambda(19, mainActivity);
                composeNode2.updateRememberedValue(w14);
            }
            // The info section and the control section are passed as composable lambdas. They
            // capture the state holders, the activity and the resolved icon ids.
            ComposeScaffold.render(onBack, (NoArgCallback) w14, null, ComposableLambdaCreator.create(-276274818, new BriefingInfoContent(
                    source,
                    logo,
                    mainActivity,
                    mapStateFlow
            ), composeNode2), ComposableLambdaCreator.create(606362003, new ComposeLambdaContent(
                    previousIcon,
                    nextIcon,
                    playIcon,
                    pauseIcon,
                    mainActivity,
                    isPlaying,
                    isPreparing,
                    isLoading,
                    mapStateFlow,
                    source,
                    logo
            ), composeNode2), composeNode2, 27648);
        } else {
            composeNode2.skipToGroupEnd();
        }
        // This is the normal exit. Tag 10 tells this restart block apart from the early exit with
        // no activity above.
        RecomposeScope scope = composeNode2.endRestartGroup();
        if (scope == null) {
            return;
        }
        RecomposeBlock block = new RecomposeBlock(i, 10);
        scope.updateBlock = block;
    }

    /**
     * Writes the playback manager's static fields into the six holders in parameter order: title,
     * source, logo, then a flag that is only read, a derived busy flag, and the playing flag.
     */
    public static final void syncPlaybackState(MapStateFlow mapStateFlow, MapStateFlow mapStateFlow2, MapStateFlow mapStateFlow3, MapStateFlow mapStateFlow4, MapStateFlow mapStateFlow5, MapStateFlow mapStateFlow6) {
        ContentType contentType = ContentType.NEWS;
        NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;
        mapStateFlow.setValue(NewsPlaybackManager.currentTitle);
        String source = NewsPlaybackManager.currentSource;
        // An empty source string is stored as null, and a non-empty one is kept as it is.
        mapStateFlow2.setValue(source.length() > 0 ? source : null);
        mapStateFlow3.setValue(NewsPlaybackManager.currentLogoUrl);
        // The fifth holder becomes true when the manager reports "buffering" or when the fourth
        // holder is already true. The fourth holder is read here but not written.
        mapStateFlow5.setValue(Boolean.valueOf(NewsPlaybackManager.playState.equals("buffering") || ((Boolean) mapStateFlow4.getValue()).booleanValue()));
        boolean isPlaying = true;
        // isPlaying is forced false unless news mode is on or the shared player holds news
        // content. When one of those holds, it keeps true only if the chosen playing value is
        // true.
        if (NotificationMediaState.newsMode || SharedPlayer.currentContentType == contentType) {
            boolean playing;
            if (!NotificationMediaState.newsMode && SharedPlayer.currentContentType != contentType) {
                final MediaController controller = NotificationMediaState.mediaController;
                if (controller != null) {
                    final PlaybackState state = controller.getPlaybackState();
                    // State 3 is PlaybackState.STATE_PLAYING. A missing controller or a missing
                    // state counts as not playing.
                    playing = state != null && state.getState() == 3;
                } else {
                    playing = false;
                }
            } else {
                // With news mode on or news content loaded, the playing value is taken from the
                // newsPaused flag.
                playing = NotificationMediaState.newsPaused;
            }
            if (!playing) {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        mapStateFlow6.setValue(isPlaying);
    }

    /**
     * Draws the control row: an optional side button, a centre button, and another optional side
     * button. i and i2 go to the side buttons, and i3 and i4 go to the centre content together
     * with z. z2 swaps the centre button for a progress indicator.
     */
    public static final void NewsCardButtons(final float f, final boolean z, final boolean z2, final int i, final int i2, final int i3, final int i4, final MainActivity mainActivity, final UnaryFunction onCardTap, ComposeNode composeNode, final int i6) {
        ComposeNodeCreator composeNode2 = (ComposeNodeCreator) composeNode;
        composeNode2.startRestartGroup(2040467006);
        // Each argument adds two bits to the change mask unless the caller already supplied them
        int changed;
        if ((i6 & 6) == 0) {
            changed = (composeNode2.changedFloat(f) ? 4 : 2) | i6;
        } else {
            changed = i6;
        }
        if ((i6 & 0x30) == 0) {
            changed |= composeNode2.changedBoolean(z) ? 32 : 16;
        }
        if ((i6 & 0x180) == 0) {
            changed |= composeNode2.changedBoolean(z2) ? 256 : 128;
        }
        if ((i6 & 0xc00) == 0) {
            changed |= composeNode2.changedInt(i) ? 2048 : 1024;
        }
        if ((i6 & 0x6000) == 0) {
            changed |= composeNode2.changedInt(i2) ? 16384 : 8192;
        }
        if ((0x30000 & i6) == 0) {
            changed |= composeNode2.changedInt(i3) ? 131072 : 65536;
        }
        if ((0x180000 & i6) == 0) {
            changed |= composeNode2.changedInt(i4) ? 1048576 : 524288;
        }
        if ((0xc00000 & i6) == 0) {
            changed |= composeNode2.changedInstance(mainActivity) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i6) == 0) {
            changed |= composeNode2.changedInstance(onCardTap) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 plus the "unchanged" bit of each argument's field. The body is
        // skipped only when the masked value equals 0x2492492 (38347922), which means bit 0 is
        // clear and all nine arguments reported unchanged.
        if (composeNode2.shouldExecute(changed & 1, (0x2492493 & changed) != 38347922)) {
            // Sizes of 32 or less use the compact layout without previous/next buttons
            final boolean isCompact = DpValues.compare(f, 32.0F) <= 0;
            // Side buttons get f + 8 with a floor of 48. The centre padding equals that value when
            // compact, and otherwise 1.5 × f with a floor of 56. For f = 40 the side size is 48
            // and the centre 60; for f = 24 (compact) both are 48.
            float f2 = f + 8.0F;
            if (f2 < 48.0F) {
                f2 = 48.0F;
            }
            final float f3 = f2;
            float f4;
            if (isCompact) {
                f4 = f3;
            } else {
                float scaled = 1.5F * f;
                f4 = scaled < 56.0F ? 56.0F : scaled;
            }
            AlignmentDefaults modifier = AlignmentDefaults.INSTANCE;
            final TransformedValue s = ErrorLogger.padding(LayoutModifiers.fillWidth(modifier, 1.0F), 8.0F, 0.0F, 2);
            LayoutPolicy rowPolicy = LayoutPolicies.row(Arrangements.defaultArrangement, MapHelper.insetZero, composeNode2, 54);
            long keyHash = composeNode2.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its high and low halves before
            // it is stored on the node.
            int i5 = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap persistentMapL = composeNode2.currentLocalMap();
            TransformedValue e = MathUtils2.materialize(composeNode2, s);
            LayoutNodeFactory.INSTANCE.getClass();
            // A new layout node is created only while inserting. Otherwise the existing node is
            // reused and the properties below are applied to it again.
            composeNode2.startReusableNode();
            if (composeNode2.inserting) {
                composeNode2.createNode(ValueCallbackHolder.nodeConstructor);
            } else {
                composeNode2.useNode();
            }
            MapCapacity.setProperty(composeNode2, DispatcherHolder.setMeasurePolicy, rowPolicy);
            MapCapacity.setProperty(composeNode2, DispatcherHolder.setLocalMap, persistentMapL);
            Integer keyHashValue = i5;
            MapCapacity.setProperty(composeNode2, DispatcherHolder.setCompositeKeyHash, keyHashValue);
            MapCapacity.applyPending(composeNode2);
            MapCapacity.setProperty(composeNode2, DispatcherHolder.setModifier, e);
            ModeConstant modeConstant = EmptyMarker.empty;
            if (!isCompact) {
                // Replace groups with distinct keys wrap both the filled and the empty branch.
                // Switching compact mode then swaps one group instead of shifting the slots that
                // follow.
                composeNode2.startReplaceGroup(1287086927);
                Object w = composeNode2.rememberedValue();
                if (w == modeConstant) {
                    w = new DefaultValueFactory(29);
                    composeNode2.updateRememberedValue(w);
                }
                final NoArgCallback computedValue = (NoArgCallback) w;
                TransformedValue buttonSize = LayoutModifiers.paddingAll(modifier, f3);
                Context context = (Context) composeNode2.consume(ContextProvider.localContext);
                Object cached = composeNode2.rememberedValue();
                // The TypedValue scratch object comes from a remembered slot. The filter colour
                // falls back to a default when the theme lacks the attribute.
                TypedValue outValue = (TypedValue) (cached == modeConstant ? TypedValueCache.remember(composeNode2) : cached);
                RecaptchaCallback.iconButton(computedValue, buttonSize, false, SerializationUtil.resolveCursorColors(context.getTheme().resolveAttribute(R.attr.color_filter, outValue, true) ? ColorConverter.fromArgb(outValue.data) : ColorUtils2.defaultColor, composeNode2), null, ComposableLambdaCreator.create(595802459, new ContentLambda2(f, i, 0), composeNode2), composeNode2, 1572870, 52);
                composeNode2.endGroup(false);
            } else {
                composeNode2.startReplaceGroup(1287503040);
                composeNode2.endGroup(false);
            }
            if (z2) {
                composeNode2.startReplaceGroup(1287550160);
                ProgressIndicator.draw(LayoutModifiers.paddingAll(modifier, f), ColorConverter.fromArgb(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, mainActivity, 6)), 2.0F, 0L, 0, 0.0F, composeNode2, 384);
                composeNode2.endGroup(false);
            } else {
                composeNode2.startReplaceGroup(1287800671);
                // The centre click action is rebuilt when the activity, z or onCardTap changed. z
                // counts as changed when bits 0x70 equal 32, and onCardTap when bits 0xe000000
                // equal 67108864.
                boolean zChanged = (changed & 0x70) == 32;
                boolean z4 = composeNode2.changedInstance(mainActivity) | zChanged | (changed & 0xe000000) == 67108864;
                Object w2 = composeNode2.rememberedValue();
                if (z4 || w2 == modeConstant) {
                    w2 = new DeferredAction(2, mainActivity, onCardTap, z);
                    composeNode2.updateRememberedValue(w2);
                }
                NoArgCallback computedValue2 = (NoArgCallback) w2;
                TransformedValue transformMatrix = ShapeModifiers.clip(LayoutModifiers.paddingVerticalOnly(new WeightModifier(1.0F, false), f4, f4));
                ButtonColorSet colors = SerializationUtil.resolveTextSelectionStyle(ThemeColors.resolveColorAttribute(composeNode2, R.attr.color_filter), ThemeColors.resolveColorAttribute(composeNode2, R.attr.color_on_filter), composeNode2);
                RecaptchaCallback.filledIconButton(1572864, ComposableLambdaCreator.create(638093277, new ComposableContentLambda(z, i4, i3, f, 0), composeNode2), composeNode2, computedValue2, colors, transformMatrix, null, false);
                composeNode2.endGroup(false);
            }
            if (!isCompact) {
                composeNode2.startReplaceGroup(1288917167);
                Object w3 = composeNode2.rememberedValue();
                if (w3 == modeConstant) {
                    w3 = new ServiceFactory3(0);
                    composeNode2.updateRememberedValue(w3);
                }

                NoArgCallback computedValue3 = (NoArgCallback) w3;
                TransformedValue buttonSize = LayoutModifiers.paddingAll(modifier, f3);
                Context context = (Context) composeNode2.consume(ContextProvider.localContext);
                Object cached = composeNode2.rememberedValue();
                TypedValue outValue = (TypedValue) (cached == modeConstant ? TypedValueCache.remember(composeNode2) : cached);
                RecaptchaCallback.iconButton(computedValue3, buttonSize, false, SerializationUtil.resolveCursorColors(context.getTheme().resolveAttribute(R.attr.color_filter, outValue, true) ? ColorConverter.fromArgb(outValue.data) : ColorUtils2.defaultColor, composeNode2), null, ComposableLambdaCreator.create(942075539, new ContentLambda2(f, i2, 1), composeNode2), composeNode2, 1572870, 52);
                composeNode2.endGroup(false);
            } else {
                composeNode2.startReplaceGroup(1289333280);
                composeNode2.endGroup(false);
            }
            // Closes the row node that startReusableNode opened.
            composeNode2.endGroup(true);
        } else {
            composeNode2.skipToGroupEnd();
        }
        RecomposeScope d = composeNode2.endRestartGroup();
        if (d != null) {
            // Registers the restart block with every argument, so a recomposition calls this
            // function again with the same values.
            d.updateBlock = new ScreenContentLambda(f, z, z2, i, i2, i3, i4, mainActivity, onCardTap, i6);
        }
    }

    /**
     * Collects every feature entry whose name equals str, and calls Utilities.throwRuntime with
     * the name when none matches. Returns true as soon as one matching entry is supported by the
     * platform or by the provider, and false otherwise.
     */
    public static boolean isFeatureEnabled(String str) {
        FeatureRegistry registry = FeatureFlags.registry;
        Collection setUnmodifiableSet = DesugarCollections.unmodifiableSet(FeatureEntry.entries);
        HashSet hashSet = new HashSet();
        Iterator it = setUnmodifiableSet.iterator();
        while (it.hasNext()) {
            FeatureEntry entry = (FeatureEntry) it.next();
            if (entry.name.equals(str)) {
                hashSet.add(entry);
            }
        }
        if (hashSet.isEmpty()) {
            Utilities.throwRuntime("Unknown feature ".concat(str));
            return false;
        }
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            FeatureEntry entry2 = (FeatureEntry) it2.next();
            if (entry2.isSupportedByPlatform() || entry2.isSupportedByProvider()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the current item by i positions in the list picked by the playback type ordinal.
     * Ordinal 1 uses the briefing list and 2 the article list; any other ordinal, or an empty
     * list, does nothing.
     */
    public static final void skipArticle(int i) {
        NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;
        int iOrdinal = NewsPlaybackManager.playbackType.ordinal();
        if (iOrdinal == 1) {
            final List list = NewsPlaybackManager.briefingList;
            if (!list.isEmpty()) {
                // The new index is clamped to the list bounds. At index 3 of a 4-item list, i = +1
                // gives clamp(4, 0, 3) = 3, equal to the current index, so nothing changes.
                int iG = MathUtils.clamp(NewsPlaybackManager.briefingIndex + i, 0, list.size() - 1);
                if (iG != NewsPlaybackManager.briefingIndex) {
                    NewsPlaybackManager.briefingIndex = iG;
                    GsonModel gsonModel = (GsonModel) list.get(iG);
                    BriefingEntity briefingEntity = (BriefingEntity) gsonModel;
                    String title = briefingEntity.getTitle();
                    // getClass throws NullPointerException on a null title or source, after the
                    // index has already moved but before that field is replaced. The logo URL is
                    // stored exactly as returned.
                    title.getClass();
                    NewsPlaybackManager.currentTitle = title;
                    String source = briefingEntity.getSource();
                    source.getClass();
                    NewsPlaybackManager.currentSource = source;
                    NewsPlaybackManager.currentLogoUrl = briefingEntity.getLogoUrl();
                    return;
                }
                return;
            }
            return;
        }
        if (iOrdinal != 2) {
            return;
        }
        final List list2 = NewsPlaybackManager.articleList;
        if (list2.isEmpty()) {
            return;
        }
        int iG2 = MathUtils.clamp(NewsPlaybackManager.articleIndex + i, 0, list2.size() - 1);
        if (iG2 == NewsPlaybackManager.articleIndex) {
            return;
        }
        NewsPlaybackManager.articleIndex = iG2;
        GsonModel gsonModel2 = (GsonModel) list2.get(iG2);
        NewsArticleEntity newsArticleEntity = (NewsArticleEntity) gsonModel2;
        String title2 = newsArticleEntity.getTitle();
        title2.getClass();
        NewsPlaybackManager.currentTitle = title2;
        String source2 = newsArticleEntity.getSource();
        source2.getClass();
        NewsPlaybackManager.currentSource = source2;
        NewsPlaybackManager.currentLogoUrl = newsArticleEntity.getLogoUrl();
    }

    /**
     * Looks up the repository from the app component on first use, then calls refresh only when it
     * is active. Any exception, including a failed lookup, is caught and discarded, and the field
     * stays null if the lookup failed.
     */
    public static final void refreshSession() {
        try {
            if (sharedSessionRepository == null) {
                SharedSessionRepository repository = (SharedSessionRepository) ((AppComponent) ((SessionEntryPoint) FirebaseAppOptions.getInstance().getComponent(SessionEntryPoint.class))).sharedSessionRepositoryProvider.get();
                repository.getClass();
                sharedSessionRepository = repository;
            }
            SharedSessionRepository preferencesAccessor = sharedSessionRepository;
            if (preferencesAccessor == null) {
                ObjectsUtil.throwUninitialized("sharedSessionRepository");
                throw null;
            }
            if (preferencesAccessor.active) {
                SharedSessionRepository theirs = preferencesAccessor;
                if (theirs == null) {
                    ObjectsUtil.throwUninitialized("sharedSessionRepository");
                    throw null;
                }
                theirs.refresh();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Ordinals 0 to 4 map to SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512. Any other ordinal
     * raises GeneralSecurityException naming the type.
     */
    public static String hashAlgorithmName(HashType hashType) throws GeneralSecurityException {
        int iOrdinal = hashType.ordinal();
        if (iOrdinal == 0) {
            return "SHA-1";
        }
        if (iOrdinal == 1) {
            return "SHA-224";
        }
        if (iOrdinal == 2) {
            return "SHA-256";
        }
        if (iOrdinal == 3) {
            return "SHA-384";
        }
        if (iOrdinal == 4) {
            return "SHA-512";
        }
        throw new GeneralSecurityException("Unsupported hash ".concat(hashType.toString()));
    }
}
