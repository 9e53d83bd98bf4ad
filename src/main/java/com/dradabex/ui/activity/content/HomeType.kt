/*
 * Two constants; valueOf accepts only their exact names and throws IllegalArgumentException for
 * any other string.
 */
package com.dradabex.ui.activity.content

enum class HomeType {
    DASHBOARD,
    RECAP
}
