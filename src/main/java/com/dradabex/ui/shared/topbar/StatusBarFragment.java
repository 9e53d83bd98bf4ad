/*
 * Builds the main screen's top status bar and keeps it in step with device and app state.
 * onCreateView creates the preference helpers and the location manager, registers one receiver for
 * a list of system and app broadcasts, then inflates the layout and binds its views into
 * viewBinding, throwing if a required view is absent. onViewCreated adds status-bar padding,
 * starts two jobs on viewScope and one background task on fragmentScope, and wires the tap
 * handlers. The remaining methods write Wi-Fi, GPS and Bluetooth state to the default preferences,
 * send change broadcasts, swap icons, and switch the menu between expanded and collapsed.
 * onDestroyView cancels the jobs, and onDestroy unregisters the receiver and drops the binding.
 */
package com.dradabex.ui.shared.topbar;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.extension.bluetooth.BluetoothStatus;
import com.dradabex.extension.bluetooth.StatusEntity;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.provider.AccountProvider;
import com.dradabex.provider.ApplicationProvider;
import com.dradabex.provider.DeviceProvider;
import com.dradabex.provider.LayoutProvider;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;
import com.dradabex.ui.shared.dialog.AccountDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import com.dradabex.extension.preference.BubblePrefs;
import unnamed.BackgroundTaskLambda;
import unnamed.ReceiverBinder;
import unnamed.StatusBarListener;
import unnamed.LayoutProvider2;
import unnamed.CoroutineTasks;
import unnamed.DefaultPreferences;
import unnamed.JsonHelper;
import unnamed.LayoutBinding;
import unnamed.ContinuationTask;

/**
 * Status bar fragment for the main screen: it shows Bluetooth, Wi-Fi, account and menu state, and
 * listens for system and app broadcasts. Every member casts getActivity() to MainActivity, so
 * it must only be hosted by MainActivity.
 */
public final class StatusBarFragment extends Fragment {
   /**
    * Set in onCreateView and cleared in onDestroy. Only updateMenuLayout and
    * updateBluetoothIndicator check it for null; every other reader assumes a live view.
    */
   public LayoutBinding viewBinding;
   /**
    * MainScope runs on the main dispatcher. updateJob and refreshJob are launched in it so they
    * can touch views.
    */
   public final CoroutineScope viewScope;
   public final CoroutineScope fragmentScope;
   public BluetoothAdapter bluetoothAdapter;
   /**
    * Created in onCreateView from the host activity. updateWifiIcon reads its context, and
    * onViewCreated passes it to the StatusBarListener.
    */
   public ConfigPrefs pageHelper;
   public BubblePrefs actionHelper;
   public AccountPrefs accountHelper;
   /**
    * Replaced with a new listener each time onViewCreated runs.
    */
   public StatusBarListener accountPhotoHelper;
   /**
    * May be null when the service is unavailable; saveGpsStatus then reports GPS as off.
    */
   public LocationManager locationManager;
   /**
    * Launched in onViewCreated, then cancelled and nulled in onDestroyView, together with
    * refreshJob.
    */
   public Job updateJob;
   public Job refreshJob;
   /**
    * Read only in onCreateView: while false, the Bluetooth adapter STATE_CHANGED action is added
    * to the receiver's filter.
    */
   public boolean bluetoothStateListening;
   // Set when the device has no Bluetooth adapter; the Bluetooth icon is then hidden.
   public boolean bluetoothMissing;
   /**
    * True while the menu is expanded. toggleMenu branches on it and updateMenuLayout clears it.
    */
   public boolean menuExpanded;
   /**
    * Cached from the binding in onViewCreated. setGuideVisibility checks both cached frames for
    * null, so calls made before then do nothing.
    */
   public FrameLayout dragHandle;
   public FrameLayout fabContent;
   /**
    * Created once per fragment instance, registered in onCreateView and unregistered in onDestroy.
    */
   public final ReceiverBinder statusReceiver;

