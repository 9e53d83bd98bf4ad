/*
 * Offers one switch that controls whether contacts show photos, persisted through ContactPrefs.
 * setupSetting records the stored value when the view is created and mirrors it onto the switch.
 * Each toggle, from the switch or from its surrounding row, writes the new value and calls
 * checkStates, which sets dueUpdate by comparing it with that recorded value. Toggling twice
 * therefore returns dueUpdate to false. Both storage and the binding are created in onCreateView
 * and released in onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuPhoneContactsBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

open class PhoneContactsMenu : BaseMenu() {
    private var _binding: MenuPhoneContactsBinding? = null
    private val binding get() = _binding!!
    private var storage: ContactPrefs? = null
    /**
     * Snapshot taken in setupSetting and not changed by later toggles.
     */
    private var isCbPhoneAllShowPhoto = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before the binding; the context must be a MainActivity or the cast throws.
        storage = ContactPrefs(context = (this.context as MainActivity))
        _binding = MenuPhoneContactsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(context = (activity as MainActivity), switchCompat = binding.cbPhoneAllShowPhoto)
        setupSetting()
        val menu = this
        // A click on the switch has already flipped isChecked, so only the new state needs
        // storing.
        binding.cbPhoneAllShowPhoto.setOnClickListener {
            if (menu.binding.cbPhoneAllShowPhoto.isChecked) {
                menu.storage?.storeContactAllShowPhoto(show = true)
            } else {
                menu.storage?.storeContactAllShowPhoto(show = false)
            }
            menu.checkStates()
        }
        // Row clicks flip the switch by hand, keeping the switch and the stored value in step.
        binding.linearPhoneAllShowPhoto.setOnClickListener {
            if (menu.binding.cbPhoneAllShowPhoto.isChecked) {
                menu.binding.cbPhoneAllShowPhoto.isChecked = false
                menu.storage?.storeContactAllShowPhoto(show = false)
            } else {
                menu.binding.cbPhoneAllShowPhoto.isChecked = true
                menu.storage?.storeContactAllShowPhoto(show = true)
            }
            menu.checkStates()
        }
    }
    // An update is due when the stored setting differs from the one loaded at setup
    private fun checkStates() {
        dueUpdate = isCbPhoneAllShowPhoto != storage!!.loadContactAllShowPhoto()
    }
    private fun setupSetting() {
        isCbPhoneAllShowPhoto = storage!!.loadContactAllShowPhoto()
        if (storage!!.loadContactAllShowPhoto()) {
            binding.cbPhoneAllShowPhoto.isChecked = true
        } else if (!storage!!.loadContactAllShowPhoto()) {
            binding.cbPhoneAllShowPhoto.isChecked = false
        }
    }
    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
