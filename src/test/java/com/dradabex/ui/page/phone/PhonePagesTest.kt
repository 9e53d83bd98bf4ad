package com.dradabex.ui.page.phone

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.PhoneLookup
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.RecentEntity
import com.dradabex.contact.RecentType
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.DialOptionFragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LetterIndexAdapter

/** The phone pages as the main screen opens them. */
@RunWith(RobolectricTestRunner::class)
class PhonePagesTest {
    private lateinit var activity: MainActivity

    /** The device's contacts: their phone rows, and the lookup by number (name, id) list rows make. */
    class Contacts : ContentProvider() {
        private val rows = listOf(arrayOf<Any?>("1", "555-0101", "Anna", 1), arrayOf<Any?>("2", "555-0202", "bob", 0),
            arrayOf<Any?>("3", "555-0101", "Anna Work", 0), arrayOf<Any?>("4", "555-0404", "Carl", 1))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(PhoneLookup.CONTENT_FILTER_URI.toString())) {
                MatrixCursor(arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup._ID)).apply {
                    rows.filter { it[1] == uri.lastPathSegment }.forEach { addRow(arrayOf(it[2], it[0])) }
                }
            } else if (uri == Phone.CONTENT_URI) {
                MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.STARRED)).apply {
                    // One contact's rows (CONTACT_ID = ?), or all of them.
                    rows.filter { selection?.startsWith(Phone.CONTACT_ID) != true || it[0] == args!![0] }.forEach { addRow(it) }
                }
            } else MatrixCursor(arrayOf("data15"))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        /** Starring a contact (Contacts._ID = ?) marks each of its phone rows. */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            val marked = rows.filter { it[0] == args!![0] }
            marked.forEach { it[3] = values!!.getAsInteger(ContactsContract.Contacts.STARRED) }
            return marked.size
        }
    }

    @Before
    fun openMainScreen() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)
    private fun grant(permission: String) = shadowOf(activity.application).grantPermissions(permission)

    private fun dial0404() {
        activity.navigateToPhoneKeypad()
        idle()
        listOf(R.id.text_phone_dial_number_0, R.id.text_phone_dial_number_4, R.id.text_phone_dial_number_0,
            R.id.text_phone_dial_number_4).forEach { click(it) }
        assertEquals("0404", activity.findViewById<TextView>(R.id.text_phone_dial_number).text.toString())
        // The contacts whose name or number holds what was typed are offered under the keypad.
        assertEquals(1, list(R.id.recycler_dial_related).adapter!!.itemCount)
        click(R.id.frame_fab)
    }

    @Test
    fun dialingFromTheKeypadCallsTheNumberAndRecordsTheCall() {
        grant(Manifest.permission.CALL_PHONE)
        dial0404()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:0404", call.dataString)
        assertEquals(listOf("0404"), ContactPrefs(activity).loadRecentCall()!!.map { it.number })
    }

    @Test
    fun withoutAutoDialTheKeypadAsksFirstAndWithoutPermissionNoCallStarts() {
        grant(Manifest.permission.CALL_PHONE)
        // The keypad menu's switch, on at first, is worded for calling at once; a tap on its row turns it off.
        activity.navigateToPhoneKeypad()
        idle()
        click(R.id.frame_menu)
        val row = activity.findViewById<ViewGroup>(R.id.linear_phone_dial_confirm)
        assertEquals("Call without asking", (row.getChildAt(0) as TextView).text.toString())
        assertTrue(activity.findViewById<CompoundButton>(R.id.cb_phone_dial_confirm).isChecked)
        click(R.id.linear_phone_dial_confirm)
        dial0404()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("dial_option"))
        assertNull(shadowOf(activity).nextStartedActivity)

        ContactPrefs(activity).storePhoneDialAuto(true)
        shadowOf(activity.application).denyPermissions(Manifest.permission.CALL_PHONE)
        click(R.id.frame_fab)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(null, ContactPrefs(activity).loadRecentCall())
    }

    @Test
    fun contactsListOneEntryANumberAndSearchNarrowsThem() {
        grant(Manifest.permission.READ_CONTACTS)
        activity.navigateToPhoneContacts()
        idle()
        assertEquals(3, list(R.id.recycler_contact_all).adapter!!.itemCount)

        activity.sendBroadcast(Intent("com.dradabex.search.HANDWRITING_RESULT")
            .putExtra("search_source", "PHONE").putExtra("search_query", "0404"))
        idle()
        assertEquals(1, list(R.id.recycler_contact_all).adapter!!.itemCount)
        assertEquals("0404", ContactPrefs(activity).loadContactAutoComplete())
    }

    @Test
    fun theSavedQueriesListTakesTheAdapterWhileNothingIsSaved() {
        val queries = ListView(activity)
        queries.adapter = PhoneProvider.getSavedQueriesAdapter(activity)
        assertEquals(0, queries.adapter.count)
    }

    /** Lays the saved queries out, taps the first row's delete frame, and runs the layout pass that follows. */
    private fun deleteFirstSavedQuery(queries: ListView) {
        val width = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        queries.measure(width, height)
        queries.layout(0, 0, 800, 600)
        assertEquals(2, queries.childCount)
        queries.getChildAt(0).findViewById<View>(R.id.frame_nav_query_delete).performClick()
        queries.measure(width, height)
        queries.layout(0, 0, 800, 600)
    }

    @Test
    fun deletingASavedQueryLeavesTheOtherOneListedAndStored() {
        ContactPrefs(activity).storeContactSavedQueries(arrayListOf(AutoCompleteEntity(2L, "anna"), AutoCompleteEntity(1L, "bob")))
        val queries = ListView(activity)
        queries.adapter = PhoneProvider.getSavedQueriesAdapter(activity)
        deleteFirstSavedQuery(queries)
        assertEquals(1, queries.childCount)
        assertEquals(listOf("bob"), ContactPrefs(activity).loadContactSavedQueries()!!.map { it.getQuery })
    }

    @Test
    fun deletingASavedPhoneQueryOfTheSearchListLeavesTheOtherOneListed() {
        val queries = ListView(activity)
        queries.adapter = LetterIndexAdapter(activity, arrayListOf(AutoCompleteEntity(2L, "anna"), AutoCompleteEntity(1L, "bob")), 0)
        deleteFirstSavedQuery(queries)
        assertEquals(1, queries.childCount)
        assertEquals(listOf("bob"), ContactPrefs(activity).loadContactSavedQueries()!!.map { it.getQuery })
    }

    @Test
    fun deletingASavedMapQueryOfTheSearchListLeavesTheOtherOneListed() {
        val queries = ListView(activity)
        queries.adapter = LetterIndexAdapter(activity, arrayListOf(QueryEntity(2L, "harbour"), QueryEntity(1L, "museum")), 3)
        deleteFirstSavedQuery(queries)
        assertEquals(1, queries.childCount)
    }

    @Test
    fun theSearchPageSaysNothingWasFoundWhenNoContactMatches() {
        grant(Manifest.permission.READ_CONTACTS)
        activity.navigateToPhoneContacts()
        idle()
        click(R.id.frame_fab)
        activity.findViewById<TextView>(R.id.text_search).text = "zzz"
        idle()
        val empty = activity.findViewById<TextView>(R.id.text_autocomplete_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(activity.getString(R.string.search_nothing_found), empty.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.list_view_autocomplete).visibility)
    }

    @Test
    fun withoutContactsPermissionTheListStaysEmptyAndPermissionIsAsked() {
        activity.navigateToPhoneContacts()
        idle()
        assertNull(list(R.id.recycler_contact_all).adapter)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_progress_phone_all).visibility)
        assertNotNull(shadowOf(activity).lastRequestedPermission)
    }

    /** Without contacts permission the page's Sort option, tapped, leaves the list empty. */
    @Test
    fun withoutContactsPermissionTappingSortLeavesTheListEmpty() {
        activity.navigateToPhoneContacts()
        idle()
        val sort = activity.findViewById<View>(R.id.frame_option_phone_all_sort)
        assertTrue(sort.isShown && sort.height > 0)
        click(R.id.frame_option_phone_all_sort)
        assertNull(list(R.id.recycler_contact_all).adapter)
    }

    @Test
    fun aLongPressOnAContactOffersToAddItToTheFavouritesAndAddingMarksIt() {
        grant(Manifest.permission.READ_CONTACTS)
        grant(Manifest.permission.WRITE_CONTACTS)
        activity.navigateToPhoneContacts()
        idle()
        fun longPressBob(): View {
            val contacts = list(R.id.recycler_contact_all)
            (0 until contacts.adapter!!.itemCount).map { position ->
                contacts.scrollToPosition(position)
                contacts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
                contacts.layout(0, 0, 1000, 1000)
                contacts.findViewHolderForAdapterPosition(position)!!.itemView
            }.first { it.findViewById<TextView>(R.id.text_contact_name).text == "bob" }.performLongClick()
            idle()
            return (activity.supportFragmentManager.findFragmentByTag("contact_option") as androidx.fragment.app.DialogFragment).requireView()
        }
        val options = longPressBob()
        assertEquals(View.GONE, options.findViewById<View>(R.id.option_contact_fav_remove).visibility)
        // The add row is tapped as a user would: shown on the 1280x720 screen at a size a finger can tap.
        val add = options.findViewById<View>(R.id.option_contact_fav_add)
        options.rootView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        options.rootView.layout(0, 0, 1280, 720)
        assertTrue("${add.width}x${add.height}", add.isShown && add.width >= 48 && add.height >= 48)
        add.performClick()
        idle()

        // bob is starred now: his options offer to remove him from the favourites.
        val again = longPressBob()
        assertEquals(View.GONE, again.findViewById<View>(R.id.option_contact_fav_add).visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.option_contact_fav_remove).visibility)
    }

    @Test
    fun recentCallsListTheCurrentAccountsCalls() {
        // With no call yet the page says so.
        activity.navigateToPhoneCalls()
        idle()
        assertTrue(activity.findViewById<View>(R.id.linear_msg_no_call).isShown)
        assertEquals(activity.getString(R.string.phone_calls_empty), activity.findViewById<TextView>(R.id.text_msg_no_call).text.toString())

        ContactPrefs(activity).storeRecentCall(arrayListOf(
            RecentEntity(1L, 1, "Anna", "555-0101", RecentType.CONTACT),
            RecentEntity(2L, 1, null, "551", RecentType.DIAL),
            RecentEntity(3L, 2, "Carl", "555-0404", RecentType.CONTACT)))
        activity.navigateToPhoneCalls()
        idle()
        assertEquals(2, list(R.id.recycler_call_recent).adapter!!.itemCount)
    }

    @Test
    fun callsArrivingOnAnEmptyCallsPageBringBackItsLetterIndex() {
        activity.navigateToPhoneCalls()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.list_phone_recent_toc).visibility)

        // A call is recorded while the page shows that there is none; the menu update reloads it.
        ContactPrefs(activity).storeRecentCall(arrayListOf(RecentEntity(1L, 1, "Anna", "555-0101", RecentType.CONTACT)))
        activity.sendBroadcast(Intent("com.dradabex.menu.MENU_UPDATE"))
        idle()
        assertEquals(1, list(R.id.recycler_call_recent).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.list_phone_recent_toc).visibility)
    }

    /** The sheet shown under [tag], laid out on the 1280x720 screen. */
    private fun sheet(tag: String): View {
        val sheet = (activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireView()
        sheet.rootView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        sheet.rootView.layout(0, 0, 1280, 720)
        return sheet
    }

    @Test
    fun aLongPressOnACallOffersDeleteAndDeletingRemovesIt() {
        ContactPrefs(activity).storeRecentCall(arrayListOf(
            RecentEntity(1L, 1, "Anna", "555-0101", RecentType.CONTACT),
            RecentEntity(2L, 1, null, "551", RecentType.DIAL)))
        activity.navigateToPhoneCalls()
        idle()
        val calls = list(R.id.recycler_call_recent)
        calls.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        calls.layout(0, 0, 800, 600)
        calls.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val sheet = sheet("recent_option")
        val delete = sheet.findViewById<android.view.ViewGroup>(R.id.option_phone_recent_delete)
        assertTrue("${delete.width}x${delete.height}", delete.isShown && delete.height >= 48)
        assertEquals(activity.getString(R.string.shared_content_delete), (delete.getChildAt(0) as TextView).text.toString())
        delete.performClick()
        idle()
        assertEquals(1, list(R.id.recycler_call_recent).adapter!!.itemCount)
    }

    @Test
    fun theCallsDeleteSheetStillDeletesItsCallAfterTheScreenIsRecreated() {
        ContactPrefs(activity).storeRecentCall(arrayListOf(RecentEntity(1L, 1, "Anna", "555-0101", RecentType.CONTACT)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.navigateToPhoneCalls()
        idle()
        val calls = list(R.id.recycler_call_recent)
        calls.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        calls.layout(0, 0, 800, 600)
        calls.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // A rotation rebuilds the screen and the open sheet; its Delete still deletes that call.
        controller.recreate()
        idle()
        activity = controller.get()
        sheet("recent_option").findViewById<View>(R.id.option_phone_recent_delete).performClick()
        idle()
        assertEquals(emptyList<Long>(), ContactPrefs(activity).loadRecentCall()!!.map { it.sysTime })
    }

    /** A call asked for and a contact's Add, each on a sheet that a rotation rebuilt, still act on that number and contact. */
    @Test
    fun thePhoneSheetsStillActOnTheirEntryAfterTheScreenIsRecreated() {
        grant(Manifest.permission.CALL_PHONE)
        grant(Manifest.permission.READ_CONTACTS)
        grant(Manifest.permission.WRITE_CONTACTS)
        ContactPrefs(activity).storePhoneDialAuto(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        fun recreated(tag: String): View {
            idle()
            controller.recreate()
            idle()
            activity = controller.get()
            return sheet(tag)
        }
        // Asked from the keypad, and as a call from a notification asks.
        for (show in listOf({ dial0404() },
                { DialOptionFragment(ActionEntity(10, 1L, "0404", "Carl")).show(activity.supportFragmentManager, "dial_option") })) {
            show()
            recreated("dial_option").findViewById<View>(R.id.option_phone_dial).performClick()
            idle()
            assertEquals("tel:0404", shadowOf(activity).nextStartedActivity.dataString)
        }
        activity.navigateToPhoneContacts()
        idle()
        val contacts = list(R.id.recycler_contact_all)
        contacts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        contacts.layout(0, 0, 1000, 1000)
        (0 until contacts.childCount).map { contacts.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_contact_name).text == "bob" }.performLongClick()
        recreated("contact_option").findViewById<View>(R.id.option_contact_fav_add).performClick()
        idle()
        assertTrue(PhoneProvider.contactIsFavourite(activity, "2"))
    }

    @Test
    fun statusShowsDisconnectedThenTheWellFormedDiscoveredDevices() {
        activity.navigateToPhoneStatus()
        idle()
        val status = activity.findViewById<TextView>(R.id.text_connection_status)
        assertEquals(activity.getString(R.string.phone_connection_status_disconnected), status.text.toString())

        activity.sendBroadcast(Intent("com.dradabex.server.DEVICES_DISCOVERED")
            .putStringArrayListExtra("discovered_devices", arrayListOf("d1|Pixel|127.0.0.1|8080", "broken")))
        idle()
        assertEquals(String.format(activity.getString(R.string.phone_connection_devices_found), "1"), status.text.toString())
        assertEquals(View.VISIBLE, list(R.id.recycler_connection_devices).visibility)
        // The device's row: its name and its buttons with their words, each tappable.
        val rows = list(R.id.recycler_connection_devices).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        val row = rows.getChildAt(1)
        assertEquals("Pixel", row.findViewById<TextView>(R.id.text_device_name).text.toString())
        val forget = row.findViewById<TextView>(R.id.button_forget)
        assertEquals("Forget", forget.text.toString())
        assertTrue(forget.height >= 48 * activity.resources.displayMetrics.density)
    }

    @Test
    fun theStatusMenusAutoConnectSwitchUpdatesThePageOnlyWhenItChanged() {
        activity.navigateToPhoneStatus()
        idle()
        val auto = activity.findViewById<TextView>(R.id.text_auto_connect_status)
        assertEquals(activity.getString(R.string.phone_connection_auto_enabled), auto.text.toString())
        fun toggleInMenu(taps: Int) {
            activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, PhoneStatusMenu()).commitNow()
            repeat(taps) { click(R.id.linear_phone_connection_auto) }
            activity.removeMenuFragments()
            idle()
        }
        fun serviceNotices() = generateSequence { shadowOf(activity.application).nextStartedService }
            .count { it.action == "auto_connect_changed" }
        toggleInMenu(2)
        assertEquals(activity.getString(R.string.phone_connection_auto_enabled), auto.text.toString())
        assertEquals(0, serviceNotices())

        toggleInMenu(1)
        assertEquals(activity.getString(R.string.phone_connection_auto_disabled), auto.text.toString())
        assertEquals(1, serviceNotices())
    }

    @Test
    fun filesListTheSentItemsAndOpeningOneDialsItAndAcknowledgesIt() {
        val inbox = ContentInboxRepository.init(activity.filesDir, Gson())
        runBlocking {
            inbox.clearAll()
            inbox.addOrReplace(SharedItem("c1", SharedItemType.CONTACT, "555-0202", "bob"))
        }
        activity.navigateToPhoneFiles()
        idle()
        val items = list(R.id.recycler_phone_content)
        assertEquals(1, items.adapter!!.itemCount)
        items.measure(0, 0)
        items.layout(0, 0, 1000, 1000)
        items.getChildAt(0).performClick()
        idle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-0202", dial.dataString)
        // No companion is connected: the acknowledgement is queued and the item completed here.
        assertEquals(TransferStatus.COMPLETED, inbox.getById("c1")!!.status)
    }

    @Test
    fun aStatusChangeOfAListedFileShowsOnItsRow() {
        val inbox = ContentInboxRepository.init(activity.filesDir, Gson())
        runBlocking {
            inbox.clearAll()
            inbox.addOrReplace(SharedItem("c2", SharedItemType.CONTACT, "555-0101", "Anna"))
        }
        activity.navigateToPhoneFiles()
        idle()
        val items = list(R.id.recycler_phone_content)
        fun status(): String {
            items.measure(0, 0)
            items.layout(0, 0, 1000, 1000)
            return items.getChildAt(0).findViewById<TextView>(R.id.text_content_status).text.toString()
        }
        assertEquals(activity.getString(R.string.common_pending), status())
        runBlocking { inbox.updateStatus("c2", TransferStatus.FAILED) }
        idle()
        assertEquals(activity.getString(R.string.common_failed), status())
    }

    @Test
    fun withoutAutoDialTheAskingSheetsCallRowSaysCallAndTheNumberAndCallsIt() {
        grant(Manifest.permission.CALL_PHONE)
        ContactPrefs(activity).storePhoneDialAuto(false)
        dial0404()
        val sheet = sheet("dial_option")
        val call = sheet.findViewById<android.view.ViewGroup>(R.id.option_phone_dial)
        assertTrue("${call.width}x${call.height}", call.isShown && call.height >= 48)
        val words = (0 until call.childCount).map { (call.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(activity.getString(R.string.common_call), "0404"), words)
        call.performClick()
        idle()
        assertEquals("tel:0404", shadowOf(activity).nextStartedActivity.dataString)
    }
}
