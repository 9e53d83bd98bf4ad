package com.dradabex.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dradabex.R

/**
 * Onboarding step that asks for notification listener access, not the runtime notification
 * permission; the grant happens in system settings.
 */
class OnboardingNotificationFragment : BaseOnboardingFragment() {

    private val TAG = "OnboardingPermNotif"

    private lateinit var permissionNotificationContainer: LinearLayout
    private lateinit var iconNotificationStatus: ImageView

    private var notificationPermissionGranted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failed inflate returns null, leaving the step without a view instead of crashing
        // onboarding.
        return try {
            Log.d(TAG, "onCreateView: Inflating layout")
            inflater.inflate(R.layout.fragment_onboarding_notification, container, false)
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: Error inflating layout", e)
            null
        }
    }

    override fun configureNavigationButtons() {
        listener?.updateNavigationButtons(
            getString(R.string.onboarding_grant_notification_permission),
            true,
            true
        )
    }

    override fun setupViews(view: View) {
        try {
            Log.d(TAG, "setupViews: Setting up notification permission view")

            permissionNotificationContainer = view.findViewById(R.id.permission_notification)

            // The check icon is built in code and appended to the container, so it sits after the
            // layout's own children and starts hidden.
            iconNotificationStatus = createStatusIcon()
            permissionNotificationContainer.addView(iconNotificationStatus)

            // Check must run before the status update so the first render reflects a grant made
            // earlier.
            checkExistingPermissions()
            updatePermissionStatus()

            permissionNotificationContainer.setOnClickListener {
                Log.d(TAG, "Notification permission item clicked")
                if (!notificationPermissionGranted) {
                    openNotificationSettings()
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "setupViews: Error setting up views", e)
        }
    }

    private fun createStatusIcon(): ImageView {
        return ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.standard_width_height_small),
                resources.getDimensionPixelSize(R.dimen.standard_width_height_small)
            ).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.common_10dp)
            }
            setImageResource(R.drawable.ic_option_check)
            visibility = View.GONE
            setColorFilter(ContextCompat.getColor(context, R.color.status_correct))
        }
    }

    /**
     * Granted only when this package is in the enabled notification listener list. With no
     * attached context the flag keeps its last value.
     */
    private fun checkExistingPermissions() {
        context?.let { ctx ->
            notificationPermissionGranted = NotificationManagerCompat
                .getEnabledListenerPackages(ctx)
                .contains(ctx.packageName)
            Log.d(TAG, "checkExistingPermissions: granted=$notificationPermissionGranted")
        }
    }

    private fun updatePermissionStatus() {
        try {
            iconNotificationStatus.visibility =
                if (notificationPermissionGranted) View.VISIBLE else View.GONE

            // A dimmed row marks the step as done; taps on it then do nothing.
            permissionNotificationContainer.alpha = if (notificationPermissionGranted) 0.7f else 1.0f

            // Once granted, the second argument switches off, matching the welcome step; otherwise
            // the grant label stays and tapping forward opens settings.
            if (notificationPermissionGranted) {
                listener?.updateNavigationButtons(
                    getString(R.string.onboarding_continue),
                    false,
                    true
                )
            } else {
                listener?.updateNavigationButtons(
                    getString(R.string.onboarding_grant_notification_permission),
                    true,
                    true
                )
            }

            Log.d(TAG, "updatePermissionStatus: granted=$notificationPermissionGranted")
        } catch (e: Exception) {
            Log.e(TAG, "updatePermissionStatus: Error", e)
        }
    }

    /**
     * Forward navigation is blocked until access is granted, and each blocked attempt reopens the
     * settings screen.
     */
    override fun validateInput(): Boolean {
        return if (notificationPermissionGranted) {
            Log.d(TAG, "validateInput: Permission granted, proceeding")
            true
        } else {
            openNotificationSettings()
            false
        }
    }

    private fun openNotificationSettings() {
        try {
            Log.d(TAG, "openNotificationSettings: Launching ACTION_NOTIFICATION_LISTENER_SETTINGS")
            startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: Exception) {
            Log.e(TAG, "openNotificationSettings: Error", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user returns from system settings without a result callback, so the grant is re-read
        // on every resume to update the icon and buttons.
        checkExistingPermissions()
        updatePermissionStatus()
    }
}
