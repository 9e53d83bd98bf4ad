package com.dradabex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Identitas kelas: Kelas ViewBinding Behaviour Layout Preferensi
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression", "NullableProblems"})
public final class FragmentSettingBehaviourBinding implements ViewBinding {
    /**
     * Layout, {@link @layout/fragment_setting_behaviour.xml}
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Switch animated bar
     */
    @NonNull
    public final SwitchCompat cbConfigAnimatedBar;

    /**
     * Switch dynamic toolbar
     */
    @NonNull
    public final SwitchCompat cbConfigDynamicToolbar;

    /**
     * Keep screen on
     */
    @NonNull
    public final SwitchCompat cbConfigKeepScreenOn;

    /**
     * Screen saver saat startup
     */
    @NonNull
    public final SwitchCompat cbConfigScreenSaverStartup;

    /**
     * Config: animated bar
     */
    @NonNull
    public final LinearLayout linearConfigAnimatedBar;

    /**
     * Layout config default
     */
    @NonNull
    public final LinearLayout linearConfigDefault;

    /**
     * Config: dynamic toolbar
     */
    @NonNull
    public final LinearLayout linearConfigDynamicToolbar;

    /**
     * Keep screen on
     */
    @NonNull
    public final LinearLayout linearConfigKeepScreenOn;

    /**
     * Page transition
     */
    @NonNull
    public final LinearLayout linearConfigPageTransition;

    /**
     * Screen saver saat startup
     */
    @NonNull
    public final LinearLayout linearConfigScreenSaverStartup;

    /**
     * Spinner layout
     */
    @NonNull
    public final LinearLayout linearConfigStartup;

    /**
     * Spinner layout
     */
    @NonNull
    public final LinearLayout linearConfigStartupNested;

    /**
     * Layout preferensi
     */
    @NonNull
    public final LinearLayout linearSettingBehaviour;

    /**
     * Spinner page transition
     */
    @NonNull
    public final Spinner spinnerConfigPageTransition;

    /**
     * Startup Spinner
     */
    @NonNull
    public final Spinner spinnerConfigStartup;

    /**
     * Startup nested Spinner
     */
    @NonNull
    public final Spinner spinnerConfigStartupNested;

    /**
     * Text media raise start
     */
    @NonNull
    public final TextView textSettingMediaRaiseStart;

    /// CONSTRUCTOR ///

