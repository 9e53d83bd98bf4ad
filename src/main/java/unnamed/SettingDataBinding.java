package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_setting_data that SettingDataFragment binds (offline maps, cache and backup sections); the same field names as FragmentSettingDataBinding plus the backup views.
 */
public final class SettingDataBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonClearCache;
    public final MaterialButton buttonCreateBackup;
    public final MaterialButton buttonRefreshMaps;
    public final MaterialButton buttonRestoreBackup;
    public final MaterialButton buttonSelectAllCandidates;
    public final MaterialButton buttonStartSelectedTransfers;
    public final CardView cardIncomingMaps;
    public final CardView cardOfflineMapInhibit;
    public final CardView cardOfflineMapStored;
    public final CardView cardTransferSessions;
    public final LinearLayout linearIncomingActions;
    public final ProgressBar progressBackup;
    public final ProgressBar progressRestore;
    public final ProgressBar progressStorage;
    public final RecyclerView recyclerIncomingMaps;
    public final RecyclerView recyclerOfflineMaps;
    public final RecyclerView recyclerTransferSessions;
    public final TextView textBackupLast;
    public final TextView textFreeStorage;
    public final TextView textIncomingMapsHeader;
    public final TextView textIncomingMapsStatus;
    public final TextView textMapsStatus;
    public final TextView textOfflineMapsHeader;
    public final TextView textSelectedCandidates;
    public final TextView textTotalCapacity;
    public final TextView textTransferSessionsHeader;
    public final TextView textTransferSessionsStatus;
    public final TextView textUsedStorage;

    public SettingDataBinding(ConstraintLayout root, MaterialButton buttonClearCache, MaterialButton buttonCreateBackup, MaterialButton buttonRefreshMaps, MaterialButton buttonRestoreBackup, MaterialButton buttonSelectAllCandidates, MaterialButton buttonStartSelectedTransfers, CardView cardIncomingMaps, CardView cardOfflineMapInhibit, CardView cardOfflineMapStored, CardView cardTransferSessions, LinearLayout linearIncomingActions, ProgressBar progressBackup, ProgressBar progressRestore, ProgressBar progressStorage, RecyclerView recyclerIncomingMaps, RecyclerView recyclerOfflineMaps, RecyclerView recyclerTransferSessions, TextView textBackupLast, TextView textFreeStorage, TextView textIncomingMapsHeader, TextView textIncomingMapsStatus, TextView textMapsStatus, TextView textOfflineMapsHeader, TextView textSelectedCandidates, TextView textTotalCapacity, TextView textTransferSessionsHeader, TextView textTransferSessionsStatus, TextView textUsedStorage) {
        this.root = root;
        this.buttonClearCache = buttonClearCache;
        this.buttonCreateBackup = buttonCreateBackup;
        this.buttonRefreshMaps = buttonRefreshMaps;
        this.buttonRestoreBackup = buttonRestoreBackup;
        this.buttonSelectAllCandidates = buttonSelectAllCandidates;
        this.buttonStartSelectedTransfers = buttonStartSelectedTransfers;
        this.cardIncomingMaps = cardIncomingMaps;
        this.cardOfflineMapInhibit = cardOfflineMapInhibit;
        this.cardOfflineMapStored = cardOfflineMapStored;
        this.cardTransferSessions = cardTransferSessions;
        this.linearIncomingActions = linearIncomingActions;
        this.progressBackup = progressBackup;
        this.progressRestore = progressRestore;
        this.progressStorage = progressStorage;
        this.recyclerIncomingMaps = recyclerIncomingMaps;
        this.recyclerOfflineMaps = recyclerOfflineMaps;
        this.recyclerTransferSessions = recyclerTransferSessions;
        this.textBackupLast = textBackupLast;
        this.textFreeStorage = textFreeStorage;
        this.textIncomingMapsHeader = textIncomingMapsHeader;
        this.textIncomingMapsStatus = textIncomingMapsStatus;
        this.textMapsStatus = textMapsStatus;
        this.textOfflineMapsHeader = textOfflineMapsHeader;
        this.textSelectedCandidates = textSelectedCandidates;
        this.textTotalCapacity = textTotalCapacity;
        this.textTransferSessionsHeader = textTransferSessionsHeader;
        this.textTransferSessionsStatus = textTransferSessionsStatus;
        this.textUsedStorage = textUsedStorage;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
