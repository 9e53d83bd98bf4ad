/*
 * State for one animated value tied to a km7 scope, keeping the value and a running flag in cra.j
 * holders, plus the velocity and a timestamp that starts at Long.MIN_VALUE.
 */
package unnamed;

public final class ScopedAnimationState {

  /**
   * The scope associated with this state.
   */
  public final km7 scope;
  public final Object tag;
  public final long key;
  public final wm2 onRemove;
  public final bi5 value;

  /**
   * The current animation spec for this state.
   */
  public dl animationSpec;

  public long initialVelocity;
  public long timestamp;
  public final bi5 running;

  public ScopedAnimationState(Object initialValue, km7 scope, dl animationSpec,
                              long initialVelocity, Object tag, long key, wm2 onRemove) {
    this.scope = scope;
    this.tag = tag;
    this.key = key;
    this.onRemove = onRemove;
    this.value = cra.j(initialValue);
    this.animationSpec = pla.e(animationSpec);
    this.initialVelocity = initialVelocity;
    this.timestamp = Long.MIN_VALUE;
    this.running = cra.j(Boolean.TRUE);
  }

  public final void stop() {
    // The state is marked stopped first, then onRemove is notified.
    this.running.setValue(Boolean.FALSE);
    this.onRemove.invoke();
  }
}
