/*
 * Builds the direction options dialog: it inflates a layout into the option content frame, works
 * out whether dark map styling applies from stored preferences, the theme and the time of day, and
 * wires three pickers inside that frame. The headline color picker shows one row of five swatches
 * with a check on the stored choice. The polyline pair and marker style pickers are dimmed and
 * locked according to the highest claimed reward tier. Preference reads go through mapSettings,
 * created in onCreate, and saveHeadlineStyle stores a headline style, broadcasts an update and
 * dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

/**
 * All of its view state lives inside the option content frame found in onViewCreated, and every
 * lookup below tolerates that frame being absent.
 */
public class DirectionOptionsFragment extends OptionDialogFragment {
    /**
     * Built in onCreate from the hosting MainActivity; its context field is the source of the
     * SharedPreferences read for the headline, polyline and marker settings, with the fallback
     * store used when that context is null.
     */
    public NavigationPreferences mapSettings;
    /**
     * Set in onViewCreated from the fragment's root view; if the layout has no
     * R.id.frame_option_content it stays null, the inflated view is not attached, and none of the
     * pickers are wired.
     */
    public FrameLayout optionContentFrame;
    /**
     * Compose snapshot state holding a Boolean that starts false; structural equality means
     * writing an equal value does not count as a change.
     */
    public final androidx.compose.runtime.MutableState expandedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapSettings = new NavigationPreferences((MainActivity) getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The field is assigned inside the argument list, so the frame is looked up before
        // inflateView receives it as the parent; the inflated view is attached only when that
        // frame exists.
        final View innerView  = inflateView(this, R.layout.include_option_directions,
                (optionContentFrame = view.findViewById(R.id.frame_option_content)));
        if ((optionContentFrame != null)) {
            optionContentFrame.addView(innerView);
        }

        final MainActivity activity = (MainActivity) getActivity();
        SharedPreferences providerPrefs;
        // Any exception from defaultPrefs falls back to DefaultPreferences.fallback, and the same
        // pattern repeats for every preference read in this class.
        try {
            providerPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            providerPrefs = DefaultPreferences.fallback;
        }

        boolean isDarkModeActive = false;
        // Dark styling applies when a non-zero map provider is stored or the app is in its night
        // theme; otherwise only auto style together with night time turns it on.
        if (!(providerPrefs.getInt("pref_user_map_provider", 0) == 0 && com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme())) {
            isDarkModeActive = true;
        } else {
            SharedPreferences stylePrefs;
            try {
                stylePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {
                stylePrefs = DefaultPreferences.fallback;
            }
            // The auto style flag defaults to true, so with nothing stored, provider 0 and the day
            // theme, dark styling turns on exactly when LocationUtils reports night time.
            if (stylePrefs.getBoolean("pref_user_loc_auto_style", true) && LocationUtils.isNightTime(activity)) {
                isDarkModeActive = true;
            }
        }

        // All twenty swatch and icon lookups search inside the option frame, so a missing frame
        // leaves every reference null and each later step skips it.
        final FrameLayout lightColor1 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_light_1) : null;
        final FrameLayout lightColor2 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_light_2) : null;
        final FrameLayout lightColor3 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_light_3) : null;
        final FrameLayout lightColor4 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_light_4) : null;
        final FrameLayout lightColor5 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_light_5) : null;

        final FrameLayout darkColor1 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_dark_1) : null;
        final FrameLayout darkColor2 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_dark_2) : null;
        final FrameLayout darkColor3 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_dark_3) : null;
        final FrameLayout darkColor4 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_dark_4) : null;
        final FrameLayout darkColor5 = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.frame_direction_color_dark_5) : null;

        final ImageView lightColor1Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_light_1) : null;
        final ImageView lightColor2Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_light_2) : null;
        final ImageView lightColor3Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_light_3) : null;
        final ImageView lightColor4Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_light_4) : null;
        final ImageView lightColor5Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_light_5) : null;

        final ImageView darkColor1Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_dark_1) : null;
        final ImageView darkColor2Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_dark_2) : null;
        final ImageView darkColor3Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_dark_3) : null;
        final ImageView darkColor4Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_dark_4) : null;
        final ImageView darkColor5Icon = (optionContentFrame != null) ? optionContentFrame.findViewById(R.id.icon_direction_color_dark_5) : null;

        // Each swatch frame gets its own listener holding this fragment and a distinct index: 0 to
        // 4 for the light frames, 5 to 9 for the dark frames.
        if ((lightColor1 != null)) {
            lightColor1.setOnClickListener(new SelectionClickListener(this, 0));
        }

        if ((lightColor2 != null)) {
            lightColor2.setOnClickListener(new SelectionClickListener(this, 1));
        }

        if ((lightColor3 != null)) {
            lightColor3.setOnClickListener(new SelectionClickListener(this, 2));
        }

        if ((lightColor4 != null)) {
            lightColor4.setOnClickListener(new SelectionClickListener(this, 3));
        }

        if ((lightColor5 != null)) {
            lightColor5.setOnClickListener(new SelectionClickListener(this, 4));
        }

        if ((darkColor1 != null)) {
            darkColor1.setOnClickListener(new SelectionClickListener(this, 5));
        }

        if ((darkColor2 != null)) {
            darkColor2.setOnClickListener(new SelectionClickListener(this, 6));
        }
        if ((darkColor3 != null)) {
            darkColor3.setOnClickListener(new SelectionClickListener(this, 7));
        }

        if ((darkColor4 != null)) {
            darkColor4.setOnClickListener(new SelectionClickListener(this, 8));
        }

        if ((darkColor5 != null)) {
            darkColor5.setOnClickListener(new SelectionClickListener(this, 9));
        }

        // The selector is only ever 0 or 1, so the default branch cannot be reached. With dark
        // styling off (case 0), the light frames are hidden and the check on the dark row follows
        // pref_user_map_headline_dark. With it on (case 1), the dark frames are hidden and the
        // light row's check follows pref_user_map_headline_light.
        switch (isDarkModeActive ? 1 : 0) {
            case 0:
                if ((lightColor1 != null)) {
                    lightColor1.setVisibility(View.GONE);
                }
                if ((lightColor2 != null)) {
                    lightColor2.setVisibility(View.GONE);
                }
                if ((lightColor3 != null)) {
                    lightColor3.setVisibility(View.GONE);
                }
                if ((lightColor4 != null)) {
                    lightColor4.setVisibility(View.GONE);
                }
                if ((lightColor5 != null)) {
                    lightColor5.setVisibility(View.GONE);
                }

                // Preferences here come from mapSettings.context rather than from the activity; a
                // null context and a failed lookup both use the fallback store.
                Context darkContext = mapSettings.context;
                SharedPreferences darkPrefs;
                if (darkContext != null) {
                    try {
                        darkPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(darkContext);
                    } catch (Exception e) {
                        darkPrefs = DefaultPreferences.fallback;
                    }
                } else {
                    darkPrefs = DefaultPreferences.fallback;
                }

                // Stored values 1 to 5 pick which check icon is made visible. With nothing stored,
                // the default 1 marks the first swatch, and any other number leaves the check
                // icons untouched.
                switch (darkPrefs.getInt("pref_user_map_headline_dark", 1)) {
                    case 1:
                        if ((darkColor1Icon != null)) darkColor1Icon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if ((darkColor2Icon != null)) darkColor2Icon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if ((darkColor3Icon != null)) darkColor3Icon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        if ((darkColor4Icon != null)) darkColor4Icon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        if ((darkColor5Icon != null)) darkColor5Icon.setVisibility(View.VISIBLE);
                        break;

                }

                break;
            case 1:
                if ((darkColor1 != null)) {
                    darkColor1.setVisibility(View.GONE);
                }
                if ((darkColor2 != null)) {
                    darkColor2.setVisibility(View.GONE);
                }
                if ((darkColor3 != null)) {
                    darkColor3.setVisibility(View.GONE);
                }
                if ((darkColor4 != null)) {
                    darkColor4.setVisibility(View.GONE);
                }
                if ((darkColor5 != null)) {
                    darkColor5.setVisibility(View.GONE);
                }

                Context lightContext = mapSettings.context;
                SharedPreferences lightPrefs;
                if (lightContext != null) {
                    try {
                        lightPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(lightContext);
                    } catch (Exception e) {
                        lightPrefs = DefaultPreferences.fallback;
                    }
                } else {
                    lightPrefs = DefaultPreferences.fallback;
                }

                // Same mapping as the dark row: a stored 3 makes only lightColor3Icon visible,
                // while 0 or 6 shows no check from this code.
                switch (lightPrefs.getInt("pref_user_map_headline_light", 1)) {
                    case 1:
                        if ((lightColor1Icon != null)) lightColor1Icon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if ((lightColor2Icon != null)) lightColor2Icon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if ((lightColor3Icon != null)) lightColor3Icon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        if ((lightColor4Icon != null)) lightColor4Icon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        if ((lightColor5Icon != null)) lightColor5Icon.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // ── Polyline pair + marker style pickers, gated by reward tier ──────────
        final MainActivity act = (MainActivity) getActivity();
        // The pickers below need the frame for their lookups. The highest claimed tier is read
        // once and gates both sections: the polyline section at SILVER or above, the marker
        // section at PLATINUM or above.
        if ((optionContentFrame != null)) {
            RewardTierBadge tier = RewardTiers.getHighestClaimedTier(act);

            // ── Polyline color pair picker ─────────────────────────────────────
            if ((mapSettings != null)) {
                boolean polyUnlocked = tier.compareTo(RewardTierBadge.SILVER) >= 0;

                Context polylineContext = mapSettings.context;
                SharedPreferences polylinePrefs;
                if (polylineContext != null) {
                    try {
                        polylinePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(polylineContext);
                    } catch (Exception e) {
                        polylinePrefs = DefaultPreferences.fallback;
                    }
                } else {
                    polylinePrefs = DefaultPreferences.fallback;
                }
                // The stored pair is clamped into 1..5 so that one of the five pairs always
                // matches. A stored 0 becomes 1, a stored 9 becomes 5, and an unset value defaults
                // to 1.
                int currentPolylinePair = androidx.core.math.MathUtils.clamp(polylinePrefs.getInt("pref_user_map_polyline_pair", 1), 1, 5);

                // Gate: dim entire polyline section below Silver tier
                final android.view.View linearPolyline =
                        optionContentFrame.findViewById(R.id.linear_polyline_colors);
                if ((linearPolyline != null)) {
                    // A locked section stays visible but is drawn at 40% opacity. The lock image
                    // is set only when the section is locked, so an unlocked section keeps the
                    // icon from the layout.
                    linearPolyline.setAlpha(polyUnlocked ? 1.0f : 0.4f);
                }
                final ImageView polylineLockIcon =
                        optionContentFrame.findViewById(R.id.icon_polyline_lock);
                if ((polylineLockIcon != null) && !polyUnlocked) {
                    polylineLockIcon.setImageResource(R.drawable.ic_avatar_lock);
                }

                // Wire 5 pair FrameLayouts and show/hide selection checks
                int[] polylinePairIds = {
                        R.id.frame_polyline_color_1,
                        R.id.frame_polyline_color_2,
                        R.id.frame_polyline_color_3,
                        R.id.frame_polyline_color_4,
                        R.id.frame_polyline_color_5
                };
                int[] polylineCheckIds = {
                        R.id.icon_polyline_color_1,
                        R.id.icon_polyline_color_2,
                        R.id.icon_polyline_color_3,
                        R.id.icon_polyline_color_4,
                        R.id.icon_polyline_color_5
                };
                // Index i maps to pair number i + 1, matching both id arrays position by position.
                // A frame that cannot be found is skipped along with its check and listener.
                for (int i = 0; i < polylinePairIds.length; ++i) {
                    int pairNum = i + 1;
                    FrameLayout pairFrame = optionContentFrame.findViewById(polylinePairIds[i]);
                    if ((pairFrame != null)) {
                        // Show colored background based on current theme
                        switch (isDarkModeActive ? 1 : 0) {
                            case 0:
                                switch (pairNum) {
                                    case 2:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_2)); break;
                                    case 3:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_3)); break;
                                    case 4:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_4)); break;
                                    case 5:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_5)); break;
                                    default: pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_default)); break;
                                }
                                break;
                            default:
                                switch (pairNum) {
                                    case 2:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_2_border)); break;
                                    case 3:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_3_border)); break;
                                    case 4:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_4_border)); break;
                                    case 5:  pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_5_border)); break;
                                    default: pairFrame.setBackgroundColor(act.getColor(R.color.map_polyline_default_border)); break;
                                }
                                break;
                        }
                        // Show confirmation check on the currently-selected pair
                        ImageView checkView = optionContentFrame.findViewById(polylineCheckIds[i]);
                        if ((checkView != null)) {
                            // Only the pair equal to the clamped stored value shows its check;
                            // every other check is explicitly set to GONE.
                            checkView.setVisibility(pairNum == currentPolylinePair ? View.VISIBLE : View.GONE);
                        }
                        final int pairToSet = pairNum;
                        // Each listener gets the lock state, the activity, this fragment, the
                        // settings and its own 1-based pair number. It is attached even when the
                        // section is locked, with polyUnlocked passed in.
                        pairFrame.setOnClickListener(new PolylinePairClickListener(polyUnlocked, act, this, mapSettings, pairToSet));
                    }
                }

                // ── Marker style picker, unlocked from Platinum tier ──────────
                final boolean markerUnlocked = tier.compareTo(RewardTierBadge.PLATINUM) >= 0;
                final android.view.View linearMarker =
                        optionContentFrame.findViewById(R.id.linear_marker_style);
                if ((linearMarker != null)) {
                    final TextView textMarkerLabel =
                            optionContentFrame.findViewById(R.id.text_marker_style);
                    final ComposeView composeMarker =
                            optionContentFrame.findViewById(R.id.compose_marker_style);
                    // The marker row is configured only when both its label and its Compose view
                    // exist; otherwise it keeps the layout's look and gets no listener.
                    if ((textMarkerLabel != null) && (composeMarker != null)) {
                        // Index 0 = arrow, index 1 = 3D car.
                        final List<String> markerLabels = kotlin.collections.CollectionsKt.listOf(new String[]{
                                getString(R.string.nav_marker_arrow),
                                getString(R.string.nav_marker_car_3d)});
                        // isMapMarkerCar chooses the label: true shows the car entry, false the
                        // arrow entry.
                        boolean currentMarkerIsCar = mapSettings.isMapMarkerCar();
                        textMarkerLabel.setText(markerLabels.get(currentMarkerIsCar ? 1 : 0));
                        // The row is dimmed to 40% when locked, and only in that case does the
                        // lock image replace the style icon.
                        linearMarker.setAlpha(markerUnlocked ? 1.0f : 0.4f);

                        if (!markerUnlocked) {
                            final ImageView markerLockIcon =
                                    optionContentFrame.findViewById(R.id.icon_marker_style);
                            if ((markerLockIcon != null)) {
                                markerLockIcon.setImageResource(R.drawable.ic_avatar_lock);
                            }
                        }

                        // The Compose content is a composable lambda wrapping a
                        // MarkerStyleClickListener built from this fragment, the two labels,
                        // mapSettings and the label view.
                        composeMarker.setContent((kotlin.jvm.functions.Function2)
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                                        1052372725, true,
                                        new MarkerStyleClickListener(this, markerLabels, mapSettings, textMarkerLabel, 0)
                                )
                        );

                        // The row itself gets a toggle listener carrying the activity and the
                        // unlock flag, attached whether or not the section is locked.
                        linearMarker.setOnClickListener(new MarkerStyleToggleListener(
                                1, this, act, markerUnlocked));
                    }
                }
            }
        }
    }

    /**
     * Writes style under one of the two headline keys: isDark true writes
     * pref_user_map_headline_light, false writes pref_user_map_headline_dark. It then broadcasts
     * LOC_UPDATE_HEADLINE and dismisses the dialog.
     */
    public final void saveHeadlineStyle(int style, boolean isDark) {
        // Starts as the fallback store and is replaced only when mapSettings.context is non-null
        // and defaultPrefs succeeds. The empty catch keeps the fallback, so the write still
        // happens.
        SharedPreferences preferences = DefaultPreferences.fallback;
        // The selector maps true to 0 and false to 1, so the default branch cannot be reached.
        switch (isDark ? 0 : 1) {
            case 0: {
                Context settingsContext = mapSettings.context;
                if (settingsContext != null) {
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(settingsContext);
                    } catch (Exception e) {
                    }
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_map_headline_light", style);
                break;
            }
            case 1: {
                Context settingsContext = mapSettings.context;
                if (settingsContext != null) {
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(settingsContext);
                    } catch (Exception e) {
                    }
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_map_headline_dark", style);
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // Sent through the hosting activity after the preference write. getActivity is cast and
        // used without a null check, so this must run while the fragment is attached.
        Intent intent = new Intent("com.dradabex.location.service.LOC_UPDATE_HEADLINE");
        ((MainActivity) getActivity()).sendBroadcast(intent);
        dismissDialog();
    }
}
