/*
 * Orders AppEntity values ascending by getName; compareValues puts a null name before any non-null
 * one.
 */
package com.dradabex.provider

import com.dradabex.application.AppEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class ApplicationDetectAllMediaAppsComparator<T> : Comparator<AppEntity> {
    override fun compare(a: AppEntity, b: AppEntity): Int = compareValues(a.getName, b.getName)
}
