/*
 * Estimates a frame rate from a stream of frame timestamps and tells a listener when the estimate
 * changes enough to matter. Window A is the active estimate and receives every sample. While A is
 * out of sync, window B is rebuilt from recent samples as a candidate, and once B syncs the two
 * windows swap. notifyIfChanged runs after every accepted sample and filters changes by size and
 * by how long the estimate has been unknown.
 */
package unnamed;

public final class FrameRateEstimator {
    public final FrameRateListener listener;
    public SampleWindow windowA;
    public SampleWindow windowB;
    public boolean switching;
    public long sampleCount;
    public int stableCount;
    public long lastTimestamp;
    public float lastReported;
    public float lastNotified;

    public FrameRateEstimator(FrameRateListener listener) {
        this.listener = listener;
        this.windowA = new SampleWindow(0);
        this.windowB = new SampleWindow(0);
        // Long.MIN_VALUE + 1 marks "no previous timestamp"; averageIntervalUs also returns it when
        // A is not synced.
        this.lastTimestamp = -9223372036854775807L;
        this.lastReported = -1f;
        this.lastNotified = -1f;
    }

    public final long averageIntervalUs() {
        if (this.windowA.isSynced()) {
            SampleWindow window = this.windowA;
            long count = window.matchingCount;
            if (count == 0L) {
                return 0L;
            }
            return window.matchingDurationSum / count;
        }
        return -9223372036854775807L;
    }

    public final void addSample(long timestampUs) {
        // A repeated timestamp is dropped entirely, so it neither counts nor triggers a
        // notification.
        if (timestampUs == this.lastTimestamp) return;
        this.sampleCount++;
        this.windowA.addTimestamp(timestampUs);

        if (this.windowA.isSynced()) {
            this.switching = false;
        } else if (this.lastTimestamp != -9223372036854775807L) {
            if (this.switching) {
                SampleWindow w = this.windowB;
                long frames = w.frameCount;
                // outlierFlags is read as a 15-slot ring indexed by frame number, so with
                // frameCount 17 the last flag sits at (17 - 1) % 15 = 1. An empty window counts as
                // having no outlier.
                if (frames == 0L ? false : w.outlierFlags[(int) ((frames - 1L) % 15L)]) {
                    // The candidate window's last sample was an outlier: restart it from the previous timestamp.
                    this.windowB.reset();
                    this.windowB.addTimestamp(this.lastTimestamp);
                }
            } else {
                // Start a fresh candidate window anchored at the previous timestamp.
                this.windowB.reset();
                this.windowB.addTimestamp(this.lastTimestamp);
            }
            this.switching = true;
            this.windowB.addTimestamp(timestampUs);
        }

        if (this.switching && this.windowB.isSynced()) {
            SampleWindow tmp = this.windowA;
            this.windowA = this.windowB;
            this.windowB = tmp;
            this.switching = false;
        }

        this.lastTimestamp = timestampUs;
        // Counts consecutive samples with A unsynced; this count gates reporting a switch to an
        // unknown rate.
        this.stableCount = this.windowA.isSynced() ? 0 : this.stableCount + 1;

        this.notifyIfChanged();
    }

    public final void notifyIfChanged() {
        float reported;
        if (this.windowA.isSynced()) {
            SampleWindow window = this.windowA;
            long count = window.matchingCount;
            // For example, a duration sum of 1,000,000,000 over a count of 30 gives 33,333,333 and
            // a rate near 30.0. A count of 0 makes the double division by zero yield Infinity.
            reported = (float) (1E09 / (count != 0L ? window.matchingDurationSum / count : 0L));
        } else {
            reported = this.lastReported;
        }
        if (reported != this.lastNotified) {
            // -1 means an unknown rate. A move to unknown is reported only after 30 unsynced
            // samples in a row, while a move from unknown to a known rate is reported at once.
            if (reported == -1.0f || this.lastNotified == -1.0f) {
                if (reported == -1.0f) {
                    if (this.stableCount < 30) return;
                }
            } else {
                float threshold;
                // Once A has synced over at least 5,000,000,000 of summed duration, changes of 0.1
                // are reported; otherwise a change must reach 1.0.
                if (this.windowA.isSynced() && this.windowA.matchingDurationSum >= 5_000_000_000L) {
                    threshold = 0.1f;
                } else {
                    threshold = 1.0f;
                }
                if (!(Math.abs(reported - this.lastNotified) >= threshold)) return;
            }
            this.lastNotified = reported;
            this.listener.onFrameRateChanged(reported);
        }
    }
}
