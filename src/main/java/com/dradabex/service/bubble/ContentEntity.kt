/*
 * Holds an optional content string and its ref, readable only through getters.
 */
package com.dradabex.service.bubble

class ContentEntity(private var content: String?, private var ref: String?) {

    val getContent: String?
        get() = content

    val getRef: String?
        get() = ref
}
