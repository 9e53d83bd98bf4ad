/*
 * Coroutine body that fills or rebuilds a media fragment's audio list, with action choosing one of
 * three jobs. Action 0 loads the audio library and attaches its adapters. Action 1 shows a loading
 * frame, restores filters and scroll state, reattaches the adapters and sets the action card's
 * state. Any other action swaps between linear and grid layouts while carrying the scroll position
 * over. All three read the fragment's binding, its activity and MediaProvider's adapters; actions
 * 0 and 1 show the fragment's empty state when the adapter has no items.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public final class LibraryLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job: 0 and 1 are distinct, and every other value runs the layout-switch branch.
     */
    public final int action;
    public final MediaAudioFragment owner;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public LibraryLoadJob(MediaAudioFragment owner, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.owner = owner;
    }

    /**
     * Returns a fresh job for the same fragment; any action outside 0 and 1 becomes 2, which still
     * reaches the default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (action) {
            case 0:
                return new LibraryLoadJob(this.owner, continuation, 0);
            case 1:
                return new LibraryLoadJob(this.owner, continuation, 1);
            default:
                return new LibraryLoadJob(this.owner, continuation, 2);
        }
    }

    /**
     * All three cases do the same thing: build a fresh job bound to the given continuation, run
     * its body at once with Unit, and return Unit whatever the body returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (action) {
            case 0:
                Unit unit = Unit.INSTANCE;
                final Continuation continuation = (Continuation) obj2;
                ((LibraryLoadJob) create((CoroutineScope) obj, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                final Continuation continuation2 = (Continuation) obj2;
                ((LibraryLoadJob) create((CoroutineScope) obj, continuation2)).invokeSuspend(unit2);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                final Continuation continuation3 = (Continuation) obj2;
                ((LibraryLoadJob) create((CoroutineScope) obj, continuation3)).invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * The body for each action runs straight through with no suspension point.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays 0 when no layout manager exists yet to read a position from.
        int position = 0;
        Unit unit = Unit.INSTANCE;
        final MediaAudioFragment mediaAudioFragment = this.owner;
        // Stays null when the recycler has no adapter; case 1 then leaves the action card
        // unchanged, while the default case passes null on.
        Integer itemCount = null;
        switch (action) {
            case 0: {
                // Rethrows if the resumed value carries a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);
                MediaPlayerService playerService = MediaProvider.playerService;
                BaseFragmentActivity activity = mediaAudioFragment.getActivity();
                // Each getClass() call throws NullPointerException if the fragment has lost its
                // activity or binding, stopping the job before any cast or view call.
                activity.getClass();
                // Loads through the activity first; the adapter read next decides between the list
                // and the empty state.
                MediaProvider.loadAudioLibrary((MainActivity) activity);
                BaseFragmentActivity activity2 = mediaAudioFragment.getActivity();
                activity2.getClass();
                AudioAdapter adapter = MediaProvider.getAudioAdapter((MainActivity) activity2);
                // With no items, neither adapter is attached and showEmptyState runs instead.
                if (adapter.items.size() > 0) {
                    MediaAudioBinding binding = mediaAudioFragment.binding;
                    binding.getClass();
                    binding.recyclerView.setAdapter(adapter);
                    MediaAudioBinding binding2 = mediaAudioFragment.binding;
                    binding2.getClass();
                    // Both the recycler and this list view get adapters from MediaProvider for the
                    // same activity.
                    ListView listView = (ListView) binding2.listView;
                    BaseFragmentActivity activity3 = mediaAudioFragment.getActivity();
                    activity3.getClass();
                    listView.setAdapter(MediaProvider.getAudioListAdapter((MainActivity) activity3));
                    // Called only after both adapters are set.
                    MediaAudioFragment.updateViewsForList(mediaAudioFragment);
                } else {
                    mediaAudioFragment.showEmptyState();
                }
                return unit;
            }
            // Visibility 0 and 8 are View.VISIBLE and View.GONE: the loading frame covers the list
            // while filters and scroll position are restored.
            case 1: {
                ResultKt.throwOnFailure(obj);
                MediaAudioBinding binding = mediaAudioFragment.binding;
                binding.getClass();
                ((FrameLayout) binding.loadingFrame).setVisibility(0);
                MediaAudioBinding binding2 = mediaAudioFragment.binding;
                binding2.getClass();
                binding2.recyclerView.setVisibility(8);
                // Filter views and the saved scroll position are refreshed before the adapter is
                // read.
                mediaAudioFragment.updateFilterViews();
                mediaAudioFragment.scrollToSavedPosition();
                MediaPlayerService playerService = MediaProvider.playerService;
                BaseFragmentActivity activity = mediaAudioFragment.getActivity();
                activity.getClass();
                AudioAdapter adapter = MediaProvider.getAudioAdapter((MainActivity) activity);
                if (adapter.items.size() > 0) {
                    MediaAudioBinding binding3 = mediaAudioFragment.binding;
                    binding3.getClass();
                    binding3.recyclerView.setAdapter(adapter);
                    MediaAudioBinding binding4 = mediaAudioFragment.binding;
                    binding4.getClass();
                    ListView listView = (ListView) binding4.listView;
                    BaseFragmentActivity activity2 = mediaAudioFragment.getActivity();
                    activity2.getClass();
                    listView.setAdapter(MediaProvider.getAudioListAdapter((MainActivity) activity2));
                    MediaAudioBinding binding5 = mediaAudioFragment.binding;
                    binding5.getClass();
                    // Passes 0 here, whereas the layout switch passes its saved position.
                    binding5.recyclerView.a0(0);
                    MediaAudioBinding binding6 = mediaAudioFragment.binding;
                    binding6.getClass();
                    View actionCard = (CardView) binding6.actionCard;
                    MediaAudioBinding binding7 = mediaAudioFragment.binding;
                    binding7.getClass();
                    BaseAdapter2 recyclerAdapter = binding7.recyclerView.getAdapter();
                    if (recyclerAdapter != null) {
                        // The count comes from the adapter actually attached to the recycler, not
                        // from adapter.items.
                        int count = recyclerAdapter.getItemCount();
                        itemCount = new Integer(count);
                    }
                    // The card is only usable when there is more than one item.
                    if (itemCount != null) {
                        if (itemCount.intValue() > 1) {
                            actionCard.setAlpha(1.0F);
                            actionCard.setEnabled(true);
                        } else {
                            // For example, a count of 1 lands here and gives alpha 0.5 with the
                            // card disabled; a count of 2 takes the branch above.
                            actionCard.setAlpha(0.5F);
                            actionCard.setEnabled(false);
                        }
                    }
                    // The loading frame is hidden and the recycler shown only on the non-empty
                    // path.
                    MediaAudioBinding binding8 = mediaAudioFragment.binding;
                    binding8.getClass();
                    ((FrameLayout) binding8.loadingFrame).setVisibility(8);
                    MediaAudioBinding binding9 = mediaAudioFragment.binding;
                    binding9.getClass();
                    binding9.recyclerView.setVisibility(0);
                } else {
                    mediaAudioFragment.showEmptyState();
                }
                return unit;
            }
            // Hides the list behind the loading frame, reads the position from the outgoing layout
            // manager, rebuilds the manager and decorations from the saved setting, then
            // reattaches the adapters and returns to the position.
            default: {
                ResultKt.throwOnFailure(obj);
                MediaAudioBinding binding = mediaAudioFragment.binding;
                binding.getClass();
                ((FrameLayout) binding.loadingFrame).setVisibility(0);
                MediaAudioBinding binding2 = mediaAudioFragment.binding;
                binding2.getClass();
                binding2.recyclerView.setVisibility(8);
                MediaPreferences settings = mediaAudioFragment.mediaSettings;
                settings.getClass();
                boolean isLinear = settings.getAudioViewIsLinear();
                // Remember the current position so it can be restored after the layout switch.
                if (isLinear) {
                    // A manager that was never created leaves position at 0.
                    LinearLayoutManager manager = mediaAudioFragment.linearLayoutManager;
                    if (manager != null) {
                        position = manager.K0();
                    }
                } else {
                    if (isLinear) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    // This field holds a GridLayoutManager, which the LinearLayoutManager type
                    // accepts because the grid manager extends it.
                    LinearLayoutManager manager = mediaAudioFragment.gridLayoutManager;
                    if (manager != null) {
                        position = manager.K0();
                    }
                }
                // Loops while getItemDecorationCount() is above zero, calling V on each pass; it
                // ends only when the count reaches zero, before the spacing decoration is added
                // below.
                while (true) {
                    MediaAudioBinding binding3 = mediaAudioFragment.binding;
                    binding3.getClass();
                    if (binding3.recyclerView.getItemDecorationCount() <= 0) {
                        break;
                    }
                    MediaAudioBinding binding4 = mediaAudioFragment.binding;
                    binding4.getClass();
                    binding4.recyclerView.V();
                }
                MediaPreferences settings2 = mediaAudioFragment.mediaSettings;
                settings2.getClass();
                // The setting is read again here, and this reading decides which new manager is
                // created.
                boolean isLinear2 = settings2.getAudioViewIsLinear();
                if (isLinear2) {
                    BaseFragmentActivity activity = mediaAudioFragment.getActivity();
                    activity.getClass();
                    MainActivity mainActivity = (MainActivity) activity;
                    // A new manager replaces the stored one on every switch; the old position was
                    // captured above, before this point.
                    mediaAudioFragment.linearLayoutManager = new LinearLayoutManager(1);
                    MediaAudioBinding binding3 = mediaAudioFragment.binding;
                    binding3.getClass();
                    binding3.recyclerView.setLayoutManager(mediaAudioFragment.linearLayoutManager);
                } else {
                    if (isLinear2) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    BaseFragmentActivity activity = mediaAudioFragment.getActivity();
                    activity.getClass();
                    MainActivity mainActivity = (MainActivity) activity;
                    mediaAudioFragment.gridLayoutManager = new GridLayoutManager(2);
                    MediaAudioBinding binding3 = mediaAudioFragment.binding;
                    binding3.getClass();
                    binding3.recyclerView.setLayoutManager(mediaAudioFragment.gridLayoutManager);
                    // refreshLayoutManager runs only for the grid layout, after it is attached.
                    mediaAudioFragment.refreshLayoutManager();
                }
                BaseFragmentActivity activity9 = mediaAudioFragment.getActivity();
                activity9.getClass();
                MainActivity activity10 = (MainActivity) activity9;
                MediaAudioBinding binding5 = mediaAudioFragment.binding;
                binding5.getClass();
                // One spacing decoration of 12 is added after the old ones were cleared.
                LayoutProvider2.addSpacingDecoration(activity10, binding5.recyclerView, 12);
                BaseFragmentActivity activity11 = mediaAudioFragment.getActivity();
                activity11.getClass();
                MainActivity activity12 = (MainActivity) activity11;
                MediaAudioBinding binding6 = mediaAudioFragment.binding;
                binding6.getClass();
                ImageView imageView = binding6.viewModeButton;
                MediaPreferences settings3 = mediaAudioFragment.mediaSettings;
                settings3.getClass();
                // The view-mode icon follows the current setting, read a third time.
                LayoutProvider2.setViewModeIcon(activity12, imageView, settings3.getAudioViewIsLinear());
                MediaAudioBinding binding7 = mediaAudioFragment.binding;
                binding7.getClass();
                RecyclerView recyclerView = binding7.recyclerView;
                MediaPlayerService playerService = MediaProvider.playerService;
                BaseFragmentActivity activity13 = mediaAudioFragment.getActivity();
                activity13.getClass();
                // The adapters are reattached after the manager change, and only then is the saved
                // position passed to a0.
                recyclerView.setAdapter(MediaProvider.getAudioAdapter((MainActivity) activity13));
                MediaAudioBinding binding8 = mediaAudioFragment.binding;
                binding8.getClass();
                ListView listView = (ListView) binding8.listView;
                BaseFragmentActivity activity14 = mediaAudioFragment.getActivity();
                activity14.getClass();
                listView.setAdapter(MediaProvider.getAudioListAdapter((MainActivity) activity14));
                MediaAudioBinding binding9 = mediaAudioFragment.binding;
                binding9.getClass();
                binding9.recyclerView.a0(position);
                MediaAudioBinding binding10 = mediaAudioFragment.binding;
                binding10.getClass();
                CardView player = (CardView) binding10.actionCard;
                MediaAudioBinding binding11 = mediaAudioFragment.binding;
                binding11.getClass();
                BaseAdapter2 recyclerAdapter = binding11.recyclerView.getAdapter();
                if (recyclerAdapter != null) {
                    int count = recyclerAdapter.getItemCount();
                    itemCount = new Integer(count);
                }
                // itemCount may be null here when the recycler has no adapter; it is passed
                // through unchanged.
                LayoutProvider2.setEnabledByCount(player, itemCount);
                // Unlike actions 0 and 1, this branch has no empty-state check and always calls
                // updateViewsForList.
                MediaAudioFragment.updateViewsForList(mediaAudioFragment);
                return unit;
            }
        }
    }
}
