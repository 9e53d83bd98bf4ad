/*
 * Orders AppEntity values by getName descending by swapping the compareValues arguments, so null
 * names sort last.
 */
package com.dradabex.provider

import com.dradabex.application.AppEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class ApplicationLoadAppsDescComparator<T> : Comparator<AppEntity> {
    override fun compare(a: AppEntity, b: AppEntity): Int = compareValues(b.getName, a.getName)
}
