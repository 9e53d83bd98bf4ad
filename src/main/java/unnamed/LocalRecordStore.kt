package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gamification records kept on the device (UsernameAvailabilityViewModel.registerTag): the
 * pending ones a registration takes along, and the ones the server backfilled for the new driver
 * ([StoreTask] saves them). Kept as JSON in a private preferences file.
 */
class LocalRecordStore private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("gam_local_records", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val listType = object : TypeToken<List<Any?>>() {}.type

    fun loadPending(): List<Any?> = gson.fromJson(prefs.getString(KEY_PENDING, null) ?: "[]", listType)

    fun saveStored(items: Collection<*>) {
        prefs.edit().putString(KEY_STORED, gson.toJson(items)).apply()
    }

    /** Gives the one store of the process. */
    object provider {
        @Volatile
        private var instance: LocalRecordStore? = null

        fun getInstance(context: Context): LocalRecordStore =
            instance ?: synchronized(this) { instance ?: LocalRecordStore(context).also { instance = it } }
    }

    companion object {
        private const val KEY_PENDING = "pending_records"
        private const val KEY_STORED = "stored_records"

        @JvmStatic
        fun execute(task: StoreTask) = task.run()
    }
}
