package com.dradabex.contact

class ContactEntity {
    private var contactId: String? = null
    private var name: String? = null
    private var number: String? = null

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
