/*
 * Walks a context's ContextWrapper chain through baseContext until it finds MainActivity,
 * returning null for null input or none found.
 */
package com.dradabex.provider

import android.content.Context
import android.content.ContextWrapper
import com.dradabex.ui.activity.MainActivity

object ContextProvider {
    fun getActivity(context: Context?): MainActivity? {
        var ctx: Context? = context ?: return null
        while (ctx is ContextWrapper) {
            if (ctx is MainActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    fun getActivityFromContext(context: Context?): MainActivity? =
        getActivity(context)
}
