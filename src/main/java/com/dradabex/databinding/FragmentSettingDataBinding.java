/*
 * Gives typed access to the views of the fragment_setting_data layout through final fields:
 * buttons, cards, lists, a progress bar, a container and text views. Either inflate overload
 * builds the view tree and passes its root to bind. bind searches for twenty-three required
 * children by id, takes the ConstraintLayout root itself as one more field, and passes them all to
 * the private constructor. Lookups run in a fixed order and stop at the first missing id, which is
 * reported in a thrown exception. Every field of a returned object is therefore set.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingDataBinding implements ViewBinding {
    /**
     * Same object as constraintSettingData; bind supplies the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonClearCache;

    @NonNull
    public final MaterialButton buttonRefreshMaps;

    @NonNull
    public final MaterialButton buttonSelectAllCandidates;

    @NonNull
    public final MaterialButton buttonStartSelectedTransfers;

    @NonNull
    public final CardView cardIncomingMaps;

    @NonNull
    public final CardView cardOfflineMapInhibit;

    @NonNull
    public final CardView cardOfflineMapStored;

    @NonNull
    public final CardView cardTransferSessions;

    /**
     * Not found by id: bind assigns the root itself, so this field and getRoot always return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constraintSettingData;

    @NonNull
    public final LinearLayout linearIncomingActions;

    @NonNull
    public final ProgressBar progressStorage;

    @NonNull
    public final RecyclerView recyclerIncomingMaps;

    @NonNull
    public final RecyclerView recyclerOfflineMaps;

    @NonNull
    public final RecyclerView recyclerTransferSessions;

    @NonNull
    public final TextView textFreeStorage;

    @NonNull
    public final TextView textIncomingMapsHeader;

    @NonNull
    public final TextView textIncomingMapsStatus;

    @NonNull
    public final TextView textMapsStatus;

    @NonNull
    public final TextView textOfflineMapsHeader;

    @NonNull
    public final TextView textSelectedCandidates;

    @NonNull
    public final TextView textTotalCapacity;

    @NonNull
    public final TextView textTransferSessionsHeader;

    @NonNull
    public final TextView textTransferSessionsStatus;

    @NonNull
    public final TextView textUsedStorage;

    /**
     * Called only from bind, after every lookup has succeeded, so no argument reaching it is null.
     * rootView and constraintSettingData receive one and the same object.
     */
    private FragmentSettingDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonClearCache, @NonNull MaterialButton buttonRefreshMaps,
            @NonNull MaterialButton buttonSelectAllCandidates,
            @NonNull MaterialButton buttonStartSelectedTransfers, @NonNull CardView cardIncomingMaps,
            @NonNull CardView cardOfflineMapInhibit, @NonNull CardView cardOfflineMapStored,
            @NonNull CardView cardTransferSessions,
            @NonNull ConstraintLayout constraintSettingData,
            @NonNull LinearLayout linearIncomingActions, @NonNull ProgressBar progressStorage,
            @NonNull RecyclerView recyclerIncomingMaps,
            @NonNull RecyclerView recyclerOfflineMaps,
            @NonNull RecyclerView recyclerTransferSessions, @NonNull TextView textFreeStorage,
            @NonNull TextView textIncomingMapsHeader, @NonNull TextView textIncomingMapsStatus,
            @NonNull TextView textMapsStatus, @NonNull TextView textOfflineMapsHeader,
            @NonNull TextView textSelectedCandidates, @NonNull TextView textTotalCapacity,
            @NonNull TextView textTransferSessionsHeader,
            @NonNull TextView textTransferSessionsStatus, @NonNull TextView textUsedStorage) {
        this.rootView = rootView;
        this.buttonClearCache = buttonClearCache;
        this.buttonRefreshMaps = buttonRefreshMaps;
        this.buttonSelectAllCandidates = buttonSelectAllCandidates;
        this.buttonStartSelectedTransfers = buttonStartSelectedTransfers;
        this.cardIncomingMaps = cardIncomingMaps;
        this.cardOfflineMapInhibit = cardOfflineMapInhibit;
        this.cardOfflineMapStored = cardOfflineMapStored;
        this.cardTransferSessions = cardTransferSessions;
        this.constraintSettingData = constraintSettingData;
        this.linearIncomingActions = linearIncomingActions;
        this.progressStorage = progressStorage;
        this.recyclerIncomingMaps = recyclerIncomingMaps;
        this.recyclerOfflineMaps = recyclerOfflineMaps;
        this.recyclerTransferSessions = recyclerTransferSessions;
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
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout given to bind, the top of the tree that every other field points
        // into.
        return rootView;
    }

    @NonNull
    public static FragmentSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and the root is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the new root rather than parent; parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_setting_data, parent, false);
        // attachToParent true requires a non-null parent, because it is dereferenced here;
        // afterwards bind runs on the inflated root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingDataBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the id that was not found.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first view not
        // found and skips all later ids. For example, if both text_maps_status and
        // text_used_storage are missing, the text view lookups before text_maps_status succeed, id
        // is left at text_maps_status, and only that name appears in the message.
        missingId: {
            id = R.id.button_clear_cache;
            // The lookup searches below rootView and its result is cast to the declared type, so a
            // view with this id but another class fails with a ClassCastException, not a null.
            MaterialButton buttonClearCache = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearCache == null) {
                break missingId;
            }

            id = R.id.button_refresh_maps;
            MaterialButton buttonRefreshMaps = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefreshMaps == null) {
                break missingId;
            }

            id = R.id.button_select_all_candidates;
            MaterialButton buttonSelectAllCandidates = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelectAllCandidates == null) {
                break missingId;
            }

            id = R.id.button_start_selected_transfers;
            MaterialButton buttonStartSelectedTransfers = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartSelectedTransfers == null) {
                break missingId;
            }

            id = R.id.card_incoming_maps;
            CardView cardIncomingMaps = ViewBindings.findChildViewById(rootView, id);
            if (cardIncomingMaps == null) {
                break missingId;
            }

            id = R.id.card_offline_map_inhibit;
            CardView cardOfflineMapInhibit = ViewBindings.findChildViewById(rootView, id);
            if (cardOfflineMapInhibit == null) {
                break missingId;
            }

            id = R.id.card_offline_map_stored;
            CardView cardOfflineMapStored = ViewBindings.findChildViewById(rootView, id);
            if (cardOfflineMapStored == null) {
                break missingId;
            }

            id = R.id.card_transfer_sessions;
            CardView cardTransferSessions = ViewBindings.findChildViewById(rootView, id);
            if (cardTransferSessions == null) {
                break missingId;
            }

            // A cast, not a search: if the root is not a ConstraintLayout, a ClassCastException is
            // thrown here, after the eight lookups above have succeeded and before the fifteen
            // below are tried.
            ConstraintLayout constraintSettingData = (ConstraintLayout) rootView;

            id = R.id.linear_incoming_actions;
            // Lookups resume here, and the id bookkeeping above still applies to each remaining
            // view.
            LinearLayout linearIncomingActions = ViewBindings.findChildViewById(rootView, id);
            if (linearIncomingActions == null) {
                break missingId;
            }

            id = R.id.progress_storage;
            ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
            if (progressStorage == null) {
                break missingId;
            }

            id = R.id.recycler_incoming_maps;
            RecyclerView recyclerIncomingMaps = ViewBindings.findChildViewById(rootView, id);
            if (recyclerIncomingMaps == null) {
                break missingId;
            }

            id = R.id.recycler_offline_maps;
            RecyclerView recyclerOfflineMaps = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOfflineMaps == null) {
                break missingId;
            }

            id = R.id.recycler_transfer_sessions;
            RecyclerView recyclerTransferSessions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTransferSessions == null) {
                break missingId;
            }

            id = R.id.text_free_storage;
            TextView textFreeStorage = ViewBindings.findChildViewById(rootView, id);
            if (textFreeStorage == null) {
                break missingId;
            }

            id = R.id.text_incoming_maps_header;
            TextView textIncomingMapsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textIncomingMapsHeader == null) {
                break missingId;
            }

            id = R.id.text_incoming_maps_status;
            TextView textIncomingMapsStatus = ViewBindings.findChildViewById(rootView, id);
            if (textIncomingMapsStatus == null) {
                break missingId;
            }

            id = R.id.text_maps_status;
            TextView textMapsStatus = ViewBindings.findChildViewById(rootView, id);
            if (textMapsStatus == null) {
                break missingId;
            }

            id = R.id.text_offline_maps_header;
            TextView textOfflineMapsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textOfflineMapsHeader == null) {
                break missingId;
            }

            id = R.id.text_selected_candidates;
            TextView textSelectedCandidates = ViewBindings.findChildViewById(rootView, id);
            if (textSelectedCandidates == null) {
                break missingId;
            }

            id = R.id.text_total_capacity;
            TextView textTotalCapacity = ViewBindings.findChildViewById(rootView, id);
            if (textTotalCapacity == null) {
                break missingId;
            }

            id = R.id.text_transfer_sessions_header;
            TextView textTransferSessionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textTransferSessionsHeader == null) {
                break missingId;
            }

            id = R.id.text_transfer_sessions_status;
            TextView textTransferSessionsStatus = ViewBindings.findChildViewById(rootView, id);
            if (textTransferSessionsStatus == null) {
                break missingId;
            }

            id = R.id.text_used_storage;
            TextView textUsedStorage = ViewBindings.findChildViewById(rootView, id);
            if (textUsedStorage == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The first argument and
            // constraintSettingData are the same view, cast twice.
            return new FragmentSettingDataBinding((ConstraintLayout) rootView, buttonClearCache,
                    buttonRefreshMaps, buttonSelectAllCandidates, buttonStartSelectedTransfers,
                    cardIncomingMaps, cardOfflineMapInhibit, cardOfflineMapStored,
                    cardTransferSessions, constraintSettingData, linearIncomingActions,
                    progressStorage, recyclerIncomingMaps, recyclerOfflineMaps,
                    recyclerTransferSessions, textFreeStorage, textIncomingMapsHeader,
                    textIncomingMapsStatus, textMapsStatus, textOfflineMapsHeader,
                    textSelectedCandidates, textTotalCapacity, textTransferSessionsHeader,
                    textTransferSessionsStatus, textUsedStorage);
        }
        // getResourceName maps the numeric id back to its resource name, so the message names the
        // missing view rather than a raw integer; the failure is reported as a
        // NullPointerException whose message starts with the fixed text below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
