package unnamed;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * One task type serves many actions; caseId picks the branch, and first and second hold that
 * branch's two arguments, cast to different types per case.
 */
public final class DispatchTask implements Function0<Object> {
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * This constructor always selects case 17, the link-opening branch.
     */
    public DispatchTask(LinkContext linkContext, LinkHolder linkHolder, UriOpener uriOpener) {
        this.caseId = 17;
        this.first = linkHolder;
        this.second = uriOpener;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        int counter = 3;
        Unit result = null;
        // Stays 0 unless the widget fixture lookup in the default branch returns null.
        int fixtureMissing = 0;
        switch (caseId) {
            case 0: {
                tm6 descriptor = (tm6) this.first;
                JsonCodec codec = (JsonCodec) this.second;
                Map linkedHashMap = new LinkedHashMap();
                JsonSettings settings = codec.settings;
                SnapshotUtils.validateDescriptor(codec, descriptor);
                int elementsCount = descriptor.f();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable annotations = descriptor.h(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object next : annotations) {
                        if (next instanceof AlternativeNames) {
                            arrayList.add(next);
                        }
                    }
                    // Only a single AlternativeNames annotation is honoured; zero or several leave
                    // the element without extra names.
                    AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String str : names) {
                                String kind;
                                if (Intrinsics.areEqual(descriptor.e(), SerialKinds.enumKind)) {
                                    kind = "enum value";
                                } else {
                                    kind = "property";
                                }
                                // A name reused by two elements throws, naming both the new
                                // element and the one that already claimed it.
                                if (linkedHashMap.containsKey(str)) {
                                    throw new MessageException3("The suggested name '" + str + "' for " + kind + " " + descriptor.g(index) + " is already one of the names for " + kind + " " + descriptor.g(((Number) MapCapacity.lookup(str, linkedHashMap)).intValue()) + " in " + descriptor);
                                }
                                linkedHashMap.put(str, index);
                            }
                        }
                    }
                }
                // With no alternative names, the shared u02.a value is returned instead of an
                // empty map.
                if (linkedHashMap.isEmpty()) {
                    return u02.a;
                }
                return linkedHashMap;
            }
            case 1: {
                ValueCallbackHolder valueCallbackHolder = (ValueCallbackHolder) this.first;
                k66 ref = (k66) this.second;
                ModifierNodeChain nodes = valueCallbackHolder.nodes;
                // Walks the chain from the tail, descending into delegates, and applies every matching node's configuration.
                if ((((ChainNode) nodes.head).aggregateKindSet & 8) != 0) {
                    // Bit 8 on the head's aggregate set shows some node in the chain carries this
                    // kind; otherwise the walk is skipped.
                    for (ChainNode node = (TailNode) nodes.tail; node != null; node = node.parent) {
                        if ((node.kindSet & 8) != 0) {
                            ChainNode current = node;
                            yu4 vector = null;
                            while (current != null) {
                                if (current instanceof PlayerStateCallback) {
                                    PlayerStateCallback callback = (PlayerStateCallback) current;
                                    // A merging root replaces ref.a with a fresh config, so
                                    // configuration applied earlier in the walk is left in the old
                                    // object.
                                    if (callback.isMergingRoot()) {
                                        NodeConfig config = new NodeConfig();
                                        ref.a = config;
                                        config.merging = true;
                                    }
                                    if (callback.isClearing()) {
                                        ((NodeConfig) ref.a).clearing = true;
                                    }
                                    callback.applyTo((ConfigReceiver) ref.a);
                                } else if ((current.kindSet & 8) != 0 && (current instanceof DelegatingChainNode)) {
                                    ChainNode delegate = ((DelegatingChainNode) current).delegate;
                                    int matches = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            matches++;
                                            // The first matching delegate is followed directly;
                                            // later ones go onto the vector, with the pending
                                            // current pushed first so it is not lost.
                                            if (matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (vector == null) {
                                                    vector = new yu4(new ChainNode[16]);
                                                }
                                                if (current != null) {
                                                    vector.b(current);
                                                    current = null;
                                                }
                                                vector.b(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    // Exactly one match means current already points at it, so
                                    // popping is skipped.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next node saved from an earlier fork; the walk for
                                // this node ends when the vector is empty.
                                current = NodeVectors.pop(vector);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ValueState valueState = (ValueState) this.first;
                LazyIntAnimation lazyIntAnimation = (LazyIntAnimation) this.second;
                RowTable rowTable = (RowTable) valueState.getValue();
                RowLayoutInfo layoutInfo = new RowLayoutInfo((LayoutInput) ((StateValue) lazyIntAnimation.state.input).getValue(), rowTable);
                return new ItemProvider2(lazyIntAnimation, rowTable, layoutInfo);
            }
            case 3:
                return new MapSubscriber((MapViewModel) this.first, u02.a, (MapSource) this.second);
            case 4:
                ((Context) this.first).unregisterReceiver((LocationBroadcastReceiver) this.second);
                Log.d("LocationSnapshotFlow", "LocationSnapshot receiver unregistered");
                return Unit.INSTANCE;
            case 5: {
                Voice voice = (Voice) this.first;
                TextToSpeech textToSpeech2 = (TextToSpeech) this.second;
                int flags = MainActivity.defaultFlags;
                if (voice != null) {
                    textToSpeech2.setVoice(voice);
                }
                // Speech rate is reset to normal even when no voice is supplied.
                textToSpeech2.setSpeechRate(1.0f);
                return Unit.INSTANCE;
            }
            case 6: {
                MediaRadioFragment mediaRadioFragment = (MediaRadioFragment) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                Unit unit = Unit.INSTANCE;
                // Nothing happens, not even the snackbar, once the fragment's binding is gone.
                if (mediaRadioFragment.binding != null) {
                    Context context = mediaRadioFragment.getHostContext();
                    if (context != null) {
                        ExecutorService executor = RadioLogoCache.executor;
                        FragmentContextTask task = new FragmentContextTask(0, mediaRadioFragment, context);
                        Context applicationContext = context.getApplicationContext();
                        RadioLogoCache.executor.execute(new ContextRunnable(1, applicationContext, task));
                    }
                    AppNotifyHelper.showInfoSnackbar(mainActivity, mainActivity.getText(R.string.common_done).toString());
                }
                return unit;
            }
            case 7: {
                ExecutionNode executionNode = (ExecutionNode) this.first;
                PendingAction action = (PendingAction) this.second;
                // The action runs only while the counter is zero.
                if (((AtomicCounter) executionNode.counter).get() == 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8:
                return DescriptorFactory.build((String) this.first, CompositeKinds.classKind, new tm6[0], new SwitchLambda((DescriptorContext) this.second, 5));
            case 9: {
                ChannelSink channelSink = (ChannelSink) this.first;
                RouteCallback routeCallback = (RouteCallback) this.second;
                return (DeferredResult) CoroutineStarters.launch(AppScopes.global, channelSink, new MultiStepSuspendLambda(routeCallback, null, 18), 2).result;
            }
            case 10: {
                MutableState mapStateFlow = (MutableState) this.first;
                MutableState mapStateFlow2 = (MutableState) this.second;
                TextToSpeech textToSpeech3 = (TextToSpeech) mapStateFlow.getValue();
                if (textToSpeech3 != null) {
                    textToSpeech3.stop();
                }
                ((Function0) mapStateFlow2.getValue()).invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                MainActivity mainActivity2 = (MainActivity) this.first;
                SpeechResultCallback resultCallback = (SpeechResultCallback) this.second;
                SpeechRecognizer recognizer = VoiceInputController.recognizer;
                VoiceInputController.startListening(resultCallback, mainActivity2);
                return Unit.INSTANCE;
            }
            case 12: {
                RadioPlaylistFragment radioPlaylistFragment = (RadioPlaylistFragment) this.first;
                RadioStationEntity radioStationEntity = (RadioStationEntity) this.second;
                if (radioPlaylistFragment.isAttached()) {
                    radioPlaylistFragment.onStationClicked(radioStationEntity);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Context context = (Context) this.first;
                RadioStationEntity radioStationEntity2 = (RadioStationEntity) this.second;
                RadioStationManager radioStationManager = RadioStationManager.INSTANCE;
                RadioStationManager.playStation(context, radioStationEntity2);
                return Unit.INSTANCE;
            }
            case 14: {
                RadioStationManager radioStationManager2 = RadioStationManager.INSTANCE;
                StationListCache orCreateStationList = radioStationManager2.getOrCreateStationList((Context) this.first, (RadioFilter) this.second);
                List list = orCreateStationList.stations;
                // A cached non-empty list is returned without loading; an empty load result is
                // returned but not cached, so the next call loads again.
                if (!list.isEmpty()) {
                    return list;
                }
                List loadStations = orCreateStationList.loadStations();
                if (!loadStations.isEmpty()) {
                    orCreateStationList.stations = loadStations;
                }
                return loadStations;
            }
            case 15: {
                PackedSet packedSet = (PackedSet) this.first;
                ElementVisitor visitor = (ElementVisitor) this.second;
                Object[] elements = packedSet.elements;
                long[] metadata = packedSet.metadata;
                // The last metadata word is excluded from the group walk.
                int length = metadata.length - 2;
                // Visits every occupied slot; each metadata byte below 0x80 marks a full slot.
                if (length >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skips a group at once when all eight bytes have the top bit set, meaning
                        // no slot in it is full.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Every group covers eight slots except the last one, which covers
                            // seven.
                            int slots = 8 - ((~(group - length)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((255 & word) < 128) {
                                    // Group g, slot s maps to element index g*8+s, e.g. group 2
                                    // slot 3 is index 19.
                                    visitor.visit(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == length) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                PreferenceHelper3 preferenceHelper3 = (PreferenceHelper3) this.first;
                MutableDoubleState dimensionSource = (MutableDoubleState) this.second;
                List items = SharedLists.items;
                int state = dimensionSource.getState();
                // State 1 stores 2, state 2 keeps 3, any other state stores 1.
                if (state != 1) {
                    if (state != 2) {
                        counter = 1;
                    }
                } else {
                    counter = 2;
                }
                Context context = preferenceHelper3.context;
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                // Falls back to the default preferences when there is no context or the provider
                // throws.
                if (context != null) {
                    try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception unused) {
                    }
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                // The preference is written before the source state is updated, so both end up
                // holding the same value.
                edit.putInt("pref_app_loc_counter", counter);
                edit.apply();
                dimensionSource.setState(counter);
                return Unit.INSTANCE;
            }
            case 17: {
                LinkHolder linkHolder = (LinkHolder) this.first;
                UriOpener uriOpener = (UriOpener) this.second;
                LinkTarget target = (LinkTarget) linkHolder.target;
                if (target instanceof UrlTarget) {
                    // A link that cannot be opened is ignored.
                    try {
                        String url = ((UrlTarget) target).url;
                        uriOpener.getClass();
                        try {
                            uriOpener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // The wrapping exception is caught just below, so a missing handler
                            // activity ends the task quietly.
                            throw new IllegalArgumentException(TextJoiner.join("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ArrayList arrayList2 = (ArrayList) this.first;
                ServerEndpoint serverEndpoint = (ServerEndpoint) this.second;
                String str2 = serverEndpoint.url;
                // An empty list always yields an empty string, whatever the URL.
                if (!arrayList2.isEmpty()) {
                    // The path starts after the scheme and "://".
                    int pathStart = StringsKt.indexOf(str2, '/', serverEndpoint.protocol.name.length() + 3, 4);
                    if (pathStart != -1) {
                        int pathEnd = StringsKt.indexOfAny(str2, new char[]{'?', '#'}, pathStart, false);
                        if (pathEnd == -1) {
                            // Without a query or fragment, the path runs to the end of the URL.
                            return str2.substring(pathStart);
                        }
                        return str2.substring(pathStart, pathEnd);
                    }
                }
                return "";
            }
            case 19:
                ((ComposeHostView) this.first).removeOnAttachStateChangeListener((AttachListener) this.second);
                return Unit.INSTANCE;
            case 20:
                ((ListenerRegistry) this.first).addListener((ChangeListener) this.second);
                return Unit.INSTANCE;
            case 21:
                ((WidgetFixtureFragment) this.first).handleIntent((Intent) this.second);
                return Unit.INSTANCE;
            default: {
                WidgetFixtureFragment widgetFixtureFragment = (WidgetFixtureFragment) this.first;
                MainActivity mainActivity3 = (MainActivity) this.second;
                WidgetRepository widgetRepository = widgetFixtureFragment.widgetRepository;
                widgetRepository.getClass();
                if (widgetRepository.getWidgetFixture(widgetFixtureFragment.getInstanceId()) == null) {
                    fixtureMissing = 1;
                }
                // A missing fixture opens the selection dialog; an existing one opens the content
                // dialog for updating.
                if (fixtureMissing == 1) {
                    bs.r(mainActivity3, BasicAppSlot.SELECT_WIDGET);
                    WidgetRepository repository = widgetFixtureFragment.widgetRepository;
                    if (repository != null) {
                        repository.setSelectFixtureId(widgetFixtureFragment.getInstanceId());
                    }
                    mainActivity3.showAppDialog();
                } else {
                    // Unreachable while fixtureMissing can only be 0 or 1.
                    if (fixtureMissing != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                        return result;
                    }
                    WidgetRepository repository = widgetFixtureFragment.widgetRepository;
                    if (repository != null) {
                        repository.setAppFixtureUpdateId(widgetFixtureFragment.getInstanceId());
                    }
                    new FixtureContentDialog(FixtureType.EXTERNAL_WIDGET).show(mainActivity3.fragmentManager(), "fixture_widget");
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }

    public DispatchTask(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }
}
