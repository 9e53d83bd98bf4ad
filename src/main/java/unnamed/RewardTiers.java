package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Reward tier lookups of the gamification (the app role of the merged ServiceRegistry, moved
 * here): the highest tier whose rewards are all claimed, and the tiers reached but not yet
 * claimed.
 */
public final class RewardTiers {

    private RewardTiers() {
    }

    /**
     * Unreadable preferences fall back to a default store, and a missing claimed set counts as
     * empty.
     */
    public static RewardTierBadge getHighestClaimedTier(Context ctx) {
        ctx.getClass();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        Object found = null;
        Set<String> stringSet = preferences.getStringSet("pref_user_gam_claimed_rewards", null);
        Set set;
        if (stringSet != null) {
            set = CollectionsKt.toSet((Iterable) stringSet);
        } else {
            set = null;
        }
        if (set == null) {
            set = SetsKt.emptySet();
        }
        List entries = RewardTierBadge.getEntries();
        // Tiers are scanned from the last entry backwards, so the first match is the latest tier
        // whose required rewards are all claimed. NONE is never matched and is returned when
        // nothing qualifies.
        ListIterator listIterator = entries.listIterator(entries.size());
        while (listIterator.hasPrevious()) {
            Object candidate = listIterator.previous();
            RewardTierBadge requirement = (RewardTierBadge) candidate;
            if (requirement != RewardTierBadge.NONE && set.containsAll((Collection) requirement.requiredRewards)) {
                found = candidate;
                break;
            }
        }
        RewardTierBadge rewardTierBadge = (RewardTierBadge) found;
        if (rewardTierBadge == null) {
            return RewardTierBadge.NONE;
        }
        return rewardTierBadge;
    }

    /**
     * Returns, in entry order, every tier except NONE whose minLevel is at most level and whose
     * required rewards are not all in claimed.
     */
    public static ArrayList findUnclaimedRewards(int level, Set claimed) {
        List entries = RewardTierBadge.getEntries();
        ArrayList arrayList = new ArrayList();
        for (Object obj : entries) {
            RewardTierBadge rewardTierBadge = (RewardTierBadge) obj;
            if (rewardTierBadge != RewardTierBadge.NONE && level >= rewardTierBadge.minLevel && !claimed.containsAll((Collection) rewardTierBadge.requiredRewards)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
