/*
 * Orders location file entries by getSysTime ascending through the time's own compareTo; neither
 * entry may be null.
 */
package com.dradabex.provider

import com.dradabex.service.location.log.LocationFileEntity
import java.util.Comparator

internal class LocationSortLogListComparator<T> : Comparator<LocationFileEntity> {
    override fun compare(p0: LocationFileEntity, p1: LocationFileEntity): Int = p0.getSysTime.compareTo(p1.getSysTime)
}
