/*
 * Binds one media row and turns a click on it into playback. In audio mode it queues tracks for
 * the row's album using the saved list filter. In video mode it checks that the file behind the
 * row's URI still exists before playing it. Both paths then open the player screen when the
 * context is a MainActivity. The row's data is read from mediaItem on every click, and the context
 * is the activity given to the constructor. showOptions opens option dialogs for an album id, a
 * string, or both.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Objects;

public final class MediaPlayback extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final TextView countView;
    public final ImageView imageView;
    public final ImageView accentView;
    public final TextView titleView;
    /**
     * Read on each click; while it is null, onClick returns without acting.
     */
    public com.dradabex.service.player.CategoryEntity mediaItem;

    public MediaPlayback(MainActivity activity, View view) {
        // Fails on a null activity once the view is handed to the superclass.
        super(view);
        Objects.requireNonNull(activity);
        this.context = activity;
        this.titleView = (TextView) view.findViewById(R.id.text_list_media_title);
        this.countView = (TextView) view.findViewById(R.id.text_list_media_count);

        // The first id is tried and the second is used when the view lacks it; the field stays
        // null if neither id is present.
        ImageView imageView = (ImageView) view.findViewById(R.id.img_view_item_list_media);
        if (imageView == null) {
            imageView = (ImageView) view.findViewById(R.id.image_media_grid_bg);
        }
        this.imageView = imageView;

        this.accentView = (ImageView) view.findViewById(R.id.img_view_media_list_accent);

        view.setOnClickListener(this);
        view.setOnLongClickListener(new OptionLongClickListener(this, 7));
    }

    /**
     * Bits of flagC override the arguments: 1 sets flagA to -1, 2 sets flagB to empty, and 4 turns
     * the transition off. For example, flagC = 3 clears both and no dialog opens, while flagC = 0
     * with flagA = 12 and flagB "x" opens two dialogs.
     */
    public static void showOptions(MediaPlayback holder, long flagA, String flagB, int flagC) {
        if ((flagC & 1) != 0) flagA = -1;
        if ((flagC & 2) != 0) flagB = "";
        boolean transition = (flagC & 4) == 0;

        Context context = holder.context;

        if (flagA != -1) {
            com.dradabex.ui.shared.dialog.option.MediaOptionFragment fragment = new com.dradabex.ui.shared.dialog.option.MediaOptionFragment(flagA, "", transition);
            // Each dialog needs a MainActivity with a fragment manager; otherwise the method
            // returns, which also skips the second dialog.
            MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;
            if (main == null) return;
            androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
            if (fm == null) return;
            fragment.show(fm, "media_option");
        }

        if (flagB != null && flagB.length() != 0) {
            com.dradabex.ui.shared.dialog.option.MediaOptionFragment fragment = new com.dradabex.ui.shared.dialog.option.MediaOptionFragment(-1L, flagB, transition);
            MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;
            if (main == null) return;
            androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
            if (fm == null) return;
            fragment.show(fm, "media_option");
        }
    }

    @Override
    public void onClick(View view) {
        SharedPreferences defaults = DefaultPreferences.fallback;
        // getClass() here only forces a NullPointerException for a null view.
        view.getClass();
        com.dradabex.service.player.CategoryEntity item = this.mediaItem;
        if (item == null) return;
        String uri = item.getSubTitle();
        Context context = this.context;
        if (context == null) return;

        SharedPreferences prefs;
        // A null result fails at getClass() and, like any exception from the helper, falls back to
        // the shared default preferences.
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = defaults;
        }

        // False plays audio and true plays the subtitle as a video; in video mode a null subtitle
        // does nothing.
        boolean isVideoMode = prefs.getBoolean("pref_app_media_is_movies", false);
        if (!isVideoMode) {
            Long albumId = item.getAlbumId();
            // Without an album id nothing is queued, but the player screen is still opened below.
            if (albumId != null) {
                try {
                    prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    prefs.getClass();
                } catch (Exception e) {
                    prefs = defaults;
                }

                // The stored index maps 0 to ALBUM, 1 ARTIST, 2 GENRE, 3 TRACK and 4 FOLDER; any
                // other value, such as 7, also gives ALBUM.
                int filterIndex = prefs.getInt("pref_app_media_current_list_filter", 0);
                com.dradabex.service.player.MediaAudioFilter filter = (filterIndex != 0) ?
                    (filterIndex != 1 ? (filterIndex != 2 ? (filterIndex != 3 ? (filterIndex != 4 ? com.dradabex.service.player.MediaAudioFilter.ALBUM : com.dradabex.service.player.MediaAudioFilter.FOLDER) : com.dradabex.service.player.MediaAudioFilter.TRACK) : com.dradabex.service.player.MediaAudioFilter.GENRE) : com.dradabex.service.player.MediaAudioFilter.ARTIST) :
                    com.dradabex.service.player.MediaAudioFilter.ALBUM;

                String genre = item.getTitle();

                // Cases are enum ordinals, so reordering com.dradabex.service.player.MediaAudioFilter changes which branch runs.
                switch (filter.ordinal()) {
                    // Ordinals 1 and 2 queue by the row title and ignore a row without one.
                    // Ordinal 3 passes the subtitle even when it is null, ordinal 4 requires it,
                    // and all others queue the album id. Each return here also skips opening the
                    // player.
                    case 1:
                    case 2:
                        if (genre == null) return;
                        MediaProvider.INSTANCE.playlistAudio(context, -1L, genre);
                        break;
                    case 3:
                        MediaProvider.INSTANCE.playlistAudio(context, -1L, uri);
                        break;
                    case 4:
                        if (uri == null) return;
                        MediaProvider.INSTANCE.playlistAudio(context, -1L, uri);
                        break;
                    default:
                        MediaProvider.INSTANCE.playlistAudio(context, albumId, null);
                        break;
                }
            }

            // Runs after any queued audio, and only when the context is a MainActivity.
            MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;
            if (main != null) {
                main.navigateToMediaPlayer();
            }
        } else if (uri != null) {
            try {
                Uri uriObj = Uri.parse(uri);
                com.dradabex.service.player.CategoryEntity mediaEntry = this.mediaItem;
                String name = mediaEntry != null ? mediaEntry.getTitle() : null;

                Log.d("MediaListAdapter_VideoClick", "Video clicked: " + name);

                if (kotlin.text.StringsKt.startsWith(uri, "file://", false)) {
                    String path = kotlin.text.StringsKt.removePrefix(uri, "file://");
                    File file = new File(path);
                    if (!file.exists() || !file.canRead()) {
                        Toast.makeText(context, "Video not found. Storage may be disconnected.", Toast.LENGTH_LONG).show();

                        String videoName = mediaEntry != null ? mediaEntry.getTitle() : null;
                        Log.w("MediaListAdapter", "Zombie video detected: " + videoName + ". Triggering rescan.");

                        MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;

                        // A missing video resets the player through MediaProvider and stops here
                        // without queueing anything.
                        if (main != null) {
                            MediaProvider.resetPlayer(main);
                        }
                        return;
                    }
                } else if (!DocumentHelper.exists(context, uriObj)) {
                    Toast.makeText(context, "Video not found. Storage may be disconnected.", Toast.LENGTH_LONG).show();

                    String videoName = mediaEntry != null ? mediaEntry.getTitle() : null;
                    Log.w("MediaListAdapter", "Zombie video detected: " + videoName + ". Triggering rescan.");

                    MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;

                    if (main != null) {
                        MediaProvider.resetPlayer(main);
                    }
                    return;
                }

                // Only reached once the video was found; the related-items expand preference is
                // then reset to false before the player opens.
                MediaProvider.INSTANCE.playlistVideos(context, uri);

                try {
                    prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    prefs.getClass();
                } catch (Exception e) {
                    prefs = defaults;
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                editor.putBoolean("pref_user_media_related_expand", false);
                editor.apply();

                MainActivity main = context instanceof MainActivity ? (MainActivity) context : null;
                if (main != null) {
                    main.navigateToMediaPlayer();
                }
            } catch (SecurityException e) {
                // A SecurityException gets its own message about re-selecting the video folder,
                // and is caught before the general handler below.
                Log.e("MediaListAdapter", "SecurityException playing video", e);
                Toast.makeText(context, "Storage access revoked. Please re-select video folder in settings.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // FileNotFoundException is told apart by type inside the general catch; every
                // other exception shows its localized message in a short toast.
                if (e instanceof FileNotFoundException) {
                    Log.e("MediaListAdapter", "FileNotFoundException playing video", e);
                    Toast.makeText(context, "Video file not found. Check storage connection.", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("MediaListAdapter", "Error playing video", e);
                Toast.makeText(context, "Cannot play video: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
