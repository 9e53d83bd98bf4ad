/*
 * Shows a list of accounts in a RecyclerView and connects each row to the account actions. The
 * adapter fills in the name, initials, type label, photo and color banner for each row. It also
 * sets four status tiles (info, keycode, device and history), picking an on or off icon from theme
 * attributes based on the account's fields and whether its history directory exists. Each
 * AccountHolder looks up its views once and sets its click listeners in init. It learns its
 * account only through bindAccount, which onBindViewHolder calls last. The listeners read that
 * stored account to open dialogs, the lock screen or the history screen through the activity that
 * ContextProvider resolves.
 */
package com.dradabex.account

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType
import com.dradabex.ui.shared.dialog.option.UserInfoFragment
import com.dradabex.ui.shared.dialog.option.AccountOptionFragment
import com.dradabex.ui.shared.dialog.option.AccountPhotoFragment
import com.google.android.material.button.MaterialButton

/**
 * The list type allows null, but getItemCount and onBindViewHolder force-unwrap it, so it must be
 * non-null before the RecyclerView asks for items.
 */
class AccountAdapter(context: Context, accountList: ArrayList<AccountEntity>?) : RecyclerView.Adapter<AccountAdapter.AccountHolder>() {

    private val context: Context = context
    private val accountList: ArrayList<AccountEntity>? = accountList

    init {
        // This runs once, when the adapter is built, before any row is created or bound.
        AccountProvider.enforceKeycodeFirstPolicy(context)
    }

    // ------------------------------ RECYCLER VIEW METHODS ---------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches item views itself; parent is
        // still passed so the layout params resolve correctly.
        val view = layoutInflater.inflate(R.layout.item_list_account, parent, false)
        // The holder gets the adapter's context rather than parent.context, and its listeners use
        // that context to reach the activity.
        val layout = AccountHolder(context, view)

