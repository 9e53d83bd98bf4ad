/*
 * Maps a Class to its MessageInfoHolder and reports whether a class is registered.
 */
package unnamed;

public interface ClassRegistry2 {
    MessageInfoHolder resolve(Class<?> cls);

    boolean isRegistered(Class<?> cls);
}
