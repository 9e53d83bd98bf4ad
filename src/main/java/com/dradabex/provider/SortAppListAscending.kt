/*
 * Orders AppEntity items by getName, in natural ascending order.
 */
package com.dradabex.provider

import com.dradabex.application.AppEntity

val SortAppListAscending = compareBy<AppEntity> { it.getName }
