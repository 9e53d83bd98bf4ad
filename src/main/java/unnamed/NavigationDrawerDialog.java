/*
 * Shows the navigation drawer as a dialog. bindViews looks up every card, icon, accent and label
 * view and wraps them in a NavBarBinding. It then reads the current page and whether a destination
 * is set, and styles each entry through bindNavItem. The current page decides which entry is drawn
 * as selected, and the route entry is bound only when a destination exists. bindNavItem hands the
 * look to LayoutProvider2 and attaches a ClickHandler holding this dialog and the entry's page
 * type. onDestroyView drops the binding and both preference helpers, so they are usable only
 * between bindViews and view destruction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

public final class NavigationDrawerDialog extends BaseDialogFragment {

    /**
     * Set by bindViews and cleared in onDestroyView; it is null whenever no view exists.
     */
    public NavBarBinding binding;
    /**
     * Source of the saved current page; built in bindViews from the host activity.
     */
    public com.dradabex.extension.preference.ConfigPrefs pageSelector;
    /**
     * Supplies the destination that decides whether the route entry appears.
     */
    public NavigationPreferences mapHelper;

    @Override
    public final void onDestroyView() {
        // Drops the references to the destroyed view hierarchy and to the helpers built from the
        // activity.
        this.binding = null;
        this.pageSelector = null;
        this.mapHelper = null;
        super.onDestroyView();
    }

    @Override
    public final int getLayoutId() {
        // bindViews expects this layout's root to be a LinearLayout that contains every view ID it
        // looks up.
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    public final void bindViews(View view) {
        // Holds the ID of the lookup in progress, so when a lookup fails and breaks out of the
        // block, the error names the view that was missing.
        int missingId;
        // Any failed lookup breaks to the error after this block; only a complete set of views
        // reaches the return at its end.
        missing:
        {
            missingId = R.id.frame_drawer_nav_league;
            // Each lookup writes missingId first, so the ID reported on failure is always the one
            // just looked up. The same pattern repeats for all 28 views.
            CardView frameLeague = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameLeague == null) break missing;
            missingId = R.id.frame_drawer_nav_map;
            CardView frameMap = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameMap == null) break missing;
            missingId = R.id.frame_drawer_nav_places;
            CardView framePlaces = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (framePlaces == null) break missing;
            missingId = R.id.frame_drawer_nav_quests;
            CardView frameQuests = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameQuests == null) break missing;
            missingId = R.id.frame_drawer_nav_route;
            CardView frameRoute = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameRoute == null) break missing;
            missingId = R.id.frame_drawer_nav_stats;
            CardView frameStats = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameStats == null) break missing;
            missingId = R.id.frame_drawer_nav_trips;
            CardView frameTrips = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (frameTrips == null) break missing;

            // Icons, then accent images, then labels follow the same order of entries as the
            // cards.
            missingId = R.id.icon_drawer_nav_league;
            ImageView iconLeague = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconLeague == null) break missing;
            missingId = R.id.icon_drawer_nav_map;
            ImageView iconMap = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconMap == null) break missing;
            missingId = R.id.icon_drawer_nav_places;
            ImageView iconPlaces = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconPlaces == null) break missing;
            missingId = R.id.icon_drawer_nav_quests;
            ImageView iconQuests = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconQuests == null) break missing;
            missingId = R.id.icon_drawer_nav_route;
            ImageView iconRoute = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconRoute == null) break missing;
            missingId = R.id.icon_drawer_nav_stats;
            ImageView iconStats = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconStats == null) break missing;
            missingId = R.id.icon_drawer_nav_trips;
            ImageView iconTrips = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (iconTrips == null) break missing;

            missingId = R.id.img_view_drawer_nav_league_accent;
            ImageView accentLeague = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentLeague == null) break missing;
            missingId = R.id.img_view_drawer_nav_map_accent;
            ImageView accentMap = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentMap == null) break missing;
            missingId = R.id.img_view_drawer_nav_places_accent;
            ImageView accentPlaces = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentPlaces == null) break missing;
            missingId = R.id.img_view_drawer_nav_quests_accent;
            ImageView accentQuests = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentQuests == null) break missing;
            missingId = R.id.img_view_drawer_nav_route_accent;
            ImageView accentRoute = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentRoute == null) break missing;
            missingId = R.id.img_view_drawer_nav_stats_accent;
            ImageView accentStats = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentStats == null) break missing;
            missingId = R.id.img_view_drawer_nav_trips_accent;
            ImageView accentTrips = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (accentTrips == null) break missing;

            missingId = R.id.text_drawer_nav_league;
            TextView textLeague = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textLeague == null) break missing;
            missingId = R.id.text_drawer_nav_map;
            TextView textMap = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textMap == null) break missing;
            missingId = R.id.text_drawer_nav_places;
            TextView textPlaces = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textPlaces == null) break missing;
            missingId = R.id.text_drawer_nav_quests;
            TextView textQuests = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textQuests == null) break missing;
            missingId = R.id.text_drawer_nav_route;
            TextView textRoute = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textRoute == null) break missing;
            missingId = R.id.text_drawer_nav_stats;
            TextView textStats = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textStats == null) break missing;
            missingId = R.id.text_drawer_nav_trips;
            TextView textTrips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (textTrips == null) break missing;

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) view;
            // Arguments are grouped as cards, icons, accents and labels, each group in league,
            // map, places, quests, route, stats, trips order.
            binding = new NavBarBinding(root, frameLeague, frameMap, framePlaces, frameQuests,
                    frameRoute, frameStats, frameTrips, iconLeague, iconMap,
                    iconPlaces, iconQuests, iconRoute, iconStats, iconTrips,
                    accentLeague, accentMap, accentPlaces, accentQuests, accentRoute,
                    accentStats, accentTrips, textLeague, textMap, textPlaces,
                    textQuests, textRoute, textStats, textTrips, 0);

            // Both helpers need the host activity to be a MainActivity; any other host makes the
            // cast throw.
            pageSelector = new com.dradabex.extension.preference.ConfigPrefs((MainActivity) getActivity());
            mapHelper = new NavigationPreferences((MainActivity) getActivity());

            // When no page is saved, the map entry is treated as current.
            PageType currentPage = (pageSelector != null) ? pageSelector.loadConfigCurrentPage() : null;
            if (currentPage == null) {
                currentPage = PageType.NAVIGATION_MAP;
            }
            // True only when a destination is present; it decides below whether the route entry is
            // shown.
            var hasRoute = (mapHelper != null && mapHelper.getDestination() != null);

            // The preview page is highlighted as the trips entry
            if (currentPage == PageType.NAVIGATION_PREVIEW) {
                currentPage = PageType.NAVIGATION_TRIPS;
            }

            // An entry is selected only when its page type equals currentPage, so at most one
            // entry is highlighted. A saved NAVIGATION_ROUTE with no destination highlights none,
            // because the route entry is not bound then.
            bindNavItem((CardView) binding.frameDrawerNavMap, binding.iconDrawerNavMap,
                    binding.textDrawerNavMap, binding.imgViewDrawerNavMapAccent,
                    R.drawable.ic_nav_bar_map, R.string.nav_bar_map,
                    PageType.NAVIGATION_MAP, currentPage == PageType.NAVIGATION_MAP);

            // Route entry is only shown while a destination is set
            if (hasRoute) {
                binding.frameDrawerNavRoute.setVisibility(View.VISIBLE);
                bindNavItem((CardView) binding.frameDrawerNavRoute, binding.iconDrawerNavRoute,
                        binding.textDrawerNavRoute, binding.imgViewDrawerNavRouteAccent,
                        R.drawable.ic_nav_bar_route, R.string.nav_bar_route,
                        PageType.NAVIGATION_ROUTE, currentPage == PageType.NAVIGATION_ROUTE);
            } else {
                // GONE removes the card from layout so the other entries close up. The hidden card
                // gets no label, style or click listener.
                binding.frameDrawerNavRoute.setVisibility(View.GONE);
            }

            bindNavItem((CardView) binding.frameDrawerNavPlaces, binding.iconDrawerNavPlaces,
                    binding.textDrawerNavPlaces, binding.imgViewDrawerNavPlacesAccent,
                    R.drawable.ic_nav_bar_places, R.string.nav_bar_places,
                    PageType.NAVIGATION_PLACES, currentPage == PageType.NAVIGATION_PLACES);

            bindNavItem((CardView) binding.frameDrawerNavQuests, binding.iconDrawerNavQuests,
                    binding.textDrawerNavQuests, binding.imgViewDrawerNavQuestsAccent,
                    R.drawable.ic_nav_bar_quests, R.string.nav_bar_quests,
                    PageType.NAVIGATION_QUESTS, currentPage == PageType.NAVIGATION_QUESTS);

            bindNavItem((CardView) binding.frameDrawerNavLeague, binding.iconDrawerNavLeague,
                    binding.textDrawerNavLeague, binding.imgViewDrawerNavLeagueAccent,
                    R.drawable.ic_nav_bar_league, R.string.nav_bar_league,
                    PageType.NAVIGATION_LEAGUE, currentPage == PageType.NAVIGATION_LEAGUE);

            bindNavItem((CardView) binding.frameDrawerNavStats, binding.iconDrawerNavStats,
                    binding.textDrawerNavStats, binding.imgViewDrawerNavStatsAccent,
                    R.drawable.ic_nav_bar_stats, R.string.nav_bar_stats,
                    PageType.NAVIGATION_STATS, currentPage == PageType.NAVIGATION_STATS);

            bindNavItem((CardView) binding.frameDrawerNavTrips, binding.iconDrawerNavTrips,
                    binding.textDrawerNavTrips, binding.imgViewDrawerNavTripsAccent,
                    R.drawable.ic_nav_bar_trips, R.string.nav_bar_trips,
                    PageType.NAVIGATION_TRIPS, currentPage == PageType.NAVIGATION_TRIPS);
            // Returning here skips the missing-view error below.
            return;
        }
        // Reached only through a break, and reports the resource name of the ID left in missingId.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the label, switches to the "_on" icon variant when selected (if such a drawable exists),
     * styles the entry and opens its page on click.
     */
    public final void bindNavItem(FrameLayout card, ImageView icon, TextView label, ImageView accent,
                                  int iconOtherRes, int labelRes, PageType type, boolean selected) {
        label.setText(labelRes);
        // Stays the given icon unless a selected variant is found below.
        int iconRes = iconOtherRes;

        if (selected) {
            var ctx = requireContext();
            // Builds the name of the selected variant from the icon's entry name and "_on", e.g.
            // ic_nav_bar_map_on for the map icon.
            var resName = ctx.getResources().getResourceEntryName(iconOtherRes);
            var onSuffixName = StringFormatter.concat(resName, "_on");
            var onId = ctx.getResources().getIdentifier(onSuffixName, "drawable", ctx.getPackageName());
            // getIdentifier returns 0 when no such drawable exists, and then the plain icon is
            // kept.
            if (onId != 0) iconRes = onId;
        }

        // Styling uses the card's context. The lookup above used requireContext, which throws if
        // the fragment is not attached.
        var ctx = card.getContext();
        BarPlacement barPlacement = BarPlacement.NAVBAR;
        // The selected flag and the accent view go to the shared style, along with the icon chosen
        // above.
        LayoutProvider2.INSTANCE.applyButtonStyle(ctx, barPlacement, card, label, icon, iconRes, accent, selected);
        // Every entry uses the same ClickHandler class, given this dialog and the entry's page
        // type.
        card.setOnClickListener(new ClickHandler(11, this, type));
    }
}
