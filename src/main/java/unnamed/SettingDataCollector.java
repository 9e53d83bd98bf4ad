/*
 * Coroutine body for two flow collectors on the offline-map settings screen, chosen by branch: 0
 * handles the list of incoming transfer candidates and 1 handles the list of transfer sessions.
 * create stores each emission in a fresh instance, and invoke runs invokeSuspend on it at once.
 * Both branches log the list and then, only while the fragment is added and has a binding, diff it
 * into an adapter, rewrite a status line and update section visibility using the repository's
 * latest value of the other list. Branch 1 also tracks ongoing session ids in selectedCandidates
 * and restarts transferJob.
 */
package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.fragment.app.Fragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.TextView;

import com.dradabex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SettingDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the candidate body; any other value selects the session body.
     */
    public final int branch;
    public final SettingDataFragment fragment;
    /**
     * The emitted list; only instances made by create carry it, so invokeSuspend relies on running
     * on such an instance.
     */
    public Object value;

    public SettingDataCollector(SettingDataFragment settingDataFragment, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.fragment = settingDataFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingDataCollector collector;
        switch (this.branch) {
            case 0:
                collector = new SettingDataCollector(this.fragment, continuation, 0);
                collector.value = obj;
                break;
            default:
                collector = new SettingDataCollector(this.fragment, continuation, 1);
                collector.value = obj;
                break;
        }
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                SettingDataCollector collector = (SettingDataCollector) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            default:
                SettingDataCollector collector2 = (SettingDataCollector) create((List) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                collector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                List list2 = (List) this.value;
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                Log.d("SettingDataFragment", "observeCandidates collected: " + list2.size() + " candidates");
                Iterator it2 = list2.iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    Object arg = it2.next();
                    // The index turns negative only after wrapping past Integer.MAX_VALUE, and
                    // then it throws instead of logging a wrong index.
                    if (i2 >= 0) {
                        MapTransferRepository.IncomingCandidate adapterCandidate = (MapTransferRepository.IncomingCandidate) arg;
                        Log.d("SettingDataFragment", "  Candidate[" + i2 + "]: " + adapterCandidate.getRegionId() + " v" + adapterCandidate.getVersion() + " status=" + adapterCandidate.getStatus());
                        i2++;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // With the fragment not added or its binding null there is no view to update, so
                // only a warning is logged below.
                if (this.fragment.isAdded() && this.fragment.binding != null) {
                    Log.d("SettingDataFragment", "Updating incoming adapter with " + list2.size() + " candidates");
                    MultiViewAdapter differ = this.fragment.incomingAdapter;
                    if (differ == null) {
                        // Throws if incomingAdapter was never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
                        throw null;
                    }
                    ArrayList oldList = (ArrayList) differ.source;
                    // The adapter's list is cleared and refilled in place below, so the old
                    // contents are copied first for DiffUtil.
                    ArrayList oldSnapshot = new ArrayList(oldList);
                    ArrayList arrayList = new ArrayList();
                    Iterator it3 = list2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object candidate = it3.next();
                        MapTransferRepository.CandidateStatus status = ((MapTransferRepository.IncomingCandidate) candidate).getStatus();
                        // Only AVAILABLE and UPDATE_AVAILABLE candidates count as transferable,
                        // here and in the count below.
                        if (status == MapTransferRepository.CandidateStatus.AVAILABLE || status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) {
                            arrayList.add(candidate);
                        }
                    }
                    ArrayList candidateIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it4 = arrayList.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        candidateIds.add(((MapTransferRepository.IncomingCandidate) it4.next()).getRegionId());
                    }
                    Set activeKey = CollectionsKt.toSet(candidateIds);
                    ((LinkedHashSet) differ.extra).retainAll((Collection) activeKey);
                    // The diff is computed before the list is replaced and dispatched after, so
                    // the change events match the adapter's new contents.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OfflineMapsDiffCallback(oldSnapshot, list2, 0));
                    oldList.clear();
                    oldList.addAll(list2);
                    diffResult.dispatchUpdatesTo(differ);
                    // Runs after both the retainAll and the list swap, so it reports from the
                    // updated state.
                    differ.reportSelectionCounts();
                    int i5 = 0;
                    if (!list2.isEmpty()) {
                        for (Object candidate : list2) {
                            MapTransferRepository.CandidateStatus status2 = ((MapTransferRepository.IncomingCandidate) candidate).getStatus();
                            if (status2 == MapTransferRepository.CandidateStatus.AVAILABLE || status2 == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) {
                                if (++i5 < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    Log.d("SettingDataFragment", "Transferable count: " + i5);
                    SettingDataBinding binding = this.fragment.binding;
                    binding.getClass();
                    TextView summaryTextView = binding.textIncomingMapsStatus;
                    // An empty list clears the text, and a non-empty list with no transferable
                    // candidate shows the no-selectable string; otherwise the plural takes the
                    // size of the whole list, e.g. 5 candidates with 2 transferable give quantity
                    // 5.
                    if (!list2.isEmpty()) {
                        if (i5 == 0) {
                            summaryTextView.setText(this.fragment.getString(R.string.offline_map_no_selectable));
                        } else {
                            summaryTextView.setText(this.fragment.getResources().getQuantityString(R.plurals.offline_map_candidate_count, list2.size(), new Integer(list2.size())));
                        }
                    } else {
                        summaryTextView.setText("");
                    }
                    SettingDataFragment settingDataFragment = this.fragment;
                    // Passes 0 and the transferable count, 2 in the example above.
                    settingDataFragment.updateSelectionUi(0, i5);
                    // Visibility depends on both lists, so the repository's current sessions value
                    // is read alongside the new candidates.
                    SettingDataFragment.updateSectionsVisibility(settingDataFragment, list2, (List) MapTransferRepository.INSTANCE.observeSessions().getValue());
                    Log.d("SettingDataFragment", "UI updated with candidates");
                    return Unit.INSTANCE;
                }
                Log.w("SettingDataFragment", "Fragment not added or binding null, skipping UI update");
                return Unit.INSTANCE;
            default:
                List sessions = (List) this.value;
                ResultKt.throwOnFailure(obj);
                Log.d("SettingDataFragment", "observeSessions collected: " + sessions.size() + " sessions");
                Iterator it5 = sessions.iterator();
                int i6 = 0;
                while (it5.hasNext()) {
                    Object sessionItem = it5.next();
                    if (i6 >= 0) {
                        MapTransferRepository.TransferSession mapSession = (MapTransferRepository.TransferSession) sessionItem;
                        // Ids starting with "pending_" (case-sensitive) are logged as PLACEHOLDER
                        // and all others as REAL; this affects only the log.
                        boolean startsWithPrefix = StringsKt.startsWith(mapSession.getSessionId(), "pending_", false);
                        String sessionId = mapSession.getSessionId();
                        String str2 = !startsWithPrefix ? "REAL" : "PLACEHOLDER";
                        Log.d("SettingDataFragment", "  Session[" + i6 + "]: id=" + sessionId + " (" + str2 + ")");
                        Log.d("SettingDataFragment", "    region=" + mapSession.getRegionId() + " v" + mapSession.getVersion());
                        MapTransferRepository.SessionState sessionStatus = mapSession.getState();
                        int progressPercent = mapSession.getProgressPercent();
                        Log.d("SettingDataFragment", "    state=" + sessionStatus + ", progress=" + progressPercent + "%");
                        long downloaded = mapSession.getBytesTransferred();
                        long total = mapSession.getSizeBytes();
                        Log.d("SettingDataFragment", new StringBuilder("    bytes=").append(downloaded).append("/").append(total).toString());
                        i6++;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Same guard as in the candidate body, but it returns without a warning.
                if (!this.fragment.isAdded() || this.fragment.binding == null) {
                    return Unit.INSTANCE;
                }
                EventListAdapter eventAdapter = this.fragment.sessionAdapter;
                // Throws if the fragment's sessionAdapter is null.
                eventAdapter.getClass();
                ArrayList sessionItems = (ArrayList) eventAdapter.items;
                // Same snapshot, diff, replace and dispatch order as in the candidate body, with
                // callback mode 1.
                DiffUtil.DiffResult sessionDiff = DiffUtil.calculateDiff(new OfflineMapsDiffCallback(new ArrayList(sessionItems), sessions, 1));
                sessionItems.clear();
                sessionItems.addAll(sessions);
                sessionDiff.dispatchUpdatesTo(eventAdapter);

                Iterable ongoing = sessions;
                ArrayList ongoingSessions = new ArrayList();
                Iterator it6 = ongoing.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        break;
                    }
                    Object session = it6.next();
                    // A session counts as ongoing when its state is anything but COMPLETED.
                    if (((MapTransferRepository.TransferSession) session).getState() != MapTransferRepository.SessionState.COMPLETED) {
                        ongoingSessions.add(session);
                    }
                }
                ArrayList ongoingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(ongoingSessions, 10));
                Iterator it7 = ongoingSessions.iterator();
                while (true) {
                    if (!it7.hasNext()) {
                        break;
                    }
                    ongoingIds.add(((MapTransferRepository.TransferSession) it7.next()).getSessionId());
                }
                // Ids of sessions that are not COMPLETED. They are stored as selectedCandidates and
                // compared on the next collection.
                Set newPlaceholderIds = CollectionsKt.toSet(ongoingIds);
                // Holds the set stored on the previous emission, so the comparison below sees
                // which ids changed since then.
                Iterable previousIds = (Iterable) this.fragment.selectedCandidates;
                Iterable varargs = newPlaceholderIds;
                previousIds.getClass();
                Collection af = CollectionsKt.toHashSet(varargs);
                // ids that were ongoing before but are not any more
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // E.g. previous {s1, s2} and ongoing {s2, s3} leave {s1}.
                for (Object previousId : previousIds) {
                    if (!af.contains(previousId)) {
                        linkedHashSet.add(previousId);
                    }
                }
                // Becomes true as soon as any session is COMPLETED; an empty list leaves it false.
                boolean existOngoing = false;
                if (!sessions.isEmpty()) {
                    for (Object session : sessions) {
                        if (((MapTransferRepository.TransferSession) session).getState() == MapTransferRepository.SessionState.COMPLETED) {
                            existOngoing = true;
                            break;
                        }
                    }
                }
                // When an id has left the ongoing set or any session is completed, the old
                // transferJob is cancelled before a new FlowCollectorJob (mode 2) starts in the
                // fragment's lifecycle scope, so this path keeps at most one such job; a completed
                // session that stays in the list triggers this on every emission.
                if (!linkedHashSet.isEmpty() || existOngoing) {
                    kotlinx.coroutines.Job extensionJob = this.fragment.transferJob;
                    if (extensionJob != null) {
                        extensionJob.cancel(null);
                    }
                    SettingDataFragment settingDataFragment2 = this.fragment;
                    settingDataFragment2.transferJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingDataFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorJob(settingDataFragment2, null, 2));
                }

                // Stored only after the comparison above, so the next emission compares against
                // this one.
                this.fragment.selectedCandidates = newPlaceholderIds;
                SettingDataBinding binding2 = this.fragment.binding;
                binding2.getClass();
                TextView ongoingSummary = binding2.textTransferSessionsStatus;

                // An empty list clears the text; otherwise the plural takes the count of
                // non-completed sessions, or the no-ongoing string shows when that count is 0;
                // e.g. 3 sessions with 1 completed give quantity 2.
                if (sessions.isEmpty()) {
                    ongoingSummary.setText("");
                } else {
                    int ongoingCount = 0;
                    if (!sessions.isEmpty()) {
                        for (Object session : sessions) {
                            if (((MapTransferRepository.TransferSession) session).getState() != MapTransferRepository.SessionState.COMPLETED) {
                                if (++ongoingCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    ongoingSummary.setText(ongoingCount > 0 ? this.fragment.getResources().getQuantityString(R.plurals.offline_map_ongoing_count, ongoingCount, new Integer(ongoingCount)) : this.fragment.getString(R.string.offline_map_no_ongoing));
                }

                // Uses the repository's current candidates with the new sessions, mirroring the
                // candidate body.
                SettingDataFragment.updateSectionsVisibility(this.fragment, (List) MapTransferRepository.INSTANCE.observeCandidates().getValue(), sessions);
                return Unit.INSTANCE;
        }
    }
}
