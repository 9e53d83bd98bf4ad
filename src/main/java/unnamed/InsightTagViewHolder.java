package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public final class InsightTagViewHolder extends ViewHolderBase implements View.OnClickListener {
    public InsightSubjectType insightType = InsightSubjectType.NONE;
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
        if (context2 == null) {
            return;
        }
        InsightSubjectType insightType2 = this.insightType;
        int target;
        if (insightType2 != InsightSubjectType.FOR_YOU && insightType2 != InsightSubjectType.RECAP) {
            target = 0;
        } else {
            target = 1;
        }
        if (target == 1) {
            SharedPreferences preferences;
            try {
                preferences = PreferencesProvider.getPreferences(context2);
            } catch (Exception e) {
                preferences = EmptyPreferences.INSTANCE;
            }
            switch (insightType2) {
                case RECAP:
                    PreferenceWriter.putInt(preferences, "pref_user_insight_prefix_tag", 1);
                    break;
                default:
                    PreferenceWriter.putInt(preferences, "pref_user_insight_prefix_tag", 0);
                    break;
            }
        } else {
            if (target != 0) {
                Assertions2.unreachable();
                return;
            }
            new PreferenceStore(context2).setInsightTag(insightType2);
        }
        LogHelper.sendAction(context2, "com.dradabex.insight.service.INSIGHT_FILTER");
    }
}
