/*
 * Resolves a value from a FlowCollector4; hashCode is declared again in this interface.
 */
package unnamed;

public interface Resolver3 {

    ResolvedValue resolve(final FlowCollector4 context);

    @Override
    int hashCode();
}
