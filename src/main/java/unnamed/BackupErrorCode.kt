package unnamed

/**
 * Why a backup or restore failed; SettingDataFragment turns each into its backup_error_* message
 * (in this order: invalid file, unsupported version, password required, wrong password, too large,
 * nothing selected, I/O). Callers also name it BackupErrorType.
 */
enum class BackupErrorCode {
    INVALID_FILE,
    UNSUPPORTED_VERSION,
    PASSWORD_REQUIRED,
    WRONG_PASSWORD,
    TOO_LARGE,
    NOTHING_SELECTED,
    IO,
}
