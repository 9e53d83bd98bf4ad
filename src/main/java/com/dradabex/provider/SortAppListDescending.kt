/*
 * Orders AppEntity items by getName, in reverse natural order.
 */
package com.dradabex.provider

import com.dradabex.application.AppEntity

val SortAppListDescending = compareByDescending<AppEntity> { it.getName }
