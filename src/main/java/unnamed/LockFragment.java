/*
 * Shows an account's lock screen: a four-digit keycode keypad, or a Bluetooth device list in the
 * pairing states. onCreateView picks the user and account and derives the starting PairingState.
 * It then binds the lock layout and registers a device-found receiver, but only in the CONNECT and
 * SELECT states. onViewCreated fills the account strip and sets up either the keypad or the device
 * list. onDigitEntered fills four digit slots in order and, on the fourth, checks the entry's MD5
 * hash against the stored key and records failed attempts in preferences, or runs the
 * enter-and-repeat flow that saves a new key. updateStateView redraws titles, buttons and lockout
 * text from the state and the stored attempt count, and onDestroyView undoes the receiver, the
 * discovery and the bindings.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.account.AccountType;
import com.dradabex.account.AttemptEntity;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Methods share state through the fields below. The binding fields are only valid between
 * onCreateView and onDestroyView, so every method that reads them must run while the view exists.
 */
final public class LockFragment extends BaseFragment3 {
    /**
     * -1 means "use the current user stored in preferences" and also puts the account strip in
     * all-accounts mode. Any other value selects that one account and shows only it in the strip.
     */
    public final int accountId;

    /**
     * Null lets onCreateView derive the state from the account's paired device. A non-null value
     * is used as given.
     */
    public final PairingState initialState;

    /**
     * Stays -1 until onCreateView resolves it. After that it is the id used for the attempt
     * records, for key saves and for clearAccount calls.
     */
    public int userId;

    /**
     * Null when no stored account has userId; every reader checks for null before use.
     */
    public AccountEntity currentAccount;

    /**
     * Chooses which branch onViewCreated builds (device list for CONNECT/SELECT, keypad otherwise)
     * and what updateStateView shows; onDigitEntered moves it between the entry phases.
     */
    public PairingState state;

    /**
     * Boxed so they start out null; String.valueOf would format a null slot as "null". They are
     * only read at step 4, once all four are set in the current round.
     */
    public Integer digit1;
    public Integer digit2;
    public Integer digit3;
    public Integer digit4;

    public final ArrayList<AccountEntity> pendingAccounts;

    /**
     * The slot, 1 to 4, that the next onDigitEntered call fills. The fourth entry does not advance
     * it, so until updateStateView resets it to 1, further digits overwrite slot four and repeat
     * the check.
     */
    public int step;

    /**
     * Holds the padded hash of the first entry in the set-key flow; the repeated entry is compared
     * against it and, on a match, it becomes the account's stored key.
     */
    public String keycodeHash;

    /**
     * Only assigned in the device-list branch of onViewCreated; it stays null in the keypad
     * branch, which is why onDestroyView checks it.
     */
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Wraps the whole lock layout; onViewCreated and updateStateView read its sub-views.
     */
    public LayoutBindings lockBinding;

    /**
     * Binding for the info panel (title, icon, account strip and action buttons) used by every
     * later method.
     */
    public MapLayoutBinding infoBinding;

    /**
     * Binding for the keypad, the digit dots and values, the device list and the progress bar.
     */
    public LoginBinding loginBinding;

    /**
     * Horizontal manager for the account strip; dropped in onDestroyView.
     */
    public LinearLayoutManager accountListManager;

    /**
     * Vertical manager for the device list; only created in the device-list branch.
     */
    public LinearLayoutManager deviceListManager;

    /**
     * Only registered in onCreateView for CONNECT or SELECT, and unregistered under the same test
     * in onDestroyView.
     */
    public final ReceiverDispatcher deviceFoundReceiver;

    /**
     * The constructor chain ends at accountId -1 and a null initialState, so a fragment made this
     * way shows the current user with a derived state.
     */
    public LockFragment() {
        this(0);
    }

    /**
     * The initial state value here is provisional: onCreateView always overwrites state before any
     * view logic reads it. The step counter starts at 1 and the hash starts empty, so the first
     * full entry begins a fresh round.
     */
    public LockFragment(int accountId, PairingState initialState) {
        this.accountId = accountId;
        this.initialState = initialState;
        this.state = PairingState.LOCKED;
        this.userId = -1;
        this.pendingAccounts = new ArrayList<>();
        this.step = 1;
        this.keycodeHash = "";
        this.deviceFoundReceiver = new ReceiverDispatcher(this, 24);
    }

    // The argument is ignored: this always builds a fragment for the current user.
    public LockFragment(int flags) {
        this(-1, null);
    }

