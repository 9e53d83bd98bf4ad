/*
 * Orders location file entries by getSysTime ascending; compareValues puts null entries or null
 * times first.
 */
package com.dradabex.provider

import com.dradabex.service.location.log.LocationFileEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationFilterByDateComparator<T> : Comparator<LocationFileEntity> {
    override fun compare(p0: LocationFileEntity?, p1: LocationFileEntity?): Int = compareValues(p0?.getSysTime, p1?.getSysTime)
}
