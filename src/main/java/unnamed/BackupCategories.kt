package unnamed

import java.io.File

/**
 * Which files under the app's files folder belong to which [BackupCategory], and which preference
 * keys a backup carries. Trips are the trip logs "<digits>.json", in the files folder or in an
 * account folder named by digits; recordings are everything under "recordings/". Callers also name
 * it BackupCatalog.
 */
object BackupCategories {
    @JvmField
    val ENTRIES: List<BackupCategory> = BackupCategory.entries

    /** An account folder that holds trip logs. */
    @JvmField
    val tripDirPattern = Regex("^\\d+$")

    private val tripFilePattern = Regex("^(\\d+/)?\\d+\\.json$")

    /**
     * Parts of preference keys that hold purchase, trial or licence state: those never go into a
     * backup and are never written back by a restore.
     */
    private val entitlementMarkers = listOf("subscri", "trial", "premium", "licen", "purchase", "billing", "entitle")

    /** The category of a path relative to the files folder ('/' separated), or null for none. */
    @JvmStatic
    fun categoryOf(relativePath: String): BackupCategory? = when {
        relativePath.startsWith("recordings/") && relativePath.length > "recordings/".length -> BackupCategory.RECORDINGS
        tripFilePattern.matches(relativePath) -> BackupCategory.TRIPS
        else -> null
    }

    /** The regular files under [filesDir] that belong to [category], with their relative paths. */
    @JvmStatic
    fun filesIn(filesDir: File, category: BackupCategory): List<BackupFileRef> {
        if (!filesDir.isDirectory) return emptyList()
        return filesDir.walk()
            .filter { it.isFile }
            .mapNotNull { file ->
                val relative = file.relativeTo(filesDir).invariantSeparatorsPath
                if (categoryOf(relative) == category) BackupFileRef(file, relative) else null
            }
            .toList()
    }

    /** Whether a preference key is app setting data that a backup carries. */
    @JvmStatic
    fun isBackupKey(key: String): Boolean =
        key.startsWith("pref_") && entitlementMarkers.none { key.contains(it) }
}
