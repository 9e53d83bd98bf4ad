package com.dradabex.ui.onboarding

/**
 * What an onboarding step asks of its host activity: set the shared buttons, and move on when the
 * step is done or skipped.
 */
interface OnboardingListener {
    fun updateNavigationButtons(primaryButtonText: String, canSkip: Boolean, isPrimaryEnabled: Boolean)

    fun onStepComplete()

    fun onStepSkipped()
}
