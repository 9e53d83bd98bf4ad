/*
 * Fragment base whose flags, set by subclasses or callers, make view teardown broadcast a menu
 * restart or update request to the hosting MainActivity.
 */
package com.dradabex.ui.shared.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dradabex.ui.activity.MainActivity

open class BaseMenu : Fragment() {

    var dueUpdate = false
    var dueRestart = false

    override fun onDestroyView() {
        // Restart wins when both flags are set, so only one broadcast goes out.
        if (dueRestart) {
            val restartIntent = Intent("com.dradabex.menu.MENU_RESTART")
            (activity as MainActivity).sendBroadcast(restartIntent)
        } else if (dueUpdate) {
            val updateIntent = Intent("com.dradabex.menu.MENU_UPDATE")
            (activity as MainActivity).sendBroadcast(updateIntent)
        }
        super.onDestroyView()
    }
}
