/*
 * Handles clicks on the video settings screen, with mode selecting the action. Mode 0 lets the
 * user choose a video folder through the system document-tree picker. When no activity can handle
 * that picker, or launching it throws, a manual folder dialog is shown instead. Every other mode
 * resets the media player for the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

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
                try {
                    // Any exception while resolving is treated as meaning no picker app is
                    // present.
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    available = intent.resolveActivity(this.fragment.requireContext().getPackageManager()) != null;
                } catch (Exception e) {
                    available = false;
                }
                if (available) {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        // The starting-folder extra is added only from API 26. On older releases
                        // getParcelableExtra below returns null, so the launcher receives null.
                        if (Build.VERSION.SDK_INT >= 26) {
                            Uri initialUri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies");
                            intent2.putExtra("android.provider.extra.INITIAL_URI", initialUri);
                        }
                        this.fragment.folderPicker.launch(intent2.getParcelableExtra("android.provider.extra.INITIAL_URI"), null);
                    } catch (Exception e) {
                        Log.e("MediaVideoMenu", "SAF picker failed, falling back to manual path", e);
                        // A failed launch falls back to the same dialog used when no picker
                        // exists.
                        new OfflineMapOrFolderDialog(new FontFallback(this.fragment, 28), 1).show(this.fragment.fragmentManager(), "VideoFolderDialog");
                    }
                    return;
                }
                Log.d("MediaVideoMenu", "DocumentsUI not available, using fallback");
                new OfflineMapOrFolderDialog(new FontFallback(this.fragment, 28), 1).show(this.fragment.fragmentManager(), "VideoFolderDialog");
                return;
            }
            default: {
                MediaPlayerService videoP = MediaProvider.playerService;
                // The cast throws ClassCastException if the fragment is hosted by any activity
                // other than MainActivity.
                MainActivity activity = (MainActivity) this.fragment.getActivity();
                MediaProvider.resetPlayer(activity);
                return;
            }
        }
    }
}
