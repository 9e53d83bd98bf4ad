/*
 * Declares a final checked exception that adds no fields or constructors.
 */
package unnamed;

public final class ProcessingException2 extends Exception { }
