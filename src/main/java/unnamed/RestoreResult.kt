package unnamed

import com.dradabex.backup.BackupManifest

/**
 * What BackupArchive.restoreBackup unpacked into its staging folder: the manifest, the settings
 * JSON (null when settings were not restored) and the restored files' paths relative to the
 * staging "files" folder. CollectionUtils2.restoreBackup then moves them into place.
 */
class RestoreResult(
    @JvmField val manifest: BackupManifest,
    @JvmField val prefsJson: String?,
    @JvmField val entryNames: List<String>,
)
