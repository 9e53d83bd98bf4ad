package com.dradabex.service.player

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaRecorder
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.MediaProvider
import unnamed.MediaLoader
import unnamed.MediaPreferences
import java.io.File

/**
 * Loads the device's media into the player's lists (MediaLoader) and records voice notes from the
 * microphone into files/recordings/<time>.m4a, the files MediaProvider lists as recordings.
 * MediaProvider binds to it and calls the recorder directly; when it is not bound, the same
 * requests arrive as the START_RECORD/STOP_RECORD broadcasts or as start commands.
 */
class MediaLoaderService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): MediaLoaderService = this@MediaLoaderService
    }

    private val binder = LocalBinder()
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null

    private val recordReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                MediaProvider.BROADCAST_ACTION_START_RECORD -> startRecordingDirect()
                MediaProvider.BROADCAST_ACTION_STOP_RECORD -> stopRecordingDirect()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(MediaProvider.BROADCAST_ACTION_START_RECORD)
        filter.addAction(MediaProvider.BROADCAST_ACTION_STOP_RECORD)
        ApplicationProvider.registerReceiver(this, recordReceiver, filter)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * A plain start (or ACTION_LOAD) loads the media; isManualScan asks for a full scan instead of
     * the cached index.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_RECORDING -> startRecordingDirect()
            ACTION_STOP_RECORDING -> stopRecordingDirect()
            else -> loadMedia(intent?.getBooleanExtra("isManualScan", false) ?: false)
        }
        return START_NOT_STICKY
    }

    private fun loadMedia(isScan: Boolean) {
        MediaLoader.appContext = applicationContext
        MediaLoader.mediaIndex = MediaPreferences(applicationContext)
        Thread {
            try {
                MediaLoader.loadMedia(isScan, true)
            } catch (e: Exception) {
                Log.e(TAG, "Loading media failed", e)
            }
        }.start()
    }

    /**
     * Starts a recording unless one is running; RECORD_STARTED tells the pages.
     */
    fun startRecordingDirect() {
        if (recorder != null) return
        val dir = File(filesDir, "recordings")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.m4a")
        val newRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
        try {
            newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            newRecorder.setOutputFile(file.absolutePath)
            newRecorder.prepare()
            newRecorder.start()
        } catch (e: Exception) {
            Log.e(TAG, "Recording could not start", e)
            newRecorder.release()
            file.delete()
            return
        }
        recorder = newRecorder
        recordFile = file
        sendBroadcast(Intent(MediaProvider.BROADCAST_ACTION_RECORD_STARTED).setPackage(packageName))
    }

    /**
     * Stops the running recording and keeps its file; RECORD_STOPPED tells the pages. A recording
     * too short to be written leaves no file.
     */
    fun stopRecordingDirect() {
        val current = recorder ?: return
        try {
            current.stop()
        } catch (e: RuntimeException) {
            Log.w(TAG, "Recording stopped before any audio was written", e)
            recordFile?.delete()
        } finally {
            current.release()
            recorder = null
            recordFile = null
        }
        sendBroadcast(Intent(MediaProvider.BROADCAST_ACTION_RECORD_STOPPED).setPackage(packageName))
    }

    override fun onDestroy() {
        stopRecordingDirect()
        try {
            unregisterReceiver(recordReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Record receiver was not registered", e)
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MediaLoaderService"
        const val ACTION_START_RECORDING = "com.dradabex.service.player.action.START_RECORDING"
        const val ACTION_STOP_RECORDING = "com.dradabex.service.player.action.STOP_RECORDING"
    }
}
