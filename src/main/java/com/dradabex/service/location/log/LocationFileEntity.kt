/*
 * Holds one location log file: its file name, system time, display name, time, day and size
 * strings, and day number. It has no setters, so outside code can only read these values through
 * the properties.
 */
package com.dradabex.service.location.log

class LocationFileEntity(
    private var fileName: String,
    private var sysTime: Long,
    private var displayName: String,
    private var displayTime: String,
    private var displayDay: String,
    private var fileSize: String,
    private var dayNumber: Int
) {
    val getFileName: String
        get() = fileName

    val getSysTime: Long
        get() = sysTime

    val getDisplayName: String
        get() = displayName

    val getDisplayTime: String
        get() = displayTime

    val getDisplayDay: String
        get() = displayDay

    val getFileSize: String
        get() = fileSize

    /**
     * LocationAdapter passes this to LayoutProvider.setIconHolder to pick the row icon.
     */
    val getDayNumber: Int
        get() = dayNumber
}