        return layout
    }

    // -------------------------------- @OVERRIDE METHODS -----------------------------------------

    override fun getItemCount(): Int {
        // A null list throws here rather than showing zero rows.
        return accountList!!.size
    }

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val account = accountList!![position]

        /* Set account user name and the associated initials */
        holder.textFullName.text = account.accountFullName
        holder.textInitial.text = AccountProvider.getInitials(account.accountFullName)
        holder.textType.text = when (account.accountType) {
            AccountType.OWNER ->
                    context.getText(R.string.account_type_owner)
            else ->
                context.getText(R.string.account_type_user)
        }

        // Uploaded profile
        if (account.accountPhoto.isNotEmpty()) {
            LayoutProvider.retrieveUploadedProfile(context, account.accountPhoto, holder.imagePhoto)
        } else {
            // Holders are reused, so the drawable is cleared when no photo is stored; otherwise
            // the previous row's photo would stay visible.
            holder.imagePhoto.setImageDrawable(null)
        }

        // Set the initial banner color
        AccountProvider.setAccountColor(holder.frameColor, account.accountColor)

        // Has User Information
        val displayDefaultAccountName = when(account.accountType) {
            // True when the name is still the generated default, which puts the info tile in its
            // off state. Owners are compared against a fixed display-name string. Users are
            // compared against the user format string filled with the user-name label and the id,
            // so id 4 fills the second argument with "4".
            AccountType.OWNER -> account.accountFullName == context.getString(R.string.account_display_name)
            AccountType.USER -> {
                val userDisplayString = context.getString(R.string.user, context.getString(R.string.account_user_name),
                        account.accountId.toString())
                account.accountFullName == userDisplayString
            }
        }

        // True when the stored key is the empty string, meaning no key is set. Despite the name,
        // true selects the off icon, and the tile flag passed below is its negation.
        val hasKeycode = account.accountKey == ""
        // This has the same inverted sense as the keycode check: true means no device is stored.
        val hasDevice = account.accountDevice == ""
        // Unlike the two checks above, true here means history exists. It selects the on icon and
        // is passed to the tile unchanged.
        val hasHistory = AccountProvider.checkAccountDirectoryExist(context, account.accountId)

        /* Set the accent decorator to the corresponding image view */
        val viewInfoAccent = TypedValue()
        // resolveAttribute with resolveRefs set to true follows the theme attribute to its final
        // drawable, so resourceId holds an id that can be set directly on the accent view.
        val viewKeycodeAccent = TypedValue()
        val viewDeviceAccent = TypedValue()
        val viewHistoryAccent = TypedValue()

        // For example, an owner whose name equals the default display name gives true, which
        // resolves info_off and passes false to the info tile.
        when(displayDefaultAccountName) {
            true ->
                context.theme.resolveAttribute(R.attr.ic_car_account_info_off, viewInfoAccent, true)
            else ->
                context.theme.resolveAttribute(R.attr.ic_car_account_info_on, viewInfoAccent, true)
        }

        when(hasKeycode) {
            true ->
                context.theme.resolveAttribute(R.attr.ic_car_account_keycode_off, viewKeycodeAccent, true)
            else ->
                context.theme.resolveAttribute(R.attr.ic_car_account_keycode_on, viewKeycodeAccent, true)
        }

        when(hasDevice) {
            true ->
                context.theme.resolveAttribute(R.attr.ic_car_account_device_off, viewDeviceAccent, true)
            else ->
                context.theme.resolveAttribute(R.attr.ic_car_account_device_on, viewDeviceAccent, true)
        }

        when(hasHistory) {
            true ->
                context.theme.resolveAttribute(R.attr.ic_car_account_history_on, viewHistoryAccent, true)
            else ->
                context.theme.resolveAttribute(R.attr.ic_car_account_history_off, viewHistoryAccent, true)
        }

        // The last argument is the tile's active flag. The first three tiles receive negated
        // values because their booleans mean missing data, while history passes straight through.
        LayoutProvider.setDecoration(context, SchemeType.GADGET, holder.frameInfo, holder.textInfo, holder.iconInfo,
                viewInfoAccent.resourceId, holder.viewInfoAccent, !displayDefaultAccountName)
        LayoutProvider.setDecoration(context, SchemeType.GADGET, holder.frameKeycode, holder.textKeycode, holder.iconKey,
                viewKeycodeAccent.resourceId, holder.viewKeycodeAccent, !hasKeycode)
        LayoutProvider.setDecoration(context, SchemeType.GADGET, holder.frameDevice, holder.textDevice, holder.iconDevice,
                viewDeviceAccent.resourceId, holder.viewDeviceAccent, !hasDevice)
        LayoutProvider.setDecoration(context, SchemeType.GADGET, holder.frameHistory, holder.textHistory, holder.iconHistory,
                viewHistoryAccent.resourceId, holder.viewHistoryAccent, hasHistory)

        // The account is bound last because the holder's click handlers read it. Since views are
        // recycled, it must be replaced on every bind so that taps act on the account currently
        // shown.
        holder.bindAccount(account)
    }

    // -------------------------------- ACCOUNT HOLDER CLASS --------------------------------------

    class AccountHolder (context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        // -------------------------------- CLASS VARIABLES ---------------------------------------

        private var context: Context
        /**
         * This is null until the first bindAccount. The handlers that force-unwrap it throw if a
         * tap arrives before binding, while the keycode and device handlers check for null and do
         * nothing.
         */
        private var account: AccountEntity? = null
        private val frameAccount: FrameLayout = view.findViewById(R.id.frame_account_list)
        private val buttonMore: MaterialButton = view.findViewById(R.id.button_account_more)

        /**
         * These public views are written by the adapter's onBindViewHolder; the private views
         * above are used only inside this holder.
         */
        val textFullName: TextView = view.findViewById(R.id.text_account_full_name)
        val textType: TextView = view.findViewById(R.id.text_account_type)
        val imagePhoto: ImageView = view.findViewById(R.id.image_account_photo_list)

        val frameColor: FrameLayout = view.findViewById(R.id.frame_account_color)
        val textInitial: TextView = view.findViewById(R.id.text_account_initials)

        val frameInfo: FrameLayout = view.findViewById(R.id.frame_account_info)
        val frameKeycode: FrameLayout = view.findViewById(R.id.frame_account_keycode)
        val frameDevice: FrameLayout = view.findViewById(R.id.frame_account_device)
        val frameHistory: FrameLayout = view.findViewById(R.id.frame_account_history)

        val viewDeviceAccent: ImageView = view.findViewById(R.id.view_account_device_accent)
        val viewKeycodeAccent: ImageView = view.findViewById(R.id.view_account_keycode_accent)
        val viewInfoAccent: ImageView = view.findViewById(R.id.view_account_info_accent)
        val viewHistoryAccent: ImageView = view.findViewById(R.id.view_account_history_accent)

        val textInfo: TextView = view.findViewById(R.id.text_account_info)
        val textKeycode: TextView = view.findViewById(R.id.text_account_keycode)
        val textDevice: TextView = view.findViewById(R.id.text_account_device)
        val textHistory: TextView = view.findViewById(R.id.text_account_history)

        val iconInfo: ImageView = view.findViewById(R.id.image_view_account_info)
        val iconKey: ImageView = view.findViewById(R.id.image_view_account_keycode)
        val iconDevice: ImageView = view.findViewById(R.id.image_view_account_device)
        val iconHistory: ImageView = view.findViewById(R.id.image_view_account_history)

        // -------------------------------- INITIALIZATION METHODS --------------------------------

        init {
            this.context = context

            view.setOnClickListener(this)
            // Returning true consumes the long press, so the row's click listener does not also
            // fire for the same gesture.
            view.setOnLongClickListener {
                displayOption(context)
                true
            }

            // Show the account options dialog
            buttonMore.setOnClickListener {
                displayOption(context)
            }

            // Each tile frame has its own listener, so a tap on a tile runs that tile's action
            // instead of the row's.
            frameInfo.setOnClickListener {
                displayInfoOption(context)
            }

            frameHistory.setOnClickListener {
                navigateToHistory(context)
            }

            frameAccount.setOnClickListener {
                displayInitialOption(context)
            }

            frameKeycode.setOnClickListener {
                displayKeycodeOption(context)
            }

            frameDevice.setOnClickListener {
                displayDeviceOption(context)
            }
        }

        // -------------------------------- @OVERRIDE OPTION METHODS ------------------------------

        override fun onClick(v: View) {

        }

        // -------------------------------- INTERNAL OPTION METHODS -------------------------------

        private fun displayOption(context: Context) {
            val fragment = AccountOptionFragment(account!!.accountId)
            // If the context does not resolve to an activity, the safe-call chain skips everything
            // and no dialog appears. The tag names the dialog inside the fragment manager.
            ContextProvider.getActivity(context)?.supportFragmentManager?.let { fragment.show(it, "account_option") }
        }

        private fun navigateToHistory(context: Context) {
            // The account id is saved to preferences first, and only then is navigation to the car
            // logs requested.
            CarPrefs(context).storeAccountHistoryUser(account?.accountId!!)
            ContextProvider.getActivity(context)?.navigateToCarLogs()
        }

        private fun displayInfoOption(context: Context) {
            val fragment = UserInfoFragment(account!!.accountId)
            ContextProvider.getActivity(context)?.supportFragmentManager?.let { fragment.show(it, "account_info") }
        }

        private fun displayInitialOption(context: Context) {
            val fragment = AccountPhotoFragment(account!!.accountId)
            ContextProvider.getActivity(context)?.supportFragmentManager?.let { fragment.show(it, "account_photo") }
        }

        private fun displayKeycodeOption(context: Context) {
            if (account != null) {
                // The keycode tile opens the lock screen in NEW mode for this account.
                ContextProvider.getActivity(context)?.lockScreen(account!!.accountId, KeycodeType.NEW, false)
            }
        }

        private fun displayDeviceOption(context: Context) {
            if (account != null) {
                // Choosing a device requires a keycode. With one set, the lock screen opens in
                // SELECT mode. Without one, only an info snackbar with the keycode enforcement
                // message is shown.
                if (AccountProvider.hasKeycodeSet(context, account!!.accountId)) {
                    ContextProvider.getActivity(context)?.lockScreen(
                            account!!.accountId,
                            KeycodeType.SELECT,
                            false
                    )
                } else {
                    ContextProvider.getActivity(context)?.let { activity ->
                        NotificationProvider.showMessage(
                                activity,
                                activity.getString(R.string.toast_keycode_enforcement),
                                SnackbarType.INFO
                        )
                    }
                }
            }
        }

        // -------------------------------- CLASS METHODS -----------------------------------------

        // Bind account to the holder
        fun bindAccount(account: AccountEntity) {
            // This only stores the reference; the views are filled by the adapter, not here.
            this.account = account
        }
    }
}
