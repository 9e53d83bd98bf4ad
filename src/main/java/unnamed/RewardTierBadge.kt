package unnamed

import com.dradabex.R

/**
 * The rewards tiers, lowest first (callers compare them by order: SILVER unlocks the route colour
 * pairs, PLATINUM the car marker). A tier counts as held once every reward it requires is in the
 * claimed set ("pref_user_gam_claimed_rewards", ids as the rewards server sends them); minLevel is
 * the lifetime points from which its rewards can be claimed; titleRes is its display name. NONE
 * requires nothing and is never matched (RewardTiers skips it).
 */
enum class RewardTierBadge(
    @JvmField val minLevel: Int,
    @JvmField val requiredRewards: List<String>,
    @JvmField val titleRes: Int,
) {
    NONE(0, emptyList(), R.string.reward_tier_none),
    SILVER(1000, listOf("silver"), R.string.reward_tier_silver),
    PLATINUM(5000, listOf("platinum"), R.string.reward_tier_platinum),
}
