package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

// --- WIKIPEDIA API RESPONSE MODELS ---
data class WikiExtractsResponse(
    @SerializedName("query") val query: ExtractsQuery?
)
