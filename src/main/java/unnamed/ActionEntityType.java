/*
 * Gson type token whose getType() yields ActionEntity for reflective deserialization.
 */
package unnamed;

import com.dradabex.service.insight.history.ActionEntity;
import com.google.gson.reflect.TypeToken;

public final class ActionEntityType extends TypeToken<ActionEntity> {
}
