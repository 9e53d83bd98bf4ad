package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.notification.SnackbarType;
import com.dradabex.service.server.ServerService;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class SettingDataFragment extends Fragment {
    public static volatile boolean isBusy;
    public SettingDataBinding binding;
    public OfflineMapAdapter offlineMapAdapter;
    public MultiViewAdapter incomingAdapter;
    public kotlinx.coroutines.Job transferJob;
    public com.dradabex.service.server.ServerService.LocalBinder serverService;
    public boolean serviceBound;
    public NavigationPreferences mapProvider;
    public char[] passwordChars;
    public Uri backupUri;
    public Uri restoreUri;
    public final EventListAdapter sessionAdapter = new EventListAdapter(new ArrayList(), session -> {
        MapTransferRepository.INSTANCE.abortSession(((MapTransferRepository.TransferSession) session).getSessionId());
        return kotlin.Unit.INSTANCE;
    });
    public final OfflineMapsReader mapsReader = new OfflineMapsReader();
    public final com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource throttler = new com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource();
    public Set selectedCandidates;
    public Set selectedFiles = selectedCandidates = SetsKt.emptySet();
    public final ActivityResultLauncher backupPicker;
    public final ActivityResultLauncher restorePicker;
    public final ServiceConnectionImpl serverConnection;

    public SettingDataFragment() {
        androidx.activity.result.contract.ActivityResultContracts.CreateDocument backupContract = new androidx.activity.result.contract.ActivityResultContracts.CreateDocument();
        backupPicker = (ActivityResultLauncher) registerForActivityResult(backupContract, new SettingDataResultListener(this, 2));
        androidx.activity.result.contract.ActivityResultContracts.OpenDocument restoreContract = new androidx.activity.result.contract.ActivityResultContracts.OpenDocument();
        restorePicker = (ActivityResultLauncher) registerForActivityResult(restoreContract, new SettingDataResultListener(this, 3));
        serverConnection = new ServiceConnectionImpl(this, 2);
    }

    public static final String getBackupErrorMessage(SettingDataFragment fragment, Context context, Exception error) {
        BackupErrorCode code = null;
        int messageId;
        if (error instanceof BackupException) {
            code = ((BackupException) error).code;
        }

        if (code == null) {
            messageId = com.dradabex.R.string.backup_error_io;
        } else {
            // The when branches follow the enum order (INVALID_FILE .. NOTHING_SELECTED, then IO).
            switch (code.ordinal() + 1) {
                case 1:
                    messageId = com.dradabex.R.string.backup_error_invalid_file;
                    break;
                case 2:
                    messageId = com.dradabex.R.string.backup_error_unsupported_version;
                    break;
                case 3:
                    messageId = com.dradabex.R.string.backup_error_password_required;
                    break;
                case 4:
                    messageId = com.dradabex.R.string.backup_error_wrong_password;
                    break;
                case 5:
                    messageId = com.dradabex.R.string.backup_error_too_large;
                    break;
                case 6:
                    messageId = com.dradabex.R.string.backup_error_nothing_selected;
                    break;
                default:
                    messageId = com.dradabex.R.string.backup_error_io;
            }
        }

        String message = context.getString(messageId);
        message.getClass();
        return message;
    }

    public static final void updateSectionsVisibility(SettingDataFragment fragment, List candidates, List sessions) {
        NavigationPreferences helper = fragment.mapProvider;
        int provider = 0;
        if (helper != null) {
            provider = helper.getMapProvider();
        }

        // Provider 0 (Google Maps) has no offline map transfers
        if (provider == 0) {
            SettingDataBinding currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.textIncomingMapsHeader.setVisibility(View.GONE);
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.cardIncomingMaps.setVisibility(View.GONE);
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.textTransferSessionsHeader.setVisibility(View.GONE);
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.cardTransferSessions.setVisibility(View.GONE);
            Log.d("SettingDataFragment", "updateSectionsVisibility: Google Maps mode - hiding all transfer sections");
        } else {
            boolean noCandidates = candidates.isEmpty();
            boolean noSessions = sessions.isEmpty();
            Log.d("SettingDataFragment", "updateSectionsVisibility: candidates=" + candidates.size() + ", sessions=" + sessions.size());
            Log.d("SettingDataFragment", "  showIncoming=" + !noCandidates + ", showSessions=" + !noSessions);
            SettingDataBinding currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.textIncomingMapsHeader.setVisibility(!noCandidates ? View.VISIBLE : View.GONE);
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.cardIncomingMaps.setVisibility(!noCandidates ? View.VISIBLE : View.GONE);
            Log.d("SettingDataFragment", "  Set incoming section visibility to: ".concat(!noCandidates ? "VISIBLE" : "GONE"));
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.textTransferSessionsHeader.setVisibility(!noSessions ? View.VISIBLE : View.GONE);
            currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.cardTransferSessions.setVisibility(noSessions ? View.GONE : View.VISIBLE);
            Log.d("SettingDataFragment", "  Set sessions section visibility to: ".concat(!noSessions ? "VISIBLE" : "GONE"));
        }
    }

    public final boolean canStartBackup() {
        if (isBusy) {
            return false;
        } else {
            Context context = requireContext();
            SharedPreferences preferences = DefaultPreferences.fallback;

            try {
                SharedPreferences appPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                appPreferences.getClass();
                preferences = appPreferences;
            } catch (Exception e) {
                // keep the default preferences
            }

            if (preferences.getBoolean("pref_app_media_recording", false)) {
                AppNotifyHelper.saveSnackbar(getActivity(), getString(com.dradabex.R.string.backup_error_recording_active), SnackbarType.ERROR);
                return false;
            } else {
                return true;
            }
        }
    }

    public final void clearPasswordChars() {
        char[] chars = this.passwordChars;
        if (chars != null) {
            Arrays.fill(chars, 0, chars.length, '\u0000');
        }

        this.passwordChars = null;
    }

    public static String formatBytes(long bytes) {
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        double size = (double) bytes;
        int unitIndex = 0;

        double value;
        for (value = size; value >= 1024.0 && unitIndex < 4; ++unitIndex) {
            value /= 1024.0;
        }

        if (unitIndex == 0) {
            return (int) value + " " + units[unitIndex];
        } else {
            String formatted = String.format("%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(value), units[unitIndex]}, 2));
            return formatted;
        }
    }

    public final void observeCandidates() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StorageStatsLoader(this, null, 0));
    }

    public final void observeSessions() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StorageStatsLoader(this, null, 1));
    }

    public final void updateButtonStates(BackupCategory category) {
        SettingDataBinding currentBinding = this.binding;
        if (currentBinding != null) {
            boolean busy = isBusy;
            View createButton = currentBinding.buttonCreateBackup;
            boolean idle = !busy;
            createButton.setEnabled(idle);
            currentBinding.buttonRestoreBackup.setEnabled(idle);
            currentBinding.progressBackup.setVisibility(busy && category == BackupCategory.SETTINGS ? View.VISIBLE : View.GONE);
            currentBinding.progressRestore.setVisibility(busy && category == BackupCategory.RECORDINGS ? View.VISIBLE : View.GONE);
            if (busy && category != null) {
                currentBinding.progressBackup.setProgress(0);
                currentBinding.progressRestore.setProgress(0);
            }
        }
    }

    public final void updateLastBackupText() {
        SettingDataBinding currentBinding = this.binding;
        if (currentBinding != null) {
            Context context = requireContext();
            SharedPreferences preferences;

            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception e) {
                preferences = DefaultPreferences.fallback;
            }

            long createdAt = preferences.getLong("pref_backup_last_created_at", -1L);
            String text;
            if (createdAt <= 0L) {
                text = getString(com.dradabex.R.string.backup_last_never);
            } else {
                text = getString(com.dradabex.R.string.backup_last_format, DateFormat.getDateTimeInstance(2, 3).format(new Date(createdAt)));
            }

            currentBinding.textBackupLast.setText(text);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(com.dradabex.R.layout.fragment_setting_data, container, false);
        int id = com.dradabex.R.id.button_clear_cache;
        MaterialButton buttonClearCache = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_clear_cache);
        if (buttonClearCache != null) {
            id = com.dradabex.R.id.button_create_backup;
            MaterialButton buttonCreateBackup = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_create_backup);
            if (buttonCreateBackup != null) {
                id = com.dradabex.R.id.button_refresh_maps;
                MaterialButton buttonRefreshMaps = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_refresh_maps);
                if (buttonRefreshMaps != null) {
                    id = com.dradabex.R.id.button_restore_backup;
                    MaterialButton buttonRestoreBackup = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_restore_backup);
                    if (buttonRestoreBackup != null) {
                        id = com.dradabex.R.id.button_select_all_candidates;
                        MaterialButton buttonSelectAllCandidates = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_select_all_candidates);
                        if (buttonSelectAllCandidates != null) {
                            id = com.dradabex.R.id.button_start_selected_transfers;
                            MaterialButton buttonStartSelectedTransfers = (MaterialButton) ViewBindings.findChildViewById(view, com.dradabex.R.id.button_start_selected_transfers);
                            if (buttonStartSelectedTransfers != null) {
                                id = com.dradabex.R.id.card_backup;
                                CardView cardBackup = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_backup);
                                if (cardBackup != null) {
                                    id = com.dradabex.R.id.card_incoming_maps;
                                    CardView cardIncomingMaps = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_incoming_maps);
                                    if (cardIncomingMaps != null) {
                                        id = com.dradabex.R.id.card_offline_map_inhibit;
                                        CardView cardOfflineMapInhibit = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_offline_map_inhibit);
                                        if (cardOfflineMapInhibit != null) {
                                            id = com.dradabex.R.id.card_offline_map_stored;
                                            CardView cardOfflineMapStored = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_offline_map_stored);
                                            if (cardOfflineMapStored != null) {
                                                id = com.dradabex.R.id.card_restore;
                                                CardView cardRestore = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_restore);
                                                if (cardRestore != null) {
                                                    id = com.dradabex.R.id.card_transfer_sessions;
                                                    CardView cardTransferSessions = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_transfer_sessions);
                                                    if (cardTransferSessions != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        id = com.dradabex.R.id.linear_incoming_actions;
                                                        LinearLayout linearIncomingActions = (LinearLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_incoming_actions);
                                                        if (linearIncomingActions != null) {
                                                            id = com.dradabex.R.id.progress_backup;
                                                            ProgressBar progressBackup = (ProgressBar) ViewBindings.findChildViewById(view, com.dradabex.R.id.progress_backup);
                                                            if (progressBackup != null) {
                                                                id = com.dradabex.R.id.progress_restore;
                                                                ProgressBar progressRestore = (ProgressBar) ViewBindings.findChildViewById(view, com.dradabex.R.id.progress_restore);
                                                                if (progressRestore != null) {
                                                                    id = com.dradabex.R.id.progress_storage;
                                                                    ProgressBar progressStorage = (ProgressBar) ViewBindings.findChildViewById(view, com.dradabex.R.id.progress_storage);
                                                                    if (progressStorage != null) {
                                                                        id = com.dradabex.R.id.recycler_incoming_maps;
                                                                        RecyclerView recyclerIncomingMaps = (RecyclerView) ViewBindings.findChildViewById(view, com.dradabex.R.id.recycler_incoming_maps);
                                                                        if (recyclerIncomingMaps != null) {
                                                                            id = com.dradabex.R.id.recycler_offline_maps;
                                                                            RecyclerView recyclerOfflineMaps = (RecyclerView) ViewBindings.findChildViewById(view, com.dradabex.R.id.recycler_offline_maps);
                                                                            if (recyclerOfflineMaps != null) {
                                                                                id = com.dradabex.R.id.recycler_transfer_sessions;
                                                                                RecyclerView recyclerTransferSessions = (RecyclerView) ViewBindings.findChildViewById(view, com.dradabex.R.id.recycler_transfer_sessions);
                                                                                if (recyclerTransferSessions != null) {
                                                                                    id = com.dradabex.R.id.text_backup_last;
                                                                                    TextView textBackupLast = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_backup_last);
                                                                                    if (textBackupLast != null) {
                                                                                        id = com.dradabex.R.id.text_free_storage;
                                                                                        TextView textFreeStorage = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_free_storage);
                                                                                        if (textFreeStorage != null) {
                                                                                            id = com.dradabex.R.id.text_incoming_maps_header;
                                                                                            TextView textIncomingMapsHeader = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_incoming_maps_header);
                                                                                            if (textIncomingMapsHeader != null) {
                                                                                                id = com.dradabex.R.id.text_incoming_maps_status;
                                                                                                TextView textIncomingMapsStatus = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_incoming_maps_status);
                                                                                                if (textIncomingMapsStatus != null) {
                                                                                                    id = com.dradabex.R.id.text_maps_status;
                                                                                                    TextView textMapsStatus = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_maps_status);
                                                                                                    if (textMapsStatus != null) {
                                                                                                        id = com.dradabex.R.id.text_offline_maps_header;
                                                                                                        TextView textOfflineMapsHeader = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_offline_maps_header);
                                                                                                        if (textOfflineMapsHeader != null) {
                                                                                                            id = com.dradabex.R.id.text_selected_candidates;
                                                                                                            TextView textSelectedCandidates = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_selected_candidates);
                                                                                                            if (textSelectedCandidates != null) {
                                                                                                                id = com.dradabex.R.id.text_total_capacity;
                                                                                                                TextView textTotalCapacity = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_total_capacity);
                                                                                                                if (textTotalCapacity != null) {
                                                                                                                    id = com.dradabex.R.id.text_transfer_sessions_header;
                                                                                                                    TextView textTransferSessionsHeader = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_transfer_sessions_header);
                                                                                                                    if (textTransferSessionsHeader != null) {
                                                                                                                        id = com.dradabex.R.id.text_transfer_sessions_status;
                                                                                                                        TextView textTransferSessionsStatus = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_transfer_sessions_status);
                                                                                                                        if (textTransferSessionsStatus != null) {
                                                                                                                            id = com.dradabex.R.id.text_used_storage;
                                                                                                                            TextView textUsedStorage = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_used_storage);
                                                                                                                            if (textUsedStorage != null) {
                                                                                                                                this.binding = new SettingDataBinding(root, buttonClearCache, buttonCreateBackup, buttonRefreshMaps, buttonRestoreBackup, buttonSelectAllCandidates, buttonStartSelectedTransfers, cardIncomingMaps, cardOfflineMapInhibit, cardOfflineMapStored, cardTransferSessions, linearIncomingActions, progressBackup, progressRestore, progressStorage, recyclerIncomingMaps, recyclerOfflineMaps, recyclerTransferSessions, textBackupLast, textFreeStorage, textIncomingMapsHeader, textIncomingMapsStatus, textMapsStatus, textOfflineMapsHeader, textSelectedCandidates, textTotalCapacity, textTransferSessionsHeader, textTransferSessionsStatus, textUsedStorage);
                                                                                                                                root.getClass();
                                                                                                                                return root;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        kotlinx.coroutines.Job job = this.transferJob;
        if (job != null) {
            job.cancel(null);
        }

        if (this.serviceBound) {
            requireContext().unbindService(this.serverConnection);
            this.serviceBound = false;
        }

        this.binding = null;
    }

    public final void loadPhoneInventory() {
        Log.d("SettingDataFragment", "loadPhoneInventory() called");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneInventoryLoader(this, null, 21));
    }

    public final void updateSelectionUi(int selectedCount, int candidateCount) {
        Resources resources = getResources();
        Object[] formatArgs = new Object[]{selectedCount};
        String text = resources.getQuantityString(com.dradabex.R.plurals.offline_map_selected_count, selectedCount, formatArgs);
        text.getClass();
        SettingDataBinding currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.textSelectedCandidates.setText(text);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonStartSelectedTransfers.setEnabled(selectedCount > 0);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonSelectAllCandidates.setEnabled(candidateCount > 0);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.linearIncomingActions.setVisibility(candidateCount > 0 ? View.VISIBLE : View.GONE);
        this.updateSelectAllLabel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        FragmentActivity host = getActivity();
        host.getClass();
        MainActivity activity = (MainActivity) host;
        activity.setBarsVisible(true);
        FragmentActivity helperHost = getActivity();
        helperHost.getClass();
        MainActivity helperActivity = (MainActivity) helperHost;
        this.mapProvider = new NavigationPreferences(helperActivity);
        Context context = requireContext();
        Intent intent = new Intent(context, ServerService.class);
        requireContext().bindService(intent, this.serverConnection, 1);
        MapTransferRepository.INSTANCE.initialize(requireContext().getApplicationContext());

        NavigationPreferences helper = this.mapProvider;
        int provider;
        if (helper != null) {
            provider = helper.getMapProvider();
        } else {
            provider = 0;
        }

        boolean isGoogleMaps;
        if (provider == 0) {
            isGoogleMaps = true;
        } else {
            isGoogleMaps = false;
        }

        Log.d("SettingDataFragment", "updateOfflineMapCardsVisibility: mapProvider=" + provider + ", isGoogleMaps=" + isGoogleMaps);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppCacheCoroutine(this, isGoogleMaps, null));
        this.offlineMapAdapter = new OfflineMapAdapter(new ArrayList(), region -> {
            // A stored map's delete frame asks for confirmation; the dialog deletes it and posts
            // "confirm_result".
            InstalledRegion installed = (InstalledRegion) region;
            String message = getString(com.dradabex.R.string.offline_map_delete_confirm, installed.name != null ? installed.name : installed.id, formatBytes(installed.size));
            new com.dradabex.ui.shared.dialog.OfflineMapDialogFragment(new com.dradabex.offlinemaps.storage.OfflineMapDeleteParams(installed.id, installed.version, installed.size, message))
                    .show(getParentFragmentManager(), "offline_map_delete");
            return kotlin.Unit.INSTANCE;
        });
        SettingDataBinding currentBinding = this.binding;
        currentBinding.getClass();
        RecyclerView recycler = currentBinding.recyclerOfflineMaps;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        OfflineMapAdapter mapAdapter = this.offlineMapAdapter;
        if (mapAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offlineMapAdapter");
            throw null;
        }

        recycler.setAdapter(mapAdapter);
        this.incomingAdapter = new MultiViewAdapter(new ArrayList(), new ListCallback(this, 24));
        currentBinding = this.binding;
        currentBinding.getClass();
        recycler = currentBinding.recyclerIncomingMaps;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        MultiViewAdapter incoming = this.incomingAdapter;
        if (incoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("incomingAdapter");
            throw null;
        }

        recycler.setAdapter(incoming);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonSelectAllCandidates.setOnClickListener(new SettingDataClickListener(this, 1));
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonStartSelectedTransfers.setOnClickListener(new SettingDataClickListener(this, 2));
        this.updateSelectionUi(0, 0);
        currentBinding = this.binding;
        currentBinding.getClass();
        recycler = currentBinding.recyclerTransferSessions;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        recycler.setAdapter(this.sessionAdapter);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.textTransferSessionsStatus.setText("");
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonRefreshMaps.setOnClickListener(new SettingDataClickListener(this, 3));
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonClearCache.setOnClickListener(new SettingDataClickListener(this, 4));
        getParentFragmentManager().setFragmentResultListener("confirm_result", getViewLifecycleOwner(), new SettingDataResultListener(this, 1));
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonCreateBackup.setOnClickListener(new SettingDataClickListener(this, 5));
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.buttonRestoreBackup.setOnClickListener(new SettingDataClickListener(this, 0));
        Context backupContext = requireContext();
        currentBinding = this.binding;
        currentBinding.getClass();
        ProgressBar backupProgress = currentBinding.progressBackup;
        LayoutProvider2 provider2 = LayoutProvider2.INSTANCE;
        provider2.tintProgressBar(backupContext, backupProgress);
        Context restoreContext = requireContext();
        currentBinding = this.binding;
        currentBinding.getClass();
        provider2.tintProgressBar(restoreContext, currentBinding.progressRestore);
        this.updateLastBackupText();
        this.updateButtonStates(null);
        getParentFragmentManager().setFragmentResultListener("backup_option_result", getViewLifecycleOwner(), new SettingDataResultListener(this, 0));
        Log.d("SettingDataFragment", "Setting up repository flow observers");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorJob(this, null, 0));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorJob(this, null, 1));
        this.observeSessions();
        this.observeCandidates();
        this.loadPhoneInventory();
    }

    public final void updateSelectAllLabel() {
        SettingDataBinding currentBinding = this.binding;
        currentBinding.getClass();
        boolean enabled = currentBinding.buttonStartSelectedTransfers.isEnabled();
        SettingDataBinding labelBinding = this.binding;
        labelBinding.getClass();
        labelBinding.buttonSelectAllCandidates.setText(enabled ? getString(com.dradabex.R.string.common_clear_all)
                : getString(com.dradabex.R.string.offline_map_select_all));
    }
}