   /**
    * Two scopes are kept apart: viewScope runs the per-view update jobs, and fragmentScope
    * combines the default and channel dispatchers with a ScopeErrorHandler. onDestroyView cancels
    * the work running in fragmentScope and the two view jobs.
    */
   public StatusBarFragment() {
      this.viewScope = CoroutineScopeKt.MainScope();
      // Under kotlinx.coroutines rules a plain Job, unlike a SupervisorJob, is cancelled along
      // with its other children when one child fails.
      CompletableJob job = JobKt.Job(null);
      // Failures of the fragment's background work are logged, not rethrown.
      CoroutineExceptionHandler exceptionHandler = new StatusBarErrorHandler();
      // Because onDestroyView cancels only the children of this context, the parent job stays
      // active and the scope can launch again when the view is recreated.
      this.fragmentScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(job).plus(exceptionHandler));
      this.statusReceiver = new ReceiverBinder(this, 4);
   }

   /**
    * Reports whether mobile data is on. On API 26+ it asks isDataEnabled; if that throws
    * SecurityException, it falls back to whether the data state is DATA_CONNECTED. Below API 26,
    * only the connected state counts. Any other exception, such as a failed cast or a null
    * service, yields false. Example: on API 30 without the needed permission and with data
    * connected, the result is true.
    */
   public static final boolean isMobileDataEnabled(StatusBarFragment fragment) {
      boolean enabled = false;

      try {
         TelephonyManager tm = (TelephonyManager) ((MainActivity) fragment.getActivity()).getSystemService("phone");
         if(Build.VERSION.SDK_INT >= 26) {
            try {
               enabled = tm.isDataEnabled();
            } catch (SecurityException e) {
               if(tm.getDataState() == TelephonyManager.DATA_CONNECTED) {
                  enabled = true;
               }

               return enabled;
            }
         } else if(tm.getDataState() == TelephonyManager.DATA_CONNECTED) {
            enabled = true;
         }

         return enabled;
      } catch (Exception e) {
         return enabled;
      }
   }

   /**
    * Stores whether the GPS provider is enabled under pref_app_config_gps_status, then broadcasts
    * GPS_CHANGE so listeners can reread it. A null location manager counts as disabled.
    */
   public static final void saveGpsStatus(StatusBarFragment fragment) {
      LocationManager manager = fragment.locationManager;
      boolean gpsEnabled = manager != null && manager.isProviderEnabled("gps");
      MainActivity context = (MainActivity) fragment.getActivity();
      // The fallback preferences are used only if defaultPrefs throws.
      SharedPreferences preferences = DefaultPreferences.fallback;

      try {
         preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
         // keep the default preferences
      }

      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("pref_app_config_gps_status", gpsEnabled);
      // apply updates the in-memory preferences at once and writes to disk later, so a receiver of
      // the broadcast below already reads the new value.
      editor.apply();

      Intent intent = new Intent("com.dradabex.device.GPS_CHANGE");
      ((MainActivity) fragment.getActivity()).sendBroadcast(intent);
   }

   /**
    * Builds the helpers and registers the receiver before inflating. The registration happens on
    * every view creation, while unregistering happens only in onDestroy.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.pageHelper = new ConfigPrefs((MainActivity) this.getActivity());
      this.actionHelper = new BubblePrefs((MainActivity) this.getActivity());
      this.accountHelper = new AccountPrefs((MainActivity) this.getActivity());
      this.locationManager = (LocationManager) ((MainActivity) this.getActivity()).getSystemService("location");
      MainActivity context = (MainActivity) this.getActivity();
      // The Wi-Fi and location actions are added only when their permission is granted; the other
      // actions are always added.
      IntentFilter filter = new IntentFilter();
      if(!this.bluetoothStateListening) {
         filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
      }

      if(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
         filter.addAction("android.net.wifi.STATE_CHANGE");
      }

      if(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         filter.addAction("android.location.PROVIDERS_CHANGED");
      }

      filter.addAction("com.dradabex.location.service.LOC_SPEED_LIMIT");
      filter.addAction("com.dradabex.service.player.AUTO_START");
      filter.addAction("com.dradabex.notification.NOTIFICATION_SNACKBAR");
      filter.addAction("com.dradabex.notification.NOTIFICATION_ERROR");
      filter.addAction("com.dradabex.service.bubble.PLAY_INIT");
      filter.addAction("com.dradabex.service.info.INFO_UPDATE");
      filter.addAction("android.media.VOLUME_CHANGED_ACTION");
      filter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      filter.addAction("android.intent.action.ANY_DATA_STATE");
      filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
      filter.addAction("android.telephony.action.DATA_CONNECTION_STATE_CHANGED");
      // CARRIER_CONFIG_CHANGED is added only on API 24 and up.
      if(Build.VERSION.SDK_INT >= 24) {
         filter.addAction("android.telephony.action.CARRIER_CONFIG_CHANGED");
      }

      filter.addAction("android.telephony.action.DATA_ACTIVITY_CHANGE");
      ApplicationProvider.INSTANCE.registerReceiver(context, this.statusReceiver, filter);
      View rootView = inflater.inflate(R.layout.fragment_status_bar, container, false);
      AccessibilityConstraint root = (AccessibilityConstraint) rootView;
      // Optional views are passed on as found, possibly null. Seven views are required, checked in
      // this order: frame_status_account_color, frame_status_bar_overlay,
      // image_account_photo_status, image_view_status_bluetooth, image_view_status_optional,
      // image_view_status_wifi and time.
      ConstraintLayout constraintToolbarSettings = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraint_toolbar_settings);
      View dragHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.drag_handle);
      FrameLayout frameFab = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_fab);
      FrameLayout frameFabContent = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_fab_content);
      FrameLayout frameFabOption = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_fab_option);
      FrameLayout frameMenu = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_menu);
      // Holds the id of the first required view found missing; the exception at the end reports
      // its resource name.
      int missingId;
      FrameLayout frameStatusAccountColor = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_account_color);
      if(frameStatusAccountColor == null) {
         missingId = R.id.frame_status_account_color;
      } else {
         FrameLayout frameStatusBarAccount = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_bar_account);
         FrameLayout frameStatusBarGuideAction = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_bar_guide_action);
         FrameLayout frameStatusBarGuideNested = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_bar_guide_nested);
         FrameLayout frameStatusBarOverlay = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_bar_overlay);
         if(frameStatusBarOverlay == null) {
            missingId = R.id.frame_status_bar_overlay;
         } else {
            FrameLayout frameStatusBarVoice = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_bar_voice);
            FrameLayout frameStatusProfile = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_status_profile);
            LinearLayout groupIdentity = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.group_identity);
            LinearLayout groupStatus = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.group_status);
            ImageView imageAccountPhotoStatus = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_account_photo_status);
            if(imageAccountPhotoStatus == null) {
               missingId = R.id.image_account_photo_status;
            } else {
               ImageView imageViewFab = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_fab);
               ImageView imageViewFabOption = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_fab_option);
               ImageView imageViewMenu = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_menu);
               ImageView imageViewStatusBluetooth = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_status_bluetooth);
               if(imageViewStatusBluetooth == null) {
                  missingId = R.id.image_view_status_bluetooth;
               } else {
                  ImageView imageViewStatusOptional = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_status_optional);
                  if(imageViewStatusOptional == null) {
                     missingId = R.id.image_view_status_optional;
                  } else {
                     ImageView imageViewStatusWifi = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image_view_status_wifi);
                     if(imageViewStatusWifi == null) {
                        missingId = R.id.image_view_status_wifi;
                     } else {
                        LinearLayout linearStatusBarInfo = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linear_status_bar_info);
                        TextView textMenu = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_menu);
                        TextView time = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.time);
                        if(time == null) {
                           missingId = R.id.time;
                        } else {
                           // The binding is created only when every required view is present, and
                           // the root is then returned.
                           this.viewBinding = new LayoutBinding(root, dragHandle, frameFab, frameFabContent, frameFabOption, frameMenu, frameStatusAccountColor, frameStatusBarAccount, frameStatusBarGuideAction, frameStatusBarGuideNested, frameStatusBarOverlay, frameStatusBarVoice, frameStatusProfile, imageAccountPhotoStatus, imageViewFab, imageViewFabOption, imageViewMenu, imageViewStatusBluetooth, imageViewStatusOptional, imageViewStatusWifi, linearStatusBarInfo, textMenu, time);
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required lookup returned null, so no binding is set.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }

   /**
    * Cancels the fragment scope's running work and both view jobs, and clears the job fields so that a recreated
    * view starts fresh jobs.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // cancelChildren stops the running tasks but leaves the scope's parent job active.
      JobKt.cancelChildren(this.fragmentScope.getCoroutineContext(), null);
      Job job = this.updateJob;
      if(job != null) {
         job.cancel(null);
      }

      // Nulling the field lets onViewCreated launch a fresh job for the next view.
      this.updateJob = null;
      job = this.refreshJob;
      if(job != null) {
         job.cancel(null);
      }

      this.refreshJob = null;
   }

   @Override
   public final void onDestroy() {
      MainActivity context = (MainActivity) this.getActivity();
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // so this expects onCreateView to have run.
      context.unregisterReceiver(this.statusReceiver);
      // Once this is null, updateMenuLayout and updateBluetoothIndicator become no-ops, while
      // other view updates would fail.
      this.viewBinding = null;
      super.onDestroy();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      LayoutBinding binding = this.viewBinding;
      // The two frames are cached so setGuideVisibility can work from fields instead of the
      // binding.
      this.dragHandle = (FrameLayout)binding.frameFirst;
      binding = this.viewBinding;
      this.fabContent = (FrameLayout)binding.frameThird;
      // Padding is applied once per created view, before any job starts updating it.
      this.applyStatusBarPadding();
      // Both view jobs are kept as fields only so onDestroyView can cancel them.
      this.updateJob = BuildersKt.launch(this.viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTasks(this, null, 4));
      this.refreshJob = BuildersKt.launch(this.viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ContinuationTask(this, 5));
      MainActivity activity = (MainActivity)this.getActivity();
      ConfigPrefs pageHelper = this.pageHelper;
      // The new listener is stored in accountPhotoHelper and given the image it updates.
      StatusBarListener listener = this.accountPhotoHelper = new StatusBarListener(activity, pageHelper);
      binding = this.viewBinding;
      listener.imageViewToolbarMore = (ImageView)binding.footerText;
      // This task is not kept in a field; it is stopped by the cancelChildren call in
      // onDestroyView.
      BuildersKt.launch(this.fragmentScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, null, 22));
      binding = this.viewBinding;
      ((FrameLayout)binding.scrollView).setOnClickListener(v -> expandNotificationPanel());
      binding = this.viewBinding;
      View clickTarget = binding.frameFourth;
      // The optional views are wired only if present. The frameFourth and titleText handlers both
      // toggle the menu, because updateMenuLayout shows one or the other.
      if(clickTarget != null) {
         clickTarget.setOnClickListener(v -> toggleMenu());
      }

      binding = this.viewBinding;
      clickTarget = binding.titleText;
      if(clickTarget != null) {
         clickTarget.setOnClickListener(v -> toggleMenu());
      }

      binding = this.viewBinding;
      clickTarget = binding.subtitleText;
      if(clickTarget != null) {
         clickTarget.setOnClickListener(v -> ((MainActivity) this.getActivity()).navigateToLite());
      }

      binding = this.viewBinding;
      clickTarget = binding.listView;
      if(clickTarget != null) {
         clickTarget.setOnClickListener(v -> DeviceProvider.INSTANCE.accessDeviceVoice((MainActivity) this.getActivity()));
      }

      binding = this.viewBinding;
      clickTarget = binding.linearColumns;
      if(clickTarget != null) {
         clickTarget.setOnClickListener(v -> DeviceProvider.INSTANCE.accessDeviceSetting((MainActivity) this.getActivity()));
      }

   }

   /**
    * Padding grows on each call because it is added to the current padding, so a second call on
    * the same view would double it.
    */
   public final void applyStatusBarPadding() {
      if(needsStatusBarPadding((MainActivity)this.getActivity())) {
         MainActivity activity = (MainActivity)this.getActivity();
         applyStatusBarPadding(activity, (FrameLayout)this.viewBinding.frameEighth, true);
      }

   }

   /**
    * Expanding sets the flag, shows the up arrow and asks the activity to add the menu fragments.
    * Collapsing goes through updateMenuLayout(false), which resets the flag and icon and removes
    * those fragments.
    */
   public final void toggleMenu() {
      if(this.menuExpanded) {
         this.updateMenuLayout(false);
      } else if(!this.menuExpanded) {
         this.menuExpanded = true;
         ImageView imageIconMenu = (ImageView)this.viewBinding.iconFour;
         if(imageIconMenu != null) {
            imageIconMenu.setImageResource(R.drawable.ic_fab_menu_up);
         }

         ((MainActivity)this.getActivity()).updateMenuFragments();
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   /**
    * Reads pref_app_config_wifi from the default preferences of pageHelper's context. The fallback
    * is used when that context is null or the lookup throws. A missing key reads as false, so the
    * result is ic_status_wifi_off.
    */
   public final void updateWifiIcon() {
      Context context = this.pageHelper.context;
      SharedPreferences preferences = DefaultPreferences.fallback;
      if(context != null) {
         try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
         } catch (Exception e) {
            // keep the default preferences
         }
      }

      int icon = R.drawable.ic_status_wifi_off;
      boolean wifiEnabled = preferences.getBoolean("pref_app_config_wifi", false);
      if(wifiEnabled) {
         icon = R.drawable.ic_status_wifi;
      } else if(wifiEnabled) {
         throw new kotlin.NoWhenBranchMatchedException();
      }

      ((ImageView)this.viewBinding.captionText).setImageResource(icon);
   }

   /**
    * Loads the current account by its stored id; if no entity is found, it returns with the views
    * unchanged.
    */
   public final void updateAccountInfo() {
      int accountId = this.accountHelper.loadAccountCurrentUser();
      AccountEntity accountEntity = AccountProvider.INSTANCE.getAccountById((MainActivity)this.getActivity(), accountId);
      if(accountEntity == null) {
         return;
      }

      LayoutBinding binding = this.viewBinding;
      // Colours the account frame from the account entity.
      AccountProvider.INSTANCE.setAccountColor((FrameLayout)binding.frameFifth, accountEntity.getAccountColor());
      binding = this.viewBinding;
      View accountFrame = (FrameLayout)binding.frameSixth;
      if(accountFrame != null) {
         // Each call installs a new listener, which replaces any earlier one.
         accountFrame.setOnClickListener(v -> openAccount());
      }

      boolean hasPhoto = accountEntity.hasPhoto();
      if(!hasPhoto) {
         binding = this.viewBinding;
         binding.iconOne.setVisibility(View.GONE);
      } else if(hasPhoto) {
         binding = this.viewBinding;
         binding.iconOne.setVisibility(View.VISIBLE);
         String accountPhoto = accountEntity.getAccountPhoto();
         binding = this.viewBinding;
         // Reached only for accounts with a photo; iconOne has just been made visible so the
         // loaded image shows.
         LayoutProvider.INSTANCE.retrieveUploadedProfile(this, accountPhoto, binding.iconOne);
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   /**
    * isGuide picks the view (fabContent when true, dragHandle when false), and isMenu picks
    * VISIBLE or INVISIBLE. INVISIBLE keeps the view's space in the layout. Example: (true, false)
    * makes fabContent INVISIBLE.
    */
   public final void setGuideVisibility(boolean isGuide, boolean isMenu) {
      if(isMenu) {
         if(isGuide) {
            FrameLayout content = this.fabContent;
            if(content != null) {
               content.setVisibility(View.VISIBLE);
            }
         } else {
            FrameLayout handle = this.dragHandle;
            if(handle != null) {
               handle.setVisibility(View.VISIBLE);
            }
         }
      } else if(!isMenu) {
         if(isGuide) {
            View content = this.fabContent;
            if(content != null) {
               content.setVisibility(View.INVISIBLE);
            }
         } else {
            View handle = this.dragHandle;
            if(handle != null) {
               handle.setVisibility(View.INVISIBLE);
            }
         }
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }

   }

   public final void updateMenuLayout(boolean isGuide) {
      LayoutBinding binding = this.viewBinding;
      // The whole collapse is skipped once onDestroy has cleared the binding, and then
      // menuExpanded keeps its value.
      if(binding != null) {
         this.menuExpanded = false;
         ImageView imageIconMenu = (ImageView)binding.iconFour;
         if(imageIconMenu != null) {
            imageIconMenu.setImageResource(R.drawable.ic_fab_menu_down);
         }

         // Hides both the drag handle and the fab content before the layout is recomputed.
         this.setGuideVisibility(false, false);
         this.setGuideVisibility(true, false);
         // Reads the current page through a new ConfigPrefs, not through pageHelper.
         PageType currentPageEnum = (new ConfigPrefs((MainActivity)this.getActivity())).loadConfigCurrentPage();
         boolean showTitle;
         // only the settings pages put their title into the menu bar
         switch(currentPageEnum) {
         case SETTING_GENERAL:
         case SETTING_SYSTEM:
         case SETTING_LAYOUT:
         case SETTING_PREMIUM:
         case SETTING_DATA:
         case SETTING_DEVELOPER:
         case SETTING_ABOUT: {
            int titleRes;
            // Maps the page by its PageType ordinal (the settings pages, the only ones that reach here,
            // are ordinals 38 to 44). The outer case only lets
            // settings pages reach here, so only the settings entries are expected to match. Any
            // page that is not in the table gets the empty string.
            switch(currentPageEnum.ordinal()) {
            case 1:
               titleRes = R.string.home_bar_dashboard;
               break;
            case 2:
               titleRes = R.string.home_bar_recap;
               break;
            case 3:
               titleRes = R.string.nav_bar_route;
               break;
            case 4:
               titleRes = R.string.nav_bar_map;
               break;
            case 5:
               titleRes = R.string.nav_bar_places;
               break;
            case 6:
               titleRes = R.string.nav_bar_quests;
               break;
            case 7:
               titleRes = R.string.nav_bar_league;
               break;
            case 8:
               titleRes = R.string.nav_bar_stats;
               break;
            case 9:
               titleRes = R.string.nav_bar_trips;
               break;
            case 10:
               titleRes = R.string.nav_bar_preview;
               break;
            case 11:
               titleRes = R.string.media_bar_player;
               break;
            case 12:
               titleRes = R.string.media_bar_audio;
               break;
            case 13:
               titleRes = R.string.media_bar_video;
               break;
            case 14:
               titleRes = R.string.media_bar_mic;
               break;
            case 15:
               titleRes = R.string.media_bar_sources;
               break;
            case 16:
               titleRes = R.string.media_bar_news;
               break;
            case 17:
               titleRes = R.string.media_bar_radio;
               break;
            case 18:
               titleRes = R.string.phone_bar_contacts;
               break;
            case 19:
               titleRes = R.string.phone_bar_calls;
               break;
            case 20:
               titleRes = R.string.phone_bar_keypad;
               break;
            case 21:
               titleRes = R.string.phone_bar_files;
               break;
            case 22:
               titleRes = R.string.phone_bar_status;
               break;
            case 23:
               titleRes = R.string.car_bar_display;
               break;
            case 24:
               titleRes = R.string.car_bar_user;
               break;
            case 25:
               titleRes = R.string.car_bar_engine;
               break;
            case 26:
               titleRes = R.string.car_bar_gauge;
               break;
            case 27:
               titleRes = R.string.car_bar_unit;
               break;
            case 28:
               titleRes = R.string.car_bar_logs;
               break;
            case 29:
               titleRes = R.string.service_bar_weather;
               break;
            case 30:
               titleRes = R.string.service_bar_bubble;
               break;
            case 31:
               titleRes = R.string.service_bar_update;
               break;
            case 32:
               titleRes = R.string.service_bar_guide;
               break;
            case 33:
               titleRes = R.string.apps_bar_tools;
               break;
            case 34:
               titleRes = R.string.apps_bar_recent;
               break;
            case 35:
               titleRes = R.string.apps_bar_grid;
               break;
            case 36:
               titleRes = R.string.apps_bar_agenda;
               break;
            case 37:
               titleRes = R.string.apps_bar_clock;
               break;
            case 38:
               titleRes = R.string.settings_bar_general;
               break;
            case 39:
               titleRes = R.string.settings_bar_system;
               break;
            case 40:
               titleRes = R.string.settings_bar_layout;
               break;
            case 41:
               titleRes = R.string.settings_bar_data;
               break;
            case 42:
               titleRes = R.string.settings_bar_premium;
               break;
            case 43:
               titleRes = R.string.settings_bar_developer;
               break;
            case 44:
               titleRes = R.string.settings_bar_about;
               break;
            default:
               titleRes = R.string.empty;
               break;
            }

            TextView titleText = this.viewBinding.titleText;
            if(titleText != null) {
               titleText.setText(((MainActivity)this.getActivity()).getText(titleRes));
            }
            // showTitle is true only for the seven settings pages listed above.
            showTitle = true;
            break;
         }
         default:
            showTitle = false;
            break;
         }

         // landscape becomes 1 only when the orientation is ORIENTATION_LANDSCAPE. Missing
         // resources or a missing configuration count as 0.
         Resources resources = ((MainActivity)this.getActivity()).getResources();
         int landscape;
         if(resources != null) {
            Configuration configuration = resources.getConfiguration();
            if(configuration != null) {
               Integer orientation = Integer.valueOf(configuration.orientation);
               landscape = 0;
               if(orientation != null) {
                  if(orientation.intValue() == Configuration.ORIENTATION_LANDSCAPE) {
                     landscape = 1;
                  }
               }
            } else {
               landscape = 0;
            }
         } else {
            landscape = 0;
         }

         // In landscape, settings pages show the title and hide frameFourth, while other pages do
         // the reverse. In portrait, the title is always shown and frameFourth hidden. Example: in
         // portrait on a non-settings page, the title becomes visible with whatever text it last
         // held, since text is set only for settings pages.
         if(landscape == 1) {
            if(showTitle) {
               LayoutBinding layoutBinding = this.viewBinding;
               FrameLayout frameFourth = (FrameLayout)layoutBinding.frameFourth;
               if(frameFourth != null) {
                  frameFourth.setVisibility(View.INVISIBLE);
               }

               layoutBinding = this.viewBinding;
               TextView titleText = layoutBinding.titleText;
               if(titleText != null) {
                  titleText.setVisibility(View.VISIBLE);
               }
            } else if(!showTitle) {
               LayoutBinding layoutBinding = this.viewBinding;
               FrameLayout frameFourth = (FrameLayout)layoutBinding.frameFourth;
               if(frameFourth != null) {
                  frameFourth.setVisibility(View.VISIBLE);
               }

               layoutBinding = this.viewBinding;
               TextView titleText = layoutBinding.titleText;
               if(titleText != null) {
                  titleText.setVisibility(View.INVISIBLE);
               }
            } else {
               throw new kotlin.NoWhenBranchMatchedException();
            }
         } else if(landscape == 0) {
            LayoutBinding layoutBinding = this.viewBinding;
            View frameFourth = layoutBinding.frameFourth;
            if(frameFourth != null) {
               frameFourth.setVisibility(View.INVISIBLE);
            }

            layoutBinding = this.viewBinding;
            TextView titleText = layoutBinding.titleText;
            if(titleText != null) {
               titleText.setVisibility(View.VISIBLE);
            }
         } else {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         ((MainActivity)this.getActivity()).removeMenuFragments();
         // With isGuide, the two hide calls from the start run again after the menu fragments are
         // removed.
         if(isGuide) {
            this.setGuideVisibility(false, false);
            this.setGuideVisibility(true, false);
         }
      }
   }

   /**
    * Hides the Bluetooth icon on a device without a Bluetooth adapter and shows it otherwise.
    */
   public static final void updateBluetoothIndicator(StatusBarFragment fragment) {
      // Uses the same image that updateBluetoothStatus draws the Bluetooth icon into.
      LayoutBinding binding = fragment.viewBinding;
      if(binding != null) {
         ((ImageView)binding.recyclerView).setVisibility(fragment.bluetoothMissing ? View.GONE : View.VISIBLE);
      }
   }

   /**
    * Stores the status as JSON under pref_app_config_bluetooth, broadcasts BLUETOOTH_CHANGE, then
    * sets the icon. If serialization fails, nothing is written, but the broadcast and the icon
    * update still happen.
    */
   public final void updateBluetoothStatus(BluetoothStatus bluetoothStatus) {
      StatusEntity statusEntity = new StatusEntity(bluetoothStatus);
      MainActivity context = (MainActivity)this.getActivity();
      SharedPreferences prefs = DefaultPreferences.fallback;

      try {
         prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
         // keep the default preferences
      }

      String json = null;

      try {
         json = JsonHelper.gson.toJson(statusEntity);
      } catch (Exception e) {
         Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      } catch (StackOverflowError e) {
         Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      }

      if(json != null) {
         com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_config_bluetooth", json);
      }

      Intent intent = new Intent("com.dradabex.device.BLUETOOTH_CHANGE");
      ((MainActivity)this.getActivity()).sendBroadcast(intent);
      int icon = R.drawable.ic_status_bluetooth;
      // ENABLED and CONNECTED keep the default icon and DISABLED selects the off icon. Any other
      // status throws NoWhenBranchMatchedException, after the write and the broadcast have already
      // been done.
      switch(bluetoothStatus) {
      case ENABLED:
      case CONNECTED:
         break;
      case DISABLED:
         icon = R.drawable.ic_status_bluetooth_off;
         break;
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }

      ((ImageView)this.viewBinding.recyclerView).setImageResource(icon);
   }

   /**
    * The overlay pulls the system notification panel down where the app may do so
    * (EXPAND_STATUS_BAR); on devices without the hidden StatusBarManager nothing happens.
    */
   public final void expandNotificationPanel() {
      try {
         MainActivity activity = (MainActivity) this.getActivity();
         // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the method does
         // nothing.
         if (ContextCompat.checkSelfPermission(activity, "android.permission.EXPAND_STATUS_BAR") == 0) {
            Object service = activity.getSystemService("statusbar");
            // The method is invoked on the service instance, so a null service raises an
            // exception, which the catch below ignores.
            Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel").invoke(service);
         }
      } catch (Exception e) {
         // not available on this device
      }
   }

   /** The account frame: the account dialog when a lock screen is required, else the account page. */
   public final void openAccount() {
      MainActivity activity = (MainActivity) this.getActivity();
      if (AccountProvider.INSTANCE.checkRequiredLockScreen(activity)) {
         // A required lock screen sends the user to the account dialog instead of the account
         // page.
         activity.loadOptionDialog(new AccountDialogFragment(), true);
      } else {
         activity.navigateToCarAccount();
      }
   }

   /** True when the window is laid out under the system status bar, so the bar needs a top inset. */
   public static boolean needsStatusBarPadding(MainActivity activity) {
      android.view.Window window = activity.getWindow();
      int flags = window.getAttributes().flags;
      int uiVisibility = window.getDecorView().getSystemUiVisibility();
      // Either flag means the window extends under the status bar. Example: flags containing
      // FLAG_LAYOUT_NO_LIMITS give true, whatever the UI visibility bits are.
      return (flags & android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0
            || (uiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
   }

   /** Adds the status bar height as top (or bottom) padding of the view. */
   public static void applyStatusBarPadding(MainActivity activity, View view, boolean top) {
      if (view == null) {
         return;
      }
      // Looks up the platform dimension by name. An id of 0 means it was not found, so the height
      // is 0 and the padding stays unchanged.
      int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
      // The height is added to the existing padding. Example: a 24dp status bar at density 3 adds
      // 72px on top of the current top padding.
      if (top) {
         view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
      } else {
         view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + height);
      }
   }

   /** Logs a failure of the fragment's background work instead of crashing the app. */
   private static final class StatusBarErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
      StatusBarErrorHandler() {
         // Registering under CoroutineExceptionHandler.Key is how coroutines find this handler in
         // the scope's context.
         super(CoroutineExceptionHandler.Key);
      }

      @Override
      public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
         // Coroutines started with launch in fragmentScope that end with an uncaught exception are
         // passed here and logged, instead of reaching the thread's default handler.
         Log.w("StatusBarFragment", "Status bar task failed", exception);
      }
   }
}
