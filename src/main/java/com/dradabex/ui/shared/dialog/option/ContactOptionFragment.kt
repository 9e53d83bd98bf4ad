/*
 * Shows a favorites option for one contact inside the shared option dialog frame: add when the
 * contact is not a favorite, remove when it is. onViewCreated restores the constructor values from
 * saved state, inflates the option layout, hides the option that does not apply and wires both
 * clicks. Each click dismisses the dialog, calls PhoneProvider.editPhoneList with 1 to add or 0 to
 * remove, and shows a done message. Unless isRelated is set, it then navigates to all phones after
 * an add, or to favorites after a remove.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Options dialog for adding or removing a contact from favorites; isRelated suppresses the
 * follow-up navigation. The constructor values are kept in the saved state, so a recreated dialog
 * acts on the same contact.
 */
class ContactOptionFragment(private var contactId: String = "", private var isFav: Boolean = false, private var isRelated: Boolean = false) : BaseDialogFragment() {

    private lateinit var storage: AppPrefs

    private var frameContent: FrameLayout? = null
    private var optionFavAdd: LinearLayout? = null
    private var optionFavRemove: LinearLayout? = null

    // ------------------------------------------------------------------------
    // Create
    // ------------------------------------------------------------------------

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated.
        outState.putString("contact_id", contactId)
        outState.putBoolean("is_fav", isFav)
        outState.putBoolean("is_related", isRelated)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored here rather than in onCreate; bundle values win over the defaults ("" and
        // false) that a recreated fragment receives from its constructor.
        contactId = savedInstanceState?.getString("contact_id", contactId) ?: contactId
        isFav = savedInstanceState?.getBoolean("is_fav", isFav) ?: isFav
        isRelated = savedInstanceState?.getBoolean("is_related", isRelated) ?: isRelated

        storage = AppPrefs(activity as MainActivity)

        // Layout inflate
        frameContent = view.findViewById(R.id.frame_option_content)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val inflatedView: View = inflater.inflate(R.layout.include_option_contact, frameContent, false)
        frameContent?.addView(inflatedView)

        optionFavAdd = frameContent?.findViewById(R.id.option_contact_fav_add)
        optionFavRemove = frameContent?.findViewById(R.id.option_contact_fav_remove)

        // Only one option stays visible: isFav true hides add, and false hides remove.
        if (isFav) {
            optionFavAdd?.visibility = View.GONE
        } else if (!isFav && optionFavRemove != null) {
            optionFavRemove?.visibility = View.GONE
        }

        // Add to favorite
        optionFavAdd?.setOnClickListener {
            dismissDialog()
            // The third argument is 1 in this handler and 0 in the remove handler, selecting add
            // or remove for this contact.
            PhoneProvider.editPhoneList(activity as MainActivity, contactId, 1)
            notifyUpdated()

            // When isRelated is set, the user stays on the current screen instead of being sent to
            // the phone list.
            if (!isRelated) {
                (activity as MainActivity).navigateToPhoneAll()
            }
        }

        // Remove from favorite
        optionFavRemove?.setOnClickListener {
            dismissDialog()
            PhoneProvider.editPhoneList(activity as MainActivity, contactId, 0)
            notifyUpdated()

            if (!isRelated) {
                (activity as MainActivity).navigateToPhoneFav()
            }
        }
    }

    // ------------------------------------------------------------------------
    // Notify
    // ------------------------------------------------------------------------

    private fun notifyUpdated() {
        // The message text comes from resources and is shown on the host activity once the list
        // has been edited.
        val message: String = (activity as MainActivity).getString(R.string.common_done)
        NotificationProvider.showMessage((activity as MainActivity), message)
    }
}
