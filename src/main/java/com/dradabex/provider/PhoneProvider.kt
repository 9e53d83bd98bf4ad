/*
 * Loads phone contacts from the system contacts provider, filters and sorts them, and wraps them
 * in adapters for the contact, recent-call, table-of-contents and saved-query lists. The most
 * recently loaded contact and recent-call lists are kept in shared fields, and the TOC builders
 * read those fields, so a list must be loaded before its TOC is requested. Recent calls live in
 * preferences and are filtered by the current account. Placing a call and toggling a favourite
 * both store their pending request first, so reInitCall or reEditPhoneList can replay it once the
 * permission is granted.
 */
package com.dradabex.provider

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.contact.AutoCompleteAdapter
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.ContactAdapter
import com.dradabex.contact.ContactEntity
import com.dradabex.contact.RecentAdapter
import com.dradabex.contact.RecentEntity
import com.dradabex.contact.TocPhoneAdapter
import com.dradabex.contact.TocRecentAdapter
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.KeypadOptionFragment

object PhoneProvider {

	/**
	 * Set by every contact-list loader; sortContactList reorders it in place and getPhoneToc reads
	 * it, throwing while it is still null.
	 */
	private var sortedContactList: ArrayList<ContactEntity>? = null
	/**
	 * Set by getRecentList; sortRecentList reorders it in place and getRecentToc reads it.
	 */
	private var sortedRecentList: ArrayList<RecentEntity>? = null

	private var tocContactList: ArrayList<LetterEntity>? = null
	private var tocRecentList: ArrayList<LetterEntity>? = null

	/**
	 * Pending favourite edit set by editPhoneList; favStarred of -1 means no edit has been
	 * requested. Neither field is reset after an update, so reEditPhoneList reapplies the last
	 * request.
	 */
	private var contactId: String? = null
	private var favStarred: Int = -1

	/**
	 * Last action given to initPhoneCall, replayed by reInitCall.
	 */
	private var actionToCall: ActionEntity? = null

	/* CONTACT LIST -------------------------------------------------------------------------------- */

