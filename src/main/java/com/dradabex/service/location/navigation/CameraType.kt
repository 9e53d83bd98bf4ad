/*
 * Three camera modes a navigation view can switch between; no attached values.
 */
package com.dradabex.service.location.navigation

enum class CameraType {
    DUE_TURN,
    NORMAL,
    FARAWAY
}
