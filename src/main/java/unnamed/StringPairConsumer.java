/*
 * Receives two strings together in a single callback.
 */
package unnamed;

public interface StringPairConsumer {
    void onStringPair(String firstString, String secondString);

}
