package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.dradabex.dto.SharedItem;
import com.dradabex.dto.SharedItemType;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import com.dradabex.ui.activity.manager.NavigationManager;
import com.dradabex.ui.page.phone.PhoneKeypadFragment;
import com.dradabex.ui.page.app.AppAgendaFragment;
import com.dradabex.ui.page.phone.PhoneCallsFragment;
import com.dradabex.ui.page.phone.PhoneStatusFragment;
import com.dradabex.ui.page.phone.PhoneFilesFragment;
import com.dradabex.ui.page.car.CarGaugeFragment;
import com.dradabex.ui.page.media.MediaAudioFragment;
import com.dradabex.ui.page.media.MediaVideoFragment;

/**
 * Holds one of several small function bodies; kind picks the body in invoke and target is the
 * object that body works on, cast back to its expected type there.
 */
public final class SwitchLambda implements Function1 {
   // selects which body invoke runs for the captured target
   public final int kind;
   public final Object target;

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      boolean flag = true;
      float zero = 0.0F;
      Unit result = null;
      switch(kind) {
         case 0:
            ((SwitchSettingFragment)this.target).onSwitchChanged((Boolean)arg);
            return Unit.INSTANCE;
         case 1: {
            ToggleFragmentThree fragment = (ToggleFragmentThree)this.target;
            boolean enabled = (Boolean)arg;
            fragment.switchState.setValue((boolean)arg);
            AppSettings settings = fragment.settings;
            if (settings != null) {
               settings.setToggleEnabled(enabled);
            }

            boolean initial = fragment.initialValue;
            settings = fragment.settings;
            // Fails here if settings was null, even though the write above allowed a null.
            settings.getClass();
            // After the write, the setting is compared with its value on entry so the fragment
            // knows whether anything differs from what it started with; toggling back resets the
            // flag.
            if (initial == settings.isToggleEnabled()) {
               flag = false;
            }

            fragment.settingChanged = flag;
            return Unit.INSTANCE;
         }
         case 2: {
            NavigationLogSettingsFragment fragment = (NavigationLogSettingsFragment)this.target;
            boolean enabled = (Boolean)arg;
            fragment.isLogEnabledState.setValue((boolean)arg);
            AppSettings settings = fragment.navigationLogHelper;
            if (settings != null) {
               settings.setNavigationLogEnabled(enabled);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            BaseFragment fragment = (PageMenuFragment)this.target;
            PageType type = (PageType)arg;
            type.getClass();
            FragmentActivity host = fragment.getActivity();
            host.getClass();
            MainActivity activity = (MainActivity)host;
            // opens the screen that belongs to the selected page type
            switch(PageMenuSwitchMap.$SwitchMap$com$dradabex$ui$activity$content$PageType[type.ordinal()]) {
               case 4:
                  activity.showNavigationHome();
                  break;
               case 5:
                  activity.showNavigationMap();
                  break;
               case 6:
                  activity.showNavigationSearch();
                  break;
               case 7:
                  activity.showNavigationFavorites();
                  break;
               case 8:
                  activity.showNavigationHistory();
                  break;
               case 9:
                  activity.showNavigationTraffic();
                  break;
               case 10:
                  activity.showNavigationCamera();
                  break;
               case 11:
                  activity.showMediaHome();
                  break;
               case 12: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     // A navigation manager that was not set up raises the uninitialized error;
                     // the throw after it is never reached.
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_AUDIO, false);
                  navigationManager.showFragment(new MediaAudioFragment(), false);
                  break;
               }
               case 13: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_VIDEO, false);
                  navigationManager.showFragment(new MediaVideoFragment(), false);
                  break;
               }
               case 14:
                  activity.showMediaPodcast();
                  break;
               case 15:
                  activity.showMediaStreaming();
                  break;
               case 16: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_NEWS, false);
                  navigationManager.showFragment(new MediaNewsFragment(), false);
                  break;
               }
               case 17: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_RADIO, false);
                  navigationManager.showFragment(new MediaRadioFragment(), false);
                  break;
               }
               case 18:
                  activity.showPhoneContacts();
                  break;
               case 19: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_CALLS, false);
                  navigationManager.showFragment(new PhoneCallsFragment(), false);
                  break;
               }
               case 20: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_KEYPAD, false);
                  navigationManager.showFragment(new PhoneKeypadPageFragment(), false);
                  break;
               }
               case 21: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_FILES, false);
                  navigationManager.showFragment(new PhoneFilesFragment(), false);
                  break;
               }
               case 22: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_STATUS, false);
                  navigationManager.showFragment(new PhoneStatusFragment(), false);
                  break;
               }
               case 23:
                  activity.showCarDashboard();
                  break;
               case 24:
                  activity.showCarTrip();
                  break;
               case 25: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.CAR_GAUGE, false);
                  navigationManager.showFragment(new CarGaugeFragment(), false);
                  break;
               }
               case 26: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.CAR_ENGINE, false);
                  navigationManager.showFragment(new CarEngineFragment(), false);
                  break;
               }
               case 27: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.CAR_UNIT, false);
                  navigationManager.showFragment(new CarUnitFragment(), false);
                  break;
               }
               case 28:
                  activity.showCarDiagnostics();
                  break;
               case 29: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SERVICE_TEMP, false);
                  navigationManager.showFragment(new ServiceTempFragment(), false);
                  break;
               }
               case 30: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SERVICE_BUBBLE, false);
                  navigationManager.showFragment(new ServiceBubbleFragment(), false);
                  break;
               }
               case 31:
                  activity.showServiceWeather();
                  break;
               case 32: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SERVICE_GUIDE, false);
                  navigationManager.showFragment(new ServiceGuideFragment(), false);
                  break;
               }
               case 33:
                  activity.showAppLauncher();
                  break;
               case 34:
                  activity.showAppNotes();
                  break;
               case 35:
                  activity.showAppCalculator();
                  break;
               case 36: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.APP_AGENDA, false);
                  navigationManager.showFragment(new AppAgendaFragment(), false);
                  break;
               }
               case 37: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.APP_CLOCK, false);
                  navigationManager.showFragment(new AppClockFragment(), false);
                  break;
               }
               case 38:
                  activity.showSettingGeneral();
                  break;
               case 39: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_SYSTEM, false);
                  navigationManager.showFragment(new SettingSystemFragment(), false);
                  break;
               }
               case 40: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_LAYOUT, false);
                  navigationManager.showFragment(new SettingLayoutFragment(), false);
                  break;
               }
               case 41: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_DATA, false);
                  navigationManager.showFragment(new SettingDataFragment(), false);
                  break;
               }
               case 42: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_PREMIUM, false);
                  navigationManager.showFragment(new SettingPremiumFragment(), false);
                  break;
               }
               case 43: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_DEVELOPER, false);
                  navigationManager.showFragment(new SettingDeveloperFragment(), false);
                  break;
               }
               case 44: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_ABOUT, false);
                  navigationManager.showFragment(new SettingAboutFragment(), false);
                  break;
               }
               default:
                  break;
            }

            return Unit.INSTANCE;
         }
         case 9: {
            PhoneContactsFragment fragment = (PhoneContactsFragment)this.target;
            boolean showPhoto = (Boolean)arg;
            fragment.showPhotoState.setValue((boolean)arg);
            AppPreferences preferences = fragment.contactsHelper;
            if (preferences != null) {
               preferences.setContactListShowPhoto(showPhoto);
            }

            boolean initial = fragment.showPhotos;
            preferences = fragment.contactsHelper;
            preferences.getClass();
            Context context = preferences.context;
            // The fallback preferences are used when there is no context or loading throws, so the
            // comparison below always has a source to read from.
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            if (context != null) {
               try {
                  SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                  loaded.getClass();
                  sharedPreferences = loaded;
               } catch (Exception ignored) {
               }
            }

            boolean changed;
            // The key and its default of true have to match what setContactListShowPhoto writes,
            // otherwise the changed flag would be computed against the wrong value.
            if (initial == sharedPreferences.getBoolean("pref_user_contact_list_show_photo", true)) {
               changed = false;
            } else {
               changed = true;
            }

            fragment.settingChanged = changed;
            return Unit.INSTANCE;
         }
         case 11: {
            PhoneKeypadFragment fragment = (PhoneKeypadFragment)this.target;
            boolean enabled = (Boolean)arg;
            fragment.switchState.setValue((boolean)arg);
            AppPreferences preferences = fragment.preferences;
            if (preferences != null) {
               preferences.setKeypadToneEnabled(enabled);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            AutoConnectSettingsFragment fragment = (AutoConnectSettingsFragment)this.target;
            boolean enabled = (Boolean)arg;
            fragment.switchState.setValue((boolean)arg);
            AutoConnectStore store = fragment.autoConnectStore;
            if (store != null) {
               store.setAutoConnectEnabled(enabled);
            }

            boolean initial = fragment.initialValue;
            store = fragment.autoConnectStore;
            store.getClass();
            boolean changed;
            if (initial == store.isAutoConnectEnabled()) {
               changed = false;
            } else {
               changed = true;
            }

            fragment.settingChanged = changed;
            return Unit.INSTANCE;
         }
         case 16: {
            TopicAction action = (TopicAction)this.target;
            Context context = (Context)arg;
            context.getClass();
            Object value = InsightHelper.resolve(context, action);
            return new ResolvedValue(value);
         }
         case 17: {
            MediaPlayerFragment fragment = (MediaPlayerFragment)this.target;
            Bitmap bitmap = (Bitmap)arg;
            Unit unit = Unit.INSTANCE;
            MediaPlayerBinding binding = fragment.binding;
            if (binding != null && bitmap != null) {
               binding.imgViewMediaPlayerThumbnail.setImageBitmap(bitmap);
               fragment.applyThumbnail(bitmap);
            }

            return unit;
         }
         case 18: {
            RadioStationEntity station = (RadioStationEntity)this.target;
            RadioStationEntity entity = (RadioStationEntity)arg;
            entity.getClass();
            return kotlin.jvm.internal.Intrinsics.areEqual(entity.getStreamUrl(), station.getStreamUrl());
         }
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   public SwitchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
