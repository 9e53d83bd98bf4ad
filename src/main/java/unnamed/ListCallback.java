/*
 * A two-argument function whose behaviour is picked by variant, with target cast to a different
 * type in each branch. Variant 9 saves a list of claimed rewards to preferences, and variant 13
 * runs a map effect keyed on the night theme. Variants 20 and 24 forward clicks and selections to
 * fragments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;


import com.dradabex.dto.SharedItem;
import com.dradabex.service.radio.RadioStationEntity;
import com.google.maps.android.compose.MapEffectKt;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ListCallback implements Function2 {
    /**
     * Must match the type the chosen variant casts to, or invoke throws ClassCastException.
     */
    public final Object target;
    public final int variant;

    public ListCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The middle int is ignored, so this builds the same object as the two-argument constructor.
     */
    public ListCallback(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object t, Object t2) {
        // Only 9, 13, 20 and 24 are handled, and any other variant throws
        // NoWhenBranchMatchedException.
        switch (this.variant) {
            case 9:
                Iterable contents = (List) t;
                boolean booleanValue = ((Boolean) t2).booleanValue();
                GamTokenStore tokenStore = (GamTokenStore) this.target;
                SharedPreferences defaultPrefs = DefaultPreferences.fallback;
                Context context = tokenStore.getContext();
                // With a false flag the stored set is merged with the new list, and a true flag
                // replaces it. For example, stored {a,b} with list [b,c] gives {a,b,c} when false
                // and {b,c} when true.
                if (!booleanValue) {
                    SharedPreferences prefs;
                    // A null context or a failing helper falls back to the shared default
                    // preferences.
                    if (context != null) {
                        try {
                            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception e) {
                            prefs = defaultPrefs;
                        }
                    } else {
                        prefs = defaultPrefs;
                    }
                    Set<String> stringSet = prefs.getStringSet("pref_user_gam_claimed_rewards", null);
                    Set claimed = stringSet != null ? CollectionsKt.toSet((Iterable) stringSet) : null;
                    // A missing key is treated as an empty set, so the first save stores just the
                    // list.
                    if (claimed == null) {
                        claimed = SetsKt.emptySet();
                    }
                    contents = SetsKt.plus(claimed, contents);
                }
                // Preferences are looked up again for the write, with the same fallback rules as
                // the read.
                SharedPreferences prefs2 = defaultPrefs;
                if (context != null) {
                    try {
                        prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        // keep the default preferences
                    }
                }
                SharedPreferences.Editor edit = prefs2.edit();
                // toSet collapses duplicate entries in the list before storing.
                edit.putStringSet("pref_user_gam_claimed_rewards", CollectionsKt.toSet(contents));
                edit.apply();
                return Unit.INSTANCE;
            case 13:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) t;
                int intValue5 = ((Number) t2).intValue();
                // The body is skipped only when the low two change bits equal 2 and the composer
                // reports skipping. For example, a value of 2 while skipping jumps to the group
                // end.
                if ((intValue5 & 3) != 2 || !composer10.getSkipping()) {
                    Context context2 = (Context) this.target;
                    Boolean bool = !com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme();
                    boolean changed5 = composer10.changed(context2);
                    Object rememberedValue6 = composer10.rememberedValue();
                    // A new ThemeEffect is built only when the context changed or nothing is
                    // remembered yet.
                    if (changed5 || rememberedValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue6 = new ThemeEffect(context2);
                        composer10.updateRememberedValue(rememberedValue6);
                    }
                    MapEffectKt.MapEffect(bool, (kotlin.jvm.functions.Function3) rememberedValue6, composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                RadioStationEntity station = (RadioStationEntity) t;
                ((Number) t2).intValue();
                ((RadioPlaylistFragment) this.target).onStationClicked(station);
                return Unit.INSTANCE;
            case 24:
                ((SettingDataFragment) this.target).updateSelectionUi(((Number) t).intValue(), ((Number) t2).intValue());
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
