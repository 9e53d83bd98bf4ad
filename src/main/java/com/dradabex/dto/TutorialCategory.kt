/*
 * Groups tutorials under a category id, name, description, icon and accent color, read by Gson
 * from snake_case keys. sanitized rebuilds the category with blank fallbacks for null text fields
 * and passes the nested tutorial list through sanitizeList.
 */
package com.dradabex.dto

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import unnamed.sanitizeList

/** A group of related tutorials. */
data class TutorialCategory(
    @SerializedName("category_id") val categoryId: String = "",
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("category_description") val categoryDescription: String = "",
    @SerializedName("category_icon") val categoryIcon: String = "",
    /** Hex color of the category accent. */
    @SerializedName("category_accent") val categoryAccent: String = "#4FC3F7",
    @SerializedName("tutorials") val tutorials: List<TutorialItem> = emptyList(),
) : GsonModel<TutorialCategory> {
    /**
     * Unlike SharedItem, it copies unconditionally, even when no field is null.
     */
    override fun sanitized() = copy(
        categoryId = categoryId ?: "",
        categoryName = categoryName ?: "",
        categoryDescription = categoryDescription ?: "",
        categoryIcon = categoryIcon ?: "",
        categoryAccent = categoryAccent ?: "#4FC3F7",
        tutorials = tutorials.sanitizeList(),
    )
}
