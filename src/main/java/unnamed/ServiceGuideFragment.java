/*
 * Menu screen with two tutorial switches, pause car media and guide new notifications.
 * onCreateView inflates the layout, checks that five child views exist, and keeps four of them in
 * a binding. It loads both flags from preferences into Compose state and gives each ComposeView
 * its content. onViewCreated then adds click listeners to the two rows, and onDestroyView drops
 * the binding and preferences. onViewCreated relies on onCreateView having set the binding first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

public final class ServiceGuideFragment
extends com.dradabex.ui.shared.menu.BaseMenu {
    /**
     * The binding is non-null only from onCreateView until onDestroyView; the accessors below
     * dereference it without a fallback.
     */
    public LocationButtonBinding binding;
    public PreferencesStore preferences;
    /**
     * Both flags are Compose state with structural equality, so setting an equal Boolean does not
     * count as a change.
     */
    public final MutableState pauseCarMedia;
    public final MutableState guideNewNotifications;

    public ServiceGuideFragment() {
        this.pauseCarMedia = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.guideNewNotifications = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        this.preferences = new PreferencesStore(this.requireContext());
        View view = layoutInflater.inflate(com.dradabex.R.layout.menu_service_guide, viewGroup, false);
        // missingId follows each lookup so the exception names the first absent view; without
        // compose_guide_pause_car_media, for example, the message names that ID.
        int missingId = com.dradabex.R.id.compose_guide_new_notifications;
        ComposeView newNotificationsCompose = (ComposeView)ViewBindings.findChildViewById(view, com.dradabex.R.id.compose_guide_new_notifications);
        if (newNotificationsCompose != null) {
            missingId = com.dradabex.R.id.compose_guide_pause_car_media;
            ComposeView pauseCarMediaCompose = (ComposeView)ViewBindings.findChildViewById(view, com.dradabex.R.id.compose_guide_pause_car_media);
            if (pauseCarMediaCompose != null) {
                missingId = com.dradabex.R.id.linear_guide_new_notifications;
                LinearLayout newNotificationsLayout = (LinearLayout)ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_guide_new_notifications);
                if (newNotificationsLayout != null) {
                    missingId = com.dradabex.R.id.linear_guide_pause_car_media;
                    LinearLayout pauseCarMediaLayout = (LinearLayout)ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_guide_pause_car_media);
                    if (pauseCarMediaLayout != null) {
                        missingId = com.dradabex.R.id.linear_setting_service_guide;
                        // This view is only checked for presence; the binding does not keep it.
                        if ((LinearLayout)ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_setting_service_guide) != null) {
                            this.binding = new LocationButtonBinding((ScrollView)view, newNotificationsCompose, pauseCarMediaCompose, newNotificationsLayout, pauseCarMediaLayout, 7);
                            PreferencesStore preferencesStore = this.preferences;
                            // preferences was just assigned, and the null branch also yields true,
                            // so either way a missing key reads as true.
                            Boolean enabled = preferencesStore != null ? preferencesStore.prefs.getBoolean("pref_tutorials_pause_car_media", true) : true;
                            this.pauseCarMedia.setValue(enabled);
                            preferencesStore = this.preferences;
                            enabled = preferencesStore != null ? preferencesStore.prefs.getBoolean("pref_tutorials_guide_new_notifications", true) : true;
                            this.guideNewNotifications.setValue(enabled);
                            LocationButtonBinding currentBinding = this.binding;
                            currentBinding.getClass();
                            ((ComposeView)currentBinding.secondChild).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(933372225, true, new GuideContent(this, 0)));
                            currentBinding = this.binding;
                            currentBinding.getClass();
                            ((ComposeView)currentBinding.firstChild).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1240588118, true, new GuideContent(this, 1)));
                            currentBinding = this.binding;
                            currentBinding.getClass();
                            ScrollView root = (ScrollView)currentBinding.root;
                            root.getClass();
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the tracked ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Both references are rebuilt in the next onCreateView, so clearing them here leaves the
        // fragment holding no destroyed views.
        this.preferences = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Variant 0 goes to fourthChild and variant 1 to thirdChild; a null binding fails at
        // getClass with NullPointerException.
        view.getClass();
        LocationButtonBinding currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayout)currentBinding.fourthChild).setOnClickListener(new GuideClickListener(this, 0));
        currentBinding = this.binding;
        currentBinding.getClass();
        ((LinearLayout)currentBinding.thirdChild).setOnClickListener(new GuideClickListener(this, 1));
    }
}
