/*
 * Task state created with tag 7 that holds a counter, two flags, an index and two ExtractorInput
 * objects, built from ListMatcher.DEFAULT and from 4.
 */
package unnamed;

public final class EncoderState
extends Task4 {
    public int count;
    public boolean pending;
    public boolean flag;
    public int index;
    public final ExtractorInput buffer;
    public final ExtractorInput scratch;

    public EncoderState(BaseViewModel baseViewModel) {
        super(baseViewModel, 7);
        this.buffer = new ExtractorInput(ListMatcher.DEFAULT);
        this.scratch = new ExtractorInput(4);
    }
}
