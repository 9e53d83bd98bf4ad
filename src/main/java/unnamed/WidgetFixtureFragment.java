/*
 * Shows one app widget or shortcut per instance id in a Compose view, and keeps the chosen entity
 * in LauncherPreferences under that id. onViewCreated creates the repository, widget manager and
 * host, then startWidgetSetup does one of three things: it binds a stored widget id, or allocates
 * an id and goes through bind permission and configuration, or requests or reloads a shortcut.
 * Activity results re-enter through onActivityResult. Outcomes land in four snapshot states that
 * the Compose content reads. Failures go to clearState, which also erases the stored entity, and
 * broadcasts re-run the same paths.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import android.util.Log;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradabex.R;
import com.dradabex.application.WidgetEntity;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;

/**
 * Widget fixture display: hosts the app widget or shortcut chosen for this instance and manages its
 * lifecycle.
 *
 * <p>This fragment owns host state for inflated {@link AppWidgetHostView} instances, configuration
 * launch targets, and entity persistence through {@link LauncherPreferences}. Bind-permission, configure
 * and shortcut activity results are routed through fragment callbacks so failures share the same
 * teardown path. Compose content observes this state and forwards user actions.</p>
 */
public final class WidgetFixtureFragment extends Fragment {
    private static final String TAG = "WidgetFixture";
    /**
     * These are request-code bases, and the instance id is added to each, with a negative id
     * counting as 0. Instance 3 therefore uses 10003, 11003 and 12003, and ids below 1000 keep the
     * three ranges apart. Despite the names, the BIND code tags the configure activity, whose
     * result goes to bindWidget. The PERMISSION code tags the bind-permission request, whose
     * result goes to configureWidget.
     */
    private static final int ACTION_OFFSET_BIND = 10000;
    private static final int ACTION_OFFSET_PERMISSION = 11000;
    private static final int ACTION_OFFSET_SHORTCUT = 12000;

    /**
     * Used only when the arguments carry no arg_instance_id; the no-argument constructor sets -1.
     */
    public final int defaultInstanceId;

    public WidgetFixtureFragment(int instanceId) {
        this.defaultInstanceId = instanceId;
    }

    public WidgetFixtureFragment() {
        this(-1);
    }

    /**
     * These three stay null until onViewCreated; before then getEntity returns null and repository
     * saves are skipped.
     */
    public LauncherPreferences widgetRepository;
    public AppWidgetManager appWidgetManager;
    public WidgetHost widgetHost;

    /**
     * Holds the bound host view or null; Content passes it on only while loadingState is false.
     */
    public final MutableState hostViewState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Starts TRUE, so nothing is shown until a bind or shortcut load sets it false; every reset
     * sets it back to TRUE.
     */
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Holds the Function0 built for a loaded shortcut; the reset callback in Content invokes
     * whatever it holds at call time.
     */
    public final MutableState configureAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Holds the icon of the shortcut activity whose class matches the entity, set in
     * handleShortcutResult.
     */
    public final MutableState iconState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * -1 means no id has been allocated or bound; onActivityResult and resetWidget test for it
     * before releasing an id.
     */
    public int appWidgetId = -1;
    public AppWidgetHostView hostView;

    // Bits of mask mark the arguments left at their defaults.
    public static void updateEntity(WidgetFixtureFragment fragment, int widgetId, String shortcutUri, String label,
            int mask) {
        // Example: mask 6 nulls shortcutUri and label, so only widgetId is written, as bindWidget
        // does. Mask 1 turns widgetId into -1 and writes only the uri and label. After masking, a
        // -1 or null argument leaves that field unchanged.
        if ((mask & 1) != 0) {
            widgetId = -1;
        }
        if ((mask & 2) != 0) {
            shortcutUri = null;
        }
        if ((mask & 4) != 0) {
            label = null;
        }
        // Nothing is saved when no entity is stored for this instance; otherwise the edits go to
        // the fetched entity, which is written back under the same instance id.
        if (fragment.getEntity() != null) {
            WidgetEntity entity = fragment.getEntity();
            if (widgetId != -1 && entity != null) {
                entity.setId(widgetId);
            }
            if (shortcutUri != null && entity != null) {
                entity.setShortcutUri(shortcutUri);
            }
            if (label != null && entity != null) {
                entity.setLabel(label);
            }
            LauncherPreferences repository = fragment.widgetRepository;
            if (repository != null) {
                repository.saveWidgetFixture(entity, fragment.getInstanceId());
            }
        }
    }

