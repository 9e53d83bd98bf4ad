/*
 * Row view for one account in a user chooser. The constructor looks up its child views and makes
 * the whole row clickable, with itself as listener. A click acts only when an account is bound and
 * userIndex is -1. It then stores that account's id as current and history user, clears the
 * initial-login flag, refreshes the activity's status bars and shows the lock page through the
 * activity's navigation manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

public final class UserSelectViewHolder extends ViewHolderBase implements View.OnClickListener {
    /**
     * Bound from outside after construction; while it is null, clicks do nothing.
     */
    public AccountEntity account;
    public final LinearLayout selectContainer;
    public final TextView nameView;
    public final FrameLayout colorView;
    public final ImageView photoView;
    public final ImageView accentView;
    public final Context context;
    public final MainActivity activity;
    /**
     * Only -1 makes a click switch the account; any other value leaves onClick with no effect.
     */
    public final int userIndex;

    public UserSelectViewHolder(Context ctx, MainActivity callback, View view, int userIndex) {
        super(view);
        // A null context or activity fails at construction rather than on the first click.
        ctx.getClass();
        callback.getClass();
        this.context = ctx;
        this.activity = callback;
        this.userIndex = userIndex;
        // Each lookup is null-checked, so a layout missing one of these ids fails here, and a view
        // of another class fails at the cast.
        View container = view.findViewById(R.id.linear_users_select);
        container.getClass();
        this.selectContainer = (LinearLayout) container;
        View name = view.findViewById(R.id.text_user_name);
        name.getClass();
        this.nameView = (TextView) name;
        View color = view.findViewById(R.id.frame_user_color);
        color.getClass();
        this.colorView = (FrameLayout) color;
        View photo = view.findViewById(R.id.image_user_photo);
        photo.getClass();
        this.photoView = (ImageView) photo;
        View accent = view.findViewById(R.id.img_view_user_accent);
        accent.getClass();
        this.accentView = (ImageView) accent;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        v.getClass();
        AccountEntity acc = this.account;
        if (acc != null) {
            int accountId = acc.getAccountId();
            if (this.userIndex == -1) {
                // Each of the three writes looks up the preferences on its own and falls back to
                // this shared store when the context is null or the lookup throws.
                SharedPreferences fallback = PreferenceStore.defaultPreferences;
                Context context = this.context;
                // fall back to the default preferences when the context ones are unavailable
                SharedPreferences prefs;
                if (context != null) {
                    try {
                        prefs = PreferencesProvider.getPreferences(context);
                        prefs.getClass();
                    } catch (Exception e) {
                        prefs = fallback;
                    }
                } else {
                    prefs = fallback;
                }
                // E.g. tapping the row of account 4 stores 4 under both
                // pref_user_account_current_user and pref_user_account_history_user.
                PreferenceWriter.putInt(prefs, "pref_user_account_current_user", accountId);
                SharedPreferences prefs1;
                if (context != null) {
                    try {
                        prefs1 = PreferencesProvider.getPreferences(context);
                        prefs1.getClass();
                    } catch (Exception e) {
                        prefs1 = fallback;
                    }
                } else {
                    prefs1 = fallback;
                }
                PreferenceWriter.putInt(prefs1, "pref_user_account_history_user", accountId);
                // Starts as the fallback and is replaced only by a successful lookup; the empty
                // catch keeps the fallback.
                SharedPreferences prefs2 = fallback;
                if (context != null) {
                    try {
                        SharedPreferences contextPrefs = PreferencesProvider.getPreferences(context);
                        contextPrefs.getClass();
                        prefs2 = contextPrefs;
                    } catch (Exception e) {
                    }
                }
                SharedPreferences.Editor editor = prefs2.edit();
                editor.getClass();
                editor.putBoolean("pref_app_initial_login", false);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                MainActivity activity = this.activity;
                // Status bars are refreshed before navigation starts.
                activity.refreshStatusBars();
                DispatchHolder navigationManager = activity.navigationManager;
                // Throws if the activity's navigationManager was never set; by then the
                // preferences have already been written.
                if (navigationManager == null) {
                    ObjectsUtil.throwNotInitialized("navigationManager");
                    throw null;
                }
                // The lock page is recorded in navigation before its fragment is shown.
                navigationManager.recordNavigation(PageType.LOCK, false);
                navigationManager.showPageFragment(new LockFragment(0), false);
            }
        }
    }
}
