/*
 * Shows one switch for the phone dial auto setting and keeps it in step with ContactPrefs.
 * onCreateView creates the prefs and inflates the layout. onViewCreated then styles the switch,
 * loads the stored value into it and wires both the switch and its row to write each change back.
 * onDestroyView drops both references. setupSetting reads storage with !!, so it depends on
 * onCreateView having run first, which the fragment lifecycle ensures.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuPhoneDialBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

class PhoneDialMenu : BaseMenu() {

    private var _binding: MenuPhoneDialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so views may only be touched
     * between those two calls.
     */
    private val binding get() = _binding!!
    private var storage: ContactPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        storage = ContactPrefs(activity as MainActivity)
        _binding = MenuPhoneDialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbPhoneDialConfirm)
        setupSetting()

        // The switch has already flipped itself when this listener runs, so isChecked holds the
        // new value to store.
        binding.cbPhoneDialConfirm.setOnClickListener {
            when (binding.cbPhoneDialConfirm.isChecked) {
                true -> storage?.storePhoneDialAuto(true)
                false -> storage?.storePhoneDialAuto(false)
            }
        }

        // A click on the row does not flip the switch, so the state is flipped here by hand.
        // Setting isChecked in code does not fire the switch's click listener, so each click
        // stores the value once.
        binding.linearPhoneDialConfirm.setOnClickListener {
            when (binding.cbPhoneDialConfirm.isChecked) {
                true -> {
                    binding.cbPhoneDialConfirm.isChecked = false
                    storage?.storePhoneDialAuto(false)
                }
                false -> {
                    binding.cbPhoneDialConfirm.isChecked = true
                    storage?.storePhoneDialAuto(true)
                }
            }
        }
    }

    private fun setupSetting() {
        when {
            // The two branches together cover both stored values, and the preference is read a
            // second time for the negated test.
            storage!!.loadPhoneDialAuto() -> {
                binding.cbPhoneDialConfirm.isChecked = true
            }
            !storage!!.loadPhoneDialAuto() -> {
                binding.cbPhoneDialConfirm.isChecked = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both means nothing holds the old views or prefs once the view is gone.
        storage = null
        _binding = null
    }
}
