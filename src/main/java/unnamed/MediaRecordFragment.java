/*
 * Builds and drives a screen of media records shown in a RecyclerView, as a linear list or a grid
 * according to a stored preference. F registers a broadcast receiver for two actions, inflates the
 * layout and wraps the required views in a ContentLayoutBinding. R then uses that binding to set
 * the layout manager, start the record load on the scope and attach click, long-click, scroll and
 * layout listeners. b0 keeps the grid's column count and the scroll buttons current. H undoes this
 * setup, so the binding is usable only between F and H.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class MediaRecordFragment extends fj2 {

    /**
     * Set in F and cleared in H; R, b0 and the listeners read it, so they must run while the view
     * exists.
     */
    public ContentLayoutBinding binding;
    /**
     * R creates only one of the two managers, chosen by getRecordViewIsLinear, and b0 touches only
     * gridLayoutManager, and only when it is non-null.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public MediaPreferences settings;
    /**
     * Scope built from n94.a and i8d.a() plus a ScopeErrorHandler bound to this object; R launches
     * MediaRecordLoadTask on it and H passes it to jmd.c.
     */
    public final z61 scope = jmd.a(zld.e(n94.a, i8d.a()).plus(new ScopeErrorHandler(this)));
    public final ReceiverDispatcher receiver = new ReceiverDispatcher(this, 27);

    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        MainActivity activity = (MainActivity) l();
        // The receiver listens for menu updates and for the record-stopped broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        intentFilter.addAction("com.dradabex.service.player.RECORD_STOPPED");
        // H undoes this registration and ignores any error from unregisterReceiver.
        Util.registerReceiverCompat(activity, this.receiver, intentFilter);
        this.settings = new MediaPreferences((MainActivity) l());
        View inflate = layoutInflater.inflate(R.layout.fragment_media_mic, viewGroup, false);
        // i always holds the ID being looked up, so the exception at the end can name the first
        // view that was missing.
        int i = R.id.card_option_media_record_sort;
        CardView cardView = (CardView) ViewFinder.b(inflate, R.id.card_option_media_record_sort);
        if (cardView != null) {
            i = R.id.card_option_media_record_view;
            // Some views are only checked for presence and not kept in the binding, but the layout
            // must still contain them.
            if (((CardView) ViewFinder.b(inflate, R.id.card_option_media_record_view)) != null) {
                // The inflated root is itself the ConstraintLayout that is passed to the binding
                // and returned.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.frame_option_media_record_sort;
                FrameLayout sortFrame = (FrameLayout) ViewFinder.b(inflate, R.id.frame_option_media_record_sort);
                if (sortFrame != null) {
                    i = R.id.frame_option_media_record_view;
                    FrameLayout viewFrame = (FrameLayout) ViewFinder.b(inflate, R.id.frame_option_media_record_view);
                    if (viewFrame != null) {
                        i = R.id.frame_progress_record;
                        FrameLayout progressFrame = (FrameLayout) ViewFinder.b(inflate, R.id.frame_progress_record);
                        if (progressFrame != null) {
                            i = R.id.image_view_msg_no_record;
                            if (((ImageView) ViewFinder.b(inflate, R.id.image_view_msg_no_record)) != null) {
                                i = R.id.linear_media_record_option;
                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.b(inflate, R.id.linear_media_record_option);
                                if (horizontalScrollView != null) {
                                    i = R.id.linear_msg_no_record;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.b(inflate, R.id.linear_msg_no_record);
                                    if (linearLayout != null) {
                                        i = R.id.list_record_toc;
                                        ListView listView = (ListView) ViewFinder.b(inflate, R.id.list_record_toc);
                                        if (listView != null) {
                                            i = R.id.progress_bar_media_record;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.b(inflate, R.id.progress_bar_media_record);
                                            if (progressBar != null) {
                                                i = R.id.recycler_media_record;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.b(inflate, R.id.recycler_media_record);
                                                if (recyclerView != null) {
                                                    i = R.id.text_msg_no_record;
                                                    if (((TextView) ViewFinder.b(inflate, R.id.text_msg_no_record)) != null) {
                                                        i = R.id.text_msg_no_record_desc;
                                                        if (((TextView) ViewFinder.b(inflate, R.id.text_msg_no_record_desc)) != null) {
                                                            i = R.id.view_media_record_scroll_sort;
                                                            if (((ImageView) ViewFinder.b(inflate, R.id.view_media_record_scroll_sort)) != null) {
                                                                i = R.id.view_media_record_switch_view;
                                                                ImageView switchViewImage = (ImageView) ViewFinder.b(inflate, R.id.view_media_record_switch_view);
                                                                if (switchViewImage != null) {
                                                                    i = R.id.view_record_scroll_down;
                                                                    ImageView scrollDownImage = (ImageView) ViewFinder.b(inflate, R.id.view_record_scroll_down);
                                                                    if (scrollDownImage != null) {
                                                                        i = R.id.view_record_scroll_up;
                                                                        ImageView scrollUpImage = (ImageView) ViewFinder.b(inflate, R.id.view_record_scroll_up);
                                                                        if (scrollUpImage != null) {
                                                                            // Reached only when every lookup succeeded; the
                                                                            // binding keeps the root plus twelve views in
                                                                            // constructor order.
                                                                            this.binding = new ContentLayoutBinding(constraintLayout, cardView, sortFrame, viewFrame, progressFrame, horizontalScrollView, linearLayout, listView, progressBar, recyclerView, switchViewImage, scrollDownImage, scrollUpImage);
                                                                            constraintLayout.getClass();
                                                                            return constraintLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested checks to here, and getResourceName turns the
        // saved i into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs on the created view: shows the bars, wires the play-all action, picks the layout
     * manager, styles the list and progress bar, starts the load and attaches the listeners.
     */
    @Override
    public final void R(View view, Bundle bundle) {
        view.getClass();
        ((MainActivity) l()).setBarsVisible(true);
        // showStatusAction may return null, and then no listener is attached.
        View showStatusAction = ((MainActivity) l()).showStatusAction(StatusActionType.PLAY_ALL);
        if (showStatusAction != null) {
            showStatusAction.setOnClickListener(new PlayerControlListener(this, 0));
        }
        // true gives a LinearLayoutManager built with 1; false gives a GridLayoutManager with 2, a
        // count that b0 may change later.
        boolean linear = this.settings.getRecordViewIsLinear();
        if (linear) {
            this.linearLayoutManager = new LinearLayoutManager(1);
            this.binding.recyclerView.setLayoutManager(this.linearLayoutManager);
        } else if (linear) {
            Assertions2.unreachable();
            return;
        } else {
            this.gridLayoutManager = new GridLayoutManager(2);
            this.binding.recyclerView.setLayoutManager(this.gridLayoutManager);
        }
        // Spacing of 12 is added to the list in either mode.
        LayoutProvider2.addSpacingDecoration((MainActivity) l(), this.binding.recyclerView, 12);
        LayoutProvider2.INSTANCE.tintIndeterminate((MainActivity) l(), this.binding.progressBar);
        // The icon on imageLeft is chosen from the same linear flag as the layout manager.
        LayoutProvider2.setViewModeIcon((MainActivity) l(), this.binding.imageLeft, this.settings.getRecordViewIsLinear());
        hz2 dispatcher = n94.a;
        // The load task gets this object and tag 0 and runs on dispatcher n94.a through the scope
        // that H later passes to jmd.c.
        pad.e(this.scope, dispatcher, null, new MediaRecordLoadTask(this, null, 0), 2);
        // Each listener receives this object and a case number: 7 for layout changes, 3 for
        // scrolling, 1 to 4 for clicks, and 0 and 1 for long clicks.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 7));
        this.binding.recyclerView.setOnScrollChangeListener(new ScrollChangeListener(3, this));
        this.binding.secondaryFrame.setOnClickListener(new PlayerControlListener(this, 1));
        this.binding.primaryFrame.setOnClickListener(new PlayerControlListener(this, 2));
        this.binding.imageRight.setOnClickListener(new PlayerControlListener(this, 3));
        this.binding.imageRight.setOnLongClickListener(new ScrollLongClickListener(this, 0));
        this.binding.imageCenter.setOnClickListener(new PlayerControlListener(this, 4));
        this.binding.imageCenter.setOnLongClickListener(new ScrollLongClickListener(this, 1));
    }

    /**
     * Refreshes the scroll buttons and, in grid mode, recomputes the column count from a stored
     * preference and the screen width.
     */
    public final void b0() {
        LayoutProvider2.updateScrollButtons(this.binding.recyclerView, this.binding.imageRight, this.binding.imageCenter);
        // In linear mode only the scroll buttons are updated.
        if (!this.settings.getRecordViewIsLinear()) {
            Boolean bool = Boolean.TRUE;
            SharedPreferences prefs = null;
            // A null result or any exception from PreferencesProvider.get falls back to
            // DefaultPreferences, so the read below always has a store.
            try {
                prefs = PreferencesProvider.get((MainActivity) l());
                if (prefs == null) {
                    prefs = DefaultPreferences.INSTANCE;
                }
            } catch (Exception e) {
                prefs = DefaultPreferences.INSTANCE;
            }
            // The flag defaults to true. When it is true, a wide screen gets 4 columns and others
            // get 2; when it is false the count is 2 whatever the width.
            int i = (prefs.getBoolean("pref_app_config_hide_toggle", bool == null ? true : bool)) ? LayoutProvider2.isWideScreen((MainActivity) l()) ? 4 : 2 : 2;
            GridLayoutManager manager = this.gridLayoutManager;
            // The manager can still be null, for example after H cleared it, so the count is
            // applied only when it exists.
            if (manager != null) {
                manager.n1(i);
            }
        }
    }

    /**
     * Tears down in this order: scope, receiver, layout managers, adapter, binding, and then sets
     * g0.
     */
    @Override
    public final void H() {
        jmd.c(this.scope, null);
        // unregisterReceiver throws if the receiver is not registered; the error is ignored so
        // teardown continues.
        try {
            ((MainActivity) l()).unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        ContentLayoutBinding contentLayoutBinding = this.binding;
        // The adapter is detached while the binding still exists, before binding is cleared.
        if (contentLayoutBinding != null) {
            contentLayoutBinding.recyclerView.setAdapter(null);
        }
        this.binding = null;
        this.g0 = true;
    }
}
