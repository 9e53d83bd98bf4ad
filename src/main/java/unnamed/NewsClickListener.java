/*
 * Click listener for a news article item. It forwards the bound article and the holder's position
 * to the adapter's onItemClick callback. Every kind value makes the same call.
 */
package unnamed;

import android.view.View;

import com.dradabex.service.news.NewsArticleEntity;

public final class NewsClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleAdapter adapter;
    public final NewsArticleEntity entity;
    public final ArticleHolder holder;

    public NewsClickListener(ArticleAdapter newsBriefingAdapter, NewsArticleEntity newsArticleEntity, ArticleHolder newsBriefingViewHolder, int i) {
        this.kind = i;
        this.adapter = newsBriefingAdapter;
        this.entity = newsArticleEntity;
        this.holder = newsBriefingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ViewHolderBase viewHolderBase = this.holder;
        NewsArticleEntity newsArticleEntity = this.entity;
        ArticleAdapter newsBriefingAdapter = this.adapter;
        switch (i) {
            case 0:
                // The position is read when the click happens, not when the listener is built. If
                // items have moved since binding, the callback gets the holder's current place.
                newsBriefingAdapter.onItemClick.invoke(newsArticleEntity, viewHolderBase.getPosition());
                return;
            default:
                newsBriefingAdapter.onItemClick.invoke(newsArticleEntity, viewHolderBase.getPosition());
                return;
        }
    }
}
