/*
 * Builds the phone contacts settings screen. It inflates the layout, checks that three required
 * views exist and wraps two of them in a binding. It then reads the show-photo preference into a
 * state object and sets the Compose content. onViewCreated attaches the click handler to the
 * toggle layout, and onDestroyView drops the helper and the binding.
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

public class PhoneContactsFragment2 extends BaseFragment4 {
    /**
     * Starts false and is replaced from preferences in createView.
     */
    public final bi5 showPhotoState = StateFactory.createState(Boolean.FALSE);
    public boolean showPhotos;
    public AppPreferences contactsHelper;
    public PhoneContactsBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = this.requireContext();
        // The fragment's context must be a MainActivity, or this cast throws.
        this.contactsHelper = new AppPreferences((MainActivity) context, 2);
        View root = inflater.inflate(com.dradabex.R.layout.menu_phone_contacts, container, false);
        // Each successful lookup moves missingId on to the next ID, so the error names the first
        // view that was not found.
        int missingId = com.dradabex.R.id.compose_phone_all_show_photo;
        ComposeView composeView = (ComposeView) ViewFinder.findView(root, com.dradabex.R.id.compose_phone_all_show_photo);
        if (composeView != null) {
            missingId = com.dradabex.R.id.linear_phone_all_show_photo;
            LinearLayout showPhotoLayout = (LinearLayout) ViewFinder.findView(root, com.dradabex.R.id.linear_phone_all_show_photo);
            if (showPhotoLayout != null) {
                missingId = com.dradabex.R.id.linear_setting_phone_all;
                // This view is only checked for presence and is not kept in the binding.
                if ((LinearLayout) ViewFinder.findView(root, com.dradabex.R.id.linear_setting_phone_all) != null) {
                    // The layout root must be a ScrollView for this cast to succeed.
                    ScrollView scrollView = (ScrollView) root;
                    this.binding = new PhoneContactsBinding(scrollView, composeView, showPhotoLayout, 3);
                    Context prefsContext = this.contactsHelper.context;
                    // Falls back to the default preferences when there is no context or loading fails
                    SharedPreferences preferences = DefaultPreferences.defaults;
                    if (prefsContext != null) {
                        try {
                            SharedPreferences loaded = PreferencesProvider.getSharedPreferences(prefsContext);
                            if (loaded != null) {
                                preferences = loaded;
                            }
                        } catch (Exception e) {
                        }
                    }

                    // An absent key reads as true.
                    Boolean showPhoto = preferences.getBoolean("pref_user_contact_list_show_photo", true);
                    this.showPhotoState.setValue(showPhoto);
                    // Read back from the state, so showPhotos matches the value just stored.
                    this.showPhotos = (Boolean) this.showPhotoState.getValue();
                    this.binding.composeView.setContent(new az0(-1166881332, true, new PhotoToggleContent(this, 0)));
                    return this.binding.root;
                }
            }
        }

        // On failure the fragment reports the missing view's resource name and returns no view.
        String resourceName = root.getResources().getResourceName(missingId);
        ErrorReporter.report("Missing required view with ID: " + resourceName);
        return null;
    }

    @Override
    public final void onDestroyView() {
        this.contactsHelper = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on binding set by a successful createView.
        this.binding.showPhotoToggle.setOnClickListener(new ActionClickListener2(this, 2));
    }
}
