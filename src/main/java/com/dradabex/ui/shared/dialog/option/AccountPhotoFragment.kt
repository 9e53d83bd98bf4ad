/*
 * Lets the user change one account's photo and color from inside the shared option dialog frame.
 * onCreate restores the account id and loads the account. onViewCreated then inflates the option
 * layout, copies the account's photo and color into the previous and selected fields, and wires
 * the upload row and the eight color swatches. A gallery pick updates selectedEncoded in
 * onActivityResult, and a swatch tap updates selectedColor and its check icon. dismissDialog runs
 * applyChange before the base dismissal, so writes happen only after onCreate, onViewCreated and
 * any user edits.
 */
package com.dradabex.ui.shared.dialog.option

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.UploadType

/**
 * Dialog for picking an account's photo and color; edits stay local until dismissal, when
 * applyChange writes only the values that differ from what was loaded. The account id is kept in
 * the saved state, so a recreated dialog edits the same account.
 */
class AccountPhotoFragment(private var accountId: Int = -1) : BaseDialogFragment() {

    /**
     * Set in onCreate and read only in applyChange to find the current user's account, so
     * applyChange must not run before onCreate.
     */
    private lateinit var storage: AccountPrefs

    /**
     * Null when the lookup finds no account; onViewCreated then leaves every previous and selected
     * value at its default and attaches no listeners, so applyChange finds no difference and only
     * navigates.
     */
    private var account: AccountEntity? = null

    /**
     * previousEncoded keeps the photo string as loaded and selectedEncoded follows the user's
     * pick; applyChange writes only when the two strings differ.
     */
    private var previousEncoded: String? = null
    private var selectedEncoded: String? = null

    /**
     * Colors are swatch indices 1 to 8; the default -1 matches no swatch, so checkSelectedColors
     * marks none.
     */
    private var previousColor: Int = -1
    private var selectedColor: Int = -1

    /**
     * Passed to startActivityForResult and matched in onActivityResult; results with any other
     * request code are ignored.
     */
    private val requestCodePhoto = 333

    private var frameContent: FrameLayout? = null
    private var linearUpload: LinearLayout? = null
    private var imagePhoto: ImageView? = null
    private var frameColor1: FrameLayout? = null
    private var frameColor2: FrameLayout? = null
    private var frameColor3: FrameLayout? = null
    private var frameColor4: FrameLayout? = null
    private var frameColor5: FrameLayout? = null
    private var frameColor6: FrameLayout? = null
    private var frameColor7: FrameLayout? = null
    private var frameColor8: FrameLayout? = null
    /**
     * Check icons, one per swatch with the same number; the one matching selectedColor is the one
     * made visible.
     */
    private var iconColor1: ImageView? = null
    private var iconColor2: ImageView? = null
    private var iconColor3: ImageView? = null
    private var iconColor4: ImageView? = null
    private var iconColor5: ImageView? = null
    private var iconColor6: ImageView? = null
    private var iconColor7: ImageView? = null
    private var iconColor8: ImageView? = null

    // ------------------------------------------------------------------------
    // Create
    // ------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle value wins over the constructor argument because a recreated fragment is
        // built with the default -1; for example, a dialog opened for account 7 and then rotated
        // gets -1 from the constructor and 7 from the bundle.
        accountId = savedInstanceState?.getInt("account_id", accountId) ?: accountId

