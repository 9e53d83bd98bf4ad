/*
 * A Gson type token that keeps the full generic type ArrayList of SavedEntity for deserializing.
 */
package unnamed;

import com.dradabex.service.location.navigation.SavedEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SavedEntityListType extends TypeToken<ArrayList<SavedEntity>> {
}
