package com.dradabex.ui.page.media

import android.Manifest
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.insight.InsightService
import com.dradabex.service.player.MediaLoaderService
import com.dradabex.service.player.MediaPlayerService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.RecordOptionFragment
import java.io.File
import unnamed.SharedPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaRecordTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shared player and the player's queue are static: a test's player stops with it. */
    @After
    fun releasePlayer() {
        SharedPlayer.release()
        PlayerProvider.reset(app)
    }

    @Test
    fun aRecordingStartedAndStoppedIsListedOnTheMicPage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO)
        val loader = Robolectric.buildService(MediaLoaderService::class.java).create().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaMic(); idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_msg_no_record).visibility)

        MediaProvider.startRecording(activity); idle()
        // The microphone's audio: Robolectric's recorder writes no file, the device's does.
        val recorder = MediaLoaderService::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(loader)
        File(shadowOf(recorder as MediaRecorder).outputPath).writeBytes(ByteArray(64))
        MediaProvider.stopRecording(activity); idle()

        assertEquals(1, File(app.filesDir, "recordings").listFiles()!!.count { it.name.endsWith(".m4a") })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_record)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theDayIndexListsTheRecordingDaysInWeekOrderAndADayListsItsRecordings() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val day = 86_400_000L
        val saturday = 1_765_627_200_000L // Sat 2025-12-13 12:00 UTC
        val dir = File(app.filesDir, "recordings").apply { mkdirs() }
        listOf(saturday, saturday + 2 * day, saturday + 4 * day, saturday + 9 * day).forEach { File(dir, "$it.m4a").writeBytes(ByteArray(64)) }
        MediaPrefs(app).storeMediaRecordIsLinear(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaMic(); idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val index = activity.findViewById<ListView>(R.id.list_record_toc)
        val days = (0 until index.childCount).map { index.getChildAt(it) as TextView }
        assertEquals(listOf("Monday", "Wednesday", "Saturday"), days.map { it.text.toString() })
        // Each day name fits its line in the index column.
        assertEquals(listOf(1, 1, 1), days.map { it.lineCount })
        // In the grid a tile's date stands over its time and size.
        val tile = activity.findViewById<RecyclerView>(R.id.recycler_media_record).getChildAt(0)
        assertTrue(tile.findViewById<View>(R.id.text_list_record_title).bottom in 1..tile.findViewById<View>(R.id.text_list_record_detail).top)

        days[0].performClick(); idle()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_media_record).adapter!!.itemCount)
    }

    @Test
    fun aLongPressOnARecordingOffersDeleteAndPlayAndDeleteRemovesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val file = File(File(app.filesDir, "recordings").apply { mkdirs() }, "1765627200000.m4a").apply { writeBytes(ByteArray(64)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaMic(); idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        activity.findViewById<RecyclerView>(R.id.recycler_media_record).getChildAt(0).performLongClick(); idle()

        val sheet = (activity.supportFragmentManager.findFragmentByTag("record_option") as DialogFragment).dialog!!.window!!.decorView
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1280, sheet.measuredHeight)
        val rows = listOf(R.id.option_record_list_delete, R.id.option_record_list_play).map { sheet.findViewById<ViewGroup>(it) }
        assertEquals(listOf("Delete", "Play"), rows.map { (it.getChildAt(0) as TextView).text.toString() })
        rows.forEach { assertTrue(it.height >= 48 * app.resources.displayMetrics.density) }

        rows[0].performClick(); idle()
        assertFalse(file.exists())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_msg_no_record).visibility)
    }

    /**
     * Two of three recordings played from the mic page, the player's first last: the history
     * keys each by its file URI, the recap lists the other (the one playing is left out), and its
     * tap plays it, not the first of the list.
     */
    @Test
    fun aRecordingPlayedFromTheMicPageIsListedInTheRecapAndItsTapPlaysIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val dir = File(app.filesDir, "recordings").apply { mkdirs() }
        val made = listOf(1797239700000L, 1797270000000L, 1797321900000L)
        made.forEach { File(dir, "$it.m4a").writeBytes(ByteArray(64)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.buildService(InsightService::class.java).create()
        Robolectric.buildService(MediaPlayerService::class.java).create()
        // The tiles go by date, the player's list as the folder gives them: its first is played last.
        activity.navigateToMediaMic(); idle()
        val first = made.indexOf(MediaPrefs(app).loadRecordList()!![0].title!!.toLong())
        var asked: String? = null
        for (tile in listOf((first + 1) % 3, first)) {
            activity.navigateToMediaMic(); idle()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_media_record)
            list.measure(0, 0); list.layout(0, 0, 1280, 720)
            list.findViewHolderForAdapterPosition(tile)!!.itemView.performClick(); idle()
            activity.findViewById<View>(R.id.frame_page).findViewById<View>(R.id.frame_fab_media_play).performClick(); idle()
            asked = asked ?: PlayerProvider.getCurrentMedia()!!.data
        }

        activity.navigateToHomeRecap(); idle()
        val subjects = activity.findViewById<RecyclerView>(R.id.recycler_subjects)
        subjects.measure(0, 0); subjects.layout(0, 0, 1280, 720)
        val rows = (0 until subjects.childCount).map { subjects.getChildAt(it).findViewById<TextView>(R.id.text_subject) }
        val row = rows.firstOrNull { it.text in app.resources.getStringArray(R.array.insight_media_record) }
            ?: throw AssertionError(rows.map { it.text }.toString())
        (row.parent as View).findViewById<View>(R.id.frame_topic_content).performClick(); idle()
        assertEquals(asked, PlayerProvider.getCurrentMedia()?.data)
    }

    /** A recording's Delete, on a sheet that a rotation rebuilt, still deletes that recording. */
    @Test
    fun aRecordingsDeleteSheetStillDeletesItAfterTheScreenIsRecreated() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val file = File(File(app.filesDir, "recordings").apply { mkdirs() }, "1765627200000.m4a")
        file.writeBytes(ByteArray(64))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opened by a long press on the mic page, and as the recordings' row holder opens it.
        for (show in listOf<(MainActivity) -> Unit>({ activity ->
            activity.navigateToMediaMic(); idle()
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1280, 720)
            activity.findViewById<RecyclerView>(R.id.recycler_media_record).getChildAt(0).performLongClick()
        }, { RecordOptionFragment(file.name).show(it.supportFragmentManager, "record_option") })) {
            file.writeBytes(ByteArray(64))
            show(controller.get()); idle()
            controller.recreate(); idle()
            (controller.get().supportFragmentManager.findFragmentByTag("record_option") as DialogFragment).requireView()
                .findViewById<View>(R.id.option_record_list_delete).performClick(); idle()
            assertFalse(file.exists())
        }
    }
}
