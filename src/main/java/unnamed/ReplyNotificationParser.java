package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Turns a notification from one of the listed messaging apps into a ParsedMessage, or returns null
 * when it carries no usable incoming text.
 */
public abstract class ReplyNotificationParser {
    /**
     * Package names must match exactly; notifications from any other package are rejected first.
     */
    public static final Set SUPPORTED_MESSAGING_PACKAGES = SettingsFactory.setOf(new String[]{"com.whatsapp", "com.whatsapp.w4b", "org.telegram.messenger", "org.thunderdog.challegram", "com.google.android.apps.messaging", "com.samsung.android.messaging"});
    /**
     * A message whose trimmed text matches any of these patterns is treated as a status notice and
     * dropped.
     */
    public static final List SPAM_PATTERNS = CollectionsKt.listOf(new PatternMatcher[]{new PatternMatcher("^checking for new messages\\.?$", 0), new PatternMatcher("^\\d+\\s+(new\\s+)?messages?(\\s+from\\s+\\d+\\s+chats?)?\\.?$", 0), new PatternMatcher("^new\\s+messages?\\.?$", 0), new PatternMatcher("^backup in progress.*$", 0), new PatternMatcher("^whatsapp web is currently active.*$", 0), new PatternMatcher("^waiting for this message.*$", 0)});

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
        NotificationStyleParser style = NotificationStyleParser.extractStyle(notification);
        MessagingStyle messagingStyle = style instanceof MessagingStyle ? (MessagingStyle) style : null;
        if (messagingStyle == null) {
            return null;
        }
        ArrayList messages = messagingStyle.messages;
        // Only the last message in the style's list is parsed.
        MessagingMessage message = (MessagingMessage) CollectionsKt__ReversedViewsKt.last(messages);
        if (message == null) {
            return null;
        }
        Person person = message.sender;
        CharSequence charSequence2 = message.text;

