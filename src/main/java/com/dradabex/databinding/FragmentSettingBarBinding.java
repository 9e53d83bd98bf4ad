package com.dradabex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Identitas kelas: Kelas ViewBinding Bar Layout Preferensi
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression", "NullableProblems"})
public final class FragmentSettingBarBinding implements ViewBinding {
    /**
     * Layout, {@link @layout/fragment_setting_bar.xml}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Layout bar preferensi
     */
    @NonNull
    public final ConstraintLayout constraintSettingBar;

    /**
     * Setting about
     */
    @NonNull
    public final FrameLayout frameSettingAbout;

    /**
     * Setting behaviour
     */
    @NonNull
    public final FrameLayout frameSettingBehaviour;

    /**
     * Setting umum
     */
    @NonNull
    public final FrameLayout frameSettingGeneral;

    /**
     * Setting layout
     */
    @NonNull
    public final FrameLayout frameSettingLayout;

    /**
     * Setting premium
     */
    @NonNull
    public final FrameLayout frameSettingPremium;

    /**
     * Ikon setting about
     */
    @NonNull
    public final ImageView iconSettingAbout;

    /**
     * Ikon setting behaviour
     */
    @NonNull
    public final ImageView iconSettingBehaviour;

    /**
     * Ikon setting umum
     */
    @NonNull
    public final ImageView iconSettingGeneral;

    /**
     * Ikon setting layout
     */
    @NonNull
    public final ImageView iconSettingLayout;

    /**
     * Ikon setting premium
     */
    @NonNull
    public final ImageView iconSettingPremium;

    /**
     * Accent untuk about
     */
    @NonNull
    public final ImageView imgViewSettingAboutAccent;

    /**
     * Accent untuk Behaviour
     */
    @NonNull
    public final ImageView imgViewSettingBehaviourAccent;

    /**
     * Accent untuk general
     */
    @NonNull
    public final ImageView imgViewSettingGeneralAccent;

    /**
     * Accent untuk layout
     */
    @NonNull
    public final ImageView imgViewSettingLayoutAccent;

    /**
     * Accent untuk premium
     */
    @NonNull
    public final ImageView imgViewSettingPremiumAccent;

    /**
     * Setting about
     */
    @NonNull
    public final TextView textSettingAbout;

    /**
     * Setting behaviour
     */
    @NonNull
    public final TextView textSettingBehaviour;

    /**
     * Setting general
     */
    @NonNull
    public final TextView textSettingGeneral;

    /**
     * Setting layout
     */
    @NonNull
    public final TextView textSettingLayout;

    /**
     * Setting premium
     */
    @NonNull
    public final TextView textSettingPremium;

    /// CONSTRUCTOR ///

