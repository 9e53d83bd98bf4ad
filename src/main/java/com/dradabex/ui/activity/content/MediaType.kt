/*
 * Five constants; a when over them is exhaustive only if it handles every entry or has an else
 * branch.
 */
package com.dradabex.ui.activity.content

enum class MediaType {
    LOCAL_MEDIA,
    SPOTIFY,
    NOTIFICATION,
    NEWS,
    RADIO
}
