/*
 * A mutable holder pairs a fragment number and owner with a back-stack flag and two lifecycle
 * states, and both numbered constructors start both states at RESUMED.
 */
package unnamed;

public final class FragmentRecord {
    public BaseFragment3 owner;
    public boolean inBackStack;
    public LifecycleState currentState;
    public int minSize;
    public int number;
    public int maxSize;
    public int loadProgress;
    public int offset;
    public LifecycleState initialState;

    /**
     * This constructor differs from the two-argument form only by setting inBackStack to true, and
     * its third argument is ignored.
     */
    public FragmentRecord(int number, BaseFragment3 owner, int DEFAULT_ANIMATION) {
        this.number = number;
        this.owner = owner;
        this.inBackStack = true;
        this.currentState = LifecycleState.RESUMED;
        this.initialState = LifecycleState.RESUMED;
    }

    public FragmentRecord(int number, BaseFragment3 owner) {
        this.number = number;
        this.owner = owner;
        this.inBackStack = false;
        this.currentState = LifecycleState.RESUMED;
        this.initialState = LifecycleState.RESUMED;
    }

    /**
     * Every field keeps its Java default: null owner and states, false, and zeros.
     */
    public FragmentRecord() {

    }
}
