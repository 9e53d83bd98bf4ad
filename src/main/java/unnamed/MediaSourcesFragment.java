/*
 * Fragment that lists media apps for the host MainActivity. onCreateView registers a broadcast
 * receiver for menu updates, inflates the layout and checks that every required child view exists
 * before it builds the binding. onViewCreated shows the system bars, styles the progress bar,
 * installs the add button and the recycler's layout manager and spacing, then starts background
 * work in the fragment's coroutine scope. onDestroyView reverses this: it cancels that work,
 * unregisters the receiver and drops its references to views. Each lifecycle method casts the host
 * to MainActivity, so the fragment works only inside that activity.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaSourcesBinding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

public final class MediaSourcesFragment extends androidx.fragment.app.Fragment {
    public FragmentMediaSourcesBinding binding;
    public LinearLayoutManager layoutManager;
    public FrameLayout addButtonFrame;
    /**
     * Runs on the Default dispatcher with its own Job and exception handler. Only its children are
     * cancelled in onDestroyView, so the scope stays usable for a view created again later.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BroadcastRouter menuUpdateReceiver;

    public MediaSourcesFragment() {
        // Created without a parent, so fragment or activity lifecycles do not cancel this job
        // automatically.
        kotlinx.coroutines.CompletableJob parentJob = kotlinx.coroutines.JobKt.Job(null);
        ScopeExceptionHandler handler = new ScopeExceptionHandler(this);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        defaultDispatcher.getClass();
        // Adding the job to the context lets onDestroyView cancel children through it.
        // ScopeExceptionHandler receives failures from coroutines launched in this scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(parentJob).plus(handler));
        // Kept in a field so that onDestroyView can unregister the same receiver instance.
        this.menuUpdateReceiver = new BroadcastRouter(this, 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The getClass calls throughout act as null checks and throw NullPointerException on null.
        inflater.getClass();
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        hostActivity.getClass();
        // Throws ClassCastException when the host is not a MainActivity.
        MainActivity host = (MainActivity) hostActivity;
        IntentFilter i = new IntentFilter("com.dradabex.menu.MENU_UPDATE");
        // This registers on every view creation and is paired with the unregister in
        // onDestroyView; creating a view without destroying the previous one would register the
        // same receiver twice.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(host, menuUpdateReceiver, i);
        View inflated = inflater.inflate(com.dradabex.R.layout.fragment_media_sources, container, false);
        ConstraintLayout root = (ConstraintLayout) inflated;
        // i2 always holds the ID being checked, so if a lookup returns null the error below names
        // the first missing view.
        int i2 = com.dradabex.R.id.frame_progress_media_apps;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.frame_progress_media_apps);
        if (frameLayout != null) {
            i2 = com.dradabex.R.id.image_view_msg_no_media_apps;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.image_view_msg_no_media_apps);
            if (imageView != null) {
                i2 = com.dradabex.R.id.linear_msg_no_media_apps;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.linear_msg_no_media_apps);
                if (linearLayout != null) {
                    i2 = com.dradabex.R.id.progress_bar_media_apps;
                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.progress_bar_media_apps);
                    if (progressBar != null) {
                        i2 = com.dradabex.R.id.recycler_media_app;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.recycler_media_app);
                        if (recyclerView != null) {
                            i2 = com.dradabex.R.id.text_msg_no_media_apps;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.text_msg_no_media_apps);
                            if (textView != null) {
                                i2 = com.dradabex.R.id.text_msg_no_media_apps_desc;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.text_msg_no_media_apps_desc);
                                if (textView2 != null) {
                                    // Reached only when all seven lookups succeed.
                                    FragmentMediaSourcesBinding phoneFilesBinding = FragmentMediaSourcesBinding.bind(inflated);
                                    this.binding = phoneFilesBinding;
                                    root.getClass();
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the progress bar is absent, i2 still holds progress_bar_media_apps and
        // the message names that resource.
        String name = inflated.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
        return (View) null;
    }

    @Override
    public final void onDestroyView() {
        // Only children are cancelled; the scope's own job stays active so onViewCreated can
        // launch again.
        kotlinx.coroutines.JobKt.cancelChildren(scope.getCoroutineContext(), null);
        // Exceptions are swallowed so that the rest of the teardown still runs, for example when
        // the receiver is not registered or there is no host.
        try {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            hostActivity.getClass();
            ((MainActivity) hostActivity).unregisterReceiver(menuUpdateReceiver);
        } catch (Exception ignored) {
        }
        // Removing the listener keeps the activity's shared button from holding this fragment
        // after its view is gone.
        View view = addButtonFrame;
        if (view != null) {
            view.setOnClickListener((View.OnClickListener) null);
        }
        addButtonFrame = null;
        layoutManager = null;
        FragmentMediaSourcesBinding phoneFilesBinding = binding;
        if (phoneFilesBinding != null) {
            // Detaching the adapter lets the recycler release it before the binding is dropped.
            phoneFilesBinding.recyclerMediaApp.setAdapter((RecyclerView.Adapter) null);
        }
        binding = null;
        // The superclass runs last, after this fragment has released its own references.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        hostActivity.getClass();
        MainActivity host = (MainActivity) hostActivity;
        int flags = MainActivity.defaultFlags;
        host.showSystemBars(true);
        androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
        hostActivity2.getClass();
        MainActivity host2 = (MainActivity) hostActivity2;
        FragmentMediaSourcesBinding phoneFilesBinding = binding;
        phoneFilesBinding.getClass();
        ProgressBar progressBar = phoneFilesBinding.progressBarMediaApps;
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(host2, progressBar);
        androidx.fragment.app.FragmentActivity hostActivity3 = getActivity();
        hostActivity3.getClass();
        // The host may return no frame; the click listener is attached only when one comes back.
        FrameLayout frame = ((MainActivity) hostActivity3).setFabOption(com.dradabex.ui.activity.content.OptionType.ADD);
        addButtonFrame = frame;
        if (frame != null) {
            frame.setOnClickListener(new ActionClickListener3(this, 20));
        }
        androidx.fragment.app.FragmentActivity hostActivity4 = getActivity();
        hostActivity4.getClass();
        MainActivity host4 = (MainActivity) hostActivity4;
        // Orientation 1 is vertical and the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity4, 1, false);
        // Stored so that onDestroyView can clear it.
        this.layoutManager = layoutManager;
        FragmentMediaSourcesBinding phoneFilesBinding2 = binding;
        phoneFilesBinding2.getClass();
        phoneFilesBinding2.recyclerMediaApp.setLayoutManager(layoutManager);
        androidx.fragment.app.FragmentActivity hostActivity5 = getActivity();
        hostActivity5.getClass();
        MainActivity host5 = (MainActivity) hostActivity5;
        FragmentMediaSourcesBinding phoneFilesBinding3 = binding;
        phoneFilesBinding3.getClass();
        // Adds spacing between the recycler's items, passing 12 as the spacing value.
        LayoutProvider2.addSpacingDecoration(host5, phoneFilesBinding3.recyclerMediaApp, 12);
        kotlinx.coroutines.CoroutineScope taskScope = this.scope;
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Runs on the Default dispatcher inside the fragment scope, so onDestroyView cancels it.
        // launch returns at once without waiting for the block.
        kotlinx.coroutines.BuildersKt.launch(taskScope, defaultDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendBlock(this, null, 22));
        FragmentMediaSourcesBinding phoneFilesBinding4 = binding;
        phoneFilesBinding4.getClass();
        // 8 is View.GONE, so the empty-state message starts hidden. This runs right after launch
        // and does not wait for the background block.
        phoneFilesBinding4.linearMsgNoMediaApps.setVisibility(8);
    }
}
