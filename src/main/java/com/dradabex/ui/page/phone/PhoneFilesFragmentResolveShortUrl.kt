package com.dradabex.ui.page.phone

import com.dradabex.service.location.ShortUrlResolver

/**
 * Resolves [contentToParse] through [ShortUrlResolver] with its default settings
 * and returns the resolved URL.
 */
private fun resolveShortUrl(contentToParse: String): String? =
    ShortUrlResolver.resolve(contentToParse)
