/*
 * Holds one recording: its file name, its system time in milliseconds (formatted into the date and
 * time by RecordAdapter), display strings, size text and day number. Each field is private and
 * exposed only through a read-only get-prefixed property, so callers cannot change it.
 */
package com.dradabex.service.player

class RecordFileEntity (
                                    private var fileName : String,
                                    private var sysTime: Long,
                                    private var displayName: String,
                                    private var displayTime: String,
                                    private var displayDay: String,
                                    private var fileSize: String,
                                    private var dayNumber: Int) {
    val getFileName: String get() = fileName
    val getSysTime: Long get() = sysTime
    val getDisplayName: String get() = displayName
    val getDisplayTime: String get() = displayTime
    val getDisplayDay: String get() = displayDay
    val getFileSize: String get() = fileSize
    val getDayNumber: Int get() = dayNumber
}
