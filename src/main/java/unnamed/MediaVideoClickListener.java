package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

/**
 * Mode 0 opens a folder chooser for videos; any other mode resets the player.
 */
public final class MediaVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoSettingsFragment fragment;

    public MediaVideoClickListener(VideoSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                boolean available;
                // Checks whether any activity handles the tree picker. Any exception counts as
                // unavailable, so the manual-path dialog is used.
                try {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    available = intent.resolveActivity(this.fragment.requireContext().getPackageManager()) != null;
                } catch (Exception e) {
                    available = false;
                }
                if (available) {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        if (Build.VERSION.SDK_INT >= 26) {
                            Uri initialUri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies");
                            intent2.putExtra("android.provider.extra.INITIAL_URI", initialUri);
                        }
                        this.fragment.folderPicker.launch(null, null);
                    } catch (Exception e) {
                        // A failed launch falls back to the same manual-path dialog used when no
                        // picker exists.
                        Log.e("MediaVideoMenu", "SAF picker failed, falling back to manual path", e);
                        new com.dradabex.ui.shared.dialog.VideoFolderDialogFragment(path -> { onFolderPicked(path); return kotlin.Unit.INSTANCE; }).show(this.fragment.getParentFragmentManager(), "VideoFolderDialog");
                    }
                    return;
                }
                Log.d("MediaVideoMenu", "DocumentsUI not available, using fallback");
                new com.dradabex.ui.shared.dialog.VideoFolderDialogFragment(path -> { onFolderPicked(path); return kotlin.Unit.INSTANCE; }).show(this.fragment.getParentFragmentManager(), "VideoFolderDialog");
                return;
            }
            // Resets the player using the fragment's host activity.
            default: {
                MediaProvider videoP = MediaProvider.INSTANCE;
                MainActivity activity = (MainActivity) this.fragment.getActivity();
                MediaProvider.resetPlayer(activity);
                return;
            }
        }
    }

    /**
     * A folder picked in the manual-path dialog: it must be an existing directory; the video cache
     * is cleared, the folder stored as a file URI with its name, and the library rescanned.
     */
    private void onFolderPicked(String folderPath) {
        MainActivity activity = (MainActivity) this.fragment.getActivity();
        try {
            java.io.File folder = new java.io.File(folderPath);
            if (!folder.exists() || !folder.isDirectory()) {
                com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(activity, activity.getString(com.dradabex.R.string.toast_media_video_folder_select), com.dradabex.notification.SnackbarType.INFO);
                return;
            }
            String folderName = folder.getName();
            new com.dradabex.service.player.cache.VideoCacheManager(activity).clearCache();
            PreferenceHelper4 store = this.fragment.settingsStore;
            if (store != null) {
                store.setVideoFolderUri("file://" + folderPath);
                store.setVideoFolderName(folderName);
            }
            Log.d("MediaVideoMenu", "Video folder selected (legacy): " + folderName + ", Path: " + folderPath);
            this.fragment.updateFolderName();
            com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(activity, activity.getString(com.dradabex.R.string.setting_video_folder_selected, folderName), com.dradabex.notification.SnackbarType.INFO);
            MediaProvider.resetPlayer(activity);
        } catch (Exception e) {
            Log.e("MediaVideoMenu", "Error handling legacy folder selection", e);
            com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(activity, activity.getString(com.dradabex.R.string.toast_media_video_folder_select), com.dradabex.notification.SnackbarType.INFO);
        }
    }
}
