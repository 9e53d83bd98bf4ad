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

public final class MediaRecordFragment extends androidx.fragment.app.Fragment {

    public ContentLayoutBinding binding;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public PreferenceHelper4 settings;
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus(new ScopeExceptionHandler(this)));
    public final android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // A finished recording or a menu change reloads the list as onViewCreated does.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaRecordLoadTask(MediaRecordFragment.this, null, 0));
        }
    };

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        MainActivity activity = (MainActivity) requireActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        intentFilter.addAction("com.dradabex.service.player.RECORD_STOPPED");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(activity, this.receiver, intentFilter);
        this.settings = new PreferenceHelper4((MainActivity) requireActivity());
        View inflate = layoutInflater.inflate(R.layout.fragment_media_mic, viewGroup, false);
        int i = R.id.card_option_media_record_sort;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card_option_media_record_sort);
        if (cardView != null) {
            i = R.id.card_option_media_record_view;
            if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card_option_media_record_view)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.frame_option_media_record_sort;
                FrameLayout sortFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_option_media_record_sort);
                if (sortFrame != null) {
                    i = R.id.frame_option_media_record_view;
                    FrameLayout viewFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_option_media_record_view);
                    if (viewFrame != null) {
                        i = R.id.frame_progress_record;
                        FrameLayout progressFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_progress_record);
                        if (progressFrame != null) {
                            i = R.id.image_view_msg_no_record;
                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_view_msg_no_record)) != null) {
                                i = R.id.linear_media_record_option;
                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_media_record_option);
                                if (horizontalScrollView != null) {
                                    i = R.id.linear_msg_no_record;
                                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_msg_no_record);
                                    if (linearLayout != null) {
                                        i = R.id.list_record_toc;
                                        ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.list_record_toc);
                                        if (listView != null) {
                                            i = R.id.progress_bar_media_record;
                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.progress_bar_media_record);
                                            if (progressBar != null) {
                                                i = R.id.recycler_media_record;
                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recycler_media_record);
                                                if (recyclerView != null) {
                                                    i = R.id.text_msg_no_record;
                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_msg_no_record)) != null) {
                                                        i = R.id.text_msg_no_record_desc;
                                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_msg_no_record_desc)) != null) {
                                                            i = R.id.view_media_record_scroll_sort;
                                                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_media_record_scroll_sort)) != null) {
                                                                i = R.id.view_media_record_switch_view;
                                                                ImageView switchViewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_media_record_switch_view);
                                                                if (switchViewImage != null) {
                                                                    i = R.id.view_record_scroll_down;
                                                                    ImageView scrollDownImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_record_scroll_down);
                                                                    if (scrollDownImage != null) {
                                                                        i = R.id.view_record_scroll_up;
                                                                        ImageView scrollUpImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_record_scroll_up);
                                                                        if (scrollUpImage != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ((MainActivity) requireActivity()).setBarsVisible(true);
        View showStatusAction = ((MainActivity) requireActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.PLAY);
        if (showStatusAction != null) {
            showStatusAction.setOnClickListener(new PlayerControlListener(this, 0));
        }
        boolean linear = this.settings.getRecordViewIsLinear();
        if (linear) {
            this.linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
            this.binding.recyclerView.setLayoutManager(this.linearLayoutManager);
        } else if (linear) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            this.binding.recyclerView.setLayoutManager(this.gridLayoutManager);
        }
        LayoutProvider2.addSpacingDecoration((MainActivity) requireActivity(), this.binding.recyclerView, 12);
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress((MainActivity) requireActivity(), this.binding.progressBar);
        LayoutProvider2.setViewModeIcon((MainActivity) requireActivity(), this.binding.imageLeft, this.settings.getRecordViewIsLinear());
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.BuildersKt.launch(this.scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaRecordLoadTask(this, null, 0));
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 7));
        this.binding.recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> LayoutProvider2.updateScrollButtons(this.binding.recyclerView, this.binding.imageRight, this.binding.imageCenter));
        this.binding.secondaryFrame.setOnClickListener(new PlayerControlListener(this, 1));
        this.binding.primaryFrame.setOnClickListener(new PlayerControlListener(this, 2));
        this.binding.imageRight.setOnClickListener(new PlayerControlListener(this, 3));
        this.binding.imageRight.setOnLongClickListener(v -> {
            this.binding.recyclerView.scrollToPosition(0);
            return true;
        });
        this.binding.imageCenter.setOnClickListener(new PlayerControlListener(this, 4));
        this.binding.imageCenter.setOnLongClickListener(v -> {
            RecyclerView.LayoutManager manager = this.binding.recyclerView.getLayoutManager();
            this.binding.recyclerView.scrollToPosition(manager != null ? manager.getItemCount() : 0);
            return true;
        });
    }

    public final void updateGridSpanCount() {
        LayoutProvider2.updateScrollButtons(this.binding.recyclerView, this.binding.imageRight, this.binding.imageCenter);
        if (!this.settings.getRecordViewIsLinear()) {
            Boolean bool = Boolean.TRUE;
            SharedPreferences prefs = null;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs((MainActivity) requireActivity());
                if (prefs == null) {
                    prefs = DefaultPreferences.fallback;
                }
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            int i = (prefs.getBoolean("pref_app_config_hide_toggle", bool == null ? true : bool)) ? LayoutProvider2.shouldHideNestedBar((MainActivity) requireActivity()) ? 4 : 2 : 2;
            GridLayoutManager manager = this.gridLayoutManager;
            if (manager != null) {
                manager.setSpanCount(i);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
        try {
            ((MainActivity) requireActivity()).unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        ContentLayoutBinding contentLayoutBinding = this.binding;
        if (contentLayoutBinding != null) {
            contentLayoutBinding.recyclerView.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }
}
