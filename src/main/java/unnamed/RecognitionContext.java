/*
 * Value wrapper around a WritingArea that compares by the reference identity of that area.
 */
package unnamed;

public final class RecognitionContext {
    public final WritingArea writingArea;
    
    public RecognitionContext(final WritingArea writingArea) {
        this.writingArea = writingArea;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (!(o instanceof RecognitionContext)) {
                return false;
            }
            final RecognitionContext recognitionContext = (RecognitionContext)o;
            // Uses != rather than equals, so two distinct but equal WritingArea objects make the
            // contexts unequal.
            if (this.writingArea != recognitionContext.writingArea) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Needs a non-null writingArea; identical areas give identical hashes, which keeps this
        // consistent with equals.
        return this.writingArea.hashCode() ^ 0xD5009D89;
    }
    
    @Override
    public final String toString() {
        return StringFormatter.concat("RecognitionContext{preContext=, writingArea=", String.valueOf(this.writingArea), "}");
    }
}
