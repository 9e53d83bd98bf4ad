/*
 * Builds the bubble settings screen. onCreateView inflates a scrolling layout, checks that every
 * required row, Compose host and text view exists, wraps them in a MediaVideoBinding and seeds the
 * Compose states from AppPreferences and the shared preferences. onViewCreated then attaches a
 * SettingsClickListener to each of six rows, told apart by an index, and shows either the about
 * row or the settings block depending on whether bubbles are enabled. The binding and settings
 * fields are shared by every helper and exist only between onCreateView and onDestroyView, so
 * updateChangedFlag, updateScheduleText and updateVisibility must run within that window.
 * updateChangedFlag compares the current preferences with a snapshot taken when the view was
 * created.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public class BubbleSettingsFragment2 extends BaseFragment4 {

    /**
     * Views found in onCreateView. The field is assigned only when every lookup succeeds and is
     * cleared in onDestroyView, so a helper called outside that span throws a NullPointerException
     * at its getClass check.
     */
    public MediaVideoBinding binding;
    /**
     * Preference accessor built for the hosting MainActivity on each onCreateView and dropped
     * again in onDestroyView.
     */
    public AppPreferences settings;
    /**
     * Observable Compose state. All five start as FALSE in the constructor, and onCreateView
     * overwrites the enabled, on-start and notification states with stored values.
     */
    public final MutableState bubbleEnabledState;
    public final MutableState bubbleAlternateState;
    public final MutableState notificationState;
    public final MutableState scheduleState;
    public final MutableState scheduleUnitState;
    /**
     * Bubble-enabled and on-start values as they stood when the view was created.
     * updateChangedFlag compares the live preferences against these to decide hasChanges.
     */
    public boolean savedBubbleEnabled;
    public boolean savedAlternateState;

    public BubbleSettingsFragment2() {
        Boolean bool = Boolean.FALSE;
        this.bubbleEnabledState = StateFactory.mutableStateOf(bool);
        this.bubbleAlternateState = StateFactory.mutableStateOf(bool);
        this.notificationState = StateFactory.mutableStateOf(bool);
        this.scheduleState = StateFactory.mutableStateOf(bool);
        this.scheduleUnitState = StateFactory.mutableStateOf(bool);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The getClass calls throughout this class act only as null checks, failing fast with a
        // NullPointerException.
        inflater.getClass();
        TaskCreationParams activity = getActivity();
        activity.getClass();
        // The host must be a MainActivity or the cast fails, and a fragment with no activity fails
        // the null check just above.
        MainActivity mainActivity = (MainActivity) activity;
        this.settings = new AppPreferences(mainActivity, 1);

        // The view is inflated without attaching it, because the fragment framework adds the
        // returned view to the container itself.
        View inflate = inflater.inflate(R.layout.menu_service_bubble, container, false);
        // Each lookup first stores its resource ID in i. When a lookup comes back null, the report
        // after the nested ifs names exactly the view that is missing.
        int i = R.id.compose_bubble_enable;
        ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.compose_bubble_enable);
        if (composeView != null) {
            i = R.id.compose_bubble_notification;
            ComposeView composeView2 = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.compose_bubble_notification);
            if (composeView2 != null) {
                i = R.id.compose_bubble_on_start;
                ComposeView composeView3 = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.compose_bubble_on_start);
                if (composeView3 != null) {
                    i = R.id.compose_setting_bubble_schedule;
                    ComposeView composeView4 = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.compose_setting_bubble_schedule);
                    if (composeView4 != null) {
                        i = R.id.compose_setting_bubble_schedule_unit;
                        ComposeView composeView5 = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.compose_setting_bubble_schedule_unit);
                        if (composeView5 != null) {
                            i = R.id.linear_bubble_about;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_bubble_about);
                            if (linearLayout != null) {
                                i = R.id.linear_bubble_enable;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_bubble_enable);
                                if (linearLayout2 != null) {
                                    i = R.id.linear_bubble_notification;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_bubble_notification);
                                    if (linearLayout3 != null) {
                                        i = R.id.linear_bubble_on_start;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_bubble_on_start);
                                        if (linearLayout4 != null) {
                                            i = R.id.linear_bubble_setting;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_bubble_setting);
                                            if (linearLayout5 != null) {
                                                i = R.id.linear_media_raise_speed;
                                                // This row only has to exist. Its view is not passed
                                                // into the binding.
                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_media_raise_speed);
                                                if (linearLayout6 != null) {
                                                    i = R.id.linear_setting_bubble_schedule;
                                                    LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_setting_bubble_schedule);
                                                    if (linearLayout7 != null) {
                                                        i = R.id.linear_setting_bubble_schedule_unit;
                                                        LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_setting_bubble_schedule_unit);
                                                        if (linearLayout8 != null) {
                                                            i = R.id.linear_setting_service_bubble;
                                                            LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_setting_service_bubble);
                                                            if (linearLayout9 != null) {
                                                                // The layout root itself must be a ScrollView, and
                                                                // it becomes both the binding root and the returned
                                                                // view.
                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                i = R.id.text_bubble_schedule;
                                                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.text_bubble_schedule);
                                                                if (textView != null) {
                                                                    i = R.id.text_bubble_schedule_unit;
                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.text_bubble_schedule_unit);
                                                                    if (textView2 != null) {
                                                                        this.binding = new MediaVideoBinding(scrollView, composeView, composeView2, composeView3, composeView4, composeView5, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout7, linearLayout8, textView, textView2);
                                                                        // Labels for the schedule types, indexed by the
                                                                        // stored schedule type.
                                                                        String[] stringArray = getResources().getStringArray(R.array.setting_bubble_schedule);
                                                                        stringArray.getClass();
                                                                        List list = ListUtils.asList(stringArray);
                                                                        MediaVideoBinding mediaVideoBinding = this.binding;
                                                                        mediaVideoBinding.getClass();
                                                                        TextView textView3 = mediaVideoBinding.textBubbleSchedule;
                                                                        AppPreferences appPreferences = this.settings;
                                                                        appPreferences.getClass();
                                                                        int recommendation = appPreferences.getBubbleScheduleType();
                                                                        // An out-of-range index shows an empty label. A
                                                                        // stored type of 1 shows the second entry, while -1
                                                                        // or a value equal to the list size shows nothing.
                                                                        textView3.setText((recommendation < 0 || recommendation >= list.size()) ? "" : (String) list.get(recommendation));
                                                                        MediaVideoBinding mediaVideoBinding2 = this.binding;
                                                                        mediaVideoBinding2.getClass();
                                                                        ComposeView composeView6 = (ComposeView) mediaVideoBinding2.composeSettingBubbleSchedule;
                                                                        // The same label list is handed to the Compose
                                                                        // content of the schedule row.
                                                                        ScreenContentLambda3 screenContentLambda3 = new ScreenContentLambda3(this, list, 0);
                                                                        int recommendation2 = 125786003;
                                                                        composeView6.setContent(new ComposableLambda(recommendation2, true, screenContentLambda3));
                                                                        AppPreferences appPreferences2 = this.settings;
                                                                        appPreferences2.getClass();
                                                                        // This call must come after binding is assigned,
                                                                        // because updateScheduleText reaches the unit text
                                                                        // view and its Compose host through it. The unit
                                                                        // list it picks depends on the stored schedule type.
                                                                        updateScheduleText(appPreferences2.getBubbleScheduleType());
                                                                        AppPreferences appPreferences3 = this.settings;
                                                                        appPreferences3.getClass();
                                                                        Boolean recommendation3 = appPreferences3.isBubbleEnabled();
                                                                        this.bubbleEnabledState.setValue(recommendation3);
                                                                        AppPreferences appPreferences4 = this.settings;
                                                                        appPreferences4.getClass();
                                                                        Boolean recommendation4 = appPreferences4.isBubbleOnStart();
                                                                        this.bubbleAlternateState.setValue(recommendation4);
                                                                        AppPreferences appPreferences5 = this.settings;
                                                                        appPreferences5.getClass();
                                                                        Context recommendation5 = appPreferences5.context;
                                                                        // The notification flag is read straight from
                                                                        // SharedPreferences. The fallback instance is kept
                                                                        // when the context is null or getPreferences throws,
                                                                        // and a missing key reads as true.
                                                                        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                                                                        if (recommendation5 != null) {
                                                                            try {
                                                                                SharedPreferences preferences = PreferencesProvider.getPreferences(recommendation5);
                                                                                preferences.getClass();
                                                                                sharedPreferences = preferences;
                                                                            } catch (Exception unused) {
                                                                            }
                                                                        }
                                                                        Boolean valueOf = Boolean.valueOf(sharedPreferences.getBoolean("pref_user_bubble_notification", true));
                                                                        this.notificationState.setValue(valueOf);
                                                                        // The snapshot is taken after the states are filled
                                                                        // from preferences, so it records the stored values
                                                                        // rather than the FALSE defaults.
                                                                        this.savedBubbleEnabled = ((Boolean) this.bubbleEnabledState.getValue()).booleanValue();
                                                                        this.savedAlternateState = ((Boolean) this.bubbleAlternateState.getValue()).booleanValue();

                                                                        MediaVideoBinding mediaVideoBinding3 = this.binding;
                                                                        mediaVideoBinding3.getClass();
                                                                        ComposeView composeView7 = (ComposeView) mediaVideoBinding3.composeBubbleEnable;
                                                                        // Each toggle row gets its own
                                                                        // SettingsComposeContent, selected here by the
                                                                        // indices 3, 4 and 5.
                                                                        composeView7.setContent(new ComposableLambda(-1695997764, true, new SettingsComposeContent(this, 3)));

                                                                        MediaVideoBinding mediaVideoBinding4 = this.binding;
                                                                        mediaVideoBinding4.getClass();
                                                                        ComposeView composeView8 = (ComposeView) mediaVideoBinding4.composeBubbleOnStart;
                                                                        composeView8.setContent(new ComposableLambda(656791067, true, new SettingsComposeContent(this, 4)));

                                                                        MediaVideoBinding mediaVideoBinding5 = this.binding;
                                                                        mediaVideoBinding5.getClass();
                                                                        ComposeView composeView9 = (ComposeView) mediaVideoBinding5.composeBubbleNotification;
                                                                        composeView9.setContent(new ComposableLambda(-1285387398, true, new SettingsComposeContent(this, 5)));

                                                                        MediaVideoBinding mediaVideoBinding6 = this.binding;
                                                                        mediaVideoBinding6.getClass();
                                                                        // Returns the binding root, which is the same
                                                                        // ScrollView cast earlier.
                                                                        ScrollView scrollView2 = (ScrollView) mediaVideoBinding6.root;
                                                                        scrollView2.getClass();
                                                                        return scrollView2;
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
        // Reached only when a lookup returned null. getResourceName turns the ID left in i into a
        // readable name for the report, and if reporting returns, onCreateView yields null.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // References are dropped before the superclass tears the view down, so no views or
        // preference accessor outlive it. Any later helper call fails its null check.
        this.settings = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        // Six rows share SettingsClickListener and are distinguished by the indices 0 through 5,
        // in the order below.
        MediaVideoBinding mediaVideoBinding = this.binding;
        mediaVideoBinding.getClass();
        ((LinearLayout) mediaVideoBinding.linearBubbleEnable).setOnClickListener(new SettingsClickListener(this, 0));

        MediaVideoBinding mediaVideoBinding2 = this.binding;
        mediaVideoBinding2.getClass();
        ((LinearLayout) mediaVideoBinding2.linearBubbleOnStart).setOnClickListener(new SettingsClickListener(this, 1));

        MediaVideoBinding mediaVideoBinding3 = this.binding;
        mediaVideoBinding3.getClass();
        ((LinearLayout) mediaVideoBinding3.linearBubbleNotification).setOnClickListener(new SettingsClickListener(this, 2));

        MediaVideoBinding mediaVideoBinding4 = this.binding;
        mediaVideoBinding4.getClass();
        ((LinearLayout) mediaVideoBinding4.linearSettingBubbleSchedule).setOnClickListener(new SettingsClickListener(this, 3));

        MediaVideoBinding mediaVideoBinding5 = this.binding;
        mediaVideoBinding5.getClass();
        ((LinearLayout) mediaVideoBinding5.linearSettingBubbleScheduleUnit).setOnClickListener(new SettingsClickListener(this, 4));

        MediaVideoBinding mediaVideoBinding6 = this.binding;
        mediaVideoBinding6.getClass();
        mediaVideoBinding6.linearBubbleAbout.setOnClickListener(new SettingsClickListener(this, 5));

        // Applies the starting visibility once all listeners are attached.
        updateVisibility();
    }

    /**
     * Sets hasChanges to true when either the enabled or the on-start preference now differs from
     * the snapshot. For example, a saved enabled value of false and a current value of true gives
     * true. Switching back to false gives false again, provided on-start also matches. The
     * notification preference plays no part here.
     */
    public final void updateChangedFlag() {
        boolean z;
        boolean z2 = this.savedBubbleEnabled;
        AppPreferences appPreferences = this.settings;
        appPreferences.getClass();
        if (z2 == appPreferences.isBubbleEnabled()) {
            boolean z3 = this.savedAlternateState;
            AppPreferences appPreferences2 = this.settings;
            appPreferences2.getClass();
            if (z3 == appPreferences2.isBubbleOnStart()) {
                z = false;
                hasChanges = z;
                return;
            }
        }
        z = true;
        hasChanges = z;
    }

    /**
     * Takes a schedule type: 0 selects the time unit labels and any other value selects the
     * distance labels. It then shows the stored unit label under the same out-of-range rule and
     * rebuilds the unit Compose content with that list. Calling it again after the type changes
     * therefore swaps both the text and the content.
     */
    public final void updateScheduleText(int recommendation) {
        String[] stringArray;
        if (recommendation == 0) {
            stringArray = getResources().getStringArray(R.array.setting_bubble_schedule_time);
        } else {
            stringArray = getResources().getStringArray(R.array.setting_bubble_schedule_distance);
        }
        stringArray.getClass();
        List list = ListUtils.asList(stringArray);

        MediaVideoBinding mediaVideoBinding = this.binding;
        mediaVideoBinding.getClass();
        TextView textView = mediaVideoBinding.textBubbleScheduleUnit;
        AppPreferences appPreferences = this.settings;
        appPreferences.getClass();
        int recommendation2 = appPreferences.getBubbleScheduleUnit();
        // A stored unit of 2 against a two-entry list is out of range and shows an empty label.
        textView.setText((recommendation2 < 0 || recommendation2 >= list.size()) ? "" : (String) list.get(recommendation2));

        MediaVideoBinding mediaVideoBinding2 = this.binding;
        mediaVideoBinding2.getClass();
        ComposeView composeView = (ComposeView) mediaVideoBinding2.composeSettingBubbleScheduleUnit;
        int recommendation3 = 1585833492;
        composeView.setContent(new ComposableLambda(recommendation3, true, new ScreenContentLambda3(this, list, 2)));
    }

    /**
     * When bubbles are off, the about row is shown and the settings block is hidden; when they are
     * on, the reverse holds. The values 8 and 0 are View.GONE and View.VISIBLE, so the hidden part
     * takes no layout space.
     */
    public final void updateVisibility() {
        AppPreferences appPreferences = this.settings;
        appPreferences.getClass();
        boolean recommendation = appPreferences.isBubbleEnabled();
        if (recommendation) {
            MediaVideoBinding mediaVideoBinding = this.binding;
            mediaVideoBinding.getClass();
            mediaVideoBinding.linearBubbleAbout.setVisibility(8);
            MediaVideoBinding mediaVideoBinding2 = this.binding;
            mediaVideoBinding2.getClass();
            ((LinearLayout) mediaVideoBinding2.linearBubbleSetting).setVisibility(0);
        } else if (!recommendation) {
            MediaVideoBinding mediaVideoBinding3 = this.binding;
            mediaVideoBinding3.getClass();
            mediaVideoBinding3.linearBubbleAbout.setVisibility(0);
            MediaVideoBinding mediaVideoBinding4 = this.binding;
            mediaVideoBinding4.getClass();
            ((LinearLayout) mediaVideoBinding4.linearBubbleSetting).setVisibility(8);
        } else {
            Assertions2.noWhenBranchMatched();
        }
    }
}
