package com.dradabex.provider

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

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

    /**
     * The installed version code of the package; 0 when it is not installed, so a missing package
     * can't be told from one whose version code is 0.
     */
    fun getVersionCode(packageManager: PackageManager, packageName: String): Long {
        return try {
            val info = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /**
     * The installed version name of the package (as shown on the about page); empty when it is not
     * installed or has none.
     */
    fun getVersionName(packageManager: PackageManager, packageName: String): String {
        return try {
            val info = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
