/*
 * Opens the set-alarm action as a new task and hands it to launchActivity with a fixed package id,
 * the apps_alarm label and the caller's withAdvice flag.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import com.dradabex.R

class AlarmIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
            this.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        launchActivity(context, intent, "com.apalon.myclockfree", context.getText(R.string.apps_alarm).toString(), withAdvice)
    }

}
