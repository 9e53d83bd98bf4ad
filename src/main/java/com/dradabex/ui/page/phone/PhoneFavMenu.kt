/*
 * Shows the switch for showing photos of favourite contacts, saves each change to ContactPrefs and
 * reports through setDueUpdate whether the saved value now differs from the one present when the
 * view opened. setupSetting records that starting value and fills the switch. The switch and its
 * row each store the new value before calling checkStates, so the comparison sees the value just
 * written. The prefs are created in onCreateView and released together with the binding in
 * onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuPhoneFavBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

class PhoneFavMenu : BaseMenu() {

    private var _binding: MenuPhoneFavBinding? = null
    private val binding get() = _binding!!
    private var storage: ContactPrefs? = null
    /**
     * Baseline loaded in setupSetting. It stays fixed while the view lives and is what checkStates
     * compares against.
     */
    private var isCbPhoneAllShowPhoto: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        storage = ContactPrefs(context as MainActivity)

        _binding = MenuPhoneFavBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbPhoneFavShowPhoto)
        setupSetting()

        // The switch has already toggled itself when this runs, so isChecked is the value to save.
        binding.cbPhoneFavShowPhoto.setOnClickListener {
            when (binding.cbPhoneFavShowPhoto.isChecked) {
                true -> storage?.storeContactFavShowPhoto(true)
                false -> storage?.storeContactFavShowPhoto(false)
            }
            checkStates()
        }
        // Row clicks flip the switch by hand. Setting isChecked in code does not trigger the
        // switch's own click listener.
        binding.linearPhoneFavShowPhoto.setOnClickListener {
            when (binding.cbPhoneFavShowPhoto.isChecked) {
                true -> {
                    binding.cbPhoneFavShowPhoto.isChecked = false
                    storage?.storeContactFavShowPhoto(false)
                }
                false -> {
                    binding.cbPhoneFavShowPhoto.isChecked = true
                    storage?.storeContactFavShowPhoto(true)
                }
            }
            checkStates()
        }
    }

    // Flags an update when the stored setting differs from the value loaded at start
    private fun checkStates() {
        // Example: the baseline is true and the user unticks, so false is stored and true is
        // passed. Ticking again stores true and passes false.
        setDueUpdate(isCbPhoneAllShowPhoto != storage!!.loadContactFavShowPhoto())
    }

    private fun setupSetting() {
        // Captured before the switch is set, so later edits are compared against the state seen on
        // open.
        isCbPhoneAllShowPhoto = storage!!.loadContactFavShowPhoto()
        when {
            storage!!.loadContactFavShowPhoto() -> {
                binding.cbPhoneFavShowPhoto.isChecked = true
            }
            !storage!!.loadContactFavShowPhoto() -> {
                binding.cbPhoneFavShowPhoto.isChecked = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storage = null
        _binding = null
    }
}
