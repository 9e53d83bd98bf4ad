/*
 * Builds a row of device feature buttons from one layout, gathers the looked-up views into a
 * WeatherRowBinding, and then styles each button from theme attributes and stored preferences. F
 * creates connectionStatus, registers statusReceiver for three change actions and fills binding. R
 * needs that binding: it paints the Wi-Fi, Bluetooth and GPS buttons from saved state, styles the
 * four other buttons with fixed theme icons and attaches click listeners. H unregisters the
 * receiver and clears binding. The three update methods read the shared binding and
 * connectionStatus fields, so they work only while F's binding is in place.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.extension.bluetooth.BluetoothStatus;
import com.dradabex.extension.bluetooth.StatusEntity;
import com.dradabex.ui.activity.MainActivity;

/**
 * Shows the network and device feature buttons (Bluetooth, camera, GPS,
 * screen, settings, sound and Wi-Fi) with state-dependent icons, and listens
 * for Wi-Fi, Bluetooth and GPS change broadcasts while its view exists.
 */
public final class NetworkFeaturesFragment extends fj2 {
    /**
     * Assigned only at the end of a fully successful F and reset to null in H. R and the update
     * methods dereference it without checks, so they depend on F having found every view.
     */
    public WeatherRowBinding binding;
    /**
     * Built with this fragment and the selector 13. F registers it and H unregisters it, and
     * Android rejects unregistering a receiver that was never registered, so H relies on F having
     * run.
     */
    public final BroadcastRouter statusReceiver = new BroadcastRouter(this, 13);
    /**
     * Created in F from the activity. Its context decides which preferences the update methods
     * read. updateBluetoothIcon tolerates a null value, but updateGpsIcon and updateWifiIcon
     * dereference it directly.
     */
    public UnitPreferences connectionStatus;

