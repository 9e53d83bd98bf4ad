/*
 * Shows a settings screen for four bubble kinds (history, jokes, quotes and science) and reads
 * every displayed value from an AppPreferences instance. onCreateView creates the preferences
 * object and registers menuUpdateReceiver for "com.dradabex.menu.MENU_UPDATE". It then looks up
 * each required child view into a StatsLeftBinding. onViewCreated fills in the status, start-up,
 * schedule and count texts, styles each bubble row and attaches a BubbleClickListener to each row.
 * The settings and bindings fields hold shared state that is set in onCreateView and cleared in
 * onDestroyView, which also unregisters the receiver.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.bubble.ChanceView;

public final class BubbleSettingsFragment extends BaseFragment3 {
    /**
     * Holds every view found in onCreateView. It is null before that call and after onDestroyView,
     * so the getClass() calls in later methods throw NullPointerException if they run outside that
     * window.
     */
    public StatsLeftBinding bindings;
    /**
     * Source of every displayed state, built from the activity with the argument 1 in onCreateView
     * and set to null in onDestroyView.
     */
    public AppPreferences settings;
    /**
     * Created once per fragment instance and registered in onCreateView. onDestroyView unregisters
     * this same reference, so the field must not be replaced between the two calls.
     */
    public final BroadcastRouter menuUpdateReceiver = new BroadcastRouter(this, 27);

    /**
     * Creates the preferences and registers the receiver before inflating the layout, so both
     * happen even when a view lookup below fails and null is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity mainActivity;

        mainActivity = (MainActivity) getActivity();
        this.settings = new AppPreferences(mainActivity, 1);

        mainActivity = (MainActivity) getActivity();
        IntentFilter filter = PreferenceWriter.createFilter("com.dradabex.menu.MENU_UPDATE");
        ApplicationProvider.registerReceiverCompat(mainActivity, this.menuUpdateReceiver, filter);
        View root = inflater.inflate(com.dradabex.R.layout.fragment_service_bubble, container, false);
        ConstraintLayout layout = (ConstraintLayout) root;

        // Id of the view currently looked up; reported when that view is missing
        int missingId;
        // Each lookup stores its id before searching, so breaking out of this block leaves
        // missingId naming the first view that was not found, and later ids are never tried. For
        // example, if text_bubble_content is absent, the eight icon and layout views before it
        // were found and the report names text_bubble_content.
        lookup:
        {
            missingId = com.dradabex.R.id.image_view_bubble_history;
            ImageView historyIcon = (ImageView) ViewFinder.find(root, missingId);
            if (historyIcon == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.image_view_bubble_jokes;
            ImageView jokesIcon = (ImageView) ViewFinder.find(root, missingId);
            if (jokesIcon == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.image_view_bubble_quotes;
            ImageView quotesIcon = (ImageView) ViewFinder.find(root, missingId);
            if (quotesIcon == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.image_view_bubble_science;
            ImageView scienceIcon = (ImageView) ViewFinder.find(root, missingId);
            if (scienceIcon == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.linear_bubble_history;
            LinearLayout historyLayout = (LinearLayout) ViewFinder.find(root, missingId);
            if (historyLayout == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.linear_bubble_jokes;
            LinearLayout jokesLayout = (LinearLayout) ViewFinder.find(root, missingId);
            if (jokesLayout == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.linear_bubble_quotes;
            LinearLayout quotesLayout = (LinearLayout) ViewFinder.find(root, missingId);
            if (quotesLayout == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.linear_bubble_science;
            LinearLayout scienceLayout = (LinearLayout) ViewFinder.find(root, missingId);
            if (scienceLayout == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_content;
            TextView content = (TextView) ViewFinder.find(root, missingId);
            if (content == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_history;
            TextView history = (TextView) ViewFinder.find(root, missingId);
            if (history == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_jokes;
            TextView jokes = (TextView) ViewFinder.find(root, missingId);
            if (jokes == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_on_start;
            TextView onStart = (TextView) ViewFinder.find(root, missingId);
            if (onStart == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_quotes;
            TextView quotes = (TextView) ViewFinder.find(root, missingId);
            if (quotes == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_schedule;
            TextView schedule = (TextView) ViewFinder.find(root, missingId);
            if (schedule == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_science;
            TextView science = (TextView) ViewFinder.find(root, missingId);
            if (science == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.text_bubble_status;
            TextView status = (TextView) ViewFinder.find(root, missingId);
            if (status == null) {
                break lookup;
            }

            missingId = com.dradabex.R.id.view_bubble_chances;
            ChanceView chances = (ChanceView) ViewFinder.find(root, missingId);
            if (chances == null) {
                break lookup;
            }

            // Reached only when all seventeen child views were found. The binding takes the root
            // ConstraintLayout first, followed by the views in lookup order.
            this.bindings = new StatsLeftBinding(layout, historyIcon, jokesIcon, quotesIcon, scienceIcon, historyLayout, jokesLayout, quotesLayout, scienceLayout, content, history, jokes, onStart, quotes, schedule, science, status, chances);
            return layout;
        }

        // Converts the failing id into its full resource name for the error message, so the report
        // identifies the layout entry rather than a bare integer.
        String resourceName = root.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(resourceName);
        ErrorReporter.report(message);
        // Returning null means the fragment has no view, and Android calls onViewCreated only for
        // a non-null view. The receiver registered above stays registered in this case.
        return null;
    }

    /**
     * Fills the screen in a fixed order: service status colour and text, start-up flag, schedule,
     * count badge, the four bubble rows, and finally the click listeners. The listeners are
     * attached only after each row's initial state has been applied.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        boolean enabled;
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setBarsVisible(true);
        Context context2 = (MainActivity) getActivity();

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();
        TextView textView = (TextView) bindings.statusText;
        AppPreferences settings = this.settings;
        settings.getClass();
        int color;
        enabled = settings.isServiceEnabled();
        // One isServiceEnabled read picks the colour here and a second read below picks the label.
        // Colour and text agree as long as the preference does not change between the two reads.
        if (enabled) {
            color = com.dradabex.R.color.shared_listen_start;
        } else {
            color = com.dradabex.R.color.shared_listen_stop;
        }

        textView.setTextColor(context2.getColor(color));
        StatsLeftBinding bindings2 = this.bindings;
        bindings2.getClass();
        TextView statusText = (TextView) bindings2.statusText;
        AppPreferences settings2 = this.settings;
        settings2.getClass();
        int resourceId;
        CharSequence text;
        enabled = settings2.isServiceEnabled();
        if (enabled) {
            resourceId = com.dradabex.R.string.bubble_service_enable;
        } else {
            resourceId = com.dradabex.R.string.bubble_service_disable;
        }

        mainActivity = (MainActivity) getActivity();
        // Loaded through the activity's getText, which returns a CharSequence, so any styling in
        // the string resource is kept on the label.
        text = mainActivity.getText(resourceId);
        statusText.setText(text);
        StatsLeftBinding bindings3 = this.bindings;
        bindings3.getClass();
        TextView onStartText = (TextView) bindings3.onStartText;
        AppPreferences settings3 = this.settings;
        settings3.getClass();
        // The start-up flag is shown with the shared common_yes and common_no strings.
        boolean onStart = settings3.isOnStartEnabled();
        if (onStart) {
            resourceId = com.dradabex.R.string.common_yes;
        } else {
            resourceId = com.dradabex.R.string.common_no;
        }

        mainActivity = (MainActivity) getActivity();
        CharSequence onStartValue = mainActivity.getText(resourceId);
        onStartText.setText(onStartValue);
        StatsLeftBinding bindings4 = this.bindings;
        bindings4.getClass();
        TextView scheduleText = (TextView) bindings4.scheduleText;
        AppPreferences settings4 = this.settings;
        settings4.getClass();
        // An index of 0 means no schedule is set. Any other index selects an entry in one of two
        // arrays, chosen by getScheduleMode.
        int hoursIndex = settings4.getScheduleIndex();
        if (hoursIndex == 0) {
            mainActivity = (MainActivity) getActivity();
            text = mainActivity.getText(com.dradabex.R.string.bubble_service_not_set);
        } else {
            AppPreferences settings5 = this.settings;
            settings5.getClass();
            int scheduleMode = settings5.getScheduleMode();
            // Mode 0 is time based: the index is read again and used directly in
            // setting_bubble_schedule_time, so it must be below that array's length or an
            // ArrayIndexOutOfBoundsException results.
            if (scheduleMode == 0) {
                AppPreferences settings6 = this.settings;
                settings6.getClass();
                hoursIndex = settings6.getScheduleIndex();
                Resources res = getResources();
                String[] hours = res.getStringArray(com.dradabex.R.array.setting_bubble_schedule_time);
                hours.getClass();
                text = hours[hoursIndex];
            } else {
                mainActivity = (MainActivity) getActivity();
                SharedPreferences defaultPreferences;
                // If obtaining the default preferences throws, the code falls back to
                // EmptyPreferences, so the unit lookup below still gets a SharedPreferences to
                // read.
                try {
                    defaultPreferences = PreferenceHolder.getPreferenceManagerCompat(mainActivity);
                    defaultPreferences.getClass();
                } catch (Exception e) {
                    defaultPreferences = EmptyPreferences.INSTANCE;
                }
                // When the key is absent, the default true selects the kilometre unit.
                enabled = defaultPreferences.getBoolean("pref_user_loc_is_metric", true);
                if (enabled) {
                    resourceId = com.dradabex.R.string.frame_distance_km;
                } else {
                    resourceId = com.dradabex.R.string.frame_distance_mile;
                }

                mainActivity = (MainActivity) getActivity();
                CharSequence distanceUnit = mainActivity.getText(resourceId);
                distanceUnit.getClass();
                AppPreferences distanceSettings = this.settings;
                distanceSettings.getClass();
                hoursIndex = distanceSettings.getScheduleIndex();

                Resources res2 = getResources();
                String[] distances = res2.getStringArray(com.dradabex.R.array.setting_bubble_schedule_distance_display);
                distances.getClass();

                // Any non-zero mode uses the same index in
                // setting_bubble_schedule_distance_display. For example, index 3 with metric on
                // shows entry 3, a space, and then the frame_distance_km text.
                String distance = distances[hoursIndex];
                text = distance + " " + distanceUnit;
            }
        }

        scheduleText.setText(text);
        // Sets the badge before the row updates. Each update call below also recomputes it, so the
        // final value reflects all four flags.
        updateCountBadge();
        AppPreferences scienceSettings = this.settings;
        scienceSettings.getClass();
        boolean obj = scienceSettings.isScienceEnabled();
        updateScienceBubble(obj);

        AppPreferences settings7 = this.settings;
        settings7.getClass();
        boolean historyBubbleOn = settings7.isHistoryEnabled();
        updateHistoryBubble(historyBubbleOn);

        AppPreferences settings8 = this.settings;
        settings8.getClass();
        boolean jokesBubbleOn = settings8.isJokesEnabled();
        updateJokesBubble(jokesBubbleOn);

        AppPreferences settings9 = this.settings;
        settings9.getClass();
        boolean quotesBubbleOn = settings9.isQuotesEnabled();
        updateQuotesBubble(quotesBubbleOn);

        StatsLeftBinding clickBindings = this.bindings;
        clickBindings.getClass();
        LinearLayout scienceLayout = (LinearLayout) clickBindings.scienceLayout;
        // Each row gets its own listener built with a distinct integer: 0 for science, 1 for
        // history, 2 for jokes and 3 for quotes. This is the same order as the update calls above.
        BubbleClickListener scienceListener = new BubbleClickListener(this, 0);
        scienceLayout.setOnClickListener(scienceListener);

        StatsLeftBinding historyBindings = this.bindings;
        historyBindings.getClass();
        LinearLayout historyLayout = historyBindings.historyLayout;
        BubbleClickListener historyListener = new BubbleClickListener(this, 1);
        historyLayout.setOnClickListener(historyListener);

        StatsLeftBinding jokesBindings = this.bindings;
        jokesBindings.getClass();
        LinearLayout jokesLayout = (LinearLayout) jokesBindings.jokesLayout;
        BubbleClickListener jokesListener = new BubbleClickListener(this, 2);
        jokesLayout.setOnClickListener(jokesListener);

        StatsLeftBinding quotesBindings = this.bindings;
        quotesBindings.getClass();
        LinearLayout quotesLayout = (LinearLayout) quotesBindings.quotesLayout;
        BubbleClickListener quotesListener = new BubbleClickListener(this, 3);
        quotesLayout.setOnClickListener(quotesListener);

    }

    /**
     * Reverses onCreateView: it unregisters the receiver and then drops the preferences and
     * bindings, so this fragment no longer references the destroyed views.
     */
    @Override
    public final void onDestroyView() {
        MainActivity mainActivity;
        mainActivity = (MainActivity) getActivity();
        mainActivity.unregisterReceiver(this.menuUpdateReceiver);
        this.settings = null;
        this.bindings = null;
        this.called = true;
    }

    /**
     * Counts the enabled bubbles among quotes, science, jokes and history, and writes the result
     * to the count text. For example, jokes and history on gives "2". With none on, the text shows
     * bubble_service_not_set instead of "0".
     */
    public final void updateCountBadge() {
        AppPreferences settings = this.settings;
        settings.getClass();
        boolean countBubbleOn = settings.isQuotesEnabled();
        // The quotes flag seeds the count as 0 or 1, and the other three flags each add one, so
        // the result always lies between 0 and 4.
        int count = countBubbleOn ? 1 : 0;
        settings = this.settings;
        settings.getClass();
        countBubbleOn = settings.isScienceEnabled();
        if (countBubbleOn) {
            count += 1;
        }

        settings = this.settings;
        settings.getClass();
        countBubbleOn = settings.isJokesEnabled();
        if (countBubbleOn) {
            count += 1;
        }

        settings = this.settings;
        settings.getClass();
        countBubbleOn = settings.isHistoryEnabled();
        if (countBubbleOn) {
            count += 1;
        }

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();
        TextView countText = (TextView) bindings.countText;
        CharSequence text;
        if (count == 0) {
            text = ((MainActivity) getActivity()).getText(com.dradabex.R.string.bubble_service_not_set);
        } else {
            text = String.valueOf(count);
        }
        countText.setText(text);
    }

    /**
     * Refreshes the badge first, then resolves the theme's ic_bubble_history attribute to a
     * resource id. It passes that id, together with the row layout, label, icon and the enabled
     * flag, to LayoutProvider2.configureWithDefaults.
     */
    public final void updateHistoryBubble(boolean enabled) {
        updateCountBadge();
        TypedValue resolved = new TypedValue();
        MainActivity mainActivity = (MainActivity) getActivity();
        Theme theme = mainActivity.getTheme();
        // Passing true as resolveRefs follows attribute references, so resourceId names the final
        // resource rather than an intermediate reference.
        theme.resolveAttribute(com.dradabex.R.attr.ic_bubble_history, resolved, true);

        MainActivity mainActivity2 = (MainActivity) getActivity();

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();

        LinearLayout historyLayout = bindings.historyLayout;

        StatsLeftBinding bindings2 = this.bindings;
        bindings2.getClass();

        TextView historyText = (TextView) bindings2.historyText;

        StatsLeftBinding bindings3 = this.bindings;
        bindings3.getClass();

        ImageView historyIcon = (ImageView) bindings3.historyIcon;
        int resourceId = resolved.resourceId;

        // All four row updaters pass the same placement, the same null argument and the same 64.
        // Only the layout, text, icon, theme attribute and enabled flag differ between them.
        LayoutProvider2.configureWithDefaults(mainActivity2, BarPlacement.GADGET, historyLayout, historyText, historyIcon, resourceId, null, enabled, 64);
    }

    /**
     * Follows the same sequence as updateHistoryBubble, applied to the jokes row with the
     * ic_bubble_joke theme attribute.
     */
    public final void updateJokesBubble(boolean enabled) {
        updateCountBadge();
        TypedValue resolved = new TypedValue();
        MainActivity mainActivity = (MainActivity) getActivity();
        Theme theme = mainActivity.getTheme();
        theme.resolveAttribute(com.dradabex.R.attr.ic_bubble_joke, resolved, true);

        MainActivity mainActivity2 = (MainActivity) getActivity();

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();

        LinearLayout jokesLayout = (LinearLayout) bindings.jokesLayout;

        StatsLeftBinding bindings2 = this.bindings;
        bindings2.getClass();

        TextView jokesText = (TextView) bindings2.jokesText;

        StatsLeftBinding bindings3 = this.bindings;
        bindings3.getClass();

        ImageView jokesIcon = (ImageView) bindings3.jokesIcon;
        int resourceId = resolved.resourceId;

        LayoutProvider2.configureWithDefaults(mainActivity2, BarPlacement.GADGET, jokesLayout, jokesText, jokesIcon, resourceId, null, enabled, 64);
    }

    /**
     * Follows the same sequence as updateHistoryBubble, applied to the quotes row with the
     * ic_bubble_quote theme attribute.
     */
    public final void updateQuotesBubble(boolean enabled) {
        updateCountBadge();
        TypedValue resolved = new TypedValue();
        MainActivity mainActivity = (MainActivity) getActivity();
        Theme theme = mainActivity.getTheme();
        theme.resolveAttribute(com.dradabex.R.attr.ic_bubble_quote, resolved, true);

        MainActivity mainActivity2 = (MainActivity) getActivity();

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();

        LinearLayout quotesLayout = (LinearLayout) bindings.quotesLayout;

        StatsLeftBinding bindings2 = this.bindings;
        bindings2.getClass();

        TextView quotesText = (TextView) bindings2.quotesText;

        StatsLeftBinding bindings3 = this.bindings;
        bindings3.getClass();

        ImageView quotesIcon = (ImageView) bindings3.quotesIcon;
        int resourceId = resolved.resourceId;

        LayoutProvider2.configureWithDefaults(mainActivity2, BarPlacement.GADGET, quotesLayout, quotesText, quotesIcon, resourceId, null, enabled, 64);
    }

    /**
     * Follows the same sequence as updateHistoryBubble, applied to the science row with the
     * ic_bubble_science theme attribute. onViewCreated calls this updater first among the four.
     */
    public final void updateScienceBubble(boolean enabled) {
        updateCountBadge();
        TypedValue resolved = new TypedValue();
        MainActivity mainActivity = (MainActivity) getActivity();
        Theme theme = mainActivity.getTheme();
        theme.resolveAttribute(com.dradabex.R.attr.ic_bubble_science, resolved, true);

        MainActivity mainActivity2 = (MainActivity) getActivity();

        StatsLeftBinding bindings = this.bindings;
        bindings.getClass();

        LinearLayout scienceLayout = (LinearLayout) bindings.scienceLayout;

        StatsLeftBinding bindings2 = this.bindings;
        bindings2.getClass();

        TextView scienceText = (TextView) bindings2.scienceText;

        StatsLeftBinding bindings3 = this.bindings;
        bindings3.getClass();

        ImageView scienceIcon = (ImageView) bindings3.scienceIcon;
        int resourceId = resolved.resourceId;

        LayoutProvider2.configureWithDefaults(mainActivity2, BarPlacement.GADGET, scienceLayout, scienceText, scienceIcon, resourceId, null, enabled, 64);
    }
}
