/*
 * Coroutine-style contract whose collect takes a collector and a Continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface StreamCollector
{
    Object collect(final FlowCollector3 collector, final Continuation continuation);
}
