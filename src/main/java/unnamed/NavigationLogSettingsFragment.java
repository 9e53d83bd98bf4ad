/*
 * Settings screen for navigation logging, built from an inflated view layout plus two Compose
 * views. onCreateView creates two preference helpers from the host activity and resolves every
 * required child view. It then fills the binding, shows the saved logging-limit option, ties the
 * log-enabled preference to isLogEnabledState and installs both Compose contents. onViewCreated
 * relies on that binding to attach four click handlers. onDestroyView drops the binding and the
 * helpers, so they are usable only between onCreateView and onDestroyView.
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

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public class NavigationLogSettingsFragment extends androidx.fragment.app.Fragment {
    /**
     * Assigned only after every required view has been found in onCreateView, and cleared in
     * onDestroyView.
     */
    public ControlPanelBinding binding;
    public com.dradabex.extension.preference.ConfigPrefs loggingLimitHelper;
    public AppSettings navigationLogHelper;
    /**
     * Stays -1 until onCreateView loads the saved index; any index outside the options list shows
     * an empty label.
     */
    public int selectedLimitIndex = -1;
    public final MutableState isLimitMenuOpen = StateFactory.mutableStateOf(Boolean.FALSE);
    /**
     * Starts false, and onCreateView passes it to ThemeAttributes.bindBoolean together with the
     * log-enabled preference.
     */
    public final MutableState isLogEnabledState = StateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentHostActivity callback = this.getActivity();
        // Both helpers need the host to be a MainActivity; any other host type fails this cast
        // with ClassCastException.
        MainActivity activity = (MainActivity)callback;
        this.loggingLimitHelper = new com.dradabex.extension.preference.ConfigPrefs(activity);
        FragmentHostActivity callback2 = this.getActivity();
        MainActivity activity2 = (MainActivity)callback2;
        this.navigationLogHelper = new AppSettings(activity2, false);
        View view = layoutInflater.inflate(R.layout.menu_navigation_trips, viewGroup, false);
        // n always holds the ID being looked up, so the exception at the end names the first
        // required view that was missing.
        int n = R.id.compose_config_logging_limit;
        ComposeView composeView = (ComposeView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.compose_config_logging_limit);
        if (composeView != null) {
            n = R.id.compose_navigation_log_enable;
            ComposeView composeView2 = (ComposeView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.compose_navigation_log_enable);
            if (composeView2 != null) {
                n = R.id.image_nav_log_tips;
                ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_nav_log_tips);
                if (imageView != null) {
                    n = R.id.linear_log_retention;
                    LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_log_retention);
                    if (linearLayout != null) {
                        n = R.id.linear_nav_log_tips;
                        LinearLayout linearLayout2 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_log_tips);
                        if (linearLayout2 != null) {
                            n = R.id.linear_nav_log_tips_desc;
                            LinearLayout linearLayout3 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_log_tips_desc);
                            if (linearLayout3 != null) {
                                n = R.id.linear_navigation_log_enable;
                                LinearLayout linearLayout4 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_navigation_log_enable);
                                if (linearLayout4 != null) {
                                    n = R.id.linear_setting_nav_log;
                                    // linear_setting_nav_log and, further on, text_log_retention
                                    // are checked only for presence; neither is passed into the
                                    // binding.
                                    if ((LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_setting_nav_log) != null) {
                                        n = R.id.linear_setting_nav_log_clear;
                                        LinearLayout linearLayout6 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_setting_nav_log_clear);
                                        if (linearLayout6 != null) {
                                            // The inflated root must itself be a ScrollView, and
                                            // it is passed to the binding twice, once as root and
                                            // once as a separate view.
                                            ScrollView scrollView = (ScrollView)view;
                                            n = R.id.text_log_retention;
                                            if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_log_retention) != null) {
                                                n = R.id.text_logging_limit_value;
                                                TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_logging_limit_value);
                                                if (textView2 != null) {
                                                    this.binding = new ControlPanelBinding(scrollView, composeView, composeView2, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout6, scrollView, textView2);
                                                    // The options come from a string array resource, and
                                                    // the saved limit index picks which option to
                                                    // display.
                                                    String[] stringArray = this.getResources().getStringArray(R.array.config_logging_limit_options);
                                                    List list = ListUtils.asList(stringArray);
                                                    com.dradabex.extension.preference.ConfigPrefs unitPreferences = this.loggingLimitHelper;
                                                    this.selectedLimitIndex = unitPreferences.loadConfigLoggingLimit();
                                                    ControlPanelBinding keyAt = this.binding;
                                                    TextView textView3 = keyAt.primaryLabel;
                                                    int n5 = this.selectedLimitIndex;
                                                    String text = "";
                                                    // For example, with three options a saved index of 2
                                                    // shows the third option, while -1 or 3 leaves the
                                                    // label empty.
                                                    if (n5 >= 0 && n5 < list.size()) {
                                                        text = (String)list.get(n5);
                                                    }
                                                    textView3.setText((CharSequence)text);
                                                    AppSettings appSettings = this.navigationLogHelper;
                                                    Context context = appSettings.context;
                                                    // Falls back to the shared default preferences when the context's own cannot be read
                                                    SharedPreferences preferences = DefaultPreferences.fallback;
                                                    // A null context skips the lookup, and any exception
                                                    // it throws is swallowed; in both cases the fallback
                                                    // preferences are used.
                                                    if (context != null) {
                                                        try {
                                                            SharedPreferences contextPreferences = PreferenceUtils.getDefaultPreferences(context);
                                                            preferences = contextPreferences;
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                    String key = "pref_user_log_is_enabled";
                                                    // The log-enabled flag is read under
                                                    // pref_user_log_is_enabled, with true passed as the
                                                    // default value.
                                                    boolean defaultValue = true;
                                                    ThemeAttributes.bindBoolean(preferences, key, defaultValue, this.isLogEnabledState);
                                                    // Both Compose views get content lambdas that
                                                    // receive this fragment; the logging-limit one also
                                                    // gets the option list.
                                                    ControlPanelBinding keyAt2 = this.binding;
                                                    ((ComposeView)keyAt2.secondaryView).setContent(new ComposableLambda(1850327400, true, new LoggingEnabledContent(this, 0)));
                                                    ControlPanelBinding b = this.binding;
                                                    ((ComposeView)b.tertiaryView).setContent(new ComposableLambda(1376520223, true, new LoggingLimitContent(this, list, 0)));
                                                    ControlPanelBinding binding = this.binding;
                                                    // The root is returned only after the binding, the
                                                    // limit label and both Compose contents are set up.
                                                    return (ScrollView)binding.root;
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
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID held in n.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public final void onDestroyView() {
        // Drops the references to the old view hierarchy and to the helpers built for it before
        // the base class tears the view down.
        this.loggingLimitHelper = null;
        this.navigationLogHelper = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each of four rows gets its own ClickHandler built from this fragment and a distinct code
        // from 0 to 3. The header row is also made visible, since 0 is View.VISIBLE.
        ControlPanelBinding checkResult = this.binding;
        ((LinearLayout)checkResult.fifthView).setOnClickListener(new ClickHandler(this, 0));
        ControlPanelBinding binding = this.binding;
        ((LinearLayout)binding.secondaryLabel).setOnClickListener(new ClickHandler(this, 1));
        ControlPanelBinding b = this.binding;
        ((LinearLayout)b.headerView).setVisibility(0);
        ControlPanelBinding binding2 = this.binding;
        ((LinearLayout)binding2.headerView).setOnClickListener(new ClickHandler(this, 2));
        ControlPanelBinding b2 = this.binding;
        ((LinearLayout)b2.footerView).setOnClickListener(new ClickHandler(this, 3));
    }
}
