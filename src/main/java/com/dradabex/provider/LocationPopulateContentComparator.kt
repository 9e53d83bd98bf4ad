/*
 * Orders CapitalEntity items by getDayNumber ascending through that value's own compareTo; neither
 * item may be null.
 */
package com.dradabex.provider

import com.dradabex.extension.toc.CapitalEntity
import java.util.Comparator

internal class LocationPopulateContentComparator<T> : Comparator<CapitalEntity> {
    override fun compare(p0: CapitalEntity, p1: CapitalEntity): Int = p0.getDayNumber.compareTo(p1.getDayNumber)
}
