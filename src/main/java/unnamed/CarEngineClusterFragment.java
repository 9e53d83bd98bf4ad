/*
 * Shows a full-screen engine cluster: it builds a themed view whose three Compose panes and
 * coolant text follow live OBD2 data, and lets the user leave it for the regular engine page. The
 * constructor seeds a snapshot state from the latest published car data and creates a broadcast
 * receiver. onCreate picks the theme; onCreateView registers that receiver and binds the views;
 * onViewCreated wires the clicks and the Compose content. Each broadcast and the first draw pass
 * through updateCoolant, which writes the shared state the composables read and refreshes the
 * text. onDestroyView unregisters the receiver and drops the binding so later calls stop before
 * touching views.
 */
package unnamed;

import android.content.Intent;
import android.content.BroadcastReceiver;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class CarEngineClusterFragment extends Fragment {


    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * updateCoolant checks for that.
     */
    public NavigationLayoutBinding binding;
    /**
     * Created once per fragment instance but registered on every onCreateView, so each register
     * must be matched by the unregister in onDestroyView.
     */
    public final BroadcastReceiver receiver;
    /**
     * Dark style by default; onCreate replaces it from preferences before onCreateView inflates
     * with it.
     */
    public int themeRes;
    /**
     * Uses structural equality, so writing an equal CarDataState does not make readers of this
     * state recompose.
     */
    public final MutableState state;


    public CarEngineClusterFragment() {
        super();
        this.themeRes = R.style.Dradabex_Dark;
        this.state = SnapshotStateKt.mutableStateOf(Obd2StateHolder.INSTANCE.getCarData().getValue(), SnapshotStateKt.structuralEqualityPolicy());
        // OBD2 data updates redraw the coolant reading from the latest published state.
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores the intent's extras and reads the current value from the holder instead.
                updateCoolant((CarDataState) Obd2StateHolder.INSTANCE.getCarData().getValue());
            }
        };
    }

    /**
     * Runs before onCreateView, so themeRes is final by the time the layout is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        SharedPreferences prefs;
        // An exception from the helper, or a null result that makes getClass() throw, falls back
        // to DefaultPreferences.fallback.
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }

        int theme = prefs.getInt("pref_user_config_theme_night_channel", 0);

        // Maps the stored channel: 0 gives Dark, 1 gives WarmDark, and any other value, such as 2
        // or -1, gives NavyDark.
        theme = theme != 0? (theme != 1? R.style.Dradabex_NavyDark : R.style.Dradabex_WarmDark) : R.style.Dradabex_Dark;
        this.themeRes = theme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = this.requireContext();
        IntentFilter filter = new IntentFilter("com.dradabex.obd2.OBD2_DATA_UPDATE");
        // Registration goes through ApplicationProvider, while onDestroyView unregisters through
        // the host activity.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(ctx, this.receiver, filter);
        // The inflater is cloned with a ContextThemeWrapper so the chosen theme reaches this
        // layout without changing the activity theme.
        View rootView = inflater.cloneInContext(new ContextThemeWrapper(this.requireContext(), this.themeRes))
                .inflate(R.layout.fragment_car_engine_cluster, container, false);
        // rid always holds the ID being looked up, so the exception below names the first required
        // view that is missing.
        int rid = R.id.compose_cluster_load;
        ComposeView load = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_cluster_load);
        if (load != null) {
            rid = R.id.compose_cluster_speed;
            ComposeView speed = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_cluster_speed);
            if (speed != null) {
                rid = R.id.compose_cluster_tach;
                ComposeView tach = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_cluster_tach);
                if (tach != null) {
                    ConstraintLayout root = (ConstraintLayout)rootView;
                    rid = R.id.frame_cluster_back;
                    FrameLayout backFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_cluster_back);
                    if (backFrame != null) {
                        rid = R.id.frame_cluster_forward;
                        FrameLayout forwardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_cluster_forward);
                        if (forwardFrame != null) {
                            rid = R.id.img_view_cluster_back;
                            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_view_cluster_back);
                            if (back != null) {
                                rid = R.id.img_view_cluster_forward;
                                ImageView forward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_view_cluster_forward);
                                if (forward != null) {
                                    LinearLayout clust = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_cluster_content);
                                    LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_cluster_row);
                                    rid = R.id.text_cluster_coolant;
                                    TextView coolant = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cluster_coolant);
                                    if (coolant != null) {
                                        rid = R.id.text_cluster_title;
                                        TextView dist = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cluster_title);
                                        if (dist != null) {
                                            // The root ConstraintLayout is passed twice, once as
                                            // the binding root and once as a child field.
                                            this.binding = new NavigationLayoutBinding(root, load, speed, tach, root, backFrame, forwardFrame, coolant);
                                            return (View)root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required lookup returns null, for example when the layout lacks
        // text_cluster_coolant.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(rid)));
    }

    /**
     * The unregister runs before binding is cleared and before the superclass call.
     */
    @Override
    public final void onDestroyView() {
        // The receiver is only unregistered when the host is a MainActivity; any exception from
        // unregistering, such as a receiver not registered with that context, is swallowed so
        // teardown always continues.
        try {
            FragmentActivity host = this.getActivity();
            Context ctx = host instanceof MainActivity? (MainActivity)host : null;
            if (ctx != null) {
                ctx.unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {
        }

        // Clearing the binding makes any later updateCoolant call return after updating the state
        // only.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Needs the binding created by onCreateView; every access below dereferences it through
     * getClass() and throws if it is null.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }

        // Direction 0 hides the thenLayout frame; any other value hides headlineLayout, so only
        // one of the two frames stays visible.
        int direction = prefs.getInt("pref_user_config_direction", 0);

        NavigationLayoutBinding binding = this.binding;
        if (direction == 0) {
            binding.getClass();
            ((FrameLayout)binding.thenLayout).setVisibility(View.INVISIBLE);
        } else {
            binding.getClass();
            ((FrameLayout)binding.headlineLayout).setVisibility(View.INVISIBLE);
        }
        // The maneuverImage view gets a null listener, so clicking it does nothing.
        binding = this.binding;
        binding.getClass();
        ((ConstraintLayout)binding.maneuverImage).setOnClickListener((View.OnClickListener)null);
        // Both frames call closeCluster, whichever one is visible.
        binding = this.binding;
        binding.getClass();
        ((FrameLayout)binding.headlineLayout).setOnClickListener(v -> this.closeCluster());
        binding = this.binding;
        binding.getClass();
        ((FrameLayout)binding.thenLayout).setOnClickListener(v -> this.closeCluster());
        binding = this.binding;
        binding.getClass();
        // Each ComposeView's composition is disposed when the view tree's lifecycle is destroyed
        // rather than when the view is detached.
        ComposeView compose = (ComposeView) binding.instructionsText;
        ViewCompositionStrategy strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;
        compose.setViewCompositionStrategy(strategy);
        // ContentBuilder is given this fragment and an index 0, 1 or 2, one per Compose pane.
        binding = this.binding;
        binding.getClass();
        ((ComposeView)binding.instructionsText).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-69282299, true, new ContentBuilder(this, 0)));
        binding = this.binding;
        binding.getClass();
        ((ComposeView)binding.thenImage).setViewCompositionStrategy(strategy);
        binding = this.binding;
        binding.getClass();
        ((ComposeView)binding.thenImage).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(87752700, true, new ContentBuilder(this, 1)));
        binding = this.binding;
        binding.getClass();
        ((ComposeView)binding.rootLayout).setViewCompositionStrategy(strategy);
        binding = this.binding;
        binding.getClass();
        ((ComposeView)binding.rootLayout).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1881938045, true, new ContentBuilder(this, 2)));
        // Draws the current reading at once, since the receiver only fires on later updates.
        this.updateCoolant((CarDataState)Obd2StateHolder.INSTANCE.getCarData().getValue());
    }

    /** The back / forward frame (one shows, by the drive side): leaves the full-screen cluster for the engine page. */
    public final void closeCluster() {
        // Assumes the host is a MainActivity; any other activity makes the cast throw.
        com.dradabex.ui.activity.manager.NavigationManager navigationManager = ((MainActivity) requireActivity()).navigationManager;
        // The current page is set to CAR_ENGINE before navigating, so the navigation manager
        // already reports the engine page when the new fragment is shown.
        navigationManager.setCurrent(com.dradabex.ui.activity.content.PageType.CAR_ENGINE, false);
        navigationManager.navigate(new CarEngineFragment(), false);
    }

    /**
     * Called from the receiver and from onViewCreated; a null reading sets the state to null and
     * clears the text.
     */
    public final void updateCoolant(CarDataState reading) {
        // The state is written before the binding check, so the composables get the reading even
        // when no view is bound.
        this.state.setValue(reading);
        Integer temp = reading != null? reading.getCoolantTemp() : null;
        NavigationLayoutBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        TextView coolantText = (TextView)binding.stepCounterText;
        // A null coolant temperature, or a null reading, leaves the text empty.
        if (temp != null) {
            coolantText.setText((CharSequence)(this.getString(R.string.car_engine_coolant_temp_label) + ": " + temp + "\u00b0"));
            int value = temp;
            // Above 115 is HOT, 105 to 115 is WARM, 70 to 104 is NORMAL, and below 70 is COLD. For
            // example, 115 gives WARM, 116 gives HOT, and 69 gives COLD.
            coolantText.setTextColor(value > 115 ? CoolantColors.HOT : (value >= 105 ? CoolantColors.WARM : (value >= 70 ? CoolantColors.NORMAL : CoolantColors.COLD)));
        } else {
            coolantText.setText((CharSequence)"");
        }
    }


}
