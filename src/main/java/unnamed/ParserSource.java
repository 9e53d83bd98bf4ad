/*
 * Marker interface that adds no members to ParserSourceBase.
 */
package unnamed;

public interface ParserSource extends ParserSourceBase {
}
