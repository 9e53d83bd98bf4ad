/*
 * Shows a car display screen built from values in CarPrefs and images from LayoutProvider, with a
 * NetworkFragment placed in a child container. onCreateView creates the prefs store and registers
 * a broadcast receiver before inflating the binding. onViewCreated then fills in the model image,
 * logo, network panel and description texts. A MENU_UPDATE broadcast asks the host activity to
 * navigate to the car display again. onDestroyView unregisters the receiver and clears storage and
 * binding, and every cast expects the host to be MainActivity.
 */
package com.dradabex.ui.page.car

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.databinding.FragmentCarDisplayBinding
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.network.NetworkFragment

class CarDisplayFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the helpers that use !! throw if
     * called outside that window.
     */
    private var storage: CarPrefs? = null
    private var _binding: FragmentCarDisplayBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so view code must not run after that.
     */
    private val binding get() = _binding!!

    /**
     * Kept as a field so that onDestroyView can unregister this same instance.
     */
    private val infoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToCarDisplay()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        storage = CarPrefs(activity as MainActivity)
        // Registered again on each view creation and removed in onDestroyView, so each view
        // lifetime holds one registration.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentCarDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, infoReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // showHideCarInfo runs before dispatchCarDescription, which can only hide views further
        // and never makes one visible.
        displayModel()
        displayLogo()
        loadCarNetwork()
        showHideCarInfo()
        dispatchCarDescription()
    }

    private fun loadCarNetwork() {
        try {
            val fc = childFragmentManager.beginTransaction()
            fc.replace(R.id.frame_car_display_network, NetworkFragment())
            // Allows the commit even after state is saved; any exception is swallowed, which
            // leaves the frame empty.
            fc.commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /**
     * Each description view is visible only when its stored string is neither null nor empty.
     */
    private fun showHideCarInfo() {
        binding.textCarDisplayDesc1.visibility =
            if (storage!!.loadCarDisplayDesc1().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textCarDisplayDesc2.visibility =
            if (storage!!.loadCarDisplayDesc2().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textCarDisplayDesc3.visibility =
            if (storage!!.loadCarDisplayDesc3().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun dispatchCarDescription() {
        val desc1 = storage?.loadCarDisplayDesc1()
        val desc2 = storage?.loadCarDisplayDesc2()
        val desc3 = storage?.loadCarDisplayDesc3()

        binding.textCarDisplayDesc1.text = desc1
        binding.textCarDisplayDesc2.text = desc2
        binding.textCarDisplayDesc3.text = desc3

        if (binding.textCarDisplayDesc2.text.isNullOrEmpty()) {
            binding.textCarDisplayDesc2.visibility = View.GONE
        }
        if (binding.textCarDisplayDesc3.text.isNullOrEmpty()) {
            binding.textCarDisplayDesc3.visibility = View.GONE
        }
        // The data container depends only on desc2 and desc3, so desc1 = "A", desc2 = "", desc3 =
        // null still hides it.
        if (binding.textCarDisplayDesc2.text.isNullOrEmpty() && binding.textCarDisplayDesc3.text.isNullOrEmpty()) {
            binding.linearCarDisplayData.visibility = View.GONE
        }
    }

    private fun displayModel() {
        // The grid is only hidden when the flag is false; otherwise the layout's own visibility
        // stays.
        if (!storage!!.loadCarDisplayGridBackground())
            binding.imageViewCarDisplayGrid.visibility = View.GONE

        // An uploaded photo takes precedence; when none is returned, the car model bitmap from
        // LayoutProvider is used.
        val bitmap: Bitmap? = LayoutProvider.retrieveUploadedPhoto(activity as MainActivity)
        if (bitmap != null) {
            Glide.with(activity as MainActivity).asBitmap()
                .load(bitmap)
                .into(binding.imgViewCarDisplayModel)
        } else
            binding.imgViewCarDisplayModel.setImageBitmap(LayoutProvider
                .getCarModelBitmap(activity as MainActivity))

        binding.imgViewCarDisplayModel.setOnClickListener {
            (activity as MainActivity).openSettingsMenu()
        }
    }

    private fun displayLogo() {
        val bitmap: Bitmap? = LayoutProvider.retrieveUploadedLogo(activity as MainActivity)
        // An uploaded logo is shown circle-cropped through Glide; when none is returned, the
        // bundled ic_logo is shown.
        if (bitmap != null) {
            Glide.with(activity as MainActivity).asBitmap()
                .load(bitmap)
                .circleCrop()
                .into(binding.imageViewCarDisplayLogo)
        }
        else
            binding.imageViewCarDisplayLogo.setImageResource(R.drawable.ic_logo)

        binding.imageViewCarDisplayLogo.setOnClickListener {
            (activity as MainActivity).openSettingsMenu()
        }
    }

    override fun onDestroyView() {
        // Unregister errors are ignored so that storage and binding are always cleared before
        // super runs.
        try {
            (activity as MainActivity).unregisterReceiver(infoReceiver)
        } catch (_: Exception) {
        }
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
