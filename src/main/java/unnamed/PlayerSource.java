package unnamed;

import android.content.Context;

import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.ui.activity.content.MediaType;

/**
 * The media source the app is driving now. setSource records it here and as
 * pref_user_media_fixture_type (the MediaType ordinal, as MediaPrefs stores it), which the player
 * controls read back.
 */
public final class PlayerSource {

    public static volatile MediaType current = MediaType.LOCAL_MEDIA;

    // true once a source was chosen in this process (a user or app choice, not the default)
    private static volatile boolean explicit;

    private PlayerSource() {
    }

    public static void setSource(Context context, MediaType source) {
        current = source;
        explicit = true;
        PreferenceHelper.INSTANCE.defaultPrefs(context).edit()
                .putInt("pref_user_media_fixture_type", source.ordinal()).apply();
    }

    public static void select(Context context, MediaType source) {
        setSource(context, source);
    }

    public static boolean isExplicit() {
        return explicit;
    }

    public static boolean isLocal() {
        return current == MediaType.LOCAL_MEDIA;
    }

    public static boolean isRadio() {
        return current == MediaType.RADIO;
    }

    public static boolean isRadioPlaying() {
        return isRadio();
    }

    /** The news briefing is the source (its playlist replaces the media one). */
    public static boolean isVideo() {
        return current == MediaType.NEWS;
    }

    public static boolean isNewsPlaying() {
        return current == MediaType.NEWS;
    }

    /** A news playback to restore exists only while news is the source. */
    public static boolean hasSavedSource() {
        return current == MediaType.NEWS;
    }
}
