/*
 * Five constants with NONE at ordinal zero, so the ordinal-based natural ordering puts it first.
 */
package com.dradabex.ui.activity.content

enum class ShapeType {
    NONE,
    FLAT,
    CORNER,
    ROUND,
    OVAL
}
