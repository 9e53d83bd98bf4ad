/*
 * Contract for wrapping any object into a ConvertedValue and naming its target class.
 */
package unnamed;

public interface Converter2 {

    ConvertedValue wrap(final Object o);

    Class getTargetClass();
}
