/*
 * Keeps one AdapterEntry per AdType and builds it the first time that type is requested. For
 * rewarded, interstitial and app-open ads, getOrCreate reads that type's cache size, timeout,
 * retry count and ids from the default flags provider and builds an AdConfig from them. It wraps
 * the config in a RegexMatch and pairs that with an AdState bound to the caller's host and binder.
 * Later calls for the same type return the stored entry, so their context, host and binder
 * arguments have no effect.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdapterCache {
    /**
     * Raw map keyed by AdType; within this class entries are only added, so an entry stays for the
     * life of the cache.
     */
    public final HashMap adapters;

    public AdapterCache() {
        HashMap hashMap = new HashMap();
        adapters = hashMap;
    }

    /**
     * Flag values are cast and unboxed, so a flag returning null or a value of another type throws
     * here instead of producing an entry.
     */
    public final AdapterEntry getOrCreate(AdType adType, Context context, AdHost adHost, ScaleTextBinder scaleTextBinder) {
        HashMap map = adapters;
        AdapterEntry adapterEntry = (AdapterEntry) map.get(adType);
        // Construction runs only when no entry is stored; an existing entry is returned even if
        // the arguments differ from those of the first call.
        if (adapterEntry == null) {
            Object obj = RegexMatch.DEFAULT;
            AdConfig adConfig;
            if (adType == AdType.Rewarded) {
                FlagsProvider flagsProvider = FlagsRegistry.DEFAULT.provider;
                int cacheSize = (Integer) flagsProvider.get(FlagKeys.REWARDED_CACHE_SIZE);
                int timeout = (Integer) flagsProvider.get(FlagKeys.REWARDED_TIMEOUT);
                int retry = (Integer) flagsProvider.get(FlagKeys.REWARDED_RETRY);
                String id = (String) flagsProvider.get(FlagKeys.REWARDED_ID);
                String backupId = (String) flagsProvider.get(FlagKeys.REWARDED_ID_BACKUP);
                String secondaryId = (String) flagsProvider.get(FlagKeys.REWARDED_SECONDARY_ID);
                adConfig = new AdConfig(context, adType, cacheSize, timeout, retry, id, backupId);
            } else if (adType == AdType.Interstitial) {
                FlagsProvider flagsProvider = FlagsRegistry.DEFAULT.provider;
                int cacheSize = (Integer) flagsProvider.get(FlagKeys.INTERSTITIAL_CACHE_SIZE);
                int timeout = (Integer) flagsProvider.get(FlagKeys.INTERSTITIAL_TIMEOUT);
                int retry = (Integer) flagsProvider.get(FlagKeys.INTERSTITIAL_RETRY);
                String id = (String) flagsProvider.get(FlagKeys.INTERSTITIAL_ID);
                String backupId = (String) flagsProvider.get(FlagKeys.INTERSTITIAL_ID_BACKUP);
                String secondaryId = (String) flagsProvider.get(FlagKeys.INTERSTITIAL_SECONDARY_ID);
                adConfig = new AdConfig(context, adType, cacheSize, timeout, retry, id, backupId);
            } else if (adType == AdType.AppOpen) {
                FlagsProvider flagsProvider = FlagsRegistry.DEFAULT.provider;
                int cacheSize = (Integer) flagsProvider.get(FlagKeys.APP_OPEN_CACHE_SIZE);
                int timeout = (Integer) flagsProvider.get(FlagKeys.APP_OPEN_TIMEOUT);
                int retry = (Integer) flagsProvider.get(FlagKeys.APP_OPEN_RETRY);
                String id = (String) flagsProvider.get(FlagKeys.APP_OPEN_ID);
                String backupId = (String) flagsProvider.get(FlagKeys.APP_OPEN_ID_BACKUP);
                String secondaryId = (String) flagsProvider.get(FlagKeys.APP_OPEN_SECONDARY_ID);
                adConfig = new AdConfig(context, adType, cacheSize, timeout, retry, id, backupId);
            } else {
                adConfig = null;
            }
            RegexMatch regexMatch = new RegexMatch(adConfig);
            adapterEntry = new AdapterEntry(regexMatch, new AdState(regexMatch, adHost, scaleTextBinder));
            // Storing the entry means flags are read once per type; flag changes made later do not
            // reach an entry already built.
            map.put(adType, adapterEntry);
        }
        return adapterEntry;
    }
}
