/*
 * Orders record file entries by getSysTime ascending through compareValues, which puts null
 * entries or null times first.
 */
package com.dradabex.provider

import com.dradabex.service.player.RecordFileEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class MediaGetRecordFilesComparator<T> : Comparator<RecordFileEntity> {
    override fun compare(p0: RecordFileEntity?, p1: RecordFileEntity?): Int = compareValues(p0?.getSysTime, p1?.getSysTime)
}
