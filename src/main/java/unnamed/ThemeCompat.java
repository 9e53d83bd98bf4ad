/*
 * Two unrelated static helpers plus abstract node operations. rebaseTheme rebases a
 * Resources.Theme, delegating to BlendModes on API 29 and later; on older versions it calls the
 * declared rebase() method of Resources.Theme by reflection and caches the looked-up Method in
 * CalendarHolder under its lock. createException maps a credential DOM-exception type string to a
 * CredentialException built by DomExceptionFactory, falling back to CustomCredentialException for
 * unrecognized types. The abstract methods leave all work on SharedStructure and its nodes to
 * subclasses.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helper for accessing features in {@link Resources.Theme}
 */
public abstract class ThemeCompat {
    /**
     * Below API 29 the caller never sees a failure of the reflective path: a missing or failing
     * rebase() only logs and leaves the theme unchanged.
     */
    public static void rebaseTheme(Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModes.rebaseTheme(theme);
        } else {
            // Holding CalendarHolder.lock keeps the lookup, the fetched flag and the cached Method
            // consistent across threads, and serializes every reflective rebase.
            synchronized (CalendarHolder.lock) {
                // The lookup runs at most once, since the flag is set below whether or not it
                // succeeded.
                if (!CalendarHolder.rebaseMethodFetched) {
                    try {
                        // getDeclaredMethod also finds non-public methods declared on
                        // Resources.Theme itself, and setAccessible allows invoking such a method.
                        Method method =
                                Resources.Theme.class.getDeclaredMethod("rebase");
                        CalendarHolder.rebaseMethod = method;
                        method.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // Failed to retrieve rebase() method
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                    }
                    CalendarHolder.rebaseMethodFetched = true;
                }
                // The Method is null when the lookup failed or an earlier invocation failed; the
                // theme is then left as it is.
                if (CalendarHolder.rebaseMethod != null) {
                    try {
                        CalendarHolder.rebaseMethod.invoke(theme);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Failed to invoke rebase() method via reflection
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // Clearing the Method while the fetched flag stays true turns off the
                        // reflective path for all later calls.
                        CalendarHolder.rebaseMethod = null;
                    }
                }
            }
        }
    }

    public static final Object lock = new Object();

    /**
     * Maps type to a CredentialException. The 29 recognized strings share one prefix and map, in
     * the order checked, to DomErrorSupplier indices 0 to 28, so the TYPE_ABORT_ERROR suffix gives
     * 0 and TYPE_WRONG_DOCUMENT_ERROR gives 28.
     */
    public static CredentialException createException(
            String type,
            String message
    ) {

        // Only UnknownTypeException is caught, so a null type still throws NullPointerException
        // from the first equals call.
        try {
            // One fallback, built with index 26 (the same index as the TYPE_UNKNOWN_ERROR entry),
            // is passed to every factory call.
            FallbackDomError fallback = new FallbackDomError(new DomErrorSupplier(26), null);
            Exception e;
            // Each comparison is exact and case-sensitive on the whole string, prefix included, so
            // a bare suffix matches nothing.
            if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(0), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(1), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(2), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(3), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(4), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(5), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(6), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(7), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(8), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(9), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(10), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(11), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(12), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(13), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(14), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(15), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(16), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(17), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(18), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(19), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(20), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(21), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(22), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(23), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(24), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(25), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(26), message, fallback);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR")) {
                e = DomExceptionFactory.create(new DomErrorSupplier(27), message, fallback);
            } else {
                // The last entry is checked on its own so that a type matching none of the 29
                // strings throws UnknownTypeException. The catch below turns that into a custom
                // exception.
                if (!type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
                    throw new UnknownTypeException();
                }
                e = DomExceptionFactory.create(new DomErrorSupplier(28), message, fallback);
            }
            return (CredentialException) e;
        } catch (UnknownTypeException ex) {
            // Unrecognized types keep both the message and the original type string.
            return new CustomCredentialException(message, type);
        }
    }

    /**
     * Nothing in this class calls the abstract operations below. Subclasses supply how roots,
     * heads, node comparisons, thread ownership and linking work for a SharedStructure.
     */
    public abstract RootNode getRoot(SharedStructure structure);

    public abstract LinkedNode getHead(SharedStructure structure);

    public abstract boolean sameStruct(SharedStructure structure, RootNode left, RootNode right);

    public abstract boolean equalObjects(SharedStructure structure, Object left, Object right);

    public abstract boolean equalHandles(SharedStructure structure, LinkedNode left, LinkedNode right);

    public abstract void setOwner(LinkedNode node, Thread owner);

    public abstract void link(LinkedNode node, LinkedNode next);
}
