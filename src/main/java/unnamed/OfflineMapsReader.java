/*
 * Reads offline-map data for display. loadSessions turns the stored region entries into a
 * RegionsListResponse, and getStorageStats reports the total, used and free bytes of the data
 * partition.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dradabex.offlinemaps.storage.OfflineMapsStorage;

public final class OfflineMapsReader {
    public static RegionsListResponse loadSessions(Context context) {
        List<OfflineMapsStorage.RegionEntry> entries = OfflineMapsStorage.INSTANCE.listRegions(context);
        // Presized to the entry count when the collection reports one, otherwise to 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (OfflineMapsStorage.RegionEntry regionEntry : entries) {
            String regionId = regionEntry.getRegionId();
            int version = regionEntry.getVersion();
            long sizeBytes = regionEntry.getSizeBytes();
            Long installedAt = regionEntry.getCompletedAt();
            // A region with no completion time gets 0, and a missing display name becomes an empty
            // string, so InstalledRegion never receives null for either.
            long installedAtValue = installedAt != null ? installedAt.longValue() : 0L;
            String displayName = regionEntry.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }
            arrayList.add(new InstalledRegion(version, sizeBytes, installedAtValue, regionId, displayName));
        }
        return new RegionsListResponse(arrayList);
    }

    public static OfflineMapsStorage.StorageStats getStorageStats(Context context) {
        OfflineMapsStorage.StorageStats storageStats;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Example: 4096-byte blocks, 1,000 blocks and 250 available give a total of 4,096,000
            // bytes, 1,024,000 available and 3,072,000 used.
            long totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            storageStats = new OfflineMapsStorage.StorageStats(totalBytes, totalBytes - availableBytes, availableBytes);
        } catch (Exception e) {
            // Any failure is logged and reported as all-zero stats rather than thrown to the
            // caller.
            Log.e("OfflineMapsStorage", "Failed to get storage stats", e);
            storageStats = new OfflineMapsStorage.StorageStats(0L, 0L, 0L);
        }
        return storageStats;
    }
}
