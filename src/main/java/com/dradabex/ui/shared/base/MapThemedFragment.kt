/*
 * Lets subclasses inflate views in a light theme when MapProvider reports a light map, and
 * otherwise with the plain fragment context and inflater.
 */
package com.dradabex.ui.shared.base

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.provider.MapProvider

abstract class MapThemedFragment : Fragment() {

    protected var themedContext: Context? = null
        private set

    /**
     * Call during view creation before reading themedContext, since requireContext throws when the
     * fragment is not attached.
     */
    protected fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        val baseContext = requireContext()
        val isLight = MapProvider.isLightMap(baseContext)

        themedContext = if (isLight)
            ContextThemeWrapper(baseContext, R.style.Dradabex_Light)
        else
            baseContext

        return if (isLight)
            inflater.cloneInContext(themedContext)
        else
            inflater
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared along with the view; the next getThemedInflater call sets it again.
        themedContext = null
    }
}
