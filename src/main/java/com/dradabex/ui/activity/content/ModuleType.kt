/*
 * Eight constants, returned by entries or values() in declaration order with HOME first.
 */
package com.dradabex.ui.activity.content

enum class ModuleType {
    HOME,
    NAVIGATION,
    MEDIA,
    PHONE,
    CAR,
    SERVICE,
    APP,
    SETTING
}
