/*
 * The launcher classes share this contract: each implements launchAppByIntent, and the default
 * methods pass query lookups and launches straight to ApplicationProvider.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import com.dradabex.provider.ApplicationProvider

interface IIntent {

    /**
     * Overrides inherit the true default and, by Kotlin's rules, cannot declare their own.
     */
    fun launchAppByIntent(context: Context, withAdvice: Boolean = true)

    fun getIntentByQuery(context: Context, query: String): Intent {
        return ApplicationProvider.getIntentByQuery(context, query)
    }

    // launches the given intent through ApplicationProvider
    fun launchActivity(context: Context, intent: Intent, id: String, name: String, withAdvice: Boolean = true) {
        ApplicationProvider.launchActivity(context, intent, id, name, withAdvice)
    }

}
