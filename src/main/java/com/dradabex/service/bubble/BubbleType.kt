/*
 * The four kinds of bubble content, one constant each.
 */
package com.dradabex.service.bubble

enum class BubbleType {
    SCIENCE,
    HISTORY,
    QUOTE,
    JOKE
}
