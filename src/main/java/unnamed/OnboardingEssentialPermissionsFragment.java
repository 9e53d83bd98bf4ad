/*
 * Drives an onboarding step that asks for location and phone-related permissions and shows which
 * are already granted. onViewCreated locates the two containers and adds a status icon to each.
 * checkExistingPermissions then refreshes the two grant flags, and updatePermissionUi turns them
 * into icon visibility, container opacity and the host activity's navigation button. onResume
 * repeats that refresh each time the fragment returns. requestEssentialPermissions asks for one
 * missing group per call, location before phone, through launchers registered in the constructor,
 * and returns true only once both flags are set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradabex.ui.activity.OnboardingActivity;

import java.util.ArrayList;

public final class OnboardingEssentialPermissionsFragment extends BaseFragment5 {
    /**
     * The containers and icons stay null until onViewCreated assigns them. While any of them is
     * null, updatePermissionUi raises an exception that its own catch logs.
     */
    public LinearLayout locationContainer;
    /**
     * True when fine or coarse location is held; refreshed only by checkExistingPermissions.
     */
    public boolean locationGranted;
    public final PermissionLauncher locationPermissionLauncher;
    public ImageView locationStatusIcon;
    public LinearLayout phoneContainer;
    /**
     * Set from the READ_CONTACTS check alone, even though three permissions are requested for this
     * group.
     */
    public boolean phoneGranted;
    public final PermissionLauncher phonePermissionLauncher;
    public ImageView phoneStatusIcon;
    /**
     * Log tag shared by every message in this fragment.
     */
    public final String tag = "OnboardingPermEssential";

    public OnboardingEssentialPermissionsFragment() {
        // One launcher per permission group, each with its own PermissionResultListener: kind 0
        // for location, kind 1 for phone.
        ContractInput t = new ContractInput(3);
        this.locationPermissionLauncher = (PermissionLauncher) registerForResult(new PermissionResultListener(this, 0), t);
        ContractInput t2 = new ContractInput(3);
        this.phonePermissionLauncher = (PermissionLauncher) registerForResult(new PermissionResultListener(this, 1), t2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass only dereferences the inflater, and it runs outside the try, so a null inflater
        // throws instead of being logged.
        layoutInflater.getClass();
        try {
            Log.d(this.tag, "onCreateView: Inflating layout");
            // Inflation failures are logged and null is returned, leaving the fragment without a
            // view.
            return layoutInflater.inflate(com.dradabex.R.layout.fragment_onboarding_essential, viewGroup, false);
        } catch (Exception e) {
            Log.e(this.tag, "onCreateView: Error inflating layout", e);
            return null;
        }
    }

    @Override
    public final void onResume() {
        // Sets mCalled directly instead of calling the superclass onResume, then re-reads the
        // grants so changes made while the fragment was paused show on return.
        this.mCalled = true;
        checkExistingPermissions();
        updatePermissionUi();
    }

    @Override
    public final void updateToolbar() {
        // Does nothing without a host activity; otherwise shows the grant label with the same
        // flags that updatePermissionUi uses while a permission is missing.
        OnboardingActivity onboardingActivity = this.hostActivity;
        if (onboardingActivity != null) {
            String label = getString(com.dradabex.R.string.onboarding_grant_essential_permissions);
            label.getClass();
            onboardingActivity.updateNavigationButtons(label, true, true);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        String str = this.tag;
        // These getClass calls only null-check; a missing view throws and lands in the catch at
        // the end of the method.
        view.getClass();
        try {
            Log.d(str, "setupViews: Setting up essential permissions view");
            View findViewById = view.findViewById(com.dradabex.R.id.permission_location);
            findViewById.getClass();
            this.locationContainer = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(com.dradabex.R.id.permission_phone);
            findViewById2.getClass();
            this.phoneContainer = (LinearLayout) findViewById2;
            // Both icons are built and attached before the first refresh, because
            // updatePermissionUi needs both icons and both containers to be set.
            this.locationStatusIcon = createStatusIcon();
            this.phoneStatusIcon = createStatusIcon();
            LinearLayout linearLayout = this.locationContainer;
            if (linearLayout != null) {
                ImageView imageView = this.locationStatusIcon;
                if (imageView == null) {
                    ObjectsUtil.throwUninitialized("iconLocationStatus");
                    throw null;
                }
                linearLayout.addView(imageView);
                LinearLayout linearLayout2 = this.phoneContainer;
                if (linearLayout2 != null) {
                    ImageView imageView2 = this.phoneStatusIcon;
                    if (imageView2 != null) {
                        linearLayout2.addView(imageView2);
                        // The initial status is drawn once all views exist, and only then do the
                        // containers get click listeners: kind 0 for location and kind 1 for
                        // phone.
                        checkExistingPermissions();
                        updatePermissionUi();
                        LinearLayout linearLayout3 = this.locationContainer;
                        if (linearLayout3 != null) {
                            linearLayout3.setOnClickListener(new PermissionClickListener(this, 0));
                            LinearLayout linearLayout4 = this.phoneContainer;
                            if (linearLayout4 != null) {
                                linearLayout4.setOnClickListener(new PermissionClickListener(this, 1));
                                return;
                            } else {
                                ObjectsUtil.throwUninitialized("permissionPhoneContainer");
                                throw null;
                            }
                        }
                        ObjectsUtil.throwUninitialized("permissionLocationContainer");
                        throw null;
                    }
                    ObjectsUtil.throwUninitialized("iconPhoneStatus");
                    throw null;
                }
                ObjectsUtil.throwUninitialized("permissionPhoneContainer");
                throw null;
            }
            ObjectsUtil.throwUninitialized("permissionLocationContainer");
            throw null;
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the steps after the failing one, such as the
            // click listeners, may never run.
            Log.e(str, "setupViews: Error setting up views", e);
        }
    }

    @Override
    public final boolean requestEssentialPermissions() {
        // Both flags come from the last checkExistingPermissions call, not from a fresh check.
        if (this.locationGranted && this.phoneGranted) {
            Log.d(this.tag, "All essential permissions granted, proceeding");
            return true;
        }
        try {
            Log.d(this.tag, "requestEssentialPermissions: Starting sequential permission request");
            // Only one group is requested per call; phone is not asked for until location is
            // granted and this method runs again. Example: with location granted and phone
            // missing, this requests phone and returns false.
            if (!this.locationGranted) {
                requestLocationPermissions();
            } else if (!this.phoneGranted) {
                requestPhonePermissions();
            }
            return false;
        } catch (Exception e) {
            Log.e(this.tag, "requestEssentialPermissions: Error", e);
            return false;
        }
    }

    // Phone status is tracked through READ_CONTACTS only.
    public final void checkExistingPermissions() {
        // Without an attached context the flags keep their previous values.
        Context context = getContext();
        if (context != null) {
            boolean coarseGranted = false;
            // A result of 0 counts as granted. Location is satisfied by either fine or coarse, so
            // coarse alone sets locationGranted.
            boolean fineGranted = BlendModes.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
            if (BlendModes.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                coarseGranted = true;
            }
            this.locationGranted = fineGranted || coarseGranted;
            this.phoneGranted = BlendModes.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0;
            String str = this.tag;
            Log.d(str, "Existing permissions - Location: " + this.locationGranted + ", Phone: " + this.phoneGranted);
        }
    }

    public final ImageView createStatusIcon() {
        // requireContext makes this usable only while the fragment is attached. The icon is
        // square, sized from one dimension resource and tinted. It starts GONE until
        // updatePermissionUi shows it for a granted group.
        ImageView imageView = new ImageView(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(imageView.getResources().getDimensionPixelSize(com.dradabex.R.dimen.standard_width_height_small), imageView.getResources().getDimensionPixelSize(com.dradabex.R.dimen.standard_width_height_small));
        layoutParams.setMarginEnd(imageView.getResources().getDimensionPixelSize(com.dradabex.R.dimen.common_10dp));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(com.dradabex.R.drawable.ic_option_check);
        imageView.setVisibility(8);
        imageView.setColorFilter(imageView.getContext().getColor(com.dradabex.R.color.shared_status_correct));
        return imageView;
    }

    public final void requestLocationPermissions() {
        try {
            Log.d(this.tag, "Requesting Location permissions");
            // Fine and coarse location are asked for in one launch. An exception from the launch
            // is logged, not thrown, so the caller still returns false.
            this.locationPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
        } catch (Exception e) {
            Log.e(this.tag, "Error requesting location permissions", e);
        }
    }

    public final void requestPhonePermissions() {
        try {
            Log.d(this.tag, "Requesting Phone/Contacts permissions");
            // READ_CONTACTS, CALL_PHONE and READ_PHONE_STATE are requested together, but only
            // READ_CONTACTS feeds phoneGranted in checkExistingPermissions.
            ArrayList permissions = ArrayLists.fromArray(new String[]{"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"});
            permissions.add("android.permission.READ_PHONE_STATE");
            // Passing an empty array makes toArray return a correctly sized String array.
            this.phonePermissionLauncher.launch(permissions.toArray(new String[0]), null);
        } catch (Exception e) {
            Log.e(this.tag, "Error requesting phone permissions", e);
        }
    }

    public final void updatePermissionUi() {
        try {
            // If this runs before onViewCreated has set every view, the exception raised here is
            // caught and logged below.
            ImageView imageView = this.locationStatusIcon;
            if (imageView == null) {
                ObjectsUtil.throwUninitialized("iconLocationStatus");
                throw null;
            }
            // A granted group gets a VISIBLE icon and a container dimmed to 0.7 alpha; a missing
            // group gets a GONE icon and full opacity.
            imageView.setVisibility(this.locationGranted ? 0 : 8);
            LinearLayout linearLayout = this.locationContainer;
            if (linearLayout == null) {
                ObjectsUtil.throwUninitialized("permissionLocationContainer");
                throw null;
            }
            linearLayout.setAlpha(this.locationGranted ? 0.7f : 1.0f);
            ImageView imageView2 = this.phoneStatusIcon;
            if (imageView2 == null) {
                ObjectsUtil.throwUninitialized("iconPhoneStatus");
                throw null;
            }
            imageView2.setVisibility(this.phoneGranted ? 0 : 8);
            LinearLayout linearLayout2 = this.phoneContainer;
            if (linearLayout2 == null) {
                ObjectsUtil.throwUninitialized("permissionPhoneContainer");
                throw null;
            }
            linearLayout2.setAlpha(this.phoneGranted ? 0.7f : 1.0f);
            // Navigation switches to the continue label, with its second flag false, only when
            // both groups are granted. Otherwise it keeps the grant label and flags that
            // updateToolbar sets.
            if (this.locationGranted && this.phoneGranted) {
                OnboardingActivity onboardingActivity2 = this.hostActivity;
                if (onboardingActivity2 != null) {
                    String label = getString(com.dradabex.R.string.onboarding_continue);
                    label.getClass();
                    onboardingActivity2.updateNavigationButtons(label, false, true);
                }
            } else {
                OnboardingActivity onboardingActivity3 = this.hostActivity;
                if (onboardingActivity3 != null) {
                    String label2 = getString(com.dradabex.R.string.onboarding_grant_essential_permissions);
                    label2.getClass();
                    onboardingActivity3.updateNavigationButtons(label2, true, true);
                }
            }
            String str = this.tag;
            Log.d(str, "Permission status updated - Location: " + this.locationGranted + ", Phone: " + this.phoneGranted);
        } catch (Exception e) {
            Log.e(this.tag, "Error updating permission status", e);
        }
    }
}
