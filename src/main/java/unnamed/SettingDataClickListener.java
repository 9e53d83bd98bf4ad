/*
 * Handles clicks on the data settings screen; kind picks the SettingDataFragment action. 0 opens a
 * file picker for restore and 1 toggles select-all of transferable map candidates. 2 starts
 * transfers for the selected maps, 3 observes sessions and candidates again and reloads the phone
 * inventory, and 4 shows a clear-cache confirmation. Any other kind launches a backup coroutine.
 * Cases 1 and 2 need the fragment's incomingAdapter to be initialized; its extra set holds the
 * selected region ids and its source holds the candidates.
 */
package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SettingDataClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingDataFragment fragment;

    public SettingDataClickListener(SettingDataFragment settingDataFragment, int kind) {
        this.kind = kind;
        this.fragment = settingDataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // kind is fixed at construction, so each listener instance always performs the same
        // action.
        switch (this.kind) {
            case 0:
                SettingDataFragment settingDataFragment = this.fragment;
                // Restore goes ahead only when canStartBackup allows it; otherwise the click does
                // nothing.
                if (settingDataFragment.canStartBackup()) {
                    try {
                        settingDataFragment.restorePicker.launch(new String[]{"*/*"}, null);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        settingDataFragment.clearPasswordChars();
                        Context context = settingDataFragment.getActivity();
                        String message = settingDataFragment.getString(R.string.backup_error_no_file_picker);
                        SnackbarType snackbarType = SnackbarType.ERROR;
                        AppNotifyHelper.saveSnackbar(context, message, snackbarType);
                        return;
                    }
                }
                return;
            case 1:
                SettingDataFragment settingDataFragment2 = this.fragment;
                MultiViewAdapter multiViewAdapter = settingDataFragment2.incomingAdapter;
                // lateinit-style check: an adapter that was never set throws here instead of being
                // read as null.
                if (multiViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
                    throw null;
                }
                LinkedHashSet mutableSet = (LinkedHashSet) multiViewAdapter.extra;
                ArrayList list = (ArrayList) multiViewAdapter.source;
                MapTransferRepository.CandidateStatus transferStatus2 = MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE;
                MapTransferRepository.CandidateStatus transferStatus22 = MapTransferRepository.CandidateStatus.AVAILABLE;
                // i counts the candidates whose status is AVAILABLE or UPDATE_AVAILABLE; for
                // example, AVAILABLE, UPDATE_AVAILABLE and one other status give 2.
                int i = 0;
                if (list.isEmpty()) {
                    i = 0;
                } else {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        MapTransferRepository.CandidateStatus transferStatus23 = ((MapTransferRepository.IncomingCandidate) it.next()).getStatus();
                        if ((transferStatus23 == transferStatus22 || transferStatus23 == transferStatus2) && (i = i + 1) < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // The click deselects only when every transferable candidate is already selected.
                // For example, 2 selected of 2 clears the set, while 1 of 2 selects all. An empty
                // list takes the select path and leaves the set empty.
                boolean z = mutableSet.size() == i && i > 0;
                if (z) {
                    if (!mutableSet.isEmpty()) {
                        mutableSet.clear();
                        multiViewAdapter.notifyDataSetChanged();
                        multiViewAdapter.reportSelectionCounts();
                    }
                } else {
                    // The selection is rebuilt from scratch, so ids of candidates that are no
                    // longer transferable are dropped.
                    mutableSet.clear();
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        MapTransferRepository.IncomingCandidate optionItem = (MapTransferRepository.IncomingCandidate) it2.next();
                        MapTransferRepository.CandidateStatus transferStatus24 = optionItem.getStatus();
                        if (transferStatus24 == transferStatus22 || transferStatus24 == transferStatus2) {
                            arrayList.add(optionItem);
                        }
                    }
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        // The set holds region ids, not candidate objects; LinkedHashSet keeps
                        // list order and ignores duplicate ids.
                        mutableSet.add(((MapTransferRepository.IncomingCandidate) it3.next()).getRegionId());
                    }
                    multiViewAdapter.notifyDataSetChanged();
                    multiViewAdapter.reportSelectionCounts();
                }
                // size comes from selectableItems after the change and i is the number of
                // transferable candidates; both go to updateSelectionUi before the select-all
                // label refreshes.
                MultiViewAdapter multiViewAdapter2 = settingDataFragment2.incomingAdapter;
                if (multiViewAdapter2 != null) {
                    int size = multiViewAdapter2.selectableItems().size();
                    settingDataFragment2.updateSelectionUi(size, i);
                    settingDataFragment2.updateSelectAllLabel();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
                throw null;
            case 2:
                final SettingDataFragment settingDataFragment3 = this.fragment;
                MultiViewAdapter multiViewAdapter3 = settingDataFragment3.incomingAdapter;
                if (multiViewAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
                    throw null;
                }
                // An empty selection logs a warning and returns before any transfer starts or the
                // selection changes.
                ArrayList<MapTransferRepository.IncomingCandidate> list3 = multiViewAdapter3.selectableItems();
                Log.d("SettingDataFragment", "startSelectedTransfers called with " + list3.size() + " selected maps");
                if (list3.isEmpty()) {
                    Log.w("SettingDataFragment", "No maps selected, aborting");
                    return;
                }
                int index = 0;
                for (Object obj : list3) {
                    int nextIndex = index + 1;
                    // This guard trips only if index wraps negative past Integer.MAX_VALUE items.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MapTransferRepository.IncomingCandidate candidate = (MapTransferRepository.IncomingCandidate) obj;
                    String regionId = candidate.getRegionId();
                    int version = candidate.getVersion();
                    long sizeBytes = candidate.getSizeBytes();
                    // Logs one line per selection with its position, region id, version and size
                    // in bytes.
                    StringBuilder sb = new StringBuilder().append("  Selected[").append(index).append("]: ").append(regionId).append("");
                    sb.append(version);
                    sb.append(" (");
                    sb.append(sizeBytes);
                    sb.append(" bytes)");
                    Log.d("SettingDataFragment", sb.toString());
                    index = nextIndex;
                }
                Log.d("SettingDataFragment", "Creating local placeholder sessions for " + list3.size() + " maps");
                Iterator it4 = list3.iterator();
                while (it4.hasNext()) {
                    MapTransferRepository.IncomingCandidate optionItem3 = (MapTransferRepository.IncomingCandidate) it4.next();
                    Log.d("SettingDataFragment", "  Calling MapTransferRepository.startTransfer(" + optionItem3.getRegionId() + ")");
                    // startTransfer is called synchronously for each region before the coroutine
                    // launches.
                    MapTransferRepository.INSTANCE.startTransfer(optionItem3.getRegionId());
                }
                // The follow-up ContinuationTask runs in the fragment's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed; it is given the same list3.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingDataFragment3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ContinuationTask(list3, settingDataFragment3, 0));
                MultiViewAdapter multiViewAdapter4 = settingDataFragment3.incomingAdapter;
                if (multiViewAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
                    throw null;
                }
                // The adapter's selection is cleared after the launch; the task works from list3,
                // which was captured beforehand.
                Set mutableSet2 = (LinkedHashSet) multiViewAdapter4.extra;
                if (!mutableSet2.isEmpty()) {
                    mutableSet2.clear();
                    multiViewAdapter4.notifyDataSetChanged();
                    multiViewAdapter4.reportSelectionCounts();
                }
                Log.d("SettingDataFragment", "Selection cleared");
                return;
            case 3:
                SettingDataFragment settingDataFragment4 = this.fragment;
                // Order: session observers first, then candidate observers, then the phone
                // inventory load.
                settingDataFragment4.observeSessions();
                settingDataFragment4.observeCandidates();
                settingDataFragment4.loadPhoneInventory();
                return;
            case 4:
                // The dialog is hosted by the parent fragment manager under this tag.
                new com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment(com.dradabex.ui.shared.dialog.option.confirm.ConfirmType.CLEAR_APP_CACHE, "").show(this.fragment.getParentFragmentManager(), "confirm_clear_app_cache");
                return;
            default:
                SettingDataFragment settingDataFragment5 = this.fragment;
                // Backup, like restore, runs only when canStartBackup allows it.
                if (settingDataFragment5.canStartBackup()) {
                    Context applicationContext = settingDataFragment5.requireContext().getApplicationContext();
                    // The coroutine gets the application context and runs in the view lifecycle
                    // scope, so it is cancelled when the fragment's view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingDataFragment5.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStepSuspendLambda(settingDataFragment5, applicationContext, null, 29));
                }
                return;
        }
    }
}
