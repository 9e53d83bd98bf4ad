/*
 * Handles a selection from a list of labels in the media menu: it saves the chosen index as an int
 * preference and shows the matching label in the fragment's layout. Kind 0 hides the tips, writes
 * pref_user_media_raise_start and updates footerText. Every other kind hides the disable warning,
 * writes pref_user_media_raise_each and updates subtitleText. Each call returns vo7.a.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.List;

public final class PreferenceSelectListener implements UnaryFunction {
    public final int kind;
    public final MediaPlayerMenu fragment;
    public final List labels;

    public PreferenceSelectListener(MediaPlayerMenu fragment, List labels, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        vo7 result = vo7.a;
        // Stays empty for an out-of-range index, so with three labels an index of 3 or -1 shows
        // blank text.
        Object label = "";
        // Falls back to the shared default preferences when the context's ones are unavailable.
        SharedPreferences preferences = SharedPrefsHolder.defaults;
        List labels = this.labels;
        MediaPlayerMenu fragment = this.fragment;
        // The argument must be an Integer; a null would fail on unboxing.
        int index = (Integer) value;
        LayoutBinding binding;
        switch(kind) {
            case 0: {
                fragment.tipsVisible.setValue(Boolean.FALSE);
                MediaPreferences helper = fragment.viewModel;
                // Without a view model no preference is written, but the label below is still
                // updated.
                if (helper != null) {
                    Context context = helper.context;
                    if (context != null) {
                        try {
                            // If loading throws, the exception is swallowed and the write goes to
                            // the default preferences.
                            SharedPreferences loaded = PreferencesProvider.getPreferences(context);
                            if (loaded != null) {
                                preferences = loaded;
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Writes even when the index is outside the label range; only the displayed
                    // text checks bounds.
                    PreferenceWriter.putInt(preferences, "pref_user_media_raise_start", index);
                }

                binding = fragment.binding;
                if (index >= 0 && index < labels.size()) {
                    label = labels.get(index);
                }

                ((TextView) binding.footerText).setText((CharSequence) label);
                return result;
            }
            default: {
                // Any kind other than 0 takes this branch.
                fragment.disableWarningVisible.setValue(Boolean.FALSE);
                MediaPreferences helper = fragment.viewModel;
                if (helper != null) {
                    Context context = helper.context;
                    if (context != null) {
                        try {
                            SharedPreferences loaded = PreferencesProvider.getPreferences(context);
                            if (loaded != null) {
                                preferences = loaded;
                            }
                        } catch (Exception e) {
                        }
                    }

                    PreferenceWriter.putInt(preferences, "pref_user_media_raise_each", index);
                }

                binding = fragment.binding;
                if (index >= 0 && index < labels.size()) {
                    label = labels.get(index);
                }

                binding.subtitleText.setText((CharSequence) label);
                return result;
            }
        }
    }
}
