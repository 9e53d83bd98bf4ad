package com.dradabex.service.appsync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dradabex.data.iconcache.IconCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver that listens for app installation, update and uninstallation events
 * to trigger immediate app list sync
 */
class AppChangeReceiver : BroadcastReceiver() {
    private val TAG = "AppChangeReceiver"
    
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both are nullable in this override; nothing can be scheduled without a context.
        if (context == null || intent == null) return
        
        val action = intent.action
        // Package broadcasts carry a "package:" URI, so the scheme-specific part is the bare
        // package name; it may be null.
        val packageName = intent.data?.schemeSpecificPart
        
        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                Log.d(TAG, "App installed: $packageName")
                // Trigger immediate app sync (new app)
                AppSyncManager.scheduleImmediateSync(context)
            }
            // An update also delivers REMOVED and ADDED before REPLACED, so one update can enqueue
            // several syncs; the REPLACE policy collapses them.
            Intent.ACTION_PACKAGE_REMOVED -> {
                Log.d(TAG, "App uninstalled: $packageName")
                // Clear cached icon for uninstalled app
                packageName?.let {
                    // The scope is not tied to the receiver, so the icon removal can outlive
                    // onReceive and may race the sync scheduled below.
                    CoroutineScope(Dispatchers.IO).launch {
                        val iconCacheManager = IconCacheManager.getInstance(context)
                        iconCacheManager.removeIcon(it)
                    }
                }
                // Trigger immediate app sync (app removed)
                AppSyncManager.scheduleImmediateSync(context)
            }
            // Icons are dropped first and a preload is queued so the updated app's new icon gets
            // cached again.
            Intent.ACTION_PACKAGE_REPLACED -> {
                Log.d(TAG, "App updated: $packageName")
                // Clear cached icon for updated app
                packageName?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        val iconCacheManager = IconCacheManager.getInstance(context)
                        iconCacheManager.removeIcon(it)
                    }
                }
                // Trigger immediate app sync (app updated)
                AppSyncManager.scheduleImmediateSync(context)
                // Schedule immediate icon pre-load
                AppSyncManager.scheduleIconPreload(context)
            }
        }
    }
}
