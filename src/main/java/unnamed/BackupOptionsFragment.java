/*
 * Shows the option dialog for creating, restoring or sharing a backup, with one switch per
 * BackupCategory. newInstance packs the mode, info text, offered categories, per-category
 * descriptions and encryption flag into the argument Bundle. onViewCreated unpacks them, inflates
 * the backup layout into the option frame, and builds a Compose MutableState for every category in
 * OPTION_VIEW_IDS. It then passes the finished map to BackupOptionClickListener on the action row.
 * onSaveInstanceState writes those states as a boolean array indexed by category ordinal, and
 * onViewCreated reads that array back when the fragment is recreated.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Backup, restore and share dialog with one toggle per BackupCategory. optionStates maps each
 * target to its checked state while the view exists.
 */
public final class BackupOptionsFragment extends OptionDialogFragment {
    /**
     * Each Triple holds, in order, the clickable row id, the id of the ComposeView that hosts the
     * switch, and the description TextView id. onViewCreated reads them by position, and mapOf
     * keeps insertion order, so categories are wired as SETTINGS, TRIPS, RECORDINGS.
     */
    public static final Map OPTION_VIEW_IDS;
    /**
     * Stays empty until onViewCreated fills it, and is emptied again by onDestroyView;
     * onSaveInstanceState writes nothing while it is empty.
     */
    public Map optionStates = kotlin.collections.MapsKt.emptyMap();

    static {
        int settingsOption = com.dradabex.R.id.option_backup_settings;
        int settingsToggle = com.dradabex.R.id.compose_backup_settings;
        int settingsDesc = com.dradabex.R.id.text_backup_settings_desc;
        kotlin.Pair pair1 = new kotlin.Pair(BackupCategory.SETTINGS, new kotlin.Triple(settingsOption, settingsToggle, settingsDesc));
        int tripsOption = com.dradabex.R.id.option_backup_trips;
        int tripsToggle = com.dradabex.R.id.compose_backup_trips;
        int tripsDesc = com.dradabex.R.id.text_backup_trips_desc;
        kotlin.Pair pair2 = new kotlin.Pair(BackupCategory.TRIPS, new kotlin.Triple(tripsOption, tripsToggle, tripsDesc));
        int recordingsOption = com.dradabex.R.id.option_backup_recordings;
        int recordingsToggle = com.dradabex.R.id.compose_backup_recordings;
        int recordingsDesc = com.dradabex.R.id.text_backup_recordings_desc;
        kotlin.Pair pair3 = new kotlin.Pair(BackupCategory.RECORDINGS, new kotlin.Triple(recordingsOption, recordingsToggle, recordingsDesc));
        OPTION_VIEW_IDS = kotlin.collections.MapsKt.mapOf(pair1, pair2, pair3);
    }

