/*
 * Immutable record of one history file: its name, system time, display strings and day number.
 */
package com.dradabex.service.insight.history

class ActionFileEntity(
    val fileName: String,
    val sysTime: Long,
    val displayName: String,
    val displayTime: String,
    val displayDay: String,
    @get:JvmName("getGetFileSize")
    val fileSize: String,
    val dayNumber: Int
)
