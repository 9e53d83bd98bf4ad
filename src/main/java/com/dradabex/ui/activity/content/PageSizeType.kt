/*
 * Three constants with no properties; each name string is fixed at compile time.
 */
package com.dradabex.ui.activity.content

enum class PageSizeType {
    FULL,
    NESTED,
    SCREEN
}
