/*
 * Orders categories by title ascending through compareValues, which puts null categories or null
 * titles first.
 */
package com.dradabex.provider

import com.dradabex.service.player.CategoryEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class MediaSortMediaListComparator<T> : Comparator<CategoryEntity> {
    override fun compare(p0: CategoryEntity?, p1: CategoryEntity?): Int = compareValues(p0?.title, p1?.title)
}
