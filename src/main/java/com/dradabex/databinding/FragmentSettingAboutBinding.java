/*
 * Gives typed access to the views of the fragment_setting_about layout through final fields, so
 * callers need no repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds eight required children by id and hands them, with the root, to the
 * private constructor. If any child is absent, bind throws instead of returning, so every field of
 * a returned object is set and getRoot gives back the same root bind received.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSettingAboutBinding implements ViewBinding {
    /**
     * Top of the layout; bind casts it to ScrollView, so a layout whose top element is another
     * type fails in bind with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout linearConfigEmail;

    @NonNull
    public final LinearLayout linearConfigExit;

    @NonNull
    public final LinearLayout linearConfigPowered;

    @NonNull
    public final LinearLayout linearConfigPrivacy;

    @NonNull
    public final LinearLayout linearConfigVersion;

    @NonNull
    public final LinearLayout linearConfigWebsite;

    @NonNull
    public final TextView textAppVersion;

    @NonNull
    public final TextView textSettingMediaRaiseStart;

    private FragmentSettingAboutBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout linearConfigEmail, @NonNull LinearLayout linearConfigExit,
            @NonNull LinearLayout linearConfigPowered, @NonNull LinearLayout linearConfigPrivacy,
            @NonNull LinearLayout linearConfigVersion, @NonNull LinearLayout linearConfigWebsite,
            @NonNull TextView textAppVersion, @NonNull TextView textSettingMediaRaiseStart) {
        this.rootView = rootView;
        this.linearConfigEmail = linearConfigEmail;
        this.linearConfigExit = linearConfigExit;
        this.linearConfigPowered = linearConfigPowered;
        this.linearConfigPrivacy = linearConfigPrivacy;
        this.linearConfigVersion = linearConfigVersion;
        this.linearConfigWebsite = linearConfigWebsite;
        this.textAppVersion = textAppVersion;
        this.textSettingMediaRaiseStart = textSettingMediaRaiseStart;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The ScrollView given to bind, the top of the tree that every public field points into.
        return rootView;
    }

    @NonNull
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and the root is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the new root rather than parent; parent
        // is used only to build layout params, and attaching is left to addView.
        View root = inflater.inflate(R.layout.fragment_setting_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingAboutBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the id that was not found.
        int id;
        // Each step stores its id before searching, so leaving the block leaves id naming the
        // first view not found, and no later ids are checked; for example, if linear_config_exit
        // is missing, the search for linear_config_email has already succeeded and the throw names
        // linear_config_exit.
        missingId: {
            id = R.id.linear_config_email;
            // The lookup searches below rootView and is cast to the declared type, so a view with
            // this id but another class fails with a ClassCastException rather than a null.
            LinearLayout linearConfigEmail = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigEmail == null) {
                break missingId;
            }

            id = R.id.linear_config_exit;
            LinearLayout linearConfigExit = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigExit == null) {
                break missingId;
            }

            id = R.id.linear_config_powered;
            LinearLayout linearConfigPowered = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigPowered == null) {
                break missingId;
            }

            id = R.id.linear_config_privacy;
            LinearLayout linearConfigPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigPrivacy == null) {
                break missingId;
            }

            id = R.id.linear_config_version;
            LinearLayout linearConfigVersion = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigVersion == null) {
                break missingId;
            }

            id = R.id.linear_config_website;
            LinearLayout linearConfigWebsite = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigWebsite == null) {
                break missingId;
            }

            id = R.id.text_app_version;
            TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (textAppVersion == null) {
                break missingId;
            }

            id = R.id.text_setting_media_raise_start;
            TextView textSettingMediaRaiseStart = ViewBindings.findChildViewById(rootView, id);
            if (textSettingMediaRaiseStart == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new FragmentSettingAboutBinding((ScrollView) rootView, linearConfigEmail,
                    linearConfigExit, linearConfigPowered, linearConfigPrivacy, linearConfigVersion,
                    linearConfigWebsite, textAppVersion, textSettingMediaRaiseStart);
        }
        // getResourceName turns the numeric id back into its resource name, which makes the
        // message readable; the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
