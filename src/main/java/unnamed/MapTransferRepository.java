/*
 * Holds the transfer state in two MutableStateFlows, one of region options and one of map
 * sessions, both starting as the empty list. Each static method reads the current list, builds a
 * replacement and writes it back with compareAndSet against the value it read. mergeRealSessions
 * keeps placeholder sessions, whose ids start with "pending_", next to the server's sessions;
 * updateRegionStates folds a server region list into the options; reconcileInstalledRegions sets
 * each option's status from the installed version.
 */
package unnamed;

import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapTransferRepository {
    public static CoroutineJob currentJob;
    public static final CoroutineScopeHolder scope;
    public static final MutableStateFlow regionStatesFlow;
    public static final MutableStateFlow sessionsFlow;
    /**
     * Built from IndexedFactory(21), so its content is created on the first getValue.
     */
    public static final LazyValue sessionCache;

    static {
        Dispatcher dispatcher = DefaultDispatchers2.DEFAULT;
        scope = Coroutines.CoroutineScope(MainDispatcher.INSTANCE);
        EmptyList empty = EmptyList.INSTANCE;
        regionStatesFlow = StateFlowFactory.create(empty);
        sessionsFlow = StateFlowFactory.create(empty);
        new ConcurrentHashMap<>();
        IndexedFactory initializer = new IndexedFactory(21);
        sessionCache = new LazyValue(initializer);
    }

    public static final void mergeRealSessions(ArrayList realSessions) {
        Log.d("MapTransferRepository", "=== MERGE REAL SESSIONS START ===");
        Log.d("MapTransferRepository", "Received " + realSessions.size() + " real sessions from server");
        List currentSessions = (List) sessionsFlow.getValue();
        Log.d("MapTransferRepository", "Current sessions in UI: " + currentSessions.size() + " total");
        ArrayList pendingSessions = new ArrayList();
        for (Object session : currentSessions) {
            // Only sessions whose id starts with "pending_" are kept as placeholders; every other
            // current session is left out of the merge.
            boolean containsPending = StringUtils.startsWith(((MapSession) session).sessionId, "pending_", false);
            if (containsPending) {
                pendingSessions.add(session);
            }
        }
        int capacity = MapCapacity.mapCapacity(ListFactory.collectionSizeOrDefault(pendingSessions, 10));
        // The computed capacity is floored at 16 before the map is built; the other two methods
        // use the same floor.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap pendingSessionsMap = new LinkedHashMap(capacity);
        for (Object session : pendingSessions) {
            // Keyed by regionId, so when two placeholders share a region the later one replaces
            // the earlier, while keeping the earlier one's place in iteration order.
            pendingSessionsMap.put(((MapSession) session).regionId, session);
        }
        Log.d("MapTransferRepository", "Found " + pendingSessionsMap.size() + " placeholder sessions");
        for (Map.Entry entry : (Set<Map.Entry>) pendingSessionsMap.entrySet()) {
            Object regionId = entry.getKey();
            Log.d("MapTransferRepository", "  Placeholder: regionId=" + regionId + ", sessionId=" + ((MapSession) entry.getValue()).sessionId);
        }
        ArrayList realSessionsList = new ArrayList(ListFactory.collectionSizeOrDefault(realSessions, 10));
        Iterator sessionIterator = realSessions.iterator();
        // This branch runs only when realSessions is empty, so realSessionsList is still empty
        // here and so is the set of real region ids.
        if (!sessionIterator.hasNext()) {
            ArrayList regionIds = new ArrayList(ListFactory.collectionSizeOrDefault(realSessionsList, 10));
            for (Object session : realSessionsList) {
                regionIds.add(((MapSession) session).regionId);
            }
            Set realRegionIds = CollectionUtils.toSet(regionIds);
            Log.d("MapTransferRepository", "Real sessions will replace placeholders for regions: " + realRegionIds);
            Iterable placeholders = (Iterable) pendingSessionsMap.values();
            ArrayList remainingPlaceholders = new ArrayList();
            for (Object placeholder : placeholders) {
                // With no real region ids, every placeholder passes this filter.
                if (!realRegionIds.contains(((MapSession) placeholder).regionId)) {
                    remainingPlaceholders.add(placeholder);
                }
            }
            Log.d("MapTransferRepository", "Surviving placeholders: " + remainingPlaceholders.size());
            // Placeholders are appended after the real sessions, then IndexedComparator(5) alone
            // decides the final order.
            List finalSessions = CollectionUtils.sortedWith(CollectionUtils.plus(realSessionsList, remainingPlaceholders), new IndexedComparator(5));
            Log.d("MapTransferRepository", "Final session list: " + finalSessions.size() + " sessions (" + realSessionsList.size() + " real + " + remainingPlaceholders.size() + " placeholders)");
            for (MapSession mapSession2 : (List<MapSession>) finalSessions) {
                String sessionId = mapSession2.sessionId;
                int progress = mapSession2.progress;
                long receivedBytes = mapSession2.receivedBytes;
                long allBytes = mapSession2.totalBytes;
                String message = "  Final: id=" + sessionId + ", progress=" + progress + "%, bytes=" + receivedBytes + "/" + allBytes;
                Log.d("MapTransferRepository", message);
            }
            // Sets the value only while it still holds the list read at the start of the merge.
            sessionsFlow.compareAndSet(currentSessions, finalSessions);
            // If another writer changed the flow after the read at the start, compareAndSet
            // returns false, the merged list is dropped with no retry, and these logs still print.
            Log.d("MapTransferRepository", "=== MERGE REAL SESSIONS COMPLETE ===");
            Log.d("MapTransferRepository", "Sessions state updated - observers will be notified");
            return;
        }
        // Logs the session's empty default values, then fails with a NullPointerException
        ServerSession serverSession = (ServerSession) sessionIterator.next();
        Log.d("MapTransferRepository", "Processing real session:");
        Log.d("MapTransferRepository", "  sessionId=null");
        Log.d("MapTransferRepository", "  regionId=null, version=0");
        Log.d("MapTransferRepository", "  state=null");
        Log.d("MapTransferRepository", "  receivedBytesTotal=0");
        Log.d("MapTransferRepository", "  totalSizeBytes=0");
        Log.d("MapTransferRepository", "  receivedChunks=0/0");
        Log.w("MapTransferRepository", "  Progress: 0% (totalSizeBytes is 0!)");
        throw null;
    }

    public static void updateRegionStates(List serverRegions) {
        // This snapshot is both the input to the merge and the expected value for the final
        // compareAndSet.
        Iterable currentStates = (Iterable) regionStatesFlow.getValue();
        int capacity = MapCapacity.mapCapacity(ListFactory.collectionSizeOrDefault(currentStates, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap currentStatesMap = new LinkedHashMap(capacity);
        for (Object state : currentStates) {
            // Options are indexed by id so each server region finds its existing entry in one
            // lookup.
            currentStatesMap.put(((OptionItem) state).id, state);
        }
        ArrayList updatedStates = new ArrayList(ListFactory.collectionSizeOrDefault(serverRegions, 10));
        // The result follows the server list: options whose id the server no longer sends are
        // dropped, and the order is the server's.
        for (ServerRegion serverRegion : (List<ServerRegion>) serverRegions) {
            OptionItem current = (OptionItem) currentStatesMap.get(serverRegion.id);
            // A region already present is copied through OptionItem.copy$default with the server's
            // version and byte counts; a new one is created as AVAILABLE with "Ready to transfer"
            // and the server's numbers.
            updatedStates.add(current != null ? OptionItem.copy$default(current, serverRegion.version, serverRegion.receivedBytes, serverRegion.totalBytes, (TransferStatus2) null, (String) null, 49) : new OptionItem(serverRegion.id, serverRegion.version, serverRegion.receivedBytes, serverRegion.totalBytes, TransferStatus2.AVAILABLE, "Ready to transfer"));
        }
        // As in mergeRealSessions, the write happens only while the value is the one read above.
        regionStatesFlow.compareAndSet(currentStates, updatedStates);
    }

    public static void reconcileInstalledRegions(ArrayList installed) {
        int capacity = MapCapacity.mapCapacity(ListFactory.collectionSizeOrDefault(installed, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap installedMap = new LinkedHashMap(capacity);
        // Installed regions are keyed by id; a later entry with the same id replaces an earlier
        // one.
        for (Object region : installed) {
            installedMap.put(((InstalledRegion) region).id, region);
        }
        Iterable currentStates = (Iterable) regionStatesFlow.getValue();
        ArrayList updatedStates = new ArrayList(ListFactory.collectionSizeOrDefault(currentStates, 10));
        // Walks the current options, not the installed list, so installed regions without an
        // option are ignored and the number of options is unchanged.
        for (OptionItem it : (Iterable<OptionItem>) currentStates) {
            InstalledRegion installedRegion = (InstalledRegion) installedMap.get(it.id);
            // Status comes from comparing versions: no installed region gives AVAILABLE, equal
            // versions give ALREADY_INSTALLED, installed 3 against offered 5 gives
            // UPDATE_AVAILABLE, and installed 6 against 5 gives NEWER_VERSION_INSTALLED.
            OptionItem newState = installedRegion == null ? OptionItem.copy$default(it, 0, 0L, 0L, TransferStatus2.AVAILABLE, "Ready to transfer", 15) : installedRegion.version == it.version ? OptionItem.copy$default(it, 0, 0L, 0L, TransferStatus2.ALREADY_INSTALLED, "Already installed", 15) : installedRegion.version < it.version ? OptionItem.copy$default(it, 0, 0L, 0L, TransferStatus2.UPDATE_AVAILABLE, "Update available", 15) : OptionItem.copy$default(it, 0, 0L, 0L, TransferStatus2.NEWER_VERSION_INSTALLED, "Newer version installed", 15);
            updatedStates.add(newState);
        }
        // If the options changed after they were read above, this write is skipped and the
        // statuses stay as they were.
        regionStatesFlow.compareAndSet(currentStates, updatedStates);
    }
}
