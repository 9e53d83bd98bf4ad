/*
 * Shows tutorial categories in a horizontal list and the selected category's tutorials in a grid.
 * The cached payload fills them first, and a coroutine started in onViewCreated can replace it
 * later through showPayload. onAttach and onDetach keep and drop the MainActivity reference.
 * onCreateView builds the binding that the other methods read, and onDestroyView drops that
 * binding with the other view-bound state. The selected category is a saved preference index
 * clamped to the current category list.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.dto.TutorialCategory;
import com.dradabex.dto.TutorialPayload;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

/**
 * Service guide screen: the tutorial categories and the tutorials of the selected category.
 */
public final class TutorialFragment extends Fragment {

	/**
	 * TutorialLazyFactory with argument 0 supplies the object later cast to TutorialRepository,
	 * and argument 1 supplies the PreferencesStore. Both are created on first getValue.
	 */
	public final Lazy viewModelLazy = LazyKt.lazy(new TutorialLazyFactory(this, 0));

	public final Lazy prefsLazy = LazyKt.lazy(new TutorialLazyFactory(this, 1));

	public MainActivity activity;

	public NavigationLayoutBinding2 binding;

	public CategoryAdapter categoryAdapter;

	public EventListAdapter tutorialAdapter;

	public GridLayoutManager gridLayoutManager;

