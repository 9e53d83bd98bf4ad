/*
 * Adapts three separate deferred actions to Function0, choosing one by kind and applying it to the
 * stored target and long. Kind 0 starts playback and returns Unit. Kind 1 runs a database query
 * and returns a list of event entities. Any other kind runs a WebSocket ping step and returns the
 * stored long, boxed. The target must have the type its kind expects, or the cast fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.database.Cursor;

import com.dradabex.gamification.queue.GamificationDatabase_Impl;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

/**
 * Instances are immutable; kind, target and value are all fixed at construction.
 */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final long value;

    public TaskDispatcher(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        List emptyList;
        WebSocketWriter writer;
        switch (this.kind) {
            case 0:
                SwitchTaskTarget dispatchers2 = (SwitchTaskTarget) this.target;
                long longValue = this.value;
                MediaPlayerService mediaPlayerService = MediaProvider.playerService;
                MainActivity mainActivity = (MainActivity) dispatchers2.target;
                // Starts playback on the MainActivity held by the SwitchTaskTarget target, passing the
                // stored long through.
                MediaProvider.playFilteredList(mainActivity, longValue, null, 4);
                // Returns Unit because this action yields no value.
                return Unit.INSTANCE;
            case 1:
                ContextHolder contextHolder = (ContextHolder) this.target;
                // Here the long is the lower bound on occurred_at_ms.
                long sinceMs = this.value;
                GamEventDao gamEventDao = (GamEventDao) contextHolder.source;
                // Two placeholders: the start time and a row cap. Results come back oldest first.
                RoomSqlQuery query = RoomSqlQuery.acquire(2, "SELECT * FROM gam_events WHERE occurred_at_ms >= ? ORDER BY occurred_at_ms ASC LIMIT ?");
                query.bindLong(1, sinceMs);
                // Returns at most 500 events per call.
                query.bindLong(2, 500L);
                BaseDatabase database = (GamificationDatabase_Impl) gamEventDao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(query);
                try {
                    int eventIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int occurredAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "occurred_at_ms");
                    int utcOffsetIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "utc_offset_minutes");
                    int dataJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data_json");
                    int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at_ms");
                    // Sized from the cursor count to avoid regrowing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns and profile_id become null for SQL NULL;
                        // profile_id is boxed so it can hold null. The long and int columns are
                        // read directly.
                        arrayList.add(new GamEventEntity(cursor.isNull(eventIdIndex) ? null : cursor.getString(eventIdIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(occurredAtIndex), cursor.getInt(utcOffsetIndex), cursor.isNull(dataJsonIndex) ? null : cursor.getString(dataJsonIndex), cursor.isNull(profileIdIndex) ? null : Integer.valueOf(cursor.getInt(profileIdIndex)), cursor.getLong(createdAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the query
                    // released on every path.
                    cursor.close();
                    query.release();
                }
            default:
                RealWebSocket realWebSocket = (RealWebSocket) this.target;
                long result = this.value;
                emptyList = RealWebSocket.b0;
                int i;
                // The state is read and changed under the socket's lock, so two runs cannot both
                // record the same round.
                synchronized (realWebSocket) {
                    if (realWebSocket.Y) {
                        // Returns without sending anything, though the result is still the stored
                        // long.
                        return Long.valueOf(result);
                    }
                    writer = realWebSocket.K;
                    if (writer == null) {
                        return Long.valueOf(result);
                    }
                    // i stays -1 unless a0 was already set. In that case i takes Z as it was
                    // before this increment.
                    i = realWebSocket.a0 ? realWebSocket.Z : -1;
                    realWebSocket.Z++;
                    realWebSocket.a0 = true;
                }
                // Example: a0 set with Z at 3 gives i = 3, and the message reports i - 1 = 2
                // successful ping/pongs.
                if (i != -1) {
                    StringBuilder sb = new StringBuilder("sent ping but didn't receive pong within ");
                    sb.append(realWebSocket.c);
                    sb.append("ms (after ");
                    RealWebSocket.j(realWebSocket, new SocketTimeoutException(Hashing.appendIntAndString(i - 1, " successful ping/pongs)", sb)), null, 2);
                } else {
                    // On the first round, or once a0 is clear, an empty payload is written with
                    // code 9. A write failure is passed to RealWebSocket.j.
                    try {
                        ByteString payload = ByteString.EMPTY;
                        writer.d(9, payload);
                    } catch (IOException e) {
                        RealWebSocket.j(realWebSocket, e, null, 2);
                    }
                }
                // Every path of this branch returns the stored long.
                return Long.valueOf(result);
        }
    }
}
