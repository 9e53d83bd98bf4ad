package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.dto.SharedItem;
import com.dradabex.service.radio.RadioStationEntity;
import com.google.maps.android.compose.MapEffectKt;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerNode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import androidx.compose.runtime.MutableState;

/**
 * Runs one of thirty behaviours chosen by variant; the cases share nothing but this object, so a
 * variant number must stay paired with the target type its case casts to.
 */
public final class ListCallback implements Function2 {
    public final Object target;
    public final int variant;

    public ListCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The middle argument is ignored; only the object and the last int are kept.
     */
    public ListCallback(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object t, Object t2) {
        switch (this.variant) {
            case 0:
                ActiveComposer composer0 = (ActiveComposer) t;
                int intValue0 = ((Number) t2).intValue();
                // The low flag bit and whether the low two bits equal 2 decide between rendering
                // and skipToGroupEnd; flags of 2, for example, pass false as the second argument.
                if (composer0.shouldExecute(intValue0 & 1, (intValue0 & 3) != 2)) {
                    ((ContentRenderer) this.target).render(composer0, 0);
                } else {
                    // Skipping the group keeps the composer's group structure balanced when
                    // nothing is emitted.
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Number) t).floatValue();
                float floatValue2 = ((Number) t2).floatValue();
                FocusHost focusHost = (FocusHost) this.target;
                CoroutineLauncher.createDeferredCoroutineDefaults(focusHost.getScope(), null, null, new OffsetUpdateCoroutine(focusHost, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 2:
                ActiveComposer composer = (ActiveComposer) t;
                int intValue = ((Number) t2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ValueHolder valueHolder = (MutableState) this.target;
                    Object rememberedValue = composer.rememberedValue();
                    // The adapter is built once and reused from the remembered slot on later
                    // passes.
                    if (rememberedValue == EmptyMarker.EMPTY) {
                        rememberedValue = new FunctionAdapter(11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComposeHelpers.provideContent(new StateNodeElement((Function1) rememberedValue, false), (Function2) valueHolder.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ActiveComposer composer2 = (ActiveComposer) t;
                int intValue2 = ((Number) t2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CarGaugeFragment carGaugeFragment = (CarGaugeFragment) this.target;
                    ModeConstant modeConstant = EmptyMarker.EMPTY;
                    // Each of the four callbacks reads the next remembered slot in turn, so their
                    // order must not change; a changed fragment rebuilds all four.
                    boolean changed = composer2.changed(carGaugeFragment);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed || rememberedValue2 == modeConstant) {
                        rememberedValue2 = new CarGaugeLambda(carGaugeFragment, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    boolean changed2 = composer2.changed(carGaugeFragment);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed2 || rememberedValue3 == modeConstant) {
                        rememberedValue3 = new CarGaugeLambda(carGaugeFragment, 3);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    boolean changed3 = composer2.changed(carGaugeFragment);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed3 || rememberedValue4 == modeConstant) {
                        rememberedValue4 = new CarGaugeLambda(carGaugeFragment, 0);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    boolean changed4 = composer2.changed(carGaugeFragment);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed4 || rememberedValue5 == modeConstant) {
                        rememberedValue5 = new CarGaugeLambda(carGaugeFragment, 1);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    // Callbacks are passed in the order 2, 3, 0, 1 of their CarGaugeLambda
                    // variants.
                    ThemedSurface.render((CarGaugeCountersUiState) carGaugeFragment.displayState.getValue(), (NoArgFunction) rememberedValue2, (NoArgFunction) rememberedValue3, (NoArgFunction) rememberedValue4, (NoArgFunction) rememberedValue5, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ActiveComposer composer3 = (ActiveComposer) t;
                int intValue3 = ((Number) t2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ((ComposeFragment) this.target).renderContent(composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer4 = (Composer) t;
                ((Number) t2).intValue();
                int i = ComposeView.P;
                ((ComposeView) this.target).Content(composer4, BitMasks.of(1));
                return Unit.INSTANCE;
            case 6:
                TransformedValue flow = (TransformedValue) t;
                TransformedValue valueTransform = (ValueTransform) t2;
                // A FunctionHolder's factory must take three arguments; it is invoked and wrapped
                // before combining, while any other transform is combined as is.
                if (valueTransform instanceof FunctionHolder) {
                    ThreeArgFunction composable = ((FunctionHolder) valueTransform).factory;
                    ArityChecks.requireArity(3, composable);
                    Composer composer5 = (Composer) this.target;
                    valueTransform = TransformUtils.wrap(composer5, (TransformedValue) composable.invoke(AlignmentDefaults.Default, composer5, 0));
                }
                return flow.combine(valueTransform);
            case 7:
                ((Number) t).intValue();
                Frame frame = (Frame) this.target;
                if (t2 instanceof ChangeEvent) {
                    ChangeEvent changeEvent = (ChangeEvent) t2;
                    ObjectSet objectSet = (ObjectSet) frame.pendingChanges;
                    // The pending set is created lazily on the first change event.
                    if (objectSet == null) {
                        ObjectSet objectSet2 = EmptyHolder.EMPTY;
                        objectSet = new ObjectSet();
                        frame.pendingChanges = objectSet;
                    }
                    // The event is recorded in both the set and the ordered list.
                    objectSet.put(changeEvent);
                    ((ObjectList) frame.changeList).add(changeEvent);
                }
                // These checks are independent, so one object matching several types is handled by
                // each.
                if (t2 instanceof ObservedItem) {
                    frame.track((ObservedItem) t2);
                }
                if (t2 instanceof ScopeHandle) {
                    ((ScopeHandle) t2).invalidate();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer6 = (Composer) t;
                ((Number) t2).intValue();
                ((WindowContentView) this.target).Content(composer6, BitMasks.of(1));
                return Unit.INSTANCE;
            case 9:
                Iterable contents = (List) t;
                boolean booleanValue = ((Boolean) t2).booleanValue();
                MultiRoleHelper multiRoleHelper = (MultiRoleHelper) this.target;
                SharedPreferences defaultPrefs = DefaultPreferences.fallback;
                Context context = (Context) multiRoleHelper.context;
                // When the flag is false the new contents are merged with the rewards already
                // stored; when true they replace them.
                if (!booleanValue) {
                    SharedPreferences prefs;
                    if (context != null) {
                        // A missing context or a failing lookup falls back to the default
                        // preferences.
                        try {
                            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception e) {
                            prefs = defaultPrefs;
                        }
                    } else {
                        prefs = defaultPrefs;
                    }
                    Set<String> stringSet = prefs.getStringSet("pref_user_gam_claimed_rewards", null);
                    Set claimed = stringSet != null ? CollectionsKt.toSet((Iterable) stringSet) : null;
                    // No stored set is treated as empty, so the merge still runs.
                    if (claimed == null) {
                        claimed = EmptyCollections.SET;
                    }
                    contents = SetsKt.plus(claimed, contents);
                }
                // Preferences are looked up again for the write, with the same fallback.
                SharedPreferences prefs2 = defaultPrefs;
                if (context != null) {
                    try {
                        prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        // keep the default preferences
                    }
                }
                SharedPreferences.Editor edit = prefs2.edit();
                edit.putStringSet("pref_user_gam_claimed_rewards", CollectionsKt.toSet(contents));
                edit.apply();
                return Unit.INSTANCE;
            case 10:
                ActiveComposer composer7 = (ActiveComposer) t;
                int intValue4 = ((Number) t2).intValue();
                if (composer7.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    throw null;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                Composer composer8 = (Composer) t;
                ((Number) t2).intValue();
                ((ConnectController) this.target).render(composer8, BitMasks.of(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer9 = (Composer) t;
                ((Number) t2).intValue();
                LambdaHelper.invoke((ComposableBlock) this.target, composer9, BitMasks.of(7));
                return Unit.INSTANCE;
            case 13:
                ActiveComposer composer10 = (ActiveComposer) t;
                int intValue5 = ((Number) t2).intValue();
                if (composer10.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Context context2 = (Context) this.target;
                    Boolean bool = DarkModeChecker.enabled;
                    // The theme effect is rebuilt only when the context changes; the map effect is
                    // keyed on the dark-mode flag.
                    boolean changed5 = composer10.changed(context2);
                    Object rememberedValue6 = composer10.rememberedValue();
                    if (changed5 || rememberedValue6 == EmptyMarker.EMPTY) {
                        rememberedValue6 = new ThemeEffect(context2, null);
                        composer10.updateRememberedValue(rememberedValue6);
                    }
                    MapEffectKt.MapEffect(bool, (ThreeArgFunction) rememberedValue6, composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                return MarkerKt.I((View) this.target, (MarkerNode) t, (ClickContext) t2);
            case 15:
                Set modified = (Set) t;
                ChangeSet changeSet = (ChangeSet) t2;
                TransactionHolder transactionHolder = (TransactionHolder) this.target;
                // Collects signal channels gathered by the callback while the cache is walked.
                ResultRef pendingSignals = new ResultRef();
                synchronized (transactionHolder.lock) {
                    FontMemoryCache cache = transactionHolder.cache;
                    CompositeLambda callback = new CompositeLambda(modified, transactionHolder, pendingSignals, 13);
                    ArityChecks.requireArity(1, callback);
                    Object[] objArr = cache.elements;
                    long[] jArr = cache.metadata;
                    // Every metadata word except the last is scanned; each word covers eight
                    // slots, and element index is word times 8 plus byte position, e.g. word 2,
                    // byte 5 is element 21.
                    int length = jArr.length - 2;
                    // Visit every occupied slot of the packed set metadata.
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Evaluates to 8 for every word before index length and to 7 for
                                // the word at length; a count other than 8 ends the walk.
                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    // A byte below 128 marks an occupied slot; shifting by 8 moves
                                    // to the next slot in the word.
                                    if ((255 & j) < 128) {
                                        callback.invoke(objArr[(i2 << 3) + i4]);
                                    }
                                    j >>= 8;
                                }
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // Channels are signalled while the lock is still held.
                    List list = (List) pendingSignals.value;
                    if (list != null) {
                        int size = list.size();
                        for (int i5 = 0; i5 < size; i5++) {
                            ((SignalChannel) list.get(i5)).signal(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                String name = (String) t;
                String value = (String) t2;
                Request.Builder builder = (Request.Builder) this.target;
                List list2 = ContentHeaders.EMPTY;
                // Content-Length is never copied; every other name and value pair is handed on to
                // the builder.
                if (!name.equals("Content-Length")) {
                    builder.c.a(name, value);
                }
                return Unit.INSTANCE;
            case 17:
                ActiveComposer composer11 = (ActiveComposer) t;
                int intValue6 = ((Number) t2).intValue();
                if (composer11.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    AppStateViewModel appStateViewModel = (AppStateViewModel) this.target;
                    boolean changed6 = composer11.changed(appStateViewModel);
                    Object rememberedValue7 = composer11.rememberedValue();
                    if (changed6 || rememberedValue7 == EmptyMarker.EMPTY) {
                        rememberedValue7 = new LambdaDispatcher(0, appStateViewModel, AppStateViewModel.class, "onIntroFinished", "onIntroFinished()V", 0, 15);
                        composer11.updateRememberedValue(rememberedValue7);
                    }
                    ReceiverRegistrar.register((NoArgFunction) ((ExtendedBase) rememberedValue7), composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer12 = (Composer) t;
                ((Number) t2).intValue();
                ReceiverRegistrar.register((NoArgFunction) this.target, composer12, BitMasks.of(1));
                return Unit.INSTANCE;
            case 19:
                SharedItem item = (SharedItem) t;
                String actionId = (String) t2;
                ((PhoneFilesFragment) this.target).onActionClicked(item, actionId);
                return Unit.INSTANCE;
            case 20:
                RadioStationEntity station = (RadioStationEntity) t;
                ((Number) t2).intValue();
                ((RadioPlaylistFragment) this.target).onStationClicked(station);
                return Unit.INSTANCE;
            case 21:
                return dispatchValues((Set) t, (ChangeSet) t2);
            case 22:
                Composer composer13 = (Composer) t;
                ((Number) t2).intValue();
                ((ContentHost) this.target).render(composer13, BitMasks.of(1));
                return Unit.INSTANCE;
            case 23:
                int intValue7 = ((Number) t).intValue();
                CoroutineElement element = (CoroutineElement) t2;
                Measurer key = element.getKey();
                CoroutineElement tracked = ((FlowCollectorHolder) this.target).elements.get(key);
                // For the job key, the emitting job's parents are walked until the collector's job
                // or a non-ContinuationBase is reached; any other end means the emission came from
                // a different coroutine.
                if (key == AppNotifyHelper.actionSix) {
                    JobElement coroutineContextElement = (JobElement) tracked;
                    JobElement coroutineContext = (JobElement) element;
                    while (true) {
                        if (coroutineContext != null) {
                            if (coroutineContext == coroutineContextElement || !(coroutineContext instanceof ContinuationBase)) {
                                break;
                            }
                            JobHandle parent = ((ContinuationBase) coroutineContext).parentHandle();
                            coroutineContext = parent != null ? parent.getParent() : null;
                        } else {
                            break;
                        }
                    }
                    if (coroutineContext != coroutineContextElement) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Flow invariant is violated:\n");
                        sb.append("\t\tEmission from another coroutine is detected.\n");
                        sb.append("\t\tChild of " + coroutineContext + ", expected child of " + coroutineContextElement + ".\n");
                        sb.append("\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n");
                        sb.append("\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        throw new IllegalStateException(sb.toString().toString());
                    }
                    // The count grows only when the collector had a job; an element present in
                    // neither context leaves it unchanged.
                    return Integer.valueOf(coroutineContextElement != null ? intValue7 + 1 : intValue7);
                } else if (element == tracked) {
                    return Integer.valueOf(intValue7 + 1);
                } else {
                    // A mismatch returns Integer.MIN_VALUE, so the running count can no longer
                    // equal the expected element count.
                    return Integer.MIN_VALUE;
                }
            case 24:
                ((SettingDataFragment) this.target).updateSelectionUi(((Number) t).intValue(), ((Number) t2).intValue());
                return Unit.INSTANCE;
            case 25:
                return onSetChanged((Set) t, (ChangeSet) t2);
            case 26:
                Set modified2 = (Set) t;
                ChangeSet changeSet2 = (ChangeSet) t2;
                NotificationState notificationState = (NotificationState) this.target;
                // Compare-and-set loop: retries until the reference swap wins against concurrent
                // updates.
                while (true) {
                    Object obj = notificationState.reference.get();
                    Collection immutableCollection;
                    // No pending value stores the modified set itself; a pending set becomes a
                    // list of both sets; a pending list gets the new items appended.
                    if (obj == null) {
                        immutableCollection = (Collection) modified2;
                    } else if (obj instanceof Set) {
                        immutableCollection = SetsKt.setOf(new Set[]{(Set) obj, modified2});
                    } else if (obj instanceof List) {
                        immutableCollection = CollectionsKt.plus((Collection) obj, CollectionsKt.toList(modified2));
                    } else {
                        // Any other stored type is reported and the update is dropped, returning
                        // null.
                        Logger.warn("Unexpected notification");
                        throw new NullPointerException();
                    }
                    if (notificationState.reference.compareAndSet(obj, immutableCollection)) {
                        // Listeners are notified only after the swap has succeeded.
                        if (notificationState.hasListeners()) {
                            notificationState.callback.invoke(new NotifyTask(notificationState, 8));
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 27:
                String name2 = (String) t;
                List values = (List) t2;
                ((ValueCollector) this.target).addAllValues(name2, values);
                return Unit.INSTANCE;
            case 28:
                CharSequence charSequence = (CharSequence) t;
                int intValue8 = ((Number) t2).intValue();
                // Finds the first of the target characters at or after the start index; the result
                // is the index paired with length 1.
                int indexOfAnyChar = StringSearch.indexOfAnyChar(charSequence, (char[]) this.target, intValue8, false);
                return indexOfAnyChar >= 0 ? new ActionSize(Integer.valueOf(indexOfAnyChar), 1) : null;
            default:
                CharSequence charSequence2 = (CharSequence) t;
                int intValue9 = ((Number) t2).intValue();
                List list3 = (List) this.target;
                ActionSize actionSize = null;
                // A single candidate uses a plain substring search; several candidates are tried
                // at each position, and the first match in list order wins at a position.
                if (list3.size() == 1) {
                    int size = list3.size();
                    if (size == 0) {
                        ElementErrors.noSuchElement("List is empty.");
                        return null;
                    }
                    if (size != 1) {
                        ArgumentErrors.illegalArgument("List has more than one element.");
                        return null;
                    }
                    String element2 = (String) list3.get(0);
                    int indexOfString = StringSearch.indexOfString(charSequence2, element2, intValue9, false, 4);
                    if (indexOfString >= 0) {
                        actionSize = new ActionSize(Integer.valueOf(indexOfString), element2);
                    }
                } else {
                    // A negative start is clamped to 0; positions up to and including the text
                    // length are tried. For "a,b" with candidates "," and ";" from 0 the result is
                    // index 1, length 1.
                    intValue9 = intValue9 < 0 ? 0 : intValue9;
                    IntProgressionRange rangesDelimitedBy = new IndexRange(intValue9, charSequence2.length(), 1);
                    int i6 = rangesDelimitedBy.step;
                    int i7 = rangesDelimitedBy.last;
                    // Strings use String.regionMatches directly; other character sequences go
                    // through regionMatchesAny.
                    if (charSequence2 instanceof String) {
                        if ((i6 > 0 && intValue9 <= i7) || (i6 < 0 && i7 <= intValue9)) {
                            while (true) {
                                Iterator it2 = list3.iterator();
                                Object obj3;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        obj3 = null;
                                        break;
                                    }
                                    Object obj4 = it2.next();
                                    String it3 = (String) obj4;
                                    if (it3.regionMatches(0, (String) charSequence2, intValue9, it3.length())) {
                                        obj3 = obj4;
                                        break;
                                    }
                                }
                                String str = (String) obj3;
                                if (str != null) {
                                    actionSize = new ActionSize(Integer.valueOf(intValue9), str);
                                    break;
                                }
                                if (intValue9 == i7) {
                                    break;
                                }
                                intValue9 += i6;
                            }
                        }
                    } else if ((i6 > 0 && intValue9 <= i7) || (i6 < 0 && i7 <= intValue9)) {
                        while (true) {
                            Iterator it4 = list3.iterator();
                            Object obj2;
                            while (true) {
                                if (!it4.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                Object obj5 = it4.next();
                                String candidate = (String) obj5;
                                if (StringSearch.regionMatchesAny(candidate, 0, charSequence2, intValue9, candidate.length(), false)) {
                                    obj2 = obj5;
                                    break;
                                }
                            }
                            String str2 = (String) obj2;
                            if (str2 != null) {
                                actionSize = new ActionSize(Integer.valueOf(intValue9), str2);
                                break;
                            }
                            if (intValue9 == i7) {
                                break;
                            }
                            intValue9 += i6;
                        }
                    }
                }
                // Report the match as its index and the matched string's length.
                if (actionSize != null) {
                    return new ActionSize(actionSize.first, Integer.valueOf(((String) actionSize.second).length()));
                }
                return null;
        }
    }

    /**
     * Queues changed values while the controller is at least Idle; a SharedStateValue is queued
     * only with flag 1 set, anything else always.
     */
    private final Object dispatchValues(Set set, ChangeSet changeSet) {
        PendingContinuation continuation;
        SnapshotController snapshotController = (SnapshotController) this.target;
        synchronized (snapshotController.lock) {
            continuation = null;
            if (((ControllerState) snapshotController.state.getValue()).compareTo(ControllerState.Idle) >= 0) {
                ObjectSet values = snapshotController.pendingValues;
                if (set instanceof ObjectSetWrapper) {
                    ObjectSet objectSet = ((ObjectSetWrapper) set).backing;
                    Object[] objArr2 = objectSet.elements;
                    long[] jArr2 = objectSet.metadata;
                    int length = jArr2.length - 2;
                    // Visit every occupied slot of the packed set metadata.
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr2[i2];
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                int count = 8 - ((~(i2 - length)) >>> 31);
                                int i3 = 0;
                                while (i3 < count) {
                                    if ((255 & j) < 128) {
                                        Object obj = objArr2[(i2 << 3) + i3];
                                        SharedStateValue maybeStateChanged = obj instanceof SharedStateValue ? (SharedStateValue) obj : null;
                                        if (maybeStateChanged == null || maybeStateChanged.hasFlag(1)) {
                                            values.add(obj);
                                        }
                                    }
                                    j >>= 8;
                                    i3++;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                } else {
                    for (Object value23 : set) {
                        SharedStateValue maybeStateChanged2 = value23 instanceof SharedStateValue ? (SharedStateValue) value23 : null;
                        if (maybeStateChanged2 != null && !maybeStateChanged2.hasFlag(1)) {
                            continue;
                        }
                        values.add(value23);
                    }
                }
                // The continuation is taken under the lock but resumed after releasing it.
                continuation = snapshotController.takePendingContinuation();
            }
        }
        if (continuation != null) {
            Unit unit = Unit.INSTANCE;
            ((PendingContinuationImpl) continuation).resumeWith(unit);
        }
        return Unit.INSTANCE;
    }

    /**
     * Signals the watcher when any tracked object or key is in the changed set; the first hit ends
     * the search.
     */
    private final Object onSetChanged(Set set, ChangeSet changeSet) {
        ChangeWatcher watcher = (ChangeWatcher) this.target;
        SignalChannel signal;
        synchronized (watcher.lock) {
            ObjectSet trackedObjects = watcher.trackedObjects;
            signal = null;
            // Without tracked objects, the tracked keys decide instead.
            if (trackedObjects == null) {
                if (CollectionUtils.containsAny((Iterable) set, watcher.trackedKeys)) {
                    signal = watcher.pendingSignal;
                }
            } else {
                Object[] objArr = trackedObjects.elements;
                long[] jArr = trackedObjects.metadata;
                int length = jArr.length - 2;
                // Look for any occupied slot whose element is in the changed set.
                if (length >= 0) {
                    int i2 = 0;
                    search:
                    while (true) {
                        long j = jArr[i2];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            int count = 8 - ((~(i2 - length)) >>> 31);
                            for (int i3 = 0; i3 < count; i3++) {
                                if ((255 & j) < 128 && set.contains(objArr[(i2 << 3) + i3])) {
                                    signal = watcher.pendingSignal;
                                    break search;
                                }
                                j >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
            }
        }
        // The signal is sent outside the lock.
        if (signal != null) {
            signal.signal(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