    /**
     * Konstruktor
     *
     * @param rootView                Layout utama
     * @param constraintSettingBar    Layout bar preferensi
     * @param frameSettingAbout       Setting about
     * @param frameSettingBehaviour   Setting behaviour
     * @param frameSettingGeneral     Setting umum
     * @param frameSettingLayout      Setting layout
     * @param frameSettingPremium     Setting premium
     * @param iconSettingAbout        Ikon setting about
     * @param iconSettingBehaviour    Ikon setting behaviour
     * @param iconSettingGeneral      Ikon setting umum
     * @param iconSettingLayout       Ikon setting layout
     * @param iconSettingPremium      Ikon setting premium
     * @param imgViewSettingAboutAccent    Accent untuk about
     * @param imgViewSettingBehaviourAccent Accent untuk Behaviour
     * @param imgViewSettingGeneralAccent Accent untuk general
     * @param imgViewSettingLayoutAccent Accent untuk layout
     * @param imgViewSettingPremiumAccent Accent untuk premium
     * @param textSettingAbout        Setting about
     * @param textSettingBehaviour    Setting behaviour
     * @param textSettingGeneral      Setting general
     * @param textSettingLayout       Setting layout
     * @param textSettingPremium      Setting premium
     */
    private FragmentSettingBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintSettingBar,
                                      @NonNull FrameLayout frameSettingAbout, @NonNull FrameLayout frameSettingBehaviour, @NonNull FrameLayout frameSettingGeneral,
                                      @NonNull FrameLayout frameSettingLayout, @NonNull FrameLayout frameSettingPremium, @NonNull ImageView iconSettingAbout,
                                      @NonNull ImageView iconSettingBehaviour, @NonNull ImageView iconSettingGeneral, @NonNull ImageView iconSettingLayout,
                                      @NonNull ImageView iconSettingPremium, @NonNull ImageView imgViewSettingAboutAccent,
                                      @NonNull ImageView imgViewSettingBehaviourAccent, @NonNull ImageView imgViewSettingGeneralAccent,
                                      @NonNull ImageView imgViewSettingLayoutAccent, @NonNull ImageView imgViewSettingPremiumAccent,
                                      @NonNull TextView textSettingAbout, @NonNull TextView textSettingBehaviour, @NonNull TextView textSettingGeneral,
                                      @NonNull TextView textSettingLayout, @NonNull TextView textSettingPremium) {
        this.rootView = rootView;
        this.constraintSettingBar = constraintSettingBar;
        this.frameSettingAbout = frameSettingAbout;
        this.frameSettingBehaviour = frameSettingBehaviour;
        this.frameSettingGeneral = frameSettingGeneral;
        this.frameSettingLayout = frameSettingLayout;
        this.frameSettingPremium = frameSettingPremium;
        this.iconSettingAbout = iconSettingAbout;
        this.iconSettingBehaviour = iconSettingBehaviour;
        this.iconSettingGeneral = iconSettingGeneral;
        this.iconSettingLayout = iconSettingLayout;
        this.iconSettingPremium = iconSettingPremium;
        this.imgViewSettingAboutAccent = imgViewSettingAboutAccent;
        this.imgViewSettingBehaviourAccent = imgViewSettingBehaviourAccent;
        this.imgViewSettingGeneralAccent = imgViewSettingGeneralAccent;
        this.imgViewSettingLayoutAccent = imgViewSettingLayoutAccent;
        this.imgViewSettingPremiumAccent = imgViewSettingPremiumAccent;
        this.textSettingAbout = textSettingAbout;
        this.textSettingBehaviour = textSettingBehaviour;
        this.textSettingGeneral = textSettingGeneral;
        this.textSettingLayout = textSettingLayout;
        this.textSettingPremium = textSettingPremium;
    }

    /// GET ///

    /**
     * Mendapatkan direktori root {@link FragmentSettingBarBinding}
     *
     * @return {@link #rootView}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /// FUNGSI AKSES PUBLIC ///

    /**
     * Inflate kelas {@link FragmentSettingBarBinding} dari {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
     *
     * @param inflater {@link LayoutInflater} yang digunakan untuk inflate
     * @return {@link FragmentSettingBarBinding}
     */
    @NonNull
    @SuppressWarnings({"ConstantConditions", "InvalidInflaterUsage"})
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout {@link R.layout#fragment_setting_bar}, menambahkan hasil inflate ke root {@link ViewGroup} atau tidak
     *
     * @param inflater     {@link LayoutInflater} yang digunakan untuk inflate
     * @param root         Root {@link ViewGroup}
     * @param attachToRoot Kondisi dari root
     *                     <ul>
     *                     <li>{@code true}, Melampirkan hasil inflate ke parent</li>
     *                     <li>{@code false}, Tidak melampirkan parent</li>
     *                     </ul>
     * @return {@link FragmentSettingBarBinding}
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent serves only to build layout params. Attaching is handled on the next line,
        // which is why the lint warning about a null parent is suppressed.
        @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.fragment_setting_bar, root, false);
        // With attachToRoot true and root null, this call throws a NullPointerException.
        if (attachToRoot) root.addView(rootView);
        // bind is shared by both inflate paths, so a layout missing any required id fails here
        // whether or not the view was attached.
        return FragmentSettingBarBinding.bind(rootView);
    }

    /**
     * Inisialisasi ulang semua view pada layout utama, {@link FragmentSettingBarBinding#getRoot()} <br>
     * Fungsi dapat mengakibatkan exception
     *
     * @param rootView Root {@link View} dari {@link ViewBinding} {@link FragmentSettingBarBinding}
     * @return {@link FragmentSettingBarBinding}
     */
    @NonNull
    public static FragmentSettingBarBinding bind(@NonNull View rootView) {
        // Keluar dari blok saat view wajib tidak ditemukan, id terakhir dipakai untuk pesan error
        int id;
        missingId:
        {
            // The root is cast immediately, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is checked. The bar layout field then refers to
            // the root view itself.
            ConstraintLayout constraintSettingBar = (ConstraintLayout) rootView;

            // The checks run in declaration order: frames, icons, accents, then texts. When
            // several views are missing, only the first one in this order is reported, and every
            // later lookup is skipped.
            id = R.id.frame_setting_about;
            // Only views below the root are searched. A view with a matching id outside this
            // layout is never returned.
            FrameLayout frameSettingAbout = ViewBindings.findChildViewById(rootView, id);
            if (frameSettingAbout == null) {
                break missingId;
            }

            id = R.id.frame_setting_behaviour;
            FrameLayout frameSettingBehaviour = ViewBindings.findChildViewById(rootView, id);
            if (frameSettingBehaviour == null) {
                break missingId;
            }

            id = R.id.frame_setting_general;
            FrameLayout frameSettingGeneral = ViewBindings.findChildViewById(rootView, id);
            if (frameSettingGeneral == null) {
                break missingId;
            }

            id = R.id.frame_setting_layout;
            FrameLayout frameSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameSettingLayout == null) {
                break missingId;
            }

            id = R.id.frame_setting_premium;
            FrameLayout frameSettingPremium = ViewBindings.findChildViewById(rootView, id);
            if (frameSettingPremium == null) {
                break missingId;
            }

            id = R.id.icon_setting_about;
            ImageView iconSettingAbout = ViewBindings.findChildViewById(rootView, id);
            if (iconSettingAbout == null) {
                break missingId;
            }

            id = R.id.icon_setting_behaviour;
            ImageView iconSettingBehaviour = ViewBindings.findChildViewById(rootView, id);
            if (iconSettingBehaviour == null) {
                break missingId;
            }

            id = R.id.icon_setting_general;
            ImageView iconSettingGeneral = ViewBindings.findChildViewById(rootView, id);
            if (iconSettingGeneral == null) {
                break missingId;
            }

            id = R.id.icon_setting_layout;
            ImageView iconSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconSettingLayout == null) {
                break missingId;
            }

            id = R.id.icon_setting_premium;
            ImageView iconSettingPremium = ViewBindings.findChildViewById(rootView, id);
            if (iconSettingPremium == null) {
                break missingId;
            }

            // The accent image views are required just like the icons. Removing any of them from
            // the layout makes bind fail at runtime instead of returning a partial binding.
            id = R.id.img_view_setting_about_accent;
            ImageView imgViewSettingAboutAccent = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSettingAboutAccent == null) {
                break missingId;
            }

            id = R.id.img_view_setting_behaviour_accent;
            ImageView imgViewSettingBehaviourAccent = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSettingBehaviourAccent == null) {
                break missingId;
            }

            id = R.id.img_view_setting_general_accent;
            ImageView imgViewSettingGeneralAccent = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSettingGeneralAccent == null) {
                break missingId;
            }

            id = R.id.img_view_setting_layout_accent;
            ImageView imgViewSettingLayoutAccent = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSettingLayoutAccent == null) {
                break missingId;
            }

            id = R.id.img_view_setting_premium_accent;
            ImageView imgViewSettingPremiumAccent = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSettingPremiumAccent == null) {
                break missingId;
            }

            id = R.id.text_setting_about;
            TextView textSettingAbout = ViewBindings.findChildViewById(rootView, id);
            if (textSettingAbout == null) {
                break missingId;
            }

            id = R.id.text_setting_behaviour;
            TextView textSettingBehaviour = ViewBindings.findChildViewById(rootView, id);
            if (textSettingBehaviour == null) {
                break missingId;
            }

            id = R.id.text_setting_general;
            TextView textSettingGeneral = ViewBindings.findChildViewById(rootView, id);
            if (textSettingGeneral == null) {
                break missingId;
            }

            id = R.id.text_setting_layout;
            TextView textSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (textSettingLayout == null) {
                break missingId;
            }

            id = R.id.text_setting_premium;
            TextView textSettingPremium = ViewBindings.findChildViewById(rootView, id);
            if (textSettingPremium == null) {
                break missingId;
            }

            // Reached only when all twenty-one children were found. The constructor order must
            // match the parameter list exactly, because many arguments share a type and a swap
            // would still compile.
            return new FragmentSettingBarBinding((ConstraintLayout) rootView, constraintSettingBar, frameSettingAbout, frameSettingBehaviour,
                    frameSettingGeneral, frameSettingLayout, frameSettingPremium, iconSettingAbout, iconSettingBehaviour, iconSettingGeneral,
                    iconSettingLayout, iconSettingPremium, imgViewSettingAboutAccent, imgViewSettingBehaviourAccent, imgViewSettingGeneralAccent,
                    imgViewSettingLayoutAccent, imgViewSettingPremiumAccent, textSettingAbout, textSettingBehaviour, textSettingGeneral,
                    textSettingLayout, textSettingPremium);
        }
        // Only a break leads here, so id still holds the view that failed. A numeric id with no
        // resource name would make getResourceName throw instead of producing this message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying the resource
        // name, not as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
