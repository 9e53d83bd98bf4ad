/*
 * Ten place-category filter options, starting with NONE; no attached data.
 */
package com.dradabex.service.location.navigation

enum class FilterType {
    NONE,
    HOME,
    WORK,
    PARKING,
    GAS,
    RESTAURANTS,
    HOTELS,
    GROCERIES,
    COFFEE,
    MORE
}
