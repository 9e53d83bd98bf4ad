package unnamed;

import com.dradabex.service.bubble.JokeEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the bubble_joke raw list, which BubbleService reads. */
public final class JokeListTypeToken extends TypeToken<List<? extends JokeEntity>>
{
    public JokeListTypeToken() {
    }
}
