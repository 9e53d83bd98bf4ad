/*
 * Shows the about settings page: it inflates a view binding, fills in the app version name and
 * wires each row to open a web page, send a support email or exit. The host activity must be
 * MainActivity, because onViewCreated casts to it for toggleAction, the package manager and the
 * activity passed to DeviceProvider.
 */
package com.dradabex.ui.page.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSettingAboutBinding
import com.dradabex.provider.AppVersionProvider
import com.dradabex.provider.DeviceProvider
import com.dradabex.ui.activity.MainActivity

class SettingAboutFragment : Fragment() {

    private var _binding: FragmentSettingAboutBinding? = null

    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; any other
     * access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingAboutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        val pageActivity = (activity as MainActivity)

        binding.textAppVersion.text = AppVersionProvider.getVersionName(
            pageActivity.packageManager,
            pageActivity.packageName
        )

        // The exit row is hidden when this app is the default launcher; otherwise tapping it
        // finishes the activity and removes its task from recents.
        if (DeviceProvider.isDefaultLauncher(pageActivity)) {
            binding.linearConfigExit.visibility = View.GONE
        } else {
            binding.linearConfigExit.setOnClickListener {
                pageActivity.finishAndRemoveTask()
            }
        }

        binding.linearConfigPowered.setOnClickListener {
            DeviceProvider.openUrl(pageActivity, R.string.app_powered_website)
        }

        binding.linearConfigWebsite.setOnClickListener {
            DeviceProvider.openUrl(pageActivity, R.string.app_website)
        }

        binding.linearConfigPrivacy.setOnClickListener {
            DeviceProvider.openUrl(pageActivity, R.string.app_privacy)
        }

        binding.linearConfigEmail.setOnClickListener {
            DeviceProvider.sendEmailSupport(pageActivity)
        }
        binding.linearConfigVersion.setOnClickListener {
            DeviceProvider.openUrl(pageActivity, R.string.app_download_url)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }
}
