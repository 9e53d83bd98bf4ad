/*
 * Loads the installed-app list into the fragment's grid in one of two modes, chosen by the pending
 * field. Mode 0 fills the RecyclerView and letter index from ApplicationProvider.loadAppsCached,
 * shows the scroll view and side icons, and dims the card when the list is too short. Any other
 * mode first hides the RecyclerView and shows the container. It then rebuilds the layout manager
 * and decorations from the linear/grid preference, reloads the same list and passes the value read
 * from the old manager to a0. Both modes write the loaded list into ApplicationProvider.cachedApps
 * and allApps.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

public final class AppGridLoadContinuation extends SuspendLambda implements Function2 {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend; 0 runs the plain load and
     * every other value runs the rebuild.
     */
    public final int pending;
    public final AppGridFragment fragment;

    public AppGridLoadContinuation(AppGridFragment fragment, Continuation completion, int pending) {
        super(2, completion);
        this.pending = pending;
        this.fragment = fragment;
    }

    /**
     * Normalises pending to 0 or 1 for the new instance, so an instance built with pending 7
     * yields a copy with pending 1; both behave alike.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int pending = this.pending;
        AppGridFragment fragment = this.fragment;
        switch (pending) {
            case 0:
                return new AppGridLoadContinuation(fragment, completion, 0);
            default:
                return new AppGridLoadContinuation(fragment, completion, 1);
        }
    }

    /**
     * Each call creates a fresh instance and runs its body at once with Unit as the prior result;
     * that body's return value is discarded and Unit is returned, whichever branch runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int pending = this.pending;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (pending) {
            case 0: {
                ((AppGridLoadContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((AppGridLoadContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int pending = this.pending;
        Unit unit = Unit.INSTANCE;
        AppGridFragment fragment = this.fragment;
        Integer loadedCount = null;
        switch (pending) {
            case 0: {
                // Rethrows a failure carried in result before any view is touched.
                ResultKt.throwOnFailure(result);
                Log.d("AppGridFragment", "readApps() called - loading app list...");
                RecyclerView recyclerView = fragment.binding.recyclerView;
                MainActivity activity = (MainActivity) fragment.getHostActivity();
                // The same list object is stored in both provider fields and handed to the
                // adapter, so all three see later changes to it.
                ArrayList list = ApplicationProvider.loadAppsCached(activity, null);
                ApplicationProvider.cachedApps = list;
                ApplicationProvider.allApps = list;
                recyclerView.setAdapter(new HomeListAdapter(activity, list));
                ListView listView = fragment.binding.list;
                listView.setAdapter(ApplicationProvider.buildLetterIndex((MainActivity) fragment.getHostActivity()));
                fragment.binding.scrollView.setVisibility(View.VISIBLE);
                fragment.binding.imageCenter.setVisibility(View.VISIBLE);
                fragment.binding.imageLeft.setVisibility(View.VISIBLE);
                ((FrameLayout) fragment.binding.container).setVisibility(View.GONE);
                // The card's state is changed only when the RecyclerView has an adapter; with no
                // adapter it keeps whatever alpha and enabled state it had.
                View cardView = fragment.binding.cardView;
                Adapter adapter = fragment.binding.recyclerView.getAdapter();
                Integer itemCount;
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                } else {
                    itemCount = null;
                }
                // The card is only usable when the list holds more than one item
                if (itemCount != null) {
                    // For example, a list of 1 app gives alpha 0.5 and a disabled card, while 2 or
                    // more give full alpha and an enabled card.
                    if (itemCount.intValue() > 1) {
                        cardView.setAlpha(1.0F);
                        cardView.setEnabled(true);
                    } else {
                        cardView.setAlpha(0.5F);
                        cardView.setEnabled(false);
                    }
                }
                // loadedCount stays null without an adapter, so the log line then reads "loaded
                // with null apps".
                Adapter loadedAdapter = fragment.binding.recyclerView.getAdapter();
                if (loadedAdapter != null) {
                    loadedCount = loadedAdapter.getItemCount();
                }
                Log.d("AppGridFragment", "App list loaded with " + loadedCount + " apps");
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ((FrameLayout) fragment.binding.container).setVisibility(View.VISIBLE);
                // The old list is hidden behind the container while the layout is swapped, and it
                // is shown again only at the end.
                fragment.binding.recyclerView.setVisibility(View.GONE);
                // The value passed to a0 later is read from whichever manager field matches the
                // current preference, before that manager is replaced; a missing manager gives 0.
                boolean linear = fragment.preferences.isAppsAllViewLinear();
                int position;
                if (linear) {
                    LinearLayoutManager manager = fragment.linearLayoutManager;
                    if (manager != null) {
                        position = manager.K0();
                    } else {
                        position = 0;
                    }
                } else {
                    if (linear) {
                        Assertions2.noWhenBranchMatched();
                        return null;
                    }
                    LinearLayoutManager manager = fragment.gridLayoutManager;
                    if (manager != null) {
                        position = manager.K0();
                    } else {
                        position = 0;
                    }
                }
                // Remove every item decoration before the layout manager is replaced
                while (fragment.binding.recyclerView.getItemDecorationCount() > 0) {
                    // Each pass calls V() and rechecks the count, so the loop stops only once
                    // getItemDecorationCount() reaches zero.
                    fragment.binding.recyclerView.V();
                }
                // A new manager is created on each run and stored back on the fragment, so the
                // next run reads its value from the manager installed here.
                boolean linearView = fragment.preferences.isAppsAllViewLinear();
                if (linearView) {
                    MainActivity hostActivity = (MainActivity) fragment.getHostActivity();
                    fragment.linearLayoutManager = new LinearLayoutManager(1);
                    fragment.binding.recyclerView.setLayoutManager(fragment.linearLayoutManager);
                } else {
                    if (linearView) {
                        Assertions2.noWhenBranchMatched();
                        return null;
                    }
                    MainActivity hostActivity = (MainActivity) fragment.getHostActivity();
                    // updateLayout is called only for the grid manager; the linear path does not
                    // call it.
                    fragment.gridLayoutManager = new GridLayoutManager(2);
                    fragment.binding.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                    fragment.updateLayout();
                }
                MainActivity activity = (MainActivity) fragment.getHostActivity();
                // The spacing decoration of 12 is added only after the old decorations are
                // removed, so repeated runs do not stack spacing.
                ViewUtils.addSpacingDecoration(activity, fragment.binding.recyclerView, 12);
                MainActivity iconActivity = (MainActivity) fragment.getHostActivity();
                ImageView imageRight = fragment.binding.imageRight;
                // The view-mode icon is set from the preference read here, matching the manager
                // just installed.
                ViewUtils.setViewModeIcon(iconActivity, imageRight, fragment.preferences.isAppsAllViewLinear());
                RecyclerView recyclerView = fragment.binding.recyclerView;
                MainActivity listActivity = (MainActivity) fragment.getHostActivity();
                ArrayList list = ApplicationProvider.loadAppsCached(listActivity, null);
                ApplicationProvider.cachedApps = list;
                ApplicationProvider.allApps = list;
                recyclerView.setAdapter(new HomeListAdapter(listActivity, list));
                ListView listView = fragment.binding.list;
                listView.setAdapter(ApplicationProvider.buildLetterIndex((MainActivity) fragment.getHostActivity()));
                // This runs after the new adapter is set, with the value captured from the old
                // manager before it was replaced.
                fragment.binding.recyclerView.a0(position);
                CardView cardView = fragment.binding.cardView;
                Adapter adapter = fragment.binding.recyclerView.getAdapter();
                if (adapter != null) {
                    loadedCount = adapter.getItemCount();
                }
                // The count may be null when no adapter is present; it is passed through
                // unchanged.
                ViewUtils.setEnabledByCount(cardView, loadedCount);
                fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                fragment.binding.imageCenter.setVisibility(View.VISIBLE);
                fragment.binding.imageLeft.setVisibility(View.VISIBLE);
                ((FrameLayout) fragment.binding.container).setVisibility(View.GONE);
                return unit;
            }
        }
    }
}
