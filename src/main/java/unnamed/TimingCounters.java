/*
 * Holds seven public mutable long fields and defines no methods.
 */
package unnamed;

public final class TimingCounters {
    public long first;
    public long second;
    public long third;
    public long fourth;
    public long fifth;
    public long sixth;
    public long seventh;
}
