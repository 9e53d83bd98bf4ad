/*
 * Builds the appearance settings screen. onCreateView inflates the layout, looks up each required
 * child view in a fixed order and, only when all are present, wraps them in a
 * SettingLayoutBinding, labels the three pickers from string arrays indexed by stored preferences
 * and attaches Compose content; a missing view is reported by name and null is returned.
 * onViewCreated reads binding and settings without checks to mark the stored day and night themes,
 * show the accent color and attach numbered click listeners. setAccentColor saves a preset accent
 * then restarts the activity, showScreenFragment opens a color picker, and onDestroyView drops
 * binding and settings.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;
import java.util.Locale;

public final class AppearanceSettingsFragment extends BaseFragment3 {
    /**
     * Holds every required view found in onCreateView. It is null before that and after
     * onDestroyView, and onViewCreated dereferences it with no null check, so it must only be used
     * while the view exists.
     */
    public SettingLayoutBinding binding;
    /**
     * Created from the activity in each onCreateView call. It supplies the stored direction,
     * navigation bar, theme and accent values, is written by setAccentColor and is set to null in
     * onDestroyView.
     */
    public UnitPreferences settings;

    /**
     * Compose state starting at false. Like the two states below it is public and final: the state
     * object is fixed for the fragment's lifetime, and any code given this fragment can read and
     * change its value.
     */
    public final StateValue isDirectionPickerOpen = StateFactory.createState(false);

    public final StateValue isNavigationPickerOpen = StateFactory.createState(false);

    public final StateValue isThemePickerOpen = StateFactory.createState(false);

    /**
     * Inflates the layout with attachToRoot false because the fragment manager attaches the
     * returned view itself. The lookups run one after another and the binding is built only after
     * the last one succeeds, so a layout change that removes or renames any of these ids makes
     * this method report and return null.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // before anything is inflated.
        MainActivity activity = (MainActivity) getActivity();
        // A new UnitPreferences is created each time the view is created, replacing any earlier
        // one.
        settings = new UnitPreferences(activity);
        // The returned root is not attached to container, and all lookups below search within it.
        View root = inflater.inflate(R.layout.fragment_setting_layout, container, false);

        // id is updated just before each lookup, so when a lookup returns null it still holds that
        // view's id. Example: if frame_accent_color_3 is missing, every view before it, including
        // accent frames 0 to 2, was found, id was last set to R.id.frame_accent_color_3, and the
        // report at the end names that resource.
        int id;
        id = R.id.compose_config_direction;
        // Each null check guards the next lookup: the first missing view skips all remaining ones
        // and control drops straight to the report after the nested blocks.
        ComposeView composeDirection = ViewFinder.findChildViewById(root, R.id.compose_config_direction);
        if(composeDirection != null) {
            id = R.id.compose_config_navigation_bar;
            ComposeView composeNavigationBar = ViewFinder.findChildViewById(root, R.id.compose_config_navigation_bar);
            if(composeNavigationBar != null) {
                id = R.id.compose_config_theme_mode;
                ComposeView composeThemeMode = ViewFinder.findChildViewById(root, R.id.compose_config_theme_mode);
                if(composeThemeMode != null) {
                    id = R.id.frame_accent_color_0;
                    FrameLayout frameAccentColor0 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_0);
                    if(frameAccentColor0 != null) {
                        id = R.id.frame_accent_color_1;
                        FrameLayout frameAccentColor1 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_1);
                        if(frameAccentColor1 != null) {
                            id = R.id.frame_accent_color_2;
                            FrameLayout frameAccentColor2 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_2);
                            if(frameAccentColor2 != null) {
                                id = R.id.frame_accent_color_3;
                                FrameLayout frameAccentColor3 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_3);
                                if(frameAccentColor3 != null) {
                                    id = R.id.frame_accent_color_4;
                                    FrameLayout frameAccentColor4 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_4);
                                    if(frameAccentColor4 != null) {
                                        id = R.id.frame_accent_color_5;
                                        FrameLayout frameAccentColor5 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_5);
                                        if(frameAccentColor5 != null) {
                                            id = R.id.frame_accent_color_6;
                                            FrameLayout frameAccentColor6 = ViewFinder.findChildViewById(root, R.id.frame_accent_color_6);
                                            if(frameAccentColor6 != null) {
                                                id = R.id.frame_accent_color_bw;
                                                // Unlike its neighbours this view is a LinearLayout,
                                                // so the view under this id in the layout must have
                                                // that type.
                                                LinearLayout frameAccentColorBw = ViewFinder.findChildViewById(root, R.id.frame_accent_color_bw);
                                                if(frameAccentColorBw != null) {
                                                    id = R.id.frame_accent_color_no_alpha;
                                                    FrameLayout frameAccentColorNoAlpha = ViewFinder.findChildViewById(root, R.id.frame_accent_color_no_alpha);
                                                    if(frameAccentColorNoAlpha != null) {
                                                        id = R.id.frame_accent_color_pick;
                                                        FrameLayout frameAccentColorPick = ViewFinder.findChildViewById(root, R.id.frame_accent_color_pick);
                                                        if(frameAccentColorPick != null) {
                                                            id = R.id.frame_config_accent;
                                                            FrameLayout frameConfigAccent = ViewFinder.findChildViewById(root, R.id.frame_config_accent);
                                                            if(frameConfigAccent != null) {
                                                                id = R.id.frame_theme_day_gray;
                                                                FrameLayout frameThemeDayGray = ViewFinder.findChildViewById(root, R.id.frame_theme_day_gray);
                                                                if(frameThemeDayGray != null) {
                                                                    id = R.id.frame_theme_day_navy;
                                                                    FrameLayout frameThemeDayNavy = ViewFinder.findChildViewById(root, R.id.frame_theme_day_navy);
                                                                    if(frameThemeDayNavy != null) {
                                                                        id = R.id.frame_theme_day_warm;
                                                                        FrameLayout frameThemeDayWarm = ViewFinder.findChildViewById(root, R.id.frame_theme_day_warm);
                                                                        if(frameThemeDayWarm != null) {
                                                                            id = R.id.frame_theme_night_gray;
                                                                            FrameLayout frameThemeNightGray = ViewFinder.findChildViewById(root, R.id.frame_theme_night_gray);
                                                                            if(frameThemeNightGray != null) {
                                                                                id = R.id.frame_theme_night_navy;
                                                                                FrameLayout frameThemeNightNavy = ViewFinder.findChildViewById(root, R.id.frame_theme_night_navy);
                                                                                if(frameThemeNightNavy != null) {
                                                                                    id = R.id.frame_theme_night_warm;
                                                                                    FrameLayout frameThemeNightWarm = ViewFinder.findChildViewById(root, R.id.frame_theme_night_warm);
                                                                                    if(frameThemeNightWarm != null) {
                                                                                        id = R.id.linear_config_accent;
                                                                                        LinearLayout linearConfigAccent = ViewFinder.findChildViewById(root, R.id.linear_config_accent);
                                                                                        if(linearConfigAccent != null) {
                                                                                            id = R.id.linear_config_direction;
                                                                                            LinearLayout linearConfigDirection = ViewFinder.findChildViewById(root, R.id.linear_config_direction);
                                                                                            if(linearConfigDirection != null) {
                                                                                                id = R.id.linear_config_navigation_bar;
                                                                                                LinearLayout linearConfigNavigationBar = ViewFinder.findChildViewById(root, R.id.linear_config_navigation_bar);
                                                                                                if(linearConfigNavigationBar != null) {
                                                                                                id = R.id.linear_config_theme_day;
                                                                                                    LinearLayout linearConfigThemeDay = ViewFinder.findChildViewById(root, R.id.linear_config_theme_day);
                                                                                                    if(linearConfigThemeDay != null) {
                                                                                                        id = R.id.linear_config_theme_mode;
                                                                                                        LinearLayout linearConfigThemeMode = ViewFinder.findChildViewById(root, R.id.linear_config_theme_mode);
                                                                                                        if(linearConfigThemeMode != null) {
                                                                                                            id = R.id.linear_config_theme_night;
                                                                                                            LinearLayout linearConfigThemeNight = ViewFinder.findChildViewById(root, R.id.linear_config_theme_night);
                                                                                                            if(linearConfigThemeNight != null) {
                                                                                                                id = R.id.linear_setting_layout;
                                                                                                                LinearLayout linearSettingLayout = ViewFinder.findChildViewById(root, R.id.linear_setting_layout);
                                                                                                                if(linearSettingLayout != null) {
                                                                                                                    id = R.id.text_config_accent_code;
                                                                                                                    TextView textConfigAccentCode = ViewFinder.findChildViewById(root, R.id.text_config_accent_code);
                                                                                                                    if(textConfigAccentCode != null) {
                                                                                                                        id = R.id.text_config_direction;
                                                                                                                        TextView textConfigDirection = ViewFinder.findChildViewById(root, R.id.text_config_direction);
                                                                                                                        if(textConfigDirection != null) {
                                                                                                                            id = R.id.text_config_navigation_bar;
                                                                                                                            TextView textConfigNavigationBar = ViewFinder.findChildViewById(root, R.id.text_config_navigation_bar);
                                                                                                                            if(textConfigNavigationBar != null) {
                                                                                                                                id = R.id.text_config_theme_day;
                                                                                                                                TextView textConfigThemeDay = ViewFinder.findChildViewById(root, R.id.text_config_theme_day);
                                                                                                                                if(textConfigThemeDay != null) {
                                                                                                                                    id = R.id.text_config_theme_mode;
                                                                                                                                    TextView textConfigThemeMode = ViewFinder.findChildViewById(root, R.id.text_config_theme_mode);
                                                                                                                                    if(textConfigThemeMode != null) {
                                                                                                                                        id = R.id.text_config_theme_night;
                                                                                                                                        TextView textConfigThemeNight = ViewFinder.findChildViewById(root, R.id.text_config_theme_night);
                                                                                                                                        if(textConfigThemeNight != null) {
                                                                                                                                            // All required views exist. The root is cast to
                                                                                                                                            // ScrollView, so the layout's top-level element must
                                                                                                                                            // be a ScrollView. The constructor takes the views
                                                                                                                                            // by position; most are FrameLayout or LinearLayout,
                                                                                                                                            // so swapping two of the same type would compile and
                                                                                                                                            // silently bind the wrong view.
                                                                                                                                            binding = new SettingLayoutBinding(
                                                                                                                                                    (ScrollView) root,
                                                                                                                                                    composeDirection,
                                                                                                                                                    composeNavigationBar,
                                                                                                                                                    composeThemeMode,
                                                                                                                                                    frameAccentColor0,
                                                                                                                                                    frameAccentColor1,
                                                                                                                                                    frameAccentColor2,
                                                                                                                                                    frameAccentColor3,
                                                                                                                                                    frameAccentColor4,
                                                                                                                                                    frameAccentColor5,
                                                                                                                                                    frameAccentColor6,
                                                                                                                                                    frameAccentColorBw,
                                                                                                                                                    frameAccentColorNoAlpha,
                                                                                                                                                    frameAccentColorPick,
                                                                                                                                                    frameConfigAccent,
                                                                                                                                                    frameThemeDayGray,
                                                                                                                                                    frameThemeDayNavy,
                                                                                                                                                    frameThemeDayWarm,
                                                                                                                                                    frameThemeNightGray,
                                                                                                                                                    frameThemeNightNavy,
                                                                                                                                                    frameThemeNightWarm,
                                                                                                                                                    linearConfigAccent,
                                                                                                                                                    linearConfigDirection,
                                                                                                                                                    linearConfigNavigationBar,
                                                                                                                                                    linearConfigThemeMode,
                                                                                                                                                    textConfigAccentCode,
                                                                                                                                                    textConfigDirection,
                                                                                                                                                    textConfigNavigationBar,
                                                                                                                                                    textConfigThemeDay,
                                                                                                                                                    textConfigThemeMode,
                                                                                                                                                    textConfigThemeNight
                                                                                                                                            );

                                                                                                                                            // Each picker repeats three steps: load its string
                                                                                                                                            // array of choices, show the entry at the stored
                                                                                                                                            // index as the row label, then give its Compose view
                                                                                                                                            // content built from the same list, so the label and
                                                                                                                                            // the Compose choices come from one array.
                                                                                                                                            final List items1 = ListUtils.toList(getResources().getStringArray(R.array.config_layout_direction));
                                                                                                                                            // The stored index is read once here, so the label
                                                                                                                                            // shows the value as of view creation.
                                                                                                                                            int directionIndex = settings.getLayoutDirection();
                                                                                                                                            // The range check guards against a stored index that
                                                                                                                                            // does not fit the array. Example: with three
                                                                                                                                            // choices, an index of 3 or -1 gives an empty label
                                                                                                                                            // instead of an IndexOutOfBoundsException.
                                                                                                                                            binding.textConfigDirection.setText((CharSequence) (directionIndex >= 0 && directionIndex < items1.size() ? items1.get(directionIndex) : ""));
                                                                                                                                            // The composable gets a fixed integer key, true, and
                                                                                                                                            // a SettingsComposeContent holding this fragment,
                                                                                                                                            // the same list and a number that differs per
                                                                                                                                            // picker: 0 here, 1 for the navigation bar and 5 for
                                                                                                                                            // theme mode.
                                                                                                                                            binding.composeConfigDirection.setContent(new KeyedComposable(1909633178, true, new SettingsComposeContent(this, items1, 0)));

                                                                                                                                            final List items2 = ListUtils.toList(getResources().getStringArray(R.array.config_navigation_bar));
                                                                                                                                            int navigationBarIndex = settings.getNavigationBarMode();
                                                                                                                                            binding.textConfigNavigationBar.setText((CharSequence) (navigationBarIndex >= 0 && navigationBarIndex < items2.size() ? items2.get(navigationBarIndex) : ""));
                                                                                                                                            binding.composeConfigNavigationBar.setContent(new KeyedComposable(106512579, true, new SettingsComposeContent(this, items2, 1)));

                                                                                                                                            final List items3 = ListUtils.toList(getResources().getStringArray(R.array.config_theme_mode));
                                                                                                                                            int themeModeIndex = settings.getThemeMode();
                                                                                                                                            binding.textConfigThemeMode.setText((CharSequence) (themeModeIndex >= 0 && themeModeIndex < items3.size() ? items3.get(themeModeIndex) : ""));
                                                                                                                                            binding.composeConfigThemeMode.setContent(new KeyedComposable(-25811166, true, new SettingsComposeContent(this, items3, 5)));

                                                                                                                                            // binding.rootView is the ScrollView passed to the
                                                                                                                                            // binding, which is the same view inflated above.
                                                                                                                                            return binding.rootView;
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
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // name of the form package:type/entry, so the message ends with something like
        // id/frame_accent_color_3 after the package.
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // Returning null leaves binding unset, so the fragment has no view to show.
        return null;
    }

    /**
     * Once the view is torn down the fragment stops holding the binding, which references every
     * view, and the preferences object; any later use of either throws NullPointerException until
     * onCreateView runs again.
     */
    @Override
    public final void onDestroyView() {
        settings = null;
        binding = null;
        called = true;
    }

    /**
     * Runs on the view returned by onCreateView and depends on the binding and settings set there.
     * It marks the stored day and night themes, shows the current accent color, and gives each
     * clickable row and swatch a SettingsClickListener2 built from this fragment and an integer
     * that differs for every view.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.setBarsVisible(true);
        // Listener numbers are separate from the Compose numbers above: direction uses 13 here but
        // 0 there, and the navigation bar uses 4 here but 1 there, while theme mode uses 5 in both
        // places.
        binding.linearConfigDirection.setOnClickListener(new SettingsClickListener2(this, 13));
        binding.linearConfigNavigationBar.setOnClickListener(new SettingsClickListener2(this, 4));
        binding.linearConfigThemeMode.setOnClickListener(new SettingsClickListener2(this, 5));
        // Frames are ordered gray, warm, navy, so index 1 is the warm frame and 2 the navy one.
        // The same position picks the label from config_theme_day_channel, so that array's entries
        // must follow this order for the label to match the marked frame.
        FrameLayout[] frameLayoutArray = { binding.frameThemeDayGray, binding.frameThemeDayWarm, binding.frameThemeDayNavy };
        TextView textThemeDay = binding.textConfigThemeDay;
        MainActivity mainActivity2 = (MainActivity)getActivity();
        // Read at index 0, 1 or 2 in the switch; with fewer than three entries a stored value of 2
        // throws ArrayIndexOutOfBoundsException.
        String[] themeDayChannels = getResources().getStringArray(R.array.config_theme_day_channel);
        // All three frames are first reset to FrameStyle.NONE, and the switch then gives only the
        // selected one FrameStyle.FLAT, so exactly one frame ends up marked.
        for(int i = 0;i < 3;++i) LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity2, frameLayoutArray[i], FrameStyle.NONE, null, 504);
        // Though listed first, default only takes values other than 1 and 2. Example: a stored 0,
        // -1 or 5 all show the first label and mark the gray frame.
        switch(settings.getDayTheme()) {
            default: textThemeDay.setText(themeDayChannels[0]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity2, frameLayoutArray[0], FrameStyle.FLAT, null, 504); break;
            case 1: textThemeDay.setText(themeDayChannels[1]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity2, frameLayoutArray[1], FrameStyle.FLAT, null, 504); break;
            case 2: textThemeDay.setText(themeDayChannels[2]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity2, frameLayoutArray[2], FrameStyle.FLAT, null, 504); break;
        }
        // Listeners 6, 7 and 8 follow the same gray, warm, navy order as the array above.
        binding.frameThemeDayGray.setOnClickListener(new SettingsClickListener2(this, 6));
        binding.frameThemeDayWarm.setOnClickListener(new SettingsClickListener2(this, 7));
        binding.frameThemeDayNavy.setOnClickListener(new SettingsClickListener2(this, 8));
        // The night section mirrors the day one with its own frames, string array and stored
        // value: the same gray, warm, navy order, the reset-then-mark step and the default case
        // apply.
        FrameLayout[] frameLayoutArray2 = { binding.frameThemeNightGray, binding.frameThemeNightWarm, binding.frameThemeNightNavy };
        TextView textThemeNight = binding.textConfigThemeNight;
        MainActivity mainActivity3 = (MainActivity)getActivity();
        String[] themeNightChannels = getResources().getStringArray(R.array.config_theme_night_channel);
        for(int i = 0;i < 3;++i) LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity3, frameLayoutArray2[i], FrameStyle.NONE, null, 504);
        // As with the day theme, any value other than 1 or 2 falls to the gray frame and the first
        // label.
        switch(settings.getNightTheme()) {
            default: textThemeNight.setText(themeNightChannels[0]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity3, frameLayoutArray2[0], FrameStyle.FLAT, null, 504); break;
            case 1: textThemeNight.setText(themeNightChannels[1]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity3, frameLayoutArray2[1], FrameStyle.FLAT, null, 504); break;
            case 2: textThemeNight.setText(themeNightChannels[2]); LayoutProvider2.applyShapeBackground(LayoutProvider2.INSTANCE, mainActivity3, frameLayoutArray2[2], FrameStyle.FLAT, null, 504); break;
        }
        // Night listeners use 9, 10 and 11 in the gray, warm, navy order.
        binding.frameThemeNightGray.setOnClickListener(new SettingsClickListener2(this, 9));
        binding.frameThemeNightWarm.setOnClickListener(new SettingsClickListener2(this, 10));
        binding.frameThemeNightNavy.setOnClickListener(new SettingsClickListener2(this, 11));
        // color is an int resolved from the current activity with argument 6; it is only shown
        // when no accent color has been stored.
        int color = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, (MainActivity)getActivity(), 6);
        String themeColor = settings.getAccentColor();

        // Fall back to the theme's color when no accent color is stored
        if (themeColor == null) {
            // %08X writes the int as eight uppercase hex digits, padding with zeros and printing
            // negative values by their bit pattern, which yields an #AARRGGBB string. Example:
            // 0xFF112233 becomes "#FF112233" and 0x0000FF00 becomes "#0000FF00".
            themeColor = String.format("#%08X", color);
        }
        // Clearing the background first means setBackgroundColor installs a new ColorDrawable
        // rather than changing the color of one already set on the view.
        binding.frameConfigAccent.setBackground(null);
        // Color.parseColor accepts #RRGGBB and #AARRGGBB strings plus a few color names and throws
        // IllegalArgumentException for anything else, so a malformed stored accent throws out of
        // onViewCreated.
        binding.frameConfigAccent.setBackgroundColor(Color.parseColor(themeColor));
        // Locale.ROOT keeps the uppercasing independent of the device language, so hex letters a
        // to f always become A to F.
        binding.textConfigAccentCode.setText(themeColor.toUpperCase(Locale.ROOT));

        // Accent listener numbers: 12 for the accent row, 14 for the pick frame and 15 to 19 for
        // swatches 0 to 4.
        binding.linearConfigAccent.setOnClickListener(new SettingsClickListener2(this, 12));
        binding.frameAccentColorPick.setOnClickListener(new SettingsClickListener2(this, 14));
        binding.frameAccentColor0.setOnClickListener(new SettingsClickListener2(this, 15));
        binding.frameAccentColor1.setOnClickListener(new SettingsClickListener2(this, 16));
        binding.frameAccentColor2.setOnClickListener(new SettingsClickListener2(this, 17));
        binding.frameAccentColor3.setOnClickListener(new SettingsClickListener2(this, 18));
        binding.frameAccentColor4.setOnClickListener(new SettingsClickListener2(this, 19));

        // Numbering restarts at 0 for swatch 5, swatch 6, the bw layout and the no-alpha frame.
        // Across this method every integer from 0 to 19 is given to exactly one view.
        binding.frameAccentColor5.setOnClickListener(new SettingsClickListener2(this, 0));
        binding.frameAccentColor6.setOnClickListener(new SettingsClickListener2(this, 1));
        binding.frameAccentColorBw.setOnClickListener(new SettingsClickListener2(this, 2));
        binding.frameAccentColorNoAlpha.setOnClickListener(new SettingsClickListener2(this, 3));
    }

    /**
     * Saves one of seven preset accent colors and restarts the activity. Indexes 0 to 6 pick
     * accent_color_0 to accent_color_6, and any other index, such as -1 or 7, falls back to
     * accent_color_0. Both preference writes happen before restartActivity, which is the method's
     * last call.
     */
    public final void setAccentColor(int index) {
        String color;
        switch (index) {
            case 0:
                // getActivity() is used without a null check, so this method only works while the
                // fragment is attached.
                color = getActivity().getResources().getString(R.color.accent_color_0);
                break;
            case 1:
                color = getActivity().getResources().getString(R.color.accent_color_1);
                break;
            case 2:
                color = getActivity().getResources().getString(R.color.accent_color_2);
                break;
            case 3:
                color = getActivity().getResources().getString(R.color.accent_color_3);
                break;
            case 4:
                color = getActivity().getResources().getString(R.color.accent_color_4);
                break;
            case 5:
                color = getActivity().getResources().getString(R.color.accent_color_5);
                break;
            case 6:
                color = getActivity().getResources().getString(R.color.accent_color_6);
                break;
            // An out-of-range index ends up identical to index 0: the same color here and a true
            // accent flag below.
            default:
                color = getActivity().getResources().getString(R.color.accent_color_0);
        }

        // The color is stored as the resource's string; onViewCreated later reads it back and
        // passes it to Color.parseColor.
        settings.setAccentColor(color);
        // The accent flag is written false only for index 6; every other index, including
        // out-of-range ones, writes true.
        if (index == 6) {
            settings.setAccentFlag(false);
        } else {
            settings.setAccentFlag(true);
        }

        ((MainActivity)getActivity()).restartActivity();
    }

    /**
     * Shows ColorPickerDialogFragment by replacing whatever is in the frame_screen container,
     * using a ScreenTransaction over the activity's fragmentManager.
     */
    public final void showScreenFragment() {
        // A new picker instance is created on every call.
        ColorPickerDialogFragment actWindow = new ColorPickerDialogFragment();
        MainActivity activity = (MainActivity)getActivity();
        ScreenTransaction transaction = new ScreenTransaction(activity.fragmentManager);
        // Enter and exit animations are set only when the app's screen-animation setting is on,
        // and the last two arguments are 0. When the setting is off the transaction runs without
        // these animations.
        if (activity.appSettings.useScreenAnimations()) {
            transaction.setAnimations(R.anim.enter_from_top, R.anim.exit_to_top, 0, 0);
        }

        // replace is given a null third argument, and commit(true) is the final step after the
        // animation choice and the replacement are set.
        transaction.replace(R.id.frame_screen, actWindow, null);
        transaction.commit(true);
    }
}
