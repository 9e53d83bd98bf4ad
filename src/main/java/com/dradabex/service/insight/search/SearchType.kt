package com.dradabex.service.insight.search

/**
 * How history topics are chosen when building a subject.
 */
enum class SearchType {
    RECENT,         // Ultimo historial
    MOST,           // Mas frecuentes
    LIKELIHOOD      // Deducción
}
