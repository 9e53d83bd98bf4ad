/*
 * Binds the general settings screen's layout to typed references: a ScrollView root plus 21 child
 * views (frames, images, linear rows, spinners and one text view), each looked up once by resource
 * ID and held in a final field. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or they call bind directly on a tree they already have.
 * bind checks every child before the private constructor runs, so a returned object never holds a
 * null reference. A missing child ends in a NullPointerException that names the resource, and
 * getRoot hands the ScrollView to the caller.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * The public view fields are final and set once, so they stay tied to the tree that was passed to
 * bind for the object's whole lifetime.
 */
public final class FragmentSettingGeneralBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it already typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout frameConfigLanguage;

    @NonNull
    public final FrameLayout frameConfigTextToSpeech;

    @NonNull
    public final ImageView imageLanguage;

    @NonNull
    public final ImageView imageTextToSpeechPlay;

    @NonNull
    public final ImageView imageTextToSpeechStop;

    @NonNull
    public final LinearLayout linearConfigContactUs;

    @NonNull
    public final LinearLayout linearConfigDistanceUnit;

    @NonNull
    public final LinearLayout linearConfigHourFormat;

    @NonNull
    public final LinearLayout linearConfigLanguage;

    @NonNull
    public final LinearLayout linearConfigRateUs;

    @NonNull
    public final LinearLayout linearConfigTopBarStatus;

    @NonNull
    public final LinearLayout linearConfigWeatherUnit;

    @NonNull
    public final LinearLayout linearSettingGeneral;

    @NonNull
    public final LinearLayout linearTextToSpeech;

    @NonNull
    public final Spinner spinnerConfigDistanceUnit;

    @NonNull
    public final Spinner spinnerConfigHourFormat;

    @NonNull
    public final Spinner spinnerConfigLanguage;

    @NonNull
    public final Spinner spinnerConfigTopBarStatus;

    @NonNull
    public final Spinner spinnerConfigWeatherUnit;

    @NonNull
    public final Spinner spinnerTextToSpeech;

    @NonNull
    public final TextView textLanguage;

    /**
     * Private, so bind is the only way to create an instance and every argument has already passed
     * a null check. The parameter order must match the argument order in bind, because many
     * parameters share a type and a swap would still compile.
     */
    private FragmentSettingGeneralBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout frameConfigLanguage, @NonNull FrameLayout frameConfigTextToSpeech,
            @NonNull ImageView imageLanguage, @NonNull ImageView imageTextToSpeechPlay,
            @NonNull ImageView imageTextToSpeechStop, @NonNull LinearLayout linearConfigContactUs,
            @NonNull LinearLayout linearConfigDistanceUnit,
            @NonNull LinearLayout linearConfigHourFormat,
            @NonNull LinearLayout linearConfigLanguage, @NonNull LinearLayout linearConfigRateUs,
            @NonNull LinearLayout linearConfigTopBarStatus,
            @NonNull LinearLayout linearConfigWeatherUnit,
            @NonNull LinearLayout linearSettingGeneral, @NonNull LinearLayout linearTextToSpeech,
            @NonNull Spinner spinnerConfigDistanceUnit, @NonNull Spinner spinnerConfigHourFormat,
            @NonNull Spinner spinnerConfigLanguage, @NonNull Spinner spinnerConfigTopBarStatus,
            @NonNull Spinner spinnerConfigWeatherUnit, @NonNull Spinner spinnerTextToSpeech,
            @NonNull TextView textLanguage) {
        this.rootView = rootView;
        this.frameConfigLanguage = frameConfigLanguage;
        this.frameConfigTextToSpeech = frameConfigTextToSpeech;
        this.imageLanguage = imageLanguage;
        this.imageTextToSpeechPlay = imageTextToSpeechPlay;
        this.imageTextToSpeechStop = imageTextToSpeechStop;
        this.linearConfigContactUs = linearConfigContactUs;
        this.linearConfigDistanceUnit = linearConfigDistanceUnit;
        this.linearConfigHourFormat = linearConfigHourFormat;
        this.linearConfigLanguage = linearConfigLanguage;
        this.linearConfigRateUs = linearConfigRateUs;
        this.linearConfigTopBarStatus = linearConfigTopBarStatus;
        this.linearConfigWeatherUnit = linearConfigWeatherUnit;
        this.linearSettingGeneral = linearSettingGeneral;
        this.linearTextToSpeech = linearTextToSpeech;
        this.spinnerConfigDistanceUnit = spinnerConfigDistanceUnit;
        this.spinnerConfigHourFormat = spinnerConfigHourFormat;
        this.spinnerConfigLanguage = spinnerConfigLanguage;
        this.spinnerConfigTopBarStatus = spinnerConfigTopBarStatus;
        this.spinnerConfigWeatherUnit = spinnerConfigWeatherUnit;
        this.spinnerTextToSpeech = spinnerTextToSpeech;
        this.textLanguage = textLanguage;
    }

    /**
     * Narrows the ViewBinding return type from View to ScrollView, matching the cast in bind.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout parameters from
        // any container; use the three-argument form when the parent's parameters matter.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The parent is still passed so
        // the inflater can build layout parameters for the root, and the returned view stays the
        // inflated root rather than the parent, which bind needs in order to find the children and
        // cast the root.
        View root = inflater.inflate(R.layout.fragment_setting_general, parent, false);
        // Attaching happens before bind runs, so if bind throws, the root is left inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes this throw, so inflate either returns a fully populated binding
        // or fails.
        return bind(root);
    }

    /**
     * rootView must be this layout's ScrollView root, because it is cast after the lookups.
     * Passing another view gives a ClassCastException if every ID is found, or a
     * NullPointerException for the first ID that is not found beneath it.
     */
    @NonNull
    public static FragmentSettingGeneralBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed.
        missingId: {
            // The lookups run in a fixed order, so only the first absent child is reported. For
            // example, if both frame_config_language and text_language were missing, the error
            // would name frame_config_language.
            id = R.id.frame_config_language;
            // A view that has this ID but a different class fails with ClassCastException at this
            // typed assignment, not with the missing-ID message.
            FrameLayout frameConfigLanguage = ViewBindings.findChildViewById(rootView, id);
            if (frameConfigLanguage == null) {
                break missingId;
            }

            id = R.id.frame_config_text_to_speech;
            FrameLayout frameConfigTextToSpeech = ViewBindings.findChildViewById(rootView, id);
            if (frameConfigTextToSpeech == null) {
                break missingId;
            }

            id = R.id.image_language;
            ImageView imageLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imageLanguage == null) {
                break missingId;
            }

            id = R.id.image_text_to_speech_play;
            ImageView imageTextToSpeechPlay = ViewBindings.findChildViewById(rootView, id);
            if (imageTextToSpeechPlay == null) {
                break missingId;
            }

            id = R.id.image_text_to_speech_stop;
            ImageView imageTextToSpeechStop = ViewBindings.findChildViewById(rootView, id);
            if (imageTextToSpeechStop == null) {
                break missingId;
            }

            id = R.id.linear_config_contact_us;
            LinearLayout linearConfigContactUs = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigContactUs == null) {
                break missingId;
            }

            id = R.id.linear_config_distance_unit;
            LinearLayout linearConfigDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigDistanceUnit == null) {
                break missingId;
            }

            id = R.id.linear_config_hour_format;
            LinearLayout linearConfigHourFormat = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigHourFormat == null) {
                break missingId;
            }

            id = R.id.linear_config_language;
            LinearLayout linearConfigLanguage = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigLanguage == null) {
                break missingId;
            }

            id = R.id.linear_config_rate_us;
            LinearLayout linearConfigRateUs = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigRateUs == null) {
                break missingId;
            }

            id = R.id.linear_config_top_bar_status;
            LinearLayout linearConfigTopBarStatus = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigTopBarStatus == null) {
                break missingId;
            }

            id = R.id.linear_config_weather_unit;
            LinearLayout linearConfigWeatherUnit = ViewBindings.findChildViewById(rootView, id);
            if (linearConfigWeatherUnit == null) {
                break missingId;
            }

            id = R.id.linear_setting_general;
            LinearLayout linearSettingGeneral = ViewBindings.findChildViewById(rootView, id);
            if (linearSettingGeneral == null) {
                break missingId;
            }

            id = R.id.linear_text_to_speech;
            LinearLayout linearTextToSpeech = ViewBindings.findChildViewById(rootView, id);
            if (linearTextToSpeech == null) {
                break missingId;
            }

            id = R.id.spinner_config_distance_unit;
            Spinner spinnerConfigDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigDistanceUnit == null) {
                break missingId;
            }

            id = R.id.spinner_config_hour_format;
            Spinner spinnerConfigHourFormat = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigHourFormat == null) {
                break missingId;
            }

            id = R.id.spinner_config_language;
            Spinner spinnerConfigLanguage = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigLanguage == null) {
                break missingId;
            }

            id = R.id.spinner_config_top_bar_status;
            Spinner spinnerConfigTopBarStatus = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigTopBarStatus == null) {
                break missingId;
            }

            id = R.id.spinner_config_weather_unit;
            Spinner spinnerConfigWeatherUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerConfigWeatherUnit == null) {
                break missingId;
            }

            id = R.id.spinner_text_to_speech;
            Spinner spinnerTextToSpeech = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTextToSpeech == null) {
                break missingId;
            }

            // The last lookup; getting past it means all 21 children were found.
            id = R.id.text_language;
            TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
            if (textLanguage == null) {
                break missingId;
            }

            // The root is cast to ScrollView only here, after every child is known to exist.
            return new FragmentSettingGeneralBinding((ScrollView) rootView, frameConfigLanguage,
                    frameConfigTextToSpeech, imageLanguage, imageTextToSpeechPlay,
                    imageTextToSpeechStop, linearConfigContactUs, linearConfigDistanceUnit,
                    linearConfigHourFormat, linearConfigLanguage, linearConfigRateUs,
                    linearConfigTopBarStatus, linearConfigWeatherUnit, linearSettingGeneral,
                    linearTextToSpeech, spinnerConfigDistanceUnit, spinnerConfigHourFormat,
                    spinnerConfigLanguage, spinnerConfigTopBarStatus, spinnerConfigWeatherUnit,
                    spinnerTextToSpeech, textLanguage);
        }
        // Reached only through a break. getResourceName expands the integer ID into its
        // package:type/entry name, for example one ending in id/text_language, so the message
        // points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never need a null check, but every ID
        // listed above must stay in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
