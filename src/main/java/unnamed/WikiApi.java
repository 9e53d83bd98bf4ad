package unnamed;

import com.dradabex.data.tourguide.WikiExtractsResponse;
import com.dradabex.data.tourguide.WikiGeoSearchResponse;

public interface WikiApi {
    @HttpGet("api.php")
    Object getNearbyPages(
            @QueryParam("list") String list,
            @QueryParam("gscoord") String coordinates,
            @QueryParam("gsradius") int radius,
            @QueryParam("gslimit") int limit,
            Continuation2<? super WikiGeoSearchResponse> continuation);

    @HttpGet("api.php")
    Object getExtracts(
            @QueryParam("prop") String prop,
            @QueryParam("pageids") String pageIds,
            @QueryParam("exsentences") int sentences,
            @QueryParam("exintro") int intro,
            @QueryParam("explaintext") int plainText,
            Continuation2<? super WikiExtractsResponse> continuation);
}
