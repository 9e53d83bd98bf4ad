/*
 * Declares four plain constants with no fields or methods.
 */
package com.dradabex.extension.map

enum class MapType {

    MAP,
    LOG,
    ROUTE,
    PAGE
}
