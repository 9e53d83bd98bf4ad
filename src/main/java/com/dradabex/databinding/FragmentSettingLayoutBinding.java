/*
 * Binds the layout settings screen to typed references: the ScrollView root plus 17 child views,
 * among them seven numbered accent-color frames, three spinners and one text view, each found once
 * by resource ID. inflate builds the tree from the layout resource and passes it to bind, and bind
 * may also be called on an existing tree. bind reaches the private constructor only after all 17
 * lookups succeed, so every public field is non-null. Otherwise it throws a NullPointerException
 * carrying the missing ID's resource name, and getRoot returns the ScrollView for the caller to
 * place.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSettingLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * frameAccentColor0 through frameAccentColor6 are separate fields, one per ID from
     * frame_accent_color_0 to frame_accent_color_6, rather than an array, so code that handles all
     * of them has to list all seven.
     */
    @NonNull
    public final FrameLayout frameAccentColor0;

    @NonNull
    public final FrameLayout frameAccentColor1;

    @NonNull
    public final FrameLayout frameAccentColor2;

    @NonNull
    public final FrameLayout frameAccentColor3;

    @NonNull
    public final FrameLayout frameAccentColor4;

    @NonNull
    public final FrameLayout frameAccentColor5;

    @NonNull
    public final FrameLayout frameAccentColor6;

    @NonNull
    public final FrameLayout frameConfigAccent;

    @NonNull
    public final LinearLayout linearConfigAccent;

    @NonNull
    public final LinearLayout linearConfigDirection;

    @NonNull
    public final LinearLayout linearConfigNavigationBar;

    @NonNull
    public final LinearLayout linearConfigThemeMode;

    @NonNull
    public final LinearLayout linearSettingLayout;

    @NonNull
    public final Spinner spinnerConfigDirection;

    @NonNull
    public final Spinner spinnerConfigNavigationBar;

    @NonNull
    public final Spinner spinnerConfigThemeMode;

    @NonNull
    public final TextView textConfigAccentCode;

    /**
     * Reachable only from bind. Its 17 view parameters follow the lookup order there, and with
     * eight FrameLayout parameters in a row, a swapped argument would still compile.
     */
    private FragmentSettingLayoutBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout frameAccentColor0, @NonNull FrameLayout frameAccentColor1,
            @NonNull FrameLayout frameAccentColor2, @NonNull FrameLayout frameAccentColor3,
            @NonNull FrameLayout frameAccentColor4, @NonNull FrameLayout frameAccentColor5,
            @NonNull FrameLayout frameAccentColor6, @NonNull FrameLayout frameConfigAccent,
            @NonNull LinearLayout linearConfigAccent, @NonNull LinearLayout linearConfigDirection,
            @NonNull LinearLayout linearConfigNavigationBar,
            @NonNull LinearLayout linearConfigThemeMode, @NonNull LinearLayout linearSettingLayout,
            @NonNull Spinner spinnerConfigDirection, @NonNull Spinner spinnerConfigNavigationBar,
            @NonNull Spinner spinnerConfigThemeMode, @NonNull TextView textConfigAccentCode) {
        this.rootView = rootView;
        this.frameAccentColor0 = frameAccentColor0;
        this.frameAccentColor1 = frameAccentColor1;
        this.frameAccentColor2 = frameAccentColor2;
        this.frameAccentColor3 = frameAccentColor3;
        this.frameAccentColor4 = frameAccentColor4;
        this.frameAccentColor5 = frameAccentColor5;
        this.frameAccentColor6 = frameAccentColor6;
        this.frameConfigAccent = frameConfigAccent;
        this.linearConfigAccent = linearConfigAccent;
        this.linearConfigDirection = linearConfigDirection;
        this.linearConfigNavigationBar = linearConfigNavigationBar;
        this.linearConfigThemeMode = linearConfigThemeMode;
        this.linearSettingLayout = linearSettingLayout;
        this.spinnerConfigDirection = spinnerConfigDirection;
        this.spinnerConfigNavigationBar = spinnerConfigNavigationBar;
        this.spinnerConfigThemeMode = spinnerConfigThemeMode;
        this.textConfigAccentCode = textConfigAccentCode;
    }

    /**
     * Returns the root typed as ScrollView, matching the cast in bind.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // parent without attaching the view. It also keeps the return value as the inflated
        // ScrollView rather than the parent.
        View root = inflater.inflate(R.layout.fragment_setting_layout, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind, so a
        // failed bind still leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ScrollView root; once all IDs are found, the final cast
     * throws ClassCastException for any other view type.
     */
    @NonNull
    public static FragmentSettingLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
        int id;
        // Each failed lookup breaks out of this block with id still set and skips the return, so
        // only a failure reaches the code after the block.
        missingId: {
            // The order is fixed: if frame_accent_color_0 and text_config_accent_code were both
            // absent, only frame_accent_color_0 would appear in the error.
            id = R.id.frame_accent_color_0;
            FrameLayout frameAccentColor0 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor0 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_1;
            FrameLayout frameAccentColor1 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor1 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_2;
            FrameLayout frameAccentColor2 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor2 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_3;
            FrameLayout frameAccentColor3 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor3 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_4;
            FrameLayout frameAccentColor4 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor4 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_5;
            FrameLayout frameAccentColor5 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor5 == null) {
                break missingId;
            }

            id = R.id.frame_accent_color_6;
            FrameLayout frameAccentColor6 = ViewBindings.findChildViewById(rootView, id);
            if (frameAccentColor6 == null) {
                break missingId;
            }

            // A view found under this ID but of another class fails with ClassCastException at the
            // typed assignment, not with the missing-ID message.
            id = R.id.frame_config_accent;
            FrameLayout frameConfigAccent = ViewBindings.findChildViewById(rootView, id);
            if (frameConfigAccent == null) {
                break missingId;
            }

            id = R.id.linear_config_accent;
            LinearLayout linearConfigAccent = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigAccent == null) {
                break missingId;
            }

            id = R.id.linear_config_direction;
            LinearLayout linearConfigDirection = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigDirection == null) {
                break missingId;
            }

            id = R.id.linear_config_navigation_bar;
            LinearLayout linearConfigNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigNavigationBar == null) {
                break missingId;
            }

            id = R.id.linear_config_theme_mode;
            LinearLayout linearConfigThemeMode = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigThemeMode == null) {
                break missingId;
            }

            id = R.id.linear_setting_layout;
            LinearLayout linearSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearSettingLayout == null) {
                break missingId;
            }

            id = R.id.spinner_config_direction;
            Spinner spinnerConfigDirection = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigDirection == null) {
                break missingId;
            }

            id = R.id.spinner_config_navigation_bar;
            Spinner spinnerConfigNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigNavigationBar == null) {
                break missingId;
            }

            id = R.id.spinner_config_theme_mode;
            Spinner spinnerConfigThemeMode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigThemeMode == null) {
                break missingId;
            }

            // The last required child; passing this check means all 17 were found.
            id = R.id.text_config_accent_code;
            TextView textConfigAccentCode = ViewBindings.findChildViewById(rootView, id);
            if (textConfigAccentCode == null) {
                break missingId;
            }

            // The ScrollView cast happens only here, after every child is known to exist.
            return new FragmentSettingLayoutBinding((ScrollView) rootView, frameAccentColor0,
                    frameAccentColor1, frameAccentColor2, frameAccentColor3, frameAccentColor4,
                    frameAccentColor5, frameAccentColor6, frameConfigAccent, linearConfigAccent,
                    linearConfigDirection, linearConfigNavigationBar, linearConfigThemeMode,
                    linearSettingLayout, spinnerConfigDirection, spinnerConfigNavigationBar,
                    spinnerConfigThemeMode, textConfigAccentCode);
        }
        // getResourceName expands the integer ID to its package:type/entry name for the message,
        // for example one ending in id/frame_config_accent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the non-null guarantee on every field of a
        // returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
