/*
 * Looks up android.os.SystemProperties once, when the class loads, and keeps its get(String,
 * String) method for reflective calls. If the class or the get lookup fails, the stack trace is
 * printed and systemPropertiesGet stays null.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesReflection {

    public static final Method systemPropertiesGet;

    static {
        Method method = null;

        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            method = cls.getMethod("get", new Class[]{String.class, String.class});
            // The getInt, getLong and getBoolean results are discarded, but a failure there still
            // reaches the catch; get is already assigned by then, so the field keeps it.
            cls.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
            cls.getMethod("getLong", new Class[]{String.class, Long.TYPE});
            cls.getMethod("getBoolean", new Class[]{String.class, Boolean.TYPE});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigning in finally gives the final field a value on every path, whether or not the
            // lookups succeeded.
            systemPropertiesGet = method;
        }
    }
}
