/*
 * Declares the two TocType values, FAV and LIST, with no other state.
 */
package com.dradabex.contact

enum class TocType {
    FAV, LIST
}
