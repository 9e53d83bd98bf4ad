/*
 * Builds and runs the app's navigation bar. onCreateView inflates the layout, gathers its views
 * into a NavbarBinding and records the orientation once. In landscape, onViewCreated fills a
 * vertical RecyclerView with a NavbarAdapter: module visibility comes from the user's menu
 * preferences, and the selection follows the saved current page. In portrait it only updates a
 * notification dot. Frame taps reach openModule, which calls the matching MainActivity navigation
 * method, and the toggle and drawer frames open a NavbarDrawerFragment. A broadcast receiver lives
 * from onResume to onPause, and onDestroyView clears the view-bound state, so many helpers check
 * binding or menuAdapter for null first.
 */
package com.dradabex.ui.shared.navbar;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.provider.ApplicationProvider;
import com.dradabex.provider.LayoutProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.ModuleType;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.activity.content.SchemeType;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;
import com.dradabex.ui.shared.dialog.HomeDialogFragment;

import unnamed.BroadcastRouter;
import unnamed.DefaultPreferences;
import unnamed.MultiCallbackAdapter;
import unnamed.OptionLongClickListener;

public final class NavbarFragment extends Fragment {
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is null outside the
     * view lifetime. Helpers that may run then test it before reading views.
     */
    public NavbarBinding binding;
    /**
     * Both wrappers are built on the same MainActivity. restoreMenuState reads this one's context
     * to fetch the default preferences, while unitPreferences supplies the saved current page.
     */
    public ConfigPrefs menuPreferences;
    public ConfigPrefs unitPreferences;
    /**
     * Created only in landscape when the layout has the vertical recycler. In portrait it stays
     * null, so selectServiceMenu, restoreMenuState and handleMenuReselect's selection test do
     * nothing there.
     */
    public NavbarAdapter menuAdapter;
    /**
     * Computed once in onCreateView and read by onResume, onViewCreated, updateNavbarVisibility
     * and handleMenuReselect to pick the landscape or portrait path.
     */
    public boolean isLandscape;
    /**
     * Registered in onResume for the notification-arrived and menu-update actions and unregistered
     * in onPause, so it only receives while the fragment is resumed.
     */
    public final BroadcastRouter receiver = new BroadcastRouter(this, 5);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass throws NullPointerException when the reference is null. This fail-fast
        // pattern recurs below on the activity, preferences and contexts.
        inflater.getClass();
        FragmentActivity activity = getActivity();
        activity.getClass();
        // Both casts require the host to be a MainActivity; any other host throws
        // ClassCastException here, before any view is inflated.
        this.menuPreferences = new ConfigPrefs((MainActivity) activity);
        this.unitPreferences = new ConfigPrefs((MainActivity) activity);
        Resources resources = ((MainActivity) getActivity()).getResources();
        Configuration configuration;
        Integer orientation;
        // A null Resources or Configuration leaves orientation null, which the next assignment
        // treats as not landscape.
        if (resources != null && (configuration = resources.getConfiguration()) != null) {
            orientation = configuration.orientation;
        } else {
            orientation = null;
        }
        // A missing resources object or configuration counts as portrait. The flag is fixed at view
        // creation.
        this.isLandscape = orientation != null && orientation.intValue() == Configuration.ORIENTATION_LANDSCAPE;
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned root itself.
        View inflate = inflater.inflate(com.dradabex.R.layout.fragment_navbar, container, false);
        // findChildViewById returns null for an id not found under the root. Optional views like
        // this one go into the binding as null, and their users check before touching them.
        ImageView btnDrawer = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.btn_drawer);
        ImageView btnToggle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.btn_toggle);
        CardView cardNavbarHome = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.card_navbar_home);
        // The layout's root must be an AccessibilityConstraint; otherwise this cast throws
        // ClassCastException. It is the view handed back to the fragment.
        AccessibilityConstraint accessibilityConstraint = (AccessibilityConstraint) inflate;
        FrameLayout frameDrawerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_drawer_container);
        CardView frameNavbarCar = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_car);
        FrameLayout frameNavbarDrawer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_drawer);
        // id of the first required view that is missing
        int missingId = com.dradabex.R.id.frame_navbar_home;
        // The four required views are checked in nested ifs, and missingId is moved to each one's
        // id just before its lookup. If the home frame exists but the overlay is absent, missingId
        // is frame_navbar_overlay when the throw below runs, so the message names the first
        // missing view.
        View frameNavbarHome = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_home);
        if (frameNavbarHome != null) {
            FrameLayout frameNavbarHomeContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_home_container);
            CardView frameNavbarNav = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_nav);
            missingId = com.dradabex.R.id.frame_navbar_overlay;
            FrameLayout frameNavbarOverlay = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_overlay);
            if (frameNavbarOverlay != null) {
                FrameLayout frameNavbarToggle = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_navbar_toggle);
                FrameLayout frameToggleContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.frame_toggle_container);
                ImageView imageViewCar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.image_view_car);
                missingId = com.dradabex.R.id.image_view_home;
                ImageView imageViewHome = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.image_view_home);
                if (imageViewHome != null) {
                    ImageView imageViewNav = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.image_view_nav);
                    missingId = com.dradabex.R.id.img_view_home_accent;
                    ImageView imgViewHomeAccent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.img_view_home_accent);
                    if (imgViewHomeAccent != null) {
                        ImageView imgViewNavbarCarAccent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.img_view_navbar_car_accent);
                        ImageView imgViewNavbarNavAccent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.img_view_navbar_nav_accent);
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.recycler_navbar_vertical);
                        View drawerDot = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.dradabex.R.id.view_portrait_drawer_dot);
                        // Reached only when the home frame, overlay, home icon and home accent all
                        // exist. The remaining sixteen references may be null.
                        this.binding = new NavbarBinding(accessibilityConstraint, btnDrawer, btnToggle, frameDrawerContainer,
                                frameNavbarCar, frameNavbarDrawer, frameNavbarHome, frameNavbarHomeContainer, frameNavbarNav,
                                frameNavbarOverlay, frameNavbarToggle, frameToggleContainer, imageViewCar, imageViewHome,
                                imageViewNav, imgViewHomeAccent, imgViewNavbarCarAccent, imgViewNavbarNavAccent, recyclerView,
                                drawerDot);
                        accessibilityConstraint.getClass();
                        return accessibilityConstraint;
                    }
                }
            }
        }
        // Only reached when a required view is absent; getResourceName turns the recorded id into
        // its full package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Drops every view-bound reference so none outlives the view. A later onCreateView
        // rebuilds the binding and both preference wrappers, and onViewCreated rebuilds the
        // adapter in landscape.
        this.binding = null;
        this.unitPreferences = null;
        this.menuPreferences = null;
        this.menuAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example if registration in onResume failed. Any exception is swallowed
        // so pausing never crashes.
        try {
            requireContext().unregisterReceiver(this.receiver);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // These two actions are all the receiver is registered for. Registration goes through
        // ApplicationProvider rather than the context directly.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.notification.NOTIFICATION_ARRIVED");
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        ApplicationProvider.INSTANCE.registerReceiver(requireContext(), this.receiver, intentFilter);
        // The refresh repeats on every resume, so changes made while paused show up: the SERVICE
        // row is redrawn in landscape, and the notification dot is recomputed in portrait.
        if (this.isLandscape) {
            selectServiceMenu();
        } else {
            updateNavbarVisibility();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        if (this.isLandscape) {
            FragmentActivity activity = getActivity();
            activity.getClass();
            // Starts from the fallback preferences and switches to the default ones only if
            // defaultPrefs returns without throwing.
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            try {
                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs((MainActivity) activity);
                preferences.getClass();
                sharedPreferences = preferences;
            } catch (Exception unused) {
            }
            // Only a stored direction of 1 selects right-to-left. Any other value, including the
            // default 0 when the key is absent, gives left-to-right.
            boolean isRtl = sharedPreferences.getInt("pref_user_config_direction", 0) == 1;
            // The shadow view is looked up in the activity's layout, not the fragment's. The
            // ImageView cast throws if that id belongs to another view type.
            View findViewById = (ImageView) ((MainActivity) getActivity()).findViewById(com.dradabex.R.id.view_shadow_navbar);
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, resolveAttribute follows theme references, so
            // typedValue.resourceId ends up as the drawable for the chosen direction.
            if (!isRtl) {
                ((MainActivity) getActivity()).getTheme().resolveAttribute(com.dradabex.R.attr.shape_shadow_ver_ltr, typedValue, true);
            } else if (isRtl) {
                ((MainActivity) getActivity()).getTheme().resolveAttribute(com.dradabex.R.attr.shape_shadow_ver_rtl, typedValue, true);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // The background is changed only when the activity's layout has the shadow view.
            if (findViewById != null) {
                findViewById.setBackgroundResource(typedValue.resourceId);
            }
            // The vertical list is optional. When it is absent, landscape gets no adapter, no
            // restored menu and no home icon update here.
            RecyclerView recyclerView = this.binding.recyclerNavbarVertical;
            if (recyclerView != null) {
                android.content.Context context = requireContext();
                // A vertical, non-reversed linear list, so modules appear top to bottom in adapter
                // order.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                context.getClass();
                // A tap on the selected module goes to the activity's reselect; any other opens it.
                recyclerView.setAdapter(this.menuAdapter = new NavbarAdapter(context, module -> {
                    // handleMenuReselect returns true when it consumed the tap. Only then is
                    // openModule skipped.
                    if (!handleMenuReselect(module)) {
                        openModule(module);
                    }
                    // The adapter's callback is a Kotlin function type, so the lambda must return
                    // Unit.
                    return kotlin.Unit.INSTANCE;
                }));
                // Order matters for the display: module visibility from preferences is applied
                // first, then the selection for the saved page, then the home icon for that same
                // page.
                restoreMenuState();
                ConfigPrefs unitPreferences = this.unitPreferences;
                unitPreferences.getClass();
                PageType pageType = unitPreferences.loadConfigCurrentPage();
                NavbarAdapter adapter = this.menuAdapter;
                if (adapter != null) {
                    adapter.updateSelection(pageType);
                }
                updateHomeIcon(pageType);
            }
        } else {
            // Portrait has no list, so only the notification dot is updated.
            updateNavbarVisibility();
        }
        // The car and navigation frames are optional, so click listeners are attached only when
        // they exist. Both route through openModule like the list items do.
        View carFrame = this.binding.frameNavbarCar;
        if (carFrame != null) {
            carFrame.setOnClickListener(v -> openModule(ModuleType.CAR));
        }
        View navFrame = this.binding.frameNavbarNav;
        if (navFrame != null) {
            navFrame.setOnClickListener(v -> openModule(ModuleType.NAVIGATION));
        }
        // Home is always present because it is a required view, so no null check is needed. It has
        // a click handler.
        this.binding.frameNavbarHome.setOnClickListener(v -> openModule(ModuleType.HOME));
        // A long press on home opens the home options (theme, simulation), as the toolbar's did.
        this.binding.frameNavbarHome.setOnLongClickListener(v -> {
            ((MainActivity) requireActivity()).loadOptionDialog(new HomeDialogFragment(), false);
            // Returning true consumes the long press, so the click listener above does not also
            // fire and open the home dashboard.
            return true;
        });
        // The toggle frame and the drawer frame both open the same drawer.
        View toggleFrame = this.binding.frameNavbarToggle;
        if (toggleFrame != null) {
            toggleFrame.setOnClickListener(v -> showDrawer());
        }
        View drawerFrame = this.binding.frameNavbarDrawer;
        if (drawerFrame != null) {
            drawerFrame.setOnClickListener(v -> showDrawer());
        }
    }

    /**
     * Resolves attrId from the root's theme to a drawable id and passes it, the frame, the icon
     * and the accent to LayoutProvider.setDecoration for the NAVBAR scheme with the final flag
     * true. It does nothing when the frame or icon is null. It reads binding.root, so it needs a
     * live view.
     */
    public final void applyThemedIcon(View view, ImageView imgView, ImageView accentView, int attrId) {
        if (view != null && imgView != null) {
            TypedValue typedValue = new TypedValue();
            this.binding.root.getContext().getTheme().resolveAttribute(attrId, typedValue, true);
            int resourceId = typedValue.resourceId;
            Context context = this.binding.root.getContext();
            context.getClass();
            LayoutProvider.INSTANCE.setDecoration(context, SchemeType.NAVBAR, view, null, imgView, resourceId, accentView, true);
        }
    }

    /**
     * Switches the toggle icon to its drawer-on drawable, shows NavbarDrawerFragment as a dialog
     * tagged navbar_drawer, and listens for the drawer_dismissed result. getViewLifecycleOwner
     * throws IllegalStateException without a view, so this must run while the view exists, as it
     * does from the click handlers.
     */
    public final void showDrawer() {
        ImageView imageView = this.binding.btnToggle;
        if (imageView != null) {
            imageView.setImageResource(com.dradabex.R.drawable.ic_toggle_drawer_on);
        }
        new NavbarDrawerFragment().show(getParentFragmentManager(), "navbar_drawer");
        // The listener is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. Registering again under the same key replaces the earlier listener rather
        // than adding a second one.
        getParentFragmentManager().setFragmentResultListener("drawer_dismissed", getViewLifecycleOwner(), new MultiCallbackAdapter(this, 20));
    }

    public final void updateNavbarVisibility() {
        PageType pageType;
        // Portrait only. It returns without change when the view is gone, when unitPreferences was
        // cleared, or when no current page is saved.
        if (this.binding != null && !this.isLandscape) {
            ConfigPrefs unitPreferences = this.unitPreferences;
            if (unitPreferences != null && (pageType = unitPreferences.loadConfigCurrentPage()) != null) {
                PageType serviceTemp = PageType.SERVICE_TEMP;
                boolean isServicePage = true;
                // Four page types count as service pages. For example, SERVICE_GUIDE with 3 unread
                // hides the dot, HOME_DASH with 3 unread shows it, and HOME_DASH with 0 unread
                // hides it.
                if (pageType != serviceTemp && pageType != PageType.SERVICE_BUBBLE && pageType != PageType.SERVICE_UPDATE && pageType != PageType.SERVICE_GUIDE) {
                    isServicePage = false;
                }
                int count = NotificationProvider.INSTANCE.getUnreadNotifications(requireContext());
                View view = this.binding.viewPortraitDrawerDot;
                if (view != null) {
                    // The dot is shown only when there are pending notifications and the current
                    // page is not a service page.
                    view.setVisibility((count <= 0 || isServicePage) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Redraws the SERVICE row by asking the adapter to rebind it. indexOf returns -1 when SERVICE
     * is not in the adapter's items, and then nothing is notified.
     */
    public final void selectServiceMenu() {
        NavbarAdapter adapter = this.menuAdapter;
        if (adapter != null) {
            int indexOf = adapter.getItems().indexOf(ModuleType.SERVICE);
            if (indexOf >= 0) {
                adapter.notifyItemChanged(indexOf);
            }
        }
    }

    /**
     * Returns true only when all of these hold: landscape, a module other than HOME, the adapter's
     * selected module equal to the tapped one, and a MainActivity host. In that case
     * onMenuReselected runs instead of navigation. HOME is excluded, so tapping it always goes
     * through openModule to the home dashboard.
     */
    public final boolean handleMenuReselect(ModuleType item) {
        if (this.isLandscape && item != ModuleType.HOME) {
            NavbarAdapter adapter = this.menuAdapter;
            MainActivity mainActivity = null;
            if ((adapter != null ? adapter.getSelectedModule() : null) == item) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.onMenuReselected();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the plain theme icon for the frame whose id is given, with the final setDecoration flag
     * false. The home frame is always handled. The navigation and car frames are handled only when
     * their icon view exists, and any other id is ignored.
     */
    public final void updateFrameIcon(int frameId) {
        NavbarBinding binding = this.binding;
        if (binding != null) {
            SchemeType barPlacement = SchemeType.NAVBAR;
            LayoutProvider layoutProvider = LayoutProvider.INSTANCE;
            // The home icon and accent are required views, so unlike the other two branches this
            // one does not check imageViewHome.
            if (frameId == com.dradabex.R.id.frame_navbar_home) {
                TypedValue typedValue = new TypedValue();
                this.binding.root.getContext().getTheme()
                        .resolveAttribute(com.dradabex.R.attr.ic_navbar_home, typedValue, true);
                int resourceId = typedValue.resourceId;
                Context context = this.binding.root.getContext();
                context.getClass();
                View view = this.binding.frameNavbarHome;
                ImageView imageView = this.binding.imageViewHome;
                layoutProvider.setDecoration(context, barPlacement, view, null, imageView, resourceId, this.binding.imgViewHomeAccent, false);
                return;
            }
            if (frameId == com.dradabex.R.id.frame_navbar_nav) {
                ImageView imageView2 = binding.imageViewNav;
                if (imageView2 != null) {
                    TypedValue typedValue2 = new TypedValue();
                    this.binding.root.getContext().getTheme()
                            .resolveAttribute(com.dradabex.R.attr.ic_navbar_navigation, typedValue2, true);
                    int resourceId2 = typedValue2.resourceId;
                    Context context2 = this.binding.root.getContext();
                    context2.getClass();
                    CardView view2 = this.binding.frameNavbarNav;
                    layoutProvider.setDecoration(context2, barPlacement, view2, null, imageView2, resourceId2, this.binding.imgViewNavbarNavAccent, false);
                    return;
                }
            } else if (frameId == com.dradabex.R.id.frame_navbar_car) {
                ImageView imageView3 = binding.imageViewCar;
                if (imageView3 != null) {
                    TypedValue typedValue3 = new TypedValue();
                    this.binding.root.getContext().getTheme()
                            .resolveAttribute(com.dradabex.R.attr.ic_navbar_car, typedValue3, true);
                    int resourceId3 = typedValue3.resourceId;
                    Context context3 = this.binding.root.getContext();
                    context3.getClass();
                    CardView view3 = this.binding.frameNavbarCar;
                    layoutProvider.setDecoration(context3, barPlacement, view3, null, imageView3, resourceId3, this.binding.imgViewNavbarCarAccent, false);
                }
            }
        }
    }

    /**
     * Reads six boolean preferences and applies each to its module's visibility in the adapter:
     * navigation, media, phone, car, service and apps. Each defaults to true, so a key never
     * written keeps its module shown. For example, pref_user_custom_menu_media set to false hides
     * only MEDIA. HOME and SETTING are not touched.
     */
    public final void restoreMenuState() {
        NavbarAdapter adapter = this.menuAdapter;
        SharedPreferences fallback = DefaultPreferences.fallback;
        if (adapter != null) {
            ConfigPrefs menuPreferences = this.menuPreferences;
            // menuPreferences must be non-null, which holds between onCreateView and
            // onDestroyView. Each block then falls back to DefaultPreferences.fallback when its
            // context is null or defaultPrefs throws.
            menuPreferences.getClass();
            Context context = menuPreferences.context;
            SharedPreferences preferences;
            if (context != null) {
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    preferences.getClass();
                } catch (Exception unused) {
                    preferences = fallback;
                }
            } else {
                preferences = fallback;
            }
            boolean visible = preferences.getBoolean("pref_user_custom_menu_nav", true);
            adapter.setModuleVisibility(ModuleType.NAVIGATION, visible);
        }
        NavbarAdapter adapter2 = this.menuAdapter;
        if (adapter2 != null) {
            ConfigPrefs menuPreferences2 = this.menuPreferences;
            menuPreferences2.getClass();
            Context context2 = menuPreferences2.context;
            SharedPreferences preferences2;
            if (context2 != null) {
                try {
                    preferences2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context2);
                    preferences2.getClass();
                } catch (Exception unused2) {
                    preferences2 = fallback;
                }
            } else {
                preferences2 = fallback;
            }
            boolean visible2 = preferences2.getBoolean("pref_user_custom_menu_media", true);
            adapter2.setModuleVisibility(ModuleType.MEDIA, visible2);
        }
        NavbarAdapter adapter3 = this.menuAdapter;
        if (adapter3 != null) {
            ConfigPrefs menuPreferences3 = this.menuPreferences;
            menuPreferences3.getClass();
            Context context3 = menuPreferences3.context;
            SharedPreferences preferences3;
            if (context3 != null) {
                try {
                    preferences3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context3);
                    preferences3.getClass();
                } catch (Exception unused3) {
                    preferences3 = fallback;
                }
            } else {
                preferences3 = fallback;
            }
            boolean visible3 = preferences3.getBoolean("pref_user_custom_menu_phone", true);
            adapter3.setModuleVisibility(ModuleType.PHONE, visible3);
        }
        NavbarAdapter adapter4 = this.menuAdapter;
        if (adapter4 != null) {
            ConfigPrefs menuPreferences4 = this.menuPreferences;
            menuPreferences4.getClass();
            Context context4 = menuPreferences4.context;
            SharedPreferences preferences4;
            if (context4 != null) {
                try {
                    preferences4 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context4);
                    preferences4.getClass();
                } catch (Exception unused4) {
                    preferences4 = fallback;
                }
            } else {
                preferences4 = fallback;
            }
            boolean visible4 = preferences4.getBoolean("pref_user_custom_menu_car", true);
            adapter4.setModuleVisibility(ModuleType.CAR, visible4);
        }
        NavbarAdapter adapter5 = this.menuAdapter;
        if (adapter5 != null) {
            ConfigPrefs menuPreferences5 = this.menuPreferences;
            menuPreferences5.getClass();
            Context context5 = menuPreferences5.context;
            SharedPreferences preferences5;
            if (context5 != null) {
                try {
                    preferences5 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context5);
                    preferences5.getClass();
                } catch (Exception unused5) {
                    preferences5 = fallback;
                }
            } else {
                preferences5 = fallback;
            }
            boolean visible5 = preferences5.getBoolean("pref_user_custom_menu_service", true);
            adapter5.setModuleVisibility(ModuleType.SERVICE, visible5);
        }
        NavbarAdapter adapter6 = this.menuAdapter;
        if (adapter6 != null) {
            ConfigPrefs menuPreferences6 = this.menuPreferences;
            menuPreferences6.getClass();
            Context context6 = menuPreferences6.context;
            // This last block writes the default preferences into the fallback variable itself.
            // Nothing reads that variable afterwards, so the earlier blocks are unaffected.
            if (context6 != null) {
                try {
                    SharedPreferences preferences6 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context6);
                    preferences6.getClass();
                    fallback = preferences6;
                } catch (Exception unused6) {
                }
            }
            boolean visible6 = fallback.getBoolean("pref_user_custom_menu_apps", true);
            adapter6.setModuleVisibility(ModuleType.APP, visible6);
        }
    }

    /**
     * HOME_DASH and HOME_RECAP get the highlighted ic_navbar_home_on icon with the final
     * setDecoration flag true. Every other page, including null, gets the plain ic_navbar_home
     * icon with false. For example, SERVICE_TEMP shows the plain icon.
     */
    public final void updateHomeIcon(PageType pageType) {
        if (this.binding == null) {
            return;
        }
        SchemeType barPlacement = SchemeType.NAVBAR;
        LayoutProvider layoutProvider = LayoutProvider.INSTANCE;
        if (pageType != PageType.HOME_DASH && pageType != PageType.HOME_RECAP) {
            TypedValue typedValue = new TypedValue();
            this.binding.root.getContext().getTheme()
                    .resolveAttribute(com.dradabex.R.attr.ic_navbar_home, typedValue, true);
            int resourceId = typedValue.resourceId;
            Context context = this.binding.root.getContext();
            context.getClass();
            View view = this.binding.frameNavbarHome;
            ImageView imageView = this.binding.imageViewHome;
            layoutProvider.setDecoration(context, barPlacement, view, null, imageView, resourceId, this.binding.imgViewHomeAccent, false);
            return;
        }
        TypedValue typedValue2 = new TypedValue();
        this.binding.root.getContext().getTheme()
                .resolveAttribute(com.dradabex.R.attr.ic_navbar_home_on, typedValue2, true);
        int resourceId2 = typedValue2.resourceId;
        Context context2 = this.binding.root.getContext();
        context2.getClass();
        View view2 = this.binding.frameNavbarHome;
        ImageView imageView2 = this.binding.imageViewHome;
        layoutProvider.setDecoration(context2, barPlacement, view2, null, imageView2, resourceId2, this.binding.imgViewHomeAccent, true);
    }

    /** Opens the first page of a module, as the navbar drawer does. */
    public final void openModule(ModuleType module) {
        // getActivity returns null when the fragment is detached, which fails the instanceof test,
        // so taps then do nothing. A null module would throw NullPointerException at the switch.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        // Each module maps to one fixed first page. Any module missing from this switch would fall
        // through and do nothing.
        switch (module) {
            case HOME:
                mainActivity.navigateToHomeDash();
                break;
            case NAVIGATION:
                mainActivity.navigateToNavigationMap();
                break;
            case MEDIA:
                mainActivity.navigateToMediaPlayer();
                break;
            case PHONE:
                mainActivity.navigateToPhoneContacts();
                break;
            case CAR:
                mainActivity.navigateToCarDisplay();
                break;
            case SERVICE:
                mainActivity.navigateToServiceTemp();
                break;
            case APP:
                mainActivity.navigateToAppsTools();
                break;
            case SETTING:
                mainActivity.navigateToSettingGeneral();
                break;
        }
    }

    /**
     * The views of fragment_navbar this fragment uses (under the name its code gives them); only
     * root and the home views are required.
     */
    public static final class NavbarBinding {
        /**
         * The layout's root, returned from onCreateView and used for the themed context in the
         * icon helpers.
         */
        public final AccessibilityConstraint root;
        public final ImageView btnDrawer;
        public final ImageView btnToggle;
        public final FrameLayout frameDrawerContainer;
        public final CardView frameNavbarCar;
        public final FrameLayout frameNavbarDrawer;
        public final View frameNavbarHome;
        public final FrameLayout frameNavbarHomeContainer;
        public final CardView frameNavbarNav;
        public final FrameLayout frameNavbarOverlay;
        public final FrameLayout frameNavbarToggle;
        public final FrameLayout frameToggleContainer;
        public final ImageView imageViewCar;
        public final ImageView imageViewHome;
        public final ImageView imageViewNav;
        public final ImageView imgViewHomeAccent;
        public final ImageView imgViewNavbarCarAccent;
        public final ImageView imgViewNavbarNavAccent;
        public final RecyclerView recyclerNavbarVertical;
        public final View viewPortraitDrawerDot;

        /**
         * Stores each reference exactly as passed, nulls included. The null checks for required
         * views happen in onCreateView before this is called.
         */
        NavbarBinding(AccessibilityConstraint root, ImageView btnDrawer, ImageView btnToggle,
                FrameLayout frameDrawerContainer, CardView frameNavbarCar, FrameLayout frameNavbarDrawer,
                View frameNavbarHome, FrameLayout frameNavbarHomeContainer, CardView frameNavbarNav,
                FrameLayout frameNavbarOverlay, FrameLayout frameNavbarToggle, FrameLayout frameToggleContainer,
                ImageView imageViewCar, ImageView imageViewHome, ImageView imageViewNav, ImageView imgViewHomeAccent,
                ImageView imgViewNavbarCarAccent, ImageView imgViewNavbarNavAccent, RecyclerView recyclerNavbarVertical,
                View viewPortraitDrawerDot) {
            this.root = root;
            this.btnDrawer = btnDrawer;
            this.btnToggle = btnToggle;
            this.frameDrawerContainer = frameDrawerContainer;
            this.frameNavbarCar = frameNavbarCar;
            this.frameNavbarDrawer = frameNavbarDrawer;
            this.frameNavbarHome = frameNavbarHome;
            this.frameNavbarHomeContainer = frameNavbarHomeContainer;
            this.frameNavbarNav = frameNavbarNav;
            this.frameNavbarOverlay = frameNavbarOverlay;
            this.frameNavbarToggle = frameNavbarToggle;
            this.frameToggleContainer = frameToggleContainer;
            this.imageViewCar = imageViewCar;
            this.imageViewHome = imageViewHome;
            this.imageViewNav = imageViewNav;
            this.imgViewHomeAccent = imgViewHomeAccent;
            this.imgViewNavbarCarAccent = imgViewNavbarCarAccent;
            this.imgViewNavbarNavAccent = imgViewNavbarNavAccent;
            this.recyclerNavbarVertical = recyclerNavbarVertical;
            this.viewPortraitDrawerDot = viewPortraitDrawerDot;
        }
    }
}
