/*
 * Marks a Source as a content source without adding any members.
 */
package unnamed;

public interface ContentSource extends Source {}
