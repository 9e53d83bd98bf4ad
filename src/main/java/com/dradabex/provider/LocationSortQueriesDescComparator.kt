/*
 * Orders query entries by getSysTime descending by swapping the compareValues arguments, so null
 * queries or times come last.
 */
package com.dradabex.provider

import com.dradabex.service.location.navigation.QueryEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class LocationSortQueriesDescComparator<T> : Comparator<QueryEntity> {
    override fun compare(p0: QueryEntity?, p1: QueryEntity?): Int = compareValues(p1?.getSysTime, p0?.getSysTime)
}
