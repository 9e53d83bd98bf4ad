package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
                        String candidate = kotlin.text.StringsKt.trim((CharSequence) new String(deviceNameBytes, charset)).toString();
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
                            String candidate = kotlin.text.StringsKt.trim((CharSequence) new String(nameBytes, charset)).toString();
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
                            actualDeviceName = kotlin.text.StringsKt.trim((CharSequence) parsedName).toString();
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
                                Log.w("DiscoveryService", "Error getting device name from ping: " +
                                        e.getMessage());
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
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((DiscoveredDevice) item).serviceName, device.serviceName)) {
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
                Log.d("DiscoveryService", new StringBuilder("Added device: ").append(device.deviceName).append(" (")
                        .append(device.hostAddress).append(":").append(device.port).append(")").toString());
                return Unit.INSTANCE;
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
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public CompositeLambda(EventsFragment fragment, List eventCategories, MutableState showCategoryMenu) {
        selector = 3;
        this.captured2 = fragment;
        this.captured1 = eventCategories;
        this.captured3 = showCategoryMenu;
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
