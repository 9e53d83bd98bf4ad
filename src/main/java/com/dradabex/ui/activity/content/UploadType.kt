/*
 * Three constants; compareTo and sorting follow declaration order, with MODEL first.
 */
package com.dradabex.ui.activity.content

enum class UploadType {
    MODEL,
    LOGO,
    PROFILE
}
