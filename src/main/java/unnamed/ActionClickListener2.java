package unnamed;

import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment;
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.MutableState;
import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.notification.NotifyEntity;
import com.google.gson.reflect.TypeToken;
import com.dradabex.ui.shared.snackbar.SnackbarFragment;
import com.dradabex.ui.page.media.MediaContentFragment;
import com.dradabex.ui.activity.manager.NavigationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ActionClickListener2
implements View.OnClickListener {
    public final int actionId;

    public ActionClickListener2(Object object, int n) {
        this.actionId = n;
        this.target = object;
    }

    public final Object target;

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        Object object2 = this.target;
        switch (n) {
            case 1: {
                Fragment fragment = (RecentCallsFragment) object2;
                MainActivity mainActivity = (MainActivity) fragment.getActivity();
                SharedPreferences fallback = DefaultPreferences.fallback;
                SharedPreferences preferences;
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                } catch (Exception exception) {
                    preferences = fallback;
                }
                int accountId = preferences.getInt("pref_user_account_current_user", 1);
                try {
                    fallback = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                } catch (Exception exception) {}
                String json = fallback.getString("pref_app_recent_calls", null);
                Type type = new TypeToken<ArrayList<RecentEntity>>() {}.getType();
                ArrayList list = (ArrayList) JsonHelper.fromJson(json, type);
                if (list != null && !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RecentEntity entity = (RecentEntity) iterator.next();
                        if (entity.getAccountId() == accountId) {
                            new ConfirmFragment(ConfirmType.REMOVE_RECENT_CALLS, "").show(fragment.getParentFragmentManager(), "confirm_remove_recent_calls");
                            return;
                        }
                    }
                }
                MainActivity activity = (MainActivity) fragment.getActivity();
                AppNotifyHelper.showInfoSnackbar(activity, ((MainActivity) fragment.getActivity()).getString(R.string.toast_all_clear));
                return;
            }
            case 2: {
                PhoneContactsFragment2 fragment = (PhoneContactsFragment2) object2;
                MutableState state = fragment.showPhotoState;
                boolean showPhoto = !(Boolean) state.getValue();
                state.setValue(showPhoto);
                ContactPrefs helper = fragment.contactsHelper;
                if (helper != null) {
                    helper.storeContactAllShowPhoto(showPhoto);
                }
                boolean initial = fragment.showPhotos;
                ContactPrefs storedHelper = Objects.requireNonNull(fragment.contactsHelper);
                Context context = storedHelper.context;
                SharedPreferences preferences = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception exception) {}
                }
                fragment.changed = initial != preferences.getBoolean("pref_user_contact_list_show_photo", true);
                return;
            }
            case 3: {
                Fragment fragment = (PhoneContentsFragment) object2;
                ContentInboxRepository repository = ContentInboxRepository.instance;
                if (repository != null) {
                    if (!repository.getItems().isEmpty()) {
                        new ConfirmFragment(ConfirmType.REMOVE_PHONE_CONTENTS, "").show(fragment.getParentFragmentManager(), "confirm_remove_phone_contents");
                    } else {
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        AppNotifyHelper.showInfoSnackbar(activity, ((MainActivity) fragment.getActivity()).getString(R.string.toast_all_clear));
                    }
                } else {
                    throw new IllegalStateException("ContentInboxRepository not initialized");
                }
                return;
            }
            case 4: {
                PhoneKeypadFragment2 fragment = (PhoneKeypadFragment2) object2;
                MutableState state = fragment.autoDialEnabled;
                boolean autoDial = !(Boolean) state.getValue();
                state.setValue(autoDial);
                ContactPrefs holder = fragment.contextHolder;
                if (holder != null) {
                    holder.storePhoneDialAuto(autoDial);
                }
                return;
            }
            case 5: {
                AutoConnectFragment fragment = (AutoConnectFragment) object2;
                MutableState state = fragment.autoConnectState;
                boolean enabled = !(Boolean) state.getValue();
                state.setValue(enabled);
                AutoConnectStore store = fragment.autoConnectStore;
                if (store != null) {
                    store.setAutoConnectEnabled(enabled);
                }
                boolean initial = fragment.initialAutoConnect;
                AutoConnectStore storedStore = Objects.requireNonNull(fragment.autoConnectStore);
                fragment.changed = initial != storedStore.isAutoConnectEnabled();
                return;
            }
            case 6: {
                NavListOption option = (NavListOption) object2;
                LocationService service = LocationUtils.service;
                MainActivity mainActivity = (MainActivity) option.getActivity();
                String placeId = Objects.requireNonNull(option.placeId);
                try {
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                    } catch (Exception exception) {}
                    String json = preferences.getString("pref_user_saved_locations", null);
                    Type type = new TypeToken<ArrayList<SavedEntity>>() {}.getType();
                    ArrayList list = (ArrayList) JsonHelper.fromJson(json, type);
                    ArrayList remaining = new ArrayList<>();
                    Iterator iterator = Objects.requireNonNull(list).iterator();
                    while (iterator.hasNext()) {
                        SavedEntity entity = (SavedEntity) iterator.next();
                        if (!Intrinsics.areEqual(entity.getGetPlaceId(), placeId)) {
                            remaining.add(entity);
                        }
                    }
                    new PreferenceHelper3(mainActivity).setSavedLocations(remaining);
                } catch (Exception exception) {
                    AppNotifyHelper.saveErrorNotification(161, mainActivity, exception.getLocalizedMessage());
                    return;
                }
                option.dismiss();
                Context context = option.getContext();
                Context hostContext = Objects.requireNonNull(option.getContext());
                AppNotifyHelper.showInfoSnackbar(context, ((MainActivity) hostContext).getString(R.string.common_removed));
                ((MainActivity) option.getActivity()).navigateToNavigationPlaces();
                return;
            }
            case 7: {
                Context context = (Context) object2;
                MediaPlayerService service = MediaProvider.service;
                MediaProvider.pausePlayback(context);
                return;
            }
            case 8: {
                PremiumUnlockFragment fragment = (PremiumUnlockFragment) object2;
                Context context = fragment.requireContext();
                try {
                    context.startActivity(new Intent()
                            .setClassName(context.getPackageName(), "com.dradabex.ui.activity.PaywallActivity")
                            .addFlags(268435456));
                } catch (Exception exception) {}
                fragment.dismiss();
                return;
            }
            case 9: {
                LatestOption option = (LatestOption) object2;
                MainActivity mainActivity = (MainActivity) option.getActivity();
                String packageName = option.placeId;
                SharedPreferences fallback = DefaultPreferences.fallback;
                Objects.requireNonNull(packageName);
                SharedPreferences preferences;
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                } catch (Exception exception) {
                    preferences = fallback;
                }
                try {
                    int accountId = preferences.getInt("pref_user_account_current_user", 1);
                    try {
                        fallback = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                    } catch (Exception exception) {}
                    String json = fallback.getString("pref_app_latest_applications", null);
                    Type type = new TypeToken<ArrayList<LatestEntity>>() {}.getType();
                    ArrayList list = (ArrayList) JsonHelper.fromJson(json, type);
                    ArrayList remaining = new ArrayList<>();
                    Iterator iterator = Objects.requireNonNull(list).iterator();
                    while (iterator.hasNext()) {
                        LatestEntity entity = (LatestEntity) iterator.next();
                        // drop only the current account's entry for this package
                        if (entity.getAccountId() == accountId
                                && (entity.getAccountId() != accountId || packageName.equals(entity.getPackageName()))) {
                            continue;
                        }
                        remaining.add(entity);
                    }
                    new PreferenceHelper2(mainActivity).setLatestApplications(remaining);
                } catch (Exception exception) {
                    AppNotifyHelper.saveErrorNotification(987, mainActivity, exception.getLocalizedMessage());
                    return;
                }
                option.dismiss();
                Context context = option.getContext();
                Context hostContext = Objects.requireNonNull(option.getContext());
                AppNotifyHelper.showInfoSnackbar(context, ((MainActivity) hostContext).getString(R.string.common_removed));
                ((MainActivity) option.getActivity()).navigateToAppsRecent();
                return;
            }
            case 10: {
                AppViewModel viewModel = Objects.requireNonNull(((RewardsFragment) object2).getViewModel());
                BuildersKt.launch(ScopeHelper.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(viewModel, null, 25));
                return;
            }
            case 11: {
                WeatherFragment fragment = (WeatherFragment) object2;
                WeatherSettings settings = Objects.requireNonNull(fragment.weatherSource);
                Context context = settings.context;
                SharedPreferences preferences = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception exception) {}
                }
                boolean layoutTable = preferences.getBoolean("pref_app_weather_layout_table", true);
                if (layoutTable) {
                    WeatherSettings source = fragment.weatherSource;
                    if (source != null) {
                        source.setLayoutTable(false);
                    }
                } else {
                    if (layoutTable) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    WeatherSettings source = fragment.weatherSource;
                    if (source != null) {
                        source.setLayoutTable(true);
                    }
                }
                fragment.applyLayoutMode();
                return;
            }
            case 12: {
                ((WeatherProviderFragment) object2).isBusy.setValue(Boolean.TRUE);
                return;
            }
            case 13: {
                MainActivity mainActivity = (MainActivity) ((SnackbarFragment) object2).getActivity();
                FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_snackbar, new SnackbarContentFragment(), null);
                transaction.commitAllowingStateLoss();
                return;
            }
            case 14: {
                MediaAppOption option = (MediaAppOption) object2;
                MainActivity mainActivity = (MainActivity) option.getActivity();
                String packageName = Objects.requireNonNull(option.placeId);
                try {
                    PreferenceHelper2 helper = new PreferenceHelper2(mainActivity);
                    ArrayList list = helper.getMediaList();
                    ArrayList remaining = new ArrayList<>();
                    Iterator iterator = Objects.requireNonNull(list).iterator();
                    while (iterator.hasNext()) {
                        AppEntity entity = (AppEntity) iterator.next();
                        if (!Intrinsics.areEqual(entity.getPackageName(), packageName)) {
                            remaining.add(entity);
                        }
                    }
                    helper.setMediaList(remaining);
                } catch (Exception exception) {
                    AppNotifyHelper.saveErrorNotification(222, mainActivity, exception.getLocalizedMessage());
                    return;
                }
                option.dismiss();
                Context context = option.getContext();
                Context hostContext = Objects.requireNonNull(option.getContext());
                AppNotifyHelper.showInfoSnackbar(context, ((MainActivity) hostContext).getString(R.string.common_removed));
                ((MainActivity) option.getActivity()).navigateToMediaSources();
                return;
            }
            case 15: {
                Fragment fragment = (MediaContentFragment) object2;
                BackupOptionDialog.show(fragment.requireContext(), fragment.getParentFragmentManager(), "spotify_player_option");
                return;
            }
            case 16: {
                ClockShortcutDialog dialog = (ClockShortcutDialog) object2;
                try {
                    dialog.dismiss();
                    FragmentActivity activity = dialog.getActivity();
                    MainActivity mainActivity;
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        NavigationManager navigationManager = mainActivity.navigationManager;
                        if (navigationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                            throw null;
                        }
                        navigationManager.openPage(PageType.APP_CLOCK, false);
                        navigationManager.showFragment(new ClockFragment(), false);
                    }
                } catch (Exception exception) {}
                return;
            }
            default: {
                LogOption option = (LogOption) object2;
                try {
                    Context context = option.getContext();
                    Context applicationContext;
                    File filesDir;
                    if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                        filesDir = applicationContext.getFilesDir();
                    } else {
                        filesDir = null;
                    }
                    File file = new File(filesDir, Objects.requireNonNull(option.placeId));
                    if (file.exists()) {
                        file.delete();
                    }
                    option.dismiss();
                    Context snackbarContext = option.getContext();
                    Context textContext = option.getContext();
                    AppNotifyHelper.showInfoSnackbar(snackbarContext,
                            textContext != null ? textContext.getString(R.string.toast_nav_log_clear_file) : null);
                    Context hostContext = option.getContext();
                    ((MainActivity) hostContext).navigateToNavigationTrips();
                } catch (Exception exception) {
                    option.dismiss();
                    AppNotifyHelper.saveErrorNotification(90, (MainActivity) option.getActivity(), exception.getLocalizedMessage());
                }
                return;
            }
        }
    }
}
