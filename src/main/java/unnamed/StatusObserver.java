package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatusObserver {
    public final TrackState2 sessionRepository = SessionStore.INSTANCE;

    public static RegionsListResponse loadSessions(Context context) {
        List<RegionEntry> entries = RegionScanner.scan(context);
        ArrayList arrayList = new ArrayList(ListFactory.sizeOrDefault(entries, 10));
        for (RegionEntry regionEntry : entries) {
            String regionId = regionEntry.regionId;
            int version = regionEntry.version;
            long sizeBytes = regionEntry.sizeBytes;
            Long installedAt = regionEntry.installedAt;
            long installedAtValue = installedAt != null ? installedAt.longValue() : 0L;
            String displayName = regionEntry.displayName;
            if (displayName == null) {
                displayName = "";
            }
            arrayList.add(new InstalledRegion(version, sizeBytes, installedAtValue, regionId, displayName));
        }
        return new RegionsListResponse(arrayList);
    }

    public static StorageSummary getStorageStats(Context context) {
        StorageStats storageStats;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            storageStats = new StorageStats(totalBytes, totalBytes - availableBytes, availableBytes);
        } catch (Exception e) {
            Log.e("OfflineMapsStorage", "Failed to get storage stats", e);
            storageStats = new StorageStats(0L, 0L, 0L);
        }
        SummaryExtras extras = new SummaryExtras();
        return new StorageSummary(storageStats.totalBytes, storageStats.usedBytes, storageStats.freeBytes, extras);
    }

    public final ArrayList listSessions2() {
        List sessions = this.sessionRepository.getSessions();
        Log.d("OfflineMapsSessionService", "listSessions() called - returning " + sessions.size() + " sessions");
        // A non-empty list is not expected here and fails
        Iterator iterator = sessions.iterator();
        if (iterator.hasNext()) {
            PreferenceWriter.checkElement(iterator.next());
            throw null;
        }
        ArrayList arrayList = new ArrayList(ListFactory.sizeOrDefault(sessions, 10));
        Iterator iterator2 = sessions.iterator();
        if (iterator2.hasNext()) {
            PreferenceWriter.checkElement(iterator2.next());
            throw null;
        }
        return arrayList;
    }
}
