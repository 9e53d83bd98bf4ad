package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dradabex.extension.preference.ContactPrefs;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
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

public class PhoneContactsFragment2 extends Fragment {
    public final MutableState showPhotoState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean showPhotos;
    public boolean changed;
    public ContactPrefs contactsHelper;
    public PhoneContactsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = this.requireContext();
        this.contactsHelper = new ContactPrefs((MainActivity) context);
        // Each required view is checked in turn, and missingId is moved forward before each lookup
        // so the error names the first view not found.
        View root = inflater.inflate(com.dradabex.R.layout.menu_phone_contacts, container, false);
        int missingId = com.dradabex.R.id.compose_phone_all_show_photo;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(root, com.dradabex.R.id.compose_phone_all_show_photo);
        if (composeView != null) {
            missingId = com.dradabex.R.id.linear_phone_all_show_photo;
            LinearLayout showPhotoLayout = (LinearLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.linear_phone_all_show_photo);
            if (showPhotoLayout != null) {
                missingId = com.dradabex.R.id.linear_setting_phone_all;
                if ((LinearLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.linear_setting_phone_all) != null) {
                    // The layout's root is assumed to be a ScrollView; the cast throws otherwise.
                    ScrollView scrollView = (ScrollView) root;
                    this.binding = new PhoneContactsBinding(scrollView, composeView, showPhotoLayout, 3);
                    Context prefsContext = requireContext();
                    // Falls back to the default preferences when there is no context or loading fails
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    if (prefsContext != null) {
                        try {
                            // Any exception while loading is ignored and the defaults are kept.
                            SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                            if (loaded != null) {
                                preferences = loaded;
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Photos are shown by default when the preference has never been set.
                    Boolean showPhoto = preferences.getBoolean("pref_user_contact_list_show_photo", true);
                    this.showPhotoState.setValue(showPhoto);
                    // Keeps a plain copy of the state value for code that does not read the state
                    // object.
                    this.showPhotos = (Boolean) this.showPhotoState.getValue();
                    this.binding.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1166881332, true, new PhotoToggleContent(this, 0)));
                    return this.binding.root;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroyView() {
        // Released so the view hierarchy and the activity context are not held after the view is
        // gone.
        this.contactsHelper = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding.linearLayout.setOnClickListener(new ActionClickListener2(this, 2));
    }
}
