/*
 * Formats the repository's app count and the icon manager's stats into a multi-line text report,
 * with shared indentation trimmed.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheManager

suspend fun getCacheStats(repository: AppCacheRepository, iconCacheManager: IconCacheManager): String {
    val dbSize = repository.getCacheSize()
    val iconStats = iconCacheManager.getCacheStats()

    // Coverage is iconCount * 100 / dbSize, so 45 icons over 60 apps gives 75; the dbSize check
    // yields 0 rather than dividing by zero.
    return """
            App Cache Statistics:
            - Apps: $dbSize
            - Icons: ${iconStats.iconCount}
            - Disk: ${iconStats.diskSizeMB} MB
            - Memory: ${iconStats.memorySizeKB / 1024} MB
            - Coverage: ${if (dbSize > 0) (iconStats.iconCount * 100 / dbSize) else 0}%
            """.trimIndent()
}
