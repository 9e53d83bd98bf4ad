package unnamed;

import android.content.Context;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

public final class StorageStatsLoader extends SuspendBlock implements TwoArgCallback {
    public final int mode;
    public final SettingDataFragment fragment;

    public StorageStatsLoader(SettingDataFragment fragment, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return switch (mode) {
            case 0 -> new StorageStatsLoader(fragment, continuation, 0);
            default -> new StorageStatsLoader(fragment, continuation, 1);
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return switch (mode) {
            case 0 -> {
                UnitValue result = UnitValue.INSTANCE;
                ScopeHandle taskScope = (ScopeHandle) scope;
                Continuation2 cont = (Continuation2) continuation;
                ((StorageStatsLoader) create(taskScope, cont)).invokeSuspend(result);
                yield result;
            }
            default -> {
                UnitValue result = UnitValue.INSTANCE;
                ScopeHandle taskScope = (ScopeHandle) scope;
                Continuation2 cont = (Continuation2) continuation;
                ((StorageStatsLoader) create(taskScope, cont)).invokeSuspend(result);
                yield result;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                ResultChecks.throwOnFailure(result);
                try {
                    SettingDataBinding binding = fragment.binding;
                    binding.getClass();
                    binding.offlineMapStatusText.setText(fragment.getStringRes(R.string.offline_map_loading));
                    StatusObserver observer = fragment.statusObserver;
                    Context ctx = fragment.requireHostContext();
                    observer.getClass();
                    ArrayList storedMaps = StatusObserver.getStoredMaps(ctx).maps;
                    if (storedMaps.isEmpty()) {
                        SettingDataBinding emptyBinding = fragment.binding;
                        emptyBinding.getClass();
                        emptyBinding.offlineMapStatusText.setText(fragment.getStringRes(R.string.offline_map_no_stored));
                    } else {
                        int count = storedMaps.size();
                        SettingDataBinding countBinding = fragment.binding;
                        countBinding.getClass();
                        countBinding.offlineMapStatusText.setText(
                                fragment.getHostResources()
                                        .getQuantityString(
                                                R.plurals.offline_map_count_stored,
                                                count,
                                                Integer.valueOf(count)
                                        )
                        );
                    }

                    OfflineMapAdapter adapter = fragment.offlineMapAdapter;
                    if (adapter == null) {
                        TabsCompatToolbar.throwUninitialized("offlineMapAdapter");
                        throw null;
                    }

                    ArrayList items;
                    ArrayList oldItems = new ArrayList<>(items = adapter.items);
                    ListDiff diffResult = ContractInput.calculateDiff(new Logger2(oldItems, storedMaps, 2));
                    items.clear();
                    items.addAll(storedMaps);
                    diffResult.dispatchUpdatesTo(adapter);

                    CoroutineScopeHolder scope = MapTransferRepository.scope;
                    MapTransferRepository.updateStoredMaps(storedMaps);
                } catch (Exception e) {
                    SettingDataBinding binding = fragment.binding;
                    binding.getClass();
                    binding.offlineMapStatusText.setText(fragment.getStringRes(R.string.offline_map_error_loading));
                    String msg = fragment.getStringRes(R.string.offline_map_failed_load);
                    msg.getClass();
                    HostActivity host = fragment.getHostActivity();
                    host.getClass();
                    AppNotifyHelper.showInfoSnackbar((MainActivity) host, msg);
                }

                return UnitValue.INSTANCE;
            default:
                ResultChecks.throwOnFailure(result);

                try {
                    StatusObserver observer = fragment.statusObserver;
                    Context ctx = fragment.requireHostContext();
                    observer.getClass();
                    StorageStats storageStats = StatusObserver.getStorageStats(ctx);
                    long free = storageStats.free;
                    long total = storageStats.total;
                    long used = storageStats.used;
                    SettingDataBinding totalBinding = fragment.binding;
                    totalBinding.getClass();
                    totalBinding.totalStorageText.setText(SettingDataFragment.formatBytes(total));
                    SettingDataBinding usedBinding = fragment.binding;
                    usedBinding.getClass();
                    usedBinding.usedStorageText.setText(SettingDataFragment.formatBytes(used));
                    SettingDataBinding freeBinding = fragment.binding;
                    freeBinding.getClass();
                    freeBinding.freeStorageText.setText(SettingDataFragment.formatBytes(free));
                    LayoutProvider2 layoutProvider = LayoutProvider2.INSTANCE;
                    Context tintContext = fragment.requireHostContext();
                    SettingDataBinding tintBinding = fragment.binding;
                    tintBinding.getClass();
                    layoutProvider.tintProgressBar(tintContext, tintBinding.storageProgressBar);
                    int progressPercent = total > 0L ? (int) (100L * used / total) : 0;
                    Log.d("SettingDataFragment", "Storage stats - Total: " + total + ", Used: " + used + ", Free: " + free);
                    SettingDataBinding maxBinding = fragment.binding;
                    maxBinding.getClass();
                    Log.d("SettingDataFragment", "Progress bar - Calculated percent: " + progressPercent + ", Max: " + maxBinding.storageProgressBar.getMax());
                    SettingDataBinding progressBinding = fragment.binding;
                    progressBinding.getClass();
                    progressBinding.storageProgressBar.setProgress(progressPercent);
                    SettingDataBinding afterBinding = fragment.binding;
                    afterBinding.getClass();
                    Log.d("SettingDataFragment", "Progress bar - After setting progress: " + afterBinding.storageProgressBar.getProgress());
                } catch (Exception e) {
                    String failed = fragment.getStringRes(R.string.common_failed);
                    failed.getClass();
                    String msg = fragment.getStringRes(R.string.offline_map_failed_load);
                    msg.getClass();
                    SettingDataBinding totalBinding = fragment.binding;
                    totalBinding.getClass();
                    totalBinding.totalStorageText.setText(failed);
                    SettingDataBinding usedBinding = fragment.binding;
                    usedBinding.getClass();
                    usedBinding.usedStorageText.setText(failed);
                    SettingDataBinding freeBinding = fragment.binding;
                    freeBinding.getClass();
                    freeBinding.freeStorageText.setText(failed);
                    HostActivity host = fragment.getHostActivity();
                    host.getClass();
                    AppNotifyHelper.showInfoSnackbar((MainActivity) host, msg);
                }

                return UnitValue.INSTANCE;
        }
    }
}
