/*
 * Holds one ResultPayload in a final field.
 */
package unnamed;

public final class ResultHolder4 {
    public final ResultPayload payload;

    public ResultHolder4(ResultPayload payload) {
        this.payload = payload;
    }
}
