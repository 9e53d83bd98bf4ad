/*
 * Click handler shared by two adapters, with the branch picked by kind. Kind 0 passes the stored
 * position to an ItemAdapter's onItemClick callback, and any other kind deletes one notification.
 * Deletion loads the stored list, removes the clicked entry, saves the rest and then either
 * refreshes the adapter or, if nothing is left, asks each NotificationFragment in the hosting
 * MainActivity to update. A position outside the list does nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListItemClickListener implements View.OnClickListener {
    /**
     * When kind is 0, target must be an ItemAdapter; for any other kind it must be a
     * NotificationAdapter, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public ListItemClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((ItemAdapter) target).onItemClick.invoke(position);
                    return;
                }
            default:
                {
                    NotificationAdapter adapter = (NotificationAdapter) target;
                    Context context = adapter.context;
                    ArrayList list = AppNotifyHelper.loadNotifications(context);
                    // The stored list is kept in reverse of the displayed order.
                    Collections.reverse(list);
                    // The position indexes the reversed, displayed list: stored [a,b,c] shows as
                    // [c,b,a], so position 0 removes c, giving [b,a], which is reversed back to
                    // [a,b] before saving.
                    if (position >= 0 && position < list.size()) {
                        list.remove(position);
                        Collections.reverse(list);
                        new com.dradabex.extension.preference.NotifyPrefs(context).storeNotificationList(list);
                        if (list.isEmpty()) {
                            MainActivity activity;
                            // This walks the ContextWrapper chain through getBaseContext until it
                            // finds a MainActivity; reaching a context that is not a wrapper ends
                            // the walk with null.
                            while (true) {
                                if (!(context instanceof ContextWrapper)) {
                                    activity = null;
                                    break;
                                }
                                if (context instanceof MainActivity) {
                                    activity = (MainActivity) context;
                                    break;
                                }
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            if (activity != null) {
                                for (Fragment fragment : (List<Fragment>) activity.getSupportFragmentManager().getFragments()) {
                                    if (fragment instanceof com.dradabex.ui.page.notify.NotificationFragment) {
                                        ((com.dradabex.ui.page.notify.NotificationFragment) fragment).updateNotification();
                                    }
                                }
                            }
                            // When the list is empty the adapter keeps its old items, and only the
                            // fragments are told to update.
                            return;
                        }
                        // The adapter gets the same list object, so the reverse that follows also
                        // turns the adapter's items into displayed order before
                        // notifyDataSetChanged.
                        adapter.items = list;
                        Collections.reverse(list);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }
}
