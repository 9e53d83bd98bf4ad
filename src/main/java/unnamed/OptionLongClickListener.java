/*
 * Handles long clicks for several screen types through one listener: onLongClick switches on kind,
 * casts target to the type that kind expects, and acts on it. Kinds 0 and 1 call straight into the
 * target. Kinds 4, 6 and 11 build an option dialog and show it through the MainActivity found by
 * unwrapping the holder's context. Kind 7 reads default preferences to choose how
 * MediaPlayback.showOptions is called. Each handled kind returns true, consuming the click, and
 * any other kind throws.
 */
package unnamed;

import com.dradabex.ui.shared.dialog.option.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import com.dradabex.ui.shared.dialog.option.HistoryOptionFragment;
import com.dradabex.ui.shared.dialog.option.LatestOptionFragment;
import com.dradabex.ui.shared.dialog.option.LogOptionFragment;
import com.dradabex.ui.shared.dialog.option.MediaAppOptionFragment;
import com.dradabex.ui.shared.dialog.option.NavListOptionFragment;
import com.dradabex.ui.shared.dialog.option.RecordOptionFragment;

import com.dradabex.service.player.MediaAudioFilter;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dradabex.application.SelectType;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.application.BasicEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.navbar.NavbarFragment;

import java.util.ArrayList;

