/*
 * Checks whether a newer app version exists and records the answer in ConfigPrefs.
 * connectToApiService must run first: it stores the context and returns the raw response from the
 * site's "/version" path. parseServiceData then reads main.version_code from that response and
 * compares it with the installed version code.
 */
package com.dradabex.service.info

import android.content.Context
import android.util.Log
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.AppVersionProvider
import com.dradabex.provider.InternetProvider
import org.json.JSONObject

class InfoEntity {
    private var url = ""
    private var context: Context? = null

    fun connectToApiService(context: Context): String? {
        this.context = context
        url = context.getString(R.string.app_website) + "/version"
        return InternetProvider.getRequest(context, url)
    }

    fun parseServiceData(result: String?) {
        // Nothing happens on a null response, or when connectToApiService has not run yet and so
        // no context is set.
        if (result != null && context != null) {
            try {
                val data = JSONObject(result)
                val main = data.getJSONObject("main")
                val version = main.getString("version_code")
                val versionCurrent = AppVersionProvider.getVersionCode(context?.packageManager!!, context?.packageName!!)
                // For example, installed 12 against served "13" stores false; a non-numeric code
                // throws and falls to the log below.
                if (versionCurrent < version.toLong()) {
                    // not up to date
                    ConfigPrefs(context!!).storeConfigIsLatestVersion(false)
                } else {
                    // is up to date
                    ConfigPrefs(context!!).storeConfigIsLatestVersion(true)
                    // Only the up-to-date branch resets the latest-checked flag.
                    ConfigPrefs(context!!).storeConfigIsLatestChecked(false)
                }
            } catch (e: Exception) {
                Log.d("InfoEntity", "error getting app info " + e.message)
            }
        }
    }
}
