package unnamed

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Station logos kept as files under the app cache, one per logo URL, downloaded on one background
 * thread. A download goes to a .tmp file first, so a partial file is never taken for a logo.
 */
object RadioLogoCache {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun getLogoDir(context: Context): File = File(context.cacheDir, "radio_logos").apply { mkdirs() }

    @JvmStatic
    fun getLogoFile(context: Context, url: String): File =
        File(getLogoDir(context), Integer.toHexString(url.hashCode()) + ".img")

    /** Downloads the logo unless it is cached; [onDone] gets the file, or null when it failed. */
    @JvmStatic
    fun prefetchLogo(context: Context, url: String, onDone: (File?) -> Unit) {
        executor.execute {
            val file = getLogoFile(context, url)
            if (file.exists()) {
                onDone(file)
                return@execute
            }
            val tmp = File(file.path + ".tmp")
            val result = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        null
                    } else {
                        tmp.outputStream().use { body.byteStream().copyTo(it) }
                        if (tmp.renameTo(file)) file else null
                    }
                }
            } catch (e: Exception) {
                Log.w("RadioLogoCache", "Logo download failed for $url: ${e.message}")
                null
            }
            tmp.delete()
            onDone(result)
        }
    }
}
