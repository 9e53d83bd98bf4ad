/*
 * Orders saved places by getSysTime descending by swapping the compareValues arguments, so null
 * places or times come last.
 */
package com.dradabex.provider

import com.dradabex.service.location.navigation.SavedEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationSortNavVisitDescComparator<T> : Comparator<SavedEntity> {
    override fun compare(p0: SavedEntity?, p1: SavedEntity?): Int = compareValues(p1?.getSysTime, p0?.getSysTime)
}
