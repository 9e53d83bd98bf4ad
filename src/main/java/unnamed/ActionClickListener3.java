package unnamed;

import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment;
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType;
import com.dradabex.provider.AccountProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.notification.NotifyEntity;
import com.google.gson.reflect.TypeToken;
import com.dradabex.provider.ApplicationProvider;
import com.dradabex.provider.InsightProvider;
import androidx.compose.runtime.MutableState;
import com.dradabex.application.SelectType;
import androidx.core.content.ContextCompat;
import com.dradabex.ui.onboarding.OnboardingProfileFragment;
import com.dradabex.ui.page.car.CarUnitFragment;
import com.dradabex.service.insight.history.ActionType;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.obd2.Obd2Service;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.ExpiredLockoutActivity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import com.dradabex.ui.page.media.MediaSourcesFragment;
import com.dradabex.ui.page.phone.PhoneCallsFragment;
import com.dradabex.ui.page.navigation.NavigationStatsFragment;

/**
 * One click listener shared by many screens; actionId picks the behaviour and target must be of
 * the type that branch casts it to, otherwise the cast throws ClassCastException.
 */
public final class ActionClickListener3 implements View.OnClickListener {
   public final int actionId;
   public final Object target;

   public ActionClickListener3(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Used whenever the per-context preferences cannot be obtained.
      SharedPreferences fallbackPrefs = DefaultPreferences.fallback;
      Object target = this.target;
      switch (this.actionId) {
         case 0:
            ((CalendarViewModel) target).visible.setValue(Boolean.TRUE);
            return;
         case 1: {
            AppLaunchInfo launchInfo = (AppLaunchInfo) target;
            Context context = view.getContext();
            context.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            String packageName = launchInfo.packageName;
            String className = launchInfo.className;
            InsightProvider.INSTANCE.storeAction(context, ActionType.OPEN_APP, currentTimeMillis, packageName, className);
            ApplicationProvider.INSTANCE.launchApp(context, launchInfo.className, launchInfo.packageName);
            return;
         }
         case 2: {
            Fragment fragment = (LatestAppsFragment) target;
            FragmentActivity host = fragment.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity) host;
            SharedPreferences preferences;
            try {
               preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
               preferences.getClass();
            } catch (Exception e) {
               preferences = fallbackPrefs;
            }
            // The account id defaults to 1 when the key is absent; only entries of this account
            // decide whether the confirm dialog is offered.
            int currentUser = preferences.getInt("pref_user_account_current_user", 1);
            try {
               SharedPreferences latestPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
               latestPreferences.getClass();
               fallbackPrefs = latestPreferences;
            } catch (Exception e) {
            }
            // fallbackPrefs is replaced by the per-context preferences when they can be obtained,
            // so from here on it reads the same store as the lookup above.
            String json = fallbackPrefs.getString("pref_app_latest_applications", null);
            Type type = new TypeToken<ArrayList<LatestEntity>>() {}.getType();
            type.getClass();
            ArrayList latestApps = (ArrayList) JsonHelper.fromJson(json, type);
            // A null or empty list, or one holding no entry for the current account, falls through
            // to the "all clear" snackbar instead of the dialog.
            if (latestApps != null && !latestApps.isEmpty()) {
               Iterator iterator = latestApps.iterator();
               iterator.getClass();
               while (iterator.hasNext()) {
                  Object latest = iterator.next();
                  latest.getClass();
                  if (((LatestEntity) latest).getAccountId() == currentUser) {
                     ConfirmType action = ConfirmType.REMOVE_LATEST_APPS;
                     // The dialog is shown at most once; the loop returns on the first entry that
                     // matches the current account.
                     new ConfirmFragment(action, "").show(fragment.getFragmentManager(), "confirm_remove_latest_apps");
                     return;
                  }
               }
            }
            // Reached only when nothing belongs to the current account, so the user is told there
            // is nothing to remove.
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            MainActivity activity1 = (MainActivity) host1;
            FragmentActivity host2 = fragment.getActivity();
            host2.getClass();
            AppNotifyHelper.showInfoSnackbar(activity1, ((MainActivity) host2).getString(R.string.toast_all_clear));
            return;
         }
         case 3: {
            FragmentActivity host = ((ActionHostFragment) target).getActivity();
            host.getClass();
            ((MainActivity) host).hideScreen(false);
            return;
         }
         case 4: {
            AutoExecuteButton button = (AutoExecuteButton) target;
            // The ordinal decides the outcome: 0 runs the listener if one is set, 1 executes the
            // button without auto mode, 2 does nothing, and any other value reaches the assertion.
            int ordinal = button.state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new kotlin.NoWhenBranchMatchedException();
                  }
               } else {
                  button.execute(false);
               }
            } else {
               ActionCallback listener = button.autoExecuteListener;
               if (listener != null) {
                  listener.onAction();
               }
            }
            return;
         }
         case 5:
            ((ProgressSink) target).dismissDialog(false, false);
            return;
         case 6: {
            RecentOption option = (RecentOption) target;
            FragmentActivity host = option.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity) host;
            // Recent calls whose system time equals this value are dropped; several entries
            // sharing the same time are all removed together.
            long targetTime = option.targetTime;
            try {
               SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
               preferences.getClass();
               fallbackPrefs = preferences;
            } catch (Exception e) {
            }
            // Any failure while reading, filtering or saving ends with an error notification and a
            // return, so the dialog stays open and no navigation happens.
            try {
               String json = fallbackPrefs.getString("pref_app_recent_calls", null);
               Type type = new TypeToken<ArrayList<RecentEntity>>() {}.getType();
               type.getClass();
               ArrayList recentCalls = (ArrayList) JsonHelper.fromJson(json, type);
               ArrayList remaining = new ArrayList<>();
               // A missing stored list makes recentCalls null, and this check throws into the
               // catch below.
               recentCalls.getClass();
               Iterator iterator = recentCalls.iterator();
               iterator.getClass();
               while (iterator.hasNext()) {
                  Object recent = iterator.next();
                  recent.getClass();
                  RecentEntity entity = (RecentEntity) recent;
                  if (entity.getSysTime() != targetTime) {
                     remaining.add(entity);
                  }
               }
               // The filtered copy replaces the stored list; with the list [t1, t2, t1] and a
               // targetTime of t1, only [t2] is saved.
               new ContactPrefs(activity).storeRecentCall(remaining);
            } catch (Exception e) {
               AppNotifyHelper.saveErrorNotification(654, activity, e.getLocalizedMessage());
               return;
            }
            option.dismissDialog(false, false);
            Context context = option.getContext();
            Context context1 = option.getContext();
            context1.getClass();
            AppNotifyHelper.showInfoSnackbar(context, ((MainActivity) context1).getString(R.string.common_removed));
            FragmentActivity host1 = option.getActivity();
            host1.getClass();
            DispatchHolder navigationManager = ((MainActivity) host1).navigationManager;
            // navigationManager must be set before this listener fires; a null value ends in a
            // thrown exception rather than a silent skip.
            if (navigationManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
               throw null;
            }
            // The page is recorded before it is shown, so the navigation history already includes
            // it when the fragment appears.
            navigationManager.recordNavigation(PageType.PHONE_CALLS, false);
            navigationManager.showPageFragment(new PhoneCallsFragment(), false);
            return;
         }
         case 7: {
            Fragment fragment = (CarEngineRequest) target;
            FragmentActivity host = fragment.getActivity();
            Intent intent = new Intent(host, Obd2Service.class).setAction("com.dradabex.obd2.action.FORGET");
            intent.getClass();
            Context context = fragment.requireContext();
            // Starting the foreground service may be refused by the platform; the refusal is
            // logged and reported, and navigation to the engine page still happens.
            try {
               ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
               ComponentName component = intent.getComponent();
               Log.w("ForegroundServiceCompat",
                       "startForegroundService rejected for "
                       + (component != null ? component.getShortClassName() : null), e);
               try {
                  // The reporter itself may fail, and that failure is swallowed so that it cannot
                  // stop the navigation below.
                  FirebaseCrashlytics.getInstance().recordException(e);
               } catch (Throwable ignored) {
               }
            }
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            DispatchHolder navigationManager = ((MainActivity) host1).navigationManager;
            if (navigationManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
               throw null;
            }
            navigationManager.recordNavigation(PageType.CAR_ENGINE, false);
            navigationManager.showPageFragment(new CarEngineFragment(), false);
            return;
         }
         case 8: {
            CarUnitFragment unitFragment = (CarUnitFragment) target;
            CarDisplayPrefs formatter = unitFragment.unitFormatter;
            formatter.getClass();
            MainActivity formatterActivity = formatter.activity;
            try {
               SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(formatterActivity);
               preferences.getClass();
               fallbackPrefs = preferences;
            } catch (Exception e) {
            }
            // The layout flag defaults to true, so a first click switches to the non-table layout;
            // each click stores the opposite of the current value.
            boolean layoutTable = fallbackPrefs.getBoolean("pref_app_car_device_layout_table", true);
            if (layoutTable) {
               CarDisplayPrefs formatter1 = unitFragment.unitFormatter;
               if (formatter1 != null) {
                  formatter1.setCarDeviceLayoutTable(false);
               }
            } else {
               // layoutTable is always false inside this branch, so the assertion cannot be
               // reached.
               if (layoutTable) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }
               CarDisplayPrefs formatter1 = unitFragment.unitFormatter;
               if (formatter1 != null) {
                  formatter1.setCarDeviceLayoutTable(true);
               }
            }
            // The fragment re-reads the mode only after the new value has been stored.
            unitFragment.updateLayoutMode();
            return;
         }
         case 9: {
            CarDeviceFragment deviceFragment = (CarDeviceFragment) target;
            MutableState deviceState = deviceFragment.deviceState;
            // The observed value is flipped first and then written through the helper when one
            // exists.
            boolean showGiga = !(Boolean) deviceState.getValue();
            deviceState.setValue(showGiga);
            CarDisplayPrefs helper = deviceFragment.deviceHelper;
            if (helper != null) {
               helper.setShowGiga(showGiga);
            }
            boolean deviceAvailable = deviceFragment.deviceAvailable;
            CarDisplayPrefs helper1 = deviceFragment.deviceHelper;
            // The helper is needed here even though the write above tolerates null; changed is
            // true when the new value differs from deviceAvailable.
            helper1.getClass();
            deviceFragment.changed = deviceAvailable ^ helper1.isShowGiga();
            return;
         }
         case 10: {
            SearchFieldFragment searchFragment = (SearchFieldFragment) target;
            EditText searchInput = searchFragment.searchInput;
            if (searchInput != null) {
               Editable text = searchInput.getText();
               // Focus moves back to the input only when the clicked view holds focus, so clearing
               // from elsewhere does not pull the keyboard up.
               if (view.hasFocus()) {
                  searchFragment.searchInput.requestFocus();
               }
               if (text != null) {
                  text.clear();
               }
               searchFragment.clearSearch();
            }
            return;
         }
         case 11: {
            ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
            ConfirmAction action = dialog.action;
            // A null action maps to -1 and falls into default, which returns without dismissing
            // the dialog.
            switch (action == null ? -1 : ConfirmActionSwitchMap.MAPPING[action.ordinal()]) {
               case 1: {
                  LocationService locationService = LocationUtils.locationService;
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  Context context = (MainActivity) host;
                  File filesDir = context.getFilesDir();
                  try {
                     // Walks the files directory and deletes the entries that the filter accepts;
                     // a failure stops the walk, posts error 1457 and leaves the confirmation
                     // snackbar unshown.
                     FileWalk walk = FileUtils.walk(new File(filesDir, "/"));
                     WalkFilter filter = new WalkFilter(22);
                     FilteredSequence sequence = new FilteredSequence(walk, true, filter);
                     FilteredIterator iterator = new FilteredIterator(sequence);
                     while (iterator.hasNext()) {
                        ((File) iterator.next()).delete();
                     }
                  } catch (Exception e) {
                     AppNotifyHelper.saveErrorNotification(1457, context, e.getLocalizedMessage());
                     // This break still goes on to dismiss the dialog below, even though the
                     // deletion failed.
                     break;
                  }
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity, ((MainActivity) host2).getString(R.string.toast_nav_log_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 2: {
                  MediaPlayerService playerService = MediaProvider.playerService;
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  Context context = (MainActivity) host;
                  PlayerState playerState = PlayerState.INSTANCE;
                  MediaEntity media = PlayerState.getCurrentMedia();
                  // The labelled block separates success from the two denial paths: a recording
                  // that is playing now, or a failed deletion, both end at the "denied" snackbar.
                  clearRecordings: {
                     // Deletion is allowed only when no recording is playing, because the file in
                     // use must not be removed.
                     if (media == null || !media.getIsRecording()) {
                        File filesDir = context.getFilesDir();
                        File recordingsDir = new File(filesDir, "recordings");
                        // A missing recordings directory still counts as cleared and shows the
                        // success snackbar.
                        if (!recordingsDir.exists()) {
                           Log.d("MediaProvider", "Recordings directory does not exist");
                        } else {
                           try {
                              FileWalk walk = FileUtils.walk(recordingsDir);
                              RecordingFilter filter = new RecordingFilter(9);
                              FilteredSequence sequence = new FilteredSequence(walk, true, filter);
                              FilteredIterator iterator = new FilteredIterator(sequence);
                              int deleted = 0;
                              while (iterator.hasNext()) {
                                 File recording = (File) iterator.next();
                                 // Only files that were really deleted are counted, so the logged
                                 // number can be lower than the number of matches.
                                 if (recording.delete()) {
                                    deleted++;
                                    Log.d("MediaProvider", "Deleted recording: " + recording.getName());
                                 }
                              }
                              Log.d("MediaProvider", "Cleared " + deleted + " recording(s)");
                           } catch (Exception e) {
                              Log.e("MediaProvider", "Error clearing recordings", e);
                              AppNotifyHelper.saveErrorNotification(1319, context, e.getLocalizedMessage());
                              // Leaves the block and shows the denied message in addition to the
                              // saved error notification.
                              break clearRecordings;
                           }
                        }
                        FragmentActivity host1 = dialog.getActivity();
                        host1.getClass();
                        MainActivity activity = (MainActivity) host1;
                        FragmentActivity host2 = dialog.getActivity();
                        host2.getClass();
                        AppNotifyHelper.saveSnackbar(activity,
                                ((MainActivity) host2).getString(R.string.toast_media_record_clear),
                                SnackbarType.CONFIRM);
                        dialog.notifyActionDone();
                        // Success exits the whole case here, skipping the denied message that
                        // follows the block.
                        break;
                     }
                     Log.d("MediaProvider", "Cannot clear recordings - currently playing a recording");
                  }
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.showInfoSnackbar(activity,
                          ((MainActivity) host2).getString(R.string.toast_media_record_clear_file_denied));
                  break;
               }
               case 3: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  MainActivity activity = (MainActivity) host;
                  // Passing null clears the stored saved locations.
                  new PreferenceHelper3(activity).setSavedLocations(null);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity1 = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity1, ((MainActivity) host2).getString(R.string.toast_all_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 4: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  MainActivity activity = (MainActivity) host;
                  new PreferenceHelper2(activity).setMediaList(null);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity1 = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.showInfoSnackbar(activity1, ((MainActivity) host2).getString(R.string.toast_all_clear));
                  dialog.notifyActionDone();
                  break;
               }
               case 5: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  com.dradabex.provider.ApplicationProvider.INSTANCE.autoPopulateMediaApps((MainActivity) host);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.showInfoSnackbar(activity, ((MainActivity) host2).getString(R.string.toast_media_apps_detected));
                  dialog.notifyActionDone();
                  break;
               }
               case 6: {
                  // The reset is only broadcast; the location service handles the reset elsewhere,
                  // and the snackbar is shown without waiting for it.
                  Intent intent = new Intent("com.dradabex.location.service.LOC_STATS_RESET");
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  ((MainActivity) host).sendBroadcast(intent);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity, ((MainActivity) host2).getString(R.string.toast_nav_stats_reset),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 7: {
                  Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                  try {
                     // Some devices have no location settings screen; in that case an error
                     // snackbar is shown, and the dialog is closed either way.
                     dialog.startActivity(intent);
                     break;
                  } catch (ActivityNotFoundException e) {
                     String message = dialog.getString(R.string.toast_location_gps_settings);
                     message.getClass();
                     FragmentActivity host = dialog.getActivity();
                     host.getClass();
                     AppNotifyHelper.saveSnackbar((MainActivity) host, message, SnackbarType.ERROR);
                     break;
                  }
               }
               case 8: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  MainActivity activity = (MainActivity) host;
                  ArrayList keptAccounts = new ArrayList<>();
                  SharedPreferences preferences;
                  try {
                     preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                     preferences.getClass();
                  } catch (Exception e) {
                     preferences = fallbackPrefs;
                  }
                  ArrayList accounts = (ArrayList) QuestFilterParser.parseDailyFilterList(preferences.getString("pref_app_account_index",
                          null));
                  // Null fields are normalised on every entry before any account id is read.
                  if (accounts != null) {
                     int size = accounts.size();
                     int index = 0;
                     while (index < size) {
                        Object account = accounts.get(index);
                        index++;
                        AccountEntity entity = (AccountEntity) account;
                        if (entity != null) {
                           entity.normalizeNullFields();
                        }
                     }
                  }
                  if (accounts != null && !accounts.isEmpty()) {
                     Iterator iterator = accounts.iterator();
                     iterator.getClass();
                     while (iterator.hasNext()) {
                        AccountEntity entity = (AccountEntity) iterator.next();
                        Integer entityAccountId;
                        if (entity != null) {
                           entityAccountId = entity.getAccountId();
                        } else {
                           entityAccountId = null;
                        }
                        // The default account (id 1) is kept, every other one is removed with its data.
                        if (entityAccountId != null && entityAccountId.intValue() == 1) {
                           keptAccounts.add(entity);
                           continue;
                        }
                        if (entity != null) {
                           int accountId = entity.getAccountId();
                           // Account data, recent calls and latest apps are removed per account
                           // before the reduced list is saved, so nothing stays behind for a
                           // removed id.
                           AccountProvider.INSTANCE.removeAccount(activity, accountId);
                           AppNotifyHelper.removeRecentCall(accountId, activity);
                           com.dradabex.provider.ApplicationProvider.INSTANCE.removeAccountLatest(activity, accountId);
                        }
                     }
                     // The saved list holds only account 1; for example, ids [1, 3, 5] become [1].
                     new AccountStore(activity).saveAccounts(keptAccounts);
                     try {
                        SharedPreferences accountPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                        accountPreferences.getClass();
                        fallbackPrefs = accountPreferences;
                     } catch (Exception e) {
                     }
                     SharedPreferences.Editor editor = fallbackPrefs.edit();
                     editor.getClass();
                     // The history user is reset to 1 because the account it pointed to may just
                     // have been removed.
                     editor.putInt("pref_user_account_history_user", 1);
                     editor.apply();
                     String message = activity.getString(R.string.toast_all_clear);
                     message.getClass();
                     // This info snackbar appears only when accounts existed; the confirm snackbar
                     // below is shown in every case.
                     AppNotifyHelper.saveSnackbar(activity, message, SnackbarType.INFO);
                  }
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity1 = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity1, ((MainActivity) host2).getString(R.string.toast_all_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 9: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  MainActivity activity = (MainActivity) host;
                  PreferenceHelper2 basicApps = new PreferenceHelper2(activity);
                  basicApps.setBasicAppOne(null);
                  basicApps.setBasicAppTwo(null);
                  basicApps.setBasicAppThree(null);
                  basicApps.setBasicAppFour(null);
                  basicApps.setBasicAppFive(null);
                  basicApps.setBasicAppSix(null);
                  basicApps.setBasicAppSeven(null);
                  basicApps.setBasicAppEight(null);
                  basicApps.setBasicAppNine(null);
                  basicApps.setBasicAppTen(null);
                  basicApps.setBasicAppEleven(null);
                  basicApps.setBasicAppTwelve(null);
                  basicApps.setBasicAppThirteen(null);
                  basicApps.setBasicAppFourteen(null);
                  basicApps.setBasicAppFifteen(null);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity1 = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.showInfoSnackbar(activity1, ((MainActivity) host2).getString(R.string.toast_all_clear));
                  dialog.notifyActionDone();
                  break;
               }
               case 10: {
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  MainActivity activity = (MainActivity) host;
                  try {
                     SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                     preferences.getClass();
                     fallbackPrefs = preferences;
                  } catch (Exception e) {
                  }
                  // Removes the account stored as the history user, which defaults to 1 when the
                  // key is absent.
                  int historyUser = fallbackPrefs.getInt("pref_user_account_history_user", 1);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  AccountProvider.INSTANCE.removeAccount((MainActivity) host1, historyUser);
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  MainActivity activity1 = (MainActivity) host2;
                  FragmentActivity host3 = dialog.getActivity();
                  host3.getClass();
                  AppNotifyHelper.saveSnackbar(activity1, ((MainActivity) host3).getString(R.string.toast_all_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 11: {
                  // The context can be null once the dialog is detached; the shared preferences
                  // are used in that case.
                  Context context = dialog.getContext();
                  if (context != null) {
                     try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        fallbackPrefs = preferences;
                     } catch (Exception e) {
                     }
                  }
                  int currentUser = fallbackPrefs.getInt("pref_user_account_current_user", 1);
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  AppNotifyHelper.removeRecentCall(currentUser, (MainActivity) host);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity, ((MainActivity) host2).getString(R.string.toast_all_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 12: {
                  Context context = dialog.getContext();
                  if (context != null) {
                     try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        fallbackPrefs = preferences;
                     } catch (Exception e) {
                     }
                  }
                  int currentUser = fallbackPrefs.getInt("pref_user_account_current_user", 1);
                  FragmentActivity host = dialog.getActivity();
                  host.getClass();
                  com.dradabex.provider.ApplicationProvider.INSTANCE.removeAccountLatest((MainActivity) host, currentUser);
                  FragmentActivity host1 = dialog.getActivity();
                  host1.getClass();
                  MainActivity activity = (MainActivity) host1;
                  FragmentActivity host2 = dialog.getActivity();
                  host2.getClass();
                  AppNotifyHelper.saveSnackbar(activity, ((MainActivity) host2).getString(R.string.toast_all_clear),
                          SnackbarType.CONFIRM);
                  dialog.notifyActionDone();
                  break;
               }
               case 13:
                  // Cases 13 and 14 only start background work and then fall through to dismiss
                  // the dialog at once; that work reports on its own.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(dialog, null, 7));
                  break;
               case 14:
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(dialog, null, 4));
                  break;
               default:
                  return;
            }
            // Every handled action ends by closing the dialog, including the paths that failed.
            dialog.dismissDialog(false, false);
            return;
         }
         case 12:
            ((LoaderFragment) target).retry();
            return;
         case 13: {
            Activity activity = (ExpiredLockoutActivity) target;
            // Finishes this activity and every activity below it in the same task.
            activity.finishAffinity();
            return;
         }
         case 14: {
            Fragment fragment = (HomeTypeFragment) target;
            FragmentActivity host = fragment.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity) host;
            try {
               SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
               preferences.getClass();
               fallbackPrefs = preferences;
            } catch (Exception e) {
            }
            SharedPreferences.Editor editor = fallbackPrefs.edit();
            editor.getClass();
            // Writes home type 1 before showRecap, so the recap screen sees the new value.
            editor.putInt("pref_user_home_type", 1);
            editor.apply();
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            ((MainActivity) host1).navigateToHomeRecap();
            return;
         }
         case 15: {
            NewsPlaylistState playlistState = (NewsPlaylistState) target;
            MutableState deviceState = playlistState.deviceState;
            boolean enabled = !(Boolean) deviceState.getValue();
            deviceState.setValue(enabled);
            InsightFilterSaver saver = playlistState.saver;
            if (saver != null) {
               saver.setEnabled(enabled);
            }
            boolean initialState = playlistState.initialState;
            InsightFilterSaver saver1 = playlistState.saver;
            saver1.getClass();
            playlistState.changed = initialState ^ saver1.isEnabled();
            return;
         }
         case 16: {
            MarketLinkFragment marketFragment = (MarketLinkFragment) target;
            // Opens the store page for appId; there is no ActivityNotFoundException handling here,
            // unlike the location settings case.
            Uri uri = Uri.parse("market://details?id=" + marketFragment.appId);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            FragmentActivity host = marketFragment.getActivity();
            host.getClass();
            ((MainActivity) host).startActivity(intent);
            marketFragment.dismissDialog(false, false);
            return;
         }
         case 17: {
            DialOptionDialog dialOption = (DialOptionDialog) target;
            FragmentActivity host = dialOption.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity) host;
            ActionEntity entity = dialOption.entity;
            entity.getClass();
            AppNotifyHelper.placeCall(activity, entity);
            dialOption.dismissDialog(false, false);
            return;
         }
         case 18: {
            HistoryOption option = (HistoryOption) target;
            try {
               CarDisplayPrefs displayPrefs = option.displayPrefs;
               displayPrefs.getClass();
               MainActivity prefsActivity = displayPrefs.activity;
               try {
                  SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsActivity);
                  preferences.getClass();
                  fallbackPrefs = preferences;
               } catch (Exception e) {
               }
               int historyUser = fallbackPrefs.getInt("pref_user_account_history_user", 1);
               Context context = option.getContext();
               Context applicationContext;
               File filesDir;
               // A missing context or application context leaves filesDir null, so the path is
               // resolved relative to the working directory.
               if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                  filesDir = applicationContext.getFilesDir();
               } else {
                  filesDir = null;
               }
               // Entries are stored per history user; for example, user 2 and entry "trip.log"
               // give "/2/trip.log" under the files directory.
               String path = "/" + historyUser + "/" + option.entryName;
               File entryFile = new File(filesDir, path);
               if (entryFile.exists()) {
                  entryFile.delete();
               }
               option.dismissDialog(false, false);
               Context context1 = option.getContext();
               Context context2 = option.getContext();
               AppNotifyHelper.showInfoSnackbar(context1, context2 != null ? context2.getString(R.string.common_done) : null);
               Context context3 = option.getContext();
               context3.getClass();
               ((MainActivity) context3).navigateToCarLogs();
            } catch (Exception e) {
               option.dismissDialog(false, false);
               FragmentActivity host = option.getActivity();
               host.getClass();
               AppNotifyHelper.saveErrorNotification(90, (MainActivity) host, e.getLocalizedMessage());
            }
            return;
         }
         case 19: {
            MediaPlaybackFragment playback = (MediaPlaybackFragment) target;
            long mediaId = playback.mediaId;
            boolean byQuery = playback.byQuery;
            String query = playback.query;
            // Query mode plays videos for the query; an empty query does nothing except close the
            // dialog.
            if (byQuery) {
               if (query != null && query.length() != 0) {
                  MediaPlayerService playerService = MediaProvider.playerService;
                  FragmentActivity host = playback.getActivity();
                  host.getClass();
                  MediaProvider.playVideosByQuery((MainActivity) host, query);
               }
            } else {
               // byQuery is always false inside this branch, so the assertion cannot be reached.
               if (byQuery) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }
               // The query and the media id are applied independently, so both calls may run on
               // one click; -1 means no media id.
               if (query != null && query.length() != 0) {
                  MediaPlayerService playerService = MediaProvider.playerService;
                  FragmentActivity host = playback.getActivity();
                  host.getClass();
                  MediaProvider.playFilteredList((MainActivity) host, 0L, query, 2);
               }
               if (mediaId != -1L) {
                  MediaPlayerService playerService = MediaProvider.playerService;
                  FragmentActivity host = playback.getActivity();
                  host.getClass();
                  MediaProvider.playFilteredList((MainActivity) host, mediaId, null, 4);
               }
            }
            playback.dismissDialog(false, false);
            return;
         }
         case 20: {
            Fragment fragment = (MediaSourcesFragment) target;
            FragmentActivity host = fragment.getActivity();
            host.getClass();
            com.dradabex.provider.ApplicationProvider.INSTANCE.setSelectApp((MainActivity) host, SelectType.SELECT_MEDIA_APP);
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            ((MainActivity) host1).loadSelectApp();
            return;
         }
         case 21: {
            FragmentActivity host = ((MessageFragment) target).getActivity();
            host.getClass();
            ((MainActivity) host).hideMessage();
            return;
         }
         case 22: {
            ToggleFragmentThree toggleFragment = (ToggleFragmentThree) target;
            MutableState deviceState = toggleFragment.deviceState;
            boolean showPolygon = !(Boolean) deviceState.getValue();
            deviceState.setValue(showPolygon);
            PolygonSettings settings = toggleFragment.settings;
            if (settings != null) {
               settings.setShowPolygon(showPolygon);
            }
            boolean initialState = toggleFragment.initialState;
            PolygonSettings settings1 = toggleFragment.settings;
            settings1.getClass();
            toggleFragment.changed = initialState ^ settings1.isShowPolygon();
            return;
         }
         case 23: {
            Fragment fragment = (QuestCacheFragment) target;
            Context context = fragment.requireContext();
            // Looks for a live quest fragment; if there is one, its view model is reset so the
            // screen refreshes, otherwise only the stored cache is cleared.
            Iterable fragments = fragment.getFragmentComponent().getRootScope().scopeHolder.getAllFragments();
            fragments.getClass();
            ArrayList questFragments = new ArrayList<>();
            for (Object candidate : fragments) {
               if (candidate instanceof QuestFragment) {
                  questFragments.add(candidate);
               }
            }
            QuestFragment questFragment = (QuestFragment) CollectionsKt.firstOrNull(questFragments);
            if (questFragment != null) {
               // A view model that is detached or missing is left as it is, and the cache is not
               // cleared on this path.
               if (questFragment.viewModel != null && questFragment.isAttached()) {
                  DriverProfileRepository viewModel = questFragment.viewModel;
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  }
                  viewModel.repository.clear();
                  // Items are emptied and null is emitted before refresh, so observers see an
                  // empty state first.
                  viewModel.items = CollectionsKt.emptyList();
                  StateFlowHolder stateFlow = viewModel.stateFlow;
                  stateFlow.getClass();
                  stateFlow.emit(null, NullDispatcher.INSTANCE);
                  viewModel.refresh(true);
               }
            } else {
               QuestCacheStore.defaultBuilder.configure(context).clear();
            }
            AppNotifyHelper.saveSnackbar(context, fragment.getString(R.string.quest_cache_cleared), SnackbarType.CONFIRM);
            return;
         }
         case 24: {
            NavigationStatsFragment statsFragment = (NavigationStatsFragment) target;
            // Flips the stored table-layout flag and redraws, as the page's own toggle does.
            statsFragment.switchView();
            return;
         }
         case 25:
            ((NotificationSettingsFragment) target).startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            return;
         case 26: {
            Fragment fragment = (OfflineMapOrFolderDialog) target;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(fragment, null, 18));
            return;
         }
         case 27: {
            OnboardingNotificationFragment notificationFragment = (OnboardingNotificationFragment) target;
            Log.d(notificationFragment.tag, "Notification permission item clicked");
            // The permission is requested only when it has not been granted yet; the click is
            // logged either way.
            if (!notificationFragment.permissionGranted) {
               notificationFragment.requestNotificationPermission();
            }
            return;
         }
         case 28: {
            OnboardingProfileFragment profileFragment = (OnboardingProfileFragment) target;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(profileFragment, null, 28));
            return;
         }
         default: {
            // Every unlisted actionId lands here, and the target must be an AdServerResponse whose
            // tertiary value is a SyncHub.
            SyncHub hub = (SyncHub) ((AdServerResponse) target).tertiary;
            UpdateServiceClient client = hub.manager;
            String packageName = hub.context.getPackageName();
            TaskDispatcher dispatcher = client.dispatcher;
            // Without a dispatcher the update service is not available: error -9 is logged and a
            // failed task is created but never returned or observed.
            if (dispatcher == null) {
               Logger5 logger = UpdateServiceClient.logger;
               Object[] args = {-9};
               logger.getClass();
               if (Log.isLoggable("PlayCore", 6)) {
                  Log.e("PlayCore", Logger5.format(logger.tag, "onError(%d)", args));
               }
               Tasks.forException(new UpdateException(-9));
            } else {
               UpdateServiceClient.logger.debug("completeUpdate(%s)", packageName);
               TaskCompletionSource source = new TaskCompletionSource<>();
               // The complete-update request runs on the dispatcher's handler thread; the
               // resulting task is obtained but not awaited, so this click does not block.
               UpdateTask completeTask = new UpdateTask(client, source, source, packageName, 1);
               UpdateTask postedTask = new UpdateTask(dispatcher, source, source, completeTask, 2);
               dispatcher.getHandler().post(postedTask);
               source.getTask();
            }
            return;
         }
      }
   }
}
