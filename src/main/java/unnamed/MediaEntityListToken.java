/*
 * Gson type token capturing ArrayList<MediaEntity>, so generic lists keep their element type.
 */
package unnamed;

import com.dradabex.service.player.MediaEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class  MediaEntityListToken extends TypeToken<ArrayList<MediaEntity>> {}
