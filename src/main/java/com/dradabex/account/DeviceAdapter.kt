/*
 * Lists Bluetooth devices and draws the row whose address equals the account's device as selected.
 * The KeycodeType given at construction decides what happens next. In CONNECT mode, binding the
 * matching row while the stored initial-login flag is true queues a login on the main thread, and
 * tapping that row logs in at once. In SELECT mode, tapping a row with an address saves it as the
 * account's device and opens car users. Each bind ends by handing the entity to its holder, whose
 * click listener reads it.
 */
package com.dradabex.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.bluetooth.BluetoothEntity
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType
import java.util.ArrayList

class DeviceAdapter(
    private val context: Context,
    private val deviceList: ArrayList<BluetoothEntity>?,
    private val account: AccountEntity,
    private val keycodeType: KeycodeType
) : RecyclerView.Adapter<DeviceAdapter.DeviceHolder>() {

    /**
     * One main-thread handler per adapter, shared by every bind, so clearing it drops a login
     * queued by any earlier bind of this adapter.
     */
    private val loginHandler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : DeviceHolder = DeviceHolder(context, LayoutInflater.from(parent.context).inflate(R.layout.item_list_device, parent, false), account, keycodeType)

    override fun getItemCount() : Int = deviceList!!.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {

        val entity : BluetoothEntity? = deviceList!![position]

        holder.deviceName.text = entity?.deviceName
        holder.deviceAddress.text = entity?.deviceAddress

        val loginStatus : Boolean = AccountPrefs(context).loadAccountInitialLogin()

        // Holders are recycled, so both branches set the decoration; every row whose address
        // matches is drawn selected and all others plain.
        if(entity?.deviceAddress == account.accountDevice) {

            LayoutProvider.setDecoration(
                this.context,
                SchemeType.LIST,
                holder.linearHolder,
                holder.deviceName,
                selected = true
            )
        } else {

            LayoutProvider.setDecoration(
                this.context,
                SchemeType.LIST,
                holder.linearHolder,
                holder.deviceName,
                selected = false
            )
        }

        if(keycodeType == KeycodeType.CONNECT) {

            // Each bind of the matching row replaces any pending delayed login, so only one
            // callback is queued at a time.
            if(loginStatus && entity?.deviceAddress == account.accountDevice) {

                // Log in automatically after a short delay unless the initial login was cleared meanwhile
                loginHandler.removeCallbacksAndMessages(null)
                // Example: the matching row binds at 0 s and is rebound at 2 s after a scroll, so
                // the first callback is removed and login runs at 7 s instead of 5 s.
                loginHandler.postDelayed({
                    if(AccountPrefs(context).loadAccountInitialLogin())
                        (context as MainActivity).login()
                } , 5000L)
            }
        }

        // Stores the entity for the click listener; a null list entry makes this throw.
        holder.bindAccount(entity!!)
    }

    class DeviceHolder(
        private var context: Context,
        view: View,
        private var account: AccountEntity,
        private var keycodeType: KeycodeType
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private var device: BluetoothEntity? = null

        val linearHolder: LinearLayout = view.findViewById(R.id.linear_device_select)
        val deviceName: TextView = view.findViewById(R.id.text_list_device_title)
        val deviceAddress: TextView = view.findViewById(R.id.text_list_device_address)

        init {

            view.setOnClickListener { if(device != null && device!!.deviceAddress.isNotEmpty()) {

                // LOCKED, NEW and REPEAT fall through to the empty branch, so taps do nothing in
                // those modes.
                when(keycodeType) {

                    KeycodeType.SELECT -> {

                        AccountProvider.changeAccountDevice(context, account.accountId, device!!.deviceAddress)
                        ContextProvider.getActivity(context)?.navigateToCarUser()
                    }
                    KeycodeType.CONNECT -> {

                        // Only the row matching the account's device logs in; unlike the delayed
                        // path, this does not check the initial-login flag.
                        if(account.accountDevice == device!!.deviceAddress)
                            ContextProvider.getActivity(context)?.login()
                    }
                    else -> {

                    }
                }
            } }
        }

        override fun onClick(view: View) {

        }

        fun bindAccount(device: BluetoothEntity) { this.device = device }
    }

}
