/*
 * Checked exception built from an execution node, taking its message and cause and keeping its
 * details cast to ConfigDetails.
 */
package unnamed;

public final class ConfigException3
extends Exception {
    public static final int ERROR_CODE = 0;
    public final ConfigDetails details;

    public ConfigException3(ExecutionNode executionNode) {
        super((String) executionNode.message, (Throwable) executionNode.cause);
        this.details = (ConfigDetails)executionNode.details;
    }
}
