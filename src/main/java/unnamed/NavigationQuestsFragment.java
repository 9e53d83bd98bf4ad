/*
 * Drives a quest list screen hosted by MainActivity. onCreateView inflates the layout, looks up
 * each required child view in turn and wraps them in a MapLayoutBinding, failing with the resource
 * name of the first missing view. onViewCreated then gets the quest and username view models,
 * shows and wires the activity's reward status action, registers a child lifecycle callback, sets
 * up the recycler with start, abandon and claim loaders, launches a rewards coroutine and finally
 * starts a load. onResume refreshes the reward action and may show a rewards dialog. onDestroyView
 * undoes the callback, listener and adapter, so binding is only non-null between view creation and
 * destruction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NavigationQuestsFragment extends BaseFragment3 {

    /**
     * Holds the looked-up views; null before onCreateView succeeds and after onDestroyView.
     */
    public MapLayoutBinding binding;
    public QuestViewModel viewModel;
    public QuestAdapter questAdapter;
    /**
     * Reward status container owned by the activity; kept so its click listener can be cleared
     * when the view is destroyed.
     */
    public FrameLayout rewardContainer;

    /**
     * The same instance is both added to and removed from the child manager's callback list,
     * because removal matches by identity.
     */
    public final ViewInitializer backStackListener = new ViewInitializer(this);

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View root =
                inflater.inflate(com.dradabex.R.layout.fragment_navigation_quests, container, false);

        // id always names the view about to be looked up, so if any lookup returns null the
        // failure message below reports that specific view.
        int id = com.dradabex.R.id.button_nav_quests_claim;
        final MaterialButton claimButton =
                (MaterialButton) ViewFinder.findChildViewById(root, com.dradabex.R.id.button_nav_quests_claim);
        if (claimButton != null) {
            id = com.dradabex.R.id.button_nav_quests_retry;
            final MaterialButton retryButton =
                    (MaterialButton) ViewFinder.findChildViewById(root, com.dradabex.R.id.button_nav_quests_retry);
            if (retryButton != null) {
                id = com.dradabex.R.id.card_nav_quests_claim;
                final CardView claimCard =
                        (CardView) ViewFinder.findChildViewById(root, com.dradabex.R.id.card_nav_quests_claim);
                if (claimCard != null) {
                    // The inflated root is cast to ConstraintLayout; it becomes both the binding
                    // root and the returned view.
                    final ConstraintLayout layout = (ConstraintLayout) root;
                    id = com.dradabex.R.id.frame_nav_quests_status;
                    final FrameLayout frameLayout =
                            (FrameLayout) ViewFinder.findChildViewById(root, com.dradabex.R.id.frame_nav_quests_status);
                    if (frameLayout != null) {
                        id = com.dradabex.R.id.frame_progress_nav_quests;
                        final FrameLayout progressFrame =
                                (FrameLayout) ViewFinder.findChildViewById(root, com.dradabex.R.id.frame_progress_nav_quests);
                        if (progressFrame != null) {
                            id = com.dradabex.R.id.linear_nav_quests_content;
                            final LinearLayout contentLayout =
                                    (LinearLayout) ViewFinder.findChildViewById(root, com.dradabex.R.id.linear_nav_quests_content);
                            if (contentLayout != null) {
                                id = com.dradabex.R.id.progress_bar_nav_quests;
                                final ProgressBar progressBar =
                                        (ProgressBar) ViewFinder.findChildViewById(root, com.dradabex.R.id.progress_bar_nav_quests);
                                if (progressBar != null) {
                                    id = com.dradabex.R.id.recycler_nav_quests;
                                    final RecyclerView recyclerView =
                                            (RecyclerView) ViewFinder.findChildViewById(root, com.dradabex.R.id.recycler_nav_quests);
                                    if (recyclerView != null) {
                                        id = com.dradabex.R.id.text_nav_quests_status;
                                        final TextView textView =
                                                (TextView) ViewFinder.findChildViewById(root, com.dradabex.R.id.text_nav_quests_status);
                                        if (textView != null) {
                                            binding = new MapLayoutBinding(layout, claimButton, retryButton, claimCard,
                                                    frameLayout, progressFrame, contentLayout, progressBar,
                                                    recyclerView, textView);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the null return is used only
        // if fail returns instead of throwing.
        ObjectsUtil.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Removes only the first holder whose callback is this fragment's listener, under the
        // list's lock; breaking right after the removal keeps the loop from reading past the
        // shortened list.
        final FragmentStackManager manager = getChildManager();
        final ViewInitializer listener = backStackListener;
        final LifecycleDispatcher dispatcher = manager.lifecycleDispatcher;
        // Unregister the lifecycle callback added in onViewCreated
        synchronized ((CopyOnWriteArrayList) dispatcher.callbacks) {
            final int size = ((CopyOnWriteArrayList) dispatcher.callbacks).size();
            for (int i = 0; i < size; i++) {
                if (((CallbackHolder) ((CopyOnWriteArrayList) dispatcher.callbacks).get(i)).callback == listener) {
                    ((CopyOnWriteArrayList) dispatcher.callbacks).remove(i);
                    break;
                }
            }
        }

        // The container outlives this view, so clearing its listener stops it from calling into a
        // fragment whose view is gone.
        if (rewardContainer != null) {
            rewardContainer.setOnClickListener(null);
            rewardContainer = null;
        }

        // Detaches the adapter before the adapter and binding references are dropped; binding must
        // still be set here, so this must not run twice.
        binding.getClass();
        ((RecyclerView) binding.subtitleView).setAdapter(null);
        questAdapter = null;
        binding = null;
        // Sets calledSuper directly, which the fragment framework checks after lifecycle
        // callbacks, in place of calling the super method.
        calledSuper = true;
    }

    @Override
    public final void onResume() {
        // The reward action is refreshed on every resume, whether or not a dialog follows.
        calledSuper = true;
        updateRewardContainer();

        // The static flag is cleared before showing, so one request produces at most one dialog.
        if (AppNotifyHelper.resumeRequested) {
            AppNotifyHelper.resumeRequested = false;
            showRewardsDialog();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        view.getClass();

        // The host is cast to MainActivity without a type check, so any other host activity makes
        // this throw.
        final ActivityHolder host = getHostActivity();
        host.getClass();
        final MainActivity activity = (MainActivity) host;
        activity.setBarsVisible(true);

        // The key is the default-key prefix plus the class's qualified name, so repeated calls on
        // the same store return the same QuestViewModel instance; a null name (local or anonymous
        // class) goes to the error at the end.
        final ModelProvider questProvider =
                new ModelProvider(getModelStore(), ModelDefaults.factory(this), ModelDefaults.extras(this));
        final TypeReference questModelType = TypeReferences.of(QuestViewModel.class);
        final String questModelName = questModelType.getQualifiedName();
        if (questModelName != null) {
            viewModel = (QuestViewModel) questProvider.get(questModelType,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(questModelName));

            // showStatusAction may return null, in which case no visibility or click listener is
            // set.
            rewardContainer = activity.showStatusAction(SpeechState.REWARD);
            if (rewardContainer != null) {
                rewardContainer.setVisibility(View.VISIBLE);
            }
            if (rewardContainer != null) {
                rewardContainer.setOnClickListener(new FragmentClickListener(this, 0));
            }

            // Register the lifecycle callback directly on the dispatcher's list
            ((CopyOnWriteArrayList) getChildManager().lifecycleDispatcher.callbacks)
                    .add(new CallbackHolder(backStackListener));
            // Each Loader binds one QuestViewModel method taking a GamQuest (start, abandon,
            // claim); only the last argument differs between them.
            questAdapter =
                    new QuestAdapter(
                            new Loader(1, viewModel,
                                    QuestViewModel.class, "start",
                                    "start(Lcom/dradabex/network/GamQuest;)V", 0,
                                    8),
                            new Loader(1, viewModel,
                                    QuestViewModel.class, "abandon",
                                    "abandon(Lcom/dradabex/network/GamQuest;)V", 0,
                                    9),
                            new Loader(1, viewModel,
                                    QuestViewModel.class, "claim",
                                    "claim(Lcom/dradabex/network/GamQuest;)V", 0,
                                    10));
            binding.getClass();
            ((RecyclerView) binding.subtitleView)
                    .setLayoutManager(new LinearLayoutManager(1));
            binding.getClass();
            ((RecyclerView) binding.subtitleView).setAdapter(questAdapter);
            binding.getClass();
            // Adds spacing of 8 between recycler items, using the activity for resources.
            LayoutProvider2.addSpacingDecoration(activity, (RecyclerView) binding.subtitleView, 8);
            binding.getClass();
            LayoutProvider2.INSTANCE.tintIndeterminate(activity, (ProgressBar) binding.iconView);
            binding.getClass();
            ((MaterialButton) binding.secondView)
                    .setOnClickListener(new FragmentClickListener(this, 1));

            final ModelProvider usernameProvider =
                    new ModelProvider(getModelStore(), ModelDefaults.factory(this), ModelDefaults.extras(this));
            final TypeReference usernameModelType = TypeReferences.of(UsernameAvailabilityViewModel.class);
            final String usernameModelName = usernameModelType.getQualifiedName();
            if (usernameModelName != null) {
                // Obtained with the same default-key scheme as the quest model, keyed by its own
                // class name.
                final UsernameAvailabilityViewModel usernameViewModel =
                        (UsernameAvailabilityViewModel) usernameProvider.get(usernameModelType,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(usernameModelName));
                binding.getClass();
                ((MaterialButton) binding.firstView)
                        .setOnClickListener(
                                new AddStopClickListener(this, usernameViewModel, activity, 4));

                // Starts RewardsCoroutine in the fragment's lifecycle scope, so its work is tied
                // to this fragment's lifecycle.
                CoroutineLauncher.createDeferredCoroutineDefaults(MediaUtils.getOrCreateChannel(getLifecycleScope()), null, null, new RewardsCoroutine(this, null, 2), 3);

                // Load runs last, after the adapter, listeners and coroutine are wired, so its
                // results have somewhere to go.
                viewModel.load(false);
                return;
            }
            ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Does nothing unless a container was shown and the fragment is attached; a host that is not
     * MainActivity is skipped quietly, and the returned container is ignored.
     */
    public final void updateRewardContainer() {
        if (rewardContainer != null && isAdded()) {
            final ActivityHolder host = getHostActivity();
            final MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                activity.showStatusAction(SpeechState.REWARD);
            }
        }
    }

    public final void showRewardsDialog() {
        // A null fragment manager counts as not saved, so the dialog is still attempted.
        if (isAdded()) {
            final FragmentStackManager manager = fragmentManager;
            // Only show the dialog while the fragment state has not been saved
            if (manager == null ? true : !manager.isStateSaved()) {
                // Any exception from showing the dialog is logged with its message instead of
                // propagating, so resume continues.
                try {
                    new RewardsFragment()
                            .show(getChildManager(), "rewards_dialog");
                    return;
                } catch (final Exception e) {
                    PreferenceWriter.log("Could not show rewards dialog: ", e.getMessage(), "NavigationQuests");
                    return;
                }
            }
        }
    }
}
