/*
 * Builds the phone keypad screen from its layout. It checks three child views, wraps them in a
 * binding, links the auto-dial preference to Compose state and installs the Compose content.
 * `onViewCreated` attaches the click listener through the binding, so it depends on `onCreateView`
 * having succeeded first. `onDestroyView` drops the binding and the preferences holder, and the
 * next `onCreateView` rebuilds both.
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

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.ui.activity.MainActivity;

public class PhoneKeypadFragment2 extends BaseFragment4 {
    public PhoneContactsBinding binding;
    public AppPreferences contextHolder;

    /**
     * Starts as false and is handed to ThemeAttributes.bind in onCreateView with the auto-dial key
     * and a default of true.
     */
    public final MutableState autoDialEnabled = StateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostActivity activity = requireActivity();
        // The host activity is cast to MainActivity, so any other host throws ClassCastException
        // here.
        this.contextHolder = new AppPreferences((MainActivity) activity, 2);
        View inflated = inflater.inflate(com.dradabex.R.layout.menu_phone_keypad, container, false);
        // `i` always holds the ID being looked up, so the error path names the first view that is
        // missing.
        int i = com.dradabex.R.id.compose_phone_dial_confirm;
        ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(inflated, com.dradabex.R.id.compose_phone_dial_confirm);
        if (composeView != null) {
            i = com.dradabex.R.id.linear_phone_dial_confirm;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflated, com.dradabex.R.id.linear_phone_dial_confirm);
            if (linearLayout != null) {
                i = com.dradabex.R.id.linear_setting_phone_dial;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflated, com.dradabex.R.id.linear_setting_phone_dial);
                // This view is only checked for presence; it is not passed into the binding.
                if (linearLayout2 != null) {
                    this.binding = new PhoneContactsBinding((ScrollView) inflated, composeView, linearLayout, 4);
                    AppPreferences appPreferences = this.contextHolder;
                    Context context = appPreferences.context;
                    // The shared default preferences are used when the holder has no context or
                    // the lookup throws.
                    SharedPreferences sharedPreferences = DefaultPreferences.defaultPrefs;
                    if (context != null) {
                        try {
                            SharedPreferences e = PreferencesProvider.getDefaultSharedPreferences(context);
                            sharedPreferences = e;
                        } catch (Exception e2) {
                            // keep the shared default preferences
                        }
                    }
                    // Links the pref_user_phone_auto_dial key, with a default of true, to
                    // autoDialEnabled.
                    ThemeAttributes.bind(
                            sharedPreferences,
                            "pref_user_phone_auto_dial",
                            true,
                            this.autoDialEnabled
                    );
                    PhoneContactsBinding contentBinding = this.binding;
                    ComposeView content = contentBinding.composeView;
                    PhoneKeypadContent contentLambda = new PhoneKeypadContent(this, 0);
                    // The Compose content is set before the root is returned, so the view has
                    // content when it is attached.
                    content.setContent(new ComposableBlock(-300149174, true, contentLambda));
                    PhoneContactsBinding phoneContactsBinding = this.binding;
                    ScrollView scrollView = phoneContactsBinding.root;
                    return scrollView;
                }
            }
        }
        // Reached when any lookup fails; for example, if the compose view exists but
        // linear_phone_dial_confirm does not, `i` names linear_phone_dial_confirm.
        String resourceName = inflated.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        // Reached only if ErrorReporter.fail returns instead of throwing.
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Both are cleared so the fragment keeps no reference to the destroyed view hierarchy.
        this.contextHolder = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        PhoneContactsBinding phoneContactsBinding = this.binding;
        // Assumes onCreateView set the binding; if it has been cleared this dereference fails.
        phoneContactsBinding.actionLayout.setOnClickListener(new ActionClickListener2(this, 4));
    }
}
