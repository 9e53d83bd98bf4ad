/*
 * Annotation kept at runtime that carries one Class value for reflection to read.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassReference {
    Class value();
}
