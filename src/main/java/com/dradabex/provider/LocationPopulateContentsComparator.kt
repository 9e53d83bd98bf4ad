/*
 * Orders LetterEntity items by their letter field ascending, using that field's own compareTo.
 */
package com.dradabex.provider

import com.dradabex.extension.toc.LetterEntity
import java.util.Comparator

internal class LocationPopulateContentsComparator<T> : Comparator<LetterEntity> {
    override fun compare(p0: LetterEntity, p1: LetterEntity): Int = p0.letter.compareTo(p1.letter)
}
