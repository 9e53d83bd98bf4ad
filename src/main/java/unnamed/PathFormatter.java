/*
 * Joins a name, the path's string value and a dot through StringFormatter.concat.
 */
package unnamed;

public final class PathFormatter {

  public static String formatPath(ResourcePath path, String name) {
    return StringFormatter.concat(name, String.valueOf(path), ".");
  }
}
