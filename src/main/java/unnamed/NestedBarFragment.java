/*
 * Fragment showing a secondary bar: a RecyclerView listing the pages of the category that contains
 * the current page. onCreateView builds the preference helpers from the host activity and binds
 * the list. onViewCreated derives the category, picks the list orientation, restores a scroll
 * state shared through NestedBarAdapter.savedLayoutStates, and fills the adapter from getPagesFor.
 * onDestroyView drops the binding, adapter and helpers, so the later steps depend on onCreateView
 * having run for the current view.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.util.ArrayList;
import java.util.List;

public final class NestedBarFragment extends BaseFragment3 {

    public IncludeCenterBinding binding;
    public NestedBarAdapter adapter;
    public UnitPreferences viewModel;
    public NavigationPreferences destinationRepository;
    public PageCategory currentCategory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MainActivity, or these casts throw ClassCastException. Both helpers
        // are built before inflation so that onViewCreated can read the current page and
        // getPagesFor can read the destination.
        MainActivity activity = (MainActivity) getHostActivity();
        this.viewModel = new UnitPreferences(activity);

        MainActivity mainActivity = (MainActivity) getHostActivity();
        this.destinationRepository = new NavigationPreferences(mainActivity);

        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_nested_bar, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recycler_nested_bar);
        if (recyclerView != null) {
            this.binding = new IncludeCenterBinding(constraintLayout, recyclerView, 2);
            return constraintLayout;
        }
        // When the list view is missing, the error is reported by resource name and null is
        // returned with binding left unset.
        ErrorReporter.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recycler_nested_bar)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Releases references tied to the destroyed view; a later onViewCreated needs a fresh
        // onCreateView to rebuild them.
        this.binding = null;
        this.adapter = null;
        this.viewModel = null;
        this.destinationRepository = null;
        this.calledSuper = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        UnitPreferences unitPreferences = this.viewModel;

        // HOME is the fallback for switch-map values that have no case here, such as 0, 2 or 3.
        PageCategory category = PageCategory.HOME;
        // Switch-map values, not ordinals, pick the case. For example, a page mapped to 11 falls
        // into MEDIA and one mapped to 38 into SETTING.
        switch (PageTypeSwitchMap.$SwitchMap$com$dradabex$ui$activity$content$PageType[unitPreferences.getCurrentPage().ordinal()]) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                category = PageCategory.NAVIGATION;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                category = PageCategory.MEDIA;
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                category = PageCategory.PHONE;
                break;
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                category = PageCategory.CAR;
                break;
            case 29:
            case 30:
            case 31:
            case 32:
                category = PageCategory.SERVICE;
                break;
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
                category = PageCategory.APP;
                break;
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                category = PageCategory.SETTING;
                break;
        }
        this.currentCategory = category;

        int i = 0;
        Resources resources = ((MainActivity) getHostActivity()).getResources();
        Configuration configuration;
        // Missing Resources or a missing Configuration counts as not landscape; only orientation
        // 2, Configuration.ORIENTATION_LANDSCAPE, sets z.
        Integer valueOf = (resources == null || (configuration = resources.getConfiguration()) == null) ? null : Integer.valueOf(configuration.orientation);
        boolean z = valueOf != null && valueOf.intValue() == 2;
        if (z) {
            // The landscape flag makes the layout manager get argument 1 instead of 0, and the
            // flag is also handed to the adapter.
            i = 1;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(i);
        PageCategory category2 = this.currentCategory;
        if (category2 != null) {
            List<PageType> pagesFor = getPagesFor(category2);
            PageType firstPage = (PageType) CollectionUtils.firstItem(pagesFor);
            // Saved scroll states are keyed by the first page of the category, in a static map
            // shared across fragment instances, so reopening the same category restores its state.
            Parcelable parcelable = (Parcelable) NestedBarAdapter.savedLayoutStates.get(firstPage);

            if (parcelable != null) {
                linearLayoutManager.onRestoreInstanceState(parcelable);
            }

            IncludeCenterBinding binding = this.binding;
            ((RecyclerView) binding.content).setLayoutManager(linearLayoutManager);

            IncludeCenterBinding binding2 = this.binding;
            Context context = ((ConstraintLayout) binding2.root).getContext();

            SwitchLambda onItemClick = new SwitchLambda(this, 3);
            this.adapter = new NestedBarAdapter(context, z, onItemClick);

            IncludeCenterBinding binding3 = this.binding;
            ((RecyclerView) binding3.content).setAdapter(this.adapter);
        }

        final PageCategory category3 = this.currentCategory;
        if (category3 != null) {
            final List pages = getPagesFor(category3);

            UnitPreferences unitPreferences2 = this.viewModel;
            PageType selectedPage = unitPreferences2.getCurrentPage();

            // A page whose switch-map value is 1 is grouped under NAVIGATION and shown with
            // NAVIGATION_TRIPS as the highlighted entry.
            if (PageTypeSwitchMap.$SwitchMap$com$dradabex$ui$activity$content$PageType[selectedPage.ordinal()] == 1) {
                selectedPage = PageType.NAVIGATION_TRIPS;
            }

            NestedBarAdapter nestedBarAdapter = this.adapter;

            if (nestedBarAdapter != null) {

                // Items and selection are assigned directly, so notifyDataSetChanged is needed for
                // the list to rebind.
                nestedBarAdapter.items = pages;
                nestedBarAdapter.selectedPage = selectedPage;
                nestedBarAdapter.notifyDataSetChanged();

                // Without a saved scroll state, scroll to the selected page once the list is laid out.
                if (NestedBarAdapter.savedLayoutStates.get(CollectionUtils.firstItem(nestedBarAdapter.items)) == null) {
                    // indexOf gives -1 when the selected page is not in the category list, for
                    // example on HOME, whose list is empty; then nothing is scrolled.
                    int indexOf = nestedBarAdapter.items.indexOf(nestedBarAdapter.selectedPage);

                    if (indexOf != -1) {
                        View view2 = nestedBarAdapter.recyclerView;

                        // No scroll is posted while the adapter holds no RecyclerView. Posting to
                        // the view's queue runs the scroll after the current layout work.
                        if (view2 != null) {
                            view2.post(new IndexedAction(nestedBarAdapter, indexOf, 4));
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the page list for a category by its ordinal, so reordering the PageCategory constants
     * changes which list each one gets. Fixed categories use listOf, while navigation and settings
     * build mutable lists because their contents depend on runtime state.
     */
    public final List getPagesFor(PageCategory category) {
        switch (category.ordinal()) {
            case 0:
                return EmptyListHolder.INSTANCE;
            case 1:
                ArrayList finalList = new ArrayList();
                NavigationPreferences preferenceHelper = this.destinationRepository;
                // NAVIGATION_ROUTE leads only while a destination is stored; a null helper, as
                // after onDestroyView, counts as no destination. With a destination the list has 7
                // pages and the saved-state key becomes ROUTE instead of MAP, so each case keeps
                // its own scroll position.
                if ((preferenceHelper != null ? preferenceHelper.getDestination() : null) != null) {
                    finalList.add(PageType.NAVIGATION_ROUTE);
                }
                finalList.add(PageType.NAVIGATION_MAP);
                finalList.add(PageType.NAVIGATION_PLACES);
                finalList.add(PageType.NAVIGATION_QUESTS);
                finalList.add(PageType.NAVIGATION_LEAGUE);
                finalList.add(PageType.NAVIGATION_STATS);
                finalList.add(PageType.NAVIGATION_TRIPS);
                return finalList;
            case 2:
                return ListFactory.listOf(new PageType[]{PageType.MEDIA_PLAYER, PageType.MEDIA_RADIO, PageType.MEDIA_NEWS, PageType.MEDIA_AUDIO, PageType.MEDIA_VIDEO, PageType.MEDIA_MIC, PageType.MEDIA_SOURCES});
            case 3:
                return ListFactory.listOf(new PageType[]{PageType.PHONE_CONTACTS, PageType.PHONE_CALLS, PageType.PHONE_KEYPAD, PageType.PHONE_FILES, PageType.PHONE_STATUS});
            case 4:
                return ListFactory.listOf(new PageType[]{PageType.CAR_DISPLAY, PageType.CAR_USER, PageType.CAR_ENGINE, PageType.CAR_GAUGE, PageType.CAR_UNIT, PageType.CAR_LOGS});
            case 5:
                return ListFactory.listOf(new PageType[]{PageType.SERVICE_UPDATE, PageType.SERVICE_TEMP, PageType.SERVICE_BUBBLE, PageType.SERVICE_GUIDE});
            case 6:
                return ListFactory.listOf(new PageType[]{PageType.APP_TOOLS, PageType.APP_RECENT, PageType.APP_GRID, PageType.APP_AGENDA, PageType.APP_CLOCK});
            case 7:
                // arrayListOf gives a mutable list so that later pages can be appended. DEVELOPER
                // appears only when CompatUtils.isDebuggable reports true for this package, and
                // ABOUT is always last.
                ArrayList arrayList = ListFactory.arrayListOf(new PageType[]{PageType.SETTING_GENERAL, PageType.SETTING_SYSTEM, PageType.SETTING_LAYOUT, PageType.SETTING_DATA, PageType.SETTING_PREMIUM});
                MainActivity context = (MainActivity) getHostActivity();
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                if (CompatUtils.isDebuggable(packageManager, packageName)) {
                    arrayList.add(PageType.SETTING_DEVELOPER);
                }
                arrayList.add(PageType.SETTING_ABOUT);
                return arrayList;
            default:
                Assertions2.unreachable();
                return null;
        }
    }
}
