/*
 * Sorts AppEntity values by getName in natural ascending order, with null names placed first.
 */
package com.dradabex.provider

import com.dradabex.application.AppEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class ApplicationLoadAppsComparator<T> : Comparator<AppEntity> {
    override fun compare(a: AppEntity, b: AppEntity): Int = compareValues(a.getName, b.getName)
}
