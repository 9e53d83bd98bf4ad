/*
 * Runs one of nine small background tasks chosen by an integer kind, against a single receiver
 * object. The tasks read the saved app-selection type, swap a dashboard panel into Compose,
 * collect recent package names, write a location log file, rebuild the news and radio list
 * layouts, copy the player's media list into a service, resolve a URL through HTTP redirects, and
 * refresh status-bar indicators. The constructor fixes kind and receiver. invoke calls create to
 * build a fresh instance with the same pair, then calls invokeSuspend on it, which switches on
 * kind and runs that body to completion without suspending. Failures from any body leave through
 * rethrow with their original type.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.databinding.FragmentMediaNewsBinding;
import com.dradabex.databinding.FragmentMediaRadioBinding;
import com.dradabex.application.LatestEntity;
import com.dradabex.data.appcache.AppCacheDatabase_Impl;
import com.dradabex.extension.bluetooth.BluetoothStatus;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.appsync.IconPreloadWorker;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.topbar.StatusBarFragment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.dradabex.ui.page.media.MediaSourcesFragment;

/**
 * Has the two-argument function shape a coroutine builder calls with a scope and a continuation.
 * Both kind and receiver are final, so every copy made by create runs the same task on the same
 * object.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the task body. The accepted values are 0, 8, 10, 12, 13, 14, 16, 19 and 22. Any
     * other value reaches NoWhenBranchMatchedException in create, invoke and invokeSuspend alike.
     */
    public final int kind;

    /**
     * The object the chosen task works on. Its required type depends on kind: for example a View
     * for 0, a LocationService for 12, and a Ref.ObjectRef whose element is a String for 19.
     */
    public final Object receiver;

    /**
     * The arity 2 passed to the superclass matches the two-argument invoke; kind must be one of the app's
     * kinds 0 to 22 (library kinds 5, 6, 7, 21 and 23 are not built).
     */
    public BackgroundTaskLambda(Object receiver, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * The body for kind 22. It updates the Wi-Fi icon and account info, pushes a Bluetooth status
     * taken from the adapter cached on the fragment, and then reloads that adapter from the
     * system. Last, it sets the toolbar icon from the listener's mode and hands the same mode to
     * applyMode.
     */
    private final Object refreshStatusBar(Object obj) {
        // If obj carries a failed result, that failure is thrown here before any view is touched.
        ResultKt.throwOnFailure(obj);
        StatusBarFragment statusBarFragment = (StatusBarFragment) this.receiver;
        statusBarFragment.updateWifiIcon();
        statusBarFragment.updateAccountInfo();
        BluetoothAdapter bluetoothAdapter = statusBarFragment.bluetoothAdapter;
        // The status pushed here comes from the adapter held before this call. When that field is
        // null, neither ENABLED nor DISABLED is sent on this pass, and only the missing flag set
        // below changes.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                statusBarFragment.updateBluetoothStatus(BluetoothStatus.ENABLED);
            } else {
                statusBarFragment.updateBluetoothStatus(BluetoothStatus.DISABLED);
            }
        }
        // getDefaultAdapter returns null on a device without Bluetooth, which sets
        // bluetoothMissing to true. updateBluetoothIndicator is called only after both fields are
        // assigned, so it sees the new values.
        statusBarFragment.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        statusBarFragment.bluetoothMissing = statusBarFragment.bluetoothAdapter == null;
        StatusBarFragment.updateBluetoothIndicator(statusBarFragment);
        StatusBarListener statusBarListener = statusBarFragment.accountPhotoHelper;
        if (statusBarListener != null) {
            // The mode picks the icon: 0 hides the view, 1 shows location, 2 audio, 3 cellular, 4
            // the battery drawable, and anything else shows location. For example, mode 3 sets
            // ic_status_cellular and then calls applyMode(3).
            int mode = statusBarListener.source.getMode();
            ImageView imageView = statusBarListener.imageViewToolbarMore;
            switch (mode) {
                case 0:
                    // If imageViewToolbarMore is null, UninitializedPropertyAccessException naming
                    // that property is thrown, and applyMode is not reached.
                    if (imageView != null) {
                        // Only mode 0 changes visibility. The other modes just set an image
                        // resource, so a view hidden by an earlier mode 0 stays GONE unless
                        // something else shows it.
                        imageView.setVisibility(View.GONE);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
                case 1:
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_status_location);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
                case 2:
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_status_audio);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
                case 3:
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_status_cellular);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
                case 4:
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_status_battery_7);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
                // A mode outside 0 to 4, such as -1 or 7, falls back to the same location icon as
                // mode 1.
                default:
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_status_location);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewToolbarMore");
                        throw null;
                    }
            }
            // Runs after the icon is set, with the same mode value read above.
            statusBarListener.applyMode(mode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by invoke. The obj argument is not used; only the continuation is carried into the
     * new instance, together with this instance's receiver and kind.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each kind rebuilds a fresh instance with the same receiver and kind, casting receiver to
        // the type its task expects; a kind whose receiver has the wrong type fails here with
        // ClassCastException.
        switch (kind) {
            case 0:
                return new BackgroundTaskLambda((View) receiver, continuation, 0);
            case 8:
                return new BackgroundTaskLambda((HomeDashboardFragment) receiver, continuation, 8);
            case 10:
                return new BackgroundTaskLambda((IconPreloadWorker) receiver, continuation, 10);
            case 12:
                return new BackgroundTaskLambda((LocationService) receiver, continuation, 12);
            case 13:
                return new BackgroundTaskLambda((MediaNewsFragment) receiver, continuation, 13);
            case 14:
                return new BackgroundTaskLambda((MediaPlayerService) receiver, continuation, 14);
            case 16:
                return new BackgroundTaskLambda((MediaRadioFragment) receiver, continuation, 16);
            case 19:
                return new BackgroundTaskLambda((kotlin.jvm.internal.Ref.ObjectRef) receiver, continuation, 19);
            case 22:
                return new BackgroundTaskLambda((StatusBarFragment) receiver, continuation, 22);
            // A kind with no case, such as 1 or 20, fails here before any task runs.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Casts obj to CoroutineScope and obj2 to Continuation, so arguments of other types fail with
     * ClassCastException. It then builds a copy through create and calls invokeSuspend on it with
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind creates a fresh instance and runs it at once. Some cases return the body's
        // result and others discard it and return vo7.a, so only kinds 0, 3, 9, 10, 14 and 19
        // hand their computed value back to the caller.
        switch (kind) {
            // Kinds 0, 10, 14 and 19 return the body's own value: a SelectType, a Set of package
            // names, a Boolean, or a String or null.
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Kinds 8, 12, 13, 16 and 22 run the body only for its effects and return Unit
            // whatever the body produced.
            case 8:
                BackgroundTaskLambda fBackgroundTaskLambda4 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                fBackgroundTaskLambda4.invokeSuspend(unit4);
                return unit4;
            case 10:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                BackgroundTaskLambda fBackgroundTaskLambda6 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                fBackgroundTaskLambda6.invokeSuspend(unit6);
                return unit6;
            case 13:
                BackgroundTaskLambda fBackgroundTaskLambda7 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                fBackgroundTaskLambda7.invokeSuspend(unit7);
                return unit7;
            case 14:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                BackgroundTaskLambda fBackgroundTaskLambda9 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                fBackgroundTaskLambda9.invokeSuspend(unit9);
                return unit9;
            case 19:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                BackgroundTaskLambda fBackgroundTaskLambda13 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                fBackgroundTaskLambda13.invokeSuspend(unit13);
                return unit13;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The single body for every kind. Each case casts receiver to its own type, and most call
     * throwOnFailure on obj first, so a failed resume value stops the task before it starts.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The try wraps the whole switch, so a NoWhenBranchMatchedException from the default case
        // also goes through rethrow.
        try {
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    // Calling getClass on the context is a null check: a view with no context
                    // fails with NullPointerException before preferences are read.
                    Context context = ((View) this.receiver).getContext();
                    context.getClass();
                    // The fallback preferences stay in use when defaultPrefs throws, so the lookup
                    // below always has a SharedPreferences to read.
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        // keep the fallback preferences
                    }
                    String str = "pref_app_select_app_type";
                    // A missing key yields -1. Stored values 1 to 4 map to the four app types, and
                    // 101 to 115 map to BASIC_ONE through BASIC_FIFTEEN. For example, 103 returns
                    // BASIC_THREE, while -1, 5 or 100 return NONE.
                    switch (preferences.getInt(str, -1)) {
                        case 1:
                            return com.dradabex.application.SelectType.SELECT_CONNECT_APP;
                        case 2:
                            return com.dradabex.application.SelectType.SELECT_MEDIA_APP;
                        case 3:
                            return com.dradabex.application.SelectType.SELECT_WIDGET;
                        case 4:
                            return com.dradabex.application.SelectType.SELECT_DRAWER_APP;
                        case 101:
                            return com.dradabex.application.SelectType.BASIC_ONE;
                        case 102:
                            return com.dradabex.application.SelectType.BASIC_TWO;
                        case 103:
                            return com.dradabex.application.SelectType.BASIC_THREE;
                        case 104:
                            return com.dradabex.application.SelectType.BASIC_FOUR;
                        case 105:
                            return com.dradabex.application.SelectType.BASIC_FIVE;
                        case 106:
                            return com.dradabex.application.SelectType.BASIC_SIX;
                        case 107:
                            return com.dradabex.application.SelectType.BASIC_SEVEN;
                        case 108:
                            return com.dradabex.application.SelectType.BASIC_EIGHT;
                        case 109:
                            return com.dradabex.application.SelectType.BASIC_NINE;
                        case 110:
                            return com.dradabex.application.SelectType.BASIC_TEN;
                        case 111:
                            return com.dradabex.application.SelectType.BASIC_ELEVEN;
                        case 112:
                            return com.dradabex.application.SelectType.BASIC_TWELVE;
                        case 113:
                            return com.dradabex.application.SelectType.BASIC_THIRTEEN;
                        case 114:
                            return com.dradabex.application.SelectType.BASIC_FOURTEEN;
                        case 115:
                            return com.dradabex.application.SelectType.BASIC_FIFTEEN;
                        default:
                            return com.dradabex.application.SelectType.NONE;
                    }
                }
                // The body for kind 8. It hides the panel in secondView and puts the dashboard
                // composable into the ComposeView held in thirdView.
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    HomeDashboardFragment homeDashboardFragment = (HomeDashboardFragment) this.receiver;
                    LayoutBindings bindingG = homeDashboardFragment.binding;
                    // The getClass calls on the binding are null checks, so a fragment whose
                    // binding is null fails with NullPointerException before any view changes.
                    bindingG.getClass();
                    ((FrameLayout) bindingG.secondView).setVisibility(View.GONE);
                    bindingG = homeDashboardFragment.binding;
                    bindingG.getClass();
                    ComposeView composeView = (ComposeView) bindingG.thirdView;
                    // With this strategy, the composition is disposed when the view tree's
                    // lifecycle owner is destroyed, not each time the view detaches from the
                    // window.
                    composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                    // Wraps a HomeDashboardContent built from this fragment and 0 as the
                    // composable content. The leading integer is passed as the lambda key, and
                    // true makes it a tracked lambda.
                    composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-586477326, true, new HomeDashboardContent(homeDashboardFragment, 0)));
                    return Unit.INSTANCE;
                }
                // The body for kind 10. It returns the distinct, non-empty package names from the
                // saved list of recent applications, or an empty set when they cannot be read.
                case 10: {
                    // This empty set is the result when the list is null and when any exception is
                    // caught below.
                    Set set = kotlin.collections.SetsKt.emptySet();
                    IconPreloadWorker worker = (IconPreloadWorker) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    try {
                        Context context = worker.getApplicationContext();
                        SharedPreferences prefs = DefaultPreferences.fallback;
                        // A null application context skips defaultPrefs and reads the fallback
                        // preferences.
                        if (context != null) {
                            try {
                                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            } catch (Exception e2) {
                                // keep the fallback preferences
                            }
                        }
                        // If the key is absent, null is passed to JsonHelper.fromJson. Any
                        // exception that call throws lands in the catch below and yields the empty
                        // set.
                        String string = prefs.getString("pref_app_latest_applications", (String) null);
                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<LatestEntity> type at runtime, so Gson can build LatestEntity
                        // elements instead of untyped maps.
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<LatestEntity>>() {}.getType();
                        type.getClass();
                        ArrayList arrayList = (ArrayList) JsonHelper.fromJson(string, type);
                        if (arrayList != null) {
                            ArrayList arrayList2 = new ArrayList();
                            // Two passes: the first drops null package names, the second drops
                            // empty strings. For example, names "a.b", null, "" and "a.b" become
                            // ["a.b", "", "a.b"], then ["a.b", "a.b"], and finally the set
                            // {"a.b"}.
                            for (Object item : arrayList) {
                                String packageName = ((LatestEntity) item).getPackageName();
                                if (packageName != null) {
                                    arrayList2.add(packageName);
                                }
                            }
                            ArrayList arrayList3 = new ArrayList();
                            for (Object element : arrayList2) {
                                String packageName = (String) element;
                                if (packageName.length() > 0) {
                                    arrayList3.add(element);
                                }
                            }
                            // Kotlin's toSet removes duplicates and keeps the first-seen order.
                            return CollectionsKt.toSet(arrayList3);
                        }
                        return set;
                    } catch (Exception e3) {
                        // Any failure, including a ClassCastException from an element that is not
                        // a LatestEntity, is logged without the exception, and the empty set is
                        // returned.
                        Log.w("IconPreloadWorker", "Could not load most-used apps, using empty set");
                        return set;
                    }
                }
                // The body for kind 12. It serializes the service's whole userLogEntries list to
                // JSON and writes it to a file in the app's files directory.
                case 12: {
                    LocationService locationService = (LocationService) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    try {
                        String data = locationService.gson.toJson(locationService.userLogEntries);
                        data.getClass();
                        // The name is fixed on the first write as the millisecond clock followed
                        // by .json and reused afterwards. Each later write therefore replaces that
                        // same file with the full current list.
                        if (locationService.logFileName == null) {
                            locationService.logFileName = System.currentTimeMillis() + ".json";
                        }
                        File logFile = new File(locationService.getApplicationContext().getFilesDir(), locationService.logFileName);
                        // writeText replaces any existing content of the file, encoded as UTF-8.
                        kotlin.io.FilesKt.writeText(logFile, data, kotlin.text.Charsets.UTF_8);
                    } catch (Exception e) {
                        // Serialization and file errors are logged only. The task still returns
                        // Unit, and the entries stay in memory.
                        Log.e("LocationService", "Error writing location log: " + e.getMessage(), e);
                    }
                    return Unit.INSTANCE;
                }
                // The body for kind 13. It rebuilds the news list: it clears item decorations,
                // picks a grid or linear layout manager, adds spacing and the view-mode icon, then
                // reattaches one adapter at the old scroll position.
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    MediaNewsFragment fragment = (MediaNewsFragment) this.receiver;
                    // The first visible position is captured before the layout manager is
                    // replaced, because the new manager starts at the top. It is restored with
                    // scrollToPosition further down.
                    fragment.showProgress();
                    int position = fragment.getFirstVisiblePosition();
                    FragmentMediaNewsBinding newsBinding;
                    // Removes index 0 until the count reaches 0. Without this, every rebuild would
                    // stack one more spacing decoration on the list.
                    while (true) {
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        if (newsBinding.recyclerMediaNews.getItemDecorationCount() <= 0) {
                            break;
                        }
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.removeItemDecorationAt(0);
                    }
                    NewsSettingsStore newsSettingsStore = fragment.newsSettings;
                    // The flag is three-valued. Missing settings give null, which takes the linear
                    // branch; only an explicit false chooses the grid.
                    Boolean listLayout = newsSettingsStore != null ? Boolean.valueOf(newsSettingsStore.isLinear()) : null;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(listLayout, Boolean.FALSE)) {
                        // getClass fails with NullPointerException if the fragment has no
                        // activity, and the cast fails if the host is not a MainActivity.
                        FragmentActivity host = fragment.getActivity();
                        host.getClass();
                        MainActivity gridActivity = (MainActivity) host;
                        // The grid starts with 2 spans. updateGridSpan runs only after the manager
                        // is attached to the list.
                        fragment.gridLayoutManager = new GridLayoutManager(gridActivity, 2);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.setLayoutManager(fragment.gridLayoutManager);
                        fragment.updateGridSpan();
                    } else {
                        FragmentActivity host = fragment.getActivity();
                        host.getClass();
                        MainActivity listActivity = (MainActivity) host;
                        fragment.briefingLayoutManager = new LinearLayoutManager(listActivity, 1, false);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.setLayoutManager(fragment.briefingLayoutManager);
                    }
                    FragmentActivity host2 = fragment.getActivity();
                    host2.getClass();
                    MainActivity activity2 = (MainActivity) host2;
                    FragmentMediaNewsBinding newsBinding2 = fragment.binding;
                    newsBinding2.getClass();
                    // Adds one spacing decoration with the value 12. The loop above leaves this as
                    // the only decoration on the list.
                    LayoutProvider2.addSpacingDecoration(activity2, newsBinding2.recyclerMediaNews, 12);
                    FragmentActivity host3 = fragment.getActivity();
                    host3.getClass();
                    MainActivity activity3 = (MainActivity) host3;
                    FragmentMediaNewsBinding newsBinding3 = fragment.binding;
                    newsBinding3.getClass();
                    ImageView imageView = newsBinding3.viewMediaNewsSwitchView;
                    NewsSettingsStore newsSettingsStore2 = fragment.newsSettings;
                    // The icon state defaults to linear (true) when settings are missing, which
                    // matches the layout chosen above.
                    LayoutProvider2.setViewModeIcon(activity3, imageView, newsSettingsStore2 != null ? newsSettingsStore2.isLinear() : true);
                    ArticleAdapter dragReorderPanel = fragment.briefingPlayer;
                    ArticleAdapter dragReorderPanel2 = fragment.articlePlayer;
                    // briefingPlayer takes precedence over articlePlayer. When both are null, no
                    // adapter is attached and no playback sync runs.
                    if (dragReorderPanel != null) {
                        NewsSettingsStore newsSettingsStore3 = fragment.newsSettings;
                        // gridMode is true only when settings exist and isLinear returns false.
                        // notifyDataSetChanged runs only when the flag actually changes, so an
                        // unchanged mode causes no rebind.
                        boolean gridMode = (newsSettingsStore3 == null || newsSettingsStore3.isLinear()) ? false : true;
                        if (dragReorderPanel.gridMode != gridMode) {
                            dragReorderPanel.gridMode = gridMode;
                            dragReorderPanel.notifyDataSetChanged();
                        }
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.setAdapter(dragReorderPanel);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        // Restores the position captured before the rebuild, now under the new
                        // layout manager.
                        newsBinding.recyclerMediaNews.scrollToPosition(position);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        CardView cardView = newsBinding.cardOptionMediaNewsSort;
                        int size = dragReorderPanel.items.size();
                        // Passes the adapter's current item count, boxed as an Integer, together
                        // with the sort option card.
                        LayoutProvider2.updateEnabledByCount(cardView, new Integer(size));
                        fragment.syncBriefingPlayback();
                    } else if (dragReorderPanel2 != null) {
                        NewsSettingsStore newsSettingsStore3 = fragment.newsSettings;
                        boolean gridMode = (newsSettingsStore3 == null || newsSettingsStore3.isLinear()) ? false : true;
                        if (dragReorderPanel2.gridMode != gridMode) {
                            dragReorderPanel2.gridMode = gridMode;
                            dragReorderPanel2.notifyDataSetChanged();
                        }
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.setAdapter(dragReorderPanel2);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaNews.scrollToPosition(position);
                        newsBinding = fragment.binding;
                        newsBinding.getClass();
                        CardView cardView = newsBinding.cardOptionMediaNewsSort;
                        int size = dragReorderPanel2.items.size();
                        LayoutProvider2.updateEnabledByCount(cardView, new Integer(size));
                        // The article branch ends with the article playback sync, while the
                        // briefing branch ends with the briefing one.
                        fragment.syncArticlePlayback();
                    }
                    return Unit.INSTANCE;
                }
                // The body for kind 14. It copies the player provider's media list, current index
                // and state into the service, and returns TRUE only when all three are applied.
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    MediaPlayerService service = (MediaPlayerService) this.receiver;
                    // A load already in progress makes this call return FALSE without touching the
                    // service state.
                    if (service.loadingMediaList) {
                        return Boolean.FALSE;
                    }
                    service.loadingMediaList = true;
                    try {
                        com.dradabex.provider.PlayerProvider playerProvider = com.dradabex.provider.PlayerProvider.INSTANCE;
                        ArrayList mediaCopy = null;
                        ArrayList mediaItems = playerProvider.getMediaList();
                        if (mediaItems != null) {
                            // The list is copied, so later changes to the provider's list do not
                            // reach the service's playlist.
                            mediaCopy = new ArrayList(mediaItems);
                        }
                        int index = playerProvider.getCurrentIndex();
                        if (mediaCopy == null || mediaCopy.isEmpty()) {
                            return Boolean.FALSE;
                        }
                        // The index must lie inside the copy. For example, with 3 items an index
                        // of 2 is accepted, while 3 or -1 returns FALSE.
                        if (index < 0 || index >= mediaCopy.size()) {
                            return Boolean.FALSE;
                        }
                        // Fields are assigned only after every check passes. A failed load leaves
                        // the previous playlist, index and mode untouched.
                        service.playlist = mediaCopy;
                        service.currentIndex = index;
                        service.mode = playerProvider.getCurrentState();
                        return Boolean.TRUE;
                    } catch (Exception e) {
                        Log.e("MediaPlayerService", "Error loading media list from PlayerProvider", e);
                        return Boolean.FALSE;
                    } finally {
                        // Runs on every exit, including the early FALSE returns and the exception
                        // path, so a later call can load again.
                        service.loadingMediaList = false;
                    }
                }
                // The body for kind 16. It rebuilds the radio list the same way kind 13 rebuilds
                // news, but with a single station adapter and a call to showContent once the
                // adapter is attached.
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    MediaRadioFragment fragment2 = (MediaRadioFragment) this.receiver;
                    fragment2.showLoading();
                    int position = fragment2.getCurrentScrollPosition();
                    FragmentMediaRadioBinding newsBinding;
                    while (true) {
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        if (newsBinding.recyclerMediaRadio.getItemDecorationCount() <= 0) {
                            break;
                        }
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaRadio.removeItemDecorationAt(0);
                    }
                    // Missing radio settings give null here, so the linear layout is used; only an
                    // explicit false selects the two-span grid.
                    PreferenceHelper radioPreferences = fragment2.radioSettings;
                    Boolean listLayout = radioPreferences != null ? Boolean.valueOf(radioPreferences.isLinear()) : null;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(listLayout, Boolean.FALSE)) {
                        FragmentActivity host3 = fragment2.getActivity();
                        host3.getClass();
                        MainActivity gridActivity = (MainActivity) host3;
                        fragment2.gridLayoutManager = new GridLayoutManager(gridActivity, 2);
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaRadio.setLayoutManager(fragment2.gridLayoutManager);
                        fragment2.updateGridSpan();
                    } else {
                        FragmentActivity host3 = fragment2.getActivity();
                        host3.getClass();
                        MainActivity activity6 = (MainActivity) host3;
                        fragment2.listLayoutManager = new LinearLayoutManager(activity6, 1, false);
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaRadio.setLayoutManager(fragment2.listLayoutManager);
                    }
                    FragmentActivity host4 = fragment2.getActivity();
                    host4.getClass();
                    MainActivity activity7 = (MainActivity) host4;
                    FragmentMediaRadioBinding newsBinding4 = fragment2.viewBinding;
                    newsBinding4.getClass();
                    LayoutProvider2.addSpacingDecoration(activity7, newsBinding4.recyclerMediaRadio, 12);
                    FragmentActivity host5 = fragment2.getActivity();
                    host5.getClass();
                    MainActivity activity8 = (MainActivity) host5;
                    FragmentMediaRadioBinding newsBinding5 = fragment2.viewBinding;
                    newsBinding5.getClass();
                    ImageView imageView4 = newsBinding5.viewMediaRadioSwitchView;
                    PreferenceHelper radioPreference = fragment2.radioSettings;
                    LayoutProvider2.setViewModeIcon(activity8, imageView4, radioPreference != null ? radioPreference.isLinear() : true);
                    RadioStationAdapter adapter = fragment2.stationAdapter;
                    if (adapter != null) {
                        PreferenceHelper radioPreference2 = fragment2.radioSettings;
                        // As with news, gridMode is true only when settings exist and isLinear is
                        // false, and a change triggers one full rebind.
                        boolean gridMode = (radioPreference2 == null || radioPreference2.isLinear()) ? false : true;
                        if (adapter.gridMode != gridMode) {
                            adapter.gridMode = gridMode;
                            adapter.notifyDataSetChanged();
                        }
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaRadio.setAdapter(adapter);
                        newsBinding = fragment2.viewBinding;
                        newsBinding.getClass();
                        newsBinding.recyclerMediaRadio.scrollToPosition(position);
                        // Content is shown only when an adapter exists. With a null adapter, this
                        // code does not call showContent after showLoading.
                        fragment2.showContent();
                        fragment2.syncPlaybackState();
                    }
                    return Unit.INSTANCE;
                }
                // The body for kind 19. It follows HTTP redirects by hand from the string held in
                // the ObjectRef and returns the last URL reached, or null on any failure.
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    List emptyList = CollectionsKt.emptyList();
                    String input = (String) ((kotlin.jvm.internal.Ref.ObjectRef) this.receiver).element;
                    // A null or blank input returns null with no network access.
                    if (input == null || StringsKt.isBlank(input)) {
                        return null;
                    }
                    // Counts the hops already followed. With a chain A to B to C to D to E to F to
                    // G, requests go to A through E, and F is returned without being requested.
                    int redirects = 0;
                    String currentUrl = kotlin.text.StringsKt.trim((CharSequence) input).toString();
                    // follow at most five redirects by hand
                    while (redirects < 5) {
                        try {
                            // A malformed URL, or a scheme whose connection is not an
                            // HttpURLConnection, throws here or at the cast. The outer catch then
                            // returns null.
                            URL url = new URL(currentUrl);
                            URLConnection openConnection = url.openConnection();
                            openConnection.getClass();
                            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                            // Automatic redirects are turned off so each hop's Location can be
                            // read, resolved and counted by this loop.
                            httpURLConnection.setInstanceFollowRedirects(false);
                            // Each hop gets 3000 ms to connect and 3000 ms to read, so a slow
                            // chain of five hops can take up to about 30 seconds.
                            httpURLConnection.setConnectTimeout(3000);
                            httpURLConnection.setReadTimeout(3000);
                            httpURLConnection.setRequestMethod("GET");
                            httpURLConnection.addRequestProperty("User-Agent", "RoadDeck/1.0");
                            try {
                                int responseCode = httpURLConnection.getResponseCode();
                                // Any code from 300 to 399 is treated as a redirect and must carry
                                // a non-blank Location, otherwise the result is null.
                                if (300 <= responseCode && responseCode < 400) {
                                    String headerField = httpURLConnection.getHeaderField("Location");
                                    if (headerField == null || StringsKt.isBlank(headerField)) {
                                        httpURLConnection.disconnect();
                                        return null;
                                    }
                                    // Only a Location starting with "/" is resolved against the
                                    // current URL; for example, /next keeps the current scheme and
                                    // host. Any other value is used as-is and is parsed as a full
                                    // URL on the next pass.
                                    if (StringsKt.startsWith(headerField, "/", false)) {
                                        headerField = new URL(url, headerField).toString();
                                        headerField.getClass();
                                    }
                                    currentUrl = headerField;
                                    redirects++;
                                    httpURLConnection.disconnect();
                                    continue;
                                }
                                // Any non-redirect status, including 4xx and 5xx, ends the loop
                                // and returns the URL that produced it.
                                httpURLConnection.disconnect();
                            } catch (Exception requestError) {
                                // A failure while reading the status or headers closes the
                                // connection and returns null.
                                httpURLConnection.disconnect();
                                return null;
                            }
                        } catch (Exception connectError) {
                            return null;
                        }
                        break;
                    }
                    // The trimmed input when the first response is not a redirect; otherwise the
                    // last Location followed.
                    return currentUrl;
                }
                case 22:
                    // Kind 22's work is in refreshStatusBar, which does its own throwOnFailure
                    // check.
                    return refreshStatusBar(obj);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable throwable) {
            // Any Throwable from a case, leaves through rethrow unwrapped, so callers see the original exception type
            // rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // as-is and no RuntimeException is ever returned. The caller writes throw only so that the
        // call site type-checks as a throw statement.
        throw (T) thrown;
    }
}
