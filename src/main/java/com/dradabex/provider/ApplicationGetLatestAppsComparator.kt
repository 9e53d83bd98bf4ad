/*
 * Orders LatestEntity values by sysTime ascending, so sorting puts the smallest sysTime first.
 */
package com.dradabex.provider

import com.dradabex.application.LatestEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class ApplicationGetLatestAppsComparator<T> : Comparator<LatestEntity> {
    override fun compare(a: LatestEntity, b: LatestEntity): Int = compareValues(a.sysTime, b.sysTime)
}
