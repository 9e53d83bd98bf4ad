/*
 * Gson TypeToken that captures ArrayList<PageType> for deserialization.
 */
package unnamed;

import com.dradabex.ui.activity.content.PageType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PageTypeListToken
extends TypeToken<ArrayList<PageType>> {
}
