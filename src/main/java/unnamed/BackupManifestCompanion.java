package unnamed;

/** Companion object of com.dradabex.backup.BackupManifest; its callers only null-check it. */
public final class BackupManifestCompanion {
}