    /**
     * Composable entry point: hooks widget-refresh broadcasts and forwards rendering to
     * `WidgetFixtureContent`, guarded by activity availability.
     */
    public final void Content(@NonNull Composer node, int changed) {
        Composer composer = node;
        composer.startRestartGroup(915787281);
        // The value 4 marks this fragment as changed since the last composition and 2 as
        // unchanged. The body runs when bit 0 is set, when the low two bits differ from 2, or when
        // the composer is not skipping.
        int changed4 = (composer.changed(this)) ? 4 : 2;
        int dirty = changed4 | changed;
        boolean skippable = ((dirty & 1) != 0) || ((dirty & 3) != 2);
        if (skippable || !composer.getSkipping()) {
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MainActivity act = null;
            // Walk the wrapper chain to find the hosting activity.
            if (context != null) {
                for (Context current = context; current instanceof ContextWrapper;
                        current = ((ContextWrapper) current).getBaseContext()) {
                    if (current instanceof MainActivity) {
                        act = (MainActivity) current;
                        break;
                    }
                }
            }
            // With no MainActivity in the chain, the group closes early, before any remembered
            // slot is touched, and a restart lambda is still registered so this scope can be
            // recomposed.
            if (act == null) {
                ScopeUpdateScope endScope = composer.endRestartGroup();
                if (endScope != null) {
                    endScope.updateScope(new WidgetFixtureContentLambda(this, changed, 0));
                }
                return;
            }
            final MainActivity activity = act;

            // Remembered slots are read by position in this order: filter, handler, launcher,
            // reset callback. The order must stay fixed between compositions, or a read returns
            // another slot's value.
            Object updateFilter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The filter is built once, on the first composition, and both fixture actions share
            // it.
            if (updateFilter == empty) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.dradabex.fixture.WIDGET_UPDATE");
                filter.addAction("com.dradabex.fixture.WIDGET_SELECTED");
                composer.updateRememberedValue(filter);
                updateFilter = filter;
            }
            IntentFilter localFilter = (IntentFilter) updateFilter;

            boolean changedHandler = composer.changed(this);
            Object handlerCache = composer.rememberedValue();
            // The handler is rebuilt when the fragment instance changes, so it calls handleIntent
            // on the current fragment.
            if (changedHandler || handlerCache == empty) {
                handlerCache = (Function1) intent -> { handleIntent((Intent) intent); return kotlin.Unit.INSTANCE; };
                composer.updateRememberedValue(handlerCache);
            }
            Function1 handler = (Function1) handlerCache;

            // The remembered filter and handler go to BroadcastReceiverEffect, which is how
            // matching broadcasts reach handleIntent.
            BroadcastReceiverEffect.observe(localFilter, handler, composer, 0);

            boolean loading = (Boolean) loadingState.getValue();
            // While loading, a null view is passed even if a host view is stored.
            AppWidgetHostView displayView = loading ? null : (AppWidgetHostView) hostViewState.getValue();

            boolean changed47 = composer.changed(this);
            boolean changed48 = composer.changed(activity);
            Object launchCache = composer.rememberedValue();
            if (changed47 || changed48 || launchCache == empty) {
                // Recreated when either the fragment or the activity changes, since it captures
                // both.
                launchCache = new DispatchTask(22, this, activity);
                composer.updateRememberedValue(launchCache);
            }
            Function0 launcher = (Function0) launchCache;

            boolean changed68 = composer.changed(this);
            Object resetCallback = composer.rememberedValue();
            if (changed68 || resetCallback == empty) {
                // configureAction is read when the callback runs, not at composition, so a
                // shortcut loaded later is still launched; nothing happens while it is null.
                resetCallback = (Function0) () -> { Function0 pending = (Function0) configureAction.getValue(); if (pending != null) pending.invoke(); return kotlin.Unit.INSTANCE; };
                composer.updateRememberedValue(resetCallback);
            }

            // The preview content captures the context, this fragment and the activity, and is
            // remembered under a fixed key.
            WidgetPreviewComposable content = new WidgetPreviewComposable(context, this, activity);
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(2029510420, true, content, composer, 54);

            WidgetFixtureContent.renderWidget(
                    displayView,
                    launcher,
                    null,
                    (Function0) resetCallback,
                    lambda,
                    composer,
                    24576
            );
        } else {
            composer.skipToGroupEnd();
        }

