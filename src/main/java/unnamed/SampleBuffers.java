/*
 * Holds tracking state in public fields for callers to set: four parallel sample arrays, flags,
 * start and last positions, velocities and a start time.
 */
package unnamed;

public final class SampleBuffers {
    public final float[] xSamples;
    public final float[] ySamples;
    public final float[] timeSamples;
    public final int[] pointerIds;
    public boolean active;
    public boolean dragging;
    public boolean horizontalLocked;
    public boolean verticalLocked;
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;
    public float velocityX;
    public float velocityY;
    public long startTime;

    public SampleBuffers() {
        // All four arrays have length 20, so one index addresses matching x, y, time and
        // pointer-id entries.
        float[] samples = new float[20];
        this.xSamples = samples;
        this.ySamples = new float[20];
        this.timeSamples = new float[20];
        this.pointerIds = new int[20];
    }
}
