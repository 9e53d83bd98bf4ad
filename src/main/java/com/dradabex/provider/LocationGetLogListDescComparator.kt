/*
 * Orders location file entries by getSysTime descending by swapping the compareValues arguments,
 * so null entries or times come last.
 */
package com.dradabex.provider

import com.dradabex.service.location.log.LocationFileEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationGetLogListDescComparator<T> : Comparator<LocationFileEntity> {
    override fun compare(p0: LocationFileEntity?, p1: LocationFileEntity?): Int = compareValues(p1?.getSysTime, p0?.getSysTime)
}
