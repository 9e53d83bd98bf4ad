package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import com.dradabex.ui.activity.MainActivity;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MapClickListenersKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.collections.CollectionsKt;

public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public DispatchLambda(final ActivityScope scope,
                          final MainActivity arg0,
                          final CategoryToggle arg1,
                          final CategoryToggle arg2) {
        this.kind = 13;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                final ResultCallback2 controller = (ResultCallback2) this.arg0;
                final PoiCacheDao file = (PoiCacheDao) this.arg1;
                final IntRef offset = (IntRef) this.arg2;
                controller.onSuccess();
                final AtomicInteger writeState = (AtomicInteger) file.counter;
                final int expected = offset.element;
                int previous;
                // 高位 4 位元相符時才遞減計數
                do {
                    previous = writeState.get();
                } while (!writeState.compareAndSet(previous, (previous >>> 27 & 0xf) == expected ? previous - 1 : previous));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                final Repository repo = (Repository) this.arg0;
                final SettingsState liquid = (SettingsState) this.arg1;
                final MainActivity mainActivity = (MainActivity) this.arg2;
                repo.setEnabled(liquid.enabled);
                final FixtureContentDialog dialog = new FixtureContentDialog(FixtureType.BASIC_APP);
                dialog.show(mainActivity.getSupportFragmentManager(), "fixture_basic");
                yield Unit.INSTANCE;
            }
            case 2 -> {
                final ContentScope scope = (ContentScope) this.arg0;
                final LayerCoordinator scrollable = (LayerCoordinator) this.arg1;
                final BoundsProvider request = (BoundsProvider) this.arg2;
                final FocusedView sourceBounds = ContentScope.boundsFor(scope, scrollable, request);
                if (sourceBounds == null) {
                    yield null;
                }
                final Measurer measurer = scope.measurer;
                if (PackedOffsets.isSame(measurer.placedOffset, -1L)) {
                    StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // 翻轉位移兩個分量的正負號後平移
                yield sourceBounds.offsetBy(measurer.offsetOf(sourceBounds, measurer.coordinates(), 0L) ^ 0x8000000080000000L);
            }
            case 3 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final String featureName = (String) this.arg1;
                final CategoryToggle route = (CategoryToggle) this.arg2;
                final String pkg = (String) route.getValue();
                if (pkg != null) {
                    MediaAppLauncher.launchApp(activity, featureName, pkg);
                }
                yield Unit.INSTANCE;
            }
            case 4 -> {
                final CertificatePinner certificatePinner = (CertificatePinner) this.arg0;
                final Handshake unverifiedHandshake = (Handshake) this.arg1;
                final Address address = (Address) this.arg2;
                final CertificateChainCleaner certificateChainCleaner = certificatePinner.b;
                final List peerCertificates = unverifiedHandshake.a();
                yield certificateChainCleaner.a(address.i.d, peerCertificates);
            }
            case 5 -> {
                final Measurer pagerState = (Measurer) this.arg0;
                final ResultHolder pagerResult = (ResultHolder) this.arg1;
                final Constraints constraints = (Constraints) this.arg2;
                final ValueHolder7 listenerProvider = pagerState.requests;
                while (true) {
                    final MutableVector listeners = (MutableVector) listenerProvider.value;
                    int size = listeners.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new IllegalStateException("MutableVector is empty.");
                        yield null;
                    }
                    size--;
                    final FocusedView sourceBounds = (FocusedView) ((ListenerSubscription) listeners.content[size]).boundsProvider.invoke();
                    final boolean consumed = sourceBounds == null || Measurer.isFullyVisible(pagerState, sourceBounds, 0L, 0L, 3);
                    if (!consumed) {
                        break;
                    }
                    final MutableVector mutableVector = (MutableVector) listenerProvider.value;
                    ((ListenerSubscription) mutableVector.removeAt(mutableVector.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                if (pagerState.needsRecheck) {
                    final FocusedView focused = (FocusedView) pagerState.focusedBounds.invoke();
                    if (focused != null && Measurer.isFullyVisible(pagerState, focused, 0L, 0L, 3)) {
                        pagerState.needsRecheck = false;
                    }
                }

                pagerResult.value = Measurer.computeOffset(pagerState, constraints, 0L);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                final ComposerImpl composer = (ComposerImpl) this.arg0;
                final ChangeList localProvidersScope = (ChangeList) this.arg1;
                final SlotReader localProvidersGroup = (SlotReader) this.arg2;
                final ComposeScope currentComposerScope = composer.scope;
                final ChangeList savedComposerScope = currentComposerScope.changeList;

                final SlotReader previousShadowGroup;
                final int[] previousShadowClosers;
                final CountMap savedSlotGroup;
                try {
                    currentComposerScope.changeList = localProvidersScope;
                    previousShadowGroup = composer.reader;
                    previousShadowClosers = composer.groupCounts;
                    savedSlotGroup = composer.virtualCounts;
                    composer.groupCounts = null;
                    composer.virtualCounts = null;
                    try {
                        composer.reader = localProvidersGroup;
                        try {
                            final boolean wasInCompositionScope = currentComposerScope.active;
                            try {
                                currentComposerScope.active = false;
                                throw null;
                            } finally {
                                currentComposerScope.active = wasInCompositionScope;
                            }
                        } finally {
                            composer.reader = previousShadowGroup;
                        }
                    } finally {
                        composer.groupCounts = previousShadowClosers;
                        composer.virtualCounts = savedSlotGroup;
                    }
                } finally {
                    currentComposerScope.changeList = savedComposerScope;
                }
            }
            case 7 -> {
                final ToggleValue beforeRoute = (CategoryToggle) this.arg0;
                final ToggleValue afterRoute = (CategoryToggle) this.arg1;
                final Function0 label = (Function0) this.arg2;
                final ComposeFunction4 before =
                        (ComposeFunction4) beforeRoute.getValue();
                final Function1 after =
                        (Function1) afterRoute.getValue();
                final int position =
                        ((Number) label.invoke()).intValue();
                yield new ListenerMarker(before, after, position);
            }
            case 8 -> {
                final Provider providerRoute = (Provider) this.arg0;
                final Scope rootScope = (Scope) this.arg1;
                final Setter setter = (Setter) this.arg2;
                final SlotBuilder providedSlots = (SlotBuilder) providerRoute.getValue();
                final SlotInfo info = new SlotInfo((SlotConfig) ((ObservableValue) rootScope.host.state).getValue(), providedSlots);
                yield new SlotHolder(rootScope, providedSlots, setter, info);
            }
            case 9 -> {
                final Function2 result = (Function2) this.arg0;
                final ObjectRef destinationRoute = (ObjectRef) this.arg1;
                final NodeKey after = (NodeKey) this.arg2;
                final LayoutNodeState state = (LayoutNodeState) destinationRoute.element;
                NodeCache cache = state.cache;
                if (cache == null) {
                    final long[] emptyKeys = EmptyArrays.EMPTY_LONGS;
                    cache = new NodeCache();
                    state.cache = cache;
                }
                Object currentScope = cache.get(after);
                if (currentScope == null) {
                    currentScope = new NodeScope(state);
                    cache.set(after, currentScope);
                }
                final NodeScope nodeScope = (NodeScope) currentScope;
                nodeScope.active = false;
                result.invoke(nodeScope, after);
                yield Unit.INSTANCE;
            }
            case 10 -> {
                yield MapClickListenersKt.i((MapApplier) this.arg0, (Function2) this.arg1, this.arg2);
            }
            case 11 -> {

                final Function1 function1 = (Function1) this.arg0;
                final LayerCoordinator measurable = (LayerCoordinator) this.arg1;
                final BooleanHolder measureResult = (BooleanHolder) this.arg2;

                final Density density = LayerCoordinator.sharedScope;
                function1.invoke(density);

                final boolean layoutDirectionInitialized = ObjectUtils.equal(
                        measurable.shape,
                        density.shape
                );
                final boolean densityInitialized = (measurable.clip == density.clip);

                density.outline = density.shape.createOutline(
                        density.size,
                        density.layoutDirection,
                        density.pixelDensity
                );

                final boolean needsMeasurement =
                        !ObjectUtils.equal(measurable.outlineBounds, density.outline.bounds());

                measureResult.value = needsMeasurement;

                if (!layoutDirectionInitialized
                        || !densityInitialized
                        || needsMeasurement) {

                    measurable.shape = density.shape;
                    measurable.clip = density.clip;

                    FocusedView measureSource = FocusedView.EMPTY;
                    if (density.outline != null) {
                        final FocusedView probe = density.outline.bounds();
                        if (probe != null) {
                            measureSource = probe;
                        }
                    }
                    measurable.outlineBounds = measureSource;

                    FocusedView aspectBounds = FocusedView.EMPTY;
                    if (density.outline != null) {
                        final FocusedView safeDrawingBounds = density.outline.bounds();
                        if (safeDrawingBounds != null) {
                            final Rect rect = Geometry.round(safeDrawingBounds);
                            aspectBounds = new FocusedView(
                                    rect.left,
                                    rect.top,
                                    rect.right,
                                    rect.bottom
                            );
                        }
                    }
                    measurable.roundedBounds = aspectBounds;

                    if (measurable.initialized
                            && (!densityInitialized || measurable.clip && !layoutDirectionInitialized)) {
                        measurable.owner.invalidate();
                    }
                }

                measurable.initialized = true;

                yield Unit.INSTANCE;
            }

            case 12 -> {
                final OpCheckpoint checkpoint = (OpCheckpoint) this.arg0;
                final SlotWriter replaySlotGroups = (SlotWriter) this.arg1;
                final ExecutionContext pipeline = (ExecutionContext) this.arg2;
                if (checkpoint != null) {
                    replaySlotGroups.advanceBy(replaySlotGroups.indexOf(checkpoint) - replaySlotGroups.currentGroup);
                }

                final List currentWaves = PrimitiveUtils.collectItems(
                        replaySlotGroups,
                        null,
                        replaySlotGroups.currentGroup,
                        null
                );
                final Entry currentWave = (Entry) CollectionUtils.elementOrNull(currentWaves);
                final Integer currentAnchor = currentWave != null
                        ? currentWave.anchor
                        : null;
                final List ancestorWaves = pipeline.entriesFor(currentAnchor);

                if (currentAnchor != null && !ancestorWaves.isEmpty()) {
                    final Entry ancestorWave =
                            (Entry) CollectionsKt.first(ancestorWaves);
                    yield new ResultList(
                            CollectionsKt.plus(
                                    currentWaves,
                                    CollectionsKt.plus(
                                            CollectionsKt.listOf(
                                                    new Entry(
                                                            ancestorWave.position,
                                                            null,
                                                            currentAnchor
                                                    )
                                            ),
                                            CollectionsKt.drop(ancestorWaves, 1)
                                    )
                            ),
                            pipeline.currentState()
                    );
                }

                yield new ResultList(
                        CollectionsKt.plus(currentWaves, ancestorWaves),
                        pipeline.currentState()
                );
            }

            case 13 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final CategoryToggle destinationState = (CategoryToggle) this.arg1;
                final CategoryToggle routeState = (CategoryToggle) this.arg2;
                final boolean preferPartialRoute =
                        (Boolean) destinationState.getValue();
                final boolean showOverview =
                        (Boolean) routeState.getValue();

                if (!showOverview) {
                    activity.showNavigationMap();
                } else {
                    if (preferPartialRoute) {
                        if (MapHelper.isDestinationSaved(activity, false)) {
                            activity.showNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, false);
                        }
                    } else {
                        if (MapHelper.isDestinationSaved(activity, true)) {
                            activity.showNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, true);
                        }
                    }
                }
                yield Unit.INSTANCE;
            }

            default -> {
                final View view = (ComposeHostView) this.arg0;
                final OnAttachListener listener = (OnAttachListener) this.arg1;
                final Errors owner = (Errors) this.arg2;
                view.removeOnAttachStateChangeListener(listener);
                ViewHolderRegistry.forView(view).owners.remove(owner);
                yield Unit.INSTANCE;
            }

        };
    }


    public DispatchLambda(final ComposerImpl arg0,
                          final ChangeList arg1,
                          final SlotReader arg2,
                          final ScopeMarker marker) {
        this.kind = 6;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public DispatchLambda(final Object arg0,
                          final Object arg1,
                          final Object arg2,
                          final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
