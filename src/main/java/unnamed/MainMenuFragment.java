/*
 * Shows a menu page inside the host MainActivity. onCreateView inflates a layout with a main menu
 * frame and a header frame. onViewCreated places the page returned by ViewFinder.menuPageFor into
 * the main frame, and either uses the activity's text_menu view as a title or puts a
 * HeaderBarFragment into the header frame. It also shows a dim overlay and switches both
 * status-bar sides off, after recording whether each side was visible. onDestroyView hides the
 * overlay, resets the title or header frame, and switches back on only the sides that were
 * visible. pageSource and binding are set in onCreateView and read by both later callbacks, so
 * onCreateView must run first.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.shared.topbar.HeaderBarFragment;

public final class MainMenuFragment extends BaseFragment3 {
    /**
     * In landscape, FULL selects frame_dim_wide as the overlay and any other mode selects
     * frame_dim_narrow; in portrait this value is not read.
     */
    public final MenuDisplayMode displayMode;

    public MainMenuFragment(MenuDisplayMode displayMode, TextWidthMode widthMode) {
        this.displayMode = displayMode;
    }

    public MainMenuFragment() {
        this(MenuDisplayMode.NESTED, TextWidthMode.STANDARD);
    }


    /**
     * Created in onCreateView; its currentPage() decides between the title-view path and the
     * header-bar path in both onViewCreated and onDestroyView.
     */
    public UnitPreferences pageSource;
    /**
     * Wraps the inflated root and both frames; onDestroyView sets it to null, so binding.secondary
     * is only reachable while the view exists.
     */
    public ActionHolder binding;

    public FrameLayout dimOverlay;
    /**
     * Left null on the header-bar path, so later title text and visibility steps are skipped
     * there.
     */
    public TextView menuTitleView;
    /**
     * Recorded in onViewCreated before both sides are switched off, so onDestroyView re-enables
     * only the sides that were VISIBLE.
     */
    public boolean leftPanelWasShown;
    public boolean rightPanelWasShown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the ID currently being looked up, so the failure message names the first missing
        // view; if frame_main_menu is found but the header frame is not, it names
        // frame_menu_header_container.
        int viewId;
        HostActivity hostActivity = this.getHostActivity();

        MainActivity hostContext = (MainActivity) hostActivity;
        pageSource = new UnitPreferences(hostContext);
        View rootView = inflater.inflate(com.dradabex.R.layout.menu_main, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        viewId = com.dradabex.R.id.frame_main_menu;
        FrameLayout mainMenuContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.frame_main_menu);
        if (mainMenuContainer != null) {
            viewId = com.dradabex.R.id.frame_menu_header_container;
            FrameLayout menuHeaderContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.frame_menu_header_container);
            if (menuHeaderContainer != null) {
                binding = new ActionHolder(rootLayout, mainMenuContainer, menuHeaderContainer, 3);
                return rootLayout;
            }
        }
        // Reached only when one of the two required frames is absent from the inflated layout.
        String resourceName = rootView.getResources().getResourceName(viewId);
        Assertions2.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // 8 is View.GONE.
        if (dimOverlay != null) {
            dimOverlay.setVisibility(8);
        }


        Integer orientation;
        HostActivity hostActivity = this.getHostActivity();
        Resources res = ((MainActivity) hostActivity).getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) orientation = config.orientation;
            else orientation = null;
            } else orientation = null;

        // Outside landscape (2 is ORIENTATION_LANDSCAPE, and a missing configuration counts as not
        // landscape), a non-navigation page shows the title view again and a navigation page hides
        // the header frame; in landscape the title becomes INVISIBLE (4).
        if (orientation == null || orientation != 2) {
            var currentPage = pageSource != null ? pageSource.currentPage() : null;
        if (currentPage != PageType.NAVIGATION_MAP && currentPage != PageType.NAVIGATION_ROUTE
                && currentPage != PageType.NAVIGATION_PREVIEW) {
            if (menuTitleView != null) menuTitleView.setVisibility(0);
        } else ((FrameLayout) binding.secondary).setVisibility(8);
        } else if (menuTitleView != null) menuTitleView.setVisibility(4);

        // Passes true only for sides that were VISIBLE in onViewCreated.
        if (leftPanelWasShown) {
            HostActivity host2 = this.getHostActivity();
            ((MainActivity) host2).setStatusBarState(false, true);
            } if (rightPanelWasShown) {
            HostActivity host = this.getHostActivity();
            ((MainActivity) host).setStatusBarState(true, true);
            } binding = null;
            superCalled = true;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HostActivity hostActivity = this.getHostActivity();
        Resources res = ((MainActivity) hostActivity).getResources();

        Integer orientation;
        Configuration config;
        if (res != null && (config = res.getConfiguration()) != null) orientation = config.orientation;
        else orientation = null;
        // 1 in landscape, 0 otherwise
        int orientationMode = (orientation == null || orientation != Configuration.ORIENTATION_LANDSCAPE) ? 0 : 1;
        if (orientationMode == 0) {
            var currentPage = pageSource.currentPage();
        if (currentPage != PageType.NAVIGATION_MAP && currentPage != PageType.NAVIGATION_ROUTE
                && currentPage != PageType.NAVIGATION_PREVIEW) {
            menuTitleView = (TextView) ((MainActivity) getHostActivity()).findViewById(com.dradabex.R.id.text_menu);
        } else {
        ((FrameLayout) binding.secondary).setVisibility(0);

            FragmentHost fragmentManager = getChildHost();
            HostTransaction transaction = new HostTransaction(fragmentManager);
            HeaderBarFragment headerFragment = new HeaderBarFragment();


            // The header fragment receives menu_open set to true.
            Bundle args = new Bundle();
            args.putBoolean("menu_open", true);
            headerFragment.setArguments(args);
            transaction.replace(com.dradabex.R.id.frame_menu_header_container, headerFragment, null);
            transaction.commit(true);
            menuTitleView = null;
        }
        } else menuTitleView = (TextView) ((MainActivity) getHostActivity()).findViewById(com.dradabex.R.id.text_menu);


        // Landscape picks the overlay by displayMode; portrait always uses frame_dim_port.
        if (orientationMode == 1) {
            if (this.displayMode == MenuDisplayMode.FULL) {
            dimOverlay = (FrameLayout) ((MainActivity) getHostActivity()).findViewById(com.dradabex.R.id.frame_dim_wide);
            } else {
            dimOverlay = (FrameLayout) ((MainActivity) getHostActivity()).findViewById(com.dradabex.R.id.frame_dim_narrow);
            }} else {
            if (orientationMode != 0) {
                BranchErrors.noBranchMatched();
                return;
            }
            dimOverlay = (FrameLayout) ((MainActivity) getHostActivity()).findViewById(com.dradabex.R.id.frame_dim_port);
            }


        // Both sides are read before either is changed, so neither reading sees the effect of the
        // calls below.
        leftPanelWasShown = ((MainActivity) getHostActivity()).getStatusBarVisibility(false) == View.VISIBLE;
        rightPanelWasShown = ((MainActivity) getHostActivity()).getStatusBarVisibility(true) == View.VISIBLE;
        HostActivity host10 = this.getHostActivity();
        ((MainActivity) host10).setStatusBarState(false, false);
        HostActivity host9 = this.getHostActivity();
        ((MainActivity) host9).setStatusBarState(true, false);

        try {
            FragmentHost newFragmentManager = getChildHost();
            HostTransaction transactions = new HostTransaction(newFragmentManager);
            HostActivity host11 = this.getHostActivity();
            MainActivity contextActivity = (MainActivity) host11;
            // menuPageFor returns a pair whose first element is the title text and whose second is
            // the fragment to show.
            var sourcePage = pageSource.currentPage();
            ValuePair selected = ViewFinder.menuPageFor(contextActivity, sourcePage);
            String title = (String) selected.first;
            BaseFragment3 fragmentInstance = (BaseFragment3) selected.second;
            transactions.replace(com.dradabex.R.id.frame_main_menu, fragmentInstance, null);
            transactions.commit(true);

            // On the header-bar path menuTitleView is null, so no title text is set.
            if (menuTitleView != null) {
                menuTitleView.setText(title);
            }
        } catch (Exception ignored) {
        }

        // If the page lookup or commit throws, the exception is ignored and these overlay and
        // title steps still run.
        if (this.dimOverlay != null) {
            this.dimOverlay.setVisibility(0);
        }
        if (menuTitleView != null) {
            menuTitleView.setVisibility(0);
        }
        if (dimOverlay != null) {
            dimOverlay.setOnClickListener(new MediaControlClickListener(1));
        }
    }
}
