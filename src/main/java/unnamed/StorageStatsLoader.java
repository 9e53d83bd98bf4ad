/*
 * Coroutine body for the data-settings screen with two jobs chosen by mode. Mode 0 loads the
 * stored offline map regions, updates the status text, diffs the new list into the fragment's
 * OfflineMapAdapter and passes the listed regions to MapTransferRepository. Any other mode reads
 * storage statistics and shows total, used and free sizes plus a usage percentage in the progress
 * bar. create makes a fresh instance with the same mode, invoke builds one through create and runs
 * invokeSuspend. A failure in either job shows failure text and an info snackbar on the host
 * MainActivity.
 */
package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;

import android.content.Context;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.dradabex.offlinemaps.storage.OfflineMapsStorage;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StorageStatsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 selects the region-list job; create maps every other value to 1, which takes the same
     * storage-stats branch.
     */
    public final int mode;
    public final SettingDataFragment fragment;

    public StorageStatsLoader(SettingDataFragment fragment, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each new instance captures only the fragment, the
        // continuation and the mode.
        return switch (mode) {
            case 0 -> new StorageStatsLoader(fragment, continuation, 0);
            default -> new StorageStatsLoader(fragment, continuation, 1);
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Both branches are identical. invokeSuspend has no suspension points, so the whole job
        // runs inside this call and Unit is returned afterwards.
        return switch (mode) {
            case 0 -> {
                Unit result = Unit.INSTANCE;
                CoroutineScope taskScope = (CoroutineScope) scope;
                Continuation cont = (Continuation) continuation;
                ((StorageStatsLoader) create(taskScope, cont)).invokeSuspend(result);
                yield result;
            }
            default -> {
                Unit result = Unit.INSTANCE;
                CoroutineScope taskScope = (CoroutineScope) scope;
                Continuation cont = (Continuation) continuation;
                ((StorageStatsLoader) create(taskScope, cont)).invokeSuspend(result);
                yield result;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                // Rethrows a failed resume result; this sits outside the try, so such a failure
                // propagates instead of reaching the catch.
                ResultKt.throwOnFailure(result);
                try {
                    SettingDataBinding binding = fragment.binding;
                    binding.getClass();
                    // The loading text shows only until one of the final messages below replaces
                    // it.
                    binding.textMapsStatus.setText(fragment.getString(R.string.offline_map_loading));
                    OfflineMapsReader reader = fragment.mapsReader;
                    Context ctx = fragment.requireContext();
                    reader.getClass();
                    // loadSessions is static; the reader instance above serves only the null
                    // check.
                    ArrayList storedMaps = OfflineMapsReader.loadSessions(ctx).regions;
                    if (storedMaps.isEmpty()) {
                        SettingDataBinding emptyBinding = fragment.binding;
                        emptyBinding.getClass();
                        emptyBinding.textMapsStatus.setText(fragment.getString(R.string.offline_map_no_stored));
                    } else {
                        int count = storedMaps.size();
                        SettingDataBinding countBinding = fragment.binding;
                        countBinding.getClass();
                        // count both picks the plural form and fills the placeholder, e.g. 1
                        // region selects the English "one" form and 3 the "other" form.
                        countBinding.textMapsStatus.setText(
                                fragment.getResources()
                                        .getQuantityString(
                                                R.plurals.offline_map_count_stored,
                                                count,
                                                Integer.valueOf(count)
                                        )
                        );
                    }

                    OfflineMapAdapter adapter = fragment.offlineMapAdapter;
                    if (adapter == null) {
                        // This throw happens inside the try, so an unset adapter ends in the error
                        // status and snackbar rather than escaping.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offlineMapAdapter");
                        throw null;
                    }

                    ArrayList items;
                    // oldItems snapshots the adapter's live list before it is replaced. The diff
                    // must compare that copy with the new list, and updates are dispatched only
                    // after items holds storedMaps, so the adapter reads the new rows.
                    ArrayList oldItems = new ArrayList<>(items = adapter.items);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OfflineMapsDiffCallback(oldItems, storedMaps, 2));
                    items.clear();
                    items.addAll(storedMaps);
                    diffResult.dispatchUpdatesTo(adapter);

                    // The rows are InstalledRegion; the rating takes the same regions as the service lists them.
                    MapTransferRepository.INSTANCE.updateInventory(new com.dradabex.offlinemaps.api.OfflineMapsSessionService().listRegions(ctx).getRegions());
                } catch (Exception e) {
                    // Catches failures from loading, diffing or the inventory update; a failure in
                    // the inventory update replaces the status with the error text even though the
                    // list was already updated.
                    SettingDataBinding binding = fragment.binding;
                    binding.getClass();
                    binding.textMapsStatus.setText(fragment.getString(R.string.offline_map_error_loading));
                    String msg = fragment.getString(R.string.offline_map_failed_load);
                    msg.getClass();
                    // If the fragment is detached, getActivity returns null and getClass throws
                    // here, so that exception escapes the catch.
                    FragmentActivity host = fragment.getActivity();
                    host.getClass();
                    AppNotifyHelper.showInfoSnackbar((MainActivity) host, msg);
                }

                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);

                try {
                    OfflineMapsReader reader = fragment.mapsReader;
                    Context ctx = fragment.requireContext();
                    reader.getClass();
                    // loadSessions and getStorageStats are static calls, and all three byte counts
                    // come from one snapshot.
                    OfflineMapsStorage.StorageStats storageStats = OfflineMapsReader.getStorageStats(ctx);
                    long free = storageStats.getFreeBytes();
                    long total = storageStats.getTotalCapacityBytes();
                    long used = storageStats.getUsedBytes();
                    SettingDataBinding totalBinding = fragment.binding;
                    totalBinding.getClass();
                    totalBinding.textTotalCapacity.setText(SettingDataFragment.formatBytes(total));
                    SettingDataBinding usedBinding = fragment.binding;
                    usedBinding.getClass();
                    usedBinding.textUsedStorage.setText(SettingDataFragment.formatBytes(used));
                    SettingDataBinding freeBinding = fragment.binding;
                    freeBinding.getClass();
                    freeBinding.textFreeStorage.setText(SettingDataFragment.formatBytes(free));
                    LayoutProvider2 layoutProvider = LayoutProvider2.INSTANCE;
                    Context tintContext = fragment.requireContext();
                    SettingDataBinding tintBinding = fragment.binding;
                    tintBinding.getClass();
                    // The bar is tinted before its progress is set.
                    layoutProvider.tintProgressBar(tintContext, tintBinding.progressStorage);
                    // Multiplying before dividing keeps integer precision, and the result is
                    // truncated: used 3 GB of total 8 GB gives 300 / 8 = 37. A total of 0 gives 0
                    // instead of dividing by zero.
                    int progressPercent = total > 0L ? (int) (100L * used / total) : 0;
                    Log.d("SettingDataFragment", "Storage stats - Total: " + total + ", Used: " + used + ", Free: " + free);
                    SettingDataBinding maxBinding = fragment.binding;
                    maxBinding.getClass();
                    // The percent is set against whatever maximum the bar already has; these logs
                    // record that maximum and the resulting progress.
                    Log.d("SettingDataFragment", "Progress bar - Calculated percent: " + progressPercent + ", Max: " + maxBinding.progressStorage.getMax());
                    SettingDataBinding progressBinding = fragment.binding;
                    progressBinding.getClass();
                    progressBinding.progressStorage.setProgress(progressPercent);
                    SettingDataBinding afterBinding = fragment.binding;
                    afterBinding.getClass();
                    Log.d("SettingDataFragment", "Progress bar - After setting progress: " + afterBinding.progressStorage.getProgress());
                } catch (Exception e) {
                    // On any failure all three size fields show the common failure text, and the
                    // snackbar uses the offline-map load failure message.
                    String failed = fragment.getString(R.string.common_failed);
                    failed.getClass();
                    String msg = fragment.getString(R.string.offline_map_failed_load);
                    msg.getClass();
                    SettingDataBinding totalBinding = fragment.binding;
                    totalBinding.getClass();
                    totalBinding.textTotalCapacity.setText(failed);
                    SettingDataBinding usedBinding = fragment.binding;
                    usedBinding.getClass();
                    usedBinding.textUsedStorage.setText(failed);
                    SettingDataBinding freeBinding = fragment.binding;
                    freeBinding.getClass();
                    freeBinding.textFreeStorage.setText(failed);
                    FragmentActivity host = fragment.getActivity();
                    host.getClass();
                    AppNotifyHelper.showInfoSnackbar((MainActivity) host, msg);
                }

                return Unit.INSTANCE;
        }
    }
}
