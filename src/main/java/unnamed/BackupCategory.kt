package unnamed

/**
 * What a backup can hold (callers also name it ProgressTarget). The manifest stores each by its
 * name; the options dialog indexes toggles by ordinal.
 */
enum class BackupCategory {
    SETTINGS,
    TRIPS,
    RECORDINGS;

    companion object {
        /** The category with exactly this name, or null for an unknown name. */
        @JvmStatic
        fun fromName(name: String): BackupCategory? = entries.firstOrNull { it.name == name }
    }
}
