package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when an article's speech could not be written: the row at position goes back to IDLE.
 * kind names the host list: 2 MediaNewsFragment (its playing index is cleared), 4
 * NewsPlaylistFragment (its highlighted row is cleared).
 */
public final class PlayRequest implements Function0 {
    public final Fragment host;
    public final int position;
    public final ArticleAdapter adapter;
    public final int kind;

    public PlayRequest(Fragment host, int position, ArticleAdapter adapter, int kind) {
        this.host = host;
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only the row this request started is reset; a newer pick keeps its state.
        if (adapter.activePosition == position) {
            adapter.setArticleState(-1, ArticlePlaybackState.IDLE);
        }
        if (kind == 4 && ((NewsPlaylistFragment) host).highlightedPosition == position) {
            ((NewsPlaylistFragment) host).highlightedPosition = -1;
        } else if (kind == 2) {
            ((MediaNewsFragment) host).playingArticleIndex = -1;
        }
        return Unit.INSTANCE;
    }
}
