/*
 * Orders saved places by getSysTime ascending through the time's own compareTo; neither place may
 * be null.
 */
package com.dradabex.provider

import com.dradabex.service.location.navigation.SavedEntity
import java.util.Comparator

internal class LocationSortNavVisitComparator<T> : Comparator<SavedEntity> {
    override fun compare(p0: SavedEntity, p1: SavedEntity): Int = p0.getSysTime.compareTo(p1.getSysTime)
}