        // A null scope means no restart is needed; otherwise the lambda lets Compose rerun Content
        // with the same changed flags.
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart == null) {
            return;
        }
        endRestart.updateScope(new WidgetFixtureContentLambda(this, changed, 1));
    }

    /**
     * The fixture's view: a ComposeView showing {@link #Content}.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Content draws only when a MainActivity is found up the context chain of this view.
        ComposeView composeView = new ComposeView(requireContext());
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(915787282, true, new WidgetFixtureContentLambda(this, 0, 1)));
        return composeView;
    }

    @Override
    /**
     * Fragment view lifecycle callback: initializes repository/appWidget services and setup flow.
     */
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This cast throws ClassCastException under any other activity type. All three services
        // are created before setup, because startWidgetSetup uses them without null checks.
        MainActivity act = (MainActivity) requireActivity();

        widgetRepository = new LauncherPreferences(act);
        appWidgetManager = AppWidgetManager.getInstance(act.getApplicationContext());
        // The host id is 2048 plus the instance id, with negatives counting as 0, so instance 2
        // uses 2050 and each instance gets its own host.
        widgetHost = new WidgetHost(
                Objects.requireNonNull(act.getApplicationContext()),
                2048 + (getInstanceId() >= 0 ? getInstanceId() : 0)
        );
        // Runs on every view creation, so a recreated view rebinds from the stored entity.
        startWidgetSetup();
    }

    /**
     * Routes consent/picker/configure callbacks into bind/configure/shortcut handlers and
     * triggers `clearState()` when no success branch is taken.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancels, failures and unknown codes all fall through to clearState.
        boolean ok = (resultCode == Activity.RESULT_OK);
        // Example for instance 5: an OK result with code 10005 comes from the configure activity,
        // and bindWidget reads the widget id from data. Code 11005 means bind permission was
        // granted, so configuration follows. Code 12005 carries a new shortcut.
        if (ok && requestCode == ACTION_OFFSET_BIND + (
                getInstanceId() >= 0 ? getInstanceId() : 0)) {
            bindWidget(data);
            return;
        }
        if (ok && requestCode == ACTION_OFFSET_PERMISSION + (
                getInstanceId() >= 0 ? getInstanceId() : 0)) {
            configureWidget();
            return;
        }
        if (ok && requestCode == ACTION_OFFSET_SHORTCUT + (
                getInstanceId() >= 0 ? getInstanceId() : 0)) {
            handleShortcutResult(data);
            return;
        }
        // A cancelled or failed bind or permission step gives the allocated id back to the host.
        // Shortcut codes skip this, since no widget id is allocated for them.
        if (widgetHost != null && appWidgetId != -1
                && (requestCode == ACTION_OFFSET_BIND + (getInstanceId() >= 0 ? getInstanceId() : 0)
                || requestCode == ACTION_OFFSET_PERMISSION + (getInstanceId() >= 0 ? getInstanceId() : 0))) {
            widgetHost.deleteAppWidgetId(appWidgetId);
            appWidgetId = -1;
        }
        clearState();
    }

    @Override
    public final void onDestroyView() {
        // Passing false keeps the stored entity and widget id so the next onViewCreated can
        // rebind; only the in-memory view and states are dropped.
        resetWidget(false);
        super.onDestroyView();
    }

    @Override
    /**
     * Starts widget-host listening when fragment becomes visible.
     */
    public final void onResume() {
        super.onResume();
        // The host listens only while the fragment is resumed; host errors are logged and
        // swallowed so the lifecycle callback still completes.
        if (widgetHost != null) {
            try {
                widgetHost.startListening();
            } catch (Exception e) {
                Log.w(TAG, "startListening failed (widget host in invalid state): " + e.getMessage());
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (widgetHost != null) {
            try {
                // Mirrors onResume: a failure is only logged.
                widgetHost.stopListening();
            } catch (Exception e) {
                Log.w(TAG, "stopListening failed (widget host in invalid state): " + e.getMessage());
            }
        }
    }

    public final int getInstanceId() {
        Bundle arguments = getArguments();
        // The argument wins over the constructor value and is read on each call, so repository
        // keys and request codes follow the current arguments.
        return arguments != null ? arguments.getInt("arg_instance_id", defaultInstanceId) : defaultInstanceId;
    }

    public final void startWidgetSetup() {
        WidgetEntity fixture = getEntity();
        // A missing entity or empty class name counts as no selection; clearState then also erases
        // any stored entity for this instance.
        if (fixture == null || fixture.getGetClass().isEmpty()) {
            clearState();
            return;
        }

        if (fixture.getGetIsShortcut()) {
            if (fixture.getGetShortcutUri() == null) {
                // No shortcut stored yet: ask the provider's create-shortcut activity for one.
                                         ComponentName component = new ComponentName(fixture.getGetPackage(),
                                                                       fixture.getGetClass());
                Intent picker = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                picker.setComponent(component);
                // The chosen shortcut returns through onActivityResult under the shortcut code.
                startActivityForResult(picker,
                        ACTION_OFFSET_SHORTCUT + (getInstanceId() >= 0
                                ? getInstanceId()
                                : 0));
            } else {
                // A stored uri is reloaded with null data, skipping the picker.
                handleShortcutResult(null);
            }
            return;
        }

        loadingState.setValue(Boolean.FALSE);
        ComponentName component = new ComponentName(fixture.getGetPackage(), fixture.getGetClass());
        int wid = fixture.getGetId();

        if (wid == -1) {
            // No stored widget id yet: allocate a fresh one and try to bind it.
            wid = widgetHost.allocateAppWidgetId();
            appWidgetId = wid;
            // true means the id was bound without asking, so configuration runs at once. Otherwise
            // the system bind dialog answers through onActivityResult under the permission code.
            // The new id is stored only later, by configureWidget or bindWidget.
            if (appWidgetManager.bindAppWidgetIdIfAllowed(wid, component)) {
                configureWidget();
                return;
            }
            Intent permission = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            permission.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, wid);
            permission.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, component);
            startActivityForResult(permission,
                    ACTION_OFFSET_PERMISSION + (getInstanceId() >= 0
                            ? getInstanceId()
                            : 0));
            return;
        }

        // A stored id is reused and bound directly, skipping permission and configuration.
        appWidgetId = wid;
        bindWidget(null);
    }

    public final void resetWidget(boolean deletePersistence) {
        // Acts only when both a view and an id exist. With deletePersistence, it releases the host
        // id and erases the stored entity, as the update broadcast requires.
        if (hostView != null && appWidgetId != -1) {
            if (deletePersistence && widgetHost != null) {
                widgetHost.deleteAppWidgetId(hostView.getAppWidgetId());
            }
            if (deletePersistence && widgetRepository != null) {
                widgetRepository.saveWidgetFixture(null, getInstanceId());
            }
            hostView = null;
            appWidgetId = -1;
        }
        // The snapshot states reset in every case, leaving Content in its loading state.
        hostViewState.setValue(null);
        configureAction.setValue(null);
        iconState.setValue(null);
        loadingState.setValue(Boolean.TRUE);
    }

    public final void clearState() {
        // Unlike resetWidget, this releases no widget id and leaves hostView and appWidgetId as
        // they are; it erases the stored entity and resets all four states.
        if (widgetRepository != null) {
            widgetRepository.saveWidgetFixture(null, getInstanceId());
        }
        configureAction.setValue(null);
        iconState.setValue(null);
        loadingState.setValue(Boolean.TRUE);
        hostViewState.setValue(null);
        configureAction.setValue(null);
        iconState.setValue(null);
    }

    /**
     * The fixture broadcasts: WIDGET_UPDATE for this instance (the pending update id) removes its
     * shortcut or widget; WIDGET_SELECTED naming this instance sets up the chosen widget.
     */
    public final void handleIntent(@NonNull Intent intent) {
        String action = intent.getAction();
        if ("com.dradabex.fixture.WIDGET_UPDATE".equals(action)) {
            LauncherPreferences repository = widgetRepository;
            // Only the instance whose id equals the stored update id reacts, and only when an
            // entity exists. A shortcut needs only a state reset, while a widget also releases its
            // id and stored entity.
            if (repository != null && repository.getFixtureUpdateId() == getInstanceId() && getEntity() != null) {
                if (getEntity().getGetIsShortcut()) {
                    Log.d(TAG, "remove shortcut (fixture " + getInstanceId() + ")");
                    clearState();
                } else {
                    Log.d(TAG, "remove widget (fixture " + getInstanceId() + ")");
                    resetWidget(true);
                }
            }
        } else if ("com.dradabex.fixture.WIDGET_SELECTED".equals(action) && intent.getIntExtra("extra_fixture_id", -1) == getInstanceId()) {
            Log.d(TAG, "widget selected for fixture " + getInstanceId() + " \u2014 initialising");
            // Setup rereads the entity, so the selection must already be stored. A missing extra
            // reads as -1 and matches only an instance whose own id is -1.
            startWidgetSetup();
        }
    }

    public final WidgetEntity getEntity() {
        // Each call reads the repository afresh, so callers see saved changes; before
        // onViewCreated it returns null.
        return widgetRepository != null ? widgetRepository.getWidgetFixture(getInstanceId()) : null;
    }

    public final void handleShortcutResult(@Nullable Intent data) {
        // Non-null data is a fresh result from the shortcut activity; null means reload the stored
        // uri.
        if (data != null) {
            try {
                // Focused action: extract label/uri before refreshing render state.
                Bundle extras = data.getExtras();
                Intent target = extras != null ? (Intent) extras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT) : null;
                String label = extras != null ? extras.getString(Intent.EXTRA_SHORTCUT_NAME) : null;
                // A missing intent or a null or empty label throws into the catch, as does a null
                // entity below, ending in the error snackbar and clearState.
                if (target == null || label == null || label.isEmpty()) {
                    throw new IllegalArgumentException("Invalid shortcut data");
                }
                // The target intent is stored as a string; parseUri below turns it back into an
                // intent.
                String uri = target.toUri(0);
                getEntity().setLabel(label);
                getEntity().setShortcutUri(uri);
                // Mask 1 keeps the uri and label and leaves the id alone; both are written onto a
                // freshly read entity, which is then saved.
                updateEntity(this, 0, uri, label, 1);
            } catch (Exception e) {
                MainActivity act = (MainActivity) requireActivity();
                String message = this.requireContext().getString(R.string.toast_widget_error);
                AppNotifyHelper.saveSnackbar(act, message, SnackbarType.ERROR);
                clearState();
                return;
            }
        }

        // With no stored uri, nothing below runs and loadingState keeps its value.
        String shortcutUri = getEntity().getGetShortcutUri();
        if (shortcutUri != null && !shortcutUri.isEmpty()) {
            Intent target;
            try {
                target = Intent.parseUri(getEntity().getGetShortcutUri(), 0);
            } catch (URISyntaxException e) {
                // Rethrown unchecked, as this method declares no checked exceptions.
                throw sneakyThrow(e);
            }
            Context context = getContext();
            // Focused action: sync shortcut icon with current selection before re-render.
            if (context != null) {
                Intent query = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(query, 0);
                // Each activity whose class name matches the entity class sets the icon, so the
                // last match wins; with no match the previous icon stays.
                for (ResolveInfo info : activities) {
                    if (Intrinsics.areEqual(info.activityInfo.name, getEntity().getGetClass())) {
                        Drawable drawable = info.loadIcon(requireActivity().getPackageManager());
                        iconState.setValue(drawable);
                    }
                }
            }
            // The built task becomes configureAction, which the reset callback in Content invokes.
            DispatchTask dispatchTask = new DispatchTask(21, this, target);
            configureAction.setValue(dispatchTask);
            loadingState.setValue(Boolean.FALSE);
        }
    }

    public final void bindWidget(@Nullable Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1
            );
            // Mask 6 stores only the widget id taken from the result.
            updateEntity(this, appWidgetId, null, null, 6);
        }

        // Focused action: expose host view only when provider info is available.
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
        if (info == null) {
            clearState();
            return;
        }

        // The view is created on the application context, and setAppWidget runs only when the host
        // returned a view.
        hostView = widgetHost.createView(requireActivity().getApplicationContext(), appWidgetId, info);
        if (hostView != null) {
            hostView.setAppWidget(appWidgetId, info);
        }

        Bundle options = new Bundle();
        // The size options come from the provider's declared minimum width and height.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, info.minWidth);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, info.minHeight);
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidgetOptions(appWidgetId, options);
        }

        // Publishing the view together with loading false lets Content show it.
        hostViewState.setValue(hostView);
        loadingState.setValue(Boolean.FALSE);
    }

    public final void configureWidget() {
        AppWidgetProviderInfo info = null;
        try {
            // Any exception from the lookup is swallowed and treated like missing info.
            info = appWidgetManager != null ? appWidgetManager.getAppWidgetInfo(appWidgetId) : null;
        } catch (Exception ignored) {
        }

        // Focused action: stop early when provider metadata can't be resolved.
        if (info == null) {
            // Without provider info, the stored entity is erased and an error snackbar is saved
            // for the activity.
            clearState();
            MainActivity act = (MainActivity) requireActivity();
            String message = this.requireContext().getString(R.string.toast_widget_error);
            AppNotifyHelper.saveSnackbar(act, message, SnackbarType.ERROR);
            return;
        }

        if (info.configure != null) {
            try {
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                intent.setComponent(info.configure);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Focused action: confirm config activity before launch.
                List<ResolveInfo> activities = requireActivity().getPackageManager().queryIntentActivities(intent, 0);
                // If a configure activity is declared but nothing resolves it, that step is
                // skipped: the id is stored and the widget bound at once.
                if (activities.isEmpty()) {
                    updateEntity(this, appWidgetId, null, null, 6);
                    bindWidget(null);
                } else {
                    // The configure result comes back under the BIND code and goes to bindWidget
                    // with the returned data.
                    startActivityForResult(intent,
                            ACTION_OFFSET_BIND + (getInstanceId() >= 0
                                    ? getInstanceId()
                                    : 0));
                }
            } catch (Exception e) {
                clearState();
                MainActivity act = (MainActivity) requireActivity();
                String message = this.requireContext().getString(R.string.toast_widget_error);
                AppNotifyHelper.saveSnackbar(act, message, SnackbarType.ERROR);
            }
        } else {
            // A provider without a configure activity is stored and bound straight away.
            updateEntity(this, appWidgetId, null, null, 6);
            bindWidget(null);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is rethrown unchanged without
     * a checked declaration. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
