package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

/**
 * The map effect of ListCallback (kind 13): once the map is ready, and again when the dark-mode
 * flag it is keyed on changes, applies the map settings (type, buildings and the day or night
 * style) for [context].
 */
class ThemeEffect(private val context: Context) : suspend (CoroutineScope, GoogleMap) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, map: GoogleMap) {
        MapHelper.applyMapSettings(context, map)
    }
}
