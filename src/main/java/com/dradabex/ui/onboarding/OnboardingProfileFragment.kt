package com.dradabex.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.dradabex.R
import com.dradabex.provider.AccountProvider

import kotlinx.coroutines.launch

/**
 * Onboarding step that signs in with Google and creates a default account from the returned
 * profile.
 */
class OnboardingProfileFragment : BaseOnboardingFragment() {
    
    private var btnGoogleSignIn: Button? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_profile, container, false)
    }
    
    /**
     * Empty label with the last argument false, unlike the other steps; moving on relies on the
     * sign-in button.
     */
    override fun configureNavigationButtons() {
        listener?.updateNavigationButtons(
            "",
            true,
            false
        )
    }
    
    override fun setupViews(view: View) {
        btnGoogleSignIn = view.findViewById(R.id.button_google_sign_in)
        
        btnGoogleSignIn?.setOnClickListener {
            signInWithGoogle()
        }
    }
    
    private fun signInWithGoogle() {
        // Sign-in suspends inside the view lifecycle scope; requireContext() afterwards throws if
        // the fragment detached meanwhile.
        lifecycleScope.launch {
            val result = AccountProvider.signInWithGoogle(
                requireContext(), 
                getString(R.string.default_web_client_id)
            )
            
            if (result.success) {
                // Create a Google account with the signed-in user's info
                AccountProvider.createDefaultGoogleAccount(
                    requireContext(),
                    result.displayName ?: "",
                    result.email ?: "",
                    result.base64Photo
                )
                
                Toast.makeText(
                    requireContext(), 
                    "Welcome, ${result.displayName ?: "User"}!", 
                    Toast.LENGTH_SHORT
                ).show()
                
                // Signed in - proceed to next step
                listener?.onStepComplete()
            } else {
                // A failure with no message shows nothing and leaves the user on this step to
                // retry.
                result.errorMessage?.let { error ->
                    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    
    /**
     * Always true, so advancing does not depend on signing in.
     */
    override fun validateInput(): Boolean {
        return true
    }
}
