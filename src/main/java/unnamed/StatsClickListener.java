/*
 * Routes a click to one of three owner callbacks, chosen by a type code fixed at construction, and
 * passes the stored target entry to it.
 */
package unnamed;

import android.view.View;

public final class StatsClickListener implements View.OnClickListener {
    public final int clickType;
    public final QuestAdapter owner;
    public final ProfileEntry target;

    public StatsClickListener(QuestAdapter questAdapter, ProfileEntry profileEntry, int type) {
        this.clickType = type;
        this.owner = questAdapter;
        this.target = profileEntry;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 calls onQuestClaim and code 1 calls onQuestStart. Any other value, including an
        // unexpected one, calls onQuestAbandon.
        switch (clickType) {
            case 0:
                QuestAdapter questAdapter = owner;
                questAdapter.onQuestClaim.invoke(target);
                break;
            case 1:
                QuestAdapter questAdapter2 = owner;
                questAdapter2.onQuestStart.invoke(target);
                break;
            default:
                QuestAdapter questAdapter3 = owner;
                questAdapter3.onQuestAbandon.invoke(target);
                break;
        }
    }
}
