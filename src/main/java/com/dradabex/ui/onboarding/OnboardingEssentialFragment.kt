/*
 * Asks for location permission and then contact and phone permissions during onboarding. Each row
 * shows a check icon and is dimmed once its group counts as granted. Two cached flags drive this:
 * checkExistingPermissions fills them from the system, the two result launchers update them, and
 * updatePermissionStatus reads them to set the icons and navigation buttons. The requests run in
 * order: the location callback starts the phone request after a grant, and validateInput starts
 * the first missing request instead of completing the step. onResume re-reads the system state, so
 * the flags follow changes made while the fragment was away.
 */
package com.dradabex.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.dradabex.R

/**
 * 必要系统权限
 * 请求必要系统权限（位置和电话）
 */
class OnboardingEssentialFragment : BaseOnboardingFragment() {
    
    private val TAG = "OnboardingPermEssential"
    
    private lateinit var permissionLocationContainer: LinearLayout
    private lateinit var permissionPhoneContainer: LinearLayout
    private lateinit var iconLocationStatus: ImageView
    private lateinit var iconPhoneStatus: ImageView
    
    /**
     * Cached grant flags. Location counts as granted with either fine or coarse access, and phone
     * only with READ_CONTACTS.
     */
    private var locationPermissionGranted = false
    private var phonePermissionGranted = false
    
    /**
     * Registered as a property initializer so that the launcher exists before the fragment is
     * created, which the result API requires. A permission missing from the result map counts as
     * denied. For example, fine denied and coarse granted still sets the flag to true.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        
        // 当任意一个位置权限授予时视为成功
        locationPermissionGranted = fineLocationGranted || coarseLocationGranted
        
        Log.d(TAG, "Location permissions result - Fine: $fineLocationGranted, Coarse: $coarseLocationGranted")
        updatePermissionStatus()
        
        // 如果位置权限已授予，自动请求电话权限
        if (locationPermissionGranted) {
            // Only a grant chains to the second step. After a denial the row stays unchecked, and
            // the button keeps the grant text with skipping allowed.
            requestPhonePermissions()
        }
    }
    
    /**
     * For example, READ_CONTACTS granted with CALL_PHONE and READ_PHONE_STATE denied still marks
     * the phone row as done. If location is also granted, the button switches to continue.
     */
    private val phonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val readContactsGranted = permissions[Manifest.permission.READ_CONTACTS] ?: false
        val callPhoneGranted = permissions[Manifest.permission.CALL_PHONE] ?: false
        val readPhoneStateGranted = permissions[Manifest.permission.READ_PHONE_STATE] ?: false
        
        // 仅以联系人权限判断是否成功
        phonePermissionGranted = readContactsGranted
        
