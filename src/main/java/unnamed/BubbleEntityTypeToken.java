/*
 * Captures BubbleEntity as a Gson TypeToken type argument by subclassing.
 */
package unnamed;

import com.dradabex.service.bubble.BubbleEntity;
import com.google.gson.reflect.TypeToken;

public final class BubbleEntityTypeToken extends TypeToken<BubbleEntity> {
}
