/*
 * Transparent, focusable TextureView that listens to its own surface texture and publishes a
 * Surface for it through shared SharedPlayer state. When the texture becomes available the Surface
 * is stored in SharedPlayer.surface and set on the player if one exists. When the texture is
 * destroyed the stored Surface is cleared along with the player's video surface.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class VideoTextureView
extends TextureView
implements TextureView.SurfaceTextureListener {
    public VideoTextureView(Context context) {
        super(context);
        this.setFocusable(true);
        this.setOpaque(false);
        this.setSurfaceTextureListener(this);
        // Outline provider variant 4 together with clip-to-outline makes the video draw only
        // inside that outline.
        this.setOutlineProvider(new IndexedOutlineProvider(4));
        this.setClipToOutline(true);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int n, int n2) {
        surfaceTexture.getClass();
        Surface surface = new Surface(surfaceTexture);
        SharedPlayer state = SharedPlayer.INSTANCE;
        // Stored even when no player exists yet, so a player created later can take it from
        // SharedPlayer.surface.
        SharedPlayer.surface = surface;
        com.google.android.exoplayer2.ExoPlayer player = SharedPlayer.player;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
        SharedPlayer state = SharedPlayer.INSTANCE;
        SharedPlayer.surface = null;
        com.google.android.exoplayer2.ExoPlayer player = SharedPlayer.player;
        if (player != null) {
            player.clearVideoSurface();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int n, int n2) {
        surfaceTexture.getClass();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
    }
}
