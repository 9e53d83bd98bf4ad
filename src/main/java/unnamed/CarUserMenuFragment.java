/*
 * Builds the car user account menu: onCreateView inflates the layout, checks that five required
 * rows exist and wraps four of them in a binding, and onViewCreated then decides for each row
 * whether it gets a click listener or is hidden. The decision rests on the account status in
 * viewModel, the stored account list in shared preferences and a maximum account count from
 * resources. viewModel and binding are set in onCreateView, read in onViewCreated and cleared in
 * onDestroyView, so onViewCreated depends on a successful onCreateView having run first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CarUserMenuFragment extends BaseFragment4 {
    public AccountStore viewModel;

    public LocationButtonBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractInput contract = new ContractInput(6);
        registerForResult(new Preconditions3(25), contract);
    }

    /**
     * Initializes and returns the view hierarchy associated with the fragment.
     *
     * @param inflater the LayoutInflater object that can be used to inflate any layout
     *                 resources within the fragment
     * @param container  this is the parent view that the Fragment's UI should be attached to. Can be null if no parent ViewGroup is provided.
     * @param savedInstanceState if non-null, this Fragment is being re-constructed from a previous saved state as given here
     * @return Return the View for the fragment's UI
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // Both casts assume the host activity is a MainActivity; any other host throws
        // ClassCastException here.
        this.viewModel = new AccountStore((MainActivity) getHostActivity());
        MainActivity activity = (MainActivity) getHostActivity();
        View view = inflater.inflate(R.layout.menu_car_user, container, false);
        // missingId always holds the ID being checked next, so the failure report names the first
        // required view that was absent; for example, if only the add row is missing, the report
        // names linear_setting_car_account_add.
        int missingId = R.id.linear_setting_car_account;
        // The outer container is only checked for presence and is not kept in the binding.
        if ((LinearLayout) ViewLookup.findChildById(view, R.id.linear_setting_car_account) != null) {
            missingId = R.id.linear_setting_car_account_add;
            LinearLayout addLayout = (LinearLayout) ViewLookup.findChildById(view, R.id.linear_setting_car_account_add);
            if (addLayout != null) {
                missingId = R.id.linear_setting_car_account_clear;
                LinearLayout clearLayout = (LinearLayout) ViewLookup.findChildById(view,
                        R.id.linear_setting_car_account_clear);
                if (clearLayout != null) {
                    missingId = R.id.linear_setting_car_account_google_signin;
                    LinearLayout googleSignInLayout = (LinearLayout) ViewLookup.findChildById(view,
                            R.id.linear_setting_car_account_google_signin);
                    if (googleSignInLayout != null) {
                        missingId = R.id.linear_setting_car_account_logout;
                        LinearLayout logoutLayout = (LinearLayout) ViewLookup.findChildById(view,
                                R.id.linear_setting_car_account_logout);
                        if (logoutLayout != null) {
                            // The layout's root view must be a ScrollView, or this cast throws.
                            ScrollView root = (ScrollView) view;
                            // Argument order fixes the mapping onViewCreated relies on: add row is
                            // firstChild, clear row secondChild, Google sign-in row thirdChild and
                            // logout row fourthChild.
                            binding = new LocationButtonBinding(root, addLayout, clearLayout, googleSignInLayout,
                                    logoutLayout, 6);
                            return root;
                        }
                    }
                }
            }
        }
        Failures.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Both references are dropped with the view and rebuilt by the next onCreateView, so they
        // are only valid between view creation and destruction.
        viewModel = null;
        binding = null;
        super.onDestroyView();
    }

    /**
     * Called immediately after the Fragment's view hierarchy has been created.
     * Sets up UI interactions based on account state.
     *
     * @param itemView the View returned from onCreateView
     * @param bundle if non-null, this Fragment is being re-constructed from a previous saved state as given here
     */
    @Override
    public final void onViewCreated(View itemView, Bundle bundle) {
        // A status of 1 counts as authenticated; any other value leaves every account row except
        // Google sign-in unavailable, since canAdd stays false.
        AccountStore vm = viewModel;

        boolean isAuthenticated = vm.getStatus() == 1;
        boolean canAdd = false;
        if (isAuthenticated) {
            Context ctx = (MainActivity) getHostActivity();
            // If the preferences provider throws, the fallback preferences are read instead.
            SharedPreferences fallback = FallbackPreferences.preferences;
            SharedPreferences preferences;
            try {
                preferences = PreferencesProvider.getPreferences(ctx);
            } catch (Exception e) {
                preferences = fallback;
            }
            // The account list is stored as one string under pref_app_account_index; parseList may
            // yield null, which is handled below.
            List accounts = (ArrayList) PreferenceWriter.parseList(
                    preferences.getString("pref_app_account_index", null)
            );
            if (accounts != null) {
                for (Object item : accounts) {
                    AccountEntity acc = (AccountEntity) item;
                    if (acc != null) {
                        acc.normalizeNullFields();
                    }
                }
            }
            // With no stored accounts, adding is always allowed without consulting the limit.
            if (accounts == null || accounts.isEmpty()) {
                canAdd = true;
            } else {
                // The limit comes from a string resource, so it must hold a plain integer or
                // parseInt throws NumberFormatException.
                String raw = ctx.getString(R.string.max_accounts);
                int max = Integer.parseInt(raw);
                try {
                    // The list is read a second time, again falling back to the shared fallback
                    // preferences if the provider throws.
                    fallback = PreferencesProvider.getPreferences(ctx);
                } catch (Exception e) {
                    // keep the fallback preferences
                }
                List currentAccounts = (ArrayList) PreferenceWriter.parseList(
                        fallback.getString("pref_app_account_index", null)
                );
                if (currentAccounts != null) {
                    for (Object item : currentAccounts) {
                        AccountEntity acc = (AccountEntity) item;
                        if (acc != null) {
                            acc.normalizeNullFields();
                        }
                    }
                }
                // A null list is replaced by t02.a so that size() can be called on it.
                if (currentAccounts == null) {
                    currentAccounts = t02.a;
                }
                // For example, with max 3, two stored accounts give 2 < 3 and the add row stays
                // active, while three accounts hide it.
                canAdd = currentAccounts.size() < max;
            }
        }

        // Each row either gets a CarUserMenuClickListener with its own index or is set to
        // visibility 8, which is View.GONE.
        if (canAdd) {
            LinearLayout addBtn = (LinearLayout) binding.firstChild;
            addBtn.setOnClickListener(new CarUserMenuClickListener(this, 0));
        } else if (!canAdd) {
            LinearLayout addBtn = (LinearLayout) binding.firstChild;
            addBtn.setVisibility(8);
        } else {
            Assertions2.unreachable();
            return;
        }

        // The logout row (index 1) is offered only to an authenticated user.
        if (isAuthenticated) {
            LinearLayout logoutBtn = (LinearLayout) binding.fourthChild;
            logoutBtn.setOnClickListener(new CarUserMenuClickListener(this, 1));
        } else if (!isAuthenticated) {
            LinearLayout logoutBtn = (LinearLayout) binding.fourthChild;
            logoutBtn.setVisibility(8);
        } else {
            Assertions2.unreachable();
            return;
        }

        // The clear row (index 2) follows the same rule as logout.
        if (isAuthenticated) {
            LinearLayout clearBtn = (LinearLayout) binding.secondChild;
            clearBtn.setOnClickListener(new CarUserMenuClickListener(this, 2));
        } else if (!isAuthenticated) {
            LinearLayout clearBtn = (LinearLayout) binding.secondChild;
            clearBtn.setVisibility(8);
        } else {
            Assertions2.unreachable();
            return;
        }

        // The Google sign-in row depends only on this check, not on authentication.
        boolean gmailEnabled = AccountStore2.isEnabled((MainActivity) getHostActivity());
        if (gmailEnabled) {
            LinearLayout gmailBtn = (LinearLayout) binding.thirdChild;
            gmailBtn.setOnClickListener(new CarUserMenuClickListener(this, 3));
        } else if (!gmailEnabled) {
            LinearLayout gmailBtn = (LinearLayout) binding.thirdChild;
            gmailBtn.setVisibility(8);
        } else {
            Assertions2.unreachable();
            return;
        }
    }
}
