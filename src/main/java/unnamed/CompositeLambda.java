package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.util.List;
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
                com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(context, receiver, filter);
                // The returned disposable unregisters this same receiver, so registration and
                // removal stay paired with the effect.
                return new ReceiverDisposable(0, context, receiver);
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
