package unnamed

import com.dradabex.extension.json.GsonModel

/**
 * Sanitizes each model of a list that Gson filled; a missing list, and null entries Gson may put
 * in one, are dropped.
 */
fun <T : GsonModel<T>> List<T>?.sanitizeList(): List<T> =
    this?.mapNotNull { (it as T?)?.sanitized() } ?: emptyList()
