package unnamed;

/**
 * Interface that reads, combines and resets TimedValueBase state values.
 */
public interface StateMachine {
    TimedValueBase getState();

    TimedValueBase combine(TimedValueBase state, TimedValueBase event, TimedValueBase output);

    void reset(TimedValueBase initial);
}
