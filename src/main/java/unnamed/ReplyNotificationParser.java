/*
 * Turns a posted notification from a fixed set of messaging apps into a ParsedMessage, or returns
 * null when it should be ignored. parseMessageNotification runs its filters in order: package
 * name, group-summary flag, a MessagingStyle with at least one message, non-empty trimmed text,
 * the status-notice patterns, and messages from the style's own user. It then chooses a display
 * name, subtitle and message time. When the notification offers a reply action, it also picks that
 * action with one of its remote inputs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class ReplyNotificationParser {
    /**
     * Package names are matched exactly against this set; a null package name is rejected before
     * the lookup.
     */
    public static final Set SUPPORTED_MESSAGING_PACKAGES = SetsKt.setOf(new String[]{"com.whatsapp", "com.whatsapp.w4b", "org.telegram.messenger", "org.thunderdog.challegram", "com.google.android.apps.messaging", "com.samsung.android.messaging"});
    /**
     * A message whose trimmed text matches any of these patterns is treated as a status notice and
     * dropped.
     */
    // The first commit's PatternMatcher(pattern, 0) is read as Kotlin's Regex with option 0 of
    // RegexOption, IGNORE_CASE: the patterns are lower case, the apps' notices are not.
    public static final List SPAM_PATTERNS = CollectionsKt.listOf(new Regex[]{new Regex("^checking for new messages\\.?$", RegexOption.IGNORE_CASE), new Regex("^\\d+\\s+(new\\s+)?messages?(\\s+from\\s+\\d+\\s+chats?)?\\.?$", RegexOption.IGNORE_CASE), new Regex("^new\\s+messages?\\.?$", RegexOption.IGNORE_CASE), new Regex("^backup in progress.*$", RegexOption.IGNORE_CASE), new Regex("^whatsapp web is currently active.*$", RegexOption.IGNORE_CASE), new Regex("^waiting for this message.*$", RegexOption.IGNORE_CASE)});

    public static ParsedMessage parseMessageNotification(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (packageName == null || !SUPPORTED_MESSAGING_PACKAGES.contains(packageName)) {
            return null;
        }
        Notification notification = sbn.getNotification();
        // Group summaries (FLAG_GROUP_SUMMARY) are skipped
        if (notification == null || (notification.flags & 512) != 0) {
            return null;
        }
        NotificationCompat.Style style = NotificationCompat.Style.extractStyleFromNotification(notification);
        NotificationCompat.MessagingStyle messagingStyle = style instanceof NotificationCompat.MessagingStyle ? (NotificationCompat.MessagingStyle) style : null;
        if (messagingStyle == null) {
            return null;
        }
        List messages = messagingStyle.getMessages();
        // Only the newest message, the last in the list, is parsed; an empty list yields null.
        NotificationCompat.MessagingStyle.Message message = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(messages);
        if (message == null) {
            return null;
        }
        Person person = message.getPerson();
        CharSequence charSequence2 = message.getText();

        // Missing text becomes empty, and text that is empty after trimming, such as "  ", is
        // dropped.
        String trim = null;
        String valueOf = charSequence2 != null ? charSequence2.toString() : null;
        if (valueOf != null) {
            trim = StringsKt.trim((CharSequence) valueOf).toString();
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return null;
        }
        List list = SPAM_PATTERNS;
        // Regex.matches needs the whole trimmed text to match, so "3 new messages from 2 chats" is
        // dropped while "3 new messages, see below" is kept.
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((Regex) it.next()).matches(trim)) {
                    return null;
                }
            }
        }
        String userKey = messagingStyle.getUser().getKey();
        String senderKey = person != null ? person.getKey() : null;
        // A message whose sender key equals the style's user key is the user's own message and is
        // skipped; a missing key on either side keeps it.
        if (userKey != null && senderKey != null && userKey.equals(senderKey)) {
            return null;
        }
        CharSequence charSequence3 = null;
        Bundle bundle = notification.extras;
        // android.title is the notification's title extra; a blank title counts as absent, like
        // the conversation title below.
        String notificationTitle = bundle == null || (charSequence3 = bundle.getCharSequence("android.title")) == null ? null : charSequence3.toString();
        if (notificationTitle != null) {
            if (StringsKt.isBlank(notificationTitle)) {
                notificationTitle = null;
            }
        }
        CharSequence charSequence5 = messagingStyle.getConversationTitle();
        String conversationTitle = charSequence5 != null ? charSequence5.toString() : null;
        if (conversationTitle != null) {
            if (StringsKt.isBlank(conversationTitle)) {
                conversationTitle = null;
            }
        }
        CharSequence senderName = person != null ? person.getName() : null;
        String displayName = senderName != null ? senderName.toString() : null;
        if (displayName != null && StringsKt.isBlank(displayName)) {
            displayName = null;
        }
        // The display name falls back from the sender name to the notification title to the
        // conversation title; with none of the three, the notification is ignored.
        if (displayName == null) {
            if (notificationTitle == null) {
                displayName = conversationTitle;
                if (displayName == null) {
                    return null;
                }
            } else {
                displayName = notificationTitle;
            }
        }
        long timestamp = message.getTimestamp();
        // A zero or negative message timestamp is replaced by the notification's post time.
        Long valueOf2 = timestamp > 0 ? Long.valueOf(timestamp) : null;
        long messageTime = valueOf2 != null ? valueOf2 : sbn.getPostTime();
        int length = notification.actions != null ? notification.actions.length : 0;
        Pair pair = null;
        // Only the first action that qualifies as a reply and has an intent is kept; qualifying
        // actions without an intent are passed over.
        for (int i = 0; i < length; i++) {
            NotificationCompat.Action notificationAction = NotificationCompat.getAction(notification, i);
            RemoteInput[] actionInputs = notificationAction.getRemoteInputs();
            // An action counts as a reply only when it has at least one remote input and either
            // the reply semantic action or "reply" in its title.
            if (actionInputs != null && actionInputs.length != 0) {
                boolean isReply = notificationAction.getSemanticAction() == NotificationCompat.Action.SEMANTIC_ACTION_REPLY;
                if (!isReply) {
                    CharSequence title = notificationAction.getTitle();
                    // The title check ignores case, so "Reply" and "Quick reply" both qualify.
                    isReply = title != null && StringsKt.contains(title.toString(), "reply", true);
                }
                if (isReply) {
                    PendingIntent pendingIntent = notificationAction.getActionIntent();
                    if (pendingIntent != null) {
                        // Prefer an input that accepts free-form text
                        RemoteInput remoteInput = null;
                        int length2 = actionInputs.length;
                        int i4 = 0;
                        while (i4 < length2) {
                            if (actionInputs[i4].getAllowFreeFormInput()) {
                                remoteInput = actionInputs[i4];
                                break;
                            }
                            i4++;
                        }
                        if (remoteInput == null) {
                            // first cannot fail here because the array was checked to be
                            // non-empty.
                            remoteInput = (RemoteInput) ArraysKt.first(actionInputs);
                        }
                        pair = new Pair(pendingIntent, remoteInput);
                        break;
                    }
                }
            }
        }
        Pair replyAction = pair;
        // Appending the message time gives each new message in the same notification its own key,
        // so "k" and 1500 give "k|1500". A null notification key shows as "null" here but as "" in
        // notificationKey.
        String key = sbn.getKey() + "|" + messageTime;
        String key2 = sbn.getKey();
        String notificationKey = key2 == null ? "" : key2;
        // The subtitle is the conversation title when present; otherwise it is the notification
        // title, unless that title already serves as the display name.
        String subtitle = conversationTitle != null ? conversationTitle : (notificationTitle == null || notificationTitle.equals(displayName)) ? null : notificationTitle;
        // With no reply action, both the intent and the remote input are null.
        PendingIntent pendingIntent2 = replyAction != null ? (PendingIntent) replyAction.getFirst() : null;
        RemoteInput remoteInput2 = replyAction != null ? (RemoteInput) replyAction.getSecond() : null;

        return new ParsedMessage(key, notificationKey, displayName, subtitle, trim, packageName, messageTime, pendingIntent2, remoteInput2);
    }
}
