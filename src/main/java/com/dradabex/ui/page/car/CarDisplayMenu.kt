/*
 * A settings menu that lets the user turn a grid background on or off, edit three description
 * lines, and upload or reset a car model photo and a logo. Saved values are read and written
 * through a CarPrefs instance, and the view binding is used alongside it; both exist only from
 * onCreateView until onDestroyView. onViewCreated first copies the saved values into the views,
 * then attaches the listeners that write changes back. Picking an image opens the gallery with one
 * of two request codes, and onActivityResult stores the chosen image and redraws only the preview
 * that matches it.
 */
package com.dradabex.ui.page.car

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.databinding.MenuCarDisplayBinding
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.UploadType
import com.dradabex.ui.shared.menu.BaseMenu

class CarDisplayMenu : BaseMenu() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that span throws a
     * NullPointerException.
     */
    private var _binding: MenuCarDisplayBinding? = null
    private val binding get() = _binding!!

    /**
     * The listeners use safe calls, so they do nothing once this is cleared. setupSetting uses !!
     * and must run while it is set.
     */
    private var storage: CarPrefs? = null

    /**
     * The two codes differ, so onActivityResult can tell a model pick from a logo pick and ignore
     * any other code.
     */
    private val requestCodePhoto = 123
    private val requestCodeLogo = 321

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before inflation so that setupSetting and the display methods in onViewCreated
        // can already read from it.
        storage = CarPrefs(activity as MainActivity)
        _binding = MenuCarDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCarDisplayGridBackground)
        setupSetting()

        // A click has already toggled the checkbox when this runs, so the stored value follows its
        // new checked state.
        binding.cbCarDisplayGridBackground.setOnClickListener {
            if (binding.cbCarDisplayGridBackground.isChecked) {
                storage?.storeCarDisplayGridBackground(true)
            } else {
                storage?.storeCarDisplayGridBackground(false)
            }
        }

        // Tapping the row flips the checkbox in code. Setting isChecked does not fire the
        // checkbox's click listener, so this branch saves the value itself.
        binding.linearCarDisplayGridBackground.setOnClickListener {
            if (binding.cbCarDisplayGridBackground.isChecked) {
                binding.cbCarDisplayGridBackground.isChecked = false
                storage?.storeCarDisplayGridBackground(false)
            } else {
                binding.cbCarDisplayGridBackground.isChecked = true
                storage?.storeCarDisplayGridBackground(true)
            }
        }

        dueUpdate = true
        // Runs before the text watchers are attached, so filling in the saved text does not write
        // it straight back to storage.
        displayCarDescription()
        displayLogo()
        displayModel()

        binding.linearSettingCarUpload.setOnClickListener {
            openGalleryForImage()
        }

        binding.linearSettingLogoUpload.setOnClickListener {
            openGalleryForImage(true)
        }

        binding.textEditCarDisplayDesc1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* ignore */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* ignore */ }
            // Every edit saves the whole current text, so clearing the field saves an empty
            // description.
            override fun afterTextChanged(s: Editable?) {
                storage?.storeCarDisplayDesc1(s.toString())
            }
        })

        binding.textEditCarDisplayDesc2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* ignore */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* ignore */ }
            override fun afterTextChanged(s: Editable?) {
                storage?.storeCarDisplayDesc2(s.toString())
            }
        })

        binding.textEditCarDisplayDesc3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* ignore */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* ignore */ }
            override fun afterTextChanged(s: Editable?) {
                storage?.storeCarDisplayDesc3(s.toString())
            }
        })

        binding.linearEditCarDisplay.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageEditCarDisplay, binding.linearEditCarDisplayDesc, binding.scrollSettingCarDisplay, false, false)
        }

        binding.linearCarDisplayTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageCarDisplayTips, binding.linearCarDisplayTipsDesc, binding.scrollSettingCarDisplay)
        }
    }

    private fun displayCarDescription() {
        binding.textEditCarDisplayDesc1.setText(storage?.loadCarDisplayDesc1())
        binding.textEditCarDisplayDesc2.setText(storage?.loadCarDisplayDesc2())
        binding.textEditCarDisplayDesc3.setText(storage?.loadCarDisplayDesc3())
    }

    /**
     * If nothing has been uploaded, shows the built-in model bitmap and the upload hint. Otherwise
     * it shows the uploaded photo, swaps in the long-press reset hint and adds the reset handler.
     */
    private fun displayModel() {
        val image = LayoutProvider.retrieveUploadedPhoto(activity as MainActivity)

        if (image == null) {
            binding.viewCarDisplayUploadModel.setImageBitmap(LayoutProvider.getCarModelBitmap(activity as MainActivity))
            binding.textSettingCarUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_upload_max)
        } else {
            binding.textSettingCarUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_long_reset)
            binding.viewCarDisplayUploadModel.setImageBitmap(image)

            // The long-press reset is attached only when an uploaded photo exists. After a reset
            // the listener stays attached, and the default model and upload hint are restored
            // here.
            binding.linearSettingCarUpload.setOnLongClickListener {
                storage?.storeCarDisplayPhoto(null)
                binding.viewCarDisplayUploadModel.setImageBitmap(LayoutProvider.getCarModelBitmap(activity as MainActivity))
                binding.textSettingCarUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_upload_max)
                true
            }
        }
    }

    /**
     * Follows the same pattern as displayModel, but draws the uploaded logo circle-cropped through
     * Glide. The default branch also puts back the ic_logo drawable.
     */
    private fun displayLogo() {
        val image = LayoutProvider.retrieveUploadedLogo(activity as MainActivity)

        if (image != null) {
            binding.textSettingLogoUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_long_reset)
            Glide
                .with(activity as MainActivity)
                .asBitmap()
                .load(image)
                .circleCrop()
                .into(binding.viewCarDisplayUploadLogo)

            // Reset clears the stored logo and shows the default icon and hint right away, without
            // calling displayLogo again.
            binding.linearSettingLogoUpload.setOnLongClickListener {
                storage?.storeCarDisplayLogo(null)
                binding.viewCarDisplayUploadLogo.setImageResource(R.drawable.ic_logo)
                binding.textSettingLogoUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_upload_max)

                true
            }
        } else {
            binding.viewCarDisplayUploadLogo.setImageResource(R.drawable.ic_logo)
            binding.textSettingLogoUpload.text = (activity as MainActivity).getString(R.string.setting_car_display_upload_max)
        }
    }

    /**
     * isLogo defaults to false, so a call with no argument starts a model photo pick.
     */
    private fun openGalleryForImage(isLogo: Boolean = false) {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*" // Set the type to allow only images
            // Any exception here, for example when no app handles ACTION_PICK, is turned into an
            // error snackbar instead of a crash.
            startActivityForResult(intent, if (isLogo) requestCodeLogo else requestCodePhoto)
        } catch (e: Exception) {
            NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.toast_no_default_photo), SnackbarType.ERROR)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed pick skips both branches and leaves the stored images and previews
        // as they were. A successful result is assumed to carry data, because of the !!.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == requestCodeLogo) {
                LayoutProvider.storeUploadedPhoto(activity as MainActivity, data!!, UploadType.LOGO)
                // Redrawing after storing shows the new image and attaches the long-press reset if
                // it was not attached already.
                displayLogo()
            } else if (requestCode == requestCodePhoto) {
                LayoutProvider.storeUploadedPhoto(activity as MainActivity, data!!, UploadType.MODEL)
                displayModel()
            }
        }
    }

    private fun setupSetting() {
        // Copies the saved grid-background flag into the checkbox before any listener is attached,
        // so this update writes nothing back.
        if (storage!!.loadCarDisplayGridBackground()) {
            binding.cbCarDisplayGridBackground.isChecked = true
        } else {
            if (!storage!!.loadCarDisplayGridBackground()) binding.cbCarDisplayGridBackground.isChecked = false
        }
    }

    override fun onDestroyView() {
        // Both references are dropped before super, so nothing keeps the destroyed views or the
        // prefs object. Later safe calls on storage then do nothing.
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
