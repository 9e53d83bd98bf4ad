package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver

import kotlinx.coroutines.delay

// Restarts location updates after a short delay and always finishes the pending broadcast.
internal suspend fun NavigationRouteFragment.onReceiveDelayed(pendingResult: BroadcastReceiver.PendingResult) {
    // The pending broadcast is finished even if the delay is cancelled or starting updates throws,
    // so the broadcast is never left open.
    try {
        delay(250)
        startLocationUpdates()
    } finally {
        pendingResult.finish()
    }
}
