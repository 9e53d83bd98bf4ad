/*
 * Dispatches one click handler across many screens: the integer actionId chosen at construction
 * selects a switch branch, and target is cast to the type that branch expects, so a mismatched id
 * and target fails with ClassCastException on click. Branches record and launch apps, drive an
 * auto-execute button, dismiss dialogs, start a service, write a preference, open system settings
 * or launch a coroutine, mostly by reaching the hosting MainActivity. Ids without a branch are
 * accepted by the constructor and only throw NoWhenBranchMatchedException when clicked.
 */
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
import com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import com.dradabex.ui.page.media.MediaSourcesFragment;
import com.dradabex.ui.page.phone.PhoneCallsFragment;
import com.dradabex.ui.page.navigation.NavigationStatsFragment;

public final class ActionClickListener3 implements View.OnClickListener {
   /**
    * Not validated here; only ids 1, 3, 4, 5, 7, 13, 14, 21, 25 and 28 have a branch in onClick.
    */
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
      switch (this.actionId) {
         case 1: {
            // The action is stored with the current time before launchApp runs, and the label is
            // passed both as the className argument of storeAction and as the first argument of
            // launchApp.
            AppLaunchInfo launchInfo = (AppLaunchInfo) target;
            Context context = view.getContext();
            // getClass() serves only to fail fast with NullPointerException when the value is
            // null; the same idiom recurs in the other branches.
            context.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            String packageName = launchInfo.packageName;
            String className = launchInfo.label;
            InsightProvider.INSTANCE.storeAction(context, ActionType.OPEN_APP, currentTimeMillis, packageName, className);
            ApplicationProvider.INSTANCE.launchApp(context, launchInfo.label, launchInfo.packageName);
            return;
         }
         case 3: {
            // Throws NullPointerException if the fragment is detached, and ClassCastException if
            // its host is not MainActivity.
            FragmentActivity host = ((Fragment) target).getActivity();
            host.getClass();
            ((MainActivity) host).hideScreen(false);
            return;
         }
         case 4: {
            AutoExecuteButton button = (AutoExecuteButton) target;
            // Branches on the state's ordinal: 0 hands off to the listener's onManualExecute,
            // which is skipped when no listener is set; 1 calls execute(false); 2 does nothing;
            // any higher ordinal throws.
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
               OnAutoExecuteListener listener = button.autoExecuteListener;
               if (listener != null) {
                  listener.onManualExecute();
               }
            }
            return;
         }
         case 5:
            ((androidx.fragment.app.DialogFragment) target).dismiss();
            return;
         case 7: {
            Fragment fragment = (Fragment) target;
            FragmentActivity host = fragment.getActivity();
            // ContextCompat.startForegroundService calls startForegroundService on API 26 and
            // above and startService below that.
            Intent intent = new Intent(host, Obd2Service.class).setAction("com.dradabex.obd2.action.FORGET");
            intent.getClass();
            Context context = fragment.requireContext();
            try {
               ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
               // A rejected start is logged with the component's short class name and reported to
               // Crashlytics. Any error from Crashlytics itself is swallowed, and the navigation
               // below runs either way.
               ComponentName component = intent.getComponent();
               Log.w("ForegroundServiceCompat",
                       "startForegroundService rejected for "
                       + (component != null ? component.getShortClassName() : null), e);
               try {
                  FirebaseCrashlytics.getInstance().recordException(e);
               } catch (Throwable ignored) {
               }
            }
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            com.dradabex.ui.activity.manager.NavigationManager navigationManager = ((MainActivity) host1).navigationManager;
            // navigationManager is a late-initialised field, so reaching this branch before it is
            // set throws UninitializedPropertyAccessException.
            if (navigationManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
               throw null;
            }
            // The current page is set to CAR_ENGINE before a new CarEngineFragment is navigated
            // to.
            navigationManager.setCurrent(PageType.CAR_ENGINE, false);
            navigationManager.navigate(new CarEngineFragment(), false);
            return;
         }
         case 13: {
            Activity activity = (ExpiredLockoutActivity) target;
            // finishAffinity finishes this activity and every activity below it in the current
            // task that shares its affinity.
            activity.finishAffinity();
            return;
         }
         case 14: {
            Fragment fragment = (HomeDashboardFragment) target;
            FragmentActivity host = fragment.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity) host;
            // If defaultPrefs throws, the exception is dropped and the value goes to fallbackPrefs
            // instead, so the click still writes and navigates.
            try {
               SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
               preferences.getClass();
               fallbackPrefs = preferences;
            } catch (Exception e) {
            }
            SharedPreferences.Editor editor = fallbackPrefs.edit();
            editor.getClass();
            // apply() commits to memory at once and writes to disk asynchronously, so
            // navigateToHomeRecap can already read the new value.
            editor.putInt("pref_user_home_type", 1);
            editor.apply();
            FragmentActivity host1 = fragment.getActivity();
            host1.getClass();
            ((MainActivity) host1).navigateToHomeRecap();
            return;
         }
         case 21: {
            FragmentActivity host = ((MessageFragment) target).getActivity();
            host.getClass();
            ((MainActivity) host).hideMessage();
            return;
         }
         case 25:
            ((NotificationSettingsFragment) target).startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            return;
         case 28: {
            OnboardingProfileFragment profileFragment = (OnboardingProfileFragment) target;
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed; SuspendBlock receives the fragment and the same id 28.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(profileFragment, null, 28));
            return;
         }
         default:
            // Any id without a case, such as 2 or 6, reaches this line and throws on every click.
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
