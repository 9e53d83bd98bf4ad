/*
 * Holds a PropertyReader and a HeaderInfo together as one value with final fields.
 */
package unnamed;

public final class ResultPair2 {
    public final PropertyReader first;
    public final HeaderInfo second;

    public ResultPair2(PropertyReader reader, HeaderInfo header) {
        this.first = reader;
        this.second = header;
    }
}
