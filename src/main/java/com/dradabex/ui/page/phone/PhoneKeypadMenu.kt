/*
 * Shows a settings menu with one checkbox that stays in step with the phone dial auto preference
 * in ContactPrefs. The checkbox starts from the stored value, and a click on either the checkbox
 * or its surrounding row writes the new state back. The host activity must be a MainActivity.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuPhoneKeypadBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

/**
 * creates the menu settings
 * */
open class PhoneKeypadMenu() : BaseMenu() {

    /**
     * Created in onCreateView and set to null in onDestroyView; the non-null assertions in
     * setupSetting rely on that order.
     */
    private var storage: ContactPrefs? = null
    private var _binding: MenuPhoneKeypadBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storage = ContactPrefs(activity as MainActivity)

        _binding = MenuPhoneKeypadBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /*
       *
       * update color
       * */
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbPhoneDialConfirm
        )

        // Runs after storage and the binding exist and before any listener is attached, so setting
        // the initial state stores nothing.
        setupSetting()
        // The checkbox has already toggled itself when this runs, so isChecked holds the new state
        // to store.
        binding.cbPhoneDialConfirm.setOnClickListener {
            if (binding.cbPhoneDialConfirm.isChecked) {
                storage?.storePhoneDialAuto(true)
            } else {
                storage?.storePhoneDialAuto(false)
            }
        }

        // A click on the row flips the checkbox by hand and stores the result, so the whole row
        // acts as the toggle.
        binding.linearPhoneDialConfirm.setOnClickListener {
            if (binding.cbPhoneDialConfirm.isChecked) {
                binding.cbPhoneDialConfirm.isChecked = false
                storage?.storePhoneDialAuto(false)
            } else {
                binding.cbPhoneDialConfirm.isChecked = true
                storage?.storePhoneDialAuto(true)
            }
        }


    }


    /*
    *
    * setup initial layout settings
    * */
    private fun setupSetting() {
        // Sets the checkbox to the stored preference, checking it for true and clearing it for
        // false.
        if (storage!!.loadPhoneDialAuto()) {
            binding.cbPhoneDialConfirm.isChecked = true
        } else if (!storage!!.loadPhoneDialAuto()) {
            binding.cbPhoneDialConfirm.isChecked = false
        }
    }

    override fun onDestroyView() {

        // clear storage
        storage = null

        // After this, the binding getter throws, so no listener may reach binding once the view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

}
