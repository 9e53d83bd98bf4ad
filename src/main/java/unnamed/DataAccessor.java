/*
 * Declares continuation-based load, update and sync of stored data, plus saving a chunk and
 * reading the schema.
 */
package unnamed;

public interface DataAccessor {
   Object load(Continuation3 continuation);

   Object save(DataChunk chunk);

   Object update(TwoArgCallback callback,Continuation3 continuation);

   Object sync(UnaryFunction mapper, Continuation3 continuation);

   StreamCollector getSchema();
}
