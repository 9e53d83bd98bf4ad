/*
 * Connects a rewards fragment to two flows, chosen by switching_field. Value 0 renders each
 * RewardsUiState into the fragment's panels and tier rows. Any other value reacts to each
 * RewardsEvent with a tone and toasts. get() names the matching fragment method, render or
 * handleEvent, as a ReflectiveMethodRef, and equals and hashCode both go through that reference.
 * The fragment owns all the state that emit reads or writes: its views, tierRows, formatString and
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;

public final class RewardsFunctionAdapter implements FlowSource, Provider4 {
    /**
     * 0 selects state rendering; every other value selects event handling in get, emit, equals and
     * hashCode.
     */
    public final int switching_field;
    public final RewardsFragment page;

    public RewardsFunctionAdapter(RewardsFragment rewardsFragment, int i) {
        this.switching_field = i;
        this.page = rewardsFragment;
    }

    @Override // unnamed.Provider4
    public final Continuation4 get() {
        switch (this.switching_field) {
            case 0:
                RewardsFragment rewardsFragment = this.page;
                // Both branches build the reference with the same leading arguments and differ
                // only in method name and signature, which is what equals and hashCode compare.
                return new ReflectiveMethodRef(2, 4, RewardsFragment.class, rewardsFragment, "render", "render(Lcom/dradabex/ui/page/navigation/RewardsUiState;)V");
            default:
                RewardsFragment rewardsFragment2 = this.page;
                return new ReflectiveMethodRef(2, 4, RewardsFragment.class, rewardsFragment2, "handleEvent", "handleEvent(Lcom/dradabex/ui/page/navigation/RewardsEvent;)V");
        }
    }

    @Override // unnamed.FlowSource
    public final Object emit(Object obj, Continuation2 continuation) {
        String string;
        switch (this.switching_field) {
            case 0:
                // The cast assumes this flow only emits RewardsUiState; any other type throws
                // ClassCastException.
                RewardsUiState rewardsUiState = (RewardsUiState) obj;
                RewardsFragment rewardsFragment = this.page;
                View view = rewardsFragment.loadingView;
                if (view != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so at most one of the three panels
                    // shows for each state, and a Loading state shows only loadingView. Null view
                    // fields are skipped.
                    view.setVisibility(rewardsUiState instanceof LoadingState ? 0 : 8);
                }
                View view2 = rewardsFragment.contentView;
                if (view2 != null) {
                    view2.setVisibility(rewardsUiState instanceof ReadyState ? 0 : 8);
                }
                View view3 = rewardsFragment.messageView;
                if (view3 != null) {
                    view3.setVisibility(rewardsUiState instanceof MessageState ? 0 : 8);
                }
                if (rewardsUiState instanceof MessageState) {
                    TextView textView = rewardsFragment.messageText;
                    if (textView != null) {
                        textView.setText(((MessageState) rewardsUiState).message);
                    }
                    // Here lifetime points come from preferences rather than from the state. If
                    // getting the preferences throws, DefaultPrefs is used instead, and a missing
                    // key reads as 0.
                    Context context = rewardsFragment.requireContext();
                    SharedPreferences sharedPreferences;
                    try {
                        SharedPreferences prefs = PreferencesProvider.getPreferences(context);
                        prefs.getClass();
                        sharedPreferences = prefs;
                    } catch (Exception unused) {
                        sharedPreferences = DefaultPrefs.INSTANCE;
                    }
                    int lifetimePoints = sharedPreferences.getInt("pref_user_gam_lifetime_points", 0);
                    TextView textView2;
                    // A count of 0 or less leaves the lifetime text unchanged.
                    if (lifetimePoints > 0 && (textView2 = rewardsFragment.lifetimePointsText) != null) {
                        textView2.setText(rewardsFragment.formatString(new Object[]{Integer.valueOf(lifetimePoints)}, R.string.gam_rewards_lifetime));
                    }
                    // The message branch returns here, so tier rows keep whatever the last ready
                    // render set.
                    return Unit.INSTANCE;
                } else if (rewardsUiState instanceof ReadyState) {
                    ReadyState readyState = (ReadyState) rewardsUiState;
                    TextView textView3 = rewardsFragment.lifetimePointsText;
                    if (textView3 != null) {
                        // In the ready state the lifetime text is always set, even for 0 points.
                        textView3.setText(rewardsFragment.formatString(new Object[]{Integer.valueOf(readyState.lifetimePoints)}, R.string.gam_rewards_lifetime));
                    }
                    SubscriptionResolver companion = SubscriptionTier.companion;
                    Context fragmentContext = rewardsFragment.requireContext();
                    companion.getClass();
                    // Looked up once per emit and compared by identity with each row's matched
                    // tier to decide the active badge.
                    SubscriptionTier highestClaimedTier = SubscriptionResolver.getHighestClaimedTier(fragmentContext);
                    int index = 0;
                    for (Object row : rewardsFragment.tierRows) {
                        int nextIndex = index + 1;
                        // index counts rows; a negative value can only come from int overflow,
                        // which throws below.
                        if (index >= 0) {
                            TierRowViewHolder tierRowViewHolder = (TierRowViewHolder) row;
                            // Rows past the end of the tiers list get null and are hidden, and
                            // tiers beyond the row count are never shown; for example, 4 rows and
                            // 3 tiers hide row 4.
                            RewardTier rewardTier = (RewardTier) CollectionUtils.getOrNull(index, readyState.tiers);
                            tierRowViewHolder.root.setVisibility(rewardTier != null ? 0 : 8);
                            if (rewardTier != null) {
                                boolean claiming = readyState.claiming;
                                MaterialButton materialButton = tierRowViewHolder.claimButton;
                                TextView textView4 = tierRowViewHolder.status;
                                Context context = tierRowViewHolder.root.getContext();
                                SubscriptionResolver companion2 = SubscriptionTier.companion;
                                int requiredPoints = rewardTier.points;
                                List list = rewardTier.entries;
                                companion2.getClass();
                                // Finds the first SubscriptionTier other than NONE whose points
                                // equal the tier's required points; if none matches, found is
                                // null.
                                Iterator it = SubscriptionTier.ENTRIES.iterator();
                                Object found;
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it.next();
                                    SubscriptionTier subscriptionTier = (SubscriptionTier) found;
                                    if (subscriptionTier != SubscriptionTier.NONE && subscriptionTier.points == requiredPoints) {
                                        break;
                                    }
                                }
                                SubscriptionTier subscriptionTier2 = (SubscriptionTier) found;
                                // With no match or a null name, the title falls back to the
                                // generic label formatted with the points. A missing match also
                                // takes PLATINUM's colour and can never get the active badge.
                                if (subscriptionTier2 == null || (string = context.getString(subscriptionTier2.nameRes)) == null) {
                                    string = context.getString(R.string.gam_reward_tier_generic, Integer.valueOf(requiredPoints));
                                    string.getClass();
                                }
                                int color = subscriptionTier2 != null ? subscriptionTier2.color : SubscriptionTier.PLATINUM.color;
                                tierRowViewHolder.icon.setImageTintList(ColorStateList.valueOf(color));
                                boolean isActive = subscriptionTier2 != null && subscriptionTier2 == highestClaimedTier;
                                tierRowViewHolder.title.setText(isActive ? context.getString(R.string.gam_reward_active_badge, string) : string);
                                tierRowViewHolder.requirement.setText(context.getString(R.string.gam_reward_tier_requirement, Integer.valueOf(requiredPoints)));
                                TextView textView5 = tierRowViewHolder.perks;
                                // Perk text starts from the label of the first entry whose type is
                                // badge; a missing or blank label falls back to a generic badge
                                // perk built from the tier name.
                                Iterator it2 = list.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        found = null;
                                        break;
                                    } else {
                                        found = it2.next();
                                        if (ObjectUtils.equal(((RewardEntry) found).getType(), "badge")) {
                                            break;
                                        }
                                    }
                                }
                                RewardEntry rewardEntry = (RewardEntry) found;
                                String perkText = rewardEntry != null ? rewardEntry.getLabel() : null;
                                if (perkText == null || CharUtils2.isBlank(perkText)) {
                                    perkText = null;
                                }
                                if (perkText == null) {
                                    perkText = rewardsFragment.formatString(new Object[]{string}, R.string.gam_reward_perk_badge);
                                }
                                // The first entry whose type is not badge is joined after the
                                // badge perk through the join format, but only if its label is
                                // non-blank; otherwise the badge perk stands alone.
                                Iterator it3 = list.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        found = null;
                                        break;
                                    } else {
                                        found = it3.next();
                                        if (!ObjectUtils.equal(((RewardEntry) found).getType(), "badge")) {
                                            break;
                                        }
                                    }
                                }
                                RewardEntry rewardEntry2 = (RewardEntry) found;
                                String otherLabel = rewardEntry2 != null ? rewardEntry2.getLabel() : null;
                                String str = (otherLabel == null || CharUtils2.isBlank(otherLabel)) ? null : otherLabel;
                                if (str != null) {
                                    perkText = rewardsFragment.formatString(new Object[]{perkText, str}, R.string.gam_reward_perk_join);
                                }
                                textView5.setText(perkText);
                                // Entries are counted by exact status string, and the negative
                                // check catches int overflow of the counter.
                                int claimedCount = 0;
                                for (Object entry : list) {
                                    if (ObjectUtils.equal(((RewardEntry) entry).getStatus(), "claimed")) {
                                        claimedCount++;
                                        if (claimedCount < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                int claimableCount = 0;
                                for (Object entry : list) {
                                    if (ObjectUtils.equal(((RewardEntry) entry).getStatus(), "claimable")) {
                                        claimableCount++;
                                        if (claimableCount < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                // Precedence: a non-empty list with every entry claimed is
                                // CLAIMED; some claimable plus some claimed is PARTIALLY_CLAIMED;
                                // claimable alone is CLAIMABLE; anything else is LOCKED. For
                                // example, statuses claimed, claimable and locked give counts 1
                                // and 1, so PARTIALLY_CLAIMED, and an empty list is LOCKED.
                                ClaimState claimState = (!list.isEmpty() && claimedCount == list.size()) ? ClaimState.CLAIMED : (claimableCount > 0 && claimedCount > 0) ? ClaimState.PARTIALLY_CLAIMED : claimableCount > 0 ? ClaimState.CLAIMABLE : ClaimState.LOCKED;
                                // The status text is picked by ordinal, so the declaration order
                                // of ClaimState decides which text each state receives; reordering
                                // the enum changes that mapping.
                                int ordinal = claimState.ordinal();
                                String statusText;
                                if (ordinal == 0) {
                                    // Takes the largest entry point value, or 0 for an empty list;
                                    // for example, 100, 250 and 50 give 250.
                                    Iterator it4 = list.iterator();
                                    Integer maxPoints;
                                    if (!it4.hasNext()) {
                                        maxPoints = null;
                                    } else {
                                        maxPoints = ((RewardEntry) it4.next()).getPoints();
                                        while (it4.hasNext()) {
                                            Integer points = ((RewardEntry) it4.next()).getPoints();
                                            if (maxPoints.compareTo(points) < 0) {
                                                maxPoints = points;
                                            }
                                        }
                                    }
                                    statusText = context.getString(R.string.gam_reward_points_needed, Integer.valueOf(maxPoints != null ? maxPoints.intValue() : 0));
                                } else if (ordinal == 1) {
                                    statusText = context.getString(R.string.gam_reward_ready);
                                } else if (ordinal == 2) {
                                    statusText = context.getString(R.string.gam_reward_partial);
                                } else if (ordinal == 3) {
                                    statusText = "";
                                } else {
                                    // An ordinal outside 0..3 logs and makes emit return null
                                    // instead of Unit.
                                    Logger3.noBranchMatched();
                                    return null;
                                }
                                textView4.setText(statusText);
                                // The status shows for every state except CLAIMED. The claim
                                // button shows only for CLAIMABLE and PARTIALLY_CLAIMED and is
                                // disabled while readyState.claiming is true.
                                textView4.setVisibility(claimState != ClaimState.CLAIMED ? 0 : 8);
                                materialButton.setVisibility((claimState == ClaimState.CLAIMABLE || claimState == ClaimState.PARTIALLY_CLAIMED) ? 0 : 8);
                                materialButton.setText(claimState == ClaimState.PARTIALLY_CLAIMED ? R.string.gam_reward_claim_remaining : R.string.gam_reward_claim);
                                materialButton.setEnabled(!claiming);
                                // Each render sets a fresh listener bound to this row's current
                                // tier, replacing the one from the previous emit.
                                materialButton.setOnClickListener(new ClickHandler(23, rewardsFragment, rewardTier));
                                tierRowViewHolder.claimedBadge.setVisibility(claimState == ClaimState.CLAIMED ? 0 : 8);
                                // LOCKED rows are dimmed to 0.7 alpha and every other state
                                // restores 1.0, because the same row views are updated on every
                                // emit.
                                tierRowViewHolder.root.setAlpha(claimState != ClaimState.LOCKED ? 1.0f : 0.7f);
                            }
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else if (!ObjectUtils.equal(rewardsUiState, LoadingState.INSTANCE)) {
                    Logger3.noBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            default:
                RewardsEvent rewardsEvent = (RewardsEvent) obj;
                // getContext can be null while the fragment is not attached; in that case the
                // event is dropped and Unit is returned.
                Context context = this.page.getContext();
                if (context != null) {
                    if (ObjectUtils.equal(rewardsEvent, ClaimSuccessEvent.INSTANCE)) {
                        try {
                            // Plays a 250 ms tone and posts a ToneStopper holding the generator to
                            // the main looper after 500 ms. A RuntimeException from the generator
                            // is swallowed, so the toast still shows.
                            ToneGenerator toneGenerator = new ToneGenerator(5, 60);
                            toneGenerator.startTone(25, 250);
                            new Handler(Looper.getMainLooper()).postDelayed(new ToneStopper(toneGenerator, 1), 500L);
                        } catch (RuntimeException unused2) {
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, R.string.gam_reward_claim_success, 0).show();
                    } else if (rewardsEvent instanceof ClaimErrorEvent) {
                        Toast.makeText(context, ((ClaimErrorEvent) rewardsEvent).message, 0).show();
                    } else {
                        // Any other event type logs and returns null instead of Unit.
                        Logger3.noBranchMatched();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Both branches are identical: the other object must implement both interfaces and
                // yield an equal method reference.
                return (obj instanceof FlowSource) && (obj instanceof Provider4) && get().equals(((Provider4) obj).get());
            default:
                return (obj instanceof FlowSource) && (obj instanceof Provider4) && get().equals(((Provider4) obj).get());
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.switching_field) {
            case 0:
                // Hashes the same method reference that equals compares, so the two stay
                // consistent.
                return get().hashCode();
            default:
                return get().hashCode();
        }
    }
}
