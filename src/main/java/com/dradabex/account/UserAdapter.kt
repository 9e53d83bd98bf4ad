/*
 * Lists accounts with their name, photo and colour and marks which are selected. With the default
 * currentId of -1, the highlight follows the stored current user. In that mode a tap switches to
 * the tapped account: it stores the id as current and history user, clears the initial-login flag
 * and sends the activity to the lock screen. Any other currentId draws every row selected and
 * makes taps do nothing. Each bind ends with bindAccount, which gives the click handler its
 * account.
 */
package com.dradabex.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType
import java.util.ArrayList

class UserAdapter(
    private val themedContext: Context,
    private val activity: MainActivity,
    private val accountList: ArrayList<AccountEntity>?,
    private val currentId: Int = -1
) : RecyclerView.Adapter<UserAdapter.UserHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : UserHolder = UserHolder(themedContext, activity, LayoutInflater.from(themedContext).inflate(R.layout.item_list_user, null, false), currentId)

    override fun getItemCount(): Int = accountList!!.size

    override fun onBindViewHolder(holder: UserHolder, position: Int) {

        val entity : AccountEntity = accountList!![position]

        holder.userName.text = entity.accountFullName
        // An empty photo value skips loading and clears whatever image the recycled holder
        // showed before.
        if(entity.accountPhoto.isNotEmpty())
            LayoutProvider.retrieveUploadedProfile(themedContext, entity.accountPhoto, holder.userPhoto)
        else
            holder.userPhoto.setImageDrawable(null)
        AccountProvider.setAccountColor(holder.frameColor, entity.accountColor)

        if(this.currentId == -1) {

            // Example: a stored user of 7 selects only rows whose accountId is 7; every bind reads
            // it again, so a rebind picks up a change.
            val currentUser : Int = AccountPrefs(themedContext).loadAccountCurrentUser()
            holder.selectItem(
                themedContext,
                holder.linearHolder,
                holder.accent,
                holder.userName,
                selected = (currentUser == entity.accountId)
            )
        }
        else {

            // With currentId 3 and two accounts, both rows are highlighted, because the value is
            // never compared with accountId.
            holder.selectItem(
                themedContext,
                holder.linearHolder,
                holder.accent,
                holder.userName,
                selected = true
            )
        }

        holder.bindAccount(entity)
    }

    class UserHolder(
        private val themedContext: Context,
        private val activity: MainActivity,
        view: View,
        private val currentId: Int
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private var account: AccountEntity? = null

        val linearHolder: LinearLayout = view.findViewById(R.id.linear_users_select)
        val userName: TextView = view.findViewById(R.id.text_user_name)
        val frameColor: FrameLayout = view.findViewById(R.id.frame_user_color)
        val userPhoto: ImageView = view.findViewById(R.id.image_user_photo)
        val accent: ImageView = view.findViewById(R.id.img_view_user_accent)

        init {

            view.setOnClickListener(this)
        }

        fun bindAccount(account : AccountEntity) { this.account = account }

        override fun onClick(view: View) {

            if(account != null && currentId == -1) {

                AccountPrefs(themedContext).storeAccountCurrentUser(account!!.accountId)

                CarPrefs(themedContext).storeAccountHistoryUser(account!!.accountId)

                // Setting this false makes a pending DeviceAdapter delayed login skip its login()
                // call when it fires.
                AccountPrefs(themedContext).storeAccountInitialLogin(false)

                // The preferences are written first, so these activity calls run after the new
                // user is stored.
                activity.updateToolbarAccount()
                activity.navigateToLock()
            }
        }

        fun selectItem(
            context: Context,
            linearHolder: LinearLayout,
            accent: ImageView,
            txt: TextView,
            selected: Boolean
        ) {

            // Uses the GADGET scheme with an accent view, unlike the LIST scheme without one in
            // DeviceAdapter.
            LayoutProvider.setDecoration(
                context,
                SchemeType.GADGET,
                linearHolder,
                txt,
                accent = accent,
                selected = selected
            )
        }
    }
}
