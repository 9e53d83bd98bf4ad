package unnamed;

/**
 * State holder for one suspended call; the runner reads and updates stateFlags and the saved
 * fields across resumptions.
 */
public final class ContinuationState4 extends Continuation3 {
  public Object lastResult;
  public CoroutineOwner owner;
  public ChannelHelper channelHelper;
  public int stateFlags;

  public ContinuationState4(final Continuation2 continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    this.lastResult = o;
    // The sign bit marks a resumed call before re-entering the suspend function.
    this.stateFlags |= 0x80000000;
    return SuspendFunctionRunner.run(null, null, this);
  }
}
