package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;

import com.dradabex.dto.SharedItem;
import com.dradabex.dto.SharedItemType;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.google.firebase.ai.type.GenerationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import okhttp3.ResponseBody;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableDoubleState;
import com.dradabex.ui.activity.manager.NavigationManager;

/**
 * Holds one of several small function bodies; kind picks the body in invoke and target is the
 * object that body works on, cast back to its expected type there.
 */
public final class SwitchLambda implements Function1 {
   // selects which body invoke runs for the captured target
   public final int kind;
   public final Object target;

   /**
    * This constructor always uses body 7, the page-snapping scroll, storing only the provider; the
    * owner argument is never kept.
    */
   public SwitchLambda(SmoothFloatProvider provider, ScrollOwner owner) {
      this.kind = 7;
      this.target = provider;
   }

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
            fragment.switchState.setValue((boolean)arg);
            AppSettings settings = fragment.settings;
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_AUDIO, false);
                  navigationManager.showFragment(new MediaAudioFragment(), false);
                  break;
               }
               case 13: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.MEDIA_NEWS, false);
                  navigationManager.showFragment(new MediaNewsFragment(), false);
                  break;
               }
               case 17: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_CALLS, false);
                  navigationManager.showFragment(new PhoneCallsFragment(), false);
                  break;
               }
               case 20: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_KEYPAD, false);
                  navigationManager.showFragment(new PhoneKeypadPageFragment(), false);
                  break;
               }
               case 21: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.PHONE_FILES, false);
                  navigationManager.showFragment(new PhoneFilesFragment(), false);
                  break;
               }
               case 22: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.CAR_GAUGE, false);
                  navigationManager.showFragment(new CarGaugeFragment(), false);
                  break;
               }
               case 26: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.CAR_ENGINE, false);
                  navigationManager.showFragment(new CarEngineFragment(), false);
                  break;
               }
               case 27: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SERVICE_TEMP, false);
                  navigationManager.showFragment(new ServiceTempFragment(), false);
                  break;
               }
               case 30: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.APP_AGENDA, false);
                  navigationManager.showFragment(new AppAgendaFragment(), false);
                  break;
               }
               case 37: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_SYSTEM, false);
                  navigationManager.showFragment(new SettingSystemFragment(), false);
                  break;
               }
               case 40: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_LAYOUT, false);
                  navigationManager.showFragment(new SettingLayoutFragment(), false);
                  break;
               }
               case 41: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_DATA, false);
                  navigationManager.showFragment(new SettingDataFragment(), false);
                  break;
               }
               case 42: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_PREMIUM, false);
                  navigationManager.showFragment(new SettingPremiumFragment(), false);
                  break;
               }
               case 43: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
                     throw null;
                  }
                  navigationManager.setCurrentPage(PageType.SETTING_DEVELOPER, false);
                  navigationManager.showFragment(new SettingDeveloperFragment(), false);
                  break;
               }
               case 44: {
                  NavigationManager navigationManager = activity.navigationManager;
                  if (navigationManager == null) {
                     OneAuthUtil.throwUninitialized("navigationManager");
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
         case 4:
            ((EventDispatcher)this.target).dispatch((DispatchEvent)arg);
            return Boolean.TRUE;
         case 5: {
            AnnotatedDescriptorSource source = (AnnotatedDescriptorSource)this.target;
            FieldWriter writer = (FieldWriter)arg;
            writer.getClass();
            List annotations = (List)source.annotationList;
            annotations.getClass();
            writer.annotations = annotations;
            return Unit.INSTANCE;
         }
         case 6: {
            ResponseBody body = (ResponseBody)this.target;
            Throwable error = (Throwable)arg;
            // The body may be null; when it is present it is closed whatever error the completion
            // carries.
            if (body != null) {
               body.close();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            SmoothFloatProvider provider = (SmoothFloatProvider)this.target;
            float delta = (Float)arg;
            PageScrollState state = provider.pageState;
            // Rounds the drag distance to whole pages; with a page size of 400 and a delta of 650
            // this gives 2 pages. A zero page size gives 0 pages instead of dividing by zero.
            int pages = MathUtils.roundToInt(state.getPageSize() != 0 ? delta / (float)state.getPageSize() : zero);
            // The target page is coerced by the state, so a fling past either end stops on a valid
            // page.
            int page = state.coercePage(state.getCurrentPage() + pages);
            state.scrollRequest.setTarget(page);
            return Unit.INSTANCE;
         }
         case 8: {
            JsonSchemaRequest request = (JsonSchemaRequest)this.target;
            GenerationConfig.Builder builder = (GenerationConfig.Builder)arg;
            builder.getClass();
            // Asks for a JSON response checked against the request's schema.
            builder.responseMimeType = "application/json";
            builder.responseSchema = request.schema;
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
         case 10: {
            PhoneFilesFragment fragment = (PhoneFilesFragment)this.target;
            SharedItem item = (SharedItem)arg;
            item.getClass();
            Log.d("PhoneFilesFragment", "Item clicked: " + item.getTitle());
            // Media, media URL and file path items only store their id; every other type starts a
            // load in the fragment's lifecycle scope.
            if (item.getType() != SharedItemType.MEDIA && item.getType() != SharedItemType.MEDIA_URL && item.getType() != SharedItemType.FILE_PATH) {
               CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new PhoneInventoryLoader(fragment, item, null, 16), 3);
            } else {
               fragment.pendingItemId = item.getId();
            }

            String action = "open";
            SharedItemType type = item.getType();
            switch(type) {
               case LOCATION:
                  action = "navigate";
                  break;
               // A URL counts as playable only if it contains one of these hosts; if so it falls
               // through to "play", and otherwise it keeps "open".
               case URL:
                  if (!StringsKt.contains(item.getContent(), "youtube.com", false) && !StringsKt.contains(item.getContent(), "youtu.be", false) && !StringsKt.contains(item.getContent(), "spotify.com", false)) {
                     break;
                  }
               case MEDIA:
               case FILE_PATH:
               case MEDIA_URL:
                  action = "play";
                  break;
               case CONTACT:
                  action = "call";
                  break;
               case TEXT:
                  break;
               // An unknown type raises the no-branch error; the null return is reached only if
               // that call returns.
               default:
                  throw new kotlin.NoWhenBranchMatchedException();
                  return result;
            }

            fragment.onActionClicked(item, action);
            result = Unit.INSTANCE;
            return result;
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
               store.setEnabled(enabled);
            }

            boolean initial = fragment.initialValue;
            store = fragment.autoConnectStore;
            store.getClass();
            boolean changed;
            if (initial == store.isEnabled()) {
               changed = false;
            } else {
               changed = true;
            }

            fragment.settingChanged = changed;
            return Unit.INSTANCE;
         }
         case 13: {
            ListTypeDescriptor descriptor = (ListTypeDescriptor)this.target;
            int index = (Integer)arg;
            StringBuilder builder = new StringBuilder();
            // The index must be a valid element index; the result is "name: descriptorName".
            builder.append(descriptor.elementNames[index]);
            builder.append(": ");
            builder.append(descriptor.getElementDescriptor(index).getName());
            return builder.toString();
         }
         case 14: {
            TouchInputNode node = (TouchInputNode)this.target;
            MotionEvent event = (MotionEvent)arg;
            ((MotionHandler)node.getHandler()).invoke(event);
            return Unit.INSTANCE;
         }
         case 15: {
            PolymorphicDescriptorSource source = (PolymorphicDescriptorSource)this.target;
            FieldWriter writer = (FieldWriter)arg;
            writer.getClass();
            writer.element("type", StringDescriptor.INSTANCE);
            writer.element(
               "value",
               DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + ((ClassRef)source.baseClass).getSimpleName() + '>', DescriptorKind.CONTEXTUAL, new TypeDescriptor[0])
            );
            // The polymorphic descriptor always has "type" and "value" elements and no
            // annotations, and any previous list is replaced.
            writer.annotations = EmptyListHolder.INSTANCE;
            return Unit.INSTANCE;
         }
         case 16: {
            TopicAction action = (TopicAction)this.target;
            Context context = (Context)arg;
            context.getClass();
            ArrayList registry = InsightHelper.registry;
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
            return OneAuthUtil.areEqual(entity.getStreamUrl(), station.getStreamUrl());
         }
         case 19:
            ((ValueReceiver)this.target).receive(arg);
            return Unit.INSTANCE;
         case 20: {
            EffectRecomposer recomposer = (EffectRecomposer)this.target;
            Throwable cause = (Throwable)arg;
            CancellationException exception = CancellationExceptions.create("Recomposer effect job completed", cause);
            // Everything runs under the state lock so that the running job and the state change
            // together with the other paths that take this lock.
            synchronized(recomposer.stateLock) {
               CoroutineJob job = recomposer.runnerJob;
               if (job != null) {
                  StateFlowHolder state = recomposer.state;
                  RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                  state.getClass();
                  // A job still running is moved to ShuttingDown and cancelled, and the final
                  // cleanup waits for it to complete.
                  state.compareAndSet(null, shuttingDown);
                  job.cancel(exception);
                  recomposer.runnerContinuation = null;
                  job.invokeOnCompletion(new JobCompletionLambda(18, recomposer, cause));
               } else {
                  // With no job left, the close cause is saved and the state goes straight to
                  // ShutDown.
                  recomposer.closeCause = exception;
                  StateFlowHolder state = recomposer.state;
                  RecomposerState shutDown = RecomposerState.ShutDown;
                  state.getClass();
                  state.compareAndSet(null, shutDown);
               }
            }

            return Unit.INSTANCE;
         }
         case 21: {
            EntryFilter filter = ((MapSource)this.target).filter;
            if (filter != null) {
               return filter.apply(arg);
            }

            // When no filter is set, every entry is accepted.
            return flag;
         }
         case 22: {
            SchemaBuilder builder = (SchemaBuilder)this.target;
            float delta = (Float)arg;
            MutableDoubleState source = builder.source;
            // The fractional remainder left over from the last call is added back so that
            // sub-pixel drags add up over time rather than being lost.
            float requested = source.getValue() + delta + builder.remainder;
            float clamped = RangeUtils.coerceIn(requested, 0.0F, builder.limit.getValue());
            boolean withinRange;
            // Only when clamping left the sum unchanged is the whole delta reported as consumed.
            if (requested == clamped) {
               withinRange = flag;
            } else {
               withinRange = false;
            }

            float consumed = clamped - source.getValue();
            // Just whole pixels are applied to the source, and the leftover fraction is kept; for
            // example, consumed 3.6 applies 4 and stores -0.4.
            int rounded = Math.round(consumed);
            source.setValue(source.getValue() + rounded);
            builder.remainder = consumed - (float)rounded;
            float value;
            if (withinRange) {
               value = delta;
            } else {
               value = consumed;
            }

            return value;
         }
         case 23: {
            PlaybackController controller = (PlaybackController)this.target;
            PackedPair pair = (PackedPair)arg;
            long adjusted = controller.adjust(controller.bounds, pair.packed, controller.offset);
            return new PackedPair(adjusted);
         }
         case 24: {
            ConfigSource source = (ConfigSource)this.target;
            ConfigApplier.apply((ConfigTarget)arg, source.config);
            return Unit.INSTANCE;
         }
         case 25: {
            StatsValueSupplier supplier = (StatsValueSupplier)this.target;
            ((List)arg).add((Float)supplier.invoke());
            // The element is always appended, so this always returns true.
            return true;
         }
         case 26: {
            LocalDefaultFactory factory = (LocalDefaultFactory)this.target;
            arg.getClass();
            return factory.invoke();
         }
         case 27: {
            SerialDescriptor2 descriptor = (SerialDescriptor2)this.target;
            int index = (Integer)arg;
            StringBuilder builder = new StringBuilder();
            builder.append(descriptor.elementNames[index]);
            builder.append(": ");
            builder.append(descriptor.elementDescriptors[index].getName());
            return builder.toString();
         }
         case 28: {
            LayerTransformNode node = (LayerTransformNode)this.target;
            LayerPropertyScope scope = (LayerPropertyScope)arg;
            scope.setScaleX(node.scaleX);
            scope.setScaleY(node.scaleY);
            scope.setAlpha(node.alpha);
            scope.setTranslationX(node.translationX);
            scope.setTranslationY(node.translationY);
            float value = node.shadowElevation;
            if (scope.shadowElevation != value) {
               // Each flag bit marks one changed property, and a bit is set only when the value
               // really differs, so unchanged properties cause no layer update.
               scope.changedFlags |= 32;
               scope.shadowElevation = value;
            }

            value = node.rotationX;
            if (scope.rotationX != value) {
               scope.changedFlags |= 256;
               scope.rotationX = value;
            }

            value = node.rotationY;
            if (scope.rotationY != value) {
               scope.changedFlags |= 512;
               scope.rotationY = value;
            }

            value = node.rotationZ;
            if (scope.rotationZ != value) {
               scope.changedFlags |= 1024;
               scope.rotationZ = value;
            }

            value = node.cameraDistance;
            if (scope.cameraDistance != value) {
               scope.changedFlags |= 2048;
               scope.cameraDistance = value;
            }

            scope.setTransformOrigin(node.transformOrigin);
            scope.setShape(node.shape);
            scope.setClip(node.clip);
            long color = node.ambientShadowColor;
            if (!ColorUtils2.colorEquals(scope.ambientShadowColor, color)) {
               scope.changedFlags |= 64;
               scope.ambientShadowColor = color;
            }

            color = node.spotShadowColor;
            if (!ColorUtils2.colorEquals(scope.spotShadowColor, color)) {
               scope.changedFlags |= 128;
               scope.spotShadowColor = color;
            }

            int mode = node.compositingStrategy;
            if (scope.compositingStrategy != mode) {
               scope.changedFlags |= 32768;
               scope.compositingStrategy = mode;
            }

            mode = node.blendMode;
            if (scope.blendMode != mode) {
               scope.changedFlags |= 524288;
               scope.blendMode = mode;
            }

            LayerEffect effect = node.renderEffect;
            if (!OneAuthUtil.areEqual(scope.renderEffect, effect)) {
               scope.changedFlags |= 262144;
               scope.renderEffect = effect;
            }

            LayerColorFilter colorFilter = node.colorFilter;
            if (!OneAuthUtil.areEqual(scope.colorFilter, colorFilter)) {
               scope.changedFlags |= 1048576;
               scope.colorFilter = colorFilter;
            }

            return Unit.INSTANCE;
         }
         default: {
            SingleSubscriptionFlowManager manager = (SingleSubscriptionFlowManager)this.target;
            Marker2 subscription = manager.subscription;
            subscription.getClass();
            // The subscription was read from this same field on the line above, so this check
            // compares it with itself.
            if (!OneAuthUtil.areEqual(manager.subscription, subscription)) {
               StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
            }

            WatchSet spare = manager.spare;
            Object pending = manager.pendingSnapshot;
            // A single watched object is held in pendingSnapshot; when a second one arrives both
            // go into a set and the single slot is cleared, so at most one of the two holds data
            // at a time.
            if (spare == null) {
               if (pending == null) {
                  manager.pendingSnapshot = arg;
               } else {
                  WatchSet empty = WatchSets.EMPTY;
                  WatchSet set = new WatchSet();
                  set.add(pending);
                  set.add(arg);
                  manager.spare = set;
                  manager.pendingSnapshot = null;
               }
            } else {
               if (pending != null) {
                  // The single slot has to stay empty once the set is in use.
                  StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
               }

               spare.add(arg);
            }

            return Unit.INSTANCE;
         }
      }
   }

   public SwitchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
