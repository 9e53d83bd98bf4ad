/*
 * Handles clicks with one listener whose behavior depends on an integer action id fixed at
 * construction. The stored target is cast to whatever type that id expects. Ids 7, 8, 10, 15 and
 * 16 do one of the following: pause media, open a paywall activity and then dismiss the premium
 * fragment, launch a coroutine in the rewards view model, show a player option dialog, or dismiss
 * a dialog and then navigate to the app clock. Any other id does nothing. Callers must pair each
 * id with a target of the matching type, or the cast throws ClassCastException on the click.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment;
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.MutableState;
import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.notification.NotifyEntity;
import com.google.gson.reflect.TypeToken;
import com.dradabex.ui.shared.snackbar.SnackbarFragment;
import com.dradabex.ui.page.media.MediaContentFragment;
import com.dradabex.ui.activity.manager.NavigationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ActionClickListener2
implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; ids without a case make the click a no-op.
     */
    public final int actionId;

    public ActionClickListener2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Typed only as Object; each branch casts it, so its real type must match the action id.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 7: {
                // Action 7 expects the target itself to be a Context.
                Context context = (Context) this.target;
                MediaProvider.INSTANCE.pauseMedia(context);
                return;
            }
            case 8: {
                PremiumUnlockFragment fragment = (PremiumUnlockFragment) this.target;
                Context context = fragment.requireContext();
                // A failed launch is swallowed so the fragment below is still dismissed.
                try {
                    context.startActivity(new Intent()
                            .setClassName(context.getPackageName(), "com.dradabex.ui.activity.PaywallActivity")
                            .addFlags(268435456));
                } catch (Exception exception) {}
                // Runs whether or not the activity started.
                fragment.dismiss();
                return;
            }
            case 10: {
                // Throws NullPointerException before anything is launched if the fragment has no
                // view model.
                RewardsViewModel viewModel = Objects.requireNonNull(((RewardsFragment) this.target).getViewModel());
                // The coroutine runs in the view model's scope, so it is cancelled when that scope
                // is cleared rather than when the click ends.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(viewModel, null, 25));
                return;
            }
            case 15: {
                Fragment fragment = (MediaContentFragment) this.target;
                // Shown through the parent fragment manager under a fixed tag, so the dialog is
                // not owned by the content fragment.
                new com.dradabex.ui.shared.dialog.option.PlayerOptionFragment().show(fragment.getParentFragmentManager(), "spotify_player_option");
                return;
            }
            case 16: {
                androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) this.target;
                try {
                    dialog.dismiss();
                    // The activity is read after dismiss; a null or non-MainActivity host skips
                    // navigation.
                    FragmentActivity activity = dialog.getActivity();
                    MainActivity mainActivity;
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        NavigationManager navigationManager = mainActivity.navigationManager;
                        navigationManager.navigateToAppClock(false);
                    }
                } catch (Exception exception) {}
                return;
            }
        }
    }
}
