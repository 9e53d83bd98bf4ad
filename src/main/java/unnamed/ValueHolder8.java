/*
 * Holds a single ParserHandle, set once at construction.
 */
package unnamed;

public final class ValueHolder8 {
    public final ParserHandle parser;

    public ValueHolder8(ParserHandle subtitleParser) {
        this.parser = subtitleParser;
    }
}
