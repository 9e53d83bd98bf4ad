/*
 * Gets a cached app's icon from the icon manager by its packageName; the result can be null.
 */
package com.dradabex.provider

import android.graphics.drawable.Drawable

import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.data.iconcache.IconCacheManager

suspend fun loadAppsCachedAppIcon(manager: IconCacheManager, cachedApp: AppCacheEntity): Drawable? = manager.getIcon(cachedApp.packageName)
