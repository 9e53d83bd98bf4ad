/*
 * Row holder for an insight tag. A click anywhere on the row stores the tag held in insightType as
 * the user's filter and then broadcasts an intent so listeners can refresh. FOR_YOU and RECAP are
 * written as 0 or 1 under one preferences key, and every other type goes through
 * PreferenceStore.setInsightTag.
 */
package unnamed;

import com.dradabex.service.insight.TagType;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public final class InsightTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Read only at click time, so binding code must set it before the row is clicked; it stays
     * NONE until then.
     */
    public TagType insightType = TagType.NONE;
    public final TextView tagView;
    public final Context context;

    public InsightTagViewHolder(Context context2, View view) {
        super(view);
        View findViewById = view.findViewById(com.dradabex.R.id.text_tag);
        this.tagView = (TextView) findViewById;
        this.context = context2;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Context context2 = this.context;
        // A null context makes the click do nothing, not even the broadcast.
        if (context2 == null) {
            return;
        }
        TagType insightType2 = this.insightType;
        int target;
        if (insightType2 != TagType.FOR_YOU && insightType2 != TagType.RECAP) {
            target = 0;
        } else {
            target = 1;
        }
        if (target == 1) {
            SharedPreferences preferences;
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context2);
            } catch (Exception e) {
                // If the default preferences can't be obtained, the value goes to
                // DefaultPreferences.fallback instead.
                preferences = DefaultPreferences.fallback;
            }
            switch (insightType2) {
                case RECAP:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_insight_prefix_tag", 1);
                    break;
                default:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_insight_prefix_tag", 0);
                    break;
            }
        } else {
            if (target != 0) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            new PreferenceStore(context2).setInsightTag(insightType2);
        }
        context2.sendBroadcast(new Intent("com.dradabex.insight.service.INSIGHT_FILTER"));
    }
}
