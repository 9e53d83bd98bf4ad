/*
 * Reader state with a fixed table of four sample rates, enabled and dirty flags, and an int index.
 */
package unnamed;

public final class SampleRateHolder extends PayloadReaderBase {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean enabled;
    public boolean dirty;
    public int index;

    public SampleRateHolder(Object obj, int i) {
        super(obj, i);
    }
}
