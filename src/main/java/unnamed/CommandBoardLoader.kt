/*
 * Builds one section of a command board as a capped list of BoardItem entries, choosing the
 * section by the integer kind given at construction. Each loader reads its source (contacts or
 * recent calls, saved places, radio stations, the media library or JSON stored in preferences),
 * then filters, deduplicates, sorts and trims it to 20 entries. Each entry is mapped to a
 * BoardItem with a prefixed id, a label, an icon attribute and an action bound to the holder. The
 * list is then passed to CommandBoardRows.withShowAll with a ShowAll descriptor for that category.
 * When a permission is missing, the section gets an empty item list but is still passed through
 * withShowAll.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.reflect.TypeToken

import com.dradabex.R
import com.dradabex.application.LatestEntity
import com.dradabex.contact.RecentEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.player.MediaEntity
import com.dradabex.service.radio.RadioStationEntity
import com.dradabex.ui.activity.MainActivity

import java.io.File

/** Loads one section of the command board; [kind] selects which one. */
class CommandBoardLoader(
    private val holder: CommandBoardHost,
    private val kind: Int,
) {
    /**
     * Any kind outside 0 to 6, including negative values such as -1 or 7, falls through to the
     * latest-apps section.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> loadSavedPlaces()
        1 -> loadRadio()
        2 -> loadNews()
        3 -> loadAudio()
        4 -> loadVideo()
        5 -> loadMic()
        6 -> loadPhoneContacts()
        else -> loadLatestApps()
    }

    /**
     * Prefers device contacts and uses recent calls only when the contact list comes out empty.
     * Either way, the result is reduced to (name, number) pairs before the shared filtering below.
     */
    private suspend fun loadPhoneContacts(): Any? {
        val activity = holder.activity as MainActivity
        var pairs: List<Pair<String, String>> = emptyList()

        // Without READ_CONTACTS the pairs stay empty, which sends control to the recent-calls
        // branch.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Any exception from loading contacts becomes an empty list, so a failing query also
            // leads to the recent-calls fallback.
            pairs = runCatching { ContactRepository.loadContacts(activity, orderBy = true) }
                .getOrDefault(emptyList())
                .map { contact ->
                    contact.name.toString() to contact.number.toString()
                }
        }

        // Without contacts, fall back to the recent calls of the current account
        if (pairs.isEmpty()) {
            // A failing preference read falls back to AppPreferences.defaults, so the account
            // lookup below then yields the default 1.
            val accountPrefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
            val recentUserId = accountPrefs.getInt("pref_user_account_current_user", 1)

            val recentPrefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }

            val jsonStr = recentPrefs.getString("pref_app_recent_calls", null)
            val type = object : TypeToken<ArrayList<RecentEntity>>() {}.type
            // A null result from the JSON parse is turned into an empty list by orEmpty, which
            // leaves pairs empty.
            val recentArray = (JsonHelper.fromJson(jsonStr, type) as ArrayList<RecentEntity>?).orEmpty()

            // Keeps only calls of the current account, newest first by sysTime. Entries whose
            // number getter throws, returns null or is blank are dropped, and a null name becomes
            // an empty string.
            pairs = recentArray
                .filter { recent -> recent.accountId == recentUserId }
                .sortedByDescending { recent -> recent.sysTime }
                .mapNotNull { recent ->
                    val number = runCatching { recent.number }.getOrNull() ?: return@mapNotNull null
                    if (number.isBlank()) return@mapNotNull null
                    val name = recent.name ?: ""
                    name to number
                }
        }

        // distinctBy keeps the first pair for each number, so in the recent-calls case the newest
        // call per number wins. The cap of 20 applies after deduplication.
        val items = pairs
            .filter { p -> p.second.isNotBlank() }
            .distinctBy { p -> p.second }
            .take(20)
            .map { p ->
                val subtitle = p.first.ifBlank { p.second }
                // The label is the name, or the number when the name is blank; for example ("",
                // "5551234") shows "5551234" with id "CONTACT_5551234".
                BoardItem(
                    "CONTACT_${p.second}",
                    subtitle,
                    R.attr.ic_phone_bar_contacts,
                    null,
                    ContactAction(holder, p.first, p.second, 0),
                )
            }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.PHONE_CONTACTS,
                R.string.command_board_show_all,
                R.attr.ic_phone_bar_contacts,
            ),
        )
    }

    /**
     * Shows saved places of type VISITED only, read from JSON stored in preferences.
     */
    private suspend fun loadSavedPlaces(): Any? {
        val activity = holder.activity as MainActivity
        val prefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
        val jsonStr = prefs.getString("pref_user_saved_locations", null)
        val type = object : TypeToken<ArrayList<SavedEntity>>() {}.type
        val savedList = (JsonHelper.fromJson(jsonStr, type) as ArrayList<SavedEntity>?).orEmpty()

        // Sorting by date before distinctBy keeps the most recent visit of each place. Entries
        // with a null place id all share one key, so only the newest of them survives. take(20)
        // runs before the title check, so fewer than 20 items can appear.
        val items = savedList
            .filter { it.getPlaceType == SavedType.VISITED }
            .sortedByDescending { it.date }
            .distinctBy { it.getPlaceId }
            .take(20)
            .mapNotNull { place ->
                val title = place.getPlaceTitle?.takeIf { it.isNotBlank() }
                    ?: place.getPlaceDetail?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null

                // A title falls back to the place detail, and an entry with neither is skipped.
                // The id falls back to the title when the place id is null.
                BoardItem(
                    "PLACE_${place.getPlaceId ?: title}",
                    title,
                    R.attr.ic_nav_bar_places,
                    null,
                    NavigationAction(14, holder, place),
                )
            }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.NAV_SAVED,
                R.string.command_board_show_all,
                R.attr.ic_nav_bar_places,
            ),
        )
    }

    /**
     * Recent stations are used when any exist; otherwise the full station list is shown.
     */
    private suspend fun loadRadio(): Any? {
        val radioRepository = RadioRepository(holder.activity as MainActivity)
        val recentStations = radioRepository.recentStations()
        val stations: List<RadioStationEntity> =
            if (recentStations.isEmpty()) radioRepository.allStations() else recentStations

        // Stations with the same id collapse to the first one seen, and the list is then capped at
        // 20.
        val items = stations
            .distinctBy { it.id }
            .take(20)
            .map { station ->
                BoardItem(
                    "RADIO_${station.id}",
                    station.name,
                    R.attr.ic_media_bar_radio,
                    null,
                    NavigationAction(13, holder, station),
                )
            }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.MEDIA_RADIO,
                R.string.command_board_show_all,
                R.attr.ic_media_bar_radio,
            ),
        )
    }

    /**
     * News items come ready-made from the holder; this loader only adds the ShowAll descriptor.
     */
    private suspend fun loadNews(): Any? = CommandBoardRows.withShowAll(
        holder.loadNews(),
        ShowAll(
            CommandBoardCategory.MEDIA_NEWS,
            R.string.command_board_show_all,
            R.attr.ic_media_bar_news,
        ),
    )

    /**
     * Builds audio entries grouped according to the saved list mode. Each grouping yields (label,
     * action) pairs that are sorted and capped in the same way afterwards.
     */
    private suspend fun loadAudio(): Any? {
        val activity = holder.activity as MainActivity
        val items = if (!MediaLibrary.hasPermission(activity)) {
            emptyList<BoardItem>()
        } else {
            val listPrefs = AudioListPreferences(activity)
            // A null result from filterAudio becomes an empty list.
            val audioList = (MediaLibrary.filterAudio(listPrefs.audioList()) ?: emptyList()).toMutableList()

            // List mode ordinals: 1 artists, 2 genres, 3 folders, 4 files, any other albums
            val allAudio: List<Pair<String, () -> Unit>> = when (listPrefs.listMode().ordinal) {
                // Artist names whose getter throws or returns null are dropped, and repeated names
                // appear once.
                1 -> audioList
                    .mapNotNull { runCatching { it.artist }.getOrNull() }
                    .distinct()
                    .map { artist -> artist to MediaAction(holder, artist, 2) }

                2 -> audioList
                    .mapNotNull { runCatching { it.genre }.getOrNull() }
                    .distinct()
                    .map { genre -> genre to MediaAction(holder, genre, 3) }

                // Each file maps to its parent directory. Deduplication is by full path, so two
                // folders named "Music" in different places both appear.
                3 -> audioList
                    .mapNotNull { item -> runCatching { item.data?.let { File(it).parentFile } }.getOrNull() }
                    .distinctBy { it.path }
                    .map { folder -> folder.name to NavigationAction(15, holder, folder) }

                // File entries are not deduplicated. A missing title falls back to the file name
                // without its extension, for example "/sdcard/a/song.mp3" gives "song".
                4 -> audioList.mapNotNull { item ->
                    val data = runCatching { item.data }.getOrNull() ?: return@mapNotNull null
                    val title = runCatching { item.title }.getOrNull()
                        ?: File(data).name.substringBeforeLast(".")
                    title to MediaAction(holder, data, 4)
                }

                else -> audioList
                    .mapNotNull { item ->
                        val albumId = runCatching { item.albumId }.getOrNull() ?: return@mapNotNull null
                        val album = runCatching { item.album }.getOrNull() ?: return@mapNotNull null
                        albumId to album
                    }
                    .distinctBy { it.first }
                    .map { (albumId, album) -> album to AlbumAction(holder, albumId, 0) }
            }

            // Blank labels are dropped and the rest sorted case-insensitively, so "abba" and
            // "ABBA" sort together.
            val sortedByTitle = allAudio
                .filter { it.first.isNotBlank() }
                .sortedBy { it.first.lowercase() }

            // Default preferences are used when the list preferences have no context or the store
            // read fails.
            var prefs = AppPreferences.defaults
            val context = listPrefs.context
            if (context != null) {
                try {
                    prefs = PreferenceStore.get(context)
                } catch (e: Exception) {
                    // keep the default preferences
                }
            }
            // The descending flag reverses the already sorted list rather than sorting again.
            val sortedAudio = if (prefs.getBoolean("pref_user_media_list_desc", false)) {
                sortedByTitle.reversed()
            } else {
                sortedByTitle
            }

            // The index is part of the id because labels can repeat; for example, two files titled
            // "Intro" get "AUDIO_0_Intro" and "AUDIO_1_Intro". The index reflects the final order
            // after any reversal.
            sortedAudio.take(20).mapIndexed { index, (title, action) ->
                BoardItem(
                    "AUDIO_${index}_$title",
                    title,
                    R.attr.ic_media_bar_audio,
                    null,
                    WrappedAction(action, 3),
                )
            }
        }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.MEDIA_AUDIO,
                R.string.command_board_show_all,
                R.attr.ic_media_bar_audio,
            ),
        )
    }

    /**
     * Video entries are read from the stored full media JSON and narrowed by filterVideo, and a
     * null result becomes an empty list.
     */
    private suspend fun loadVideo(): Any? {
        val activity = holder.activity as MainActivity
        val items = if (!MediaLibrary.hasPermission(activity)) {
            emptyList<BoardItem>()
        } else {
            val prefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
            val jsonStr = prefs.getString("pref_app_audio_list_full", null)
            val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
            val videoList = (MediaLibrary.filterVideo(JsonHelper.fromJson(jsonStr, type) as ArrayList<MediaEntity>?)
                ?: emptyList()).toMutableList()

            // The content URI is preferred, with the data path as fallback; media offering neither
            // is skipped. A blank or missing title falls back to the last path segment with its
            // extension, for example ".../clip.mp4" gives "clip.mp4".
            val videos = videoList
                .mapNotNull { media ->
                    val uri = runCatching { media.contentUri }.getOrNull()
                        ?: runCatching { media.data }.getOrNull()
                        ?: return@mapNotNull null

                    val title = runCatching { media.title }.getOrNull()?.takeIf { it.isNotBlank() }
                        ?: uri.substringAfterLast('/')
                    title to uri
                }
                .distinctBy { it.second }
                .sortedBy { it.first.lowercase() }

            // Deduplication by URI and the case-insensitive sort happen first; the descending
            // preference only reverses that order.
            val orderPrefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
            val sortedVideos = if (orderPrefs.getBoolean("pref_user_video_list_desc", false)) videos.reversed() else videos

            sortedVideos
                .take(20)
                .map { (title, uri) ->
                    BoardItem(
                        "VIDEO_$uri",
                        title,
                        R.attr.ic_media_bar_video,
                        null,
                        MediaAction(holder, uri, 1),
                    )
                }
        }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.MEDIA_VIDEO,
                R.string.command_board_show_all,
                R.attr.ic_media_bar_video,
            ),
        )
    }

    /**
     * Lists recordings stored as a JSON array that may contain null entries.
     */
    private suspend fun loadMic(): Any? {
        val activity = holder.activity as MainActivity
        val items = if (!MediaLibrary.hasPermission(activity)) {
            emptyList<BoardItem>()
        } else {
            val prefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
            val jsonStr = prefs.getString("pref_app_record_list", null)
            val type = object : TypeToken<ArrayList<MediaEntity?>>() {}.type
            val records = (JsonHelper.fromJson(jsonStr, type) as ArrayList<MediaEntity?>?).orEmpty()

            // Null entries and entries whose data getter throws or returns null are dropped. Only
            // paths that exist as regular files ending in ".m4a" are kept.
            records
                .mapNotNull { item ->
                    item?.let { runCatching { it.data }.getOrNull() }?.let { File(it) }
                }
                .filter { it.isFile && it.name.endsWith(".m4a") }
                .mapNotNull { file ->
                    // Recording files are named after their start time in milliseconds
                    val timeMillis = file.name.removeSuffix(".m4a").toLongOrNull() ?: return@mapNotNull null
                    // A file whose name does not parse as a number, such as "memo.m4a", is
                    // skipped; "123456.m4a" gives 123456.
                    file.name to timeMillis
                }
                .distinctBy { it.first }
                .sortedByDescending { it.first }
                .take(20)
                .map { (fileName, timeMillis) ->
                    BoardItem(
                        "MIC_$fileName",
                        "${TimeFormatter.formatDate(activity, timeMillis, false)} · ${TimeFormatter.formatTime(timeMillis, activity)}",
                        R.attr.ic_media_bar_mic,
                        null,
                        MediaAction(holder, fileName, 0),
                    )
                }
        }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.MEDIA_MIC,
                R.string.command_board_show_all,
                R.attr.ic_media_bar_mic,
            ),
        )
    }

    /**
     * Lists recently used apps of the current account, newest first, limited to packages that can
     * still be launched.
     */
    private suspend fun loadLatestApps(): Any? {
        val activity = holder.activity as MainActivity
        val accountPrefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
        val currentAccountId = accountPrefs.getInt("pref_user_account_current_user", 1)

        val packageManager = activity.packageManager
        // Icon edge in pixels for 48 density-independent units; at density 2.0 this is 96.
        val iconSize = (activity.resources.displayMetrics.density * 48f).toInt()

        val prefs = try { PreferenceStore.get(activity) } catch (e: Exception) { AppPreferences.defaults }
        val jsonStr = prefs.getString("pref_app_latest_applications", null)
        val type = object : TypeToken<ArrayList<LatestEntity>>() {}.type
        val latestList = (JsonHelper.fromJson(jsonStr, type) as ArrayList<LatestEntity>?).orEmpty()

        val items = latestList
            .mapNotNull { item ->
                runCatching {
                    val packageName = item.packageName
                    val title = item.name
                    val sysTime = item.sysTime
                    // takeIf drops entries of other accounts, and runCatching drops entries whose
                    // getters throw.
                    Triple(packageName, title, sysTime).takeIf { item.accountId == currentAccountId }
                }.getOrNull()
            }
            .filter { it.first.isNotBlank() && it.first != activity.packageName }
            .sortedByDescending { it.third }
            .distinctBy { it.first }
            .filter { packageManager.getLaunchIntentForPackage(it.first) != null }
            .take(20)
            .map { item ->
                val packageName = item.first
                // The checks above exclude blank package names and this app's own package. Sorting
                // before distinctBy keeps the newest use per package, and packages with no launch
                // intent are removed before the cap of 20.
                val title = item.second

                // A failure to load or convert the icon leaves it null, and the item is still
                // shown with its attribute icon.
                val icon = runCatching {
                    val drawable = try {
                        activity.packageManager.getApplicationIcon(packageName)
                    } catch (e: Exception) {
                        null
                    }
                    drawable?.let { BitmapWrapper(it.toBitmap(iconSize, iconSize)) }
                }.getOrNull()

                // The label falls back to the package name when the stored name is blank. The
                // package name is passed in the slot the contacts loader fills with a phone
                // number.
                BoardItem(
                    "APP_$packageName",
                    title.ifBlank { packageName },
                    R.attr.ic_app_bar_recent,
                    icon,
                    ContactAction(holder, title, packageName, 1),
                )
            }
        return CommandBoardRows.withShowAll(
            items,
            ShowAll(
                CommandBoardCategory.APPS_RECENT,
                R.string.command_board_show_all,
                R.attr.ic_app_bar_recent,
            ),
        )
    }

}
