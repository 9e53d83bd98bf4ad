/*
 * Three states in declared order: ready, counting down, executing.
 */
package unnamed;

public enum CountdownState {
	READY,
	COUNTING_DOWN,
	EXECUTING;
}