    /**
     * Static so it can be called with a fragment reference. It shows the content layout, hides the
     * device list, clears the stored account for the fragment's userId and then notifies the host.
     * It needs a live loginBinding, so it must not run after onDestroyView.
     */
    public static final void returnToSelector(LockFragment fragment) {
        LoginBinding bindingLoginReturn = fragment.loginBinding;

        // RecyclerView.VISIBLE is the constant inherited from View, so this is the same as
        // View.VISIBLE.
        bindingLoginReturn.contentLayout.setVisibility(RecyclerView.VISIBLE);

        bindingLoginReturn = fragment.loginBinding;
        bindingLoginReturn.listLayout.setVisibility(View.GONE);

        MainActivity activity = (MainActivity) fragment.getHostActivity();

        // The account is cleared before the host is notified, so the host's reaction sees the
        // cleared data.
        AccountHelper.clearAccount(fragment.userId, activity);

        MainActivity hostActivity = (MainActivity) fragment.getHostActivity();
        hostActivity.onAccountChanged2();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        MainActivity activity = (MainActivity) getHostActivity();

        // Resolves the user: for example, accountId -1 with the preference holding 5 gives userId
        // 5; if the preference is absent, the default 1 is used. Any other accountId is used
        // directly.
        int resolvedAccountId = this.accountId;

        if (resolvedAccountId == -1) {
            SharedPreferences preferences;

            // If the default preferences cannot be obtained, the shared fallback instance is read
            // instead, so the lookup still returns a value.
            try {
                preferences = PreferenceProvider.getDefaultPreferences(activity);
            } catch (Exception e) {
                preferences = PreferenceFallback.preferences;
            }

            resolvedAccountId = preferences.getInt("pref_user_account_current_user", 1);
        }

        this.userId = resolvedAccountId;

        MainActivity activity2 = (MainActivity) getHostActivity();

        int userId = this.userId;

        AccountStore accountStore = new AccountStore(activity2);
        // The first load only tests for a non-empty list; the search reloads and treats a null
        // result as empty, so a missing store leaves matchedAccount null.
        Collection<AccountEntity> accountsList = accountStore.loadAccounts();

        AccountEntity matchedAccount = null;

        if (accountsList != null && !accountsList.isEmpty()) {
            List<AccountEntity> accounts = accountStore.loadAccounts();

            if (accounts == null) {
                accounts = Collections.emptyList();
            }

            // Null entries are skipped and the first entry whose id equals userId wins; with no
            // match, currentAccount stays null.
            for (AccountEntity acct : accounts) {
                if (acct != null && acct.getAccountId() == userId) {
                    matchedAccount = acct;
                    break;
                }
            }
        }

        this.currentAccount = matchedAccount;

        PairingState resolvedState = this.initialState;

        // Derivation: an account whose device string is non-empty starts in CONNECT. No account, a
        // null device or an empty device starts in LOCKED. An explicit initialState skips all of
        // this.
        if (resolvedState == null) {
            if (this.currentAccount != null) {
                String deviceId = this.currentAccount.getAccountDevice();

                if (deviceId != null && deviceId.length() > 0) {
                    resolvedState = PairingState.CONNECT;
                } else {
                    resolvedState = PairingState.LOCKED;
                }
            } else {
                resolvedState = PairingState.LOCKED;
            }
        }

        this.state = resolvedState;

        View view = inflater.inflate(R.layout.fragment_lock, container, false);

        // viewId always holds the id currently being looked up, so when a lookup fails the error
        // below names the first missing view.
        int viewId = R.id.constraint_lock_background;

        ConstraintLayout layoutConstraintLockBackground =
            (ConstraintLayout) ViewBindingUtil.findChildViewById(view, R.id.constraint_lock_background);

        if (layoutConstraintLockBackground != null) {
            viewId = R.id.constraint_lock_info;

            ConstraintLayout layoutConstraintLockInfo =
                (ConstraintLayout) ViewBindingUtil.findChildViewById(view, R.id.constraint_lock_info);

            if (layoutConstraintLockInfo != null) {
                viewId = R.id.constraint_lock_login;

                ConstraintLayout layoutConstraintLockLogin =
                    (ConstraintLayout) ViewBindingUtil.findChildViewById(view, R.id.constraint_lock_login);

                if (layoutConstraintLockLogin != null) {
                    viewId = R.id.include_lock_info;

                    View viewIncludeLockInfo = ViewBindingUtil.findChildViewById(view, R.id.include_lock_info);

                    if (viewIncludeLockInfo != null) {
                        // Binding the info include happens before the login include is looked up;
                        // if the login include is missing, this binding is discarded and the
                        // method reports that id.
                        MapLayoutBinding bindingIncludeLockInfo = MapLayoutBinding.bindLockscreen(viewIncludeLockInfo);
                        viewId = R.id.include_lock_login;

                        View viewIncludeLockLogin = ViewBindingUtil.findChildViewById(view, R.id.include_lock_login);

                        if (viewIncludeLockLogin != null) {
                            LoginBinding bindingIncludeLockLogin = LoginBinding.bind(viewIncludeLockLogin);

                            // Only reached when all five views exist; the bindings built here are
                            // what the rest of the class uses.
                            this.lockBinding = new LayoutBindings(
                                (ConstraintLayout) view,

                                layoutConstraintLockBackground, layoutConstraintLockLogin,

                                bindingIncludeLockInfo, bindingIncludeLockLogin, 3
                            );

                            // infoBinding and loginBinding are taken from the assembled bindings,
                            // so later code uses these fields rather than the locals above.
                            this.infoBinding = MapLayoutBinding.bindLockscreen((ConstraintLayout) bindingIncludeLockInfo.rootView);

                            this.loginBinding = LoginBinding.bind(((LoginBinding) this.lockBinding.fourthView).rootView);

                            // This test must match the one in onDestroyView. While the view lives,
                            // state must not move into or out of CONNECT/SELECT, or
                            // unregisterReceiver would run for a receiver that was never
                            // registered.
                            if (this.state == PairingState.CONNECT || this.state == PairingState.SELECT) {
                                MainActivity activity3 = (MainActivity) getHostActivity();

                                IntentFilter deviceFound = PreferenceWriter.createFilter("android.bluetooth.device.action.FOUND");

                                ApplicationProvider.registerReceiverCompat(
                                    activity3, this.deviceFoundReceiver, deviceFound
                                );
                            }

                            ConstraintLayout root = (ConstraintLayout) this.lockBinding.firstView;

                            // getClass() here only forces a NullPointerException if the root is
                            // null; its result is unused.
                            root.getClass();

                            return root;
                        }
                    }
                }
            }
        }

        // Failure path: the missing id's resource name is reported and null is returned, so no
        // view is created.
        String name = view.getResources().getResourceName(viewId);

        ErrorReporter.report("Missing required view with ID: ".concat(name));

        return null;
    }

    @Override
    public final void onStart() {
        this.resumed = true;
    }

    @Override
    public final void onDestroyView() {
        // Discovery and the receiver are only active in these two states, so teardown uses the
        // same test. A SecurityException from cancelDiscovery, which Android throws when the
        // Bluetooth scan permission is missing, is ignored so that unregistering still runs.
        if (this.state == PairingState.CONNECT || this.state == PairingState.SELECT) {
            try {
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }

            } catch (SecurityException ignored) {
            }

            MainActivity activity = (MainActivity) getHostActivity();

            activity.unregisterReceiver(deviceFoundReceiver);
        }

        // Dropping the managers and bindings keeps the fragment from holding the destroyed view
        // tree; any later call that reads them will fail.
        this.accountListManager = null;

        this.deviceListManager = null;

        this.loginBinding = null;

        this.infoBinding = null;

        this.lockBinding = null;

