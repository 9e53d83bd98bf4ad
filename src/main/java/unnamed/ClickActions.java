/*
 * Click listener for the general settings screen, with one instance per control; the action code
 * chosen at construction decides what a click does. Most codes either expand a collapsible section
 * by setting a state flag to true or flip a boolean setting. Two codes toggle a text-to-speech
 * sample and swap the matching play and stop buttons, one opens a web link, and any code outside 0
 * to 11 opens the app's store page. All work goes through the fragment given at construction,
 * whose host is cast to MainActivity, so the fragment must be attached to that activity when
 * clicked.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.ImageView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

public final class ClickActions implements View.OnClickListener {

    /**
     * Fixed at construction; 0 to 11 select a case in onClick and any other value falls to the
     * store page.
     */
    public final int action;
    public final GeneralSettingsFragment fragment;

    public ClickActions(final GeneralSettingsFragment each, final int n) {
        this.action = n;
        this.fragment = each;
    }

    @Override
    public final void onClick(final View onClick) {
        final int selected = action;
        final GeneralSettingsFragment generalSettingsFragment = fragment;
        switch (selected) {
            case 0:
                // The cast throws ClassCastException if the host is not a MainActivity.
                ActivityActions.showScreen((MainActivity) generalSettingsFragment.getHostActivity());
                break;
            case 1:
                try {
                    final String url = generalSettingsFragment.getString(R.string.enterprise_banner_url);
                    // Any failure, including no app being able to handle the link, leaves the
                    // click with no effect.
                    generalSettingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception ex) {
                    // opening the banner link is best effort
                }
                break;
            case 2:
                generalSettingsFragment.personaExpanded.setValue(true);
                break;
            case 3:
                generalSettingsFragment.languageExpanded.setValue(true);
                break;
            case 4:
                // Codes 4 and 9 flip their flag by passing the negated current value to the
                // fragment's setter instead of writing the state themselves.
                generalSettingsFragment.setCommandBoardEnabled(!(Boolean) generalSettingsFragment.commandBoardEnabled.getValue());
                break;
            case 5: {
                // Code 5 flips the tour-guide flag in place, saves it only when a settings store
                // exists, and notifies the fragment either way.
                final MutableState state = generalSettingsFragment.tourGuideEnabled;
                final boolean b = !(Boolean) state.getValue();
                state.setValue(b);
                final UnitPreferences prefs = generalSettingsFragment.settingsStore;
                if (prefs != null) {
                    prefs.setTourGuideEnabled(b);
                }
                generalSettingsFragment.notifySettingsChanged();
                break;
            }
            case 6:
                generalSettingsFragment.voiceExpanded.setValue(true);
                break;
            case 7:
                generalSettingsFragment.ttsExpanded.setValue(true);
                break;
            case 8: {
                // The play button's visibility holds the toggle state: 0 is View.VISIBLE, so a
                // visible play button means this click starts the sample and a hidden one means it
                // stops it.
                final int visible = ((ImageView) generalSettingsFragment.binding.playVoiceButton).getVisibility() == 0 ? 1 : 0;
                if (visible == 1) {
                    final VoiceSettings voiceSettings = VoiceSettingsCompanion.fromId(generalSettingsFragment.selectedVoiceSetting);
                    final MainActivity mainActivity = (MainActivity) generalSettingsFragment.getHostActivity();
                    final String sampleText = generalSettingsFragment.getString(R.string.config_tour_guide_voice_ex);
                    final String voiceName = generalSettingsFragment.selectedVoiceName;
                    final float pitch = voiceSettings.getPitch();
                    final float speechRate = voiceSettings.getSpeechRate();
                    // Linear search by exact name; the first match wins, and voice stays null when
                    // the selected name is not among the available voices.
                    final ArrayList availableVoices = LocaleHelper.availableVoices;
                    final int size = availableVoices.size();
                    Voice voice = null;
                    for (int i = 0; i < size; i++) {
                        final Voice candidate = (Voice) availableVoices.get(i);
                        if (ObjectsUtil.areEqual(candidate.getName(), voiceName)) {
                            voice = candidate;
                            break;
                        }
                    }
                    if (voice != null) {
                        final TextToSpeech tts = mainActivity.textToSpeech;
                        Voice activeVoice;
                        final String name;
                        // A null engine or a null engine voice gives a null name, which counts as
                        // different, so the switch below is tried.
                        if (tts != null && (activeVoice = tts.getVoice()) != null) {
                            name = activeVoice.getName();
                        } else {
                            name = null;
                        }
                        if (!ObjectsUtil.areEqual(name, voiceName)) {
                            // keep the voice that was in use before switching
                            final TextToSpeech previous = mainActivity.textToSpeech;
                            mainActivity.currentVoice = previous != null ? previous.getVoice() : null;
                            final TextToSpeech target = mainActivity.textToSpeech;
                            if (target != null) {
                                target.setVoice(voice);
                            }
                        }
                    }
                    // Pitch and rate from the selected settings are applied even when no matching
                    // voice was found; each step re-reads textToSpeech and skips it if null.
                    final TextToSpeech pitchTts = mainActivity.textToSpeech;
                    if (pitchTts != null) {
                        pitchTts.setPitch(pitch);
                    }
                    final TextToSpeech rateTts = mainActivity.textToSpeech;
                    if (rateTts != null) {
                        rateTts.setSpeechRate(speechRate);
                    }
                    mainActivity.hasPendingSetup = true;
                    final TextToSpeech speakTts = mainActivity.textToSpeech;
                    if (speakTts != null) {
                        // Queue mode 0 is QUEUE_FLUSH, so any utterance already playing is cut off
                        // before the sample starts.
                        speakTts.speak(sampleText, 0, null, "");
                    }
                    ((ImageView) generalSettingsFragment.binding.playVoiceButton).setVisibility(8);
                    ((ImageView) generalSettingsFragment.binding.stopVoiceButton).setVisibility(0);
                    return;
                }
                // Stop is showing: stop speech and restore the play button, where 8 is View.GONE.
                if (visible == 0) {
                    ((MainActivity) generalSettingsFragment.getHostActivity()).stopSpeech();
                    ((ImageView) generalSettingsFragment.binding.playVoiceButton).setVisibility(0);
                    ((ImageView) generalSettingsFragment.binding.stopVoiceButton).setVisibility(8);
                } else {
                    ControlFlow.unreachable();
                }
                break;
            }
            case 9:
                generalSettingsFragment.setAutoPlayWelcomeEnabled(!(Boolean) generalSettingsFragment.autoPlayWelcomeEnabled.getValue());
                break;
            case 10:
                generalSettingsFragment.assistantExpanded.setValue(true);
                break;
            case 11: {
                // Code 11 follows the same toggle as code 8 for the text sample, but leaves
                // speaking to MainActivity.speak and does not touch voice, pitch or rate.
                final int visible = ((ImageView) generalSettingsFragment.binding.playTextButton).getVisibility() == 0 ? 1 : 0;
                if (visible == 1) {
                    ((MainActivity) generalSettingsFragment.getHostActivity()).speak(generalSettingsFragment.getString(R.string.config_text_to_speech_ex));
                    ((ImageView) generalSettingsFragment.binding.playTextButton).setVisibility(8);
                    ((ImageView) generalSettingsFragment.binding.stopTextButton).setVisibility(0);
                } else if (visible == 0) {
                    ((MainActivity) generalSettingsFragment.getHostActivity()).stopSpeech();
                    ((ImageView) generalSettingsFragment.binding.playTextButton).setVisibility(0);
                    ((ImageView) generalSettingsFragment.binding.stopTextButton).setVisibility(8);
                } else {
                    ControlFlow.unreachable();
                }
                break;
            }
            default: {
                // Both store URIs are built by appending the package name to a string-resource
                // prefix.
                final String packageName = ((MainActivity) generalSettingsFragment.getHostActivity()).getPackageName();
                final Context context = (MainActivity) generalSettingsFragment.getHostActivity();
                try {
                    final String s2 = context.getString(R.string.marketplace_address);
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s2.concat(packageName))));
                } catch (ActivityNotFoundException ex) {
                    // no store app installed: fall back to the web address
                    final String s3 = context.getString(R.string.playstore_address);
                    // This second launch has no catch of its own, so if it also finds no activity
                    // the exception leaves onClick.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s3.concat(packageName))));
                }
                break;
            }
        }
    }
}
