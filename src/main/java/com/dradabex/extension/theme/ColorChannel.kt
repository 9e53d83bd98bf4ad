/*
 * Names the four channels of a color: alpha, red, green and blue.
 */
package com.dradabex.extension.theme

enum class ColorChannel {
    ALPHA, RED, GREEN, BLUE
}
