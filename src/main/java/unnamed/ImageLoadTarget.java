/*
 * Glide target that delivers a loaded Bitmap to a MediaScreenFragment, with targetType choosing
 * what happens. Type 0 puts the bitmap in the album art view and also passes it to setAlbumArt,
 * while every other type only calls setAlbumArt. Each path first checks the fragment's binding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final int targetType;

    public final MediaScreenFragment fragment;

    public ImageLoadTarget(MediaScreenFragment fragment, int targetType) {
        this.targetType = targetType;
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        final MediaScreenFragment mediaScreenFragment = this.fragment;
        switch (this.targetType) {
            case 0:
                MediaScreenBinding binding = mediaScreenFragment.binding;
                // When binding is null the bitmap is ignored entirely, including the setAlbumArt
                // call, so nothing reaches the fragment.
                if (binding != null) {
                    binding.imgViewPlayerAlbumArt.setImageBitmap(resource);
                    mediaScreenFragment.setAlbumArt(resource);
                }
                return;
            case 1:
                if (mediaScreenFragment.binding != null) {
                    mediaScreenFragment.setAlbumArt(resource);
                }
                return;
            default:
                if (mediaScreenFragment.binding != null) {
                    mediaScreenFragment.setAlbumArt(resource);
                }
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int i = this.targetType;
    }

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void showError(Drawable drawable) {
    }

    private final void showFallback(Drawable drawable) {
    }
}
