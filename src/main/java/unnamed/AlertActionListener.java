package unnamed;

import android.view.View;

import com.dradabex.R;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.HashSet;

/**
 * The two buttons of a message row in NotificationAdapter (mode 0). Kind 0 reads the message out
 * (the referenced message's body, as MessageFragment's play button does, or the notification
 * body when the row has no message key); kind 1 reveals the message text in the row, only while
 * the driving lock is off (NotificationAdapter.clearPending hides it again).
 */
public final class AlertActionListener implements View.OnClickListener {
    public final String messageKey;
    public final NotificationAdapter adapter;
    public final NotifyEntity entity;
    public final int kind;

    public AlertActionListener(String messageKey, NotificationAdapter adapter, NotifyEntity entity, int kind) {
        this.messageKey = messageKey;
        this.adapter = adapter;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) adapter.context;
            if (messageKey != null) {
                MessageRecord message = MessageRepository.findById(messageKey);
                String text = message != null ? message.body : null;
                if (text == null) {
                    text = activity.getString(R.string.message_no_longer_available);
                }
                activity.speakOut(text);
            } else {
                activity.speakOut(String.valueOf(entity.getNotifyBody()));
            }
            return;
        }
        if (messageKey == null || (Boolean) LockState.status.getValue()) {
            return;
        }
        if (((HashSet) adapter.revealedOrActivity).add(messageKey)) {
            adapter.notifyDataSetChanged();
        }
    }
}