	public TutorialPayload payload;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any other host leaves activity null, so onViewCreated skips setBarsVisible.
		if (context instanceof MainActivity) {
			this.activity = (MainActivity) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_service_guide, container, false);
		ConstraintLayout constraintLayout = (ConstraintLayout) view;
		// id is updated before each lookup, so the exception at the end names the first required
		// view that is missing.
		int id = R.id.frame_progress_guide;
		FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_progress_guide);

		if (frameLayout != null) {
			id = R.id.group_guide_content;
			Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_guide_content);

			if (group != null) {
				id = R.id.linear_guide_empty;
				LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_guide_empty);

				if (linearLayout != null) {
					id = R.id.progress_guide;
					ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_guide);

					if (progressBar != null) {
						id = R.id.recycler_guide_categories;
						RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_guide_categories);

						if (recyclerView != null) {
							id = R.id.recycler_guide_tutorials;
							RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_guide_tutorials);

							if (recyclerView2 != null) {
								// Every child view has been found non-null by this point; any
								// missing view falls through to the throw below.
								this.binding = new NavigationLayoutBinding2(constraintLayout, frameLayout, group, linearLayout, progressBar, recyclerView, recyclerView2, 3);
								return constraintLayout;
							}
						}
					}
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onDestroyView() {
		// Clearing these releases objects tied to the destroyed view, and showPayload returns
		// early once binding is null.
		this.gridLayoutManager = null;
		this.payload = null;
		this.binding = null;
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.activity = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		MainActivity activity = this.activity;

		if (activity != null) {
			activity.setBarsVisible(true);
		}

		FragmentActivity hostActivity = getActivity();
		// getClass() here acts as a null check, throwing a NullPointerException if the fragment
		// has no host. The cast below throws if the host is not a MainActivity.
		hostActivity.getClass();
		MainActivity activity1 = (MainActivity) hostActivity;

		com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(activity1, (ProgressBar) this.binding.progressView);

		this.categoryAdapter = new CategoryAdapter(new TutorialClickHandler(this, 0));

		RecyclerView categoryList = (RecyclerView) this.binding.primaryList;
		categoryList.getContext();
		// Orientation 0 is horizontal in LinearLayoutManager, so categories scroll sideways in
		// layout order.
		categoryList.setLayoutManager(new LinearLayoutManager(categoryList.getContext(), 0, false));
		CategoryAdapter categoryAdapter = this.categoryAdapter;
		if (categoryAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
			throw null;
		}
		categoryList.setAdapter(categoryAdapter);

		Context context = this.requireContext();
		this.tutorialAdapter = new EventListAdapter(context, new TutorialClickHandler(this, 1));

		Resources resources = this.requireActivity().getResources();
		Configuration configuration;
		Integer orientation;
		if (resources != null && (configuration = resources.getConfiguration()) != null) {
			orientation = configuration.orientation;
		} else {
			orientation = null;
		}

		// Two columns in landscape, one otherwise
		int spanCount = 1;
		// For example, landscape gives a grid of 2 columns, and portrait or a missing
		// configuration gives 1.
		if (orientation != null && orientation.intValue() == 2) {
			spanCount = 2;
		}

		this.gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);

		RecyclerView tutorialList = (RecyclerView) this.binding.secondaryList;
		tutorialList.setLayoutManager(this.gridLayoutManager);
		EventListAdapter tutorialAdapter = this.tutorialAdapter;
		if (tutorialAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tutorialAdapter");
			throw null;
		}
		tutorialList.setAdapter(tutorialAdapter);

		view.addOnLayoutChangeListener(new LayoutChangeListener(this, 15));

		// The cached payload is read synchronously so the lists fill before the background refresh
		// starts; the progress bar is hidden right after.
		TutorialPayload cachedPayload = ((TutorialRepository) this.viewModelLazy.getValue()).loadCachedPayload();

		this.payload = cachedPayload;

		((ProgressBar) this.binding.progressView).setVisibility(View.GONE);

		// The empty check also guards the clamp below: with no categories, getLastIndex would be
		// -1 and the range 0..-1 would be invalid.
		boolean isEmpty = cachedPayload.getCategories().isEmpty();

		if (isEmpty) {
			((Group) this.binding.contentGroup).setVisibility(View.GONE);
			((LinearLayout) this.binding.emptyView).setVisibility(View.VISIBLE);
		} else {
			((Group) this.binding.contentGroup).setVisibility(View.VISIBLE);
			((LinearLayout) this.binding.emptyView).setVisibility(View.GONE);

			int lastIndex = ((PreferencesStore) this.prefsLazy.getValue()).prefs.getInt("pref_tutorials_last_category_index", 0);
			// Clamps the saved index to the category list. For example, a saved 5 with 3
			// categories becomes 2, and a saved -1 becomes 0.
			int selected = RangesKt.coerceIn(lastIndex, 0, CollectionsKt.getLastIndex(cachedPayload.getCategories()));

			CategoryAdapter adapter = this.categoryAdapter;
			if (adapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
				throw null;
			}

			List<TutorialCategory> categories = cachedPayload.getCategories();
			// getClass() throws a NullPointerException if the categories list is null, before the
			// adapter receives it.
			categories.getClass();

			adapter.items = categories;
			adapter.selectedIndex = selected;
			adapter.notifyDataSetChanged();

			TutorialCategory category = (TutorialCategory) CollectionsKt.getOrNull(cachedPayload.getCategories(), selected);
			List tutorials;
			// A missing category, or one with null tutorials, falls back to an empty list so the
			// grid is cleared rather than left stale.
			if (category == null || (tutorials = category.getTutorials()) == null) {
				tutorials = CollectionsKt.emptyList();
			}
			setTutorials(tutorials);

			((RecyclerView) this.binding.primaryList).smoothScrollToPosition(selected);
		}

		androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
		// The refresh runs on the IO dispatcher in the view lifecycle scope, so it is cancelled
		// when the view is destroyed. It receives the cached payload for comparison.
		BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new MultiStepSuspendLambda(this, cachedPayload, null, 28));
	}

	/**
	 * Shows a payload fetched after the cached one (MultiStepSuspendLambda case 28, on the main
	 * thread): the categories with the remembered one selected, and its tutorials. Nothing happens
	 * once the view is gone.
	 */
	public final void showPayload(TutorialPayload newPayload) {
		CategoryAdapter adapter = this.categoryAdapter;
		// The adapter check matters too: categoryAdapter is only set in onViewCreated.
		if (this.binding == null || adapter == null) {
			return;
		}
		List<TutorialCategory> categories = newPayload.getCategories();
		boolean isEmpty = categories.isEmpty();
		((Group) this.binding.contentGroup).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		((LinearLayout) this.binding.emptyView).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		if (isEmpty) {
			return;
		}
		int lastIndex = ((PreferencesStore) this.prefsLazy.getValue()).prefs.getInt("pref_tutorials_last_category_index", 0);
		// Same clamp as in onViewCreated. The non-empty check above keeps the upper bound at least
		// 0.
		int selected = RangesKt.coerceIn(lastIndex, 0, CollectionsKt.getLastIndex(categories));
		adapter.items = categories;
		adapter.selectedIndex = selected;
		adapter.notifyDataSetChanged();
		TutorialCategory category = (TutorialCategory) CollectionsKt.getOrNull(categories, selected);
		setTutorials(category != null ? category.getTutorials() : CollectionsKt.emptyList());
	}

	/**
	 * Replaces the tutorial grid's items and scrolls it back to the first one. It reads binding
	 * without a check, so it relies on callers running while the view exists.
	 */
	public final void setTutorials(List tutorials) {
		EventListAdapter tutorialAdapter = this.tutorialAdapter;

		if (tutorialAdapter != null) {
			tutorialAdapter.extra = tutorials;
			tutorialAdapter.notifyDataSetChanged();

			((RecyclerView) this.binding.secondaryList).smoothScrollToPosition(0);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("tutorialAdapter");
			throw null;
		}
	}
}
