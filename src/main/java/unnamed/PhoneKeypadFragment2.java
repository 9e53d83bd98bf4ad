package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dradabex.extension.preference.ContactPrefs;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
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

public class PhoneKeypadFragment2 extends Fragment {
    public PhoneContactsBinding binding;
    public ContactPrefs contextHolder;

    public final MutableState autoDialEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        this.contextHolder = new ContactPrefs((MainActivity) activity);
        View inflated = inflater.inflate(com.dradabex.R.layout.menu_phone_keypad, container, false);
        int i = com.dradabex.R.id.compose_phone_dial_confirm;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflated, com.dradabex.R.id.compose_phone_dial_confirm);
        if (composeView != null) {
            i = com.dradabex.R.id.linear_phone_dial_confirm;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, com.dradabex.R.id.linear_phone_dial_confirm);
            if (linearLayout != null) {
                i = com.dradabex.R.id.linear_setting_phone_dial;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflated, com.dradabex.R.id.linear_setting_phone_dial);
                if (linearLayout2 != null) {
                    this.binding = new PhoneContactsBinding((ScrollView) inflated, composeView, linearLayout, 4);
                    ContactPrefs appPreferences = this.contextHolder;
                    Context context = requireContext();
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            SharedPreferences e = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            sharedPreferences = e;
                        } catch (Exception e2) {
                            // keep the shared default preferences
                        }
                    }
                    this.autoDialEnabled.setValue(sharedPreferences.getBoolean("pref_user_phone_auto_dial", true));
                    PhoneContactsBinding contentBinding = this.binding;
                    ComposeView content = contentBinding.composeView;
                    PhoneKeypadContent contentLambda = new PhoneKeypadContent(this, 0);
                    content.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-300149174, true, contentLambda));
                    PhoneContactsBinding phoneContactsBinding = this.binding;
                    ScrollView scrollView = phoneContactsBinding.root;
                    return scrollView;
                }
            }
        }
        String resourceName = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        this.contextHolder = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        PhoneContactsBinding phoneContactsBinding = this.binding;
        phoneContactsBinding.linearLayout.setOnClickListener(new ActionClickListener2(this, 4));
    }
}
