/*
 * Shows a lite clock screen. onCreate picks one of three dark themes from a stored preference.
 * onCreateView inflates the layout under that theme and binds its required child views.
 * onViewCreated sets which frames show, attaches click listeners and starts a coroutine job. The
 * binding, the job and the scope are shared by these callbacks. onDestroyView cancels the job and
 * clears the binding, so the binding is only valid between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.widget.ClockView;

public final class LiteClockFragment extends BaseFragment3 {
    public MapLayoutBinding binding;
    public int m_theme;
    /**
     * The job started in onViewCreated, kept so that onDestroyView can cancel it.
     */
    public CoroutineJob networkJob;
    /**
     * Built from the host activity in onCreate. onViewCreated reads the analog clock setting from
     * it, so it must exist before the view is created.
     */
    public PreferenceBackup networkState;
    public final CoroutineScopeHolder scope;

    public LiteClockFragment() {
        // This default theme holds until onCreate replaces it from preferences.
        this.scope = CoroutineScopeFactory.create();
        this.m_theme = com.dradabex.R.style.Dradabex_Dark;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences preferences;
        super.onCreate(bundle);
        HostActivity hostActivity = this.getHostActivity();
        this.networkState = new PreferenceBackup((MainActivity) hostActivity, (byte) 0);
        hostActivity = this.getHostActivity();
        // If getting the activity's preferences throws, the shared default preferences are used
        // instead.
        try {
            preferences = PreferencesProvider.getPreferences((MainActivity) hostActivity);
        }
        catch(Exception exception) {
            preferences = DefaultPreferences.instance;
        }
        // 0 selects the dark theme and 1 the warm dark theme. Any other value, including
        // negatives, gives navy dark; for example, 2 gives navy dark.
        switch(preferences.getInt("pref_user_config_theme_night_channel", 0)) {
            case 0: {
                this.m_theme = com.dradabex.R.style.Dradabex_Dark;
                break;
            }
            case 1: {
                this.m_theme = com.dradabex.R.style.Dradabex_WarmDark;
                break;
            }
            default: {
                this.m_theme = com.dradabex.R.style.Dradabex_NavyDark;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The inflater is cloned with a context that wraps m_theme, so theme attributes in the
        // layout resolve against the chosen theme rather than the activity's.
        View view = inflater.cloneInContext(new ContextThemeWrapper(this.requireContext(), this.m_theme)).inflate(com.dradabex.R.layout.fragment_app_lite, container, false);
        // missingId always holds the ID being looked up, so the error below names the first absent
        // view. For example, a missing analog layout ends the chain with missingId set to
        // constraint_lite_clock_analog.
        int missingId = com.dradabex.R.id.analog_clock;
        // The analog clock view is only checked for presence; it is not passed to the binding.
        if(((ClockView) ViewLookup.findChildViewById(view, com.dradabex.R.id.analog_clock)) != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = com.dradabex.R.id.constraint_lite_clock_analog;
            ConstraintLayout analogLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, com.dradabex.R.id.constraint_lite_clock_analog);
            if(analogLayout != null) {
                missingId = com.dradabex.R.id.frame_app_lite_back;
                FrameLayout backFrame = (FrameLayout) ViewLookup.findChildViewById(view, com.dradabex.R.id.frame_app_lite_back);
                if(backFrame != null) {
                    missingId = com.dradabex.R.id.frame_app_lite_forward;
                    FrameLayout forwardFrame = (FrameLayout) ViewLookup.findChildViewById(view, com.dradabex.R.id.frame_app_lite_forward);
                    if(forwardFrame != null) {
                        missingId = com.dradabex.R.id.frame_lite;
                        FrameLayout liteFrame = (FrameLayout) ViewLookup.findChildViewById(view, com.dradabex.R.id.frame_lite);
                        if(liteFrame != null) {
                            missingId = com.dradabex.R.id.frame_lite_clock_digital;
                            FrameLayout digitalClockFrame = (FrameLayout) ViewLookup.findChildViewById(view, com.dradabex.R.id.frame_lite_clock_digital);
                            if(digitalClockFrame != null) {
                                missingId = com.dradabex.R.id.img_view_app_lite_back;
                                if(((ImageView) ViewLookup.findChildViewById(view, com.dradabex.R.id.img_view_app_lite_back)) != null) {
                                    missingId = com.dradabex.R.id.img_view_app_lite_forward;
                                    if(((ImageView) ViewLookup.findChildViewById(view, com.dradabex.R.id.img_view_app_lite_forward)) != null) {
                                        missingId = com.dradabex.R.id.img_view_lite_accent;
                                        ImageView accentView = (ImageView) ViewLookup.findChildViewById(view, com.dradabex.R.id.img_view_lite_accent);
                                        if(accentView != null) {
                                            missingId = com.dradabex.R.id.text_screen_saver_date;
                                            TextView dateView = (TextView) ViewLookup.findChildViewById(view, com.dradabex.R.id.text_screen_saver_date);
                                            if(dateView != null) {
                                                missingId = com.dradabex.R.id.text_screen_saver_time;
                                                TextView timeView = (TextView) ViewLookup.findChildViewById(view, com.dradabex.R.id.text_screen_saver_time);
                                                if(timeView != null) {
                                                    // The binding is assigned only after every lookup
                                                    // succeeds; the root layout is passed as both of the
                                                    // first two arguments.
                                                    this.binding = new MapLayoutBinding(rootLayout, rootLayout, analogLayout, backFrame, forwardFrame, liteFrame, digitalClockFrame, accentView, dateView, timeView, 0);
                                                    return rootLayout;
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
        // Reached when any lookup returns null; the fragment then supplies no view.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Cancels the running coroutine, then drops the job and the binding so they hold no views
        // past this point.
        CancellableJob job = this.networkJob;
        if(job != null) {
            job.cancel(null);
        }
        this.networkJob = null;
        this.binding = null;
        this.destroyed = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SharedPreferences preferences;
        HostActivity hostActivity = this.getHostActivity();
        // The same fallback to the default preferences as in onCreate.
        try {
            preferences = PreferencesProvider.getPreferences((MainActivity) hostActivity);
        }
        catch(Exception exception) {
            preferences = DefaultPreferences.instance;
        }
        // Direction 0 hides quaternaryView and any other value hides tertiaryView. Visibility 4 is
        // INVISIBLE, so the hidden frame keeps its space. Both frames still get listeners, with
        // variants 0 and 1.
        if(preferences.getInt("pref_user_config_direction", 0) == 0) {
            ((FrameLayout) this.binding.quaternaryView).setVisibility(4);
        }
        else {
            ((FrameLayout) this.binding.tertiaryView).setVisibility(4);
        }
        ((FrameLayout) this.binding.tertiaryView).setOnClickListener(new ActivityClickListener(this, 0));
        ((FrameLayout) this.binding.quaternaryView).setOnClickListener(new ActivityClickListener(this, 1));
        HostActivity host = this.getHostActivity();
        FrameLayout footerView = (FrameLayout) this.binding.footerView;
        ImageView iconView = (ImageView) this.binding.iconView;
        LayoutProvider2.configureWithDefaults((MainActivity) host, BarPlacement.DATA, footerView, null, null, 0, iconView, false, 0xB8);
        ((ConstraintLayout) this.binding.firstView).setOnClickListener(null);
        PreferenceBackup preferenceBackup = this.networkState;
        // If the analog clock is enabled, extraView becomes GONE (8) and secondView VISIBLE (0);
        // otherwise the reverse. Either way exactly one of them shows.
        boolean analogEnabled = preferenceBackup.isLiteAnalogClockEnabled();
        if(analogEnabled) {
            ((FrameLayout) this.binding.extraView).setVisibility(8);
            ((ConstraintLayout) this.binding.secondView).setVisibility(0);
        }
        else {
            if(analogEnabled) {
                Assertions2.unreachable();
                return;
            }
            ((ConstraintLayout) this.binding.secondView).setVisibility(8);
            ((FrameLayout) this.binding.extraView).setVisibility(0);
        }
        // The returned job is stored so onDestroyView can cancel it; each new view launches a
        // fresh one.
        this.networkJob = CoroutineLauncher.createDeferredCoroutineDefaults(this.scope, null, null, new SuspendBlock(this, null, 2), 3);
    }
}
