/*
 * Three constants whose ordinals run from zero to two in declaration order.
 */
package com.dradabex.ui.activity.content

enum class IconType {
    LOG,
    RECORD,
    HISTORY
}
