/*
 * Orders categories by title descending by swapping the compareValues arguments, so null
 * categories or titles come last.
 */
package com.dradabex.provider

import com.dradabex.service.player.CategoryEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class MediaSortCategoryDescComparator<T> : Comparator<CategoryEntity> {
    override fun compare(p0: CategoryEntity?, p1: CategoryEntity?): Int = compareValues(p1?.title, p0?.title)
}
