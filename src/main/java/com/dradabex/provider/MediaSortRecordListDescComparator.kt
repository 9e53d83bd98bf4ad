/*
 * Orders record file entries by getSysTime descending by swapping the compareValues arguments, so
 * null entries or times come last.
 */
package com.dradabex.provider

import com.dradabex.service.player.RecordFileEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class MediaSortRecordListDescComparator<T> : Comparator<RecordFileEntity> {
    override fun compare(p0: RecordFileEntity?, p1: RecordFileEntity?): Int = compareValues(p1?.getSysTime, p0?.getSysTime)
}