    /**
     * Konstruktor
     *
     * @param rootView                    Layout utama
     * @param cbConfigAnimatedBar         Switch animated bar
     * @param cbConfigDynamicToolbar      Switch dynamic toolbar
     * @param cbConfigKeepScreenOn        Keep screen on
     * @param cbConfigScreenSaverStartup  Screen saver saat startup
     * @param linearConfigAnimatedBar     Config: animated bar
     * @param linearConfigDefault         Layout config default
     * @param linearConfigDynamicToolbar  Config: dynamic toolbar
     * @param linearConfigKeepScreenOn    Keep screen on
     * @param linearConfigPageTransition  Page transition
     * @param linearConfigScreenSaverStartup Screen saver saat startup
     * @param linearConfigStartup         Spinner layout
     * @param linearConfigStartupNested   Spinner layout
     * @param linearSettingBehaviour      Layout preferensi
     * @param spinnerConfigPageTransition Spinner page transition
     * @param spinnerConfigStartup        Startup Spinner
     * @param spinnerConfigStartupNested  Startup nested Spinner
     * @param textSettingMediaRaiseStart  Text media raise start
     */
    private FragmentSettingBehaviourBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat cbConfigAnimatedBar, @NonNull SwitchCompat cbConfigDynamicToolbar,
                                            @NonNull SwitchCompat cbConfigKeepScreenOn, @NonNull SwitchCompat cbConfigScreenSaverStartup,
                                            @NonNull LinearLayout linearConfigAnimatedBar, @NonNull LinearLayout linearConfigDefault,
                                            @NonNull LinearLayout linearConfigDynamicToolbar, @NonNull LinearLayout linearConfigKeepScreenOn,
                                            @NonNull LinearLayout linearConfigPageTransition, @NonNull LinearLayout linearConfigScreenSaverStartup,
                                            @NonNull LinearLayout linearConfigStartup, @NonNull LinearLayout linearConfigStartupNested,
                                            @NonNull LinearLayout linearSettingBehaviour,
                                            @NonNull Spinner spinnerConfigPageTransition, @NonNull Spinner spinnerConfigStartup,
                                            @NonNull Spinner spinnerConfigStartupNested,
                                            @NonNull TextView textSettingMediaRaiseStart) {
        this.rootView = rootView;
        this.cbConfigAnimatedBar = cbConfigAnimatedBar;
        this.cbConfigDynamicToolbar = cbConfigDynamicToolbar;
        this.cbConfigKeepScreenOn = cbConfigKeepScreenOn;
        this.cbConfigScreenSaverStartup = cbConfigScreenSaverStartup;
        this.linearConfigAnimatedBar = linearConfigAnimatedBar;
        this.linearConfigDefault = linearConfigDefault;
        this.linearConfigDynamicToolbar = linearConfigDynamicToolbar;
        this.linearConfigKeepScreenOn = linearConfigKeepScreenOn;
        this.linearConfigPageTransition = linearConfigPageTransition;
        this.linearConfigScreenSaverStartup = linearConfigScreenSaverStartup;
        this.linearConfigStartup = linearConfigStartup;
        this.linearConfigStartupNested = linearConfigStartupNested;
        this.linearSettingBehaviour = linearSettingBehaviour;
        this.spinnerConfigPageTransition = spinnerConfigPageTransition;
        this.spinnerConfigStartup = spinnerConfigStartup;
        this.spinnerConfigStartupNested = spinnerConfigStartupNested;
        this.textSettingMediaRaiseStart = textSettingMediaRaiseStart;
    }

    /// GET ///

    /**
     * Mendapatkan direktori root {@link FragmentSettingBehaviourBinding}
     *
     * @return {@link #rootView}
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /// FUNGSI AKSES PUBLIC ///

    /**
     * Inflate kelas {@link FragmentSettingBehaviourBinding} dari {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
     *
     * @param inflater {@link LayoutInflater} yang digunakan untuk inflate
     * @return {@link FragmentSettingBehaviourBinding}
     */
    @NonNull
    @SuppressWarnings({"ConstantConditions", "InvalidInflaterUsage"})
    public static FragmentSettingBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated ScrollView carries no layout params until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout {@link R.layout#fragment_setting_behaviour}, menambahkan hasil inflate ke root {@link ViewGroup} atau tidak
     *
     * @param inflater     {@link LayoutInflater} yang digunakan untuk inflate
     * @param root         Root {@link ViewGroup}
     * @param attachToRoot Kondisi dari root
     *                     <ul>
     *                     <li>{@code true}, Melampirkan hasil inflate ke parent</li>
     *                     <li>{@code false}, Tidak melampirkan parent</li>
     *                     </ul>
     * @return {@link FragmentSettingBehaviourBinding}
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static FragmentSettingBehaviourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout params. The inflate call itself never attaches the
        // view.
        @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.fragment_setting_behaviour, root, false);
        // A true attachToRoot with a null root throws a NullPointerException here.
        if (attachToRoot) root.addView(rootView);
        return FragmentSettingBehaviourBinding.bind(rootView);
    }

    /**
     * Inisialisasi ulang semua view pada layout utama, {@link FragmentSettingBehaviourBinding#getRoot()} <br>
     * Fungsi dapat mengakibatkan exception
     *
     * @param rootView Root {@link View} dari {@link ViewBinding} {@link FragmentSettingBehaviourBinding}
     * @return {@link FragmentSettingBehaviourBinding}
     */
    @NonNull
    public static FragmentSettingBehaviourBinding bind(@NonNull View rootView) {
        // Keluar dari blok saat view wajib tidak ditemukan, id terakhir dipakai untuk pesan error
        int id;
        missingId:
        {
            // Unlike the other bindings, this root is not cast until the constructor call. A
            // missing child is therefore reported before a wrong root type would be.
            id = R.id.cb_config_animated_bar;
            // A switch is looked up only below the root, and a missing one gives null. The generic
            // return type is cast to SwitchCompat, so a view of another type under this id throws
            // ClassCastException.
            SwitchCompat cbConfigAnimatedBar = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigAnimatedBar == null) {
                break missingId;
            }

            id = R.id.cb_config_dynamic_toolbar;
            SwitchCompat cbConfigDynamicToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigDynamicToolbar == null) {
                break missingId;
            }

            id = R.id.cb_config_keep_screen_on;
            SwitchCompat cbConfigKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigKeepScreenOn == null) {
                break missingId;
            }

            id = R.id.cb_config_screen_saver_startup;
            SwitchCompat cbConfigScreenSaverStartup = ViewBindings.findChildViewById(rootView, id);
            if (cbConfigScreenSaverStartup == null) {
                break missingId;
            }

            id = R.id.linear_config_animated_bar;
            LinearLayout linearConfigAnimatedBar = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigAnimatedBar == null) {
                break missingId;
            }

            // The lookups follow declaration order, so the error always names the earliest missing
            // id in this list, not necessarily the only one.
            id = R.id.linear_config_default;
            LinearLayout linearConfigDefault = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigDefault == null) {
                break missingId;
            }

            id = R.id.linear_config_dynamic_toolbar;
            LinearLayout linearConfigDynamicToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigDynamicToolbar == null) {
                break missingId;
            }

            id = R.id.linear_config_keep_screen_on;
            LinearLayout linearConfigKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigKeepScreenOn == null) {
                break missingId;
            }

            id = R.id.linear_config_page_transition;
            LinearLayout linearConfigPageTransition = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigPageTransition == null) {
                break missingId;
            }

            id = R.id.linear_config_screen_saver_startup;
            LinearLayout linearConfigScreenSaverStartup = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigScreenSaverStartup == null) {
                break missingId;
            }

            id = R.id.linear_config_startup;
            LinearLayout linearConfigStartup = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigStartup == null) {
                break missingId;
            }

            // The nested startup row and its spinner are required as well. bind fails if the
            // layout leaves them out, even if they are hidden at runtime.
            id = R.id.linear_config_startup_nested;
            LinearLayout linearConfigStartupNested = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigStartupNested == null) {
                break missingId;
            }

            id = R.id.linear_setting_behaviour;
            LinearLayout linearSettingBehaviour = ViewBindings.findChildViewById(rootView, id);
            if (linearSettingBehaviour == null) {
                break missingId;
            }

            // The three spinners are checked after all layouts, so a missing layout row is
            // reported ahead of a missing spinner.
            id = R.id.spinner_config_page_transition;
            Spinner spinnerConfigPageTransition = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigPageTransition == null) {
                break missingId;
            }

            id = R.id.spinner_config_startup;
            Spinner spinnerConfigStartup = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigStartup == null) {
                break missingId;
            }

            id = R.id.spinner_config_startup_nested;
            Spinner spinnerConfigStartupNested = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigStartupNested == null) {
                break missingId;
            }

            id = R.id.text_setting_media_raise_start;
            TextView textSettingMediaRaiseStart = ViewBindings.findChildViewById(rootView, id);
            if (textSettingMediaRaiseStart == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all seventeen children were found. A root of
            // another type throws ClassCastException at this point. The argument order must match
            // the constructor, because many arguments share a type.
            return new FragmentSettingBehaviourBinding((ScrollView) rootView, cbConfigAnimatedBar, cbConfigDynamicToolbar, cbConfigKeepScreenOn,
                    cbConfigScreenSaverStartup, linearConfigAnimatedBar, linearConfigDefault, linearConfigDynamicToolbar, linearConfigKeepScreenOn,
                    linearConfigPageTransition, linearConfigScreenSaverStartup, linearConfigStartup,
                    linearConfigStartupNested, linearSettingBehaviour, spinnerConfigPageTransition,
                    spinnerConfigStartup, spinnerConfigStartupNested,
                    textSettingMediaRaiseStart);
        }
        // Reached only by a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException with the resource name, so callers never
        // receive a binding with missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
