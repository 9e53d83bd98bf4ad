/*
 * Works out the app's build flavor from its package name and manages the lifetime of InfoService.
 * sendServiceRequest both starts and binds the service through one shared connection, and the
 * connection callbacks record the bound instance and whether it is connected. destroyService
 * undoes both steps, and only after a request has set the bound flag. The flavor checks compare
 * the package name with fixed constants, and premium access follows from them.
 */
package com.dradabex.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.dradabex.service.info.InfoService
import unnamed.InfoBinder

object InfoProvider {

    const val PACKAGE_MARKETPLACE = "com.dradabex"
    const val PACKAGE_ENTERPRISE = "com.dradabex.enterprise"
    const val PACKAGE_PROFESSIONAL = "com.dradabex.professional"
    const val PACKAGE_JAGUAR = "com.dradabex.jaguar"
    const val PACKAGE_OEM = "com.dradabex.oem"

    const val BROADCAST_INFO_UPDATE = "com.dradabex.service.info.INFO_UPDATE"

    private var local: InfoService? = null
    private var serviceIsConnected = false
    private var serviceIsBound = false

    /**
     * One connection object is reused for every bind, so unbindService in destroyService matches
     * the earlier bindService.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the service to return an InfoBinder from onBind; any other binder
            // throws here.
            val binder = service as InfoBinder
            local = binder.service
            serviceIsConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The reference in local is kept after disconnect; destroyService stops the service
            // through the context instead.
            serviceIsConnected = false
        }
    }

    fun getFlavorType(context: Context): String {
        // An unrecognised package name falls back to MARKETPLACE rather than failing.
        return when (context.packageName) {
            PACKAGE_MARKETPLACE -> "MARKETPLACE"
            PACKAGE_ENTERPRISE -> "ENTERPRISE"
            PACKAGE_PROFESSIONAL -> "PROFESSIONAL"
            PACKAGE_JAGUAR -> "JAGUAR"
            PACKAGE_OEM -> "OEM"
            else -> "MARKETPLACE"
        }
    }

    fun isEnterpriseVersion(context: Context): Boolean {
        return context.packageName == PACKAGE_ENTERPRISE
    }

    fun isProfessionalVersion(context: Context): Boolean {
        return context.packageName == PACKAGE_PROFESSIONAL
    }

    fun isJaguarVersion(context: Context): Boolean {
        return context.packageName == PACKAGE_JAGUAR
    }

    fun isOEMVersion(context: Context): Boolean {
        return context.packageName == PACKAGE_OEM
    }

    fun isOEMBuild(context: Context): Boolean {
        return isJaguarVersion(context) || isOEMVersion(context)
    }

    fun sendServiceRequest(context: Context) {
        val service = Intent(context, InfoService::class.java)
        // The service is both started and bound, so unbinding alone does not end it;
        // destroyService also stops it.
        context.startService(service)
        context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE)
        // The flag is set at bind time, not when onServiceConnected runs, so destroyService can
        // unbind before the connection arrives.
        serviceIsBound = true
    }

    fun destroyService(context: Context) {
        // Unbinds and stops whenever a request has bound the connection, even before it has
        // reported in.
        if (serviceIsBound) {
            context.unbindService(serviceConnection)
            context.stopService(Intent(context, InfoService::class.java))
            serviceIsBound = false
            serviceIsConnected = false
        }
    }

    /**
     * Every flavor except the marketplace one qualifies, so the marketplace package and any
     * unknown package return false.
     */
    fun isUserAuthorizedForPremium(context: Context): Boolean {
        return isEnterpriseVersion(context) 
            || isProfessionalVersion(context)
            || isJaguarVersion(context)
            || isOEMVersion(context)
    }
}
