/*
 * Orders LetterEntity items by their letter in natural ascending order.
 */
package com.dradabex.provider

import com.dradabex.extension.toc.LetterEntity

val PopulateContentComparator = compareBy<LetterEntity> { it.letter }
