/*
 * Builds the navigation stats screen. onCreateView inflates the layout, checks that every required
 * child view exists, and wraps them in a ControlPanelBinding. onViewCreated then attaches three
 * click listeners and loads the label strings. It fills the two text views with the recorded start
 * time and the last start time, each formatted in the user's 12- or 24-hour style, or with a "not
 * yet" label when nothing is recorded. statsTracker and binding are set in onCreateView and
 * cleared in onDestroyView, so onViewCreated depends on a successful onCreateView before it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NavStatsFragment extends BaseFragment4 {
    /**
     * Localized text shown in place of a timestamp when none is stored; onViewCreated loads it
     * from the hosting activity.
     */
    public String notYetLabel;
    /**
     * Created in onCreateView from the hosting MainActivity. It supplies the started-on time and
     * the context used to open the stats preferences.
     */
    public PreferenceHelper statsTracker;
    public String startedOnLabel;
    public String lastStartedLabel;
    /**
     * Holds the verified child views; it is null until onCreateView finds them all, and null again
     * after onDestroyView.
     */
    public ControlPanelBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // touches PreferenceHelper's static state first
        final Object event = PreferenceHelper.EVENT_PROJECTION;
        // getContext() is cast to MainActivity, so this fragment must be hosted by that activity
        // or a ClassCastException follows.
        statsTracker = new PreferenceHelper((MainActivity) getContext(), (byte) 0);
        final View inflate = inflater.inflate(R.layout.menu_navigation_stats, container, false);
        // id is moved forward before each lookup so that, if a lookup returns null, the report
        // below names the view that was missing.
        int id = R.id.image_nav_stats_date;
        final ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.image_nav_stats_date);
        if (imageView != null) {
            id = R.id.image_nav_stats_tips;
            final ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.image_nav_stats_tips);
            if (imageView2 != null) {
                id = R.id.linear_nav_stats_date;
                if ((LinearLayout) ViewFinder.find(inflate, R.id.linear_nav_stats_date) != null) {
                    id = R.id.linear_nav_stats_date_desc;
                    final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_nav_stats_date_desc);
                    if (linearLayout2 != null) {
                        id = R.id.linear_nav_stats_tips;
                        final LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_nav_stats_tips);
                        if (linearLayout3 != null) {
                            id = R.id.linear_nav_stats_tips_desc;
                            final LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_nav_stats_tips_desc);
                            if (linearLayout4 != null) {
                                id = R.id.linear_setting_nav_stats;
                                final LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_setting_nav_stats);
                                if (linearLayout5 != null) {
                                    id = R.id.linear_setting_nav_stats_reset;
                                    final LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_setting_nav_stats_reset);
                                    if (linearLayout6 != null) {
                                        // The inflated root is itself the ScrollView, and it is
                                        // passed to the binding twice: once as its root and once
                                        // as one of its views.
                                        final ScrollView root = (ScrollView) inflate;
                                        id = R.id.text_setting_nav_stats_last_started_on;
                                        final TextView textView = (TextView) ViewFinder.find(inflate, R.id.text_setting_nav_stats_last_started_on);
                                        if (textView != null) {
                                            id = R.id.text_setting_nav_stats_started_on;
                                            final TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.text_setting_nav_stats_started_on);
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // linear_nav_stats_date layout is checked for
                                                // presence but is not kept in the binding.
                                                binding = new ControlPanelBinding(root, imageView, imageView2, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, root, textView, textView2);
                                                return root;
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
        // When a view is missing, the resource name of the last id tried is passed to
        // ErrorReporter.report and null is returned instead of a view.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Dropping both references ties their lifetime to the view, so a new view needs
        // onCreateView to set them again.
        statsTracker = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires onCreateView to have built the binding; a null binding here throws
        // NullPointerException on the first access.
        final ControlPanelBinding binding = this.binding;
        ((LinearLayout) binding.primaryContainer).setOnClickListener(new NavStatsClickListener(this, 0));
        final ControlPanelBinding binding2 = this.binding;
        ((LinearLayout) binding2.headerContainer).setOnClickListener(new NavStatsClickListener(this, 1));
        Object activity = this.getActivity();
        // The three labels come from the hosting MainActivity and are placed before the date text,
        // or before notYetLabel.
        this.notYetLabel = ((MainActivity)activity).getText(R.string.nav_stats_not_yet).toString();
        Object activity2 = this.getActivity();
        this.startedOnLabel = ((MainActivity)activity2).getText(R.string.nav_stats_start_on).toString();
        Object activity3 = this.getActivity();
        this.lastStartedLabel = ((MainActivity)activity3).getText(R.string.nav_stats_last_time).toString();
        final PreferenceHelper statsTracker = this.statsTracker;
        // Used whenever PreferencesProvider.getPreferences throws, or when no context is available
        // to open preferences.
        final SharedPreferences fallbackPreferences = DefaultPreferences.prefs;
        // A value of -1 means no start time has been recorded, so the "not yet" label is shown.
        if (statsTracker.getStartedOn() != -1L) {
            final MainActivity mainActivity = (MainActivity) this.getActivity();
            final long startedOn = this.statsTracker.getStartedOn();
            SharedPreferences defaultPreferences;
            try {
                defaultPreferences = PreferencesProvider.getPreferences(mainActivity);
            }
            catch (final Exception ex) {
                defaultPreferences = fallbackPreferences;
            }
            // An hour format of 1, which is also the default when unset, gives "EEE M/dd/yyyy -
            // H:mm" (24-hour time). Any other value gives "h:mm aa", 12-hour time with an AM/PM
            // marker.
            final String pattern = "EEE M/dd/yyyy - ".concat(defaultPreferences.getInt("pref_user_hour_format", 1) == 1 ? "H:mm" : "h:mm aa");
            final Locale locale = Locale.getDefault();
            // DateFormat.format given a Number treats it as milliseconds since the epoch, so the
            // stored long is formatted directly.
            final String format = new SimpleDateFormat(pattern, locale).format(startedOn);
            ((TextView) this.binding.secondaryLabel).setText(this.startedOnLabel + " " + format);
        }
        else {
            ((TextView) this.binding.secondaryLabel).setText(this.startedOnLabel + " " + this.notYetLabel);
        }
        // The last-started preferences are opened with statsTracker's context rather than the
        // activity; a null context goes straight to the fallback preferences.
        final Context context = this.statsTracker.context;
        SharedPreferences statsPreferences;
        if (context != null) {
            try {
                statsPreferences = PreferencesProvider.getPreferences(context);
            }
            catch (final Exception ex2) {
                statsPreferences = fallbackPreferences;
            }
        }
        else {
            statsPreferences = fallbackPreferences;
        }
        // -1 again means nothing is recorded. When a value is present, the preferences are opened
        // a second time below to read it.
        if (statsPreferences.getLong("pref_app_stats_last_started_on", -1L) != -1L) {
            final MainActivity mainActivity2 = (MainActivity) this.getActivity();
            final Context context2 = this.statsTracker.context;
            SharedPreferences lastStartedPreferences;
            if (context2 != null) {
                try {
                    lastStartedPreferences = PreferencesProvider.getPreferences(context2);
                }
                catch (final Exception ex3) {
                    lastStartedPreferences = fallbackPreferences;
                }
            }
            else {
                lastStartedPreferences = fallbackPreferences;
            }
            final long lastStartedOn = lastStartedPreferences.getLong("pref_app_stats_last_started_on", -1L);
            SharedPreferences formatPreferences;
            try {
                formatPreferences = PreferencesProvider.getPreferences(mainActivity2);
            }
            catch (final Exception ex4) {
                formatPreferences = fallbackPreferences;
            }
            // The hour-format setting is read from the activity's preferences, separately from the
            // preferences that hold the timestamp.
            final String pattern2 = "EEE M/dd/yyyy - ".concat(formatPreferences.getInt("pref_user_hour_format", 1) == 1 ? "H:mm" : "h:mm aa");
            final Locale locale2 = Locale.getDefault();
            final String format2 = new SimpleDateFormat(pattern2, locale2).format(lastStartedOn);
            this.binding.primaryLabel.setText(this.lastStartedLabel + " " + format2);
        }
        else {
            this.binding.primaryLabel.setText(this.lastStartedLabel + " " + this.notYetLabel);
        }
        ((LinearLayout) this.binding.tertiaryContainer).setOnClickListener(new NavStatsClickListener(this, 2));
    }
}
