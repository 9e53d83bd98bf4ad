package com.dradabex.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base class for all onboarding fragments
 * 
 * Provides common functionality and enforces consistent patterns across all onboarding screens.
 * Each concrete fragment must implement the abstract methods for customization.
 */
abstract class BaseOnboardingFragment : Fragment() {
    
    /**
     * Null until the view is created and again after it is destroyed, so every use goes through a
     * safe call.
     */
    protected var listener: OnboardingListener? = null
    
    /**
     * Called when the view is created. Sets up the listener and configures the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Get the activity as the listener
        listener = activity as? OnboardingListener
        
        // Configure navigation buttons for this fragment
        configureNavigationButtons()
        
        // Setup fragment-specific UI elements
        setupViews(view)
    }
    
    /**
     * Called when the view is destroyed. Cleans up references.
     */
    override fun onDestroyView() {
        // Cleared before the superclass call so no callback reaches the activity after the view is
        // gone.
        listener = null
        super.onDestroyView()
    }
    
    /**
     * Configure the navigation buttons for this fragment.
     * Subclasses must implement this to define button text, visibility, and states.
     */
    protected abstract fun configureNavigationButtons()
    
    /**
     * Setup fragment-specific UI elements and interactions.
     * Subclasses must implement this to initialize their views and interaction logic.
     */
    protected abstract fun setupViews(view: View)
    
    /**
     * Validate user input before allowing step completion.
     * @return true if validation passes, false otherwise
     */
    protected abstract fun validateInput(): Boolean
    
    /**
     * Handle primary button click (typically "Continue" or "Grant Permissions")
     */
    fun onPrimaryButtonClicked() {
        // Completion is reported only when validation passes; a subclass may start other work here
        // and return false.
        if (validateInput()) {
            listener?.onStepComplete()
        }
    }
    
    /**
     * Handle skip button click
     */
    fun onSkipButtonClicked() {
        listener?.onStepSkipped()
    }
}
