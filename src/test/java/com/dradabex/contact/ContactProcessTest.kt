package com.dradabex.contact

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Loading the phone's contacts for the phone page: favourites, letter, search and duplicates. */
@RunWith(RobolectricTestRunner::class)
class ContactProcessTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The device's phone rows; only starred ones when the selection asks for them. */
    class ContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cols = arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.STARRED)
            val rows = listOf(
                arrayOf<Any?>("1", "555-0101", "Anna", "content://photo/1", 1),
                arrayOf<Any?>("2", "555-0202", "bob", null, 0),
                arrayOf<Any?>("3", "555-0101", "Anna Work", null, 0),
                arrayOf<Any?>("4", "555-0404", "Carl", null, 1))
            val cursor = MatrixCursor(cols)
            rows.filter { selection == null || it[4] == 1 }
                .sortedBy { (it[2] as String).lowercase() }
                .let { if (sort!!.endsWith("DESC")) it.reversed() else it }
                .forEach { cursor.addRow(it) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun installContacts() {
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    @Test
    fun everyNumberShowsOnceWithAStableColour() {
        val all = ContactProcess().loadContacts(context)
        assertEquals(listOf("Anna", "bob", "Carl"), all.map { it.getNames() })
        assertEquals("content://photo/1", all[0].images)
        val again = ContactProcess().loadContacts(context)
        assertEquals(all.map { it.colors }, again.map { it.colors })
        assertEquals(true, all.all { it.colors in 1..15 })
    }

    @Test
    fun favouritesLetterAndSearchFilter() {
        assertEquals(listOf("Anna", "Carl"), ContactProcess().loadContacts(context, isFavourite = true).map { it.getNames() })
        assertEquals(listOf("bob"), ContactProcess().loadContacts(context, letter = 'B').map { it.getNames() })
        assertEquals(listOf("Carl"), ContactProcess().loadContacts(context, search = "0404").map { it.getNames() })
    }
}
