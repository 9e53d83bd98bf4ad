/*
 * Gson TypeToken that captures List<? extends QuoteEntity>, so the generic element type is kept
 * despite erasure.
 */
package unnamed;

import com.dradabex.service.bubble.QuoteEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class QuoteListTypeToken extends TypeToken<List<? extends QuoteEntity>>
{
    public QuoteListTypeToken() {
    }
}
