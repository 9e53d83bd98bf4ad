/*
 * Fragment for the audio media settings screen. onCreateView builds a presenter from the host
 * activity, inflates the layout, checks that every required view exists and stores them in a
 * binding. It then seeds the scan-in-progress state and installs Compose content. onViewCreated
 * attaches three click handlers and shows the last scan time, and onDestroyView drops the
 * presenter and the binding. The binding is therefore set only between onCreateView and
 * onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public class MediaAudioFragment2 extends BaseFragment4
{
    public LayoutBinding binding;
    /**
     * Observable flag read by the Compose content. It starts as false and is refreshed from the
     * presenter each time the view is created.
     */
    public final MutableState scanInProgress;
    public MediaPreferences presenter;
    
    public MediaAudioFragment2() {
        this.scanInProgress = StateFactory.createState(false);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        layoutInflater.getClass();
        final HostActivity host = this.getHostActivity();
        host.getClass();
        // The host must be a MainActivity, and any other type fails the cast.
        this.presenter = new MediaPreferences((MainActivity)host);
        // Inflates without attaching to the parent; the container adds the returned view itself.
        final View view = layoutInflater.inflate(com.dradabex.R.layout.menu_media_audio, viewGroup, false);
        // id is set before each lookup, so on failure it names the first view that was not found.
        int id = com.dradabex.R.id.compose_media_list_music_folder;
        final ComposeView composeView = (ComposeView)BindingUtils.findView(view, com.dradabex.R.id.compose_media_list_music_folder);
        if (composeView != null) {
            id = com.dradabex.R.id.image_media_list_tips;
            final ImageView tipsImage = (ImageView)BindingUtils.findView(view, com.dradabex.R.id.image_media_list_tips);
            if (tipsImage != null) {
                id = com.dradabex.R.id.linear_audio_list_tips;
                final LinearLayout tipsLayout = (LinearLayout)BindingUtils.findView(view, com.dradabex.R.id.linear_audio_list_tips);
                if (tipsLayout != null) {
                    id = com.dradabex.R.id.linear_audio_list_tips_desc;
                    final LinearLayout tipsDescLayout = (LinearLayout)BindingUtils.findView(view, com.dradabex.R.id.linear_audio_list_tips_desc);
                    if (tipsDescLayout != null) {
                        id = com.dradabex.R.id.linear_media_list_music_folder;
                        final LinearLayout folderLayout = (LinearLayout)BindingUtils.findView(view, com.dradabex.R.id.linear_media_list_music_folder);
                        if (folderLayout != null) {
                            id = com.dradabex.R.id.linear_setting_audio_list;
                            // This view and the two text views below are only checked for
                            // presence, not kept in the binding.
                            if ((LinearLayout)BindingUtils.findView(view, com.dradabex.R.id.linear_setting_audio_list) != null) {
                                id = com.dradabex.R.id.linear_setting_audio_rescan;
                                final LinearLayout rescanLayout = (LinearLayout)BindingUtils.findView(view, com.dradabex.R.id.linear_setting_audio_rescan);
                                if (rescanLayout != null) {
                                    // The layout's root is itself the scroll view, and it is
                                    // passed to the binding as both root and scroll view.
                                    final ScrollView scrollView = (ScrollView)view;
                                    id = com.dradabex.R.id.text_audio_last_scan_time;
                                    if ((TextView)BindingUtils.findView(view, com.dradabex.R.id.text_audio_last_scan_time) != null) {
                                        id = com.dradabex.R.id.text_media_rescan_audio_note;
                                        if ((TextView)BindingUtils.findView(view, com.dradabex.R.id.text_media_rescan_audio_note) != null) {
                                            this.binding = new LayoutBinding(scrollView, composeView, tipsImage, tipsLayout, tipsDescLayout, folderLayout, rescanLayout, scrollView, 2);
                                            final MediaPreferences presenter = this.presenter;
                                            presenter.getClass();
                                            ((MutableState)this.scanInProgress).setValue(presenter.isScanInProgress());
                                            final LayoutBinding binding = this.binding;
                                            binding.getClass();
                                            ((ComposeView)binding.composeView).setContent(new ComposableLambda(-626135854, true, new MediaAudioContent(this, 0)));
                                            final LayoutBinding binding2 = this.binding;
                                            binding2.getClass();
                                            final ScrollView b = binding2.root;
                                            b.getClass();
                                            return (View)b;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message carries the resource name of the id
        // recorded last, for example the music folder list when the first lookup fails.
        ErrorReporter2.failWith("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
    
    @Override
    public final void onDestroyView() {
        // Clearing both lets the old views and presenter be collected, so code that runs later
        // must not expect them.
        this.presenter = null;
        this.binding = null;
        super.onDestroyView();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        // Actions 0, 1 and 2 tell apart the folder, tips and rescan rows inside
        // MediaAudioClickHandler.
        this.binding.folderLayout.setOnClickListener((View.OnClickListener)new MediaAudioClickHandler(this, 0));
        this.binding.tipsLayout.setOnClickListener((View.OnClickListener)new MediaAudioClickHandler(this, 1));
        this.binding.rescanLayout.setOnClickListener((View.OnClickListener)new MediaAudioClickHandler(this, 2));
        long long1;
        if (this.presenter != null) {
            final Context context = this.presenter.context;
            // Falls back to PreferenceStore.fallback when the context is null or opening the
            // preferences throws.
            SharedPreferences preferences = PreferenceStore.fallback;
            if (context != null) {
                try {
                    final SharedPreferences opened = PrefsProvider.getPreferences(context);
                    opened.getClass();
                    preferences = opened;
                } catch (Exception e) {}
            }
            // A missing timestamp and a null presenter both give 0, which formatScanTime receives
            // like any stored time.
            long1 = preferences.getLong("pref_app_audio_last_scan_time", 0L);
        }
        else {
            long1 = 0L;
        }
        final MediaPlayerService service = MediaProvider.service;
        final String formatScanTime = MediaProvider.formatScanTime(long1, this.requireContext());
        final LayoutBinding binding = this.binding;
        binding.getClass();
        final TextView textView = (TextView)binding.root.findViewById(com.dradabex.R.id.text_audio_last_scan_time);
        // Guards against the text view being absent.
        if (textView != null) {
            textView.setText((CharSequence)formatScanTime);
        }
    }
}
