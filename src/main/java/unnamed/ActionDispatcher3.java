/*
 * Wraps ten unrelated one-argument callbacks in one Function1, each bound to a payload captured at
 * construction. Each invoke casts the payload and the argument to the types its case expects. It
 * then either performs a side effect and returns Unit, reports a Boolean, or returns an object it
 * built or passed through. Cases 8 and 9 work as a pair: case 8 broadcasts a widget-selected
 * intent carrying a fixture id, and case 9 handles such intents inside a fixture fragment. Case 0
 * changes the host's shared scope map only while holding the host's lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.application.WidgetEntity;
import com.dradabex.service.weather.WeatherService;
import com.dradabex.ui.activity.MainActivity;
import com.google.maps.android.compose.streetview.StreetViewKt;

import java.util.Objects;

// Single-argument callback; caseId selects which action runs on the payload.
public final class ActionDispatcher3 implements Function1 {
    /**
     * Set once by the constructor. Any value outside 0–9 falls to the default branch, which
     * returns the payload as a host view.
     */
    public final int caseId;
    /**
     * Its runtime type must match what the selected case casts it to, otherwise invoke throws
     * ClassCastException.
     */
    public final Object payload;

    /**
     * Note the argument order: the payload comes first and the case id second.
     */
    public ActionDispatcher3(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * The return type depends on the case. Cases 0, 2, 6, 7, 8 and 9 return Unit, and case 4
     * returns a Boolean. Cases 1, 3, 5 and the default return the object they produce or pass
     * through.
     */
    @Override
    public final Object invoke(Object it) {
        int caseId = this.caseId;
        boolean handled = true;
        Object payload = this.payload;
        switch (caseId) {
            case 0:
                ReadObserverHost observerHost = (ReadObserverHost) payload;
                // Finding the current scope, creating its read map if needed and recording the
                // read happen as one step under the host lock. Two calls on the same host
                // therefore cannot both create a map for one scope.
                synchronized (observerHost.lock) {
                    ScopeReadMap scopeMap = observerHost.currentMap;
                    // getClass() is called only so that a null current map, and below it a null
                    // current scope, throw NullPointerException.
                    scopeMap.getClass();
                    Object scope = scopeMap.currentScope;
                    scope.getClass();
                    int token = scopeMap.currentToken;
                    ReadCountMap reads = scopeMap.currentReads;
                    // The first read in a scope creates its count map, caches it as currentReads
                    // and registers it under the scope in scopeToReads. Later reads in that scope
                    // reuse the same map.
                    if (reads == null) {
                        reads = new ReadCountMap();
                        scopeMap.currentReads = reads;
                        scopeMap.scopeToReads.put(scope, reads);
                    }
                    scopeMap.recordRead(it, token, scope, reads);
                }
                return Unit.INSTANCE;
            case 1:
                return StreetViewKt.b((StreetViewSettings) payload, (Context) it);
            case 2:
                BinaryFunction binaryFunction = (BinaryFunction) payload;
                AnimationFrame animationFrame = (AnimationFrame) it;
                // Hands the two-argument callback the frame's current value and its velocity
                // vector, converted back through the default converter.
                binaryFunction.invoke(animationFrame.valueState.getValue(), Converters.DEFAULT.fromVector.invoke(animationFrame.velocityVector));
                return Unit.INSTANCE;
            case 3:
                Attachment attachment = (Attachment) payload;
                Container container = (Container) it;
                // Only Resolved or Pending content with no attachment yet gets the payload
                // attachment, through a copy of the container. Content that already has an
                // attachment, or is of another type, leaves the container returned unchanged.
                Content content = (Content) container.content;
                if (content instanceof Resolved) {
                    Resolved resolved = (Resolved) content;
                    if (resolved.attachment == null) {
                        return Container.copy(container, new Resolved(resolved.label, attachment), 0, 14);
                    }
                }
                if (content instanceof Pending) {
                    Pending pending = (Pending) content;
                    if (pending.attachment == null) {
                        container = Container.copy(container, new Pending(pending.label, attachment), 0, 14);
                    }
                }
                return container;
            case 4:
                SettingWriter settingWriter = (SettingWriter) payload;
                Boolean toggleState = ((AutofillToggleValue) (AutofillValueSource) it).getToggleState();
                // A null toggle state writes nothing and the call reports false. Otherwise true is
                // written as On and false as Off under TOGGLE_STATE, and the call reports true.
                if (toggleState != null) {
                    Direction direction = toggleState.booleanValue() ? Direction.On : Direction.Off;
                    Slot[] allSlots = SlotTable.slots;
                    SettingKey settingKey = Keys2.TOGGLE_STATE;
                    Slot slot = SlotTable.slots[26];
                    settingKey.getClass();
                    settingWriter.set(settingKey, direction);
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 5:
                Holder holder = (Holder) payload;
                ResultValue resultValue = (ResultValue) it;
                return new Bridge(holder, 5);
            case 6:
                Fields fields = (Fields) payload;
                FieldWriter fieldWriter = (FieldWriter) it;
                fieldWriter.getClass();
                // The three descriptors are always emitted in this order under the names first,
                // second and third.
                fieldWriter.addField("first", fields.first.getDescriptor());
                fieldWriter.addField("second", fields.second.getDescriptor());
                fieldWriter.addField("third", fields.third.getDescriptor());
                return Unit.INSTANCE;
            case 7:
                WeatherService weatherService = (WeatherService) payload;
                Location location = (Location) it;
                int serviceValue = WeatherService.initialValue;
                // The task runs on the service's application context. requireNonNull throws if
                // that context is null, before any task is created.
                new LocationLookupTask(Objects.requireNonNull(weatherService.getApplicationContext()), location, 2).execute(new String[0]);
                return Unit.INSTANCE;
            case 8:
                LetterIndexAdapter letterIndexAdapter = (LetterIndexAdapter) payload;
                WidgetEntity widgetEntity = (WidgetEntity) it;
                widgetEntity.getClass();
                MainActivity mainActivity = (MainActivity) letterIndexAdapter.helper;
                LauncherPreferences preferenceHelper2 = (LauncherPreferences) letterIndexAdapter.binding;
                // Reuses the adapter's existing preferences object when there is one, else builds
                // one from the adapter's context.
                if (preferenceHelper2 == null) {
                    preferenceHelper2 = new LauncherPreferences(letterIndexAdapter.context);
                }
                widgetEntity.setIcon(null);
                widgetEntity.setPreview(null);
                Context context = preferenceHelper2.context;
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                // A null context, or any exception while opening the default preferences, leaves
                // the shared fallback preferences in use.
                if (context != null) {
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        sharedPreferences.getClass();
                    } catch (Exception ignored) {
                        sharedPreferences = DefaultPreferences.fallback;
                    }
                }
                // getInt yields -1 when no fixture id is stored. That value is still saved and
                // broadcast, and afterwards the stored selection is reset to -1.
                int fixtureId = sharedPreferences.getInt("pref_app_select_fixture_id", -1);
                preferenceHelper2.saveWidgetFixture(widgetEntity, fixtureId);
                preferenceHelper2.setSelectFixtureId(-1);
                // Case 9 of this class, running for a fixture fragment, starts widget setup only
                // when this extra equals that fragment's instance id.
                Intent intent = new Intent("com.dradabex.fixture.WIDGET_SELECTED");
                intent.putExtra("extra_fixture_id", fixtureId);
                mainActivity.sendBroadcast(intent);
                BaseFragment3 dialogFragment = mainActivity.getDialogManager().findByTag("app_dialog");
                if (dialogFragment != null) {
                    // Only a fragment tagged app_dialog that is a DismissibleFragment is closed;
                    // any other fragment under that tag stays open.
                    DismissibleFragment dismissibleFragment = (DismissibleFragment) (!(dialogFragment instanceof DismissibleFragment) ? null : dialogFragment);
                    if (dismissibleFragment != null) {
                        dismissibleFragment.close();
                    }
                }
                AppNotifyHelper.showInfoSnackbar(mainActivity, mainActivity.getText(R.string.common_added).toString());
                return Unit.INSTANCE;
            case 9:
                WidgetFixtureFragment widgetFixtureFragment = (WidgetFixtureFragment) payload;
                Intent intent2 = (Intent) it;
                intent2.getClass();
                String action = intent2.getAction();
                if (action != null) {
                    // The hash code is compared before equals, so at most one full string
                    // comparison runs per action. Actions matching neither name are ignored.
                    int hashCode = action.hashCode();
                    if (hashCode != -501517112) {
                        if (hashCode == 120284726 && action.equals("com.dradabex.fixture.WIDGET_UPDATE")) {
                            LauncherPreferences repository = widgetFixtureFragment.widgetRepository;
                            // An update applies only when the repository exists, its fixture
                            // update id equals this fragment's instance id, and the fragment holds
                            // an entity. A shortcut clears the fragment state, while a widget is
                            // reset with true.
                            if (repository != null && repository.getFixtureUpdateId() == widgetFixtureFragment.getInstanceId() && widgetFixtureFragment.getEntity() != null) {
                                WidgetEntity widgetEntity2 = widgetFixtureFragment.getEntity();
                                widgetEntity2.getClass();
                                if (widgetEntity2.getGetIsShortcut()) {
                                    Log.d("WidgetFixture", "remove shortcut (fixture " + widgetFixtureFragment.getInstanceId() + ")");
                                    widgetFixtureFragment.clearState();
                                } else {
                                    LogHelper.debugWrapped("remove widget (fixture ", ")", widgetFixtureFragment.getInstanceId(), "WidgetFixture");
                                    widgetFixtureFragment.resetWidget(true);
                                }
                            }
                        }
                    } else if (action.equals("com.dradabex.fixture.WIDGET_SELECTED") && intent2.getIntExtra("extra_fixture_id", -1) == widgetFixtureFragment.getInstanceId()) {
                        // Reached only when extra_fixture_id equals this fragment's instance id; a
                        // missing extra reads as -1.
                        Log.d("WidgetFixture", "widget selected for fixture " + widgetFixtureFragment.getInstanceId() + " — initialising");
                        widgetFixtureFragment.startWidgetSetup();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Every case id other than 0 through 9 lands here. The Context argument is only
                // null-checked, and the payload is returned as the host view.
                AppWidgetHostView appWidgetHostView = (AppWidgetHostView) payload;
                ((Context) it).getClass();
                return appWidgetHostView;
        }
    }
}
