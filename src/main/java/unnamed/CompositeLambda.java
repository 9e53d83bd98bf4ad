package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;

/**
 * One function object standing in for many small lambdas; selector picks the body and captured1..3
 * hold that body's captures, whose meaning differs per case.
 */
public final class CompositeLambda implements Function1 {

    public final int selector;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Dropdown selection handler (case 10); options go in captured1, so the slot order differs
     * from the parameter order.
     */
    public CompositeLambda(DropdownHost host, TextView label, List options) {
        selector = 10;
        this.captured2 = host;
        this.captured3 = label;
        this.captured1 = options;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each case must read the captured slots in the order its constructor filled them;
        // reordering a constructor breaks the casts here.
        switch (selector) {
            case 0: {
                List options = (List) captured1;
                ListContent content = (ListContent) captured2;
                Function2 suggestionItemRenderer = (Function2) captured3;
                ListScope scope = (ListScope) p1;
                scope.getClass();
                // Header and footer are added around the items, so the list holds size + 2 entries
                // with options only in the middle.
                ListScopeHelper.addItem(scope, ListSlots.header);
                int size = options.size();
                ListItemTypeLambda itemType = new ListItemTypeLambda(0, options);
                ListItemContentLambda itemContent = new ListItemContentLambda(options, content, suggestionItemRenderer, 0);
                scope.items(size, null, itemType, new ComposableLambda(802480018, true, itemContent));
                ListScopeHelper.addItem(scope, ListSlots.footer);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 update = (Function1) captured1;
                HostFragment fragment = (HostFragment) captured2;
                Context context = (Context) captured3;
                View view = (View) p1;
                // The binding is looked up by tag before any child handling; a view without that
                // tag fails here rather than later.
                Object tag = view.getTag(R.id.binding_reference);
                tag.getClass();
                update.invoke((ViewBinder) tag);
                ViewGroup group;
                if (view instanceof ViewGroup) {
                    group = (ViewGroup) view;
                } else {
                    group = null;
                }
                if (group != null) {
                    FragmentManagerHandle manager;
                    // Prefers the fragment's child manager, then the host activity's; manager may
                    // still be null when neither applies.
                    if (fragment == null || (manager = fragment.childManager()) == null) {
                        FragmentActivity activity;
                        if (context instanceof FragmentActivity) {
                            activity = (FragmentActivity) context;
                        } else {
                            activity = null;
                        }
                        manager = activity != null ? activity.supportManager() : null;
                    }
                    ViewTreeUtils.forEachView(group, new FragmentManagerLambda(manager, 9));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                HolderView holder = (FactoryHolderView) captured1;
                LayoutNodeRef layoutNode = (LayoutNodeRef) captured2;
                View holderView = (FactoryHolderView) captured3;
                DrawingCanvas drawingCanvas = ((DrawingScope) p1).getDrawContext().getCanvas();
                // 8 is View.GONE; a gone holder is not drawn at all.
                if (holder.view.getVisibility() != 8) {
                    // isDrawing is set only around the native draw so the holder can tell this
                    // pass apart from its own draws; it must be reset even when there is no root
                    // view.
                    holder.isDrawing = true;
                    NodeOwner owner = layoutNode.owner;
                    ComposeRootView rootView;
                    if (owner instanceof ComposeRootView) {
                        rootView = (ComposeRootView) owner;
                    } else {
                        rootView = null;
                    }
                    if (rootView != null) {
                        Canvas canvas = CanvasAdapters.nativeCanvas(drawingCanvas);
                        rootView.getAndroidViewsHandler$ui().getClass();
                        holderView.draw(canvas);
                    }
                    holder.isDrawing = false;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EventsFragment fragment = (EventsFragment) captured2;
                List eventCategories = (List) captured1;
                MutableState showCategoryMenu = (MutableState) captured3;
                int index = (Integer) p1;
                EventDateFilter selectedCategory = EventDateFilter.ALL;
                // Indexes 1 to 5 map to filters and anything else, including 0, falls back to ALL,
                // so this ordering must match eventCategories.
                switch (index) {
                    case 5:
                        selectedCategory = EventDateFilter.ONGOING;
                        break;
                    case 4:
                        selectedCategory = EventDateFilter.UPCOMING;
                        break;
                    case 3:
                        selectedCategory = EventDateFilter.THIS_WEEK;
                        break;
                    case 2:
                        selectedCategory = EventDateFilter.TOMORROW;
                        break;
                    case 1:
                        selectedCategory = EventDateFilter.TODAY;
                        break;
                }
                // Reselecting the current filter skips the relabel and refilter but still closes
                // the menu below.
                if (fragment.selectedFilter != selectedCategory) {
                    fragment.selectedFilter = selectedCategory;
                    fragment.selectedFilterIndex = index;
                    EventsViewBinding binding = fragment.binding;
                    binding.getClass();
                    // eventCategories.get(index) throws if index is outside the list, even though
                    // unknown indexes map to ALL above.
                    binding.filterLabel.setText((CharSequence) eventCategories.get(index));
                    fragment.applyFilter();
                    boolean empty = fragment.filteredEvents.isEmpty();
                    EventsViewBinding currentBinding = fragment.binding;
                    currentBinding.getClass();
                    View eventList = (RecyclerView) currentBinding.eventList;
                    // GONE while empty, VISIBLE otherwise
                    int visibility = 8;
                    if (!empty) {
                        visibility = 0;
                    } else {
                        // The empty state is shown only here and is not hidden again when results
                        // appear.
                        fragment.showEmptyState(true);
                    }
                    eventList.setVisibility(visibility);
                }
                showCategoryMenu.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) captured1;
                IntentFilter filter = (IntentFilter) captured2;
                MutableState state = (MutableState) captured3;
                ((EffectScope) p1).getClass();
                StateReceiver receiver = new StateReceiver(state, 10);
                ReceiverCompat.register(context, receiver, filter);
                // The returned disposable unregisters this same receiver, so registration and
                // removal stay paired with the effect.
                return new ReceiverDisposable(0, context, receiver);
            }
            case 5: {
                ScrollNode node = (ScrollNode) captured1;
                CancellableJob job = (CancellableJob) captured2;
                ScrollSession session = (ScrollSession) captured3;
                float delta = (Float) p1;
                float direction;
                if (node.isForward) {
                    direction = 1.0F;
                } else {
                    direction = -1.0F;
                }
                // direction flips the delta so that reversed nodes scroll the opposite way; the
                // result is turned back with the same sign.
                float scaled = direction * delta;
                ScrollLogic logic = node.scrollLogic;
                long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                ScrollLogic sessionLogic = session.logic;
                float consumed = logic.toFloat(logic.reverseIfNeeded(
                        sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1))) * direction;
                // Any shortfall, for example 3.0 consumed of 5.0, cancels the animation job, since
                // the target cannot be reached.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    job.cancel(ObjectsUtil.cancellation("Scroll animation cancelled because scroll was not consumed ("
                            + consumed + " < " + delta + ")", null));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FloatHolder previous = (FloatHolder) captured1;
                ScrollConsumer consumer = (ScrollConsumer) captured2;
                FloatHolder velocity = (FloatHolder) captured3;
                AnimationRun run = (AnimationRun) p1;
                // Only the change since the last frame is scrolled; previous is then moved to the
                // current animated value.
                float floatValue = ((Number) run.valueState.getValue()).floatValue() - previous.value;
                float consumedValue = consumer.scrollBy(floatValue);
                previous.value = ((Number) run.valueState.getValue()).floatValue();
                velocity.value = ((Number) run.converter.convertFromVector.invoke(run.velocityVector)).floatValue();
                // More than half a pixel left unconsumed means the content hit its edge, so the
                // animation stops.
                if (Math.abs(floatValue - consumedValue) > 0.5F) {
                    run.cancel();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Frame discovery = (Frame) captured1;
                ArrayList existingHosts = (ArrayList) captured2;
                ProducerChannel producer = (ProducerChannel) captured3;
                NsdServiceInfo serviceInfo = (NsdServiceInfo) p1;
                serviceInfo.getClass();
                discovery.getClass();
                LazyValue ownServiceName = (LazyValue) discovery.ownServiceName;
                String actualDeviceName = null;

                Map<String, byte[]> attributes = serviceInfo.getAttributes();
                if (attributes != null) {
                    byte[] deviceNameBytes = attributes.get("device_name");
                    if (deviceNameBytes != null) {
                        Charset charset = CharsetConstants.defaultCharset;
                        String candidate = StringUtils2.trim(new String(deviceNameBytes, charset)).toString();
                        // Blank after trimming counts as absent so the next source is tried.
                        if (candidate.length() > 0) {
                            Log.d("DiscoveryService", "Device name from TXT record: ".concat(candidate));
                            actualDeviceName = candidate;
                        }
                    }
                    if (actualDeviceName == null) {
                        byte[] nameBytes = attributes.get("name");
                        if (nameBytes != null) {
                            Charset charset = CharsetConstants.defaultCharset;
                            String candidate = StringUtils2.trim(new String(nameBytes, charset)).toString();
                            if (candidate.length() > 0) {
                                Log.d("DiscoveryService", "Device name from 'name' TXT record: ".concat(candidate));
                                actualDeviceName = candidate;
                            }
                        }
                    }
                }

                if (actualDeviceName == null) {
                    String serviceName = serviceInfo.getServiceName();
                    serviceName.getClass();
                    // Parsing applies only to names starting with our own service name prefix.
                    if (StringsKt.startsWith(serviceName, (String) ownServiceName.getValue(), false)) {
                        String parsedName;
                        // "Prefix (Name)" yields Name; "Prefix-My-Phone" yields "My Phone" from
                        // the text after the prefix and one separator.
                        if (StringsKt.contains(serviceName, " (", false) && StringsKt.endsWith(serviceName, ")", false)) {
                            parsedName = StringsKt.removeSuffix(StringsKt.substringAfter(serviceName, " (", serviceName), ")");
                        } else if (StringsKt.contains(serviceName.substring(((String) ownServiceName.getValue()).length()), "-", false)) {
                            parsedName = StringsKt.replace(serviceName.substring(((String) ownServiceName.getValue()).length() + 1), "-", " ");
                        } else {
                            parsedName = serviceName;
                        }
                        // A result equal to our own service name carries no device name and is
                        // ignored.
                        if (parsedName.length() > 0 && !parsedName.equals((String) ownServiceName.getValue())) {
                            Log.d("DiscoveryService", "Device name parsed from service name: ".concat(parsedName));
                            actualDeviceName = StringUtils2.trim(parsedName).toString();
                        }
                    }

                    if (actualDeviceName == null) {
                        InetAddress host = serviceInfo.getHost();
                        String hostAddress;
                        if (host != null) {
                            hostAddress = host.getHostAddress();
                        } else {
                            hostAddress = null;
                        }
                        if (hostAddress != null) {
                            int port = serviceInfo.getPort();
                            String pingName = null;
                            try {
                                String pingUrl = "http://" + hostAddress + ":" + port + "/ping";
                                URLConnection connection = new URL(pingUrl).openConnection();
                                connection.getClass();
                                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                                httpConnection.setRequestMethod("GET");
                                // One second each for connect and read, so an unreachable peer
                                // delays discovery by two seconds at most.
                                httpConnection.setConnectTimeout(1000);
                                httpConnection.setReadTimeout(1000);
                                if (httpConnection.getResponseCode() != 200) {
                                    httpConnection.disconnect();
                                } else {
                                    InputStream inputStream = httpConnection.getInputStream();
                                    inputStream.getClass();
                                    Charset charset = CharsetConstants.defaultCharset;
                                    InputStreamReader reader = new InputStreamReader(inputStream, charset);
                                    String response = ReaderUtils.readText(new BufferedReader(reader, 8192));
                                    httpConnection.disconnect();
                                    try {
                                        if (StringsKt.contains(response, "\"deviceName\"", false)) {
                                            int nameStart = StringsKt.indexOf(response, "\"deviceName\"", 0, false, 6);
                                            // value starts right after "deviceName":"
                                            int startIndex = nameStart + 14;
                                            int endIndex = StringsKt.indexOf(response, "\"", startIndex, false, 4);
                                            // Same as endIndex >= startIndex, so an empty name is
                                            // accepted; a missing closing quote gives -1 and is
                                            // rejected.
                                            if (endIndex > nameStart + 13) {
                                                pingName = response.substring(startIndex, endIndex);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.w("DiscoveryService", "Error parsing ping response for device name", e);
                                    }
                                }
                            } catch (Exception e) {
                                LogHelper.logConcat("Error getting device name from ping: ", e.getMessage(),
                                        "DiscoveryService");
                            }
                            if (pingName != null) {
                                Log.d("DiscoveryService", "Device name from ping response: ".concat(pingName));
                                actualDeviceName = pingName;
                            }
                        }
                        if (actualDeviceName == null) {
                            if (hostAddress == null) {
                                actualDeviceName = serviceName;
                            } else {
                                actualDeviceName = hostAddress;
                            }
                            Log.d("DiscoveryService", "Using fallback device name: ".concat(actualDeviceName));
                        }
                    }
                }

                String serviceName = serviceInfo.getServiceName();
                serviceName.getClass();
                String hostAddress = "";
                InetAddress addressObj = serviceInfo.getHost();
                if (addressObj != null) {
                    String addressStr = addressObj.getHostAddress();
                    if (addressStr != null) {
                        hostAddress = addressStr;
                    }
                }
                int port = serviceInfo.getPort();
                DiscoveredDevice device = new DiscoveredDevice(serviceName, actualDeviceName, port, hostAddress);

                // Devices are deduplicated by service name; a repeat keeps the first entry and
                // emits nothing.
                if (!existingHosts.isEmpty()) {
                    int size = existingHosts.size();
                    for (int i = 0; i < size; i++) {
                        Object item = existingHosts.get(i);
                        if (ObjectUtils.areEqual(((DiscoveredDevice) item).serviceName, device.serviceName)) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                existingHosts.add(device);
                StateContainer devicesFlow = (StateContainer) discovery.devicesFlow;
                // Separate copies go to the state flow and the channel so later additions do not
                // change what was already published.
                List listCopy = CollectionsKt.toList(existingHosts);
                devicesFlow.getClass();
                devicesFlow.update(null, listCopy);
                List sentCopy = CollectionsKt.toList(existingHosts);
                ((ChannelScope) producer).emit(sentCopy);
                Log.d("DiscoveryService", LogHelper.startBuilder("Added device: ", device.deviceName, " (",
                        device.hostAddress, ":").append(device.port).append(")").toString());
                return Unit.INSTANCE;
            }
            case 8: {
                FocusNode start = (FocusNode) captured1;
                FocusSearch search = (FocusSearch) captured2;
                Function1 onFound = (Function1) captured3;
                FocusNode node = (FocusNode) p1;
                boolean navigateUp;
                // Reaching the start node ends the search without calling onFound.
                if (ObjectUtils.areEqual(node, start)) {
                    navigateUp = false;
                } else {
                    if (ObjectUtils.areEqual(node, (FocusNode) search.root)) {
                        // Landing on the root is a state error; null is returned only if
                        // illegalState does not throw.
                        Assertions.illegalState("Focus search landed at the root.");
                        return null;
                    }
                    navigateUp = (Boolean) onFound.invoke(node);
                }
                return navigateUp;
            }
            case 9: {
                MutableState state = (MutableState) captured1;
                Function1 onEnabledChange = (Function1) captured2;
                FocusController focusController = (FocusController) captured3;
                Boolean enabled = (Boolean) p1;
                enabled.getClass();
                state.setValue(enabled);
                onEnabledChange.invoke(enabled);
                // Focus is cleared after the value and callback are updated.
                focusController.clearFocus();
                return Unit.INSTANCE;
            }
            case 10: {
                DropdownHost host = (DropdownHost) captured2;
                TextView label = (TextView) captured3;
                List options = (List) captured1;
                int index = (Integer) p1;
                host.dropdownVisible.setValue(Boolean.FALSE);
                host.selectedIndex = index;
                // Out-of-range indexes, including -1, clear the label instead of throwing; the
                // index is still stored.
                label.setText((CharSequence) (index >= 0 && index < options.size() ? options.get(index) : ""));
                return Unit.INSTANCE;
            }
            case 11: {
                DoubleCell latitude = (DoubleCell) captured1;
                DoubleCell longitude = (DoubleCell) captured2;
                FloatCell bearing = (FloatCell) captured3;
                CameraPositionState state = (CameraPositionState) p1;
                state.getClass();
                LatLng target = new LatLng(latitude.get(), longitude.get());
                // Zoom is fixed at 15 and tilt at 0; only the target and bearing follow the cells.
                state.setPosition(new CameraPosition(target, 15.0F, 0.0F, bearing.get()));
                return Unit.INSTANCE;
            }
            case 12: {
                TaskScope coroutineScope = (TaskScope) captured1;
                ImportUseCase importUseCase = (ImportUseCase) captured2;
                MainActivity activity = (MainActivity) captured3;
                LatLng it = (LatLng) p1;
                // A null location launches nothing.
                if (it != null) {
                    PointEntity entity = new PointEntity(it);
                    TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
                    CoroutineLauncher.launch(coroutineScope, ContextProvider.context, null,
                            new LaunchBlock(importUseCase, entity, activity, null, 4), 2);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Set keys = (Set) captured1;
                ScopeIndex scopeIndex = (ScopeIndex) captured2;
                ObjectHolder collected = (ObjectHolder) captured3;
                if (keys.contains(p1)) {
                    Object entry = scopeIndex.entries.get(p1);
                    if (entry != null) {
                        if (entry instanceof PackedSet) {
                            PackedSet set = (PackedSet) entry;
                            Object[] elements = set.elements;
                            long[] metadata = set.metadata;
                            // metadata has one extra trailing word, so length - 2 is the last real
                            // group; fewer than two words means an empty set.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // each metadata byte marks one slot; a clear high bit means the slot is occupied
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Only the last group may be partial; this gives 8 slots
                                        // for earlier groups and 7 for the last.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                TrackedScope scope = (TrackedScope) elements[(group << 3) + slot];
                                                if (collected.value == null) {
                                                    collected.value = new ArrayList<>();
                                                }
                                                ((List) collected.value).add(scope);
                                            }
                                            word >>= 8;
                                        }
                                        // A partial count means the last group was just scanned.
                                        if (slots != 8) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return Unit.INSTANCE;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            TrackedScope scope = (TrackedScope) entry;
                            if (collected.value == null) {
                                collected.value = new ArrayList<>();
                            }
                            ((List) collected.value).add(scope);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MainActivity activity = (MainActivity) captured1;
                MutableState recording = (MutableState) captured2;
                MutableState serviceRunning = (MutableState) captured3;
                Intent intent = (Intent) p1;
                intent.getClass();
                String action = intent.getAction();
                if (action != null) {
                    int hashCode = action.hashCode();
                    // Switching on hashCode first and then equals keeps the string match exact;
                    // both constants must change with the action names.
                    if (hashCode != 725950942) {
                        if (hashCode == 738816810 && action.equals("com.dradabex.service.player.RECORD_STOPPED")) {
                            recording.setValue(Boolean.FALSE);
                        }
                    } else if (action.equals("com.dradabex.service.player.RECORD_STARTED")) {
                        recording.setValue(Boolean.TRUE);
                        boolean running;
                        // Service state is checked only on RECORD_STARTED; a stop leaves
                        // serviceRunning as it is.
                        if (activity != null) {
                            MediaPlayerService service = PlayerServiceHelper.service;
                            running = PlayerServiceHelper.isServiceRunning(activity);
                        } else {
                            running = false;
                        }
                        serviceRunning.setValue(running);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MainActivity activity = (MainActivity) captured1;
                ImportUseCase importUseCase = (ImportUseCase) captured2;
                MutableState state = (MutableState) captured3;
                ((Intent) p1).getClass();
                state.setValue(MainRenderer.resolveState(activity, importUseCase));
                return Unit.INSTANCE;
            }
            case 16: {
                MapSource source = (MapSource) captured1;
                RegistryEntry value = (RegistryEntry) captured3;
                EffectScope scope = (EffectScope) p1;
                KeyedMap entries = source.entries;
                EntryDisposer disposer;
                // Each key may be registered once while active; any saved state is dropped when
                // the live entry is added.
                if (!entries.contains(captured2)) {
                    source.savedStates.remove(captured2);
                    entries.put(captured2, value);
                    disposer = new EntryDisposer(source, captured2, value);
                } else {
                    // A duplicate key is reported as an error; null is returned only if the helper
                    // returns.
                    ErrorHelper.throwKeyError(captured2, " was used multiple times ", "Key ");
                    disposer = null;
                }
                return disposer;
            }
            case 17: {
                Function1 onSelected = (Function1) captured1;
                MutableState selectedIndex = (MutableState) captured2;
                MutableState expanded = (MutableState) captured3;
                Integer index = (Integer) p1;
                index.getClass();
                // The selection is stored before the callback, and the menu closes last.
                selectedIndex.setValue(index);
                onSelected.invoke(index);
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                BooleanHolder moving = (BooleanHolder) captured1;
                AnnotationRange current = (AnnotationRange) captured2;
                TextSpanStyle style = (TextSpanStyle) captured3;
                AnnotationRange range = (AnnotationRange) p1;
                AnnotationRange result;
                // moving is true right after the range equal to current was seen, so only the
                // range following it can be replaced.
                if (moving.value) {
                    Object item = range.item;
                    int end = range.end;
                    int start = range.start;
                    // A following style range with the same bounds as current is replaced by
                    // style, or an empty style when style is null.
                    if (item instanceof TextSpanStyle && start == current.start && end == current.end) {
                        TextSpanStyle replacement = style == null
                                ? new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : style;
                        result = new AnnotationRange(replacement, start, end);
                    } else {
                        result = range;
                    }
                } else {
                    result = range;
                }
                // Records whether this range is current so the next call knows to check for
                // replacement.
                moving.value = current.equals(range);
                return result;
            }
        }
    }

    /**
     * target is not captured; only node, job and session are used by case 5.
     */
    public CompositeLambda(ScrollNode node, ScrollTarget target, CancellableJob job, ScrollSession session) {
        selector = 5;
        this.captured1 = node;
        this.captured2 = job;
        this.captured3 = session;
    }

    public CompositeLambda(EventsFragment fragment, List eventCategories, MutableState showCategoryMenu) {
        selector = 3;
        this.captured2 = fragment;
        this.captured1 = eventCategories;
        this.captured3 = showCategoryMenu;
    }

    /**
     * continuation is not captured; case 6 only needs the two holders and the consumer.
     */
    public CompositeLambda(FloatHolder previous, ScrollConsumer consumer, FloatHolder velocity,
            SuspendContinuation continuation) {
        selector = 6;
        this.captured1 = previous;
        this.captured2 = consumer;
        this.captured3 = velocity;
    }

    /**
     * receiver is not captured; case 15 reads activity, use case and state.
     */
    public CompositeLambda(MainRenderer receiver, MainActivity thisRender, ImportUseCase importUseCase,
            MutableState state) {
        selector = 15;
        this.captured1 = thisRender;
        this.captured2 = importUseCase;
        this.captured3 = state;
    }

    public CompositeLambda(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        captured1 = first;
        captured2 = second;
        captured3 = third;
    }
}
