/*
 * A single coroutine class whose classId selects one of five jobs against its target. The jobs
 * clear the saved page history, restore the saved media source into PlayerSource.current, restore
 * the last stopped news title, source and logo URL, ask NewsPlaybackManager to restore the last
 * playback, or refresh a RefreshableState. create copies the id and target onto a new
 * continuation, and invoke runs that copy's invokeSuspend at once and returns Unit. Each
 * preference read falls back to DefaultPreferences.fallback when defaultPrefs throws. The news
 * metadata job does work only when PlayerSource.current is NEWS, a value the media source job can
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.MediaType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class MainActivityJob extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Ids 0 to 3 expect a MainActivity target, and any other id expects a RefreshableState.
     */
    public final int classId;
    public final Object target;

    public MainActivityJob(Object o, Continuation continuation2, int i) {
        super(1, continuation2);
        this.classId = i;
        this.target = o;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        int i = classId;
        Object obj = target;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return new MainActivityJob((RefreshableState) obj, continuation2, 4);
                    } else {
                        return new MainActivityJob((MainActivity) obj, continuation2, 3);
                    }
                } else {
                    return new MainActivityJob((MainActivity) obj, continuation2, 2);
                }
            } else {
                return new MainActivityJob((MainActivity) obj, continuation2, 1);
            }
        } else {
            return new MainActivityJob((MainActivity) obj, continuation2, 0);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0: {
                ((MainActivityJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MainActivityJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MainActivityJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((MainActivityJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((MainActivityJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (classId) {
            case 0: {
                // Clear the persisted app page history
                ResultKt.throwOnFailure(obj);
                ConfigPrefs unitPreferences = new ConfigPrefs((MainActivity) this.target);
                if (unitPreferences != null) {
                    Context context = unitPreferences.context;
                    // Starting from the fallback means a null context or a throwing defaultPrefs
                    // still leaves preferences to edit.
                    SharedPreferences safeSharedPreferencesDefaultPrefs = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            preferences.getClass();
                            safeSharedPreferencesDefaultPrefs = preferences;
                        } catch (Exception unused) {
                        }
                    }
                    SharedPreferences.Editor editorEdit = safeSharedPreferencesDefaultPrefs.edit();
                    editorEdit.getClass();
                    editorEdit.remove("pref_app_page_history");
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    editorEdit.apply();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Restore the stored media source type
                MediaType mediaInfo = MediaType.LOCAL_MEDIA;
                ResultKt.throwOnFailure(obj);
                MainActivity activity = (MainActivity) this.target;
                SharedPreferences defaultPreferences = DefaultPreferences.fallback;
                try {
                    SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                    preferences.getClass();
                    defaultPreferences = preferences;
                } catch (Exception unused) {
                }
                int mediaFixtureType = defaultPreferences.getInt("pref_user_media_fixture_type", 0);
                if (mediaFixtureType != 0) {
                    if (mediaFixtureType != 1) {
                        if (mediaFixtureType != 2) {
                            if (mediaFixtureType != 3) {
                                if (mediaFixtureType == 4) {
                                    mediaInfo = MediaType.RADIO;
                                }
                            } else {
                                mediaInfo = MediaType.NEWS;
                            }
                        } else {
                            mediaInfo = MediaType.NOTIFICATION;
                        }
                    } else {
                        mediaInfo = MediaType.SPOTIFY;
                    }
                }
                // Shared static state. The news metadata job reads it to decide whether to restore
                // anything.
                PlayerSource.current = mediaInfo;
                return Unit.INSTANCE;
            }
            case 2: {
                // Restore the metadata of the last stopped news item
                ResultKt.throwOnFailure(obj);
                NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;
                MainActivity activity2 = (MainActivity) this.target;
                SharedPreferences defaultPreferences2 = DefaultPreferences.fallback;
                if (PlayerSource.current == MediaType.NEWS) {
                    SharedPreferences safeSharedPreferencesDefaultPrefs2;
                    try {
                        // Each of the three reads calls defaultPrefs again and falls back on its
                        // own, so a failure in one read does not change where the others read
                        // from.
                        safeSharedPreferencesDefaultPrefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity2);
                        safeSharedPreferencesDefaultPrefs2.getClass();
                    } catch (Exception unused2) {
                        safeSharedPreferencesDefaultPrefs2 = defaultPreferences2;
                    }
                    String empty = "";
                    String string = safeSharedPreferencesDefaultPrefs2.getString("pref_app_news_last_stopped_title", "");
                    // A null title becomes the empty string, so currentTitle is non-null once this
                    // branch has run. The source below is handled the same way.
                    NewsPlaybackManager.currentTitle = string == null ? "" : string;
                    SharedPreferences sourcePreferences;
                    try {
                        sourcePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity2);
                        sourcePreferences.getClass();
                    } catch (Exception unused3) {
                        sourcePreferences = defaultPreferences2;
                    }
                    String string2 = sourcePreferences.getString("pref_app_news_last_stopped_source", "");
                    NewsPlaybackManager.currentSource = string2 != null ? string2 : empty;
                    try {
                        SharedPreferences logoPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity2);
                        logoPreferences.getClass();
                        defaultPreferences2 = logoPreferences;
                    } catch (Exception unused4) {
                    }
                    String string3 = defaultPreferences2.getString("pref_app_news_last_stopped_logo_url", null);
                    // Unlike the title and the source, the logo URL uses null for absent: a stored
                    // empty string also becomes null.
                    NewsPlaybackManager.currentLogoUrl = string3 == null || string3.length() <= 0 ? null : string3;
                }
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                NewsPlaybackManager.INSTANCE.restoreLastPlayback((MainActivity) this.target);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // Covers classId 4 and every other value, matching the fallthrough in create.
                RefreshableState.refresh((RefreshableState) this.target);
                return Unit.INSTANCE;
        }
    }

}