        this.resumed = true;
    }

    @Override
    public final void onPause() {
        this.resumed = true;

        MapLayoutBinding binding = this.infoBinding;

        // A countdown still running on the info panel's auto-execute button is cancelled with the
        // reason "fragment_paused", so it cannot fire while the fragment is paused.
        if (((AutoExecuteButton) binding.firstView).state == ExecuteState.COUNTING_DOWN) {
            MapLayoutBinding binding2 = this.infoBinding;

            ((AutoExecuteButton) binding2.firstView).cancelCountdown("fragment_paused");
        }
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        MainActivity activity = (MainActivity) getHostActivity();

        LoginBinding bindingIncludeLockLogin = this.loginBinding;
        ProgressBar progressView = bindingIncludeLockLogin.progress;

        // Tints the indeterminate progress bar for the host's theme.
        LayoutProvider2.INSTANCE.tintIndeterminate(activity, progressView);

        MainActivity activity2 = (MainActivity) getHostActivity();

        MapLayoutBinding bindingIncludeLockInfo = this.infoBinding;
        ImageView iconLockInfo = (ImageView) bindingIncludeLockInfo.iconView;

        // Landscape shows a side arrow whose direction comes from a preference, and portrait shows
        // the bottom arrow.
        boolean needsRotation = LayoutProvider2.isLandscape(activity2);

        if (needsRotation) {
            SharedPreferences preferences;

            try {
                preferences = PreferenceProvider.getDefaultPreferences(activity2);
            } catch (Exception e) {
                preferences = PreferenceFallback.preferences;
            }

            // The preference value 0 or an absent preference gives the left arrow; any other value
            // gives the right arrow.
            if (preferences.getInt("pref_user_config_direction", 0) == 0) {
                iconLockInfo.setImageResource(R.drawable.ic_global_arrows_left);
            } else {
                iconLockInfo.setImageResource(R.drawable.ic_global_arrows_right);
            }
        } else {
            if (needsRotation) {
                Assertions2.fail();

                return;
            }

            iconLockInfo.setImageResource(R.drawable.ic_global_arrows_bottom);
        }

        MainActivity activity3 = (MainActivity) getHostActivity();

        LoginBinding bindingLockInfo = this.loginBinding;
        ImageView imageViewDigit1Dot = bindingLockInfo.digit1Dot;

        // The four digit dots get the same password icon tint; they start hidden and
        // setDigitNVisible shows them as digits arrive.
        LayoutProvider2.INSTANCE.tintIcon(activity3, imageViewDigit1Dot, R.drawable.ic_global_password);

        MainActivity activity4 = (MainActivity) getHostActivity();

        LoginBinding bindingLockInfo7 = this.loginBinding;
        ImageView imageViewDigit2Dot = bindingLockInfo7.digit2Dot;

        LayoutProvider2.INSTANCE.tintIcon(activity4, imageViewDigit2Dot, R.drawable.ic_global_password);

        MainActivity activity5 = (MainActivity) getHostActivity();

        LoginBinding bindingLockInfo6 = this.loginBinding;
        ImageView imageViewDigit3Dot = bindingLockInfo6.digit3Dot;

        LayoutProvider2.INSTANCE.tintIcon(activity5, imageViewDigit3Dot, R.drawable.ic_global_password);

        MainActivity activity6 = (MainActivity) getHostActivity();

        LoginBinding bindingLockInfo5 = this.loginBinding;
        ImageView imageViewDigit4Dot = (ImageView) bindingLockInfo5.digit4Dot;

        LayoutProvider2.INSTANCE.tintIcon(activity6, imageViewDigit4Dot, R.drawable.ic_global_password);

        MainActivity activity7 = (MainActivity) getHostActivity();

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so accounts scroll sideways in a strip.
        this.accountListManager = new LinearLayoutManager(activity7, 0, false);

        MapLayoutBinding bindingLockInfo4 = this.infoBinding;
        RecyclerView recyclerViewJustify = (RecyclerView) bindingLockInfo4.subtitleView;

        recyclerViewJustify.setLayoutManager(this.accountListManager);

        MainActivity activity8 = (MainActivity) getHostActivity();

        MapLayoutBinding bindingLockInfo3 = this.infoBinding;
        RecyclerView recyclerViewPadding = (RecyclerView) bindingLockInfo3.subtitleView;

        // Adds spacing between strip items using the value 12, passed as is.
        LayoutProvider2.addSpacingDecoration(activity8, recyclerViewPadding, 12);

        MapLayoutBinding bindingLockInfo2 = this.infoBinding;
        RecyclerView recyclerViewTop = (RecyclerView) bindingLockInfo2.subtitleView;
        // The context comes from the root view rather than the host; getClass() below only
        // null-checks it.
        Context ctx = ((ConstraintLayout) this.lockBinding.firstView).getContext();

        ctx.getClass();

        MainActivity activity9 = (MainActivity) getHostActivity();

        AccountStore accountStore = new AccountStore(ctx);
        List allAccounts = new ArrayList();
        List accountsListCreate = accountStore.loadAccounts();

        int listAccountId = this.accountId;

        // If the store returns null, the list stays empty and the adapter gets no accounts.
        if (accountsListCreate != null) {
            // With accountId -1 every non-null stored account is listed. Otherwise only the
            // account with that id is listed, or none if no account has it. For example, with
            // stored ids 1, 2 and 3, accountId -1 lists all three and accountId 2 lists only the
            // second.
            boolean isAll = listAccountId == -1;

            if (isAll) {
                List accounts = accountStore.loadAccounts();

                if (accounts == null) {
                    accounts = Collections.emptyList();
                }

                Iterator accountIterator = accounts.iterator();

                while (accountIterator.hasNext()) {
                    AccountEntity account = (AccountEntity) accountIterator.next();

                    if (account != null) {
                        allAccounts.add(account);
                    }
                }
            } else if (!isAll) {
                AccountEntity singleAccount = null;

                AccountStore store = new AccountStore(ctx);
                Collection checkList = store.loadAccounts();

                if (checkList != null && !checkList.isEmpty()) {
                    List accounts = store.loadAccounts();

                    if (accounts == null) {
                        accounts = Collections.emptyList();
                    }

                    Iterator singleIterator = accounts.iterator();

                    while (singleIterator.hasNext()) {
                        AccountEntity account = (AccountEntity) singleIterator.next();

                        if (account != null && account.getAccountId() == listAccountId) {
                            singleAccount = account;

                            break;
                        }
                    }
                }

                if (singleAccount != null) {
                    allAccounts.add(singleAccount);
                }
            } else {
                Assertions2.fail();

                return;
            }
        }

        // The adapter receives the filtered list plus the raw id, so it can tell the
        // single-account mode from the all-accounts mode.
        AccountListAdapter adapter = new AccountListAdapter(ctx, activity9, allAccounts, listAccountId);

        recyclerViewTop.setAdapter(adapter);

        // Only the all-accounts strip is positioned to the current user; a single-account strip
        // has just one item.
        if (listAccountId == -1) {
            MapLayoutBinding bindingLockInfo2a = this.infoBinding;
            RecyclerView recyclerViewTopA = (RecyclerView) bindingLockInfo2a.subtitleView;

            recyclerViewTopA.c0(this.userId);
        }

        // Every state except SELECT and CONNECT gets the keypad; those two get the device list
        // instead.
        if (this.state != PairingState.SELECT && this.state != PairingState.CONNECT) {
            LoginBinding bindingLockInfo4a = this.loginBinding;

            // 8 is View.GONE and 0 is View.VISIBLE: the content and list layouts are hidden and
            // the keypad scroll is shown.
            bindingLockInfo4a.contentLayout.setVisibility(8);

            bindingLockInfo4a = this.loginBinding;

            ((ScrollView) bindingLockInfo4a.keypadScroll).setVisibility(0);

            bindingLockInfo4a = this.loginBinding;

            bindingLockInfo4a.listLayout.setVisibility(8);

            // All four dots start hidden before updateStateView sets the title and buttons for the
            // current state.
            this.setDigit1Visible(false);
            this.setDigit2Visible(false);
            this.setDigit3Visible(false);
            this.setDigit4Visible(false);
            this.updateStateView();

            LoginBinding bindingLockInfo4x = this.loginBinding;
            // Key 1 gets code 0, keys 2 to 9 get codes 5 to 12 and key 0 gets code 13. Codes 1 to
            // 4 go to the action buttons elsewhere in this class, so the key codes avoid them.
            TextView k1 = (TextView) bindingLockInfo4x.key1;
            k1.setOnClickListener(new LockClickListener(this, 0));

            bindingLockInfo4x = this.loginBinding;
            TextView k2 = (TextView) bindingLockInfo4x.key2;
            k2.setOnClickListener(new LockClickListener(this, 5));

            bindingLockInfo4x = this.loginBinding;
            TextView k3 = (TextView) bindingLockInfo4x.key3;
            k3.setOnClickListener(new LockClickListener(this, 6));

            bindingLockInfo4x = this.loginBinding;
            TextView k4 = (TextView) bindingLockInfo4x.key4;
            k4.setOnClickListener(new LockClickListener(this, 7));

            bindingLockInfo4x = this.loginBinding;
            TextView k5 = (TextView) bindingLockInfo4x.key5;
            k5.setOnClickListener(new LockClickListener(this, 8));

            bindingLockInfo4x = this.loginBinding;
            TextView k6 = (TextView) bindingLockInfo4x.key6;
            k6.setOnClickListener(new LockClickListener(this, 9));

            bindingLockInfo4x = this.loginBinding;
            TextView k7 = (TextView) bindingLockInfo4x.key7;
            k7.setOnClickListener(new LockClickListener(this, 10));

            bindingLockInfo4x = this.loginBinding;
            TextView k8 = (TextView) bindingLockInfo4x.key8;
            k8.setOnClickListener(new LockClickListener(this, 11));

            bindingLockInfo4x = this.loginBinding;
            TextView k9 = (TextView) bindingLockInfo4x.key9;
            k9.setOnClickListener(new LockClickListener(this, 12));

            bindingLockInfo4x = this.loginBinding;

            bindingLockInfo4x.key0.setOnClickListener(new LockClickListener(this, 13));
        } else {
            // Device-list branch: the keypad is hidden (8) and the list layout shown (0).
            LoginBinding bindingLockInfo4a = this.loginBinding;

            ((ScrollView) bindingLockInfo4a.keypadScroll).setVisibility(8);

            bindingLockInfo4a = this.loginBinding;

            bindingLockInfo4a.listLayout.setVisibility(0);

            MainActivity activity10 = (MainActivity) getHostActivity();

            // Orientation 1 is LinearLayoutManager.VERTICAL.
            this.deviceListManager = new LinearLayoutManager(activity10, 1, false);

            bindingLockInfo4a = this.loginBinding;
            RecyclerView deviceListRecycler = bindingLockInfo4a.deviceList;

            deviceListRecycler.setLayoutManager(this.deviceListManager);

            MainActivity activity11 = (MainActivity) getHostActivity();

            LoginBinding bindingLockInfo3a = this.loginBinding;
            RecyclerView dividerRecycler = bindingLockInfo3a.deviceList;
            // The divider size is read from a dimension resource in pixels, so it scales with
            // screen density.
            int dividerSize = activity11.getResources().getDimensionPixelSize(R.dimen.common_2dp);

            dividerRecycler.f(new SpacingItemDecoration(dividerSize, false));

            // getDefaultAdapter returns null on hardware without Bluetooth; discovery is then
            // skipped and the list stays empty.
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (this.bluetoothAdapter != null) {
                try {
                    // startDiscovery throws SecurityException when the scan permission is missing;
                    // it is ignored, and the screen keeps showing the no-data text.
                    this.bluetoothAdapter.startDiscovery();
                } catch (SecurityException ignored) {
                }
            }

            MapLayoutBinding bindingLockInfo2b = this.infoBinding;
            TextView inlineEmpty = (TextView) bindingLockInfo2b.titleView;
            MainActivity activity12 = (MainActivity) getHostActivity();

            // The title shows the no-data text until other code replaces it.
            inlineEmpty.setText(activity12.getString(R.string.inline_no_data));

            // Extra buttons depend on the state's ordinal. Ordinal 4 gets the finish button only
            // for an account with a key. Ordinal 3 gets the start button. Other ordinals get
            // neither.
            switch (this.state.ordinal()) {
                case 4:
                    if (this.currentAccount != null) {
                        String accountKey = this.currentAccount.getAccountKey();

                        // A null key also counts as set here, because null is not equal to the
                        // empty string.
                        if (!ObjectsUtil.equal(accountKey, "")) {
                            MapLayoutBinding bindingLockInfo2c = this.infoBinding;
                            MaterialButton buttonFinishBottom = (MaterialButton) bindingLockInfo2c.quaternaryView;

                            buttonFinishBottom.setVisibility(View.VISIBLE);

                            bindingLockInfo2c = this.infoBinding;
                            buttonFinishBottom = (MaterialButton) bindingLockInfo2c.quaternaryView;
                            buttonFinishBottom.setOnClickListener(new LockClickListener(this, 2));
                        }
                    }

                    break;

                case 3:
                    MapLayoutBinding bindingLockInfo2d = this.infoBinding;
                    MaterialButton buttonGrantStart = (MaterialButton) bindingLockInfo2d.secondView;

                    buttonGrantStart.setVisibility(View.VISIBLE);

                    bindingLockInfo2d = this.infoBinding;
                    buttonGrantStart = (MaterialButton) bindingLockInfo2d.secondView;

                    buttonGrantStart.setOnClickListener(new LockClickListener(this, 1));

                    break;

                default:
                    break;
            }
        }

        // The login container gets its own click listener with code 1.
        LayoutBindings bindingLockLogin = this.lockBinding;

        ((ConstraintLayout) bindingLockLogin.thirdView).setOnClickListener(new SimpleClickListener(1));
    }

    /**
     * Used for a lockout or a protected account. It disables all ten keys and makes the digit
     * value texts INVISIBLE, which keeps their layout space, unlike the GONE used for the dots.
     */
    public final void hideKeyDigits() {
        MainActivity host = (MainActivity) getHostActivity();

        LoginBinding bindingHide1Binding = this.loginBinding;
        TextView lockKey1HideView = (TextView) bindingHide1Binding.key1;

        LayoutProvider2.INSTANCE.disableView(host, lockKey1HideView);

        MainActivity host2 = (MainActivity) getHostActivity();

        LoginBinding bindingHide2Binding = this.loginBinding;
        TextView lockKey2HideView = (TextView) bindingHide2Binding.key2;

        LayoutProvider2.INSTANCE.disableView(host2, lockKey2HideView);

        MainActivity host3 = (MainActivity) getHostActivity();

        LoginBinding bindingHide3Binding = this.loginBinding;
        TextView lockKey3HideView = (TextView) bindingHide3Binding.key3;

        LayoutProvider2.INSTANCE.disableView(host3, lockKey3HideView);

        MainActivity host4 = (MainActivity) getHostActivity();

        LoginBinding bindingHide4Binding = this.loginBinding;
        TextView lockKey4HideView = (TextView) bindingHide4Binding.key4;

        LayoutProvider2.INSTANCE.disableView(host4, lockKey4HideView);

        MainActivity host5 = (MainActivity) getHostActivity();

        LoginBinding bindingHide5Binding = this.loginBinding;
        TextView lockKey5HideView = (TextView) bindingHide5Binding.key5;

        LayoutProvider2.INSTANCE.disableView(host5, lockKey5HideView);

        MainActivity host6 = (MainActivity) getHostActivity();

        LoginBinding bindingHide6Binding = this.loginBinding;
        TextView lockKey6HideView = (TextView) bindingHide6Binding.key6;

        LayoutProvider2.INSTANCE.disableView(host6, lockKey6HideView);

        MainActivity host7 = (MainActivity) getHostActivity();

        LoginBinding bindingHide7Binding = this.loginBinding;
        TextView lockKey7HideView = (TextView) bindingHide7Binding.key7;

        LayoutProvider2.INSTANCE.disableView(host7, lockKey7HideView);

        MainActivity host8 = (MainActivity) getHostActivity();

        LoginBinding bindingHide8Binding = this.loginBinding;
        TextView lockKey8HideView = (TextView) bindingHide8Binding.key8;

        LayoutProvider2.INSTANCE.disableView(host8, lockKey8HideView);

        MainActivity host9 = (MainActivity) getHostActivity();

        LoginBinding bindingHide9Binding = this.loginBinding;
        TextView lockKey9HideView = (TextView) bindingHide9Binding.key9;

        LayoutProvider2.INSTANCE.disableView(host9, lockKey9HideView);

        MainActivity host0 = (MainActivity) getHostActivity();

        LoginBinding bindingHide0Binding = this.loginBinding;
        TextView lockKey0View = (TextView) bindingHide0Binding.key0;

        LayoutProvider2.INSTANCE.disableView(host0, lockKey0View);

        LoginBinding bindingHideDigits = this.loginBinding;
        TextView hideDigit1 = (TextView) bindingHideDigits.digit1Value;

        hideDigit1.setVisibility(View.INVISIBLE);

        bindingHideDigits = this.loginBinding;
        hideDigit1 = (TextView) bindingHideDigits.digit2Value;

        hideDigit1.setVisibility(View.INVISIBLE);

        bindingHideDigits = this.loginBinding;
        hideDigit1 = (TextView) bindingHideDigits.digit3Value;

        hideDigit1.setVisibility(View.INVISIBLE);

        bindingHideDigits = this.loginBinding;
        hideDigit1 = (TextView) bindingHideDigits.digit4Value;

        hideDigit1.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after a correct keycode. It shows the content layout, hides the keypad, clears the
     * stored account for userId and then notifies the host, in that order.
     */
    public final void exitLock() {
        LoginBinding bindingExitCheck = this.loginBinding;
        bindingExitCheck.contentLayout.setVisibility(View.VISIBLE);

        bindingExitCheck = this.loginBinding;
        ((ScrollView) bindingExitCheck.keypadScroll).setVisibility(View.GONE);

        MainActivity activity = (MainActivity) getHostActivity();
        AccountHelper.clearAccount(this.userId, activity);

        MainActivity hostActivity = (MainActivity) getHostActivity();
        hostActivity.onAccountChanged2();
    }

    /**
     * True shows the dot and false uses GONE, which also removes its space; the three methods
     * below follow the same rule for their own dot.
     */
    public final void setDigit1Visible(boolean visible) {
        if (visible) {
            LoginBinding digit1ShowBinding = this.loginBinding;
            ImageView digit1DotShow = (ImageView) digit1ShowBinding.digit1Dot;

            digit1DotShow.setVisibility(View.VISIBLE);
        } else if (!visible) {
            LoginBinding digit1HideBinding = this.loginBinding;
            ImageView digit1DotHide = (ImageView) digit1HideBinding.digit1Dot;

            digit1DotHide.setVisibility(View.GONE);
        } else {
            Assertions2.fail();
        }
    }

    public final void setDigit2Visible(boolean visible) {
        if (visible) {
            LoginBinding digit2ShowBinding = this.loginBinding;
            ImageView digit2DotShow = (ImageView) digit2ShowBinding.digit2Dot;

            digit2DotShow.setVisibility(View.VISIBLE);
        } else if (!visible) {
            LoginBinding digit2HideBinding = this.loginBinding;
            ImageView digit2DotHide = (ImageView) digit2HideBinding.digit2Dot;

            digit2DotHide.setVisibility(View.GONE);
        } else {
            Assertions2.fail();
        }
    }

    public final void setDigit3Visible(boolean visible) {
        if (visible) {
            LoginBinding digit3ShowBinding = this.loginBinding;
            ImageView digit3DotShow = (ImageView) digit3ShowBinding.digit3Dot;

            digit3DotShow.setVisibility(View.VISIBLE);
        } else if (!visible) {
            LoginBinding digit3HideBinding = this.loginBinding;
            ImageView digit3DotHide = (ImageView) digit3HideBinding.digit3Dot;

            digit3DotHide.setVisibility(View.GONE);
        } else {
            Assertions2.fail();
        }
    }

    public final void setDigit4Visible(boolean visible) {
        if (visible) {
            LoginBinding digit4ShowBinding = this.loginBinding;
            ImageView digit4DotShow = (ImageView) digit4ShowBinding.digit4Dot;

            digit4DotShow.setVisibility(View.VISIBLE);
        } else if (!visible) {
            LoginBinding digit4HideBinding = this.loginBinding;
            ImageView digit4DotHide = (ImageView) digit4HideBinding.digit4Dot;

            digit4DotHide.setVisibility(View.GONE);
        } else {
            Assertions2.fail();
        }
    }

    /**
     * Redraws the keypad screen for the current state. It sets the title by ordinal, then adds
     * buttons and lockout text for LOCKED, and clears all digit slots. It is called at start-up
     * and after each completed entry round.
     */
    public final void updateStateView() {
        // The step resets first, so even the early return below leaves the next digit going to
        // slot one.
        this.step = 1;

        String title;

        // Ordinals 0, 1 and 2 map to the locked, new-key and repeat-key titles. Any other ordinal
        // returns here without touching any view.
        switch (this.state.ordinal()) {
            case 0:
                MainActivity activity = (MainActivity) getHostActivity();

                title = activity.getString(R.string.account_keycode_locked);

                break;

            case 1:
                MainActivity activity2 = (MainActivity) getHostActivity();

                title = activity2.getString(R.string.account_keycode_new);
                break;

            case 2:
                MainActivity activity3 = (MainActivity) getHostActivity();

                title = activity3.getString(R.string.account_keycode_repeat);
                break;

            default:
                return;
        }

        title.getClass();

        LayoutBindings binding;

        MapLayoutBinding bindingStateTitle = this.infoBinding;
        TextView titleText = (TextView) bindingStateTitle.titleView;

        titleText.setText(title);

        // LOCKED gets unlock and lockout handling. Every other state that passed the first switch
        // gets the start button instead.
        switch (this.state) {
            case LOCKED: {
                AccountEntity lockedAccount = this.currentAccount;

                if (lockedAccount == null) {
                    break;
                }

                String device = lockedAccount.getAccountDevice();
                String accountKey = lockedAccount.getAccountKey();

                // An account with a paired device also gets the unlock button, code 3, whether or
                // not it has a key.
                if (device != null && device.length() != 0) {
                    MapLayoutBinding bindingUnlocked2 = this.infoBinding;
                    MaterialButton buttonUnlockStart = (MaterialButton) bindingUnlocked2.actionView;

                    buttonUnlockStart.setVisibility(View.VISIBLE);

                    bindingUnlocked2 = this.infoBinding;
                    buttonUnlockStart = (MaterialButton) bindingUnlocked2.actionView;
                    buttonUnlockStart.setOnClickListener(new LockClickListener(this, 3));
                }

                // True when the account has neither a key nor a device, so there is nothing for
                // the keypad to check.
                boolean isLockedAccount =
                    (accountKey == null || accountKey.length() == 0) &&
                    (device == null || device.length() == 0);

                // Starts at the fallback instance; each later try replaces it with the default
                // preferences when they are available.
                SharedPreferences preferences = PreferenceFallback.preferences;
                AttemptEntity account = null;

                if (isLockedAccount) {
                    MainActivity host = (MainActivity) getHostActivity();

                    try {
                        preferences = PreferenceProvider.getDefaultPreferences(host);
                    } catch (Exception ignored) {
                    }

                    // The account index is parsed from JSON in preferences, and each non-null
                    // entry is normalized before the empty-string tests.
                    ArrayList lockedAccounts = (ArrayList) PreferenceWriter.parseAccountList(
                        preferences.getString("pref_app_account_index", null)
                    );

                    if (lockedAccounts != null) {
                        int index = 0;
                        for (int size = lockedAccounts.size(); index < size; ++index) {
                            AccountEntity e = (AccountEntity) lockedAccounts.get(index);
                            if (e != null) e.normalizeNullFields();
                        }
                    }

                    // Any account with a key or a paired device keeps the login screen visible.
                    boolean hasProtectedAccount = false;

                    if (lockedAccounts != null && !lockedAccounts.isEmpty()) {
                        Iterator accountIterator = lockedAccounts.iterator();

                        while (accountIterator.hasNext()) {
                            AccountEntity acct = (AccountEntity) accountIterator.next();
                            // A null entry yields a null key, which is not equal to "", so it
                            // counts as protected. The short-circuit keeps getAccountDevice from
                            // being called on it.
                            String key = acct != null ? acct.getAccountKey() : null;

                            if (!ObjectsUtil.equal(key, "") || !ObjectsUtil.equal(acct.getAccountDevice(), "")) {
                                this.hideKeyDigits();
                                hasProtectedAccount = true;

                                break;
                            }
                        }
                    }

                    // Only when no stored account is protected are the login container and the
                    // info panel's extra view hidden.
                    if (!hasProtectedAccount) {
                        binding = this.lockBinding;
                        ConstraintLayout layoutLoginScreen = (ConstraintLayout) binding.secondView;

                        layoutLoginScreen.setVisibility(View.GONE);

                        MapLayoutBinding bindingInline = this.infoBinding;
                        LinearLayout viewUnlockedInline = (LinearLayout) bindingInline.extraView;

                        viewUnlockedInline.setVisibility(View.INVISIBLE);
                    }

                    // An unprotected account gets the unlocked title and the done button, code 4,
                    // in place of the locked title.
                    MapLayoutBinding bindingUnlocked2a = this.infoBinding;
                    TextView titleUnlocked = (TextView) bindingUnlocked2a.titleView;
                    MainActivity title1 = (MainActivity) getHostActivity();

                    titleUnlocked.setText(title1.getString(R.string.account_keycode_unlocked));

                    MapLayoutBinding bindingUnlocked2b = this.infoBinding;
                    MaterialButton buttonDoneRow = (MaterialButton) bindingUnlocked2b.footerView;

                    buttonDoneRow.setVisibility(View.VISIBLE);

                    bindingUnlocked2b = this.infoBinding;
                    buttonDoneRow = (MaterialButton) bindingUnlocked2b.footerView;
                    buttonDoneRow.setOnClickListener(new LockClickListener(this, 4));

                    break;
                } else if (!isLockedAccount) {
                    // Protected account: find the stored attempt record for this user to decide
                    // whether to show a warning or a lockout.
                    MainActivity host2 = (MainActivity) getHostActivity();

                    int lookupId = this.userId;
                    SharedPreferences attemptPreferences;

                    try {
                        attemptPreferences = PreferenceProvider.getDefaultPreferences(host2);
                    } catch (Exception ignored) {
                        attemptPreferences = preferences;
                    }

                    String attemptsJson = attemptPreferences.getString("pref_app_account_attempts", null);
                    // The type token gives the generic list type so the JSON parses into attempt
                    // entities; a missing preference leaves the list null and skips the search.
                    Type attemptsType = new AttemptListToken().getType();

                    attemptsType.getClass();

                    ArrayList lockedAttempts = (ArrayList) JsonHelper.fromJson(attemptsJson, attemptsType);

                    if (lockedAttempts != null) {
                        Iterator attemptIterator = lockedAttempts.iterator();

                        while (attemptIterator.hasNext()) {
                            AttemptEntity e = (AttemptEntity) attemptIterator.next();

                            if (e != null && e.getAccountId() == lookupId) {
                                account = e;

                                break;
                            }
                        }
                    }

                    // With no attempt record, the locked title from the first switch stays as it
                    // is.
                    if (account != null) {
                        int trial = account.getTrial();

                        // Trials 1 and 2 show warnings. Any other count falls to the lockout
                        // check; counts written by onDigitEntered start at 1, so in practice that
                        // means 3 and above.
                        switch (trial) {
                            case 1:
                                MapLayoutBinding bindingUnlocked2c = this.infoBinding;
                                TextView titleTrial1 = (TextView) bindingUnlocked2c.titleView;
                                MainActivity trial1 = (MainActivity) getHostActivity();

                                titleTrial1.setText(trial1.getString(R.string.account_keycode_trial_1));

                                break;

                            case 2:
                                MapLayoutBinding bindingUnlocked2d = this.infoBinding;
                                TextView titleTrial2 = (TextView) bindingUnlocked2d.titleView;
                                MainActivity trial2 = (MainActivity) getHostActivity();

                                titleTrial2.setText(trial2.getString(R.string.account_keycode_trial_2));

                                break;

                            // The lockout ends a resource-defined number of hours after the last
                            // failure. For example, if that resource parses to 2 and the failure
                            // was at 10:00, lockEnd is 12:00. At 11:30 the screen is still locked
                            // and shows 12:00; at 12:30 the lockout is over.
                            default: {
                                long curTime = System.currentTimeMillis();
                                Calendar lockEnd = Calendar.getInstance();
                                lockEnd.setTimeInMillis(account.getSystemTime());

                                MainActivity hoursHost = (MainActivity) getHostActivity();

                                String hours = hoursHost.getString(R.string.login_attempt_hours);

                                hours.getClass();

                                // The resource must hold a plain integer, or parseInt throws
                                // NumberFormatException.
                                int lockHours = Integer.parseInt(hours);
                                lockEnd.add(Calendar.HOUR, lockHours);

                                boolean stillLocked;

                                if (lockEnd.getTimeInMillis() > curTime) {
                                    stillLocked = true;
                                } else {
                                    stillLocked = false;
                                }

                                // While locked, the end time is shown and the keys are disabled.
                                if (stillLocked) {
                                    MainActivity formatHost = (MainActivity) getHostActivity();

                                    long time = lockEnd.getTimeInMillis();

                                    try {
                                        preferences = PreferenceProvider.getDefaultPreferences(formatHost);
                                    } catch (Exception ignored) {
                                    }

                                    // The value 1, which is also the default, gives the 24-hour
                                    // "H:mm" (12:00). Any other value gives the 12-hour "h:mm aa"
                                    // (12:00 PM).
                                    int hourFormat = preferences.getInt("pref_user_hour_format", 1);

                                    String time2 = DateFormat.format(
                                        hourFormat == 1 ? "H:mm" : "h:mm aa", time
                                    ).toString();

                                    MapLayoutBinding bindingLogin2 = this.infoBinding;
                                    TextView titleTrial3 = (TextView) bindingLogin2.titleView;
                                    MainActivity trial3 = (MainActivity) getHostActivity();

                                    titleTrial3.setText(trial3.getString(R.string.account_keycode_trial_3, time2));
                                    this.hideKeyDigits();

                                    break;
                                }

                                // Once the lockout has passed, the account is cleared for this
                                // user and the locked title stays.
                                if (!stillLocked) {
                                    MainActivity clearHost = (MainActivity) getHostActivity();

                                    AccountHelper.clearAccount(this.userId, clearHost);

                                    break;
                                }

                                Assertions2.fail();

                                return;
                            }
                        }
                    }

                    break;
                } else {
                    Assertions2.fail();

                    return;
                }
            }

            // Reached only for ordinals 0 to 2 other than LOCKED, because the first switch
            // returned for all other ordinals.
            default: {
                MapLayoutBinding bindingUnlocked = this.infoBinding;
                MaterialButton activityRestore = (MaterialButton) bindingUnlocked.secondView;

                activityRestore.setVisibility(View.VISIBLE);

                bindingUnlocked = this.infoBinding;
                activityRestore = (MaterialButton) bindingUnlocked.secondView;

                activityRestore.setOnClickListener(new LockClickListener(this, 1));

                break;
            }
        }

        // Clears all four digit texts and hides all four dots, so every state change starts a
        // fresh entry round.
        LoginBinding finalBinding = this.loginBinding;
        TextView clearLabel1 = (TextView) finalBinding.digit1Value;

        clearLabel1.setText("");

        finalBinding = this.loginBinding;
        clearLabel1 = (TextView) finalBinding.digit2Value;
        clearLabel1.setText("");

        finalBinding = this.loginBinding;
        clearLabel1 = (TextView) finalBinding.digit3Value;
        clearLabel1.setText("");

        finalBinding = this.loginBinding;
        clearLabel1 = (TextView) finalBinding.digit4Value;
        clearLabel1.setText("");

        this.setDigit1Visible(false);
        this.setDigit2Visible(false);
        this.setDigit3Visible(false);
        this.setDigit4Visible(false);
    }

    /**
     * Fills the slot named by step and shows its dot. The fourth digit instead triggers the
     * state's check. Ordinal 0 compares against the stored key; ordinal 1 stores the first entry's
     * hash; ordinal 2 compares the repeat entry and saves the new key.
     */
    public final void onDigitEntered(int value) {
        // The try and rethrow pass on the checked NoSuchAlgorithmException from the hashing code
        // without declaring it.
        try {
            switch (this.step) {
                case 1: {
                    LoginBinding digit1Binding = this.loginBinding;
                    TextView digit1Value = (TextView) digit1Binding.digit1Value;

                    digit1Value.setText(String.valueOf(value));
                    this.setDigit1Visible(true);

                    // Slots 1 to 3 only store the digit and advance step; no check runs until slot
                    // four.
                    this.digit1 = value;
                    this.step++;

                    return;
                }

                case 2: {
                    LoginBinding digit2Binding = this.loginBinding;
                    TextView digit2Value = (TextView) digit2Binding.digit2Value;

                    digit2Value.setText(String.valueOf(value));
                    this.setDigit2Visible(true);

                    this.digit2 = value;
                    this.step++;

                    return;
                }

                case 3: {
                    LoginBinding digit3Binding = this.loginBinding;
                    TextView digit3Value = (TextView) digit3Binding.digit3Value;

                    digit3Value.setText(String.valueOf(value));

                    this.setDigit3Visible(true);

                    this.digit3 = value;
                    this.step++;

                    return;
                }

                case 4: {
                    LoginBinding digit4Visible = this.loginBinding;
                    TextView digit4Change = (TextView) digit4Visible.digit4Value;

                    digit4Change.setText(String.valueOf(value));

                    this.setDigit4Visible(true);

                    this.digit4 = value;

                    // Stays 0 when the user has no earlier record, so the first failure is stored
                    // as trial 1.
                    int previousTrial = 0;
                    SharedPreferences preferences = PreferenceFallback.preferences;

                    switch (this.state.ordinal()) {
                        case 0: {
                            AccountEntity entry = this.currentAccount;

                            if (entry != null) {
                                // A null currentAccount does nothing, so the round neither unlocks
                                // nor records a failure.
                                boolean match = this.matchesKeycode(entry.getAccountKey());

                                // On a match, exitLock runs and no attempt is recorded.
                                if (match) {
                                    this.exitLock();
                                } else if (match) {
                                    Assertions2.fail();
                                } else {
                                    MainActivity host = (MainActivity) getHostActivity();

                                    int lockedUserId = this.userId;
                                    // The attempt list is rebuilt without this user's entry and
                                    // without null entries, and the new record is then appended.
                                    // For example, records [(1, trial 1), (2, trial 2)] with user
                                    // 2 failing are saved as [(1, trial 1), (2, trial 3, now)].
                                    ArrayList oldList = new ArrayList();

                                    try {
                                        preferences = PreferenceProvider.getDefaultPreferences(host);
                                    } catch (Exception ignored) {
                                    }

                                    String attemptsJson = preferences.getString("pref_app_account_attempts", null);
                                    Type attemptsType = new AttemptListToken().getType();

                                    attemptsType.getClass();

                                    ArrayList attempts = (ArrayList) JsonHelper.fromJson(attemptsJson, attemptsType);

                                    if (attempts != null) {
                                        Iterator otherIterator = attempts.iterator();

                                        while (otherIterator.hasNext()) {
                                            AttemptEntity e = (AttemptEntity) otherIterator.next();

                                            if (e != null && e.getAccountId() != lockedUserId) {
                                                oldList.add(e);
                                            }
                                        }
                                    }

                                    // Takes the first record for this user as the previous count.
                                    if (attempts != null && !attempts.isEmpty()) {
                                        Iterator trialIterator = attempts.iterator();

                                        while (trialIterator.hasNext()) {
                                            AttemptEntity entity = (AttemptEntity) trialIterator.next();

                                            if (entity != null && entity.getAccountId() == lockedUserId) {
                                                previousTrial = entity.getTrial();

                                                break;
                                            }
                                        }
                                    }

                                    int nextTrial = previousTrial + 1;
                                    long now = System.currentTimeMillis();

                                    // The timestamp saved here is the start point that
                                    // updateStateView adds the lockout hours to.
                                    oldList.add(new AttemptEntity(lockedUserId, nextTrial, now));

                                    AccountStore attemptStore = new AccountStore(host);

                                    attemptStore.saveAttempts(oldList);

                                    MainActivity host2 = (MainActivity) getHostActivity();

                                    // Control passes to the host with this user and LOCKED; the
                                    // record saved just above is what updateStateView reads on the
                                    // next LOCKED render.
                                    host2.showBluetoothDevice(this.userId, PairingState.LOCKED, true);
                                }
                            }

                            return;
                        }

                        // First entry of the set-key flow: the state moves to REPEAT and the
                        // entry's hash is kept in keycodeHash for the comparison in the next
                        // round.
                        case 1: {
                            this.state = PairingState.REPEAT;

                            MainActivity activity = (MainActivity) getHostActivity();

                            // Must be built exactly as in matchesKeycode, or the repeat entry
                            // could never match.
                            String originKey = activity.getString(R.string.keycode, String.valueOf(this.digit1), String.valueOf(this.digit2), String.valueOf(this.digit3), String.valueOf(this.digit4));

                            originKey.getClass();

                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            byte[] bytes = originKey.getBytes(AppCharsets.UTF8);

                            bytes.getClass();

                            byte[] md5 = digest.digest(bytes);
                            // BigInteger drops leading zero digits; for example, a digest starting
                            // with byte 0x0A gives 31 hex characters.
                            String hashHex = new BigInteger(1, md5).toString(16);

                            hashHex.getClass();

                            // Padding restores the 32-character width of a 128-bit hex digest, so
                            // equal keycodes always give equal strings.
                            this.keycodeHash = StringUtils2.padLeft(32, hashHex);
                            // Resets step and redraws the screen with the repeat prompt.
                            this.updateStateView();
                            return;
                        }

                        case 2: {
                            // The state moves to NEW before the comparison, so a mismatch returns
                            // the user to entering a new key from the start.
                            this.state = PairingState.NEW;

                            boolean keycodeMatches = this.matchesKeycode(this.keycodeHash);

                            if (keycodeMatches) {
                                MainActivity host = (MainActivity) getHostActivity();

                                int savedUserId = this.userId;
                                String newHash = this.keycodeHash;

                                newHash.getClass();

                                // If no account is found for the user, nothing is saved, but the
                                // success message and navigation below still run.
                                AccountEntity entity = AccountHelper.loadAccount(savedUserId, host);

                                if (entity != null) {
                                    ArrayList allAccounts = new ArrayList();
                                    long createdOn = entity.getCreatedOn();
                                    AccountType accType = entity.getAccountType();
                                    String nameAcc = entity.getAccountFullName();
                                    String email = entity.getAccountEmail();
                                    String device = entity.getAccountDevice();
                                    int coat = entity.getAccountColor();
                                    String photo = entity.getAccountPhoto();

                                    // The new entity copies every field of the loaded account
                                    // except the key, which becomes newHash.
                                    AccountEntity newEntity = new AccountEntity(createdOn, savedUserId, accType, nameAcc, email, newHash, device, coat, photo);

                                    try {
                                        preferences = PreferenceProvider.getDefaultPreferences(host);
                                    } catch (Exception ignored) {
                                    }

                                    // The index is parsed and its entries normalized in the same
                                    // way as in updateStateView.
                                    ArrayList oldList = (ArrayList) PreferenceWriter.parseAccountList(
                                        preferences.getString("pref_app_account_index", null)
                                    );
                                    List allAccounts2 = oldList;

                                    if (allAccounts2 != null) {
                                        int index = 0;

                                        for (int size = oldList.size(); index < size; ++index) {
                                            AccountEntity e = (AccountEntity) oldList.get(index);
                                            if (e != null) e.normalizeNullFields();
                                        }
                                    }

                                    if (allAccounts2 == null) {
                                        allAccounts2 = Collections.emptyList();
                                    }

                                    // The entry with the same id is replaced and the others are
                                    // kept in order, while null entries are dropped. For example,
                                    // ids [1, 2, 3] with user 2 become [1, new 2, 3].
                                    Iterator accountIterator = allAccounts2.iterator();
                                    while (accountIterator.hasNext()) {
                                        AccountEntity acc = (AccountEntity) accountIterator.next();
                                        if (acc == null) continue;

                                        boolean sameId = acc.getAccountId() == savedUserId;
                                        if (sameId) {
                                            allAccounts.add(newEntity);
                                        } else if (!sameId) {
                                            allAccounts.add(acc);
                                        } else {
                                            Assertions2.fail();
                                            return;
                                        }
                                    }

                                    AccountStore accountStore = new AccountStore(host);

                                    accountStore.saveAccounts(allAccounts);

                                    // The stored account is cleared only after the updated list
                                    // has been saved.
                                    AccountHelper.clearAccount(savedUserId, host);
                                }

                                MainActivity hostClear = (MainActivity) getHostActivity();

                                MainActivity fmHost = (MainActivity) getHostActivity();

                                // Queues a "saved" snackbar, then tells the host to show the main
                                // screen and the car user, in that order.
                                AppNotifyHelper.saveSnackbar(hostClear, fmHost.getString(R.string.common_saved),
                                        SnackbarType.INFO);

                                MainActivity hostMain = (MainActivity) getHostActivity();

                                hostMain.showMainScreen();

                                MainActivity hostCar = (MainActivity) getHostActivity();

                                hostCar.showCarUser();
                            } else if (!keycodeMatches) {
                                // On a mismatch, updateStateView shows the new-key prompt (the
                                // state is now NEW) and resets step. keycodeHash is replaced when
                                // the next first entry completes.
                                this.updateStateView();
                            } else {
                                Assertions2.fail();
                            }

                            return;
                        }

                        default:
                            return;
                    }
                }

                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Formats the four digits with the keycode resource, hashes the UTF-8 bytes with MD5 and
     * renders the digest as padded hex. It returns whether that string equals expectedHash. For
     * example, a stored key hashed from the same four digits matches, and any different digit
     * changes the hash.
     */
    public final boolean matchesKeycode(String expectedHash) throws NoSuchAlgorithmException {
        MainActivity activity = (MainActivity) getHostActivity();

        String originKey = activity.getString(R.string.keycode, String.valueOf(this.digit1), String.valueOf(this.digit2), String.valueOf(this.digit3), String.valueOf(this.digit4));

        originKey.getClass();

        // getInstance throws the checked NoSuchAlgorithmException, so callers must declare it or
        // pass it on.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = originKey.getBytes(AppCharsets.UTF8);

        bytes.getClass();

        byte[] md5 = digest.digest(bytes);
        String v = new BigInteger(1, md5).toString(16);

        v.getClass();

        // Padded to the same 32-character width as the hashes stored by the set-key flow.
        String padded = StringUtils2.padLeft(32, v);

        return ObjectsUtil.equal(expectedHash, padded);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable leaves
        // unchanged. The RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
