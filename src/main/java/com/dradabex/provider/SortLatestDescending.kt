/*
 * Orders LatestEntity items by sysTime, with the largest value first.
 */
package com.dradabex.provider

import com.dradabex.application.LatestEntity

val SortLatestDescending = compareByDescending<LatestEntity> { it.sysTime }
