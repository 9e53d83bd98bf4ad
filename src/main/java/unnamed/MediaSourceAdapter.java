/*
 * Exposes a DescriptorHolder through ResultBase: getSource returns the holder itself and
 * getTimeline returns the holder's parameters field.
 */
package unnamed;

public final class MediaSourceAdapter extends ResultBase {

    public final DescriptorHolder source;
    public final ScaleTextBinder timeline;

    public MediaSourceAdapter(DescriptorHolder source, ScaleTextBinder timeline) {
        this.source = source;
        this.timeline = timeline;
    }

    @Override
    public final AesCmacParametersBase getTimeline() {
        return this.source.parameters;
    }

    @Override
    public final BaseDescriptorHolder getSource() {
        return this.source;
    }
}
