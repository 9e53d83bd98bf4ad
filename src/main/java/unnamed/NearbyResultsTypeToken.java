/*
 * Captures the generic type ArrayList<PoiEntity> so Gson can deserialize a JSON array into that
 * list type.
 */
package unnamed;

import com.dradabex.service.location.navigation.PoiEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class NearbyResultsTypeToken extends TypeToken<ArrayList<PoiEntity>> {
}
