/*
 * Checked exception type with no fields and no extra constructors.
 */
package unnamed;

public final class LoadException extends Exception {}
