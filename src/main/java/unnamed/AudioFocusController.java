/*
 * Keeps audio focus in step with playback: focus is requested when playback is wanted, not paused
 * and volume is above zero, and abandoned otherwise. Callers set playWanted, paused and volume,
 * then call updateAudioFocus. Focus changes from either path, and those the system reports through
 * onAudioFocusChange, end in the callback.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    public boolean focusGranted;
    public boolean playWanted;
    public boolean paused;
    public float volume = 1.0f;
    public final AudioManager audioManager;
    public final FocusStateCallback callback;

    public AudioFocusController(Context context, FocusStateCallback callback) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.callback = callback;
    }

    public final void updateAudioFocus() {
        if (this.playWanted && !this.paused && this.volume > 0.0f) {
            if (!this.focusGranted) {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    // focusGranted becomes true only when the request returns 1; with no
                    // AudioManager it stays false, yet the callback below still runs.
                    this.focusGranted = audioManager.requestAudioFocus(this, 3, 2) == 1;
                }
                this.callback.onFocusStateChanged();
                return;
            }
            return;
        }
        if (!this.focusGranted) {
            return;
        }
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            // Focus is still held if abandoning it failed
            this.focusGranted = audioManager2.abandonAudioFocus(this) == 0;
        }
        this.callback.onFocusStateChanged();
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // Positive values count as a gain; zero and negative values count as a loss.
        this.focusGranted = focusChange > 0;
        this.callback.onFocusStateChanged();
    }
}
