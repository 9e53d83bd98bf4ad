/*
 * Orders saved places by getPlaceTitle ascending through compareValues, which puts null places or
 * null titles first.
 */
package com.dradabex.provider

import com.dradabex.service.location.navigation.SavedEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationSortNavListComparator<T> : Comparator<SavedEntity> {
    override fun compare(p0: SavedEntity?, p1: SavedEntity?): Int = compareValues(p0?.getPlaceTitle, p1?.getPlaceTitle)
}