    /**
     * Returns the inflated root only when all 29 lookups return non-null. Before each lookup the
     * next ID is written into id, so when one result is null the chain falls through to the report
     * with that exact ID. For example, if the GPS icon is absent, id ends as
     * icon_network_feature_gps and the report names that resource. On that path the method returns
     * null and binding keeps its previous value.
     */
    @Override
    public final View F(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Cache the connectivity helper for icon-state refreshes, then register
        // a status receiver that fires on WiFi, Bluetooth, and GPS changes.
        this.connectionStatus = new UnitPreferences((MainActivity) this.l());
        MainActivity activity = (MainActivity) this.l();
        // The filter matches only the Wi-Fi, Bluetooth and GPS change action strings, so
        // statusReceiver gets only broadcasts carrying one of these three actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.device.WIFI_CHANGE");
        filter.addAction("com.dradabex.device.BLUETOOTH_CHANGE");
        filter.addAction("com.dradabex.device.GPS_CHANGE");
        // Registration comes before inflation, so it happens on every call to F, even when a
        // lookup later fails and F returns null.
        ApplicationProvider.registerReceiverCompat(activity, this.statusReceiver, filter);

        // attachToRoot is false, so rootView is the layout's own top view and not the container.
        // The success path casts it to LinearLayout, so the layout root must be one.
        View rootView = inflater.inflate(com.dradabex.R.layout.fragment_network, container, false);
        // id is overwritten before every lookup, so it always names the view being checked. Only
        // the error report at the end reads it.
        int id = com.dradabex.R.id.frame_network_feature_bluetooth;
        // Each later lookup sits inside the previous null check, so the first missing view stops
        // the chain and later IDs are never tried.
        FrameLayout frameNetworkFeatureBluetooth
                = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_bluetooth);
        if (frameNetworkFeatureBluetooth != null) {
            id = com.dradabex.R.id.frame_network_feature_camera;
            FrameLayout frameNetworkFeatureCamera
                    = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_camera);
            if (frameNetworkFeatureCamera != null) {
                id = com.dradabex.R.id.frame_network_feature_gps;
                FrameLayout frameNetworkFeatureGps
                        = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_gps);
                if (frameNetworkFeatureGps != null) {
                    id = com.dradabex.R.id.frame_network_feature_screen;
                    FrameLayout frameNetworkFeatureScreen
                            = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_screen);
                    if (frameNetworkFeatureScreen != null) {
                        id = com.dradabex.R.id.frame_network_feature_setting;
                        FrameLayout frameNetworkFeatureSetting
                                = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_setting);
                        if (frameNetworkFeatureSetting != null) {
                            id = com.dradabex.R.id.frame_network_feature_sound;
                            FrameLayout frameNetworkFeatureSound
                                    = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_sound);
                            if (frameNetworkFeatureSound != null) {
                                id = com.dradabex.R.id.frame_network_feature_wifi;
                                FrameLayout frameNetworkFeatureWifi
                                        = (FrameLayout) rkd.b(rootView, com.dradabex.R.id.frame_network_feature_wifi);
                                if (frameNetworkFeatureWifi != null) {
                                    // The scroll view must be present for F to succeed, but it is
                                    // not passed into the binding.
                                    id = com.dradabex.R.id.horizontal_network_peripheral;
                                    HorizontalScrollView horizontalNetworkPeripheral
                                            = (HorizontalScrollView) rkd.b(rootView, com.dradabex.R.id.horizontal_network_peripheral);
                                    if (horizontalNetworkPeripheral != null) {
                                        // Icon views get their drawable resource later, through
                                        // applyButtonStyle or configureWithDefaults in R and the
                                        // update methods.
                                        id = com.dradabex.R.id.icon_network_feature_bluetooth;
                                        ImageView iconNetworkFeatureBluetooth
                                                = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_bluetooth);
                                        if (iconNetworkFeatureBluetooth != null) {
                                            id = com.dradabex.R.id.icon_network_feature_camera;
                                            ImageView iconNetworkFeatureCamera
                                                    = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_camera);
                                            if (iconNetworkFeatureCamera != null) {
                                                id = com.dradabex.R.id.icon_network_feature_gps;
                                                ImageView iconNetworkFeatureGps
                                                        = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_gps);
                                                if (iconNetworkFeatureGps != null) {
                                                    id = com.dradabex.R.id.icon_network_feature_screen;
                                                    ImageView iconNetworkFeatureScreen
                                                            = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_screen);
                                                    if (iconNetworkFeatureScreen != null) {
                                                        id = com.dradabex.R.id.icon_network_feature_setting;
                                                        ImageView iconNetworkFeatureSetting
                                                                = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_setting);
                                                        if (iconNetworkFeatureSetting != null) {
                                                            id = com.dradabex.R.id.icon_network_feature_sound;
                                                            ImageView iconNetworkFeatureSound
                                                                    = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_sound);
                                                            if (iconNetworkFeatureSound != null) {
                                                                id = com.dradabex.R.id.icon_network_feature_wifi;
                                                                ImageView iconNetworkFeatureWifi
                                                                        = (ImageView) rkd.b(rootView, com.dradabex.R.id.icon_network_feature_wifi);
                                                                if (iconNetworkFeatureWifi != null) {
                                                                    // Each accent image view is later handed to the same
                                                                    // styling call as its button frame, text and icon.
                                                                    id = com.dradabex.R.id.image_view_display_bluetooth_accent;
                                                                    ImageView imageViewDisplayBluetoothAccent
                                                                            = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_bluetooth_accent);
                                                                    if (imageViewDisplayBluetoothAccent != null) {
                                                                        id = com.dradabex.R.id.image_view_display_camera_accent;
                                                                        ImageView imageViewDisplayCameraAccent
                                                                                = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_camera_accent);
                                                                        if (imageViewDisplayCameraAccent != null) {
                                                                            id = com.dradabex.R.id.image_view_display_gps_accent;
                                                                            ImageView imageViewDisplayGpsAccent
                                                                                    = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_gps_accent);
                                                                            if (imageViewDisplayGpsAccent != null) {
                                                                                id = com.dradabex.R.id.image_view_display_screen_accent;
                                                                                ImageView imageViewDisplayScreenAccent
                                                                                        = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_screen_accent);
                                                                                if (imageViewDisplayScreenAccent != null) {
                                                                                    id = com.dradabex.R.id.image_view_display_setting_accent;
                                                                                    ImageView imageViewDisplaySettingAccent
                                                                                            = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_setting_accent);
                                                                                    if (imageViewDisplaySettingAccent != null) {
                                                                                        id = com.dradabex.R.id.image_view_display_sound_accent;
                                                                                        ImageView imageViewDisplaySoundAccent
                                                                                                = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_sound_accent);
                                                                                        if (imageViewDisplaySoundAccent != null) {
                                                                                            id = com.dradabex.R.id.image_view_display_wifi_accent;
                                                                                            ImageView imageViewDisplayWifiAccent
                                                                                                    = (ImageView) rkd.b(rootView, com.dradabex.R.id.image_view_display_wifi_accent);
                                                                                            if (imageViewDisplayWifiAccent != null) {
                                                                                                // Text views close the chain. Once the Wi-Fi text is
                                                                                                // found, every required view exists.
                                                                                                id = com.dradabex.R.id.text_network_feature_bluetooth;
                                                                                                TextView textNetworkFeatureBluetooth
                                                                                                        = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_bluetooth);
                                                                                                if (textNetworkFeatureBluetooth != null) {
                                                                                                    id = com.dradabex.R.id.text_network_feature_camera;
                                                                                                    TextView textNetworkFeatureCamera
                                                                                                            = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_camera);
                                                                                                    if (textNetworkFeatureCamera != null) {
                                                                                                        id = com.dradabex.R.id.text_network_feature_gps;
                                                                                                        TextView textNetworkFeatureGps
                                                                                                                = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_gps);
                                                                                                        if (textNetworkFeatureGps != null) {
                                                                                                            id = com.dradabex.R.id.text_network_feature_screen;
                                                                                                            TextView textNetworkFeatureScreen
                                                                                                                    = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_screen);
                                                                                                            if (textNetworkFeatureScreen != null) {
                                                                                                                id = com.dradabex.R.id.text_network_feature_setting;
                                                                                                                TextView textNetworkFeatureSetting
                                                                                                                        = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_setting);
                                                                                                                if (textNetworkFeatureSetting != null) {
                                                                                                                    id = com.dradabex.R.id.text_network_feature_sound;
                                                                                                                    TextView textNetworkFeatureSound
                                                                                                                            = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_sound);
                                                                                                                    if (textNetworkFeatureSound != null) {
                                                                                                                        id = com.dradabex.R.id.text_network_feature_wifi;
                                                                                                                        TextView textNetworkFeatureWifi
                                                                                                                                = (TextView) rkd.b(rootView, com.dradabex.R.id.text_network_feature_wifi);
                                                                                                                        if (textNetworkFeatureWifi != null) {
                                                                                                                            // Arguments follow the binding constructor: the
                                                                                                                            // root, then frames, icons, accent images and texts.
                                                                                                                            // Each group runs Bluetooth, camera, GPS, screen,
                                                                                                                            // setting, sound, Wi-Fi, and a final 1 ends the
                                                                                                                            // list. Swapping two same-typed views here would
                                                                                                                            // compile but style the wrong button.
                                                                                                                            this.binding
                                                                                                                                    = new WeatherRowBinding((LinearLayout) rootView,
                                                                                                                                    frameNetworkFeatureBluetooth,
                                                                                                                                    frameNetworkFeatureCamera,
                                                                                                                                    frameNetworkFeatureGps,
                                                                                                                                    frameNetworkFeatureScreen,
                                                                                                                                    frameNetworkFeatureSetting,
                                                                                                                                    frameNetworkFeatureSound,
                                                                                                                                    frameNetworkFeatureWifi,
                                                                                                                                    iconNetworkFeatureBluetooth,
                                                                                                                                    iconNetworkFeatureCamera,
                                                                                                                                    iconNetworkFeatureGps,
                                                                                                                                    iconNetworkFeatureScreen,
                                                                                                                                    iconNetworkFeatureSetting,
                                                                                                                                    iconNetworkFeatureSound,
                                                                                                                                    iconNetworkFeatureWifi,
                                                                                                                                    imageViewDisplayBluetoothAccent,
                                                                                                                                    imageViewDisplayCameraAccent,
                                                                                                                                    imageViewDisplayGpsAccent,
                                                                                                                                    imageViewDisplayScreenAccent,
                                                                                                                                    imageViewDisplaySettingAccent,
                                                                                                                                    imageViewDisplaySoundAccent,
                                                                                                                                    imageViewDisplayWifiAccent,
                                                                                                                                    textNetworkFeatureBluetooth,
                                                                                                                                    textNetworkFeatureCamera,
                                                                                                                                    textNetworkFeatureGps,
                                                                                                                                    textNetworkFeatureScreen,
                                                                                                                                    textNetworkFeatureSetting,
                                                                                                                                    textNetworkFeatureSound,
                                                                                                                                    textNetworkFeatureWifi,
                                                                                                                                    1);
                                                                                                                            // This is the only non-null return, reached only
                                                                                                                            // after binding has been assigned.
                                                                                                                            return (LinearLayout) rootView;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the last-assigned id
        // into its full resource name for the message, and the method then returns null instead of
        // a view.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Undoes F: it unregisters statusReceiver from the same activity it was registered with and
     * drops binding. Any later call to R or an update method would then hit a null binding.
     */
    @Override
    public final void H() {
        ((MainActivity) this.l()).unregisterReceiver(this.statusReceiver);
        // Clearing the reference releases the looked-up views held by the binding while the
        // fragment object stays alive.
        this.binding = null;
        g0 = true;
    }

    /**
     * Needs the binding from a successful F. It paints the three state-driven buttons first, then
     * the four fixed buttons, then attaches one click listener per frame.
     */
    @Override
    public final void R(View view, Bundle savedInstanceState) {
        // updateWifiIcon and updateGpsIcon dereference connectionStatus, so F must have created it
        // before this point.
        this.updateWifiIcon();
        this.updateBluetoothIcon();
        this.updateGpsIcon();
        // Each attribute goes into its own TypedValue because all four resourceIds are read later.
        // With resolveRefs true, resourceId holds the resource the attribute refers to. If the
        // theme lacks an attribute, resourceId keeps its default 0, which is passed on unchanged.
        TypedValue outValue2 = new TypedValue();
        ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_car_display_camera, outValue2, true);
        TypedValue outValue3 = new TypedValue();
        ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_car_display_screen, outValue3, true);
        TypedValue outValue4 = new TypedValue();
        ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_car_display_sound, outValue4, true);
        TypedValue outValue5 = new TypedValue();
        ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_car_display_setting, outValue5, true);
        // outValue5 holds the setting icon, outValue2 camera, outValue3 screen and outValue4
        // sound, so the suffixes do not follow the call order. All four fixed buttons use
        // configureWithDefaults with false and 128. The state-driven buttons instead use
        // applyButtonStyle with a live flag.
        LayoutProvider2.configureWithDefaults(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureSetting,
                this.binding.textNetworkFeatureSetting,
                this.binding.iconNetworkFeatureSetting,
                outValue5.resourceId,
                this.binding.imageViewDisplaySettingAccent,
                false,
                128
        );

        LayoutProvider2.configureWithDefaults(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureCamera,
                this.binding.textNetworkFeatureCamera,
                this.binding.iconNetworkFeatureCamera,
                outValue2.resourceId,
                this.binding.imageViewDisplayCameraAccent,
                false,
                128
        );

        LayoutProvider2.configureWithDefaults(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureScreen,
                this.binding.textNetworkFeatureScreen,
                this.binding.iconNetworkFeatureScreen,
                outValue3.resourceId,
                this.binding.imageViewDisplayScreenAccent,
                false,
                128
        );

        LayoutProvider2.configureWithDefaults(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureSound,
                this.binding.textNetworkFeatureSound,
                this.binding.iconNetworkFeatureSound,
                outValue4.resourceId,
                this.binding.imageViewDisplaySoundAccent,
                false,
                128
        );
        // Each frame gets its own RowClickListener2 with a distinct number: 0 Wi-Fi, 1 Bluetooth,
        // 2 GPS, 3 setting, 4 camera, 5 sound, 6 screen. The number is the only difference between
        // the seven listeners.
        this.binding.frameNetworkFeatureWifi.setOnClickListener(new RowClickListener2(this, 0));
        this.binding.frameNetworkFeatureBluetooth.setOnClickListener(new RowClickListener2(this, 1));
        this.binding.frameNetworkFeatureGps.setOnClickListener(new RowClickListener2(this, 2));
        this.binding.frameNetworkFeatureSetting.setOnClickListener(new RowClickListener2(this, 3));
        this.binding.frameNetworkFeatureCamera.setOnClickListener(new RowClickListener2(this, 4));
        this.binding.frameNetworkFeatureSound.setOnClickListener(new RowClickListener2(this, 5));
        this.binding.frameNetworkFeatureScreen.setOnClickListener(new RowClickListener2(this, 6));
    }

    /**
     * Reads a StatusEntity stored as JSON under pref_app_config_bluetooth. When there is no status
     * it hides the Bluetooth button. Otherwise it shows the button, picks one of three theme icons
     * and styles the button as active for ENABLED or CONNECTED.
     */
    public final void updateBluetoothIcon() {
        // Stays null when connectionStatus is unset, which leads to hiding the button rather than
        // failing.
        StatusEntity bluetoothInfo = null;
        if (this.connectionStatus != null) {
            // DefaultPreferences.preferences is the fallback. It is kept when connectionStatus has
            // no context, or when PreferencesProvider throws, because the exception is swallowed.
            SharedPreferences prefs = DefaultPreferences.preferences;
            if (this.connectionStatus.context != null) {
                try {
                    prefs = PreferencesProvider.getPreferences(this.connectionStatus.context);
                } catch (Exception ignored) {
                }
            }

            // getString returns null when the key is absent. The check below covers both a null
            // entity and one whose status is null.
            bluetoothInfo = (StatusEntity) JsonHelper.fromJson(
                    prefs.getString("pref_app_config_bluetooth", null),
                    new StatusEntityTypeToken().getType()
            );
        }

        // 8 is View.GONE, so a missing status removes the button from the layout instead of
        // leaving a gap. 0 below is View.VISIBLE.
        if ((bluetoothInfo != null ? bluetoothInfo.getStatus() : null) == null) {
            this.binding.frameNetworkFeatureBluetooth.setVisibility(8);
        } else {
            this.binding.frameNetworkFeatureBluetooth.setVisibility(0);
            // Filled by the switch with the icon resource for the current status.
            TypedValue outValue = new TypedValue();
            // ENABLED maps to the plain icon attribute, CONNECTED to the on variant and DISABLED
            // to the off variant. Any other value reaches Assertions2.fail and returns before the
            // button is styled.
            switch (bluetoothInfo.getStatus()) {
                case ENABLED:
                    ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_bluetooth, outValue, true);
                    break;
                case CONNECTED:
                    ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_bluetooth_on, outValue, true);
                    break;
                case DISABLED:
                    ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_bluetooth_off, outValue, true);
                    break;
                default:
                    Assertions2.fail();
                    return;
            }

            // Only DISABLED among the handled statuses is drawn inactive. For example, a stored
            // CONNECTED status gives the on icon with isActiveBt true.
            boolean isActiveBt = bluetoothInfo.getStatus() == BluetoothStatus.ENABLED
                    || bluetoothInfo.getStatus() == BluetoothStatus.CONNECTED;
            // Styling happens only in the visible branch, so a hidden button keeps whatever style
            // it had before.
            LayoutProvider2.INSTANCE.applyButtonStyle(
                    (MainActivity) this.l(),
                    BarPlacement.GADGET,
                    this.binding.frameNetworkFeatureBluetooth,
                    this.binding.textNetworkFeatureBluetooth,
                    this.binding.iconNetworkFeatureBluetooth,
                    outValue.resourceId,
                    this.binding.imageViewDisplayBluetoothAccent,
                    isActiveBt
            );
        }
    }

    /**
     * Styles the GPS button from the boolean pref_app_config_gps_status, which defaults to false
     * when absent, so an unset value shows the off icon with inactive styling. Unlike
     * updateBluetoothIcon, it never hides the button.
     */
    public final void updateGpsIcon() {
        SharedPreferences prefs = DefaultPreferences.preferences;
        // connectionStatus is read without a null check, so calling this before F has set it
        // throws NullPointerException.
        if (this.connectionStatus.context != null) {
            try {
                // As in updateBluetoothIcon, a throwing provider leaves the default preferences in
                // use.
                prefs = PreferencesProvider.getPreferences(this.connectionStatus.context);
            } catch (Exception ignored) {
            }
        }

        boolean gpsEnabled = prefs.getBoolean("pref_app_config_gps_status", false);
        TypedValue outValue = new TypedValue();
        // true selects ic_connect_gps_on and false selects ic_connect_gps_off.
        if (gpsEnabled) {
            ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_gps_on, outValue, true);
        } else if (!gpsEnabled) {
            ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_gps_off, outValue, true);
        } else {
            Assertions2.fail();
            return;
        }

        // The same gpsEnabled value chose the icon, so icon and active styling stay in step.
        LayoutProvider2.INSTANCE.applyButtonStyle(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureGps,
                this.binding.textNetworkFeatureGps,
                this.binding.iconNetworkFeatureGps,
                outValue.resourceId,
                this.binding.imageViewDisplayGpsAccent,
                gpsEnabled
        );
    }

    /**
     * Same steps as updateGpsIcon, with the key pref_app_config_wifi and the ic_connect_wifi and
     * ic_connect_wifi_off attributes. A missing key shows Wi-Fi as off.
     */
    public final void updateWifiIcon() {
        SharedPreferences prefs = DefaultPreferences.preferences;
        // Also dereferences connectionStatus unguarded, so F must run first.
        if (this.connectionStatus.context != null) {
            try {
                prefs = PreferencesProvider.getPreferences(this.connectionStatus.context);
            } catch (Exception ignored) {
            }
        }

        // Example: a stored true resolves ic_connect_wifi and styles the button active. No stored
        // value falls back to false, which gives the off icon and inactive styling.
        boolean wifiEnabled = prefs.getBoolean("pref_app_config_wifi", false);
        TypedValue outValue = new TypedValue();
        if (wifiEnabled) {
            ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_wifi, outValue, true);
        } else if (!wifiEnabled) {
            ((MainActivity) this.l()).getTheme().resolveAttribute(com.dradabex.R.attr.ic_connect_wifi_off, outValue, true);
        } else {
            Assertions2.fail();
            return;
        }

        // wifiEnabled drives both the icon chosen above and the active flag passed here.
        LayoutProvider2.INSTANCE.applyButtonStyle(
                (MainActivity) this.l(),
                BarPlacement.GADGET,
                this.binding.frameNetworkFeatureWifi,
                this.binding.textNetworkFeatureWifi,
                this.binding.iconNetworkFeatureWifi,
                outValue.resourceId,
                this.binding.imageViewDisplayWifiAccent,
                wifiEnabled
        );
    }
}
