/*
 * Five constants; NESTED here is a distinct value from the PageSizeType constant of the same name.
 */
package com.dradabex.ui.activity.content

enum class SchemeType {
    NAVBAR,
    NESTED,
    LIST,
    GADGET,
    DATA
}
