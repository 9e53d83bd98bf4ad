package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.dradabex.service.news.BriefingPlayerService;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One Function0 whose behavior is picked by caseId.
 */
public final class LambdaDispatcher extends FunctionReferenceImpl implements Function0 {
    public final int caseId;

    public LambdaDispatcher(
            int paramCount, Object owner, Class klass, String name, String descriptor, int flags, int caseId) {
        super(paramCount, owner, klass, name, descriptor, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                View receiver = (View) this.receiver;
                // prepareContentCapture is only called on API 30 and up.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30.prepareContentCapture(receiver);
                }
                ContentCaptureSession session;
                // Returns null below API 29 or when the view has no content capture session.
                return Build.VERSION.SDK_INT >= 29 && (session = BlendModes.getContentCaptureSession(receiver)) != null
                        ? new ContentCaptureHelper(session, receiver)
                        : null;
            case 1:
                ((BriefingPlayerService) this.receiver).togglePauseResume();
                return unit;
            case 2:
                BriefingPlayerService.skipToNext((BriefingPlayerService) this.receiver);
                return unit;
            case 3:
                BriefingPlayerService.skipToPrevious((BriefingPlayerService) this.receiver);
                return unit;
            case 4:
                ((PlaybackQueue) this.receiver).advanceTrack(-1);
                return unit;
            case 5:
                ((PlaybackQueue) this.receiver).advanceTrack(1);
                return unit;
            case 6:
                ((PlaybackQueue) this.receiver).stop();
                return unit;
            case 7:
                ThreadNameProvider backgroundProvider = (ThreadNameProvider) this.receiver;
                backgroundProvider.getClass();
                // True only on threads whose name carries this prefix; the check is
                // case-sensitive.
                return Boolean.valueOf(
                        StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Background Thread #", false));
            case 8:
                ThreadNameProvider threadNameProvider = (ThreadNameProvider) this.receiver;
                threadNameProvider.getClass();
                return Boolean.valueOf(
                        StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Blocking Thread #", false));
            case 9:
                ThreadNameProvider mainThreadProvider = (ThreadNameProvider) this.receiver;
                mainThreadProvider.getClass();
                // True on any thread other than the main one.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            case 10:
                {
                    FocusCleanup focusCleanup = (FocusCleanup) this.receiver;
                    ObjectSet focusNodes = focusCleanup.focusNodes;
                    ObjectSet focusAwareNodes = focusCleanup.focusAwareNodes;
                    FocusTargetHolder focusTargetHolder = focusCleanup.focusTargetHolder;
                    FocusNode currentFocusedNode = focusTargetHolder.getActiveNode();
                    // With nothing focused, the scan stops at the first occupied slot of
                    // focusAwareNodes.
                    if (currentFocusedNode == null) {
                        Object[] elements = focusAwareNodes.elements;
                        long[] metadata = focusAwareNodes.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Only groups that hold at least one element are scanned slot by slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The last group holds 7 slots; every other group holds 8.
                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusAware) elements[(group << 3) + slot]).dispatchFocusEvent();
                                            throw null;
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (currentFocusedNode.isAttached) {
                        // Only a node that was queued in focusNodes is invalidated.
                        if (focusNodes.contains(currentFocusedNode)) {
                            currentFocusedNode.invalidateFocus();
                        }
                        currentFocusedNode.getFocusState();
                        if (!currentFocusedNode.node.isAttached) {
                            ErrorHelpers.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        BaseModifierNode ancestor = currentFocusedNode.node;
                        LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(currentFocusedNode);
                        int targetCount = 0;
                        while (layoutNode != null) {
                            // 0x1400 is the combined kind mask; a layout node's chain is walked
                            // only when some node under it has one of those kinds.
                            if ((((BaseModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                                for (; ancestor != null; ancestor = ancestor.parent) {
                                    int kindSet = ancestor.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            // targetCount counts the ancestors carrying the 0x400
                                            // kind passed on the way up.
                                            targetCount++;
                                        }
                                        if (ancestor instanceof FocusAware && focusAwareNodes.contains(ancestor)) {
                                            if (targetCount <= 1) {
                                                ((FocusAware) ancestor).dispatchFocusEvent();
                                                throw null;
                                            }
                                            ((FocusAware) ancestor).dispatchFocusEvent();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            layoutNode = layoutNode.getParent();
                            if (layoutNode != null) {
                                ModifierNodeChain nodes = layoutNode.nodes;
                                if (nodes != null) {
                                    // Walking moves to the parent's chain, starting from its tail.
                                    ancestor = (TailNode) nodes.tail;
                                    continue;
                                }
                            }
                            ancestor = null;
                        }
                        Object[] elements = focusAwareNodes.elements;
                        long[] metadata = focusAwareNodes.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusAware) elements[(group << 3) + slot]).dispatchFocusEvent();
                                            throw null;
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Focus is cleared when nothing is active or the root has become Inactive.
                    if (focusTargetHolder.getActiveNode() == null
                            || ((FocusNode) focusTargetHolder.rootNode).getFocusState() == FocusStatus.Inactive) {
                        focusTargetHolder.clearFocus();
                    }
                    // The queued sets are emptied and the dirty flag reset only after the checks
                    // above.
                    focusNodes.clear();
                    focusAwareNodes.clear();
                    focusCleanup.isDirty = false;
                    return unit;
                }
            case 11:
                return ((FocusHost) this.receiver).focusOwner.moveFocus(7);
            case 12:
                {
                    TourGuideViewModel tourGuideViewModel = (TourGuideViewModel) this.receiver;
                    ObservableState uiState = tourGuideViewModel.mutableUiState;
                    Object value = uiState.getValue();
                    // Any uiState value that is not a ShownState is left alone.
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    if (shownState != null) {
                        // Toggles speech: a playing state stops it, a stopped one resets the state
                        // and starts it.
                        if (shownState.isPlaying) {
                            tourGuideViewModel.stopSpeaking();
                        } else {
                            uiState.updateState(null, ShownState.copy$default(shownState, null, false, 3));
                            tourGuideViewModel.startSpeaking();
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    TourGuideViewModel tourGuideViewModel = (TourGuideViewModel) this.receiver;
                    ObservableState uiState = tourGuideViewModel.mutableUiState;
                    Object value = uiState.getValue();
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    if (shownState != null) {
                        uiState.updateState(null, ShownState.copy$default(shownState, null, false, 3));
                        if (!shownState.isPlaying) {
                            tourGuideViewModel.startSpeaking();
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    ObservableState uiState = ((TourGuideViewModel) this.receiver).mutableUiState;
                    Object value = uiState.getValue();
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    // The state is reset only while the auto-play countdown is on.
                    if (shownState != null && shownState.autoPlayCountdown) {
                        uiState.updateState(null, ShownState.copy$default(shownState, null, false, 3));
                    }
                    return unit;
                }
            default:
                AppStateViewModel appStateViewModel = (AppStateViewModel) this.receiver;
                // hasLoaded makes this branch run only once per view model.
                if (!appStateViewModel.hasLoaded) {
                    appStateViewModel.hasLoaded = true;
                    Context context = appStateViewModel.repository.context;
                    // The fallback is used when there is no context or opening the preferences
                    // fails.
                    SharedPreferences preferences = PreferenceDefaults.fallback;
                    if (context != null) {
                        try {
                            SharedPreferences opened = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            // A null result falls through to the catch and keeps the fallback.
                            opened.getClass();
                            preferences = opened;
                        } catch (Exception e) {
                            // Keeps the fallback preferences.
                        }
                    }
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "has_seen_penny_intro", true);
                    ObservableState appState = appStateViewModel.mutableState;
                    appState.getClass();
                    appState.updateState(null, Boolean.FALSE);
                }
                return unit;
        }
    }
}
