/*
 * Queries the contacts provider's phone rows, optionally only starred ones, sorted by display name
 * in an order taken from ContactPrefs, and turns each kept row into a ContactEntity. When a letter
 * is given, a row must have a name starting with it, case-insensitively. When a search is given,
 * the name or number must also contain that text. Each contact gets a color kept in default
 * preferences. The list is then reduced to the first entry per number.
 */
package com.dradabex.contact

import android.content.Context
import android.provider.ContactsContract
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.extension.preference.PreferenceHelper
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class ContactProcess {

    private val sortAsc = " ASC"
    private val sortDesc = " DESC"

    /**
     * Replaced with a new list on every loadContacts call, so results from an earlier call are not
     * carried over.
     */
    private var contactModelArrayList: ArrayList<ContactEntity>? = null
    private var searchArrayList: ArrayList<String>? = null
    private var showPhoto = true

    fun loadContacts(
        context: Context,
        isFavourite: Boolean = false,
        letter: Char? = null,
        search: String? = null,
    ): ArrayList<ContactEntity> {
        contactModelArrayList = ArrayList()
        with(ContactPrefs(context)) {
            var getSortDesc = sortAsc
            // Favourites read their own sort and photo preferences and filter on STARRED='1'. A
            // null selection returns every phone row.
            val whereStmt = if (isFavourite) {
                if (loadContactFavDesc()) getSortDesc = sortDesc
                showPhoto = loadContactFavShowPhoto()
                ContactsContract.CommonDataKinds.Phone.STARRED + "='1'"
            } else {
                if (loadContactListDesc()) getSortDesc = sortDesc
                showPhoto = loadContactAllShowPhoto()
                null
            }

            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                whereStmt,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + getSortDesc
            )!!

            try {
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                var enableLoad = false
                val alphabetFirstChar: Char = Character.toLowerCase(name[0])
                if (letter != null) {
                    val selectChar: Char = Character.toLowerCase(letter)
                    // A row whose first letter differs is skipped before the search check runs.
                    if (alphabetFirstChar == selectChar) enableLoad = true
                    else continue
                }

                if (search != null) {
                    // The search entry alone decides whether the contact is loaded
                    enableLoad = false
                    searchArrayList = ArrayList()
                    with(searchArrayList!!) {
                        add(name)
                        add(number)
                        forEach {
                            if (it.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))) enableLoad =
                                true
                        }
                    }
                }
                // Rows are dropped only when some filter was given and enableLoad stayed false;
                // with no letter and no search, every row is kept.
                if ((letter != null || search != null) && !enableLoad) {
                    continue
                } else {
                    val imageUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))

                    val model = ContactEntity()
                    model.setContactId(id)
                    model.setNames(name)
                    model.setNumbers(number)
                    // A photo is attached only when the row has one and the matching preference
                    // allows it.
                    if (imageUri != null && showPhoto) model.images = imageUri
                    // Keep a stable random color per contact across loads
                    with(PreferenceHelper.defaultPrefs(context)) {
                        // The key is the trimmed name, "_" and the number, e.g. "Ann_555". A
                        // random 1..15 serves as the default. If the read value equals it, as on
                        // first load, it is stored, so later loads reuse that color.
                        val p = name.trim().plus("_").plus(number)
                        val r = (1..15).random()
                        val c = getInt(p, r)
                        if (c == r) edit().putInt(p, c).apply()
                        model.colors = c
                    }
                    contactModelArrayList!!.add(model)
                }

            }
            } finally {
                cursor.close()
            }

            // With two or more contacts, the first entry per number in name order is kept; an
            // empty or single-item list is returned unchanged.
            return if (contactModelArrayList!!.size > 1) {
                val unique = ArrayList<ContactEntity>()
                val seen = HashSet<String>()
                for (contact in contactModelArrayList!!) {
                    if (seen.add(contact.getNumbers())) {
                        unique.add(contact)
                    }
                }
                unique
            } else {
                contactModelArrayList!!
            }
        }
    }

}
