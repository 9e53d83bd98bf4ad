/*
 * Builds adaptive track selections and, for one track group, a list of per-format track
 * candidates. Each candidate is flagged by whether its pixel count is within a cap derived from
 * the viewport. The four fields are untyped, and each method casts them to different types.
 * getValue reads them as a context source and three providers. createTracks reads them as adaptive
 * parameters, a tag string, per-group support values and an optional display Point. Each method
 * therefore works only when the fields hold the types that method casts them to.
 */
package unnamed;

import android.graphics.Point;

import java.util.Arrays;

public final class AdaptiveVideoTrackFactory implements TrackSelectorFactory
        , ValueProvider5 {
    public final Object parameters;
    public final Object tag;
    public final Object supportedFormats;
    public final Object displaySize;

    public AdaptiveVideoTrackFactory(Object contextParams, Object playbackSpeedHolder, Object formatSupportCallback, Object adaptiveSamplerFactoryHolder) {
        this.parameters = contextParams;
        this.tag = playbackSpeedHolder;
        this.supportedFormats = formatSupportCallback;
        this.displaySize = adaptiveSamplerFactoryHolder;
    }

    /**
     * Calls get() on each of the three providers on every call and builds a new
     * AdaptiveTrackSelection from the results.
     */
    @Override
    public AdaptiveTrackSelection getValue() {
        return new AdaptiveTrackSelection(((SizeInitializer) this.parameters).getContext(), (SelectionConfig) ((ObjectProvider) this.tag).get(), (ValueProvider4Holder) ((ObjectProvider) this.supportedFormats).get(), (SelectionCallback) ((ObjectProvider) this.displaySize).get());
    }

    /**
     * Runs two passes over the group. The first finds the smallest format that still covers about
     * 98% of the viewport-fitted size. The second wraps every format in a TrackCandidate that
     * records whether the format is within that cap.
     */
    @Override
    public TrackSequence createTracks(int groupIndex, TrackGroup group, int[] supportedCounts) {
        AdaptiveParameters adaptiveParameters = (AdaptiveParameters) this.parameters;
        Point point = (Point) this.displaySize;
        int formatSupport = ((int[]) this.supportedFormats)[groupIndex];
        // Without a display size, the viewport falls back to the parameters' maximum width and
        // height.
        int viewportWidth = point != null ? point.x : adaptiveParameters.maxWidth;
        int viewportHeight = point != null ? point.y : adaptiveParameters.maxHeight;
        boolean orientationMayChange = adaptiveParameters.viewportOrientationMayChange;
        int maxVideoPixels;
        // An unbounded viewport side means no pixel cap, so every format later counts as within
        // it.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxVideoPixels = Integer.MAX_VALUE;
        } else {
            maxVideoPixels = Integer.MAX_VALUE;
            for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                AudioFormat audioFormat = group.formats[formatIndex];
                int width = audioFormat.width;
                // Formats with a zero, negative or unknown width or height take no part in the cap
                // search.
                if (width > 0) {
                    int height = audioFormat.height;
                    if (height > 0) {
                        // Swap the viewport sides when the orientation may change and differs from the format's
                        int targetWidth;
                        int targetHeight;
                        // Example: with a 720x1280 portrait viewport, a 1920x1080 landscape format
                        // and orientation allowed to change, the target becomes 1280x720.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetWidth = viewportHeight;
                            targetHeight = viewportWidth;
                        } else {
                            targetHeight = viewportHeight;
                            targetWidth = viewportWidth;
                        }
                        Point point2;
                        // Fits the format's aspect ratio into the target, rounding up with (a + b
                        // - 1) / b. For 1920x1080 in 1280x720: 1382400 >= 1382400, so the height
                        // is (1382400 + 1919) / 1920 = 720, giving 1280x720.
                        if (width * targetHeight >= height * targetWidth) {
                            String label = PathResolver.label;
                            point2 = new Point(targetWidth, (height * targetWidth + width - 1) / width);
                        } else {
                            String label = PathResolver.label;
                            point2 = new Point((width * targetHeight + height - 1) / height, targetHeight);
                        }
                        int pixels = width * height;
                        // Example: with 1280x720, the thresholds are 1254 and 705. Both 1920x1080
                        // and 1280x720 qualify, so the cap becomes 921600. A 640x360 format fails
                        // here, but later it still counts as within the cap.
                        if (width >= (int) (point2.x * 0.98f) && height >= (int) (point2.y * 0.98f) && pixels < maxVideoPixels) {
                            maxVideoPixels = pixels;
                        }
                    }
                }
            }
        }
        Builder builder = ImmutableList.Builder;
        Checks.checkNonNegative(4, "initialCapacity");
        // Candidates go into an array that starts with four slots and grows through
        // ArrayGrowth.newCapacity. Only the first count entries become the list.
        Object[] candidates = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            AudioFormat format = group.formats[index];
            int width = format.width;
            int height;
            int pixels;
            if (width != -1 && (height = format.height) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            // Formats of unknown size pass only when there is no cap.
            boolean withinMaxPixels = maxVideoPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxVideoPixels;
            String trackTag = (String) this.tag;
            int support = supportedCounts[index];
            TrackCandidate trackCandidate = new TrackCandidate(groupIndex, group, index, adaptiveParameters, support, trackTag, formatSupport, withinMaxPixels);
            int length = candidates.length;
            int newCount = count + 1;
            int newCapacity = ArrayGrowth.newCapacity(length, newCount);
            if (newCapacity > length) {
                candidates = Arrays.copyOf(candidates, newCapacity);
            }
            candidates[count] = trackCandidate;
            index++;
            count = newCount;
        }
        return ImmutableList.fromArray(candidates, count);
    }
}
