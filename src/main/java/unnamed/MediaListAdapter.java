/*
 * Feeds a RecyclerView list of one of three item kinds fixed by viewType: media categories for 0,
 * recordings for 1 and contacts for any other value. onCreateViewHolder picks a linear or grid
 * layout from user preferences and sets grid whenever it inflates a media or recording grid
 * layout. onBindViewHolder then reads grid to choose image scaling and decoration, so creation
 * must run before binding. Binding looks items up by position and blanks the row when none is
 * found. For audio categories it resolves artwork through MediaProvider and caches it in a static
 * map shared by all adapters.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * The activity passed to the constructors; binding and layout choice cast it back to
     * MainActivity.
     */
    public final Context context;
    /**
     * Set once a grid item layout is inflated; for contacts it is passed in by the caller.
     */
    public boolean grid;
    /**
     * Fixed at construction and used by all three overrides to pick a branch: 0 media, 1
     * recordings, anything else contacts.
     */
    public final int viewType;

    /**
     * A copy of the caller's entries: a Kotlin toList copy for the first constructor and an
     * ArrayList of non-null contacts for the second, which the contact branches cast to ArrayList.
     */
    public final List items;

    /**
     * Builds an adapter for media (0) or recordings (1) from the given entries; grid stays false
     * until a grid layout is inflated.
     */
    public MediaListAdapter(MainActivity mainActivity, ArrayList entries, int viewType) {
        super();
        this.viewType = viewType;
        // A null list becomes empty, and toList copies it, so later changes to the caller's list
        // do not reach the adapter.
        Iterable iterable = entries == null ? kotlin.collections.CollectionsKt.emptyList() : entries;
        switch (viewType) {
            // Both cases store the same values, so the viewType only matters in the later
            // branches.
            case 1:
                this.context = mainActivity;
                this.items = kotlin.collections.CollectionsKt.toList(iterable);
                return;
            default:
                this.context = mainActivity;
                this.items = kotlin.collections.CollectionsKt.toList(iterable);
                return;
        }
    }



    /**
     * Builds a contact adapter with viewType 2; the caller's grid flag is kept because the contact
     * branch of onCreateViewHolder never sets it.
     */
    public MediaListAdapter(MainActivity mainActivity, ArrayList entries, boolean grid) {
        super();
        this.viewType = 2;
        this.context = mainActivity;
        Iterable iterable = entries == null ? kotlin.collections.CollectionsKt.emptyList() : entries;
        ArrayList contacts = new ArrayList<>();
        // Every element must be a ContactEntity or the cast throws; null elements are dropped, so
        // positions refer to the filtered list.
        for (com.dradabex.contact.ContactEntity contact : (Iterable<com.dradabex.contact.ContactEntity>) iterable) {
            if (contact != null) {
                contacts.add(contact);
            }
        }
        this.items = contacts;
        this.grid = grid;
    }

    @Override
    public final int getItemCount() {
        // Counts the stored items; for contacts that is the count after nulls were removed.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return ((ArrayList) items).size();
        }
    }

    /**
     * Fills a recycled holder for the item at position, branching on viewType; the holder must be
     * the type onCreateViewHolder made for the same viewType, or the cast throws.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolderBase, int position) {

        int viewType = this.viewType;
        // Used whenever PreferenceHelper fails to give the user's preference store.
        SharedPreferences defaultPrefs = DefaultPreferences.fallback;
        List items = this.items;
        Context context = this.context;
        switch (viewType) {
            case 0:
                {
                    MediaPlayback mediaPlayback = (MediaPlayback) viewHolderBase;
                    Integer playbackPlaceholder = R.drawable.thumb_default_track;
                    Context mainActivity = (MainActivity) context;
                    // countView carries the subtitle line: the file size for videos and the entry
                    // count for most audio filters.
                    TextView subtitleTextView = mediaPlayback.countView;
                    TextView titleTextView = mediaPlayback.titleView;
                    ImageView artView = mediaPlayback.imageView;
                    // getOrNull gives null for a position outside the list; the result is stored
                    // on the holder even when null, replacing whatever a recycled holder held.
                    com.dradabex.service.player.CategoryEntity entry = (com.dradabex.service.player.CategoryEntity) kotlin.collections.CollectionsKt.getOrNull(items, position);
                    mediaPlayback.mediaItem = entry;
                    // With no entry both texts are cleared and the image is left as it was.
                    if (entry == null) {
                        titleTextView.setText("");
                        subtitleTextView.setText("");
                        return;
                    }

                    Integer count = entry.getCount();
                    String path = entry.getSubTitle();
                    String title = entry.getTitle();
                    SharedPreferences preferences;
                    // Calling getClass on a null store throws, so a null result lands in the catch
                    // and uses the fallback like any other failure.
                    if (mainActivity != null) {
                        try {
                            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                            preferences.getClass();
                        } catch (Exception unused) {
                            preferences = defaultPrefs;
                        }
                    } else {
                        preferences = defaultPrefs;
                    }
                    // True shows the entry as a video with a frame thumbnail; false shows an audio
                    // category with album art.
                    boolean booleanValue = preferences.getBoolean("pref_app_media_is_movies", false);

                    if (booleanValue) {
                        titleTextView.setText(title);
                        LocationService locationService = LocationUtils.locationService;
                        Long size = entry.getSize();
                        // A missing size is shown as the formatted value of 0.
                        subtitleTextView.setText(LocationUtils.formatFileSize(size != null ? size.longValue() : 0L));
                        Long duration = entry.getDuration();
                        long longValue = duration != null ? duration.longValue() : 0L;
                        long frameTime;
                        // Glide reads the frame time in microseconds, so without a positive
                        // duration the thumbnail is taken 2 seconds in; otherwise MediaProvider
                        // picks the position from the duration.
                        if (longValue > 0L) {
                            frameTime = MediaProvider.INSTANCE.getVideoSnapshotPosition(longValue, true);
                        } else {
                            frameTime = 2000000L;
                        }
                        // Grid items are cropped to fill the cell, linear items fit inside it; a
                        // failed load shows the default track image.
                        com.bumptech.glide.request.RequestOptions loadOptions = (com.bumptech.glide.request.RequestOptions) (this.grid
                                ? new com.bumptech.glide.request.RequestOptions().centerCrop() : new com.bumptech.glide.request.RequestOptions().fitCenter());
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mainActivity).asBitmap().load(path).apply(loadOptions.frame(frameTime))
                                .error(R.drawable.thumb_default_track)).into(artView);
                    } else {
                        SharedPreferences prefs2;
                        if (mainActivity != null) {
                            try {
                                prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                                prefs2.getClass();
                            } catch (Exception unused3) {
                                prefs2 = defaultPrefs;
                            }
                        } else {
                            prefs2 = defaultPrefs;
                        }
                        // Stored indexes 0 to 4 map to the five filters in this order and any
                        // other value falls back to ALBUM, so a stored 7 shows albums.
                        int filterIndex = prefs2.getInt("pref_app_media_current_list_filter", 0);

                        com.dradabex.service.player.MediaAudioFilter filter;
                        switch (filterIndex) {
                            case 0:
                                filter = com.dradabex.service.player.MediaAudioFilter.ALBUM;
                                break;
                            case 1:
                                filter = com.dradabex.service.player.MediaAudioFilter.ARTIST;
                                break;
                            case 2:
                                filter = com.dradabex.service.player.MediaAudioFilter.GENRE;
                                break;
                            case 3:
                                filter = com.dradabex.service.player.MediaAudioFilter.TRACK;
                                break;
                            case 4:
                                filter = com.dradabex.service.player.MediaAudioFilter.FOLDER;
                                break;
                            default:
                                filter = com.dradabex.service.player.MediaAudioFilter.ALBUM;
                        }
                        // The cases below use the enum ordinals, so they follow the declared order
                        // of com.dradabex.service.player.MediaAudioFilter.
                        switch (filter.ordinal()) {
                            // These ordinals show the title with the entry count as subtitle.
                            case 0:
                            case 1:
                                titleTextView.setText(title);
                                subtitleTextView.setText(String.valueOf(count));
                                break;
                            case 2:
                                {
                                    // A title equal to the no_genre text is replaced by the
                                    // media_no_genre text; any other title, including null, is
                                    // shown as is.
                                    String noGenre = mainActivity.getText(R.string.no_genre).toString();
                                    CharSequence text = mainActivity.getText(R.string.media_no_genre);
                                    titleTextView.setText(!kotlin.jvm.internal.Intrinsics.areEqual(title, noGenre) ? title : text);
                                    subtitleTextView.setText(String.valueOf(count));
                                    break;
                                }
                            case 3:
                                titleTextView.setText(title);
                                subtitleTextView.setText(String.valueOf(count));
                                break;
                            case 4:
                                {
                                    CharSequence unknownText = mainActivity.getText(R.string.common_unknown);
                                    // Shows the part after the last slash, or the whole path when
                                    // it has none, so /music/Rock shows Rock; a null path shows
                                    // the unknown text.
                                    titleTextView.setText(path != null
                                            ? kotlin.text.StringsKt.substringAfterLast(path, '/', path) : unknownText);
                                    break;
                                }
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The cache is static, so artwork resolved here is reused by every adapter
                        // and every bind with the same key.
                        HashMap<String, Bitmap> hashMap = MediaProvider.categoryArtCache;
                        Long albumId = entry.getAlbumId();
                        // The name prefers the path, then the title, then an underscore, so ALBUM
                        // with no path and title Blue gives the key ALBUM:Blue, and with neither
                        // gives ALBUM:_.
                        String cacheName = path == null ? title == null ? "_" : title : path;
                        // Artwork is cached per filter and path or title.
                        String compositeCache = filter.name() + ":" + cacheName;
                        Bitmap bitmap;
                        // containsKey is used rather than a null check because failed lookups are
                        // cached as null and must not be retried.
                        if (hashMap.containsKey(compositeCache)) {
                            bitmap = hashMap.get(compositeCache);
                        } else {
                            int filterOrdinal = filter.ordinal();
                            bitmap = null;
                            // An absent album id is passed as -1 in the last-resort lookups.
                            long missingId = -1L;
                            if (filterOrdinal != 0 && filterOrdinal != 1 && filterOrdinal != 2 && filterOrdinal != 3) {
                                if (filterOrdinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                // Ordinal 4 reads art straight from a non-empty path and falls
                                // back to the album id when that gives nothing.
                                if (path != null && path.length() != 0) {
                                    bitmap = MediaProvider.INSTANCE.getAlbumArt(mainActivity, path);
                                }
                                if (bitmap == null) {
                                    bitmap = MediaProvider.INSTANCE.getAlbumArt(mainActivity, albumId != null ? albumId.longValue() : missingId, false, true, false);
                                }
                            } else {
                                // Ordinals 0 to 3 look the category up in the full audio list
                                // stored as JSON in preferences, then use the first matching entry
                                // as the art source.
                                SharedPreferences prefs3;
                                try {
                                    prefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                                    prefs3.getClass();
                                } catch (Exception unused2) {
                                    prefs3 = defaultPrefs;
                                }
                                String audioJson = prefs3.getString("pref_app_audio_list_full", null);
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so Gson builds MediaEntity elements rather than
                                // generic maps.
                                Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
                                // When JsonHelper gives no list, no entry is matched and only the
                                // album-id lookups remain.
                                ArrayList audioList = (ArrayList) JsonHelper.fromJson(audioJson, type);
                                MediaEntity menuEntry = null;
                                if (audioList != null) {
                                    int listSize = audioList.size();
                                    // The album, artist and genre loops stop at the first entity
                                    // whose field equals the title; areEqual treats two nulls as
                                    // equal, so a null title matches the first entity with that
                                    // field null.
                                    switch (filter.ordinal()) {
                                        case 0:
                                            for (int index = 0; index < listSize; index++) {
                                                MediaEntity candidate = (MediaEntity) audioList.get(index);
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getAlbum() : null, title)) {
                                                    menuEntry = candidate;
                                                    break;
                                                }
                                            }
                                            break;
                                        case 1:
                                            for (int index = 0; index < listSize; index++) {
                                                MediaEntity candidate = (MediaEntity) audioList.get(index);
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getArtist() : null, title)) {
                                                    menuEntry = candidate;
                                                    break;
                                                }
                                            }
                                            break;
                                        case 2:
                                            for (int index = 0; index < listSize; index++) {
                                                MediaEntity candidate = (MediaEntity) audioList.get(index);
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getGenre() : null, title)) {
                                                    menuEntry = candidate;
                                                    break;
                                                }
                                            }
                                            break;
                                        case 3:
                                            // Matches the entry whose parent directory is the shown path.
                                            for (int index = 0; index < listSize; index++) {
                                                MediaEntity candidate = (MediaEntity) audioList.get(index);
                                                String data = candidate != null ? candidate.getData() : null;
                                                // Entries without a data path are skipped, and the
                                                // parent directory must equal the category path
                                                // exactly.
                                                if (data != null && data.length() != 0
                                                        && kotlin.jvm.internal.Intrinsics.areEqual(new File(data).getParent(), path)) {
                                                    menuEntry = candidate;
                                                    break;
                                                }
                                            }
                                            break;
                                        case 4:
                                            for (int index = 0; index < listSize; index++) {
                                                MediaEntity candidate = (MediaEntity) audioList.get(index);
                                                String data = candidate != null ? candidate.getData() : null;
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(data, path) || kotlin.jvm.internal.Intrinsics.areEqual(candidate != null
                                                        ? candidate.getTitle() : null, title)) {
                                                    menuEntry = candidate;
                                                    break;
                                                }
                                            }
                                            break;
                                        default:
                                            throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                }

                                // Prefers a non-blank content uri, then the file path.
                                String artSource = null;
                                if (menuEntry != null) {
                                    artSource = menuEntry.getContentUri();
                                    if (artSource != null && kotlin.text.StringsKt.isBlank(artSource)) {
                                        artSource = null;
                                    }
                                }
                                if (artSource == null) {
                                    artSource = menuEntry != null ? menuEntry.getData() : null;
                                }
                                // An empty source skips the direct lookup.
                                if (artSource != null && artSource.length() != 0) {
                                    bitmap = MediaProvider.INSTANCE.getAlbumArt(mainActivity, artSource);
                                } else {
                                    bitmap = null;
                                }
                                // The album-id lookup runs only for a known id; -1 is treated like
                                // a missing id.
                                if (bitmap == null && albumId != null && albumId.longValue() != -1L) {
                                    bitmap = MediaProvider.INSTANCE.getAlbumArt(mainActivity, albumId, false, false, false);
                                }
                                // If everything else failed, one more lookup runs with different
                                // flags, using -1 for a missing id.
                                if (bitmap == null) {
                                    bitmap = MediaProvider.INSTANCE.getAlbumArt(mainActivity, albumId != null ? albumId.longValue() : missingId, false, true, false);
                                }
                            }
                            // The result is cached even when null, so a category with no art is
                            // looked up once.
                            hashMap.put(compositeCache, bitmap);
                        }
                        // Grid cells crop the image and linear rows fit it; a null bitmap loads
                        // the default track drawable instead.
                        if (this.grid) {
                            if (bitmap != null) {
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mainActivity).asBitmap().centerCrop()).load(bitmap).into(artView);
                            } else {
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mainActivity).as(Drawable.class)
                                        .load(playbackPlaceholder).centerCrop()).into(artView);
                            }
                        } else {
                            // The art view is made visible again in the linear layout, since a
                            // recycled view may have had it hidden.
                            artView.setVisibility(View.VISIBLE);
                            if (bitmap != null) {
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mainActivity).asBitmap().fitCenter()).load(bitmap).into(artView);
                            } else {
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mainActivity).as(Drawable.class)
                                        .load(playbackPlaceholder).fitCenter()).into(artView);
                            }
                        }
                    }
                    // Linear media rows get list decoration on the accent icon when the layout has
                    // one.
                    if (!this.grid) {
                        ImageView listIconView = mediaPlayback.accentView;
                        if (listIconView != null) {
                            com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration((MainActivity) context, com.dradabex.ui.activity.content.SchemeType.LIST, null, null, null, -1,
                                    listIconView, false);
                        }
                    }
                    return;
                }

            case 1:
                {
                    RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolderBase;
                    MainActivity mainActivity = (MainActivity) context;
                    TextView recordSubtitleTextView = recordViewHolder.detailView;
                    // As for media, an out-of-range position yields null, which is stored on the
                    // holder and clears both texts.
                    com.dradabex.service.player.RecordFileEntity record = (com.dradabex.service.player.RecordFileEntity) kotlin.collections.CollectionsKt.getOrNull(items, position);
                    recordViewHolder.item = record;
                    TextView recordTitleTextView = recordViewHolder.titleView;
                    if (record == null) {
                        recordTitleTextView.setText("");
                        recordSubtitleTextView.setText("");
                        return;
                    }
                    // Both formatters below treat this time as epoch milliseconds.
                    long time = record.getGetSysTime();
                    String bof = "EEE, MMMM d";
                    Locale locale = Locale.getDefault();
                    // The skeleton is turned into the locale's own pattern, so field order and
                    // punctuation follow the device locale.
                    String string = DateFormat.getBestDateTimePattern(locale, bof);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string, locale);
                    String format = simpleDateFormat.format(Long.valueOf(time));
                    recordTitleTextView.setText(format);
                    // Starts from the fallback and switches to the user's store only when it is
                    // obtained without error.
                    SharedPreferences hourPrefs = defaultPrefs;
                    try {
                        SharedPreferences userPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                        userPrefs.getClass();
                        hourPrefs = userPrefs;
                    } catch (Exception unused) {
                    }
                    // The default 1 gives 24-hour time such as 14:05; any other value gives
                    // 12-hour time such as 2:05 PM.
                    String timePattern = hourPrefs.getInt("pref_user_hour_format", 1) == 1 ? "H:mm" : "h:mm aa";
                    // The subtitle joins the time and the file size with a dash between them.
                    recordSubtitleTextView.setText(DateFormat.format(timePattern, time).toString() + " - " + record.getGetFileSize());
                    ImageView iv = recordViewHolder.thumbnailView;
                    if (iv != null) {
                        // The day icon is drawn only when the layout has a thumbnail view.
                        LayoutProvider2.setLogDayIcon(mainActivity, iv, record.getGetDayNumber(), com.dradabex.ui.activity.content.IconType.RECORD);
                    }
                    // As with media, decoration is applied only to linear rows.
                    if (!this.grid) {
                        ImageView listIconView = recordViewHolder.micAccentView;
                        if (listIconView != null) {
                            com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration((MainActivity) context, com.dradabex.ui.activity.content.SchemeType.LIST, null, null, null, -1,
                                    listIconView, false);
                        }
                    }
                    return;
                }

            default:
                {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolderBase;
                    TextView contactSubtitleTextView = contactViewHolder.numberView;
                    TextView contactTitleTextView = contactViewHolder.nameView;
                    // items is cast to ArrayList here, which holds for adapters built by the
                    // contact constructor.
                    com.dradabex.contact.ContactEntity item = (com.dradabex.contact.ContactEntity) kotlin.collections.CollectionsKt.getOrNull((ArrayList) items, position);
                    contactViewHolder.contact = item;
                    if (item == null) {
                        contactTitleTextView.setText("");
                        contactSubtitleTextView.setText("");
                        return;
                    }
                    // String.valueOf turns a null names or numbers value into the text null rather
                    // than failing.
                    String name = String.valueOf(item.getNames());
                    String number = String.valueOf(item.getNumbers());
                    contactTitleTextView.setText(name);
                    contactSubtitleTextView.setText(number);
                    // The photo is looked up with the displayed name and number.
                    AppNotifyHelper.loadContactPhoto(context, contactViewHolder.avatarView, name, number);
                    // Grid contact rows set the name size from the text_16sp dimension, given in
                    // pixels.
                    if (this.grid) {
                        contactTitleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_16sp));
                    }
                    return;
                }
        }


    }

    /**
     * Inflates the row layout for the adapter's viewType, choosing linear or grid from
     * preferences; inflating a media or recording grid layout sets grid to true, and nothing here
     * sets it back to false.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Replaced by the user's store when PreferenceHelper returns one, so later reads in a
        // branch use the user's values.
        SharedPreferences defaultPrefs = DefaultPreferences.fallback;
        Context context = this.context;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolderBase = null;

        switch (this.viewType) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) context;
                    SharedPreferences mediaPrefs;
                    if (mainActivity != null) {
                        try {
                            mediaPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                            mediaPrefs.getClass();
                        } catch (Exception unused2) {
                            mediaPrefs = defaultPrefs;
                        }
                    } else {
                        mediaPrefs = defaultPrefs;
                    }
                    View view;

                    // The movies flag decides whether the video or the audio layout preference
                    // applies; both default to linear.
                    if (mediaPrefs.getBoolean("pref_app_media_is_movies", false)) {
                        if (mainActivity != null) {
                            try {
                                SharedPreferences prefsVideo = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                                prefsVideo.getClass();
                                defaultPrefs = prefsVideo;
                            } catch (Exception ignore) {
                            }
                        }
                        boolean mediaViewIsLinear = defaultPrefs.getBoolean("pref_app_video_view_is_linear", true);
                        if (mediaViewIsLinear) {
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_media_linear, viewGroup, false);
                        } else if (!mediaViewIsLinear) {
                            // Grid layouts are inflated without a parent, so the root's layout
                            // attributes are not applied; linear ones use the RecyclerView as
                            // parent without attaching.
                            this.grid = true;
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_media_grid, null, false);
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        if (mainActivity != null) {
                            try {
                                SharedPreferences prefsAudio = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                                prefsAudio.getClass();
                                defaultPrefs = prefsAudio;
                            } catch (Exception ignore) {
                            }
                        }
                        boolean mediaViewIsLinear = defaultPrefs.getBoolean("pref_app_audio_view_is_linear", true);
                        if (mediaViewIsLinear) {
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_media_linear, viewGroup, false);
                        } else if (!mediaViewIsLinear) {
                            this.grid = true;
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_media_grid, null, false);
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }

                    viewHolderBase = new MediaPlayback(mainActivity, Objects.requireNonNull(view));
                    return viewHolderBase;
                }
            case 1:
                {
                    MainActivity mainActivity2 = (MainActivity) context;
                    if (mainActivity2 != null) {
                        try {
                            SharedPreferences recordPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity2);
                            recordPrefs.getClass();
                            defaultPrefs = recordPrefs;
                        } catch (Exception unused) {
                        }
                    }
                    // Recordings use their own linear-or-grid preference, defaulting to linear.
                    boolean recordViewIsLinear = defaultPrefs.getBoolean("pref_app_record_view_is_linear", true);
                    View recordView;
                    if (recordViewIsLinear) {
                        recordView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mic_linear, viewGroup, false);
                    } else if (!recordViewIsLinear) {
                        this.grid = true;
                        recordView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mic_grid, null, false);
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return new RecordViewHolder(mainActivity2, Objects.requireNonNull(recordView));
                }

            default:
                {
                    View view;
                    // A caller-set grid flag selects the linear contact layout straight away, with
                    // the grid text size applied during binding; otherwise the contact preference
                    // chooses the layout without touching grid.
                    if (this.grid) {
                        view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_contact_linear, viewGroup, false);
                    } else if (!this.grid) {
                        if (context != null) {
                            try {
                                SharedPreferences contactPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                contactPrefs.getClass();
                                defaultPrefs = contactPrefs;
                            } catch (Exception unused3) {
                            }
                        }
                        // Contacts default to the linear layout; choosing the grid layout here
                        // leaves grid false, so binding keeps the default name size.
                        boolean contactViewIsLinear = defaultPrefs.getBoolean("pref_app_contact_all_view_is_linear", true);
                        if (contactViewIsLinear) {
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_contact_linear, viewGroup, false);
                        } else if (!contactViewIsLinear) {
                            view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_contact_grid, null, false);
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The holder is given the grid flag as the caller set it.
                    return new ContactViewHolder(context, Objects.requireNonNull(view), this.grid);
                }
        }
    }

}
