/*
 * Orders record file entries by getSysTime ascending through the time's own compareTo; neither
 * entry may be null.
 */
package com.dradabex.provider

import com.dradabex.service.player.RecordFileEntity
import java.util.Comparator

internal class MediaSortRecordListComparator<T> : Comparator<RecordFileEntity> {
    override fun compare(p0: RecordFileEntity, p1: RecordFileEntity): Int = p0.getSysTime.compareTo(p1.getSysTime)
}