// One long-click listener shared by several screens; kind selects how target is handled.
public final class OptionLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick; only 0, 1, 4, 6, 7 and 11 are handled, and any other
     * value throws NoWhenBranchMatchedException when the view is long-pressed.
     */
    public final int kind;
    /**
     * Its runtime type must match kind (0 SharedContentAdapter, 1 Navigator, 4
     * LatestAppViewHolder, 6 AppItemViewHolder, 7 MediaPlayback, 11 RecordViewHolder); a mismatch
     * surfaces as a ClassCastException at click time, not here.
     */
    public final Object target;

    public OptionLongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        // DefaultPreferences.fallback is the fallback when the context is null or PreferencesProvider
        // throws; each slot then reads its key from that fallback instead.
        SharedPreferences preferences = DefaultPreferences.fallback;
        // Stays null unless a context walk below finds a MainActivity; while it is null the dialog
        // branches skip showing their dialog but still return true.
        MainActivity mainActivity = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) ((SharedContentAdapter) target).listener).invoke();
                return true;
            case 1:
                ((Navigator) target).selectFixture();
                return true;
            case 4: {
                LatestAppViewHolder latestAppViewHolder = (LatestAppViewHolder) target;
                LatestEntity latestEntity = latestAppViewHolder.latestEntity;
                String key = latestEntity != null ? latestEntity.getPackageName() : null;
                // A null or empty package name skips the dialog entirely, though the click is
                // still consumed.
                if (key != null && key.length() != 0) {
                    BaseDialogFragment latestOption = new LatestOptionFragment(key);
                    Context context = latestAppViewHolder.context;
                    if (context != null) {
                        // Unwraps the context chain until a MainActivity is found: a
                        // ContextWrapper whose base is MainActivity fails the check on the first
                        // pass, then matches on its base. A context that is not a ContextWrapper
                        // ends the loop with mainActivity still null.
                        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof MainActivity) {
                                mainActivity = (MainActivity) context;
                                break;
                            }
                        }
                    }
                    if (mainActivity != null) {
                        FragmentManager dialogHost = mainActivity.getSupportFragmentManager();
                        if (dialogHost != null) {
                            // The tag names this dialog within that FragmentManager.
                            latestOption.show(dialogHost, "latest_option");
                        }
                    }
                }
                return true;
            }
            case 6: {
                AppItemViewHolder appItemViewHolder = (AppItemViewHolder) target;
                AppEntity appEntity = appItemViewHolder.appEntity;
                String packageName = appEntity != null ? appEntity.getPackageName() : null;
                // Unlike kind 4, only null is rejected here, so an empty package name still opens
                // the dialog.
                if (packageName != null) {
                    BaseDialogFragment mediaAppOption = new MediaAppOptionFragment(packageName);
                    Context context = appItemViewHolder.context;
                    if (context != null) {
                        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof MainActivity) {
                                mainActivity = (MainActivity) context;
                                break;
                            }
                        }
                    }
                    if (mainActivity != null) {
                        FragmentManager dialogHost = mainActivity.getSupportFragmentManager();
                        if (dialogHost != null) {
                            mediaAppOption.show(dialogHost, "media_app_option");
                        }
                    }
                }
                return true;
            }
            case 7: {
                MediaPlayback mediaPlayback = (MediaPlayback) target;
                Context context = mediaPlayback.context;
                com.dradabex.service.player.CategoryEntity mediaEntry = mediaPlayback.mediaItem;
                // A MediaPlayback with no current item ignores the long click.
                if (mediaEntry != null) {
                    String path = mediaEntry.getSubTitle();
                    SharedPreferences mediaPreferences;
                    if (context != null) {
                        // A failure reading the context's default preferences is swallowed and the
                        // shared fallback is read instead.
                        try {
                            mediaPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception e) {
                            mediaPreferences = preferences;
                        }
                    } else {
                        mediaPreferences = preferences;
                    }
                    // With pref_app_media_is_movies set, the item's subtitle is passed as the path
                    // with mode 1 and the list filter is not consulted.
                    if (!mediaPreferences.getBoolean("pref_app_media_is_movies", false)) {
                        Long mediaId = mediaEntry.getAlbumId();
                        // Without an album id nothing is shown in the non-movie case.
                        if (mediaId != null) {
                            long idValue = mediaId;
                            if (context != null) {
                                try {
                                    // Preferences are read a second time here; if that throws,
                                    // preferences keeps the fallback.
                                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                } catch (Exception ignored) {
                                }
                            }
                            // Maps the stored index to a filter: 1 to 4 pick ARTIST, GENRE, TRACK
                            // and FOLDER, and any other value, including the default 0 or a stale
                            // 9, falls back to ALBUM.
                            int filterIndex = preferences.getInt("pref_app_media_current_list_filter", 0);
                            MediaAudioFilter listFilter;
                            switch (filterIndex) {
                                case 1:
                                    listFilter = MediaAudioFilter.ARTIST;
                                    break;
                                case 2:
                                    listFilter = MediaAudioFilter.GENRE;
                                    break;
                                case 3:
                                    listFilter = MediaAudioFilter.TRACK;
                                    break;
                                case 4:
                                    listFilter = MediaAudioFilter.FOLDER;
                                    break;
                                default:
                                    listFilter = MediaAudioFilter.ALBUM;
                                    break;
                            }
                            // The branches go by ordinal, so they depend on the enum order:
                            // ordinals 1 and 2 play by key, 3 and 4 by path, and all others
                            // (ALBUM) by numeric id with mode 6. Reordering MediaAudioFilter would
                            // change which source is played.
                            int ordinal = listFilter.ordinal();
                            if (ordinal == 1 || ordinal == 2) {
                                MediaPlayback.showOptions(mediaPlayback, 0L, mediaEntry.getTitle(), 5);
                            } else if (ordinal == 3 || ordinal == 4) {
                                MediaPlayback.showOptions(mediaPlayback, 0L, path, 5);
                            } else {
                                // Only this branch passes the album id; the other two pass 0L with
                                // a string instead.
                                MediaPlayback.showOptions(mediaPlayback, idValue, null, 6);
                            }
                        }
                    } else {
                        MediaPlayback.showOptions(mediaPlayback, 0L, path, 1);
                    }
                }
                return true;
            }
            case 11: {
                RecordViewHolder recordViewHolder = (RecordViewHolder) target;
                com.dradabex.service.player.RecordFileEntity item = recordViewHolder.item;
                // A null item gives a null name, yet the record dialog is still built and shown,
                // unlike kinds 4 and 6.
                String name = item != null ? item.getGetFileName() : null;
                BaseDialogFragment recordOption = new RecordOptionFragment(name);
                Context context = recordViewHolder.context;
                if (context != null) {
                    for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                        if (context instanceof MainActivity) {
                            mainActivity = (MainActivity) context;
                            break;
                        }
                    }
                }
                if (mainActivity != null) {
                    FragmentManager dialogHost = mainActivity.getSupportFragmentManager();
                    if (dialogHost != null) {
                        recordOption.show(dialogHost, "record_option");
                    }
                }
                return true;
            }
            default:
                // Reached for any kind outside the handled set, so constructing with a wrong kind
                // fails only on the first long click.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
