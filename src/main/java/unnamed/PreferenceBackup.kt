/*
 * Builds a JSON backup of selected default preferences, reports a backup size per category,
 * compares incoming transfer packages with installed ones, and reads and writes two boolean clock
 * preferences. The settings backup filters keys through BackupCategories, can blank account keys
 * in the stored account list, sorts keys and writes typed entries. getStorageSizes reuses that
 * backup to size the SETTINGS category and sums file lengths for every other category. All methods
 * work on the one stored context, and the clock accessors use DefaultPreferences.fallback when the
 * default store cannot be opened.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.util.Log
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.preference.PreferenceHelper.set
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreferenceBackup {

    /**
     * Set once by each constructor: the first one stores the application context, and the other
     * two store the context exactly as given.
     */
    val context: Context

    constructor(context: Context, mode: Int) {
        this.context = context.applicationContext
    }

    constructor(context: Context, installedPackages: InstalledPackages) {
        this.context = context
    }

    constructor(context: Context, marker: Byte) {
        this.context = context
    }

    /**
     * Compares the provided list of [TransferPackage] with installed packages.
     */
    suspend fun compareInstalledPackages(
        packages: ArrayList<TransferPackage>
    ): List<TransferCandidate> {
        // The installed list is copied into InstalledPackage values together with free and total
        // storage bytes before any comparison.
        val installedApps = InstalledPackages.load(context).packages
        val storage = InstalledPackages.storageStats(context)
        val snapshot = InstalledSnapshot(
            installedApps.mapTo(ArrayList(installedApps.size)) {
                InstalledPackage(it.versionCode, it.firstInstallTime, it.lastUpdateTime, it.packageName, it.versionName)
            },
            storage.freeBytes,
            storage.totalBytes
        )

        // Create map of package name to InstalledPackage for quick lookup
        val installedVersionInfo = snapshot.packages.associateBy { it.packageName }

        // Yields one candidate per transfer package, in input order; if two installed packages
        // share a name, associateBy keeps the last one.
        return packages.map { pkg ->
            val installed = installedVersionInfo[pkg.packageName]

            // Cases are checked in order: missing, equal, older, newer. For example, an installed
            // versionCode 5 against an incoming 7 matches the third branch and gives
            // UPDATE_AVAILABLE, while 9 against 7 falls through to else.
            when {
                installed == null -> {
                    // Not installed - ready to transfer
                    TransferCandidate(
                        pkg.packageName,
                        TransferStatus.AVAILABLE_FOR_TRANSFER,
                        pkg.versionCode,
                        null,
                        pkg.sizeBytes,
                        "Ready to transfer"
                    )
                }
                installed.versionCode == pkg.versionCode -> {
                    // Same version already installed
                    TransferCandidate(
                        pkg.packageName,
                        TransferStatus.ALREADY_INSTALLED,
                        pkg.versionCode,
                        installed.versionCode,
                        pkg.sizeBytes,
                        "Already installed"
                    )
                }
                installed.versionCode < pkg.versionCode -> {
                    // Installed version is older - update available
                    TransferCandidate(
                        pkg.packageName,
                        TransferStatus.UPDATE_AVAILABLE,
                        pkg.versionCode,
                        installed.versionCode,
                        pkg.sizeBytes,
                        "Update available"
                    )
                }
                else -> {
                    // Installed version is newer
                    TransferCandidate(
                        pkg.packageName,
                        TransferStatus.NEWER_VERSION_INSTALLED,
                        pkg.versionCode,
                        installed.versionCode,
                        pkg.sizeBytes,
                        "Newer version already installed"
                    )
                }
            }
        }
    }


    /**
     * Creates a JSON backup of all known preferences.
     */
    fun createPreferencesBackup(includeCloudAccounts: Boolean): Pair<String, Int> {
        // Only keys known to BackupCategories are written; every other preference is left out of the
        // backup.
        val allPrefs = PreferenceHelper.defaultPrefs(context).all

        // Filter to only known preferences
        val filteredPrefs = allPrefs.filterKeys { BackupCategories.isBackupKey(it) }.toMutableMap()

        // If excluding cloud account credentials, scrub accountKey from the TypeToken-serialized list
        if (!includeCloudAccounts && filteredPrefs.containsKey(PREF_APP_ACCOUNT_INDEX)) {
            // A value under this key that is not a String reads as null here, so it is removed
            // below.
            val raw = filteredPrefs[PREF_APP_ACCOUNT_INDEX] as? String
            // A blank string passes through unchanged; only a non-blank value is parsed.
            val json = if (raw != null && !raw.isBlank()) {
                val type = object : TypeToken<ArrayList<AccountEntity>>() {}.type
                val list: ArrayList<AccountEntity>? = JsonHelper.fromJson(raw, type)
                if (list != null) {
                    // Round-tripping through Gson gives separate AccountEntity objects, so the
                    // keys are blanked on a copy.
                    val scrubbed: ArrayList<AccountEntity> = JsonHelper.fromJson(JsonHelper.gson.toJson(list), type)!!
                    scrubbed.forEach { it.accountKey = "" }
                    JsonHelper.gson.toJson(scrubbed)
                } else {
                    null
                }
            } else {
                raw
            }
            // json is null when the value is not a String or fails to parse, and the key is then
            // dropped rather than written with credentials.
            if (json == null) {
                Log.w("BackupManager", "Account list unreadable; excluded from unencrypted backup")
                filteredPrefs.remove(PREF_APP_ACCOUNT_INDEX)
            } else {
                filteredPrefs[PREF_APP_ACCOUNT_INDEX] = json
            }
        }
        
        // Sort keys alphabetically
        val sortedPrefs = filteredPrefs.toSortedMap()
        
        val entriesArray = JsonArray()
        // toSortedMap gives natural string order, so the same preferences always produce entries
        // in the same order.
        sortedPrefs.forEach { (key, value) ->
            val entry = JsonObject()
            entry.addProperty("k", key)
            
            // Each entry holds key k, a type tag t and value v; a value matching none of these
            // types writes no entry.
            when (value) {
                is String -> {
                    entry.addProperty("t", "S")
                    entry.addProperty("v", value)
                    entriesArray.add(entry)
                }
                is Int -> {
                    entry.addProperty("t", "I")
                    entry.addProperty("v", value)
                    entriesArray.add(entry)
                }
                is Long -> {
                    entry.addProperty("t", "L")
                    entry.addProperty("v", value)
                    entriesArray.add(entry)
                }
                is Float -> {
                    entry.addProperty("t", "F")
                    entry.addProperty("v", value)
                    entriesArray.add(entry)
                }
                is Boolean -> {
                    entry.addProperty("t", "B")
                    entry.addProperty("v", value)
                    entriesArray.add(entry)
                }
                is Set<*> -> {
                    entry.addProperty("t", "SS")
                    val setArray = JsonArray()
                    // Members that are not Strings are dropped and the rest are sorted, so a set
                    // of b and a is written as [a, b].
                    value.filterIsInstance<String>().sorted().forEach { 
                        setArray.add(it) 
                    }
                    entry.add("v", setArray)
                    entriesArray.add(entry)
                }
            }
        }
        
        val json = JsonObject().apply {
            addProperty("version", 1)
            add("entries", entriesArray)
        }
        
        // The count comes from the filtered map, so it includes keys whose value type wrote no
        // entry and leaves out an account list removed above.
        return Pair(json.toString(), filteredPrefs.size)
    }

    /**
     * Gets the backup size in bytes of each [BackupCategory].
     */
    fun getStorageSizes(): LinkedHashMap<BackupCategory, Long> {
        // Insertion order follows BackupCategory.entries, so callers see categories in declaration
        // order.
        val sizes = LinkedHashMap<BackupCategory, Long>()

        BackupCategory.entries.forEach { type ->
            val totalSize: Long = when (type) {
                // The settings size is the character length of the backup JSON, built with cloud
                // accounts included.
                BackupCategory.SETTINGS -> createPreferencesBackup(true).first.length.toLong()
                else -> {
                    val filesDir = context.filesDir
                    var total = 0L
                    // Other categories sum the lengths of the files BackupCategories finds under
                    // filesDir; File.length gives 0 for a file that does not exist.
                    BackupCategories.filesIn(filesDir, type).forEach { backupFile ->
                        total += backupFile.file.length()
                    }
                    total
                }
            }
            sizes[type] = totalSize
        }

        return sizes
    }


    fun isLiteAnalogClockEnabled(): Boolean {
        // If the store cannot be opened, reads fall back to DefaultPreferences.fallback, which returns
        // false unless a value was set there.
        var prefs: SharedPreferences = DefaultPreferences.fallback
        try {
            prefs = PreferenceHelper.defaultPrefs(context)
        } catch (_: Exception) {
        }
        return prefs.getBoolean(PREF_USER_LITE_ANALOG_CLOCK, false)
    }

    fun isLiteSecondsEnabled(): Boolean {
        // Same fallback as isLiteAnalogClockEnabled: a failure to open the default store is
        // ignored, and the read defaults to false.
        var prefs: SharedPreferences = DefaultPreferences.fallback
        try {
            prefs = PreferenceHelper.defaultPrefs(context)
        } catch (_: Exception) {
        }
        return prefs.getBoolean(PREF_USER_LITE_CLOCK_SECONDS, false)
    }

    fun setLiteClockSecondsEnabled(value: Boolean) {
        var prefs: SharedPreferences = DefaultPreferences.fallback
        try {
            prefs = PreferenceHelper.defaultPrefs(context)
        } catch (_: Exception) {
        }
        // If opening the default store threw, this write lands in the fallback store, so a later
        // read that does open the default store does not see it.
        prefs[PREF_USER_LITE_CLOCK_SECONDS] = value
    }

    fun setLiteAnalogClockEnabled(value: Boolean) {
        var prefs: SharedPreferences = DefaultPreferences.fallback
        try {
            prefs = PreferenceHelper.defaultPrefs(context)
        } catch (_: Exception) {
        }
        prefs[PREF_USER_LITE_ANALOG_CLOCK] = value
    }

    /**
     * Preference keys for this class; the account index key holds the JSON account list handled by
     * the backup.
     */
    private companion object {
        const val PREF_APP_ACCOUNT_INDEX = "pref_app_account_index"
        const val PREF_USER_LITE_ANALOG_CLOCK = "pref_user_lite_analog_clock"
        const val PREF_USER_LITE_CLOCK_SECONDS = "pref_user_lite_clock_seconds"
    }
}
