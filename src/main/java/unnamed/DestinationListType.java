/*
 * Captures the generic type ArrayList of DestinationEntity so Gson can deserialize JSON lists of
 * that element.
 */
package unnamed;

import com.dradabex.service.location.navigation.DestinationEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DestinationListType extends TypeToken<ArrayList<DestinationEntity>> {
}
