package unnamed;

import com.dradabex.service.bubble.ScienceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the bubble_science raw list, which BubbleService reads. */
public final class ScienceListTypeToken extends TypeToken<List<? extends ScienceEntity>>
{
    public ScienceListTypeToken() {
    }
}
