/*
 * Stores one folder's scanned video list as JSON in app-private storage and rebuilds MediaEntity
 * objects from it. loadCache reads the file on the calling thread and returns the rebuilt entities
 * with a uri-to-lastModified map. If the stored folder URI differs from the requested one, it
 * deletes the file instead. saveCache writes the same structure back on an IO coroutine, taking
 * timestamps from that map. clearCache deletes the file, getCacheStats reads it on its own, and
 * read or write exceptions are caught, not thrown.
 */
package com.dradabex.service.player.cache

import android.content.Context
import android.net.Uri
import android.util.Log
import com.dradabex.service.player.MediaEntity
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCacheManager(private val context: Context) {
    
    companion object {
        private const val TAG = "VideoCacheManager"
    }
    
    private val gson = Gson()
    /**
     * The file name does not depend on the folder, so only one folder's list exists at a time, and
     * loadCache must compare the stored folderUri before trusting it.
     */
    @JvmField val cacheFile = File(context.filesDir, "video_cache.json")
    
    /**
     * キャッシュを読み込む
     */
    fun loadCache(currentFolderUri: String?): Pair<List<MediaEntity>, Map<String, Long>> {
        // Returning early here leaves any stored cache untouched, because the folder comparison
        // and clearCache below are never reached.
        if (currentFolderUri.isNullOrEmpty()) {
            Log.d(TAG, "No folder URI provided, skipping cache load")
            return Pair(emptyList(), emptyMap())
        }
        
        if (!cacheFile.exists()) {
            Log.d(TAG, "Cache file does not exist")
            return Pair(emptyList(), emptyMap())
        }
        
        return try {
            val json = cacheFile.readText()
            val cache = gson.fromJson(json, VideoCache::class.java)
            
            // A mismatched cache is deleted, not just skipped, so getCacheStats afterwards reports
            // no cache.
            if (cache.folderUri != currentFolderUri) {
                Log.w(TAG, "Folder URI changed. Old: ${cache.folderUri}, New: $currentFolderUri")
                clearCache()
                return Pair(emptyList(), emptyMap())
            }
            
            Log.d(TAG, "Loaded ${cache.videos.size} videos from cache (scan time: ${cache.lastScanTime})")
            
            // The map is built from every stored entry, including any that fail to rebuild below,
            // so it can hold keys missing from the returned list; a repeated uriString keeps the
            // last entry's timestamp.
            val fileTimestamps = cache.videos.associate { it.uriString to it.lastModified }
            
            val videos = cache.videos.mapNotNull { cachedVideo ->
                try {
                    val uri = Uri.parse(cachedVideo.uriString)
                    // The id is the parsed Uri's hashCode, so it is only as unique as that hash;
                    // the name, duration and size come from the cache.
                    MediaEntity(
                        uri.hashCode(),
                        null,
                        cachedVideo.name,
                        null,
                        null,
                        null,
                        null,
                        cachedVideo.duration,
                        false,
                        true,
                        cachedVideo.size
                    ).apply {
                        // contentUri keeps the exact stored string, which findInCache and
                        // saveCache both match on.
                        contentUri = cachedVideo.uriString
                        mediaKind = "VIDEO"
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to restore cached video: ${cachedVideo.name}", e)
                    null
                }
            }
            
            Pair(videos, fileTimestamps)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load cache", e)
            Pair(emptyList(), emptyMap())
        }
    }
    
    /**
     * キャッシュを保存する（非同期）
     */
    fun saveCache(
        folderUri: String,
        videos: List<MediaEntity>,
        fileTimestamps: Map<String, Long> = emptyMap()
    ) {
        // Each call launches on a new scope and returns before the write finishes, so a loadCache
        // right after may still read the previous file.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val cachedVideos = videos.mapNotNull { video ->
                    val uri = video.contentUri
                    val name = video.title
                    val size = video.size
                    val duration = video.duration
                    
                    // Videos missing a uri, title, size or duration are left out of the file, so
                    // they will not appear on the next load.
                    if (uri.isNullOrEmpty() || name.isNullOrEmpty() || size == null || duration == null) {
                        Log.w(TAG, "Skipping invalid video for cache: $name")
                        return@mapNotNull null
                    }
                    
                    CachedVideo(
                        uriString = uri,
                        name = name,
                        size = size,
                        duration = duration,
                        lastModified = fileTimestamps[uri] ?: System.currentTimeMillis()
                    )
                }
                
                val cache = VideoCache(
                    folderUri = folderUri,
                    lastScanTime = System.currentTimeMillis(),
                    videos = cachedVideos
                )
                
                val json = gson.toJson(cache)
                // writeText replaces the whole file; a failure partway can leave broken JSON,
                // which loadCache then treats as an empty cache.
                // Each load makes its own manager, so the lock is the class, not this file object.
                synchronized(VideoCacheManager::class.java) { cacheFile.writeText(json) }
                
                Log.d(TAG, "Saved ${cachedVideos.size} videos to cache")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to save cache", e)
            }
        }
    }
    
    /**
     * キャッシュを削除する
     */
    fun clearCache() {
        try {
            if (cacheFile.exists()) {
                cacheFile.delete()
                Log.d(TAG, "Cache cleared")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to clear cache", e)
        }
    }
    
    /**
     * URIからキャッシュ上の MediaEntity を検索する
     */
    fun findInCache(videoUri: String, cachedVideos: List<MediaEntity>): MediaEntity? {
        // This is a linear scan with exact string comparison that returns the first match or null;
        // an empty list always gives null.
        return cachedVideos.find { it.contentUri == videoUri }
    }
    
    /**
     * キャッシュ統計情報を取得
     */
    fun getCacheStats(): CacheStats {
        // The folder URI is not checked here, so the stats describe whichever folder was saved
        // last; an unparsable file reports exists false even though the file is present.
        return if (cacheFile.exists()) {
            try {
                val json = cacheFile.readText()
                val cache = gson.fromJson(json, VideoCache::class.java)
                CacheStats(
                    exists = true,
                    videoCount = cache.videos.size,
                    lastScanTime = cache.lastScanTime,
                    cacheSize = cacheFile.length()
                )
            } catch (e: Exception) {
                CacheStats(false, 0, 0, 0)
            }
        } else {
            CacheStats(false, 0, 0, 0)
        }
    }
    
    /**
     * videoCount and lastScanTime come from the stored JSON, cacheSize is the file length in
     * bytes, and the all-zero instance stands for no usable cache.
     */
    data class CacheStats(
        val exists: Boolean,
        val videoCount: Int,
        val lastScanTime: Long,
        val cacheSize: Long
    )
}
