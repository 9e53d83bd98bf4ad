package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;


import com.dradabex.network.GamDriver;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashSet;
import java.util.List;
import androidx.compose.runtime.MutableDoubleState;

/**
 * One-argument callback whose behavior is picked by caseId; first and second are the captured
 * values for that case, and their types depend on caseId.
 */
public final class DispatchLambda3 implements ym2 {

    public final int caseId;
    public final Object first;
    public final Object second;

    public DispatchLambda3(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseId) {
            case 1:
                androidx.fragment.app.FragmentManager fragmentManagerHost = (androidx.fragment.app.FragmentManager) this.first;
                String tag = (String) this.second;
                try {
                    androidx.fragment.app.Fragment storedFragment = fragmentManagerHost.findFragmentByTag(tag);
                    // Removal is skipped once state is saved or the manager is destroyed, since
                    // committing a transaction then is not allowed.
                    if (storedFragment != null && !fragmentManagerHost.isStateSaved() && !fragmentManagerHost.isDestroyed()) {
                        fragmentManagerHost.beginTransaction().remove(storedFragment).commit();
                    }
                } catch (Exception e) {
                    // Failures are logged and swallowed so a removal that cannot run never crashes
                    // the caller.
                    Log.e("AgnosticPanel", "Failed to remove fragment for tag ".concat(tag), e);
                }
                return Unit.INSTANCE;
            case 2:
                uu4 mutableState = (uu4) this.first;
                MutableDoubleState dimensionSource = (MutableDoubleState) this.second;
                long packedValue = ((PackedSize) input).packedValue;
                // The packed long holds width in the high 32 bits and height in the low 32; e.g.
                // 0x0000006400000032 is 100 by 50. Only a size with both parts nonzero counts as
                // laid out.
                if (((int) (packedValue >> 32)) != 0 && ((int) (packedValue & 4294967295L)) != 0) {
                    // The index advances once per transition from a zero size to a nonzero size,
                    // because the flag is cleared here and set again only by a zero-sized report.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(false);
                        dimensionSource.setIndex(dimensionSource.getIndex() + 1);
                    }
                    break;
                } else {
                    // A zero width or height arms the flag so the next nonzero size bumps the
                    // index.
                    mutableState.setValue(true);
                    break;
                }
            case 5:
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.first;
                List labels = (List) this.second;
                int selectedIndex = ((Integer) input).intValue();
                viewModelHolder.stateFlow.setValue(Boolean.FALSE);
                UnitPreferences unitPreferences = viewModelHolder.presenter;
                if (unitPreferences != null) {
                    Context context2 = unitPreferences.context;
                    // The default preferences are used when there is no context or resolving the
                    // real ones throws.
                    SharedPreferences preferences = DefaultPrefs.defaults;
                    if (context2 != null) {
                        try {
                            SharedPreferences resolved = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context2);
                            resolved.getClass();
                            preferences = resolved;
                        } catch (Exception ignored) {
                        }
                    }
                    // The index is persisted before the label is updated, even if it falls outside
                    // the labels list.
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_calendar_time", selectedIndex);
                }
                CalendarPickerBinding calendarPickerBinding = viewModelHolder.binding;
                calendarPickerBinding.getClass();
                // An index outside the list shows an empty label instead of throwing.
                calendarPickerBinding.dateText.setText(selectedIndex >= 0 && selectedIndex < labels.size() ? (CharSequence) labels.get(selectedIndex) : "");
                int previousIndex = viewModelHolder.selectedColumn;
                UnitPreferences unitPreferences2 = viewModelHolder.presenter;
                unitPreferences2.getClass();
                // Dirty means the column captured earlier differs from the stored index, so
                // picking the original value again clears it.
                viewModelHolder.dirty = previousIndex != unitPreferences2.getSelectedIndex();
                return Unit.INSTANCE;
            case 6:
                AppDefaultPanel panel = (AppDefaultPanel) this.first;
                List labels2 = (List) this.second;
                int selectedIndex2 = ((Integer) input).intValue();
                panel.stateFlow.setValue(Boolean.FALSE);
                AccountDatabase accountDatabase = panel.presenter;
                if (accountDatabase != null) {
                    Context context3 = accountDatabase.context;
                    SharedPreferences preferences2 = DefaultPrefs.defaults;
                    if (context3 != null) {
                        try {
                            SharedPreferences resolved2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context3);
                            resolved2.getClass();
                            preferences2 = resolved2;
                        } catch (Exception ignored) {
                        }
                    }
                    // Same flow as the calendar picker, writing the all-app default key instead.
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences2, "pref_user_all_app_default", selectedIndex2);
                }
                RouteHeaderBinding routeHeaderBinding = panel.binding;
                routeHeaderBinding.getClass();
                ((TextView) routeHeaderBinding.stepCounterText).setText(selectedIndex2 >= 0 && selectedIndex2 < labels2.size() ? (CharSequence) labels2.get(selectedIndex2) : "");
                int previousIndex2 = panel.selectedColumn;
                AccountDatabase accountDatabase2 = panel.presenter;
                accountDatabase2.getClass();
                // Dirty compares against the stored all-app default rather than the label.
                panel.dirty = previousIndex2 != accountDatabase2.getAllAppDefault();
                return Unit.INSTANCE;
            case 7:
                UsernameAvailabilityViewModel usernameAvailabilityViewModel = (UsernameAvailabilityViewModel) this.first;
                IconPickerFragment sheet = (IconPickerFragment) this.second;
                Integer avatarInteger = (Integer) input;
                int avatarIndex = avatarInteger.intValue();
                GamDriver driver = (GamDriver) usernameAvailabilityViewModel.stateHolder.flow.getValue();
                if (driver != null) {
                    int lifetimePoints = driver.getLifetimePoints();
                    // Avatars from index 10 on are unlocked at 3000 lifetime points
                    if ((avatarIndex < 10 || lifetimePoints >= 3000) && driver.getResolvedAvatarId() != avatarIndex) {
                        // The previous avatar id is captured before the repository is updated, so
                        // the launched action still has the old value.
                        Integer avatarId = driver.getAvatarId();
                        usernameAvailabilityViewModel.repository.updateAvatar(avatarInteger);
                        BlockingRunner.launch(mid.b(usernameAvailabilityViewModel), null, null, new AvatarUpdateAction(usernameAvailabilityViewModel, avatarIndex, avatarId, null, 2), 3);
                    }
                }
                // The sheet closes whether or not the avatar changed.
                sheet.close(false, false);
                return Unit.INSTANCE;
            case 13:
                GridState gridState = (GridState) this.first;
                ym2 onTap = (ym2) this.second;
                SlotBuilder slotBuilder = (SlotBuilder) input;
                slotBuilder.getClass();
                List beats = gridState.beats;
                BooleanItemSerializer2 booleanItemSerializer2 = new BooleanItemSerializer2(22);
                int beatCount = beats.size();
                SortKeySelector sortKeySelector = new SortKeySelector(2, booleanItemSerializer2, beats);
                KeyFunction keyFunction = new KeyFunction(1, beats);
                ComposeLambdaWrapper composeLambdaWrapper = new ComposeLambdaWrapper(beats, gridState, onTap, 1);
                slotBuilder.addSlot(beatCount, sortKeySelector, keyFunction, new az0(2039820996, true, composeLambdaWrapper));
                return Unit.INSTANCE;
            case 14:
                AccountDatabase accountDatabase3 = (AccountDatabase) this.first;
                uu4 mutableState2 = (uu4) this.second;
                Context context4 = accountDatabase3.context;
                SharedPreferences preferences3 = DefaultPrefs.defaults;
                if (context4 != null) {
                    try {
                        SharedPreferences resolved3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context4);
                        resolved3.getClass();
                        preferences3 = resolved3;
                    } catch (Exception ignored) {
                    }
                }
                // A missing key stores null in the state.
                mutableState2.setValue(preferences3.getString("pref_app_connect_app", null));
                return Unit.INSTANCE;
            case 18:
                RowModel rowModel = (RowModel) this.first;
                wm2 onClick = (wm2) this.second;
                RowViewHolder rowViewHolder = (RowViewHolder) input;
                rowViewHolder.getClass();
                rowViewHolder.icon.setImageResource(rowModel.iconRes);
                rowViewHolder.title.setText(rowModel.title);
                rowViewHolder.subtitle.setText(rowModel.subtitle);
                MaterialButton materialButton = rowViewHolder.button;
                materialButton.setText(rowModel.buttonText);
                // The listener is replaced on every bind, so reused holders never keep a stale
                // click target.
                materialButton.setOnClickListener(new ClickActionListener2(onClick, 1));
                return Unit.INSTANCE;
            case 21:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.second;
                Boolean checked = (Boolean) input;
                checked.getClass();
                Unit unit2 = Unit.INSTANCE;
                // The state is updated even when no item is selected; the selection set changes
                // only for a selected item.
                settingsViewModel.enabled.setValue(checked);
                TransferItem transferItem = settingsViewModel.selectedItem;
                if (transferItem != null) {
                    String itemId = transferItem.id;
                    LinkedHashSet selection = (LinkedHashSet) multiViewAdapter.extra;
                    if (checked.booleanValue()) {
                        selection.add(itemId);
                    } else {
                        selection.remove(itemId);
                    }
                    // Counts are reported after every toggle, including adding an id already
                    // present.
                    multiViewAdapter.reportSelectionCounts();
                }
                return unit2;
            case 23:
                Context context6 = (Context) this.first;
                ImageView imageView = (ImageView) this.second;
                try {
                    com.bumptech.glide.Glide.with(context6).asBitmap().circleCrop().load(input).into(imageView);
                } catch (Exception e) {
                    Log.e("LayoutProvider", "Error loading profile image: " + e.getMessage(), e);
                }
                return Unit.INSTANCE;
            case 24:
                androidx.fragment.app.Fragment fragmentHost2 = (androidx.fragment.app.Fragment) this.first;
                ImageView imageView2 = (ImageView) this.second;
                // Loads into a detached or removing fragment are skipped, since Glide rejects such
                // a fragment.
                if (!fragmentHost2.isAdded() || fragmentHost2.getContext() == null || fragmentHost2.isRemoving()) {
                    Log.w("LayoutProvider", "Fragment is not attached, skipping image load");
                } else {
                    try {
                        com.bumptech.glide.Glide.with(fragmentHost2).asBitmap().circleCrop().load(input).into(imageView2);
                    } catch (IllegalArgumentException e2) {
                        // If the fragment check still throws, the load is retried bound to the
                        // context rather than the fragment lifecycle.
                        Log.w("LayoutProvider", "Fragment not attached, using context instead: " + e2.getMessage());
                        Context fallbackContext = fragmentHost2.getContext();
                        if (fallbackContext != null) {
                            com.bumptech.glide.Glide.with(fallbackContext).asBitmap().circleCrop().load(input).into(imageView2);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                uu4 mutableState3 = (uu4) this.first;
                PlaybackState5 playbackState5 = (PlaybackState5) this.second;
                Intent intent2 = (Intent) input;
                intent2.getClass();
                boolean isMediaUpdate = Intrinsics.areEqual(intent2.getAction(), "com.dradabex.fixture.MEDIA_UPDATE");
                FixtureType nextType = FixtureTypeResolver.resolve(playbackState5, (FixtureType) mutableState3.getValue(), isMediaUpdate);
                // A media update always writes the state, even with the same type, so observers
                // see it; other intents write only on a change.
                if (isMediaUpdate || nextType != ((FixtureType) mutableState3.getValue())) {
                    mutableState3.setValue(nextType);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
