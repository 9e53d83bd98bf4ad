package com.dradabex.contact

class ContactEntity {
    private var contactId: String? = null
    private var name: String? = null
    private var number: String? = null

    /** Photo URI of the contact, when it has one and photos are shown. */
    var images: String? = null

    /** Index (1..15) of the contact's stable placeholder colour. */
    var colors: Int = 0

    fun setContactId(id: String) {
        contactId = id
    }

    fun getContactId(): String? {
        return contactId
    }

    fun setNames(name: String) {
        this.name = name
    }

    /**
     * toString on a null field yields the text "null" rather than null, so callers testing these
     * getters for null never see it.
     */
    fun getNumbers(): String {
        return number.toString()
    }

    fun setNumbers(number: String) {
        this.number = number
    }

    fun getNames(): String {
        return name.toString()
    }
}
