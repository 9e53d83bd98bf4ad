/*
 * Inflates the car-unit layout and checks that three required child views exist, wrapping them in
 * a PhoneContactsBinding. It then seeds deviceAvailable and the Compose-observable deviceState
 * from CarDisplayPrefs.isShowGiga() and installs CarUnitContent as the ComposeView content. F must
 * run first: R reads the binding to attach a click listener, and H clears the binding and prefs,
 * so neither may be used again until the next F.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.ui.activity.MainActivity;

public class CarDeviceFragment extends BaseFragment4 {

    public PhoneContactsBinding binding;
    public CarDisplayPrefs deviceHelper;
    /**
     * Snapshot state the Compose content can read; with structural equality, writing a Boolean
     * equal to the current one is not a change.
     */
    public final MutableState deviceState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean deviceAvailable;

    public CarDeviceFragment() {
    }

    @Override
    public View F(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // These getClass() calls only throw NullPointerException when the value is null; their
        // result is discarded.
        inflater.getClass();
        Context context = this.n();
        context.getClass();
        // Throws ClassCastException if the fragment's context is not a MainActivity.
        MainActivity act = (MainActivity) context;

        deviceHelper = new CarDisplayPrefs(act);
        View rootView = inflater.inflate(com.dradabex.R.layout.menu_car_unit, container, false);
        // Tracks which required view is missing, for the error message.
        int missingId = com.dradabex.R.id.compose_car_device_show_giga;
        ComposeView compose = (ComposeView) rkd.b(rootView, com.dradabex.R.id.compose_car_device_show_giga);
        if (compose != null) {
            // Example: with the compose view found but linear_car_device_show_giga absent,
            // missingId still holds that linear ID when the error is thrown below.
            missingId = com.dradabex.R.id.linear_car_device_show_giga;
            LinearLayout showGigaLayout = (LinearLayout) rkd.b(rootView, com.dradabex.R.id.linear_car_device_show_giga);
            if (showGigaLayout != null) {
                missingId = com.dradabex.R.id.linear_setting_car_device;
                // The third view is only checked for presence and is not stored in the binding.
                if ((LinearLayout) rkd.b(rootView, com.dradabex.R.id.linear_setting_car_device) != null) {
                    ScrollView scrollView = (ScrollView) rootView;
                    this.binding = new PhoneContactsBinding(scrollView, compose, showGigaLayout, 0);

                    CarDisplayPrefs helper = this.deviceHelper;
                    helper.getClass();
                    this.deviceAvailable = helper.isShowGiga();
                    CarDisplayPrefs helper2 = this.deviceHelper;
                    helper2.getClass();
                    Boolean deviceAvail = helper2.isShowGiga();
                    // The prefs are read twice, once into the plain field and once into the
                    // observable state, so both start out agreeing.
                    this.deviceState.setValue(deviceAvail);

                    PhoneContactsBinding b = this.binding;
                    b.getClass();
                    ComposeView content = b.composeView;
                    CarUnitContent lambda = new CarUnitContent(this, 0);
                    content.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1700113532, true, lambda));
                    PhoneContactsBinding b2 = this.binding;
                    b2.getClass();
                    ScrollView root = b2.root;
                    root.getClass();
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message carries the
        // resource name of that view.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void H() {
        this.deviceHelper = null;
        this.binding = null;
        super.H();
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        view.getClass();

        PhoneContactsBinding b = this.binding;
        b.getClass();
        // Depends on the binding created in F, so this must run after F and before H.
        b.linearLayout.setOnClickListener(new ActionClickListener3(this, 9));
    }
}
