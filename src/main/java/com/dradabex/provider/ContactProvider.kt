/*
 * Loads contacts through ContactProcess and wraps them in ContactAdapter instances, and also
 * builds a letter index adapter and an autocomplete adapter of saved queries. Each load method
 * stores its result in contactArrayList, which getPhoneToc reads, so a load must run before the
 * index is requested. The letter-filtered list is also shared through
 * PhoneProvider.sortedArrayList, which sortContactList re-sorts in place and getContactList
 * clears.
 */
package com.dradabex.provider

import android.content.Context
import android.widget.BaseAdapter
import com.dradabex.contact.AutoCompleteAdapter
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.ContactAdapter
import com.dradabex.contact.ContactEntity
import com.dradabex.contact.ContactProcess
import com.dradabex.contact.TocPhoneAdapter
import com.dradabex.contact.TocType
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.extension.toc.LetterEntity
import java.util.Collections

class ContactProvider(private val context: Context) {
    private val process = ContactProcess()
    private var contactArrayList: ArrayList<ContactEntity>? = null
    private var contactAdapter: ContactAdapter? = null
    private var tocArrayList: ArrayList<LetterEntity>? = null
    private var tocAdapter: TocPhoneAdapter? = null

    fun getSavedQueriesAdapter(): AutoCompleteAdapter {
        return AutoCompleteAdapter(context, sortQueries(loadSavedQueries()))
    }

    // Sorts ascending by time first, then puts the newest queries first
    private fun sortQueries(queries: ArrayList<AutoCompleteEntity>): ArrayList<AutoCompleteEntity> {
        val list = queries as ArrayList<AutoCompleteEntity?>
        // The comparator dereferences both entries with !!, so a null entry or null time throws
        // here.
        Collections.sort(list) { entity, entity1 -> entity?.getSysTime!!.compareTo(entity1!!.getSysTime) }
        // sortByDescending is stable and decides the final order, newest first; entries with equal
        // times keep the order left by the ascending pass.
        list.sortByDescending { it?.getSysTime }
        // list and queries are the same object, so this returns the list sorted in place.
        return queries
    }

    private fun loadSavedQueries(): ArrayList<AutoCompleteEntity> {
        // A missing stored value becomes an empty list, so the adapter never receives null.
        return if (ContactPrefs(context).loadContactSavedQueries() == null) {
            arrayListOf()
        } else {
            ContactPrefs(context).loadContactSavedQueries()!!
        }
    }

    fun getPhoneToc(tocType: TocType): BaseAdapter {
        // contactArrayList holds whatever the last load produced (full, letter, or search
        // results); calling this before any load throws on !!.
        tocArrayList = populateContent(contactArrayList!!)
        tocAdapter = TocPhoneAdapter(context, tocArrayList!!, tocType, false)
        return tocAdapter!!
    }

    fun getContactList(isFav: Boolean = false): ContactAdapter {
        PhoneProvider.sortedArrayList = null
        contactArrayList = process.loadContacts(context, isFav)
        contactAdapter = ContactAdapter(context, contactArrayList, isFav)
        return contactAdapter!!
    }

    fun sortContactList(isFav: Boolean = false, desc: Boolean = false): ContactAdapter {
        // getContactList nulls the shared list, so after a full load a sort request reloads
        // instead of sorting.
        if (PhoneProvider.sortedArrayList.isNullOrEmpty()) return getContactList(isFav)
        // Sorting happens in place on the shared list, so later readers of
        // PhoneProvider.sortedArrayList see the new order.
        if (!desc) PhoneProvider.sortedArrayList?.sortBy { it.names } else PhoneProvider.sortedArrayList?.sortByDescending { it.names }
        return ContactAdapter(context, PhoneProvider.sortedArrayList, isFav)
    }

    fun getContactListByLetter(letter: Char?, isFav: Boolean = false): ContactAdapter {
        contactArrayList = process.loadContacts(context, isFav, letter)
        PhoneProvider.sortedArrayList = contactArrayList
        contactAdapter = ContactAdapter(context, contactArrayList, isFav)
        return contactAdapter!!
    }

    fun getRelatedListBySearch(number: String?): ContactAdapter {
        contactArrayList = process.loadContacts(context, false, search = number)
        contactAdapter = ContactAdapter(context, contactArrayList, false, true)
        return contactAdapter!!
    }

    fun getContactListBySearch(search: String?, isFav: Boolean = false): ContactAdapter {
        contactArrayList = process.loadContacts(context, isFav, search = search)
        contactAdapter = ContactAdapter(context, contactArrayList, isFav)
        return contactAdapter!!
    }

    private fun populateContent(list: ArrayList<ContactEntity>): ArrayList<LetterEntity> {
        val content = ArrayList<LetterEntity>()
        val letters = HashSet<Char>()
        list.forEach {
            // Uppercasing merges cases, e.g. "anna", "Bob", "alex" give {A, B}; a contact with
            // empty names makes first() throw.
            letters.add(it.names.first().uppercaseChar())
        }
        letters.forEach {
            content.add(LetterEntity(it))
        }
        // The HashSet has no order, so the letters are sorted here, e.g. {B, A} becomes A, B.
        return ArrayList(content.sortedBy { it.letter })
    }
}
