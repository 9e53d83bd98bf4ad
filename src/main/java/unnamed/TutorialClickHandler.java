package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dradabex.dto.TutorialCategory;
import com.dradabex.dto.TutorialItem;
import com.dradabex.dto.TutorialPayload;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * TutorialFragment's clicks: 0 a category tab (its index): selects it, remembers it and shows its
 * tutorials; 1 a tutorial: opens its video.
 */
public final class TutorialClickHandler implements Function1<Object, Unit> {
    public final TutorialFragment fragment;
    public final int kind;

    public TutorialClickHandler(TutorialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            int index = ((Number) value).intValue();
            TutorialPayload payload = fragment.payload;
            CategoryAdapter adapter = fragment.categoryAdapter;
            if (payload == null || adapter == null) {
                return Unit.INSTANCE;
            }
            ((PreferencesStore) fragment.prefsLazy.getValue()).prefs.edit()
                    .putInt("pref_tutorials_last_category_index", index).apply();
            adapter.selectedIndex = index;
            adapter.notifyDataSetChanged();
            TutorialCategory category = (TutorialCategory) CollectionsKt.getOrNull(payload.getCategories(), index);
            List tutorials = category != null ? category.getTutorials() : CollectionsKt.emptyList();
            fragment.setTutorials(tutorials);
        } else {
            TutorialItem item = (TutorialItem) value;
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + item.getYoutubeId())));
            } catch (Exception ignored) {
                // No app handles the link: the click is dropped.
            }
        }
        return Unit.INSTANCE;
    }
}
