/*
 * Orders saved places by getPlaceTitle descending by swapping the compareValues arguments, so null
 * places or titles come last.
 */
package com.dradabex.provider

import com.dradabex.service.location.navigation.SavedEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationSortPlacesDescComparator<T> : Comparator<SavedEntity> {
    override fun compare(p0: SavedEntity?, p1: SavedEntity?): Int = compareValues(p1?.getPlaceTitle, p0?.getPlaceTitle)
}
