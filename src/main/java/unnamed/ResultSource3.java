/*
 * Exposes a result directly through getResult and also as a Task2.
 */
package unnamed;

public interface ResultSource3 {
    Object getResult();

    Task2 getResultTask();
}
