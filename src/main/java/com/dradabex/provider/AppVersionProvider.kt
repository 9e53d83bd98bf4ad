package com.dradabex.provider

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Facts about an installed build of a package, read from the package manager.
 */
object AppVersionProvider {

    /**
     * True when the installed package is a debuggable build; false when it is not, or is not
     * installed.
     */
    fun isDebugBuild(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
