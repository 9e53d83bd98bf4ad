/*
 * Shows the notification list page. onCreateView creates the NotifyPrefs storage, registers a
 * receiver for the notification-arrived and menu-update actions, and inflates the binding.
 * onViewCreated launches a coroutine on the fragment's own scope that fills the list and then
 * hides the progress bar, and every received broadcast refills the list the same way.
 * onDestroyView unregisters the receiver, clears the navbar highlight and drops the binding, and
 * onDestroy cancels the scope.
 */
package com.dradabex.ui.page.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentNotificationBinding
import com.dradabex.extension.preference.NotifyPrefs
import unnamed.NotificationAdapter
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NotificationFragment : Fragment() {

    private var storage: NotifyPrefs? = null

    private var _binding: FragmentNotificationBinding? = null
    private val binding get() = _binding!!

    /**
     * This job is the parent of every coroutine launched in coroutineScope, so cancelling the
     * scope also cancels any child that has not finished.
     */
    private val parentJob = Job()

    /**
     * Handles uncaught failures from coroutines in coroutineScope. It shows the error frame on the
     * main thread and prints the exception from a separate coroutine.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
                // Finds the error frame by id on the fragment's root view instead of going through
                // the binding.
                view!!.findViewById<FrameLayout>(R.id.frame_error_notification).visibility = View.VISIBLE
            }

            GlobalScope.launch { 
                println("Caught $exception") 
            }
        }
    }

    // Coroutine scope
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        storage = NotifyPrefs(activity as MainActivity)
        // The receiver is registered here, before inflation, and unregistered in onDestroyView, so
        // it follows the view lifecycle.
        registerNotificationReceiver(activity as MainActivity)
        
        _binding = FragmentNotificationBinding.inflate(
            inflater, 
            container,
            false
        )
        
        return binding.root
    }

    /*
        * ------------------------------------------------------------------------------------
        *   Notification updates
        * ------------------------------------------------------------------------------------
    */

    private val notificationReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Either registered action triggers the same full refresh, and the intent's contents
            // are not read.
            updateNotification()
        }
    }

    private fun registerNotificationReceiver(context: Context) {
        val notificationReceiverIntent = IntentFilter()
        
        notificationReceiverIntent.addAction("com.dradabex.notification.NOTIFICATION_ARRIVED")
        notificationReceiverIntent.addAction("com.dradabex.menu.MENU_UPDATE")

        ApplicationProvider.registerReceiver(context, notificationReceiver, notificationReceiverIntent)
    }

    /*
        * Lifecycle functions
    */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        LayoutProvider.highlightProgress(
            activity as MainActivity, 
            binding.progressBarNotification
        )

        coroutineScope.launch(Dispatchers.Main) {
            // The block is dispatched to Main after onViewCreated returns, so the view may already
            // be destroyed by then. Returning early avoids the !! in binding.
            if (_binding == null) return@launch

            /*
                * Update notification
            */
            updateNotification()

            /*
                * Hide loading progress
            */
            binding.progressBarNotification.visibility = View.GONE
        }

        // The final true turns the HOME_ALERTS highlight on, and onDestroyView passes false to
        // turn it off.
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity, 
            null, 
            PageType.HOME_ALERTS, 
            true
        )
    }

    fun updateNotification() {
        // A new adapter is built on every call, so each refresh reads the current data instead of
        // changing an existing adapter.
        val adapter = NotificationAdapter(activity as MainActivity)
        
        // When the list is empty, any earlier adapter stays attached but the list is hidden and
        // both up-to-date views are shown.
        if (adapter.isEmpty) {
            binding.listViewNotifications.visibility = View.GONE
            binding.frameNotificationUpToDate.visibility = View.VISIBLE
            binding.linearNotificationUpToDate.visibility = View.VISIBLE
        } else {
            binding.listViewNotifications.adapter = adapter
            binding.listViewNotifications.visibility = View.VISIBLE
            binding.frameNotificationUpToDate.visibility = View.GONE
            binding.linearNotificationUpToDate.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (activity as MainActivity).unregisterReceiver(notificationReceiver)

        LayoutProvider.setHighlightNavbar(
            activity as MainActivity, 
            null, 
            PageType.HOME_ALERTS, 
            false
        )

        // The binding is cleared after the receiver is unregistered, so a later broadcast cannot
        // reach updateNotification with a null binding.
        _binding = null
        storage = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The scope is cancelled in onDestroy, not onDestroyView, so it outlives view recreation.
        // Once parentJob is cancelled it cannot be reused, and later launches in this scope do not
        // run.
        coroutineScope.cancel()
    }
}
