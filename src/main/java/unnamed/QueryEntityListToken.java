/*
 * Gson TypeToken that captures ArrayList<QueryEntity>, so the element type survives erasure when
 * deserializing.
 */
package unnamed;

import com.dradabex.service.location.navigation.QueryEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class QueryEntityListToken extends TypeToken<ArrayList<QueryEntity>> {
}
