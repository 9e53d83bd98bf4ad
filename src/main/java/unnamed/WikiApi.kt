package unnamed

import com.dradabex.data.tourguide.WikiExtractsResponse
import com.dradabex.data.tourguide.WikiGeoSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WikiApi {
    @GET("api.php")
    suspend fun geoSearch(
        @Query("list") list: String,
        @Query("gscoord") gscoord: String,
        @Query("gsradius") gsradius: Int,
        @Query("gslimit") gslimit: Int,
    ): WikiGeoSearchResponse

    @GET("api.php")
    suspend fun getExtracts(
        @Query("prop") prop: String,
        @Query("pageids") pageIds: String,
        @Query("exsentences") exsentences: Int,
        @Query("exintro") exintro: Int,
        @Query("explaintext") explaintext: Int,
    ): WikiExtractsResponse
}
