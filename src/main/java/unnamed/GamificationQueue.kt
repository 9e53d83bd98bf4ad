package unnamed

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dradabex.gamification.queue.GamificationDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant

/**
 * The upload side of the gamification event queue: the gam_events table of
 * [GamificationDatabase], read oldest first and emptied of the events the server has settled.
 */
class GamificationQueue(@JvmField val dao: GamEventDao) {

    private val gson = Gson()

    /** Number of queued events. */
    suspend fun pendingCount(): Int = withContext(Dispatchers.IO) {
        dao.database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM gam_events")).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    /** Up to [limit] queued events, oldest first. */
    suspend fun oldest(limit: Int): List<GamEventEntity> = withContext(Dispatchers.IO) {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM gam_events ORDER BY occurred_at_ms ASC, created_at_ms ASC LIMIT ?",
            arrayOf<Any?>(limit),
        )
        dao.database.query(query).use { cursor ->
            val eventId = cursor.getColumnIndexOrThrow("event_id")
            val type = cursor.getColumnIndexOrThrow("type")
            val occurredAt = cursor.getColumnIndexOrThrow("occurred_at_ms")
            val utcOffset = cursor.getColumnIndexOrThrow("utc_offset_minutes")
            val dataJson = cursor.getColumnIndexOrThrow("data_json")
            val profileId = cursor.getColumnIndexOrThrow("profile_id")
            val createdAt = cursor.getColumnIndexOrThrow("created_at_ms")
            val events = ArrayList<GamEventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                events.add(
                    GamEventEntity(
                        cursor.getString(eventId),
                        cursor.getString(type),
                        cursor.getLong(occurredAt),
                        cursor.getInt(utcOffset),
                        cursor.getString(dataJson),
                        if (cursor.isNull(profileId)) null else cursor.getInt(profileId),
                        cursor.getLong(createdAt),
                    ),
                )
            }
            events
        }
    }

    /**
     * Queues one event; the insert ignores an event id that is already queued. The UTC offset is
     * the default time zone's at [timestamp], in minutes.
     */
    suspend fun insertEvent(
        category: String,
        timestamp: Long,
        dataMap: Map<String, Any?>,
        driverProfileId: Int?,
        eventId: String
    ) = withContext(Dispatchers.IO) {
        val offsetMinutes = java.util.TimeZone.getDefault().getOffset(timestamp) / 60000
        dao.insertAll(
            listOf(
                GamEventEntity(eventId, category, timestamp, offsetMinutes, gson.toJson(dataMap), driverProfileId, System.currentTimeMillis())
            )
        )
    }

    /** Every queued event, oldest first. */
    suspend fun loadEvents(): List<GamEventEntity> = oldest(Int.MAX_VALUE)

    /** Deletes the events with these ids, in one transaction. */
    suspend fun remove(eventIds: Collection<String>) = withContext(Dispatchers.IO) {
        if (eventIds.isEmpty()) return@withContext
        val database = dao.database
        database.runInTransaction {
            database.compileStatement("DELETE FROM gam_events WHERE event_id = ?").use { statement ->
                for (id in eventIds) {
                    statement.bindString(1, id)
                    statement.executeUpdateDelete()
                    statement.clearBindings()
                }
            }
        }
    }

    /** The event as it is sent: the time as an ISO-8601 instant and the JSON payload as a map. */
    fun toPayload(event: GamEventEntity): GamEvent {
        val data: Map<String, Any?>? = gson.fromJson(event.dataJson, MAP_TYPE)
        return GamEvent(
            event.eventId,
            event.type,
            Instant.ofEpochMilli(event.occurredAtMs).toString(),
            event.utcOffsetMinutes,
            data ?: emptyMap(),
        )
    }

    companion object {
        private val MAP_TYPE = object : TypeToken<Map<String, Any?>>() {}.type

        @Volatile
        private var instance: GamificationQueue? = null

        /** The shared queue over [GamificationDatabase.getInstance]. */
        @JvmStatic
        fun getInstance(context: Context): GamificationQueue =
            instance ?: synchronized(this) {
                instance ?: GamificationQueue(GamificationDatabase.getInstance(context).eventDao())
                    .also { instance = it }
            }
    }
}
