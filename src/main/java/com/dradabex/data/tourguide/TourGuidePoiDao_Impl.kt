package com.dradabex.data.tourguide

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room's implementation of [TourGuidePoiDao] over [database]; every value reaches SQLite as a bound
 * parameter.
 */
class TourGuidePoiDao_Impl(@JvmField val database: RoomDatabase) : TourGuidePoiDao {

    private val insertionAdapter = object : EntityInsertionAdapter<TourGuidePoiEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tour_guide_pois` (`id`,`title`,`lat`,`lng`,`description`,`timestamp`,`isAnnounced`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: TourGuidePoiEntity) {
            stmt.bindLong(1, value.id.toLong())
            stmt.bindString(2, value.title)
            stmt.bindDouble(3, value.lat)
            stmt.bindDouble(4, value.lng)
            stmt.bindString(5, value.description)
            stmt.bindLong(6, value.timestamp)
            stmt.bindLong(7, if (value.isAnnounced) 1L else 0L)
        }
    }

    private val markAnnouncedStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE tour_guide_pois SET isAnnounced = 1 WHERE id = ?"
    }

    private val deleteOlderThanStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM tour_guide_pois WHERE timestamp < ?"
    }

    override suspend fun insertAll(pois: List<TourGuidePoiEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(pois)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getPoisInBounds(latMin: Double, latMax: Double, lonMin: Double, lonMax: Double): List<TourGuidePoiEntity> =
        queryInBounds(
            "SELECT * FROM tour_guide_pois WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ?",
            latMin, latMax, lonMin, lonMax
        )

    override suspend fun getUnannouncedPoisInBounds(latMin: Double, latMax: Double, lngMin: Double, lngMax: Double): List<TourGuidePoiEntity> =
        queryInBounds(
            "\n        SELECT * FROM tour_guide_pois\n        WHERE lat BETWEEN ? AND ?\n          AND lng BETWEEN ? AND ?\n          AND isAnnounced = 0\n        ",
            latMin, latMax, lngMin, lngMax
        )

    override suspend fun markAnnounced(id: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = markAnnouncedStatement.acquire()
            stmt.bindLong(1, id.toLong())
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                markAnnouncedStatement.release(stmt)
            }
        })
    }

    override suspend fun deleteOlderThan(cutoff: Long): Int =
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = deleteOlderThanStatement.acquire()
            stmt.bindLong(1, cutoff)
            database.beginTransaction()
            try {
                val deleted = stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                deleted
            } finally {
                database.endTransaction()
                deleteOlderThanStatement.release(stmt)
            }
        })

    override suspend fun countPois(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tour_guide_pois", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = DBUtil.query(database, query, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    private suspend fun queryInBounds(sql: String, latMin: Double, latMax: Double, lngMin: Double, lngMax: Double): List<TourGuidePoiEntity> {
        val query = RoomSQLiteQuery.acquire(sql, 4)
        query.bindDouble(1, latMin)
        query.bindDouble(2, latMax)
        query.bindDouble(3, lngMin)
        query.bindDouble(4, lngMax)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = DBUtil.query(database, query, false, null)
            try {
                val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                val lat = CursorUtil.getColumnIndexOrThrow(cursor, "lat")
                val lng = CursorUtil.getColumnIndexOrThrow(cursor, "lng")
                val description = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                val timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val isAnnounced = CursorUtil.getColumnIndexOrThrow(cursor, "isAnnounced")
                val result = ArrayList<TourGuidePoiEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        TourGuidePoiEntity(
                            cursor.getInt(id),
                            cursor.getString(title),
                            cursor.getDouble(lat),
                            cursor.getDouble(lng),
                            cursor.getString(description),
                            cursor.getLong(timestamp),
                            cursor.getInt(isAnnounced) != 0
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
