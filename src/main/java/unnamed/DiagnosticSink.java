/*
 * Callback contract with two ways to report a Throwable: with a string, or with a string and a
 * float.
 */
package unnamed;

public interface DiagnosticSink {
    void reportError(String kotlinName, Throwable kotlinDataClassProps);

    void reportFailure(Throwable javaTopLevel, String javaStaticMember, float javaStaticField);

}
