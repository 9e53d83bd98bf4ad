/*
 * Handles clicks in an account dialog that edits the list of accounts stored under
 * pref_app_account_index. Each action gets the host MainActivity, opens its preferences, reads the
 * stored list and normalizes null fields on every entry. It then builds a new list, writes it back
 * through AccountStore and finally dismisses the fragment's dialog. The kind fixed at construction
 * chooses the action: clear an account's two text fields, delete the account and its related
 * state, or replace it with a default entry. Every branch reads the target account from
 * fragment.accountId at click time.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.account.AccountType;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AccountActionListener implements View.OnClickListener {
    // kind 0 -> store the account again with its two text fields cleared
    // kind 1 -> remove the account
    // kind 2 -> reset the account to the default name and e-mail
    public final int kind;
    public final AccountFragment fragment;

    public AccountActionListener(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Only 0 and 1 are matched explicitly; every other kind value, not only 2, falls through
        // to the reset branch in default.
        switch(kind) {
            case 0: {
                HostActivity hostActiviy = fragment.getHostActivity();
                MainActivity mainActivity = (MainActivity) hostActiviy;

                int accountId = fragment.accountId;
                // If no account with this id is found, nothing is read or written, but the dialog
                // is still dismissed below.
                AccountEntity currentAccount = AccountStore2.findAccount(accountId, mainActivity);
                if (currentAccount != null) {
                    ArrayList normalizedAccountList = new ArrayList();
                    // The copy keeps creation time, id, type, full name, e-mail, color and photo,
                    // and puts empty strings in the two text fields that follow the e-mail.
                    AccountEntity updatedAccount = new AccountEntity(currentAccount.getCreatedOn(), accountId, currentAccount.getAccountType(), currentAccount.getAccountFullName(), currentAccount.getAccountEmail(), "", "", currentAccount.getAccountColor(), currentAccount.getAccountPhoto());
                    // The default preferences are the fallback when opening the provider throws;
                    // the exception is swallowed, so a list is always read from one of the two.
                    SharedPreferences preferenceProvider = DefaultPreferences.preferences;
                    try {
                        preferenceProvider = PreferencesProvider.open(mainActivity);
                    } catch (Exception ignored) {}

                    // A null result from readList is iterated below as the empty list.
                    ArrayList accountList = (ArrayList) PreferenceWriter.readList(preferenceProvider.getString("pref_app_account_index", null));
                    if (accountList != null) {
                        for (Object item : accountList) {
                            AccountEntity accountEntity = (AccountEntity) item;
                            // Normalization changes the read entries in place, before they are
                            // compared or copied into the new list.
                            if (accountEntity != null) accountEntity.normalizeNullFields();
                        }
                    }

                    // Rebuilds the list in the stored order, putting the updated copy in place of
                    // each entry with a matching id and dropping null entries; for example, ids
                    // [1, null, 2, 3] with accountId 2 become [1, updated 2, 3].
                    for (Object item : (accountList != null ? accountList : EmptyCollections.LIST)) {
                        if ( !( item != null ) ) continue;
                        AccountEntity accountEntity = (AccountEntity) item;
                        boolean hasCurrentAccount = accountEntity.getAccountId() == accountId;

                        if ( hasCurrentAccount == true ) {
                            normalizedAccountList.add(updatedAccount);
                        } else if ( hasCurrentAccount == false ) {
                            normalizedAccountList.add(accountEntity);
                        } else {
                            Assertions2.unreachable();
                            return;
                        }
                    }
                    new AccountStore(mainActivity).saveAccounts(normalizedAccountList);
                    AccountStore2.applyAccount(accountId, mainActivity);
                }
                fragment.dismissDialog();
                return;
            }

            case 1: {
                HostActivity hostActiviy = fragment.getHostActivity();
                MainActivity mainActivity = (MainActivity) hostActiviy;

                int accountId = fragment.accountId;
                // Clears the account's state, its recent calls and its latest entries before the
                // stored list is changed.
                AccountStore2.clearAccountState(accountId, mainActivity);
                AppNotifyHelper.removeRecentCall(accountId, mainActivity);
                ApplicationProvider.removeLatestForAccount(accountId, mainActivity);
                AccountStore2.clearAccountState(accountId, mainActivity);

                ArrayList filteredAccountList = new ArrayList();
                {
                    SharedPreferences preferenceProvider = DefaultPreferences.preferences;
                    try {
                        preferenceProvider = PreferencesProvider.open(mainActivity);
                    } catch (Exception ignored) { }
                    ArrayList accountList = (ArrayList) PreferenceWriter.readList(preferenceProvider.getString("pref_app_account_index", null));
                    if (accountList != null) {
                        for (Object item : accountList) {
                            AccountEntity accountEntity = (AccountEntity) item;
                            if (accountEntity != null) accountEntity.normalizeNullFields();
                        }
                    }
                    // With no stored list or an empty one, nothing is saved, the history
                    // preference isn't written and no snackbar is queued; the dialog still closes.
                    if ( accountList != null && !accountList.isEmpty() ) {
                        Iterator iterator = accountList.iterator();
                        while (iterator.hasNext()) {
                            AccountEntity item = (AccountEntity) iterator.next();
                            // Only entries that are non-null and match the id are left out, so
                            // null entries are kept; for example, [1, null, 2] with accountId 2
                            // becomes [1, null].
                            boolean partialTemp = item != null && item.getAccountId() == accountId;
                            if (!partialTemp) {
                                filteredAccountList.add(item);
                                continue;
                            }
                        }
                        AccountStore accountStore = new AccountStore(mainActivity);
                        accountStore.saveAccounts(filteredAccountList);

                        SharedPreferences preferenceProvider2 = DefaultPreferences.preferences;
                        try {
                            preferenceProvider2 = PreferencesProvider.open(mainActivity);
                        } catch (Exception ignored) { }
                        SharedPreferences.Editor preferenceEditor = preferenceProvider2.edit();
                        // Stores 1 under pref_user_account_history_user; apply writes to disk
                        // asynchronously.
                        preferenceEditor.putInt("pref_user_account_history_user", 1).apply();

                        // Queues an INFO snackbar with the common done text, only after the
                        // filtered list was saved.
                        String doneText = mainActivity.getString(R.string.common_done); AppNotifyHelper.saveSnackbar(mainActivity, doneText, SnackbarType.INFO);
                    }
                }

                fragment.dismissDialog();
                return;
            }

            default: {
                HostActivity hostActiviy = fragment.getHostActivity();
                MainActivity mainActivity = (MainActivity) hostActiviy;

                int accountId = fragment.accountId;

                AccountStore2.clearAccountState(accountId, mainActivity);
                AppNotifyHelper.removeRecentCall(accountId, mainActivity);
                ApplicationProvider.removeLatestForAccount(accountId, mainActivity);

                // Id 1 gets the account_display_name text and the OWNER type; any other id gets
                // the user format filled with account_user_name and the id as a string, so id 3
                // passes "3", together with the USER type.
                String accountDisplayName = accountId == 1 ?
                        mainActivity.getString(R.string.account_display_name) :
                        mainActivity.getString(R.string.user, mainActivity.getString(R.string.account_user_name), String.valueOf(accountId));
                AccountType accountType = accountId == 1 ?
                        AccountType.OWNER : AccountType.USER;
                SharedPreferences preferenceProvider = DefaultPreferences.preferences;
                try {
                    preferenceProvider = PreferencesProvider.open(mainActivity);
                } catch (Exception ignored) { }
                List accountList = (ArrayList) PreferenceWriter.readList(preferenceProvider.getString("pref_app_account_index", null));
                if (accountList != null) {
                    for (Object item : accountList) {
                        AccountEntity accountEntity = (AccountEntity) item;
                        if (accountEntity != null) accountEntity.normalizeNullFields();
                    }
                }

                // Looks up the stored creation time of the account; if no entry matches, including
                // when the list is missing, Long.MIN_VALUE becomes the creation time.
                Iterator iterator = (accountList == null ? EmptyCollections.LIST : accountList).iterator();
                { long partialTemp = Long.MIN_VALUE;
                    while (true) {
                        if ( !( iterator.hasNext() ) ) {
                            partialTemp = Long.MIN_VALUE;
                            break;
                        }
                        AccountEntity accountEntity = (AccountEntity) iterator.next();
                        if (accountEntity != null && accountEntity.getAccountId() == accountId) {
                            partialTemp = accountEntity.getCreatedOn();
                            break;
                        }
                    }
                    long accountCreatedOn = partialTemp;
                    String email = mainActivity.getString(R.string.email_example);
                    ArrayList normalizedAccountList = new ArrayList();
                    // The default entry keeps only the id and creation time of the old one; name,
                    // e-mail and type come from above and both text fields are empty.
                    AccountEntity updatedAccount = new AccountEntity(accountCreatedOn, accountId, accountType, accountDisplayName, email, "", "", 0, null, 384, null);
                    {
                        // Reads the list a second time and rebuilds it as kind 0 does, putting the
                        // default entry in place of the entry with the matching id.
                        SharedPreferences preferenceProvider2 = DefaultPreferences.preferences;
                        try {
                            preferenceProvider2 = PreferencesProvider.open(mainActivity);
                        } catch (Exception ignored) { }
                        List accountList2 = (ArrayList) PreferenceWriter.readList(preferenceProvider2.getString("pref_app_account_index", null));
                        if (accountList2 != null) {
                            for (Object item : accountList2) {
                                AccountEntity accountEntity = (AccountEntity) item;
                                if (accountEntity != null) accountEntity.normalizeNullFields();
                            }
                        }

                        for (Object item : (accountList2 != null ? accountList2 : EmptyCollections.LIST)) {
                            if ( !( item != null ) ) continue;
                            AccountEntity accountEntity2 = (AccountEntity) item;
                            boolean hasCurrentAccount = accountEntity2.getAccountId() == accountId;
                            if (hasCurrentAccount) {
                                normalizedAccountList.add(updatedAccount);
                            } else if (!( hasCurrentAccount )) {
                                normalizedAccountList.add(accountEntity2);
                            } else {
                                Assertions2.unreachable();
                                return;
                            }
                        }
                        new AccountStore(mainActivity).saveAccounts(normalizedAccountList);
                        AccountStore2.applyAccount(accountId, mainActivity);
                    }

                    AccountStore2.clearAccountState(accountId, mainActivity);

                    // Unlike kind 1, this branch queues the done snackbar even when no stored
                    // entry matched the id.
                    String doneText = mainActivity.getString(R.string.common_done); AppNotifyHelper.saveSnackbar(mainActivity, doneText, SnackbarType.INFO);

                    fragment.dismissDialog();
                    return;
                }
            }
        }


    }
}