        // Both calls cast the host to MainActivity, so the dialog must be attached to one.
        storage = AccountPrefs(activity as MainActivity)
        account = AccountProvider.getAccountById(activity as MainActivity, accountId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("account_id", accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout inflate
        frameContent = view.findViewById(R.id.frame_option_content)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is false so the view takes frameContent's layout params but is added
        // explicitly on the next line.
        val inflatedView: View = inflater.inflate(R.layout.include_option_account_photo, frameContent, false)
        frameContent?.addView(inflatedView)

        linearUpload = frameContent?.findViewById(R.id.linear_option_photo_upload)
        imagePhoto = frameContent?.findViewById(R.id.image_account_photo_option)
        frameColor1 = frameContent?.findViewById(R.id.frame_account_color_1)
        frameColor2 = frameContent?.findViewById(R.id.frame_account_color_2)
        frameColor3 = frameContent?.findViewById(R.id.frame_account_color_3)
        frameColor4 = frameContent?.findViewById(R.id.frame_account_color_4)
        frameColor5 = frameContent?.findViewById(R.id.frame_account_color_5)
        frameColor6 = frameContent?.findViewById(R.id.frame_account_color_6)
        frameColor7 = frameContent?.findViewById(R.id.frame_account_color_7)
        frameColor8 = frameContent?.findViewById(R.id.frame_account_color_8)
        iconColor1 = frameContent?.findViewById(R.id.icon_account_color_1)
        iconColor2 = frameContent?.findViewById(R.id.icon_account_color_2)
        iconColor3 = frameContent?.findViewById(R.id.icon_account_color_3)
        iconColor4 = frameContent?.findViewById(R.id.icon_account_color_4)
        iconColor5 = frameContent?.findViewById(R.id.icon_account_color_5)
        iconColor6 = frameContent?.findViewById(R.id.icon_account_color_6)
        iconColor7 = frameContent?.findViewById(R.id.icon_account_color_7)
        iconColor8 = frameContent?.findViewById(R.id.icon_account_color_8)

        val localAccount: AccountEntity? = this.account
        if (localAccount != null) {
            // Set selected photo
            previousEncoded = localAccount.accountPhoto
            // Selected starts equal to previous, so dismissing without any edit writes no photo.
            selectedEncoded = previousEncoded

            // The image is loaded only when the account has a stored photo; otherwise imagePhoto
            // keeps whatever the layout shows.
            if (!previousEncoded.isNullOrEmpty()) {
                LayoutProvider.retrieveUploadedProfile(this, selectedEncoded, imagePhoto)
            }

            // Set selected color
            previousColor = localAccount.accountColor
            selectedColor = previousColor
            // Marks the loaded color's swatch; a stored value outside 1 to 8 marks none.
            checkSelectedColors(selectedColor)

            // Listeners are attached only inside this branch, so a missing account leaves the
            // dialog non-interactive.
            linearUpload?.setOnClickListener {
                openGalleryForPhoto()
            }

            // Each swatch passes its fixed index, and that number is what applyChange later hands
            // to changeAccountColor.
            frameColor1?.setOnClickListener {
                userSelectColors(1)
            }

            frameColor2?.setOnClickListener {
                userSelectColors(2)
            }

            frameColor3?.setOnClickListener {
                userSelectColors(3)
            }

            frameColor4?.setOnClickListener {
                userSelectColors(4)
            }

            frameColor5?.setOnClickListener {
                userSelectColors(5)
            }

            frameColor6?.setOnClickListener {
                userSelectColors(6)
            }

            frameColor7?.setOnClickListener {
                userSelectColors(7)
            }

            frameColor8?.setOnClickListener {
                userSelectColors(8)
            }
        }
    }

    // ------------------------------------------------------------------------
    // Photo
    // ------------------------------------------------------------------------

    private fun openGalleryForPhoto() {
        try {
            // ACTION_PICK with an image MIME type asks a gallery app for one image; if launching
            // throws, for example when no app handles it, an error snackbar is shown instead.
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            startActivityForResult(photoPickerIntent, requestCodePhoto)
        } catch (error: Exception) {
            NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.toast_no_default_photo), SnackbarType.ERROR)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick, or any result other than RESULT_OK, leaves selectedEncoded unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                requestCodePhoto -> {
                    // storeUploadedPhoto turns the returned intent into an encoded string; a null
                    // or empty result keeps the earlier selection, so a failed store does not
                    // clear the photo.
                    val encodedImage = LayoutProvider.storeUploadedPhoto(activity as MainActivity, data!!, UploadType.PROFILE)
                    if (!encodedImage.isNullOrEmpty()) {
                        selectedEncoded = encodedImage
                        LayoutProvider.retrieveUploadedProfile((activity as MainActivity), selectedEncoded, imagePhoto)
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // Color
    // ------------------------------------------------------------------------

    private fun userSelectColors(colorIndex: Int) {
        // Hiding every icon before showing the new one keeps a single check mark; moving from
        // swatch 3 to swatch 6 hides icon 3 and shows icon 6.
        selectedColor = colorIndex
        unCheckAllColors()
        checkSelectedColors(colorIndex)
    }

    private fun checkSelectedColors(colorIndex: Int) {
        when (colorIndex) {
            1 -> iconColor1?.visibility = View.VISIBLE
            2 -> iconColor2?.visibility = View.VISIBLE
            3 -> iconColor3?.visibility = View.VISIBLE
            4 -> iconColor4?.visibility = View.VISIBLE
            5 -> iconColor5?.visibility = View.VISIBLE
            6 -> iconColor6?.visibility = View.VISIBLE
            7 -> iconColor7?.visibility = View.VISIBLE
            8 -> iconColor8?.visibility = View.VISIBLE
        }
    }

    private fun unCheckAllColors() {
        iconColor1?.visibility = View.GONE
        iconColor2?.visibility = View.GONE
        iconColor3?.visibility = View.GONE
        iconColor4?.visibility = View.GONE
        iconColor5?.visibility = View.GONE
        iconColor6?.visibility = View.GONE
        iconColor7?.visibility = View.GONE
        iconColor8?.visibility = View.GONE
    }

    // ------------------------------------------------------------------------
    // Update
    // ------------------------------------------------------------------------

    private fun applyChange() {
        // Read once before any write, so both toolbar checks compare against the same current
        // user.
        val currentAccount: Int = storage.loadAccountCurrentUser()
        // For example, if the color changed from 2 to 4 and the photo did not, only
        // changeAccountColor runs and the toolbar is refreshed once.
        if (previousColor != selectedColor) {
            AccountProvider.changeAccountColor((activity as MainActivity), accountId, selectedColor)
            toolbarUpdate(currentAccount)
        }
        if (selectedEncoded != previousEncoded) {
            AccountProvider.changeAccountPhoto((activity as MainActivity), accountId, selectedEncoded)
            toolbarUpdate(currentAccount)
        }
        (activity as MainActivity).navigateToCarUser()
    }

    private fun toolbarUpdate(currentAccount: Int) {
        // The toolbar is refreshed only when the edited account is the current user; if both color
        // and photo changed, it is refreshed twice.
        if (currentAccount == accountId) {
            (activity as MainActivity).updateToolbarAccount()
        }
    }

    // ------------------------------------------------------------------------
    // Dismiss
    // ------------------------------------------------------------------------

    override fun dismissDialog() {
        // Changes are written before the base dismissal runs.
        applyChange()
        super.dismissDialog()
    }
}
