package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.StatFs
import android.util.Log

/*
 * App transfer from the companion: the packages it offers and how each compares with what is
 * installed on this unit (PreferenceBackup.compareInstalledPackages).
 */

/** A package the companion offers: its name, version code and APK size in bytes. */
data class TransferPackage(val packageName: String, val versionCode: Int, val sizeBytes: Long)

/**
 * How an offered package stands against the installed one. Not com.dradabex.dto.TransferStatus,
 * which is the state of a running transfer.
 */
enum class TransferStatus {
    AVAILABLE_FOR_TRANSFER,
    ALREADY_INSTALLED,
    UPDATE_AVAILABLE,
    NEWER_VERSION_INSTALLED
}

/** One offered package with its status, the installed version code (null if not installed) and a message to show. */
data class TransferCandidate(
    val packageName: String,
    val status: TransferStatus,
    val versionCode: Int,
    val installedVersionCode: Int?,
    val sizeBytes: Long,
    val message: String,
)

/** What is known about one installed package. */
data class InstalledPackage(
    val versionCode: Int,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val packageName: String,
    val versionName: String?,
)

/** The installed packages with the free and total bytes of the data partition. */
data class InstalledSnapshot(val packages: List<InstalledPackage>, val freeBytes: Long, val totalBytes: Long)

/** Reads the installed packages and the data partition's space. */
object InstalledPackages {

    class Loaded(val packages: List<PackageInfo>)

    class Storage(val freeBytes: Long, val totalBytes: Long)

    fun load(context: Context): Loaded = Loaded(context.packageManager.getInstalledPackages(0))

    /** Zero for both when the partition cannot be read. */
    fun storageStats(context: Context): Storage = try {
        val stat = StatFs(Environment.getDataDirectory().path)
        Storage(stat.availableBlocksLong * stat.blockSizeLong, stat.blockCountLong * stat.blockSizeLong)
    } catch (e: Exception) {
        Log.e("InstalledPackages", "Failed to get storage stats", e)
        Storage(0L, 0L)
    }
}
