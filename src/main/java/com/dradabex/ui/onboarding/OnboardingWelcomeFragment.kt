package com.dradabex.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.R

/**
 * First onboarding step; it only shows text and offers a start button.
 */
class OnboardingWelcomeFragment : BaseOnboardingFragment() {
    
    private val TAG = "OnboardingWelcome"
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failed inflate returns null instead of crashing onboarding.
        return try {
            Log.d(TAG, "onCreateView: Inflating layout")
            inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: Error inflating layout", e)
            null
        }
    }
    
    /**
     * Same argument pattern the notification step uses after a grant, so this step never blocks
     * moving on.
     */
    override fun configureNavigationButtons() {
        listener?.updateNavigationButtons(
            getString(R.string.onboarding_get_started),
            false,
            true
        )
    }
    
    override fun setupViews(view: View) {
        try {
            Log.d(TAG, "setupViews: Welcome fragment views ready")
            
            // Welcome screen is informational, no interactive elements
            
        } catch (e: Exception) {
            Log.e(TAG, "setupViews: Error setting up views", e)
        }
    }
    
    override fun validateInput(): Boolean {
        // Welcome screen is always valid
        return true
    }
}
