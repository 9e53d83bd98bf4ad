/*
 * Handles broadcasts for a MainActivity in one of three ways, chosen by the kind given at
 * construction. Kind 0 plays the next news article, kind 1 reacts to package removal, and any
 * other kind reacts to the screen turning on or off. Each branch passes work on by sending further
 * app broadcasts or by calling back into the activity, so the receiver keeps no state beyond kind
 * and activity. The screen-on branch also reads and writes default SharedPreferences, and uses
 * DefaultPreferences.fallback when loading them throws.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.provider.AccountProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppBroadcastReceiver extends BroadcastReceiver {

    public final int kind;
    public final MainActivity activity;

    public AppBroadcastReceiver(int kind, MainActivity activity) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kind 0 skips both branches below and goes to the news-article handling at the end of the
        // method.
        if (this.kind != 0) {
            if (this.kind == 1) {
                Log.d("MainActivity", "Package removal broadcast received: " + (intent != null ? intent.getAction() : null));
                // Only the removal action triggers a refresh; a kind 1 receiver logs any other
                // action and ignores it.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PACKAGE_REMOVED")) {
                    Uri data = intent.getData();
                    Log.d("MainActivity", "Removed package: " + (data != null ? data.getSchemeSpecificPart() : null));
                    // The removed package name is only logged; the APP_LIST_UPDATE broadcast
                    // carries no extra data.
                    Intent refreshIntent = new Intent("com.dradabex.app.APP_LIST_UPDATE");
                    this.activity.sendBroadcast(refreshIntent);
                    Log.d("MainActivity", "Sent BROADCAST_APP_LIST_UPDATE");
                    return;
                }
                return;
            }
            // Starts as the fallback so the screen-on code has preferences even when defaultPrefs
            // throws; each successful defaultPrefs call replaces it.
            SharedPreferences defaultSharedPreferences = DefaultPreferences.fallback;
            MainActivity mainActivity = this.activity;
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                // Switches on the action's String hash first and then confirms with equals, since
                // different strings can share a hash; unknown actions return silently.
                switch (action.hashCode()) {
                    case -2128145023:
                        if (action.equals("android.intent.action.SCREEN_OFF")) {
                            Log.d("MainActivity", "Screen OFF detected");
                            mainActivity.sendBroadcast(new Intent("com.dradabex.location.service.LOC_SCREEN_OFF"));
                            return;
                        }
                        return;
                    case -1454123155:
                        if (action.equals("android.intent.action.SCREEN_ON")) {
                            Log.d("MainActivity", "Screen ON detected");
                            // Runs on every screen-on, before checkAppAccess, whose result picks
                            // one of the two branches below.
                            AccountProvider.INSTANCE.checkDefaultAccount(mainActivity);
                            boolean hasAccountAccess = AccountProvider.INSTANCE.checkAppAccess(mainActivity);
                            if (hasAccountAccess) {
                                try {
                                    SharedPreferences preferences = PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                                    defaultSharedPreferences = preferences;
                                } catch (Exception ignored) {
                                }
                                // With access, only this flag is stored and the location service
                                // gets no LOC_SCREEN_ON broadcast.
                                PreferenceHelper.INSTANCE.set(defaultSharedPreferences, "pref_app_account_access_on_screen", true);
                            } else if (!hasAccountAccess) {
                                mainActivity.sendBroadcast(new Intent("com.dradabex.location.service.LOC_SCREEN_ON"));
                                Context context2 = mainActivity;
                                if (context2 != null) {
                                    try {
                                        SharedPreferences preferences2 = PreferenceHelper.INSTANCE.defaultPrefs(context2);
                                        defaultSharedPreferences = preferences2;
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Notifications are cleared only when the user preference is set;
                                // a missing key counts as false.
                                if (defaultSharedPreferences.getBoolean("pref_user_notification_auto_clear", false)) {
                                    NotificationProvider.INSTANCE.clearAllNotifications(context2, false);
                                }
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Both branches end by showing the start screen.
                            mainActivity.showStartScreen();
                            return;
                        }
                        return;
                }
                return;
            }
            return;
        }
        // These getClass calls throw a NullPointerException when context or intent is null, so the
        // kind 0 path needs both.
        context.getClass();
        intent.getClass();
        if (Intrinsics.areEqual(intent.getAction(), "com.dradabex.news.BROADCAST_PLAY_NEXT_ARTICLE")) {
            // A missing extra gives -1, and getOrNull returns null for it and for any index past
            // the list end, so such a broadcast is ignored.
            int intExtra = intent.getIntExtra("next_article_index", -1);
            NewsArticleEntity nextArticle = (NewsArticleEntity) CollectionsKt.getOrNull(NewsPlaybackManager.articleList, intExtra);
            if (nextArticle != null) {
                Log.d("MainActivity", "Auto-play next article [" + intExtra + "]: " + nextArticle.getTitle());
                // The id hash plus the current time makes each fileId differ per request, but the
                // cache file uses only the id hash, so repeated requests for one article reuse the
                // same .wav path.
                String fileId = "news_tts_auto_" + nextArticle.getId().hashCode() + '_' + System.currentTimeMillis();
                File tempFile = new File(this.activity.getCacheDir(), nextArticle.getId().hashCode() + ".wav");
                MainActivity mainActivity = this.activity;
                // Synthesis is handed to the activity with the same index given to both callbacks,
                // along with the locale held by NewsPlaybackManager.
                mainActivity.synthesizeSpeechToFile(nextArticle.getArticleText(), tempFile, fileId, new NewsDispatchTask(mainActivity, nextArticle, tempFile, intExtra, 1), new PlaybackCallback(intExtra, mainActivity, 0), NewsPlaybackManager.locale);
            }
        }
    }
}
