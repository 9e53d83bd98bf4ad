/*
 * Immutable category record: title, album id, count, and optional subtitle, size and duration.
 */
package com.dradabex.service.player

class CategoryEntity(
    val title: String?,
    val albumId: Long?,
    val count: Int?,
    val subTitle: String? = null,
    val size: Long? = null,
    val duration: Long? = null
)