        String trim = null;
        String valueOf = charSequence2 != null ? charSequence2.toString() : null;
        if (valueOf != null) {
            trim = CharUtils2.trim(valueOf).toString();
        }
        // Null text becomes "", so the empty check below covers both cases.
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return null;
        }
        List list = SPAM_PATTERNS;
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((PatternMatcher) it.next()).matches2(trim)) {
                    return null;
                }
            }
        }
        // A sender key equal to the style's user key marks the device user's own message, which is
        // skipped. Both keys must be non-null for this check.
        String str = messagingStyle.user.key;
        String str2 = person != null ? person.key : null;
        if (str != null && str2 != null && str.equals(str2)) {
            return null;
        }
        CharSequence charSequence3 = null;
        Bundle bundle = notification.extras;
        // A blank android.title counts as absent.
        String charSequence4 = bundle == null || (charSequence3 = bundle.getCharSequence("android.title")) == null ? null : charSequence3.toString();
        if (charSequence4 != null) {
            if (CharUtils2.isBlank(charSequence4)) {
                charSequence4 = null;
            }
        }
        CharSequence charSequence5 = messagingStyle.conversationTitle;
        String string = charSequence5 != null ? charSequence5.toString() : null;
        if (string != null) {
            if (CharUtils2.isBlank(string)) {
                string = null;
            }
        }
        CharSequence senderName = person != null ? person.name : null;
        String str3 = senderName != null ? senderName.toString() : null;
        if (str3 != null && CharUtils2.isBlank(str3)) {
            str3 = null;
        }
        // The display name is the sender name, then android.title, then the conversation title. If
        // all three are missing or blank, the result is null.
        if (str3 == null) {
            if (charSequence4 == null) {
                str3 = string;
                if (str3 == null) {
                    return null;
                }
            } else {
                str3 = charSequence4;
            }
        }
        long j = message.timestamp;
        // A timestamp of zero or below falls back to the notification's post time.
        Long valueOf2 = j > 0 ? Long.valueOf(j) : null;
        long j2 = valueOf2 != null ? valueOf2 : sbn.getPostTime();
        int length = notification.actions != null ? notification.actions.length : 0;
        Pair2 pair = null;
        // The first qualifying reply action wins, and the loop breaks once one is found.
        for (int i = 0; i < length; i++) {
            Notification.Action action = notification.actions[i];

            RemoteInput[] remoteInputs = action.getRemoteInputs();
            RemoteInputCompat[] remoteInputsArr = null;
            if (remoteInputs != null) {
                RemoteInputCompat[] remoteInputCompatArr = new RemoteInputCompat[remoteInputs.length];
                for (int i2 = 0; i2 < remoteInputs.length; i2++) {
                    RemoteInput remoteinput = remoteInputs[i2];

                    remoteInputCompatArr[i2] = new RemoteInputCompat(remoteinput.getResultKey(), remoteinput.getLabel(), remoteinput.getChoices(), remoteinput.getAllowFreeFormInput(), Build.VERSION.SDK_INT >= 29 ? ApiLevel29Helper.getEditChoicesBeforeSending(remoteinput) : 0, remoteinput.getExtras());
                }
                remoteInputsArr = remoteInputCompatArr;
            }
            int i3 = Build.VERSION.SDK_INT;
            boolean z = i3 >= 24 ? action.getExtras().getBoolean("android.support.allowGeneratedReplies") || ActionCompat.getAllowGeneratedReplies(action) : action.getExtras().getBoolean("android.support.allowGeneratedReplies");
            boolean z2 = action.getExtras().getBoolean("android.support.action.showsUserInterface", true);
            // Semantic action comes from the platform on API 28+ and from extras below that,
            // defaulting to 0.
            int s2 = i3 >= 28 ? ApiLevel28Helper.getSemanticAction(action) : action.getExtras().getInt("android.support.action.semanticAction", 0);
            boolean contextual;
            if (i3 >= 29) {
                contextual = ApiLevel29Helper.isContextual(action);
            } else {
                contextual = false;
            }
            int a = i3 >= 37 ? ActionFlagsHelper.getFlags(action) : 0;
            int b = i3 >= 37 ? ActionFlagsHelper.getExtraFlags(action) : 0;
            boolean authenticationRequired;
            if (i3 >= 31) {
                authenticationRequired = ContextualActionHelper.isAuthenticationRequired(action);
            } else {
                authenticationRequired = false;
            }

            NotificationAction notificationAction;
            int resId;
            if (action.getIcon() != null || (resId = action.icon) == 0) {
                IconCompat iconCompat = null;
                if (action.getIcon() != null) {
                    Icon icon = action.getIcon();
                    PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
                    if (IconHelper.getType(icon) == 2 && IconHelper.getResId(icon) == 0) {
                        iconCompat = null;
                    } else {
                        iconCompat = IconHelper.createFromIcon(icon);
                    }
                }
                notificationAction = new NotificationAction(iconCompat, action.title, action.actionIntent, action.getExtras(), remoteInputsArr, z, s2, z2, contextual, a, b, authenticationRequired);
            } else {
                IconCompat iconCompat = resId == 0 ? null : IconCompat.createWithResource(null, "", resId);
                notificationAction = new NotificationAction(iconCompat, action.title, action.actionIntent, action.getExtras(), remoteInputsArr, z, s2, z2, contextual, a, b, authenticationRequired);
            }
            RemoteInputCompat[] actionInputs = notificationAction.remoteInputs;
            // An action counts as a reply only when it has at least one remote input and either
            // semantic action 1 (reply) or "reply" in its title.
            if (actionInputs != null && actionInputs.length != 0) {
                boolean isReply = notificationAction.semanticAction == 1;
                if (!isReply) {
                    CharSequence title = notificationAction.title;
                    isReply = title != null && CharUtils2.contains(title.toString(), "reply", true);
                }
                if (isReply) {
                    PendingIntent pendingIntent = notificationAction.actionIntent;
                    // An action without a PendingIntent is passed over, and the search moves on to
                    // the next action.
                    if (pendingIntent != null) {
                        // Prefer an input that accepts free-form text
                        RemoteInputCompat remoteInput = null;
                        int length2 = actionInputs.length;
                        int i4 = 0;
                        while (i4 < length2) {
                            if (actionInputs[i4].allowFreeFormInput) {
                                remoteInput = actionInputs[i4];
                                break;
                            }
                            i4++;
                        }
                        // With no free-form input, the first input is used.
                        if (remoteInput == null) {
                            remoteInput = (RemoteInputCompat) ArrayUtils.first(actionInputs);
                        }
                        pair = new Pair2(pendingIntent, remoteInput);
                        break;
                    }
                }
            }
        }
        Pair2 replyAction = pair;
        // Appending the time separates messages posted under one notification key; key K at time
        // 1500 gives "K|1500". A null key appears as "null" here but as "" in the next field.
        String key = sbn.getKey() + "|" + j2;
        String key2 = sbn.getKey();
        String str5 = key2 == null ? "" : key2;
        // The subtitle is the conversation title, else android.title only when it differs from the
        // chosen name, else null.
        String str6 = string != null ? string : (charSequence4 == null || charSequence4.equals(str3)) ? null : charSequence4;
        PendingIntent pendingIntent2 = replyAction != null ? (PendingIntent) replyAction.first : null;
        RemoteInputCompat remoteInput2 = replyAction != null ? (RemoteInputCompat) replyAction.second : null;

        return new ParsedMessage(key, str5, str3, str6, trim, packageName, j2, pendingIntent2, remoteInput2);
    }
}
