package unnamed;

import com.dradabex.service.news.BriefingEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of briefing entities.
 */
public final class BriefingEntityListToken extends TypeToken<List<? extends BriefingEntity>> {}
