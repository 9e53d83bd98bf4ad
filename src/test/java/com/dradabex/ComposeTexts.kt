@file:JvmName("ComposeTexts")

package com.dradabex

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult

/** The colour (ARGB) of the Compose text under [view] that starts with [start], as its text is laid out; null if none shows. */
fun composeTextColor(view: View, start: String): Int? {
    val node = (view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)
        ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.startsWith(start) == true }
    if (node != null) return mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        .single().layoutInput.style.color.toArgb()
    return (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { composeTextColor((view as ViewGroup).getChildAt(it), start) }
}
