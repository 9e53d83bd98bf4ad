/*
 * A base fragment for menu pages: when a subclass sets dueUpdate, destroying its view sends a
 * MENU_UPDATE broadcast through the host MainActivity.
 */
package com.dradabex.ui.page.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dradabex.ui.activity.MainActivity

open class BaseMenu : Fragment() {

    open var dueUpdate = false

    override fun onDestroyView() {
        super.onDestroyView()

        // Tell the host that the menu needs refreshing
        if (dueUpdate) {
            val intent = Intent("com.dradabex.menu.MENU_UPDATE")
            (activity as MainActivity).sendBroadcast(intent)
        }
    }
}