    /**
     * The dialog for mode: info is the text at its top, available the categories offered (null:
     * all), labelSuffix a description per category (keyed by the category or its name; null:
     * none), encrypted whether a restore needs the backup's password.
     */
    public static BackupOptionsFragment newInstance(ExportAction mode, String info, Set available, Map labelSuffix, boolean encrypted) {
        kotlin.enums.EnumEntries categories = BackupCategory.getEntries();
        ArrayList<String> availableNames = new ArrayList<>();
        // Sized for every category and indexed by ordinal rather than by position in
        // availableNames, so descriptions line up even for categories that are not offered. A
        // missing description is stored as an empty string, which onViewCreated treats as none.
        String[] labels = new String[categories.size()];
        for (Object item : categories) {
            BackupCategory category = (BackupCategory) item;
            // A null set offers every category. Only names go into the Bundle, and onViewCreated
            // turns them back into enums with fromName.
            if (available == null || available.contains(category)) {
                availableNames.add(category.name());
            }
            Object label = null;
            if (labelSuffix != null) {
                // The enum key wins; the name is tried only when the map has no entry for the
                // enum, so {"TRIPS": "2 trips"} still labels TRIPS. An enum key mapped to null
                // gives an empty label without trying the name.
                label = labelSuffix.containsKey(category) ? labelSuffix.get(category) : labelSuffix.get(category.name());
            }
            labels[category.ordinal()] = label == null ? "" : label.toString();
        }
        Bundle args = new Bundle();
        args.putString("arg_mode", mode.name());
        args.putString("arg_info", info);
        args.putStringArray("arg_available", availableNames.toArray(new String[0]));
        args.putStringArray("arg_label_suffix", labels);
        args.putBoolean("arg_encrypted", encrypted);
        BackupOptionsFragment fragment = new BackupOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the states before the superclass call means a later save writes no
        // state_checked array.
        this.optionStates = kotlin.collections.MapsKt.emptyMap();
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.optionStates.isEmpty()) {
            return;
        }
        kotlin.enums.EnumEntries targets = BackupCategory.getEntries();
        // One entry per category in enum order, so the index equals the ordinal, which is how
        // onViewCreated reads the array; a category without a state saves false.
        ArrayList states = new ArrayList(targets.size());
        java.util.Iterator iterator = targets.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            BackupCategory target = (BackupCategory) obj;
            androidx.compose.runtime.MutableState toggle = (androidx.compose.runtime.MutableState) this.optionStates.get(target);
            boolean checked = false;
            if (toggle != null) {
                Object value = toggle.getValue();
                checked = (Boolean) value;
            }
            states.add(checked);
        }
        outState.putBooleanArray("state_checked", kotlin.collections.CollectionsKt.toBooleanArray(states));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The bare getClass() calls here and below act as null checks: a missing view fails with
        // NullPointerException at that line.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        View contentFrame = view.findViewById(com.dradabex.R.id.frame_option_content);
        contentFrame.getClass();
        FrameLayout frame = (FrameLayout) contentFrame;
        // All later lookups search this inflated content, not the outer dialog view.
        View content = OptionDialogFragment.inflateView(this, com.dradabex.R.layout.include_option_backup, frame);
        frame.addView(content);
        BaseBundle args = this.getArguments();
        if (args != null) {
            String modeName = args.getString("arg_mode");
            // A missing mode falls back to CREATE; an unknown name makes valueOf throw
            // IllegalArgumentException.
            ExportAction mode = ExportAction.valueOf(modeName == null ? "CREATE" : modeName);
            String[] enabledCategories = args.getStringArray("arg_available");
            if (enabledCategories == null) {
                enabledCategories = new String[0];
            }
            ArrayList targets = new ArrayList<>();
            int n = enabledCategories.length;
            for (int i = 0; i < n; i++) {
                String name = enabledCategories[i];
                BackupCategory target = BackupCategory.fromName(name);
                if (target != null) {
                    targets.add(target);
                }
            }
            Set available = kotlin.collections.CollectionsKt.toSet(targets);
            String[] labels = args.getStringArray("arg_label_suffix");
            // Without descriptions, every getOrNull below returns null, and the description views
            // keep their layout state.
            if (labels == null) {
                labels = new String[0];
            }
            boolean isEncrypted = args.getBoolean("arg_encrypted");
            View infoRaw = content.findViewById(com.dradabex.R.id.text_backup_info);
            infoRaw.getClass();
            TextView infoView = (TextView) infoRaw;
            View categoriesView = content.findViewById(com.dradabex.R.id.linear_backup_categories);
            categoriesView.getClass();
            View passwordOption = content.findViewById(com.dradabex.R.id.option_backup_password);
            passwordOption.getClass();
            View confirmPasswordOption = content.findViewById(com.dradabex.R.id.option_backup_password_confirm);
            confirmPasswordOption.getClass();
            View infoOption = content.findViewById(com.dradabex.R.id.option_backup_info);
            infoOption.getClass();
            View infoLayout = (LinearLayout) infoOption;
            View passwordRaw = content.findViewById(com.dradabex.R.id.text_edit_backup_password);
            passwordRaw.getClass();
            EditText passwordView = (EditText) passwordRaw;
            View confirmPasswordRaw = content.findViewById(com.dradabex.R.id.text_edit_backup_password_confirm);
            confirmPasswordRaw.getClass();
            EditText confirmPasswordView = (EditText) confirmPasswordRaw;
            View actionView = content.findViewById(com.dradabex.R.id.option_backup_action);
            actionView.getClass();
            View actionIconRaw = content.findViewById(com.dradabex.R.id.icon_backup_action);
            actionIconRaw.getClass();
            ImageView actionIconView = (ImageView) actionIconRaw;
            View actionTitleRaw = content.findViewById(com.dradabex.R.id.text_backup_action);
            actionTitleRaw.getClass();
            TextView actionTitleView = (TextView) actionTitleRaw;
            String info = args.getString("arg_info");
            infoView.setText(info == null ? "" : info);
            boolean[] optionViewStates;
            // Saved switch values exist only when the fragment is recreated; a fresh dialog uses
            // the default rule below.
            if (savedInstanceState != null) {
                optionViewStates = savedInstanceState.getBooleanArray("state_checked");
            } else {
                optionViewStates = null;
            }
            Map checkBoxIds = OPTION_VIEW_IDS;
            LinkedHashMap initialStates = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(checkBoxIds.size()));
            for (Map.Entry entry : (Set<Map.Entry>) checkBoxIds.entrySet()) {
                Object key = entry.getKey();
                BackupCategory category = (BackupCategory) entry.getKey();
                kotlin.Triple ids = (kotlin.Triple) entry.getValue();
                int optionId = ((Number) ids.getFirst()).intValue();
                int toggleId = ((Number) ids.getSecond()).intValue();
                int descId = ((Number) ids.getThird()).intValue();
                View optionView = content.findViewById(optionId);
                optionView.getClass();
                View descRaw = content.findViewById(descId);
                descRaw.getClass();
                TextView descView = (TextView) descRaw;
                boolean selected;
                if (optionViewStates != null) {
                    int ordinal = category.ordinal();
                    Boolean saved;
                    // An ordinal outside the saved array, for example when the array is shorter
                    // than the category count, falls through to the default rule.
                    if (ordinal >= 0 && ordinal < optionViewStates.length) {
                        saved = optionViewStates[ordinal];
                    } else {
                        saved = null;
                    }
                    if (saved != null) {
                        selected = saved;
                    } else {
                        // A category starts on only when it is offered and, outside RESTORE, is
                        // not RECORDINGS. With everything offered, CREATE starts SETTINGS and
                        // TRIPS on and RECORDINGS off, while RESTORE starts all three on.
                        selected = available.contains(category) && (mode == ExportAction.RESTORE || category != BackupCategory.RECORDINGS);
                    }
                } else {
                    selected = available.contains(category) && (mode == ExportAction.RESTORE || category != BackupCategory.RECORDINGS);
                }
                // The same state object goes to the switch content, the row's click listener and,
                // through initialStates, the action listener, so all of them see one value.
                androidx.compose.runtime.MutableState checked = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(selected, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                String label = (String) kotlin.collections.ArraysKt.getOrNull(labels, category.ordinal());
                if (label != null) {
                    // An empty description counts as none and leaves the description view as the
                    // layout has it.
                    if (label.length() <= 0) {
                        label = null;
                    }
                    if (label != null) {
                        descView.setText(label);
                        descView.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the saved value is applied, so a category that is no longer offered
                // is forced off and its row hidden even if it was saved as on.
                if (!available.contains(category)) {
                    checked.setValue(Boolean.FALSE);
                    optionView.setVisibility(View.GONE);
                }
                ComposeView categoryView = (ComposeView) content.findViewById(toggleId);
                ThemedSwitchContent toggleContent = new ThemedSwitchContent(checked, 0);
                categoryView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(483686688, true, toggleContent));
                optionView.setOnClickListener(new ClickAction(checked, 1));
                initialStates.put(key, checked);
            }
            // Assigned only after every category is wired, so onSaveInstanceState never sees a
            // partial map.
            this.optionStates = initialStates;
            // Ordinal 0 only sets the create title. Ordinal 1 hides the confirm field and info
            // row, shows the password field only for encrypted backups, and sets the restore icon
            // and title. Ordinal 2 hides the category list, both password fields and the info row,
            // and sets the share title. Any other ordinal throws NoWhenBranchMatchedException.
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    categoriesView.setVisibility(View.GONE);
                    passwordOption.setVisibility(View.GONE);
                    confirmPasswordOption.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    actionTitleView.setText(com.dradabex.R.string.common_share);
                } else {
                    confirmPasswordOption.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    passwordOption.setVisibility(isEncrypted ? View.VISIBLE : View.GONE);
                    passwordView.setHint(com.dradabex.R.string.backup_password_required_hint);
                    actionIconView.setImageResource(com.dradabex.R.drawable.ic_option_reset);
                    actionTitleView.setText(com.dradabex.R.string.backup_restore_confirm);
                }
            } else {
                actionTitleView.setText(com.dradabex.R.string.backup_create);
            }
            // The listener gets the mode, the state map, this fragment, both password fields, the
            // encryption flag and the offered set, so it reads the switch values as they are when
            // the row is clicked.
            actionView.setOnClickListener(new BackupOptionClickListener(mode, initialStates, this, passwordView, confirmPasswordView, isEncrypted, available));
            return;
        }
        // Reached only when the fragment has no arguments, such as when it is created without
        // newInstance.
        throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
}
