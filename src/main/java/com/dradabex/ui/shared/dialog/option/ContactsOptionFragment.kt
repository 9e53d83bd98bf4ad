/*
 * Lets the user add a contact to favourites or remove it, from a bottom sheet. After it restores
 * contactId and isRelated, it inflates the contact rows, asks PhoneProvider whether the contact is
 * a favourite, and hides the row that does not apply. The remaining row closes the sheet, passes
 * the contact to PhoneProvider.editPhoneList with a flag and shows a done message. Unless
 * isRelated is set, it then returns MainActivity to the contacts list.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity

/**
 * An empty contactId is the default when none is given. isRelated suppresses navigating back to
 * the contacts list after a change. Both are kept in the saved state, so a recreated sheet acts on
 * the same contact.
 */
class ContactsOptionFragment(private var contactId: String = "", private var isRelated: Boolean = false) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null

    private var optionFavAdd: LinearLayout? = null

    private var optionFavRemove: LinearLayout? = null

    private var storage: AppPrefs? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("contact_id", contactId)
        outState.putBoolean("is_related", isRelated)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle values replace the constructor values only when a saved state exists. Otherwise
        // the constructor arguments stand.
        contactId = savedInstanceState?.getString("contact_id", contactId) ?: contactId
        isRelated = savedInstanceState?.getBoolean("is_related", isRelated) ?: isRelated

        storage = AppPrefs(activity as MainActivity)
        frameContent = view.findViewById(R.id.frame_option_content)
        val optionLayout = inflateOptionContent(R.layout.include_option_contacts, frameContent)
        frameContent?.addView(optionLayout)

        optionFavAdd = frameContent?.findViewById(R.id.option_contact_fav_add)
        optionFavRemove = frameContent?.findViewById(R.id.option_contact_fav_remove)

        // One of the two rows is hidden and the other stays. For a favourite, only the remove row
        // is left.
        val isFavourite = PhoneProvider.contactIsFavourite(context as MainActivity, contactId)

        // display correct option layout
        if (isFavourite) {
            optionFavAdd?.visibility = View.GONE
        } else {
            optionFavRemove?.visibility = View.GONE
        }

        optionFavAdd?.setOnClickListener {
            dismissDialog()
            // The add row passes 1 here and the remove row passes 0. Apart from that flag, the two
            // handlers are the same.
            PhoneProvider.editPhoneList(activity as MainActivity, contactId, 1)
            notifyUpdated()

            // When isRelated is true, the handler stops after the message and leaves navigation
            // unchanged.
            if (!isRelated) {
                (activity as MainActivity).navigateToPhoneContacts()
            }
        }

        optionFavRemove?.setOnClickListener {
            dismissDialog()
            PhoneProvider.editPhoneList(activity as MainActivity, contactId, 0)
            notifyUpdated()

            if (!isRelated) {
                (activity as MainActivity).navigateToPhoneContacts()
            }
        }
    }

    /**
     * Shown after either favourite change, through the host activity, which must be MainActivity.
     */
    private fun notifyUpdated() {
        val done = (activity as MainActivity).getString(R.string.common_done)
        NotificationProvider.showMessage(activity as MainActivity, done)
    }
}
