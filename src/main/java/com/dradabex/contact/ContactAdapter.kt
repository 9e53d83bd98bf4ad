/*
 * Binds a list of contacts to a `RecyclerView`, turning row taps into calls and long presses into
 * an options dialog. `onCreateViewHolder` chooses the row layout: related lists always use the
 * linear layout, and other lists follow the stored linear-or-grid preference. `onBindViewHolder`
 * fills in the name, number and photo, then hands the `ContactEntity` to the holder through
 * `bindMedia`. The holder's click handlers read that stored contact. A tap builds a `CALL_CONTACT`
 * action and starts the call through `PhoneProvider`, while a long press opens
 * `ContactsOptionFragment` on the hosting `MainActivity`.
 */
package com.dradabex.contact

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.ContactsOptionFragment
import java.util.ArrayList

class ContactAdapter(
    private val context: Context,
    private val contactList: ArrayList<ContactEntity>?,
    private var isRelated: Boolean = false,
) : RecyclerView.Adapter<ContactAdapter.ContactHolder>() {
    /**
     * Becomes true once a grid row has been inflated and is never set back to false.
     */
    private var isGrid: Boolean = false

    override fun getItemCount(): Int {
        return contactList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val itemView: View

        if (isRelated) {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_contact_linear, parent, false)
        } else {
            // The preference is read each time a holder is created, so holders built before a
            // change keep their old layout until new ones are made.
            val isLinear = ContactPrefs(context).loadContactAllIsLinear()
            if (isLinear) {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_contact_linear, parent, false)
            } else {
                isGrid = true
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_contact_grid, null, false)
            }
        }

        // `isRelated` is handed to the holder, which passes it on to `ContactsOptionFragment` on a
        // long press.
        return ContactHolder(context, itemView, isRelated)
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = contactList!![position]
        // `getNames` and `getNumbers` call `toString` on a nullable field, so an unset value
        // arrives here as the text "null".
        val name = contact.getNames()
        val number = contact.getNumbers()

        holder.contactName.text = name
        holder.contactNumber.text = number
        PhoneProvider.setContactPhoto(context, holder.contactPhoto, name, number)

        // Related rows take their name size, in pixels, from the `text_16sp` dimension; other rows
        // keep the size set by their layout.
        if (isRelated) {
            holder.contactName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_16sp)
            )
        }

        // Must run on every bind, because the holder is reused for other positions and its click
        // handlers act on whichever contact was stored last.
        holder.bindMedia(contact)
    }

    class ContactHolder(context: Context, itemView: View, isRelated: Boolean) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Stays null until the first bind; both the tap and the long-press handlers check it
         * before acting.
         */
        private var contact: ContactEntity? = null
        private var context: Context? = context
        val contactName: TextView = itemView.findViewById(R.id.text_contact_name)
        val contactNumber: TextView = itemView.findViewById(R.id.text_contact_number)
        val contactPhoto: ImageView = itemView.findViewById(R.id.img_view_contact)

        init {
            itemView.setOnClickListener(this)
            // A long press opens the contact's options (favourite add or remove).
            itemView.setOnLongClickListener {
                showOption(isRelated)
                true
            }
        }

        private fun showOption(isRelated: Boolean) {
            try {
                // Comprehensive null checks
                if (contact == null || contact!!.getContactId() == null) {
                    Log.w("ContactAdapter", "Contact ID is null, cannot show options")
                    return
                }

                // The holder keeps its own context reference, which must be a live `MainActivity`
                // so its fragment manager can show the dialog.
                val context = this.context
                if (context == null) {
                    Log.w("ContactAdapter", "Context is null, cannot show options")
                    return
                }

                // Safe activity reference with null checks
                val activity = context as? MainActivity
                if (activity == null) {
                    Log.w("ContactAdapter", "Context is not MainActivity: ${context.javaClass.simpleName}")
                    return
                }

                // Check if activity is still valid
                if (activity.isFinishing || activity.isDestroyed) {
                    Log.w("ContactAdapter", "Activity is finishing or destroyed")
                    return
                }

                // Showing the dialog can throw `IllegalStateException`, for example after the
                // activity has saved its state; the catches below only log the failure.
                ContactsOptionFragment(contact!!.getContactId()!!, isRelated)
                    .show(activity.supportFragmentManager, "contact_option")

            } catch (e: IllegalStateException) {
                Log.e("ContactAdapter", "IllegalStateException showing contact options", e)
                // Silently handle - don't crash the app
            } catch (e: Exception) {
                Log.e("ContactAdapter", "Unexpected error showing contact options", e)
                // Silently handle unexpected errors
            }
        }

        fun bindMedia(contact: ContactEntity) {
            this.contact = contact
        }

        override fun onClick(v: View) {
            // Returns early when no contact has been bound to this holder yet.
            if (contact?.getNames() == null || contact?.getNumbers() == null) return

            // Arguments are the `CALL_CONTACT` identifier, the tap time in milliseconds, the
            // number and the name.
            val action = ActionEntity(
                InsightProvider.getActionIdentifier(ActionType.CALL_CONTACT),
                System.currentTimeMillis(),
                contact!!.getNumbers(),
                contact!!.getNames()
            )
            PhoneProvider.initPhoneCall(context!!, action)
        }
    }
}