        Log.d(TAG, "Phone permissions result - Contacts: $readContactsGranted, Call: $callPhoneGranted, State: $readPhoneStateGranted")
        updatePermissionStatus()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null if inflation fails. In that case onViewCreated, and with it setupViews,
        // does not run.
        return try {
            Log.d(TAG, "onCreateView: Inflating layout")
            inflater.inflate(R.layout.fragment_onboarding_essential, container, false)
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: Error inflating layout", e)
            null
        }
    }
    
    /**
     * Sets the initial button state only. setupViews runs right after this, and its
     * updatePermissionStatus call replaces the state with one that matches the current grants.
     */
    override fun configureNavigationButtons() {
        listener?.updateNavigationButtons(
            primaryButtonText = getString(R.string.onboarding_grant_essential_permissions),
            canSkip = true,
            isPrimaryEnabled = true
        )
    }
    
    override fun setupViews(view: View) {
        try {
            Log.d(TAG, "setupViews: Setting up essential permissions view")
            
            permissionLocationContainer = view.findViewById(R.id.permission_location)
            permissionPhoneContainer = view.findViewById(R.id.permission_phone)
            
            // Set up status icons
            iconLocationStatus = createStatusIcon()
            iconPhoneStatus = createStatusIcon()
            
            // Each icon becomes the last child of its row and starts hidden.
            permissionLocationContainer.addView(iconLocationStatus)
            permissionPhoneContainer.addView(iconPhoneStatus)
            
            // Check current permission status
            checkExistingPermissions()
            // Flags are read from the system before the first status update, so rows that are
            // already granted show as done at once.
            updatePermissionStatus()
            
            // Tapping a row requests only that group and does nothing once it is granted. The
            // phone row can be requested before location this way, unlike through the primary
            // button.
            permissionLocationContainer.setOnClickListener {
                Log.d(TAG, "Location permission item clicked")
                if (!locationPermissionGranted) {
                    requestLocationPermissions()
                }
            }
            
            permissionPhoneContainer.setOnClickListener {
                Log.d(TAG, "Phone permission item clicked")
                if (!phonePermissionGranted) {
                    requestPhonePermissions()
                }
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "setupViews: Error setting up views", e)
        }
    }
    
    /**
     * Builds a square icon sized from standard_width_height_small, with an end margin and a
     * status_correct tint.
     */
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
    
    private fun checkExistingPermissions() {
        // When the fragment is detached, the refresh is skipped and the cached flags stay as they
        // were.
        if (context != null) {
            // 检查位置权限（任意一个权限即可）
            val fineLocationGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            
            val coarseLocationGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            
            locationPermissionGranted = fineLocationGranted || coarseLocationGranted
            
            // 检查电话权限（联系人权限）
            phonePermissionGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            
            Log.d(TAG, "Existing permissions - Location: $locationPermissionGranted, Phone: $phonePermissionGranted")
        }
    }
    
    /**
     * With both flags set, the button reads continue and skipping is off. Otherwise it asks for
     * permissions and skipping is on. If setupViews failed before the views were assigned, the
     * lateinit access throws and the exception is caught here.
     */
    private fun updatePermissionStatus() {
        try {
            iconLocationStatus.visibility = if (locationPermissionGranted) View.VISIBLE else View.GONE
            permissionLocationContainer.alpha = if (locationPermissionGranted) 0.7f else 1.0f
            
            iconPhoneStatus.visibility = if (phonePermissionGranted) View.VISIBLE else View.GONE
            permissionPhoneContainer.alpha = if (phonePermissionGranted) 0.7f else 1.0f
            
            if (locationPermissionGranted && phonePermissionGranted) {
                listener?.updateNavigationButtons(
                    primaryButtonText = getString(R.string.onboarding_continue),
                    canSkip = false,
                    isPrimaryEnabled = true
                )
            } else {
                listener?.updateNavigationButtons(
                    primaryButtonText = getString(R.string.onboarding_grant_essential_permissions),
                    canSkip = true,
                    isPrimaryEnabled = true
                )
            }
            
            Log.d(TAG, "Permission status updated - Location: $locationPermissionGranted, Phone: $phonePermissionGranted")
            
        } catch (e: Exception) {
            Log.e(TAG, "Error updating permission status", e)
        }
    }
    
    /**
     * This has a side effect. When anything is missing, it launches a request and returns false,
     * so onPrimaryButtonClicked does not complete the step. The user presses again once
     * updatePermissionStatus has switched the button to continue.
     */
    override fun validateInput(): Boolean {
        // 权限未全部授予时按顺序请求权限
        if (!locationPermissionGranted || !phonePermissionGranted) {
            requestEssentialPermissions()
            return false
        }
        
        Log.d(TAG, "All essential permissions granted, proceeding")
        return true
    }
    
    /**
     * Each call launches one request at most. The phone request starts here only when location is
     * already granted. Otherwise it follows from the location callback.
     */
    private fun requestEssentialPermissions() {
        try {
            Log.d(TAG, "requestEssentialPermissions: Starting sequential permission request")
            
            // 步骤1: 如果位置权限未授予，请求位置权限
            if (!locationPermissionGranted) {
                requestLocationPermissions()
                return
            }
            
            // 步骤2: 只有在位置权限成功后，才请求电话权限
            if (!phonePermissionGranted) {
                requestPhonePermissions()
                return
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "requestEssentialPermissions: Error", e)
        }
    }
    
    private fun requestLocationPermissions() {
        try {
            Log.d(TAG, "Requesting Location permissions")
            val locationPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            locationPermissionLauncher.launch(locationPermissions)
        } catch (e: Exception) {
            Log.e(TAG, "Error requesting location permissions", e)
        }
    }
    
    private fun requestPhonePermissions() {
        try {
            Log.d(TAG, "Requesting Phone/Contacts permissions")
            // All three permissions go into one request. READ_PHONE_STATE is appended before the
            // list is turned into the array that the launcher takes.
            val phonePermissions = mutableListOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE
            )
            
            phonePermissions.add(Manifest.permission.READ_PHONE_STATE)
            
            phonePermissionLauncher.launch(phonePermissions.toTypedArray())
        } catch (e: Exception) {
            Log.e(TAG, "Error requesting phone permissions", e)
        }
    }
    
    /**
     * Re-reading here replaces flags cached from earlier results. A permission granted or revoked
     * outside this screen updates the rows and buttons when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // 从后台恢复时重新检查权限状态
        checkExistingPermissions()
        updatePermissionStatus()
    }
}
