/*
 * Builds the account settings menu with four rows: add account, Google sign-in, clear all and
 * logout. Each row is either wired with a click handler or hidden, once, in onViewCreated. Three
 * rows depend on whether the stored current user is the owner account. The logout row depends only
 * on whether a lock screen is required. Google sign-in runs as a coroutine through
 * AccountProvider. On success it creates a default account, shows a message, and then refreshes
 * the toolbar and the car-user page. Preferences and the binding exist only between onCreateView
 * and onDestroyView.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.databinding.MenuCarUserBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu
import kotlinx.coroutines.launch

open class CarUserMenu : BaseMenu() {
    private var storage: AccountPrefs? = null
    private var carStorage: CarPrefs? = null
    private var googleSignInLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var _binding: MenuCarUserBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED, and calling it in onCreate meets that. The result callback is empty.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = AccountPrefs(activity as MainActivity)
        carStorage = CarPrefs(activity as MainActivity)
        _binding = MenuCarUserBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Owner status is read once per view creation from the stored current user. Later changes
        // do not update the rows until the view is built again.
        val isOwnerUser = AccountProvider.checkIsOwnerAccount(storage!!.loadAccountCurrentUser())
        // Because && short-circuits, AccountProvider.newAccountAvailable is called only for the
        // owner, so a non-owner always has the add row hidden.
        val newAccountAvailable = isOwnerUser && AccountProvider.newAccountAvailable(
            activity as MainActivity
        )
        if (newAccountAvailable) {
            binding.linearSettingCarAccountAdd.setOnClickListener {
                // The new account is created first, and the car-user page is navigated to
                // afterwards.
                AccountProvider.createNewAccount(activity as MainActivity)
                (activity as MainActivity).navigateToCarUser()
            }
        } else {
            binding.linearSettingCarAccountAdd.setVisibility(View.GONE)
        }
        if (isOwnerUser) {
            binding.linearSettingCarAccountGoogleSignin.setOnClickListener {
                initiateGoogleSignIn()
            }
        } else {
            binding.linearSettingCarAccountGoogleSignin.setVisibility(View.GONE)
        }
        if (isOwnerUser) {
            binding.linearSettingCarAccountClear.setOnClickListener {
                // The confirmation dialog appears only when the adapter holds more than one item.
                // For example, with 3 accounts the dialog tagged confirm_remove_all_accounts is
                // shown, while with 1 or 0 the all-clear message is shown instead.
                if (AccountProvider.getAccountAdapter(activity as MainActivity).itemCount > 1) {
                    ConfirmFragment(ConfirmType.REMOVE_ALL_ACCOUNTS).show(
                        parentFragmentManager,
                        "confirm_remove_all_accounts"
                    )
                } else {
                    NotificationProvider.showMessage(
                        activity as MainActivity,
                        (activity as MainActivity).getString(R.string.toast_all_clear)
                    )
                }
            }
        } else {
            binding.linearSettingCarAccountClear.setVisibility(View.GONE)
        }
        // This check is independent of owner status, so a non-owner can still see the logout row
        // when a lock screen is required.
        val screenLockRequired = AccountProvider.checkRequiredLockScreen(
            activity as MainActivity
        )
        if (screenLockRequired) {
            binding.linearSettingCarAccountLogout.setOnClickListener {
                (activity as MainActivity).logout()
            }
        } else {
            binding.linearSettingCarAccountLogout.setVisibility(View.GONE)
        }
    }
    private fun initiateGoogleSignIn() {
        // The coroutine runs in the fragment's lifecycleScope rather than the view's, so it is
        // cancelled when the fragment is destroyed, not when its view is destroyed.
        lifecycleScope.launch {
            val webClientId = getString(R.string.default_web_client_id)
            val result = AccountProvider.signInWithGoogle(requireContext(), webClientId)

            if (result.success) {
                // A null display name or email is passed on as an empty string, while base64Photo
                // is passed through as it is.
                AccountProvider.createDefaultGoogleAccount(
                    requireContext(),
                    result.displayName ?: "",
                    result.email ?: "",
                    result.base64Photo
                )

                // After this message, the toolbar and page refresh use as?, so both calls are
                // skipped when the activity is not a MainActivity.
                NotificationProvider.showMessage(
                    requireContext(),
                    getString(R.string.onboarding_google_sign_in_success),
                    SnackbarType.INFO
                )

                (activity as? MainActivity)?.updateToolbarAccount()
                (activity as? MainActivity)?.navigateToCarUser()
            } else {
                // A failure with a null errorMessage shows nothing. Otherwise the NO_CREDENTIAL
                // error type is shown as a warning and every other failure as an error.
                result.errorMessage?.let { message ->
                    NotificationProvider.showMessage(
                        requireContext(),
                        message,
                        if (result.errorType == "NO_CREDENTIAL") SnackbarType.WARNING else SnackbarType.ERROR
                    )
                }
            }
        }
    }
    override fun onDestroyView() {
        storage = null
        carStorage = null
        _binding = null
        super.onDestroyView()
    }
}