	fun loadContacts(
		context: Context,
		letter: Char? = null,
		search: String? = null,
		favoritesOnly: Boolean = false
	): ArrayList<ContactEntity> {
		// The query returns one row per phone number, so a contact with two numbers gives two
		// entries.
		val contactList = ArrayList<ContactEntity>()
		// Starred rows come first, then names in the direction stored in preferences; for
		// ascending order, a starred "Zoe" still precedes an unstarred "Adam".
		val order = ContactsContract.Contacts.STARRED + " DESC, " + ContactsContract.Contacts.DISPLAY_NAME + " " + if (ContactPrefs(context).loadContactListDesc()) "DESC" else "ASC"
		val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.STARRED)
		val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
		val cursor = context.contentResolver.query(uri, projection, null, null, order)
		cursor?.use { c ->
			try {
				val idIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
				val nameIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
				val numberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
				val starredIndex = c.getColumnIndex(ContactsContract.Contacts.STARRED)
				while (c.moveToNext()) {
					val id = c.getString(idIndex)
					val name = c.getString(nameIndex) ?: ""
					val number = c.getString(numberIndex)
					// getColumnIndex returns -1 for a missing column, and in that case the row
					// counts as not starred.
					val isStarred = starredIndex >= 0 && c.getInt(starredIndex) == 1
					if (favoritesOnly && !isStarred) continue
					// The letter filter compares lowercase first characters; a row with an empty
					// name is dropped whenever a letter is given.
					if (name.isNotEmpty()) {
						val first = name[0].lowercaseChar()
						if (letter != null && first != letter.lowercaseChar()) continue
					} else {
						if (letter != null) continue
					}
					// Case-insensitive substring match on name or number; a search for "55"
					// matches the number "555-1234".
					val matchesSearch = search?.let {
						listOf(name, number).any { field -> field.lowercase().contains(it.lowercase()) }
					} ?: false
					if (search == null || matchesSearch) {
						contactList.add(ContactEntity().apply {
							setContactId(id)
							setNames(name)
							setNumbers(number)
						})
					}
				}
			} catch (ex: Exception) {
				// A read failure is reported with code 654, and the rows collected before it are
				// still returned.
				NotificationProvider.showError(context, 654, ex.localizedMessage)
			}
		}
		return if (contactList.size > 1) {
			// Keeps the first row for each exact number string, so query order decides which
			// contact wins; differently formatted numbers such as "555 1234" and "5551234" both
			// remain.
			ArrayList(contactList.distinctBy { it.getNumbers() })
		} else {
			contactList
		}
	}

	// Picks a random color for the contact once and keeps it in the preferences
	private fun getContactColor(context: Context, name: String, phoneNumber: String): Int {
		// One stored colour per trimmed name and number pair.
		val key = "${name.trim()}_$phoneNumber"
		// Fallback drawn on every call, in the same 1..15 range that getContactBackground maps.
		val randColor = (1..15).random()
		return PreferenceHelper.defaultPrefs(context).let { pref ->
			val color = pref.getInt(key, randColor)
			// On the first call, getInt returns the fallback and it gets saved. Later calls return
			// the stored value, which is rewritten unchanged only if it happens to equal the new
			// random draw, so the colour stays stable.
			if (color == randColor) {
				pref.edit {
					putInt(key, color)
				}
			}
			color
		}
	}

	/* QUERY LIST ---------------------------------------------------------------------------------- */

	fun getSavedQueriesAdapter(context: Context): AutoCompleteAdapter {
		// Saved queries are shown newest first.
		return AutoCompleteAdapter(context, sortQueries(loadSavedQueries(context)))
	}

	private fun sortQueries(queriesList: ArrayList<AutoCompleteEntity>): ArrayList<AutoCompleteEntity> {
		// The final order is descending by getSysTime; times 100, 300, 200 end up as 300, 200,
		// 100.
		queriesList.sortWith { o1, o2 -> o1?.getSysTime!!.compareTo(o2!!.getSysTime!!) }
		if (queriesList.size > 1) queriesList.sortByDescending { it?.getSysTime }
		return queriesList
	}

	private fun loadSavedQueries(context: Context): ArrayList<AutoCompleteEntity> {
		// Returns an empty list when no queries are stored.
		return if (ContactPrefs(context).loadContactSavedQueries() == null) {
			ArrayList()
		} else {
			ContactPrefs(context).loadContactSavedQueries()!!
		}
	}

	/* TOC LIST ------------------------------------------------------------------------------------ */

	fun getPhoneToc(context: Context): BaseAdapter {
		// Needs a contact list loaded first by one of the list methods; otherwise the !! throws.
		tocContactList = populateContacts(sortedContactList!!)
		return TocPhoneAdapter(context, tocContactList!!)
	}

	/* LIST MODE ----------------------------------------------------------------------------------- */

	fun getContactList(context: Context, isFav: Boolean = false): ContactAdapter {
		// isFav both restricts the query to starred rows and is passed on as isRelated.
		sortedContactList = loadContacts(context = context, favoritesOnly = isFav)
		return ContactAdapter(context = context, contactList = sortedContactList, isRelated = isFav)
	}

	fun sortContactList(context: Context, isFav: Boolean = false, desc: Boolean = false): ContactAdapter {
		// With nothing cached, it reloads instead of sorting.
		if (sortedContactList.isNullOrEmpty()) return getContactList(context, isFav)
		if (!desc) {
			if (sortedContactList!!.size > 1) {
				// Sorts in place by case-sensitive string order, replacing the starred-first query
				// order, so "adam" sorts after "Zoe".
				sortedContactList!!.sortBy { it.getNames() }
			}
		} else {
			if (sortedContactList!!.size > 1) {
				sortedContactList!!.sortByDescending { it.getNames() }
			}
		}
		return ContactAdapter(context = context, contactList = sortedContactList, isRelated = isFav)
	}

	fun getContactListByLetter(context: Context, letter: Char?, isFav: Boolean = false): ContactAdapter {
		sortedContactList = loadContacts(context = context, letter = letter, favoritesOnly = isFav)
		return ContactAdapter(context = context, contactList = sortedContactList, isRelated = isFav)
	}

	fun getRelatedListBySearch(context: Context, number: String?): ContactAdapter {
		// Searches all contacts, not only favourites, and always marks the adapter as related.
		sortedContactList = loadContacts(context = context, search = number)
		return ContactAdapter(context = context, contactList = sortedContactList, isRelated = true)
	}

	fun getContactListBySearch(context: Context, search: String?, isFav: Boolean = false): ContactAdapter {
		sortedContactList = loadContacts(context = context, search = search, favoritesOnly = isFav)
		return ContactAdapter(context = context, contactList = sortedContactList, isRelated = isFav)
	}

	fun getFilteredContactList(context: Context, search: String?): ArrayList<ContactEntity>? {
		// A null or empty search gives null rather than an empty list.
		return if (search.isNullOrEmpty()) null else ArrayList(loadContacts(context, search = search))
	}

	private fun populateContacts(list: ArrayList<ContactEntity>): ArrayList<LetterEntity> {
		val finalList = ArrayList<LetterEntity>()
		val map = HashSet<Char>()
		list.forEach {
			// Collects unique uppercase initials and skips empty names; "bob", "Bill" and "anna"
			// give A and B, sorted by character code.
			it.getNames().firstOrNull()?.let { first -> map.add(first.uppercaseChar()) }
		}
		map.forEach { value ->
			finalList.add(LetterEntity(letter = value))
		}
		return ArrayList(finalList.sortedBy { sortLetter -> sortLetter.letter })
	}

	/* RECENT CALL LIST ---------------------------------------------------------------------------- */

	private fun restoreRecentList(context: Context, letter: Char? = null): ArrayList<RecentEntity> {
		val currentUser = AccountPrefs(context).loadAccountCurrentUser()
		val recentList = ArrayList<RecentEntity>()
		val recentListFull = ContactPrefs(context).loadRecentCall()
		if (!recentListFull.isNullOrEmpty()) {
			recentListFull.forEach {
				// Keeps only entries of the current account; a null accountId throws.
				if (it.accountId!! == currentUser) {
					if (letter != null) {
						// With a letter given, entries with a null name are excluded.
						if (it.name != null && it.name!!.first().lowercaseChar() == letter.lowercaseChar()) recentList.add(it)
					} else {
						recentList.add(it)
					}
				}
			}
		}
		return recentList
	}

	/* LIST MODE ----------------------------------------------------------------------------------- */

	fun getRecentList(context: Context, letter: Char? = null): RecentAdapter {
		sortedRecentList = restoreRecentList(context, letter)
		// Reloads from preferences and then applies the stored sort direction.
		return sortRecentList(context, ContactPrefs(context).loadContactRecentDesc())
	}

	fun sortRecentList(context: Context, desc: Boolean = false): RecentAdapter {
		// A null or empty list is passed to the adapter unchanged.
		if (!sortedRecentList.isNullOrEmpty()) {
			if (!desc) {
				if (sortedRecentList!!.size > 1) {
					// Sorts in place by sysTime, oldest first.
					sortedRecentList!!.sortBy { it.sysTime }
				}
			} else {
				if (sortedRecentList!!.size > 1) {
					sortedRecentList!!.sortByDescending { it.sysTime }
				}
			}
		}
		return RecentAdapter(context = context, recentList = sortedRecentList)
	}

	/* TOC LIST ------------------------------------------------------------------------------------ */

	fun getRecentToc(context: Context): BaseAdapter {
		// Needs getRecentList to have run first.
		tocRecentList = populateRecent(sortedRecentList!!)
		return TocRecentAdapter(context, tocRecentList!!)
	}

	private fun populateRecent(list: ArrayList<RecentEntity>): ArrayList<LetterEntity> {
		val finalList = ArrayList<LetterEntity>()
		val map = HashSet<Char>()
		list.forEach { entity ->
			if (entity.name != null) map.add(entity.name!!.first().uppercaseChar())
		}
		map.forEach { value ->
			finalList.add(LetterEntity(letter = value))
		}
		return ArrayList(finalList.sortedBy { sortLetter -> sortLetter.letter })
	}

	/* ACTIONS ------------------------------------------------------------------------------------- */

	fun removeAccountCalls(context: Context, accountId: Int) {
		// Drops every entry of the given account, whoever is the current user; nothing is written
		// when no list is stored.
		val recentListFull = ContactPrefs(context).loadRecentCall()
		if (!recentListFull.isNullOrEmpty()) {
			val recentListFiltered = ArrayList<RecentEntity>()
			recentListFull.forEach {
				if (it.accountId != accountId) {
					recentListFiltered.add(it)
				}
			}
			ContactPrefs(context).storeRecentCall(recentListFiltered)
		}
	}

	fun removeRecentCall(context: Context, sysTime: Long): Boolean {
		try {
			val recentListFull = ContactPrefs(context).loadRecentCall()
			val recentListFiltered = ArrayList<RecentEntity>()
			recentListFull!!.forEach {
				// sysTime serves as the entry's identity, so every entry with that time is removed
				// across all accounts.
				if (it.sysTime != sysTime) {
					recentListFiltered.add(it)
				}
			}
			ContactPrefs(context).storeRecentCall(recentListFiltered)
			return true
		} catch (ex: Exception) {
			// When no list is stored, the !! throws and ends here, returning false.
			NotificationProvider.showError(context, 654, ex.localizedMessage)
			return false
		}
	}

	fun checkAccountCallsExist(context: Context): Boolean {
		val currentUser = AccountPrefs(context).loadAccountCurrentUser()
		val recentListFull = ContactPrefs(context).loadRecentCall()
		if (!recentListFull.isNullOrEmpty()) {
			recentListFull.forEach {
				// Returns true at the first entry that belongs to the current account.
				if (it.accountId!! == currentUser) {
					return true
				}
			}
			return false
		}
		return false
	}

	/* HANDLERS ------------------------------------------------------------------------------------ */

	fun reInitCall(context: Context) {
		// Replays the last requested call, for example after the call permission is granted; does
		// nothing if no call was ever requested.
		actionToCall?.let { initPhoneCall(context, it) }
	}

	fun initPhoneCall(context: Context, action: ActionEntity) {
		// Stored before branching so the call can be retried later.
		actionToCall = action
		if (!ContactPrefs(context).loadPhoneDialAuto()) {
			val optionsFrag = KeypadOptionFragment(action = action)
			// With auto-dial off, the user picks an option in a keypad dialog; context must be a
			// MainActivity or the cast throws.
			optionsFrag.show((context as MainActivity).supportFragmentManager, "dial_option")
		} else {
			// The else branch already implies auto-dial is on, so this check is always true.
			if (ContactPrefs(context).loadPhoneDialAuto()) initPhoneCallHandler(context, action)
		}
	}

	fun initPhoneCallHandler(context: Context, action: ActionEntity) {
		if (!checkPermissionForPhoneCall(context)) {
			// Without CALL_PHONE it only requests the permission with code 18 and returns;
			// actionToCall still holds the action for reInitCall.
			requestContactPermission(context)
		} else {
			val number = action.actionParam1
			val secondParam = action.actionParam2
			val intent = Intent(Intent.ACTION_CALL, "tel:$number".toUri())
			// The action is recorded in the insight history before the call starts, with
			// actionParam1 used as the dialled number.
			InsightProvider.storeAction(
				context = context,
				actionType = InsightProvider.getActionType(action.actionType),
				actionTime = action.actionTime,
				actionParam1 = number,
				actionParam2 = secondParam
			)
			context.startActivity(intent)
		}
	}

	fun checkPermissionForPhoneCall(context: Context): Boolean {
		return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
	}

	private fun requestContactPermission(context: Context) {
		// Code 18 marks CALL_PHONE requests; WRITE_CONTACTS requests use 19.
		ActivityCompat.requestPermissions((context as MainActivity), arrayOf(Manifest.permission.CALL_PHONE), 18)
	}

	/* EDIT -------- */


	fun editPhoneList(context: Context, id: String, starred: Int) {
		// Stored before the permission check so reEditPhoneList can apply the edit after the
		// permission is granted.
		contactId = id
		favStarred = starred
		if (checkPermissionForPhoneEdit(context)) addRemoveFromFavList(context)
	}

	fun reEditPhoneList(context: Context) {
		if (contactId != null && favStarred != -1) addRemoveFromFavList(context)
	}

	fun contactIsFavourite(
		context: Context,
		checkContactId: String?
	): Boolean {
		// Reads STARRED from the contact's phone rows, and the last row read wins. No rows leaves
		// "0", which gives false; a null id becomes the string "null" and matches nothing.
		val where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
		val contactCursor = context.contentResolver.query(
			ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
			null,
			where,
			arrayOf(checkContactId.toString()),
			null
		)
		var starred = "0"
		while (contactCursor!!.moveToNext()) {
			starred =
				contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Data.STARRED))
		}
		contactCursor.close()
		return starred == "1"
	}

	private fun addRemoveFromFavList(context: Context) {
		val contentValues = ContentValues()
		// favStarred is written to STARRED on the Contacts row whose _ID equals contactId, where 1
		// marks a favourite and 0 clears it.
		contentValues.put(ContactsContract.Contacts.STARRED, favStarred)
		context.contentResolver.update(
			ContactsContract.Contacts.CONTENT_URI,
			contentValues,
			ContactsContract.Contacts._ID + "= ?",
			arrayOf(contactId.toString())
		)
	}

	private fun checkPermissionForPhoneEdit(context: Context): Boolean {
		// Asking has a side effect: a missing permission triggers the request with code 19 and
		// false is returned.
		return if (context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			true
		} else {
			ActivityCompat.requestPermissions((context as MainActivity), arrayOf(Manifest.permission.WRITE_CONTACTS), 19)
			false
		}
	}

	/* PROFILE ------------------------------------------------------------------------------------- */

	fun retrieveContactName(context: Context, number: String?): String? {
		// PhoneLookup matches the encoded number; the last matching row's name is returned, or
		// null if nothing matches.
		val uri = Uri.withAppendedPath(
			ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
			Uri.encode(number)
		)
		val projection = arrayOf(
			ContactsContract.PhoneLookup.DISPLAY_NAME,
			ContactsContract.PhoneLookup._ID
		)
		var contactName: String? = null
		val cursor = context.contentResolver.query(uri, projection, null, null, null)
		cursor?.let {
			while (it.moveToNext()) {
				contactName =
					it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
			}
			it.close()
		}
		return contactName
	}

	private fun retrieveContactPhoto(context: Context, number: String?): Bitmap? {
		val uri = Uri.withAppendedPath(
			ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
			Uri.encode(number)
		)
		val cursor = context.contentResolver.query(
			uri, arrayOf(
				ContactsContract.PhoneLookup.DISPLAY_NAME,
				ContactsContract.PhoneLookup._ID
			), null, null, null
		)
		var contactId: String? = null
		cursor?.let {
			while (it.moveToNext()) {
				// The last matching contact id is used.
				contactId = it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID))
			}
			it.close()
		}
		var photo =
			BitmapFactory.decodeResource(context.resources, R.drawable.shape_transparent)
		// If no contact matches, or the contact has no photo stream, a !! throws and the catch
		// returns null, which setContactPhoto treats as no photo.
		return try {
			val inputStream =
				ContactsContract.Contacts.openContactPhotoInputStream(
					context.contentResolver,
					ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI,
						contactId!!.toLong()
					)
				)
			if (inputStream != null) {
				photo = BitmapFactory.decodeStream(inputStream)
			}
			inputStream!!.close()
			photo
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	fun setContactPhoto(context: Context, photo: ImageView, name: String?, number: String?) {
		// The photo lookup runs even when the preference hides photos.
		val showAll = ContactPrefs(context).loadContactAllShowPhoto()
		val contactPhoto = retrieveContactPhoto(context, number)
		if (contactPhoto != null && showAll) {
			photo.visibility = View.VISIBLE
			Glide.with(context).asBitmap().load(contactPhoto).circleCrop().into(photo)
		} else {
			// Without a name, the view is hidden.
			if (name.isNullOrEmpty()) {
				photo.visibility = View.GONE
				return
			}
			// With a name but a null number, visibility is left as it was.
			if (number != null) {
				photo.visibility = View.VISIBLE
				val bgColor = getContactColor(context, name, number)
				// Shows the initial on the stored colour; "Maria" with colour 7 shows "M" on
				// shape_contact_7.
				setContactHolder(context, photo, name[0].toString(), bgColor)
			}
		}
	}

	private fun getContactBackground(color: Int?): Int {
		// Values 1 to 14 select their own shape; 15, null and any other value fall back to
		// shape_contact_15.
		return when (color) {
			1 -> R.drawable.shape_contact_1
			2 -> R.drawable.shape_contact_2
			3 -> R.drawable.shape_contact_3
			4 -> R.drawable.shape_contact_4
			5 -> R.drawable.shape_contact_5
			6 -> R.drawable.shape_contact_6
			7 -> R.drawable.shape_contact_7
			8 -> R.drawable.shape_contact_8
			9 -> R.drawable.shape_contact_9
			10 -> R.drawable.shape_contact_10
			11 -> R.drawable.shape_contact_11
			12 -> R.drawable.shape_contact_12
			13 -> R.drawable.shape_contact_13
			14 -> R.drawable.shape_contact_14
			else -> R.drawable.shape_contact_15
		}
	}

	private fun setContactHolder(context: Context, photo: ImageView, letter: String, color: Int?) {
		val backDrawable = getContactBackground(color)
		// LayoutProvider combines the letter with the background drawable, and Glide crops the
		// result to a circle.
		val complexLetter = LayoutProvider.getComplexLetter(context, backDrawable, letter)
		Glide.with(context).asDrawable().load(complexLetter).circleCrop().into(photo)
	}
}
