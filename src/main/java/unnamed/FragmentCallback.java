package unnamed;

import com.dradabex.service.news.NewsFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The news page's (MediaNewsFragment) selection callbacks. Kind 0 / 1: a letter of the article /
 * briefing index was tapped - only titles starting with it are shown (tapping it again shows all).
 * Kind 2: a category chip was chosen - it is saved as pref_user_news_filter (its index, as
 * NewsSettingsStore reads it) and its articles are loaded.
 */
public final class FragmentCallback implements Function1 {
    public final MediaNewsFragment fragment;
    public final int kind;

    public FragmentCallback(MediaNewsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
            case 1: {
                Character letter = (Character) arg;
                fragment.selectedLetter = letter.equals(fragment.selectedLetter) ? null : letter;
                if (kind == 0) {
                    fragment.syncArticlePlayback();
                } else {
                    fragment.syncBriefingPlayback();
                }
                return Unit.INSTANCE;
            }
            default: {
                NewsFilter filter = (NewsFilter) arg;
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(fragment.requireContext()),
                        "pref_user_news_filter", filter.ordinal());
                fragment.selectedLetter = null;
                fragment.loadArticles(filter);
                return Unit.INSTANCE;
            }
        }
    }
}
