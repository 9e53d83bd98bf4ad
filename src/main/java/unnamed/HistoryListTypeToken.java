package unnamed;

import com.dradabex.service.bubble.HistoryEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the bubble_history raw list, which BubbleService reads. */
public final class HistoryListTypeToken extends TypeToken<List<? extends HistoryEntity>>
{
    public HistoryListTypeToken() {
    }
}
