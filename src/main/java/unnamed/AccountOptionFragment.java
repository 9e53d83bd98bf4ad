/*
 * Shows one stored account's name and email, lets the user switch each into an edit field, and
 * writes accepted edits back when the fragment pauses. onCreate reads the account id from the
 * arguments and finds the matching AccountStore entry. onViewCreated inflates the option layout,
 * wires the click listeners that swap the text and edit rows, and seeds editedName and
 * editedEmail. onPause needs those two fields to be non-null: it checks them, keeps the stored
 * values for rejected input, rebuilds the preference account list with the edited entry and saves
 * it. onViewCreated must therefore have run before onPause reaches an existing account.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AccountOptionFragment extends BaseFragment2 {
    public int accountId;
    /**
     * Stays null when no stored account has accountId; onPause then skips saving entirely.
     */
    public AccountEntity account;
    public FrameLayout contentFrame;
    public LinearLayout nameOptionView;
    public LinearLayout editNameOptionView;
    public TextView nameText;
    public EditText nameEdit;
    /**
     * Seeded from the account's current name in onViewCreated; onPause throws if it is still null
     * while an account is loaded.
     */
    public String editedName;
    public FrameLayout editNameFrame;
    public LinearLayout emailOptionView;
    public LinearLayout editEmailOptionView;
    public TextView emailText;
    public EditText emailEdit;
    public String editedEmail;
    public FrameLayout editEmailFrame;

    /**
     * Putting the id into the arguments bundle lets onCreate restore it from there rather than
     * from the field.
     */
    public AccountOptionFragment(int accountId) {
        super();
        this.accountId = accountId;
        Bundle args = new Bundle();
        args.putInt("account_id", accountId);
        setArguments(args);
    }

    /**
     * Uses -1 as the id, which onCreate then looks up like any other id.
     */
    public AccountOptionFragment() {
        this(-1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments bundle, so the value holds even if only the arguments carry it.
        this.accountId = requireArguments().getInt("account_id");
        AccountStore accountStore = new AccountStore((MainActivity) getActivity());
        AccountEntity accountEntity = null;

        List<AccountEntity> accounts = accountStore.getAccounts();
        if (accounts != null && !accounts.isEmpty()) {
            List<AccountEntity> accounts2 = accountStore.getAccounts();
            // First non-null account whose id matches wins; later duplicates are ignored.
            for (AccountEntity now : accounts2 == null ? Collections.<AccountEntity>emptyList() : accounts2) {
                if (now == null || now.getAccountId() != this.accountId) {
                    continue;
                }
                accountEntity = now;
                break;
            }
        }
        this.account = accountEntity;
    }

    @Override
    public final void onPause() {
        Object accountEntity;
        if (account != null) {
            MainActivity activity = (MainActivity) getActivity();
            String accountName = editedName;
            // Throws NullPointerException here if onViewCreated never seeded the value or the
            // stored name or email was null.
            Objects.requireNonNull(accountName);
            String accountEmail = editedEmail;
            Objects.requireNonNull(accountEmail);
            AccountStore accountStore = new AccountStore(activity);

            // Looks the account up again from the store, so the unchanged fields copied into the
            // new entity come from the current stored copy, not the one read in onCreate.
            accountEntity = null;
            List<AccountEntity> accounts = accountStore.getAccounts();
            List<AccountEntity> mAccounts = Collections.emptyList();
            if (accounts != null && !accounts.isEmpty()) {
                List<AccountEntity> accounts2 = accountStore.getAccounts();
                List<AccountEntity> accounts3 = (accounts2 == null) ? mAccounts : accounts2;
                for (AccountEntity now : accounts3) {
                    if (now == null || now.getAccountId() != this.accountId) {
                        continue;
                    }
                    accountEntity = now;
                    break;
                }
            }

            // If the fresh lookup finds nothing, nothing is saved, but showCarUser below still
            // runs.
            if (accountEntity != null) {
                // The edited name is only taken if no other stored account already uses it
                boolean accountName2 = false;
                // Names of length 0 or 1 are never taken: for "A", accountName2 stays false and
                // the stored name is kept.
                if (accountName.length() > 1) {
                    SharedPreferences preferences;
                    try {
                        // A failing provider or a null result falls back to
                        // DefaultPreferences.instance, since requireNonNull's exception is caught
                        // too.
                        preferences = PreferencesProvider.getPreferences(activity);
                        Objects.requireNonNull(preferences);
                    } catch (Exception e) {
                        preferences = DefaultPreferences.instance;
                    }
                    List<AccountEntity> storedAccounts = PreferenceWriter.readAccountList(
                            preferences.getString("pref_app_account_index", null));
                    if (storedAccounts != null) {
                        for (AccountEntity stored : storedAccounts) {
                            if (stored != null) {
                                stored.normalizeNullFields();
                            }
                        }
                    }
                    accountName2 = true;
                    // Example: renaming account 3 to "Work" while account 5 is already "Work" sets
                    // accountName2 to false. Keeping account 3's own current name passes, because
                    // its own id is skipped.
                    for (AccountEntity stored : storedAccounts != null ? storedAccounts : mAccounts) {
                        if (stored != null && stored.getAccountId() != accountId
                                && Objects.equals(stored.getAccountFullName(), accountName)) {
                            accountName2 = false;
                            break;
                        }
                    }
                }

                String newAccountName;
                if (accountName2) {
                    newAccountName = accountName;
                } else {
                    newAccountName = ((AccountEntity) accountEntity).getAccountFullName();
                }

                boolean accountEmail2;
                if (accountEmail.length() > 2 && !TextUtils.isEmpty(accountEmail)
                        && Patterns.EMAIL_ADDRESS.matcher(accountEmail).matches()) {
                    accountEmail2 = true;
                } else {
                    accountEmail2 = false;
                }

                String newAccountEmail;
                if (accountEmail2) {
                    newAccountEmail = accountEmail;
                } else {
                    newAccountEmail = ((AccountEntity) accountEntity).getAccountEmail();
                }

                List<AccountEntity> newAccountList = new ArrayList<>();
                // Everything except the name and email is copied from the freshly read entity.
                AccountEntity newAccount = new AccountEntity(
                        ((AccountEntity) accountEntity).getCreatedOn(),
                        accountId,
                        ((AccountEntity) accountEntity).getAccountType(),
                        newAccountName,
                        newAccountEmail,
                        ((AccountEntity) accountEntity).getAccountKey(),
                        ((AccountEntity) accountEntity).getAccountDevice(),
                        ((AccountEntity) accountEntity).getAccountColor(),
                        ((AccountEntity) accountEntity).getAccountPhoto()
                );

                SharedPreferences preferences;
                try {
                    preferences = PreferencesProvider.getPreferences(activity);
                    Objects.requireNonNull(preferences);
                } catch (Exception e) {
                    preferences = DefaultPreferences.instance;
                }
                // The list is read again here because storedAccounts exists only when the name
                // passed the length check.
                List<AccountEntity> existingAccounts = PreferenceWriter.readAccountList(
                        preferences.getString("pref_app_account_index", null));
                if (existingAccounts != null) {
                    for (AccountEntity existing : existingAccounts) {
                        if (existing != null) {
                            existing.normalizeNullFields();
                        }
                    }
                }
                List<AccountEntity> accountsToIterate = (existingAccounts != null) ? existingAccounts : mAccounts;
                // Keeps the stored order and drops null entries. Every entry with accountId is
                // replaced by newAccount. If no entry has that id, the edit is not in the saved
                // list.
                for (AccountEntity existing : accountsToIterate) {
                    if (existing != null) {
                        if (existing.getAccountId() == accountId) {
                            newAccountList.add(newAccount);
                        } else {
                            newAccountList.add(existing);
                        }
                    }
                }

                // The whole rebuilt list is saved, so it becomes the stored account list.
                new AccountStore(activity).save(newAccountList);
            }
            ((MainActivity) getActivity()).showCarUser();
        }

        // Runs whether or not anything was saved.
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Object valueOf;
        Object valueOf2;
        Objects.requireNonNull(view);
        super.onViewCreated(view, savedInstanceState);

        contentFrame = view.findViewById(R.id.frame_option_content);
        // All view lookups below search contentFrame. If it is missing, every view field stays
        // null and no listener is attached.
        final View inflateView = BaseFragment2.inflateView(this, R.layout.include_option_account_info, contentFrame);
        if (contentFrame != null) {
            contentFrame.addView(inflateView);
        }

        nameOptionView = contentFrame != null ? contentFrame.findViewById(R.id.option_account_name) : null;
        emailOptionView = contentFrame != null ? contentFrame.findViewById(R.id.option_account_email) : null;
        nameText = contentFrame != null ? contentFrame.findViewById(R.id.text_account_name) : null;
        emailText = contentFrame != null ? contentFrame.findViewById(R.id.text_account_email) : null;
        editNameOptionView = contentFrame != null ? contentFrame.findViewById(R.id.option_edit_account_name) : null;
        editEmailOptionView = contentFrame != null ? contentFrame.findViewById(R.id.option_edit_account_email) : null;
        nameEdit = contentFrame != null ? contentFrame.findViewById(R.id.text_edit_account_name) : null;
        emailEdit = contentFrame != null ? contentFrame.findViewById(R.id.text_edit_account_email) : null;
        editNameFrame = contentFrame != null ? contentFrame.findViewById(R.id.frame_edit_account_name) : null;
        editEmailFrame = contentFrame != null ? contentFrame.findViewById(R.id.frame_edit_account_email) : null;

        if (nameOptionView != null) {
            // Tapping the name row hides the plain text and shows the editor; tapping
            // editNameFrame below reverses this. The email pair works the same way.
            nameOptionView.setOnClickListener(view2 -> {
                if (nameText == null || editNameOptionView == null) {
                    return;
                }
                nameText.setVisibility(View.GONE);
                editNameOptionView.setVisibility(View.VISIBLE);
            });
        }

        if (emailOptionView != null) {
            emailOptionView.setOnClickListener(view2 -> {
                if (emailText == null || editEmailOptionView == null) {
                    return;
                }
                emailText.setVisibility(View.GONE);
                editEmailOptionView.setVisibility(View.VISIBLE);
            });
        }

        if (editNameFrame != null) {
            editNameFrame.setOnClickListener(view2 -> {
                if (editNameOptionView == null || nameText == null) {
                    return;
                }
                editNameOptionView.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
            });
        }

        if (editEmailFrame != null) {
            editEmailFrame.setOnClickListener(view2 -> {
                if (editEmailOptionView == null || emailText == null) {
                    return;
                }
                editEmailOptionView.setVisibility(View.GONE);
                emailText.setVisibility(View.VISIBLE);
            });
        }

        // Seeding with the current name means onPause saves the unchanged name if the user never
        // types.
        editedName = account != null ? account.getAccountFullName() : null;
        if (nameText != null) {
            if (account != null) {
                valueOf = account.getAccountFullName();
            } else {
                valueOf = null;
            }
            this.nameText.setText((CharSequence) valueOf);
        }

        if (nameEdit != null) {
            if (account != null) {
                valueOf = account.getAccountFullName();
            } else {
                valueOf = null;
            }
            this.nameEdit.setText((CharSequence) valueOf);
        }

        if (nameEdit != null) {
            // Attached after setText, so filling in the initial text does not go through the
            // watcher. Mode 0 is used for the name field and 1 for the email field.
            nameEdit.addTextChangedListener(new AccountTextWatcher(this, 0));
        }

        editedEmail = account != null ? account.getAccountEmail() : null;
        if (emailText != null) {
            if (account != null) {
                valueOf = account.getAccountEmail();
            } else {
                valueOf = null;
            }
            this.emailText.setText((CharSequence) valueOf);
        }

        if (emailEdit != null) {
            if (account != null) {
                valueOf2 = account.getAccountEmail();
            } else {
                valueOf2 = null;
            }
            this.emailEdit.setText((CharSequence) valueOf2);
        }

        if (emailEdit != null) {
            emailEdit.addTextChangedListener(new AccountTextWatcher(this, 1));
        }
    }
}
