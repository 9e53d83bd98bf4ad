package unnamed

import com.dradabex.R

/**
 * A Google map colour style: its stored key, its title, and its four JSON variants (without labels
 * and landmarks, without labels, without landmarks, full), picked by the label and landmark
 * settings in MapHelper.applyMapStyle.
 */
enum class MapStyleOption(
    @JvmField val key: String,
    @JvmField val titleRes: Int,
    @JvmField val bareStyle: Int,
    @JvmField val noLabelsStyle: Int,
    @JvmField val noLandmarksStyle: Int,
    @JvmField val fullStyle: Int,
) {
    STANDARD("standard", R.string.map_color_standard, R.raw.map_standard_empty, R.raw.map_standard_no_label, R.raw.map_standard_no_mark, R.raw.map_standard),
    SILVER("silver", R.string.map_color_silver, R.raw.map_silver_empty, R.raw.map_silver_no_label, R.raw.map_silver_no_mark, R.raw.map_silver),
    RETRO("retro", R.string.map_color_retro, R.raw.map_retro_empty, R.raw.map_retro_no_label, R.raw.map_retro_no_mark, R.raw.map_retro),
    DARK("dark", R.string.map_color_dark, R.raw.map_dark_empty, R.raw.map_dark_no_label, R.raw.map_dark_no_mark, R.raw.map_dark),
    NIGHT("night", R.string.map_color_night, R.raw.map_night_empty, R.raw.map_night_no_label, R.raw.map_night_no_mark, R.raw.map_night),
    SEPIA("sepia", R.string.map_color_sepia, R.raw.map_sepia_empty, R.raw.map_sepia_no_label, R.raw.map_sepia_no_mark, R.raw.map_sepia),
    AUBERGINE("aubergine", R.string.map_color_aubergine, R.raw.map_aubergine_empty, R.raw.map_aubergine_no_label, R.raw.map_aubergine_no_mark, R.raw.map_aubergine),
}
