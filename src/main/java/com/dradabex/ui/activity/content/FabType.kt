/*
 * Closed set of three constants; entries compare by identity, and their ordinals follow
 * declaration order.
 */
package com.dradabex.ui.activity.content

enum class FabType {
    CALL,
    SEARCH,
    CLOSE
}
