/*
 * Shows a list of CategoryEntity rows either as audio categories (track, album, artist, genre,
 * folder) or as videos, depending on flags that MediaPrefs stores. onCreateViewHolder picks a
 * linear or grid row layout, and onBindViewHolder fills the title, a count or size, and artwork
 * loaded through Glide, then hands the entity to the holder. MediaHolder keeps that entity so a
 * tap can start playback through MediaProvider and a long press can open MediaOptionFragment.
 * Preferences are read again on every create, bind, tap and long press, so a change applies to
 * later calls. Audio taps, option dialogs and rescans cast the context to MainActivity.
 */
package com.dradabex.service.player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.MediaOptionFragment
import java.io.File
import java.io.FileNotFoundException

class MediaListAdapter(private val context: Context, private val catList: ArrayList<CategoryEntity?>?) :
    RecyclerView.Adapter<MediaListAdapter.MediaHolder>() {
    private var isGrid = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        // The movies flag only decides which stored linear flag applies; both media types inflate
        // the same two row layouts.
        val view: View = if (MediaPrefs(context).loadMediaIsMovies()) {
            val isLinear = MediaPrefs(context).loadMediaVideoIsLinear()
            if (isLinear) {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_media_linear, parent, false)
            } else {
                isGrid = true
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_media_grid, null, false)
            }
        } else {
            val isLinear = MediaPrefs(context).loadMediaAudioIsLinear()
            if (isLinear) {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_media_linear, parent, false)
            } else {
                isGrid = true
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_media_grid, null, false)
            }
        }
        return MediaHolder(context, view)
    }

    override fun getItemCount(): Int {
        // A null catList throws here, while null entries inside the list are allowed and are
        // skipped at bind time.
        return catList!!.size
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        // A null entry returns before bindMedia, so the holder keeps the views and the category
        // from its previous binding.
        val category = catList!![position] ?: return

        if (!MediaPrefs(context).loadMediaIsMovies()) {
            val filterList = MediaPrefs(context).loadMediaFilterList()
            when (filterList) {
                MediaAudioFilter.TRACK -> {
                    holder.textTitle.text = category.title
                    // For tracks, subTitle must be non-null, and the count line shows only its
                    // last path segment.
                    val subTitle = category.subTitle!!
                    // Example: "/music/rock/song.mp3" gives the index of the last slash, substring
                    // yields "/song.mp3", and removing slashes leaves "song.mp3". A subTitle with
                    // no slash gives -1, and substring(-1) throws.
                    val lastPosition = subTitle.lastIndexOf('/')
                    val lastDir = subTitle.substring(lastPosition)
                    holder.textCount.text = lastDir.replace("/", "")
                }

                MediaAudioFilter.ALBUM,
                MediaAudioFilter.ARTIST,
                MediaAudioFilter.FOLDER -> {
                    holder.textTitle.text = category.title
                    holder.textCount.text = "${category.count}"
                }

                MediaAudioFilter.GENRE -> {
                    val title = context.getText(R.string.no_genre).toString()
                    val noTitle = context.getText(R.string.media_no_genre)
                    // A genre whose title equals the stored no-genre placeholder is shown with the
                    // separate display string instead.
                    holder.textTitle.text = if (category.title != title) category.title else noTitle
                    holder.textCount.text = "${category.count}"
                }
            }
            // Artwork lookup depends on the active filter, and the icon is made visible because
            // the same holder may be reused across bindings.
            val bm = MediaProvider.resolveCategoryArtwork(context, category, filterList)
            holder.imageIcon.visibility = View.VISIBLE
            Glide.with(context)
                .asBitmap()
                .fitCenter()
                .load(bm)
                .into(holder.imageIcon)
        } else {
            holder.textTitle.text = category.title
            // For videos the count line shows the file size in SI units, so size must be non-null.
            holder.textCount.text = LocationProvider.humanReadableByteCountSI(category.size!!)
            val data = category.subTitle
            val duration = category.duration ?: 0L
            // The frame time is in microseconds. A missing or zero duration falls back to
            // 2,000,000, which is two seconds into the video.
            val position = if (duration > 0L) MediaProvider.getVideoSnapshotPosition(
                duration
            ) else 2_000_000L
            val options: RequestOptions = RequestOptions().frame(position)
            Glide.with(context)
                .asBitmap()
                .load(data)
                .fitCenter()
                .apply(options)
                .into(holder.imageIcon)
        }
        // Binding the entity last means later taps and long presses act on the row now shown.
        holder.bindMedia(category)
    }

    class MediaHolder(context: Context, view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Stays null until bindMedia runs. Every tap and long-press path reads it and uses it with
         * non-null assertions.
         */
        private var category: CategoryEntity? = null

        val textTitle: TextView = view.findViewById(R.id.text_list_media_title)
        val textCount: TextView = view.findViewById(R.id.text_list_media_count)
        val imageIcon: ImageView = view.findViewById(R.id.img_view_item_list_media)
        private var context: Context? = context

        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener {
                showOption()
                return@setOnLongClickListener true
            }
        }

        /**
         * Each audio filter opens the dialog only when albumId is non-null, even for filters that
         * pass a text query instead of the album id. The video path always passes subTitle.
         */
        private fun showOption() {
            val isMovies = MediaPrefs(context).loadMediaIsMovies()
            if (!isMovies) {
                val filterList = MediaPrefs(context).loadMediaFilterList()
                when (filterList) {
                    MediaAudioFilter.TRACK -> {
                        if (category?.albumId != null) loadOptionDialog(
                            query = category?.subTitle!!
                        )
                    }

                    MediaAudioFilter.ALBUM -> {
                        if (category?.albumId != null) loadOptionDialog(
                            albumId = category?.albumId!!
                        )
                    }

                    MediaAudioFilter.ARTIST -> {
                        if (category?.albumId != null) loadOptionDialog(
                            query = category?.title!!
                        )
                    }

                    MediaAudioFilter.GENRE -> {
                        if (category?.albumId != null) loadOptionDialog(
                            query = category?.title!!
                        )
                    }

                    MediaAudioFilter.FOLDER -> {
                        if (category?.albumId != null) loadOptionDialog(
                            query = category?.subTitle
                        )
                    }
                }
            } else {
                loadOptionDialog(query = category?.subTitle!!, isMovies = true)
            }
        }

        /**
         * An albumId of -1 and an empty or null query both mean "not given". The two checks are
         * independent, so a call that supplies both would show two dialogs.
         */
        private fun loadOptionDialog(albumId: Long = -1, query: String?= "", isMovies: Boolean = false) {
            if (albumId != -1L) {
                val dialog = MediaOptionFragment(albumId, isMovies = isMovies)
                dialog.show((context as MainActivity).supportFragmentManager, "media_option")
            }
            if (!query.isNullOrEmpty()) {
                val dialog = MediaOptionFragment(query = query, isMovies = isMovies)
                dialog.show((context as MainActivity).supportFragmentManager, "media_option")
            }
        }

        fun bindMedia(category: CategoryEntity) {
            this.category = category
        }

        /**
         * Taps re-read the movies flag and audio filter rather than using values captured at bind
         * time.
         */
        override fun onClick(v: View) {
            val isMovies = MediaPrefs(context).loadMediaIsMovies()
            if (!isMovies) {
                val filterList = MediaPrefs(context).loadMediaFilterList()
                when (filterList) {
                    MediaAudioFilter.TRACK -> {
                        if (category?.albumId != null) {
                            val query = category?.subTitle!!
                            MediaProvider.playlistAudio(context!!, query = query)
                        }
                    }

                    MediaAudioFilter.ALBUM -> {
                        if (category?.albumId != null) MediaProvider.playlistAudio(
                            context!!, category?.albumId!!
                        )
                    }

                    MediaAudioFilter.ARTIST -> {
                        if (category?.albumId != null) {
                            val query = category?.title!!
                            MediaProvider.playlistAudio(context!!, query = query)
                        }
                    }

                    MediaAudioFilter.GENRE -> {
                        if (category?.albumId != null) {
                            val query = category?.title!!
                            MediaProvider.playlistAudio(context!!, query = query)
                        }
                    }

                    MediaAudioFilter.FOLDER -> {
                        if (category?.albumId != null) {
                            val query = category?.subTitle
                            MediaProvider.playlistAudio(context!!, query = query)
                        }
                    }
                }
                (context as MainActivity).navigateToMediaPlayer()
            } else {
                // Video click: subTitle holds the video URI
                try {
                    // A null subTitle throws NullPointerException here, which reaches the general
                    // catch below and shows the short toast.
                    val subTitle = category?.subTitle!!
                    val videoUri = Uri.parse(subTitle)

                    // Detailed logging for debugging
                    Log.d("MediaListAdapter_VideoClick", "═══════════════════════════════════════")
                    Log.d("MediaListAdapter_VideoClick", "Video clicked: ${category?.title}")
                    Log.d("MediaListAdapter_VideoClick", "Query (SubTitle/URI): $subTitle")
                    Log.d("MediaListAdapter_VideoClick", "Size: ${category?.size}")
                    Log.d("MediaListAdapter_VideoClick", "Duration: ${category?.duration}")
                    Log.d("MediaListAdapter_VideoClick", "═══════════════════════════════════════")

                    // Validate URI accessibility (zombie check)
                    val isValidUri = if (subTitle.startsWith("file://")) {
                        // file:// URIs are checked through the file system
                        // The loader stores "file://" + the plain path; an encoded path is tried
                        // decoded when the plain one is not found.
                        val file = File(subTitle.removePrefix("file://")).takeIf { it.exists() }
                            ?: File(videoUri.path ?: subTitle.removePrefix("file://"))
                        file.exists() && file.canRead()
                    } else {
                        // Other URIs are checked through DocumentFile
                        val docFile = DocumentFile.fromSingleUri(context!!, videoUri)
                        // fromSingleUri may return null, which is treated as missing, the same as
                        // a document that does not exist.
                        docFile != null && docFile.exists()
                    }

                    // Playback is started only after the check passes, so a missing file shows a
                    // message instead of opening the player.
                    if (isValidUri) {
                        Log.d("MediaListAdapter_VideoClick", "Calling MediaProvider.playlistVideos with query: $subTitle")
                        MediaProvider.playlistVideos(context!!, subTitle)
                        // The related-expand preference is reset to false before navigating.
                        // Navigation goes through ContextProvider, so a context it cannot resolve
                        // skips navigation silently.
                        MediaPrefs(context).storeMediaRelatedExpand(false)
                        ContextProvider.getActivity(context)?.navigateToMediaPlayer()
                    } else {
                        // Zombie URI detected
                        Toast.makeText(context, "Video not found. Storage may be disconnected.", Toast.LENGTH_LONG).show()
                        Log.w("MediaListAdapter", "Zombie video detected: ${category?.title}. Triggering rescan.")

                        // A failed check triggers a rescan, which needs the context to be
                        // MainActivity.
                        MediaProvider.rescan(context as MainActivity)
                    }
                } catch (e: SecurityException) {
                    // Access was revoked
                    Log.e("MediaListAdapter", "SecurityException playing video", e)
                    // The specific catches come before the general Exception one; otherwise the
                    // general handler would take these cases and show the generic message.
                    Toast.makeText(context, "Storage access revoked. Please re-select video folder in settings.", Toast.LENGTH_LONG).show()
                } catch (e: FileNotFoundException) {
                    // File doesn't exist at that URI
                    Log.e("MediaListAdapter", "FileNotFoundException playing video", e)
                    // Reports a missing file at the URI with a long toast, separately from the
                    // revoked-access case above.
                    Toast.makeText(context, "Video file not found. Check storage connection.", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    // Catch-all for any other errors
                    Log.e("MediaListAdapter", "Error playing video", e)
                    // Any other failure, including a null subTitle, shows the exception's
                    // localized message in a short toast.
                    Toast.makeText(context, "Cannot play video: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
