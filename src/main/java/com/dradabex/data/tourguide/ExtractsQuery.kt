/*
 * Holds the Gson-mapped "pages" object, keyed by string, each value a PageExtract.
 */
package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

data class ExtractsQuery(
    @SerializedName("pages") val pages: Map<String, PageExtract>
)
