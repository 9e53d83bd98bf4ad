/*
 * One holder of four untyped values that serves four unrelated callback roles. The roles are
 * choosing track sizes, building a ScopeWrapper from a ContextHolder, cancelling a fragment
 * animation and forwarding a credential task failure. Each method casts the same four fields to
 * the types its own role needs. An instance therefore fits only the role whose values it was built
 * with, and any other method would cast values of the wrong type.
 */
package unnamed;

import android.graphics.Point;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiCallbackHandler implements OnFailureListener, CancelListener, SizeChooser, ValueTransformer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiCallbackHandler(final Object o, final Object o2, final Object o3, final Object o4) {
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public CapabilityList chooseSize(final int index, final TrackGroupInfo group, final int[] supports) {
        final TrackSelectionSettings settings = (TrackSelectionSettings) this.first;
        final String preferredValue = (String) this.second;
        final int[] adaptiveSupports = (int[]) this.third;
        final Point viewportSize = (Point) this.fourth;
        final int adaptiveSupport = adaptiveSupports[index];
        int viewportWidth;
        // A supplied Point overrides the viewport size stored in settings.
        if (viewportSize != null) {
            viewportWidth = viewportSize.x;
        } else {
            viewportWidth = settings.viewportWidth;
        }
        int viewportHeight;
        if (viewportSize != null) {
            viewportHeight = viewportSize.y;
        } else {
            viewportHeight = settings.viewportHeight;
        }
        final boolean allowRotation = settings.allowRotation;
        int maxPixels;
        // An unbounded viewport side leaves maxPixels at Integer.MAX_VALUE, which later marks
        // every track as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int track = 0; track < group.length; track++) {
                final StreamFormat format = group.formats[track];
                final int formatWidth = format.width;
                final int formatHeight = format.height;
                if (formatWidth > 0 && formatHeight > 0) {
                    int targetWidth;
                    int targetHeight;
                    // Swap the viewport sides when the format and viewport orientations differ
                    if (allowRotation && (formatWidth > formatHeight ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                        targetWidth = viewportHeight;
                        targetHeight = viewportWidth;
                    } else {
                        targetHeight = viewportHeight;
                        targetWidth = viewportWidth;
                    }
                    final int scaledByHeight = formatWidth * targetHeight;
                    final int scaledByWidth = formatHeight * targetWidth;
                    Point fittedSize;
                    // Fits the format's aspect ratio inside the target box. For a 1920x1080
                    // viewport and a 1920x1080 format, both products are 2,073,600, so fittedSize
                    // is (1920, 1080). The format passes because 1920 >= 1881 and 1080 >= 1058,
                    // and its 2,073,600 pixels become maxPixels. A 1280x720 format fits to the
                    // same box but fails 1280 >= 1881.
                    if (scaledByHeight >= scaledByWidth) {
                        fittedSize = new Point(targetWidth, MediaUtil.ceilDivide(scaledByWidth, formatWidth));
                    } else {
                        fittedSize = new Point(MediaUtil.ceilDivide(scaledByHeight, formatHeight), targetHeight);
                    }
                    final int width = format.width;
                    final int pixelCount = width * formatHeight;
                    if (width >= (int) (fittedSize.x * 0.98F) && formatHeight >= (int) (fittedSize.y * 0.98F) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        final SequenceBuilder builder = SequenceList.builder();
        for (int track = 0; track < group.length; track++) {
            final StreamFormat format = group.formats[track];
            final int formatWidth = format.width;
            int formatHeight;
            int pixelCount;
            if (formatWidth != -1 && (formatHeight = format.height) != -1) {
                pixelCount = formatWidth * formatHeight;
            } else {
                pixelCount = -1;
            }
            // A track with an unknown size (-1) counts as within only when no limit was found.
            // With maxPixels at 2,073,600, a 1280x720 track (921,600) is within and a 3840x2160
            // track (8,294,400) is not.
            final boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            builder.add(new TrackCandidate(index, group, track, settings, supports[track], preferredValue, adaptiveSupport, withinViewport));
        }
        return builder.build();
    }

    @Override
    public Object transform(final ContextHolder contextHolder) {
        // Looks up one executor per captured QualifiedKey in field order; the fourth key must
        // resolve to a ScheduledExecutorService.
        return new ScopeWrapper((FirebaseAppOptions) contextHolder.get(FirebaseAppOptions.class), contextHolder.getProvider(InfoProvider.class), (Executor) contextHolder.getQualified((QualifiedKey) this.first), (Executor) contextHolder.getQualified((QualifiedKey) this.second), (Executor) contextHolder.getQualified((QualifiedKey) this.third), (ScheduledExecutorService) contextHolder.getQualified((QualifiedKey) this.fourth));
    }

    @Override
    public void onCancel() {
        final View view = (View) this.first;
        final TransitionContainer transitionContainer = (TransitionContainer) this.second;
        final EffectHandle animationHandle = (FragmentAnimationLoader) this.third;
        final CategoryOperation categoryOperation = (CategoryOperation) this.fourth;
        // The view's animation is cleared and its transition ended in the container before the
        // animation handle is completed. The cancellation is logged only when FragmentHost logging
        // at level 2 is enabled.
        view.clearAnimation();
        transitionContainer.container.endViewTransition(view);
        animationHandle.complete();
        if (FragmentHost.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + categoryOperation + " has been cancelled.");
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        // Passes the failure and the four captured values, cast to their expected types, to a
        // static handler on CredentialProviderPlayServicesImpl.
        CredentialProviderPlayServicesImpl.$r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y((CredentialProviderPlayServicesImpl) this.first, (CancellationSignal) this.second, (Executor) this.third, (bb1) this.fourth, ex);
    }
}
