/*
 * Reacts to each invoke call, whose argument is never read. If IntentFlows.tryHandle accepts the
 * scope, permission and camera state, nothing else happens; otherwise the launcher is applied, the
 * title, subtitle and image states are filled from NotificationMediaState, and the share, dismiss
 * and reset states go to IntentFlows.resetStates. Both paths return vo7.a.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dradabex.ui.activity.MainActivity;

public final class MainActivityIntentHandler implements UnaryFunction {
    public final h81 scope;
    public final MapStateFlow permissionState;
    public final MapStateFlow cameraState;
    public final MainActivity activity;
    public final MapStateFlow launcher;
    public final MapStateFlow titleState;
    public final MapStateFlow subtitleState;
    public final MapStateFlow imageState;
    public final MapStateFlow shareState;
    public final MapStateFlow dismissState;
    public final MapStateFlow resetState;

    /**
     * All eleven references are stored as given and only read afterwards.
     */
    public MainActivityIntentHandler(h81 scope, MapStateFlow permissionState, MapStateFlow cameraState, MainActivity activity, MapStateFlow launcher, MapStateFlow titleState, MapStateFlow subtitleState, MapStateFlow imageState, MapStateFlow shareState, MapStateFlow dismissState, MapStateFlow resetState) {
        this.scope = scope;
        this.permissionState = permissionState;
        this.cameraState = cameraState;
        this.activity = activity;
        this.launcher = launcher;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.imageState = imageState;
        this.shareState = shareState;
        this.dismissState = dismissState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke(Object intent) {
        if (IntentFlows.tryHandle(this.scope, this.permissionState, this.cameraState, this.activity)) {
            return vo7.a;
        } else {
            MapStateFlow target = this.launcher;
            MainActivity activity = this.activity;
            IntentFlows.applyLauncher(activity, target);
            target = this.titleState;
            String title = NotificationMediaState.getTitle();
            String value = title;
            // A null title becomes the empty string, while the subtitle and image are stored as
            // returned, null included.
            if (title == null) {
                value = "";
            }

            target.setValue(value);
            target = this.subtitleState;
            target.setValue(NotificationMediaState.getSubtitle());
            target = this.imageState;
            Bitmap image = NotificationMediaState.getImage();
            target.setValue(image);
            IntentFlows.resetStates(this.shareState, this.dismissState, this.resetState);
            return vo7.a;
        }
    }
}
