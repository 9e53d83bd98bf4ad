package com.dradabex.ui.page.phone

import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the place id is delivered through [deferred] and returns it.
 */
private suspend fun awaitFoundPlaceId(deferred: CompletableDeferred<String?>): String? =
    deferred.await()
