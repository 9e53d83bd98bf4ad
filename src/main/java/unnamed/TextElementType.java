/*
 * Seven text element kinds; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum TextElementType
{
    Paragraph, Span, VerbatimTts, Url, Link, Clickable, String;
}
