package com.dradabex.license

import android.content.Context
import android.net.Uri
import com.dradabex.R
import com.dradabex.network.LicenseServerStandIn
import java.util.Base64

/** A signed-looking token whose payload holds the given claims (the app reads the payload only). */
fun token(claims: String): String {
    val enc = Base64.getUrlEncoder().withoutPadding()
    return enc.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." +
        enc.encodeToString(claims.toByteArray()) + ".c2ln"
}

/** The refusing licence server stand-in, on the address the app is set to use. */
fun standIn(context: Context): LicenseServerStandIn =
    LicenseServerStandIn(Uri.parse(context.getString(R.string.license_server_base_url)).port)
