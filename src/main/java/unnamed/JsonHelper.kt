package unnamed

import com.dradabex.extension.json.GsonModel
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's shared JSON helper (callers also name it JsonUtils / JsonUtil): one Gson for the
 * app's own files, and the list sanitizing that every GsonModel list goes through after parsing.
 */
object JsonHelper {
    /** Shared Gson for the app's own files (backup manifests, pending downloads, caches). */
    @JvmField
    val gson: Gson = Gson()

    /** Parses json as type; null for a null or empty text, as Gson gives. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}

/**
 * Sanitizes every element of a parsed list: a null list becomes empty, null elements and
 * elements whose sanitized() returns null are dropped, and each kept element is its sanitized
 * copy (so sanitizing reaches nested lists too).
 */
fun <T : GsonModel<T>> List<T?>?.sanitizeList(): List<T> =
    this?.mapNotNull { it?.sanitized() } ?: emptyList()
