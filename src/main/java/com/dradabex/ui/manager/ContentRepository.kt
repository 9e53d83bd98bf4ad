package com.dradabex.ui.manager

import android.content.Context
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem

/**
 * The content shared to this device and kept here (the local inbox), for the phone files page.
 * Empty while the inbox is not set up yet.
 */
class ContentRepository(private val context: Context) {

    fun getAllContent(): List<SharedItem> {
        return runCatching { ContentInboxRepository.get().getAll() }.getOrDefault(emptyList())
    }
}
