/*
 * Edits an account's full name and e-mail in a bottom sheet. onCreate loads the account by id.
 * onViewCreated fills the read-only rows and editors and wires each row to swap between viewing
 * and editing. Text watchers copy every change into fullName and email. When the view is torn
 * down, applyChange writes those values through AccountProvider and navigates to the car user
 * screen. The account id is saved and restored so that a recreated sheet edits the same account.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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

/**************************************************************************************************
 * 与选项菜单的基类进行交互，用于创建弹出的底部菜单包括：更改账户的昵称和邮箱
 * Bottom option dialog for editing the account's full name and e-mail
 * Changes are saved when the view is destroyed
 *************************************************************************************************/
class UserInfoFragment(
    private var accountId: Int = -1
) : BaseDialogFragment() {

    /**
     * When this is null, no field is filled and applyChange skips both the save and the
     * navigation.
     */
    private var account: AccountEntity? = null
    private lateinit var storage: AccountPrefs
    private var frameContent: FrameLayout? = null

    private var optionName: LinearLayout? = null
    private var optionEmail: LinearLayout? = null
    private var textName: TextView? = null
    private var textEmail: TextView? = null

    private var optionNameEdit: LinearLayout? = null
    private var optionEmailEdit: LinearLayout? = null
    private var textEditName: EditText? = null
    private var textEditEmail: EditText? = null

    private var frameNameCollapse: FrameLayout? = null
    private var frameEmailCollapse: FrameLayout? = null

    /**
     * These are working copies of the edited values. They are seeded from the account in
     * onViewCreated, updated on every change by the text watchers, and written out by applyChange.
     */
    private var fullName: String? = null
    private var email: String? = null

    /**
     * The account is loaded in onCreate, before the view exists, so onViewCreated can fill the
     * fields; an id of -1 or an unknown id leaves account null. A recreated sheet takes accountId
     * back from the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountId = savedInstanceState?.getInt("account_id", accountId) ?: accountId
        // Like the other activity casts here, this needs the host to be MainActivity; any other
        // host makes the cast throw.
        storage = AccountPrefs(activity as MainActivity)
        account = AccountProvider.getAccountById(activity as MainActivity, accountId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that onCreate reads back when the sheet is recreated.
        outState.putInt("account_id", accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置内容过程和填充该布局
        // Set up content frame and inflate the layout
        frameContent = view.findViewById(R.id.frame_option_content)
        inflateOptionContent(R.layout.include_option_account_info, frameContent).also { option ->
            frameContent?.addView(option)
        }

        // 设置选项布局和每个元素的值
        // Set up option layout and set value for each element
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

        // Tapping a row hides its read-only line and shows its editor, and the matching collapse
        // frame below reverses that, so only one of the two is visible at a time.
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

        // Seeding fullName here means an untouched field still saves the original name. Because
        // setText runs before the watcher is attached, this seeding does not go through
        // afterTextChanged.
        this.fullName = account?.accountFullName
        textName?.text = account?.accountFullName
        textEditName?.setText(account?.accountFullName)
        textEditName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing "Ann" sets fullName to "Ann" and shows "Ann" on the read-only row, so
                // collapsing the editor displays what was typed.
                fullName = s.toString()
                textName?.text = fullName
            }
        })


        this.email = account?.accountEmail
        textEmail?.text = account?.accountEmail
        textEditEmail?.setText(account?.accountEmail)
        textEditEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
                textEmail?.text = email
            }
        })
    }

    override fun onDestroyView() {
        // The save runs on every view teardown, whether the sheet is dismissed or recreated, and
        // it runs before the base class teardown.
        applyChange()
        super.onDestroyView()
    }

    private fun applyChange() {
        if (account != null) {
            // The !! requires both values to be non-null, which holds when the account supplied
            // them or the user typed into the field. After the save, the app moves to the car user
            // screen.
            AccountProvider.changeAccountInfo(activity as MainActivity, accountId, this.fullName!!, this.email!!)
            (activity as MainActivity).navigateToCarUser()
        }
    }
}
