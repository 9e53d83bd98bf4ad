/*
 * Lets the user view and edit one account's full name and email inside the shared option dialog.
 * onCreate resolves the account id, taking it from saved state when present, and loads the account
 * once. onViewCreated inflates the layout, fills the summary texts, the edit fields and the
 * fullName/email fields from that account, and wires the row toggles and text watchers. Every edit
 * updates the fields and the summary text, and dismissDialog is the single point that writes them
 * to the provider and navigates away.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Edits name and email of one account; edits are held in fields and written back only when the
 * dialog is dismissed. The account id is kept in the saved state, so a recreated dialog saves to
 * the same account.
 */
class AccountInfoFragment(private var accountId: Int = -1): BaseDialogFragment() {
    private lateinit var storage: AccountPrefs
    private var account: AccountEntity? = null

    private var frameContent: FrameLayout? = null

    private var optionName: LinearLayout? = null
    private var optionEmail: LinearLayout? = null
    private var optionNameEdit: LinearLayout? = null
    private var optionEmailEdit: LinearLayout? = null

    private var textName: TextView? = null
    private var textEmail: TextView? = null
    private var textEditName: EditText? = null
    private var textEditEmail: EditText? = null

    private var frameNameCollapse: FrameLayout? = null
    private var frameEmailCollapse: FrameLayout? = null

    private var fullName: String? = null
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no bundle and the constructor id stays. After recreation the
        // fragment is rebuilt with the default -1 and the bundle restores the saved id, so an id
        // of 7 that was saved becomes 7 again.
        accountId = savedInstanceState?.getInt("account_id", accountId) ?: accountId

        storage = AccountPrefs(activity as MainActivity)
        // A null account leaves all texts empty and makes applyChange skip the write.
        this.account = AccountProvider.getAccountById(activity as MainActivity, accountId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("account_id", accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflater = LayoutInflater.from(this@AccountInfoFragment.context)
        val contentView = inflater.inflate(R.layout.include_option_account_info, frameContent, false)
        frameContent?.addView(contentView)

        optionName = frameContent?.findViewById(R.id.option_account_name)
        optionEmail = frameContent?.findViewById(R.id.option_account_email)
        textName = frameContent?.findViewById(R.id.text_account_name)
        textEmail = frameContent?.findViewById(R.id.text_account_email)

        optionNameEdit = frameContent?.findViewById(R.id.option_edit_account_name)
        optionEmailEdit = frameContent?.findViewById(R.id.option_edit_account_email)
        textEditName = frameContent?.findViewById(R.id.text_edit_account_name)
        textEditEmail = frameContent?.findViewById(R.id.text_edit_account_email)

        frameNameCollapse = frameContent?.findViewById(R.id.frame_edit_account_name)
        frameEmailCollapse = frameContent?.findViewById(R.id.frame_edit_account_email)

        // Tapping a summary row hides it and shows its edit row; the collapse frames below do the
        // reverse, and typed text is kept either way.
        optionName?.setOnClickListener {
            optionName?.visibility = View.GONE
            optionNameEdit?.visibility = View.VISIBLE
        }
        optionEmail?.setOnClickListener {
            optionEmail?.visibility = View.GONE
            optionEmailEdit?.visibility = View.VISIBLE
        }

        frameNameCollapse?.setOnClickListener {
            optionName?.visibility = View.VISIBLE
            optionNameEdit?.visibility = View.GONE
        }
        frameEmailCollapse?.setOnClickListener {
            optionEmail?.visibility = View.VISIBLE
            optionEmailEdit?.visibility = View.GONE
        }

        //Account Name
        fullName = account?.accountFullName
        // The fields start with the stored values, so dismissing without edits writes the same
        // name and email back.
        textName?.text = account?.accountFullName
        textEditName?.setText(account?.accountFullName)
        // The setText above runs before this watcher is attached, so only later edits reach it;
        // each change is copied into fullName and shown in the summary text.
        textEditName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                fullName = s.toString()
                textName?.text = fullName
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //Account Email
        email = account?.accountEmail
        textEmail?.text = account?.accountEmail
        textEditEmail?.setText(account?.accountEmail)
        textEditEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
                textEmail?.text = email
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun applyChange() {
        if (account != null) {
            // Both values are written together, even if only one was edited, and then the
            // activity's navigateToCarAccount is called.
            AccountProvider.changeAccountInfo(activity as MainActivity, accountId, fullName!!, email!!)
            (activity as MainActivity).navigateToCarAccount()
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Changes are saved after the base dismissal, so closing the dialog is what commits them;
        // there is no separate cancel path here.
        applyChange()
    }
}
