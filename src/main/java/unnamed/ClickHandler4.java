/*
 * Click listener shared by several buttons of a playback fragment, with the action code given at
 * construction picking the behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class ClickHandler4 implements View.OnClickListener
{
    public final int action;
    public final PlaybackFragment owner;
    
    public ClickHandler4(final PlaybackFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // Actions 1 and 2 behave the same way, and 0 opens the options dialog. Any other value
        // records the video bypass warning and hides the stationary-video notice.
        switch (this.action) {
            default: {
                final MediaPreferences prefsHelper = this.owner.prefsHelper;
                if (prefsHelper != null) {
                    final Context context = prefsHelper.context;
                    // Falls back to PreferenceStore.fallback when there is no context or opening
                    // the preferences throws, so the flag write still goes to some preferences.
                    SharedPreferences preferences = PreferenceStore.fallback;
                    if (context != null) {
                        try {
                            final SharedPreferences opened = PrefsProvider.getPreferences(context);
                            // getClass throws NullPointerException if the provider returned null,
                            // and the catch turns that into the fallback.
                            opened.getClass();
                            preferences = opened;
                        } catch (Exception e) {}
                    }
                    PreferenceWriter.putBoolean(preferences, "pref_app_video_bypass_warning", true);
                }
                final PlaybackBinding binding = this.owner.binding;
                // Fails with NullPointerException when the binding is null.
                binding.getClass();
                // 8 is View.GONE, so the notice no longer takes up layout space.
                binding.linearVideoStationary.setVisibility(8);
                return;
            }
            case 2: {
                final PlaybackFragment owner = this.owner;
                final HostActivity host = owner.getHostActivity();
                host.getClass();
                ((MainActivity)host).handleMenuAction();
                return;
            }
            case 1: {
                final PlaybackFragment owner2 = this.owner;
                final HostActivity host2 = owner2.getHostActivity();
                host2.getClass();
                ((MainActivity)host2).handleMenuAction();
                return;
            }
            case 0: {
                BackupOptionDialog.show(this.owner.requireContext(), this.owner.getParentManager(), "media_player_option");
                return;
            }
        }
    }
}
