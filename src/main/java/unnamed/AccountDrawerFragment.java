/*
 * Builds the account drawer view, fills it with the current account and a menu page, and drives
 * the activity's dim overlay. createView inflates the layout, checks that every required child
 * exists and wraps them in a MapLayoutBinding. viewCreated then reads that binding and
 * accountHelper to set layout direction, insert the menu fragment, fill the name, email, colour
 * and photo, and attach click listeners. destroyView hides the overlay and clears all three
 * fields, so viewCreated must run only after createView has succeeded.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

public final class AccountDrawerFragment extends BaseFragment3 {
    /**
     * Set only once createView has found every required child; cleared in destroyView, and
     * viewCreated dereferences it without a fallback.
     */
    public MapLayoutBinding binding;
    /**
     * Created per view in createView and read in viewCreated for the layout direction and the page
     * type of the menu content.
     */
    public UnitPreferences accountHelper;
    /**
     * The dim overlay belongs to the host activity, not to this layout, so it outlives the drawer
     * view and must be reset on teardown.
     */
    public FrameLayout dimView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() acts as a null check and throws NullPointerException on a null inflater; the
        // same idiom recurs below.
        inflater.getClass();
        BaseActivity host = this.getHostActivity();
        host.getClass();
        MainActivity activity = (MainActivity) host;
        this.accountHelper = new UnitPreferences(activity);
        View view = inflater.inflate(com.dradabex.R.layout.menu_drawer, container, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // rootId always holds the id currently being looked up, so when a lookup returns null the
        // error message names the first missing view.
        int rootId = com.dradabex.R.id.frame_drawer_account_color;
        FrameLayout firstView = (FrameLayout) ViewFinder.findById(view, com.dradabex.R.id.frame_drawer_account_color);
        if (firstView != null) {
            rootId = com.dradabex.R.id.frame_drawer_menu_content;
            FrameLayout secondView = (FrameLayout) ViewFinder.findById(view, com.dradabex.R.id.frame_drawer_menu_content);
            if (secondView != null) {
                rootId = com.dradabex.R.id.image_drawer_account_photo;
                ImageView thirdView = (ImageView) ViewFinder.findById(view, com.dradabex.R.id.image_drawer_account_photo);
                if (thirdView != null) {
                    rootId = com.dradabex.R.id.linear_drawer_account;
                    LinearLayout fourthView = (LinearLayout) ViewFinder.findById(view, com.dradabex.R.id.linear_drawer_account);
                    if (fourthView != null) {
                        rootId = com.dradabex.R.id.linear_drawer_bottom;
                        // This child is required to be present but is not passed into the binding.
                        if ((LinearLayout) ViewFinder.findById(view, com.dradabex.R.id.linear_drawer_bottom) != null) {
                            rootId = com.dradabex.R.id.linear_drawer_feedback;
                            LinearLayout fifthView = (LinearLayout) ViewFinder.findById(view, com.dradabex.R.id.linear_drawer_feedback);
                            if (fifthView != null) {
                                rootId = com.dradabex.R.id.linear_drawer_settings;
                                LinearLayout sixthView = (LinearLayout) ViewFinder.findById(view, com.dradabex.R.id.linear_drawer_settings);
                                if (sixthView != null) {
                                    rootId = com.dradabex.R.id.text_drawer_account_email;
                                    TextView emailView = (TextView) ViewFinder.findById(view, com.dradabex.R.id.text_drawer_account_email);
                                    if (emailView != null) {
                                        rootId = com.dradabex.R.id.text_drawer_account_name;
                                        TextView nameView = (TextView) ViewFinder.findById(view, com.dradabex.R.id.text_drawer_account_name);
                                        if (nameView != null) {
                                            rootId = com.dradabex.R.id.text_drawer_title;
                                            TextView titleView = (TextView) ViewFinder.findById(view, com.dradabex.R.id.text_drawer_title);
                                            if (titleView != null) {
                                                this.binding = new MapLayoutBinding(root, firstView, secondView, thirdView, fourthView, fifthView, sixthView, emailView, nameView, titleView, 12);
                                                root.getClass();
                                                return root;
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

        // getResourceName gives the full resource name, which is more readable than the raw
        // integer id in the message.
        String missingId = view.getResources().getResourceName(rootId);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void destroyView() {
        // The listener is removed before the overlay is hidden so the activity's view no longer
        // refers back to this fragment.
        FrameLayout dim = this.dimView;
        if (dim != null) {
            dim.setOnClickListener(null);
        }

        dim = this.dimView;
        if (dim != null) {
            // 8 is View.GONE, so the overlay also stops taking up layout space.
            dim.setVisibility(8);
        }

        // Dropping these references lets the destroyed view hierarchy and helper be collected
        // while the fragment itself may still exist.
        this.dimView = null;
        this.accountHelper = null;
        this.binding = null;
        superCalled = true;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.binding.getClass();
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        UnitPreferences helper = this.accountHelper;
        // RTL (1) is chosen only when a helper exists and reports 1; a null helper or any other
        // value gives LTR (0).
        root.setLayoutDirection((helper == null || helper.getLayoutDirection() != 1) ? 0 : 1);
        BaseActivity host = this.getHostActivity();
        host.getClass();
        // May be null if the activity layout lacks this id, which is why every use of dimView is
        // null-checked.
        this.dimView = (FrameLayout) ((MainActivity) host).findViewById(com.dradabex.R.id.frame_dim_port);

        try {
            UnitPreferences unitHelper = this.accountHelper;
            // A null helper throws here, inside the try, so the drawer falls through to the
            // account section instead of failing.
            unitHelper.getClass();
            PageType pageType = unitHelper.getPageType();
            BaseActivity pageHost = this.getHostActivity();
            pageHost.getClass();
            // pageFor maps the page type to a pair of the title text and the fragment that should
            // fill the menu area.
            ActionSize pair = ViewFinder.pageFor((MainActivity) pageHost, pageType);
            String title = (String) pair.first;
            BaseFragment3 fragment = (BaseFragment3) pair.second;
            this.binding.getClass();
            TextView titleText = (TextView) this.binding.extraView;
            titleText.setText(title);
            FragmentHost fragmentManager = this.getChildHost();
            fragmentManager.getClass();
            PageTransaction transaction = new PageTransaction(fragmentManager);
            // replace, not add, so a recreated view shows one menu page instead of stacking a new
            // one on top of the old.
            transaction.replace(com.dradabex.R.id.frame_drawer_menu_content, fragment, null);
            transaction.commit(true);
        } catch (Exception e) {
            // the drawer still opens without its menu page
        }

        BaseActivity accountHost = this.getHostActivity();
        accountHost.getClass();
        MainActivity activity = (MainActivity) accountHost;
        SharedPreferences prefs;
        try {
            // The provider may throw or return null (caught via the getClass() check); either way
            // the shared fallback preferences are used.
            prefs = PreferencesProvider.getPreferences(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }

        // With no stored selection the user id defaults to 1.
        int uid = prefs.getInt("pref_user_account_current_user", 1);
        AccountEntity account = AccountStore2.getAccount(uid, activity);
        this.binding.getClass();
        TextView secondView = (TextView) this.binding.subtitleView;
        String fullName;
        // A missing account or name sets an empty string, so text left from a previous account or
        // from the layout is cleared.
        if (account == null || (fullName = account.getAccountFullName()) == null) {
            fullName = "";
        }
        secondView.setText(fullName);

        this.binding.getClass();
        TextView firstView = (TextView) this.binding.titleView;
        String email = "";
        if (account != null) {
            String accountEmail = account.getAccountEmail();
            if (accountEmail != null) {
                email = accountEmail;
            }
        }
        firstView.setText(email);

        this.binding.getClass();
        LinearLayout thirdView = (LinearLayout) this.binding.firstView;
        // The integer picks the action inside DrawerClickListener: 1 here, 2 and 3 for the next
        // two rows, 0 for the overlay.
        thirdView.setOnClickListener(new DrawerClickListener(this, 1));
        // Colour and photo are applied only for an existing account; otherwise the views keep
        // their layout defaults.
        if (account != null) {
            this.binding.getClass();
            AccountStore2.applyColor((FrameLayout) this.binding.tertiaryView, account.getAccountColor());
            // Without a photo the image view is left as it is, so no load is started.
            if (account.hasPhoto()) {
                String photoPath = account.getAccountPhoto();
                this.binding.getClass();
                ImageView photoView = (ImageView) this.binding.iconView;
                LayoutProvider2.loadProfilePhoto(this, photoPath, photoView);
            }
        }

        this.binding.getClass();
        LinearLayout fourthView = (LinearLayout) this.binding.footerView;
        fourthView.setOnClickListener(new DrawerClickListener(this, 2));
        this.binding.getClass();
        LinearLayout fifthView = (LinearLayout) this.binding.secondView;
        fifthView.setOnClickListener(new DrawerClickListener(this, 3));
        FrameLayout dim = this.dimView;
        if (dim != null) {
            // 0 is View.VISIBLE; the overlay is shown only after the drawer content has been
            // filled.
            dim.setVisibility(0);
        }

        dim = this.dimView;
        if (dim != null) {
            dim.setOnClickListener(new DrawerClickListener(this, 0));
        }
    }
}
