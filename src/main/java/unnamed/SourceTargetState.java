/*
 * Groups observable state for a source and a target: flags start with source true and target
 * false, source progress at 0, target progress at 1, and the byte count at 0.
 */
package unnamed;

/**
 * State for a source/target pair. The two channels are named after the given tag,
 * and the four timestamps start at -1.
 */
public final class SourceTargetState {
    public final MutableState hasSourceFlag = StateFactory.create(Boolean.TRUE);
    public final MutableState hasTargetFlag = StateFactory.create(Boolean.FALSE);
    public final FloatStateHolder sourceProgress = new FloatStateHolder(0.0f);
    public final ParcelableLongState sourceBytes = new ParcelableLongState(0L);
    public final FloatStateHolder targetProgress = new FloatStateHolder(1.0f);
    public final TransferChannel sourceChannel;
    public final TransferChannel targetChannel;
    /**
     * The four timestamps are plain longs rather than state holders, so writes to them do not go
     * through the state objects.
     */
    public long sourceStartTime;
    public long sourceEndTime;
    public long targetStartTime;
    public long targetEndTime;

    public SourceTargetState(String tag) {
        // For example, the tag "fade" gives "fade source" and "fade target".
        String sourceTag = tag.concat(" source");
        this.sourceChannel = new TransferChannel(sourceTag);
        String targetTag = tag.concat(" target");
        this.targetChannel = new TransferChannel(targetTag);
        this.sourceStartTime = -1L;
        this.sourceEndTime = -1L;
        this.targetStartTime = -1L;
        this.targetEndTime = -1L;
    }
}
