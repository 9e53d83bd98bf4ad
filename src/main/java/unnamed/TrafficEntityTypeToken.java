/*
 * Gson TypeToken subclass that keeps TrafficEntity's type available at runtime despite erasure.
 */
package unnamed;

import com.dradabex.service.location.navigation.TrafficEntity;
import com.google.gson.reflect.TypeToken;

public final class TrafficEntityTypeToken extends TypeToken<TrafficEntity> {
}
