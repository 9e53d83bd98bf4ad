/*
 * Stage contract: process maps an ImmutableObjectArray to a ListenableTask, and finish takes no
 * arguments.
 */
package unnamed;

public interface PipelineStage {
   void finish();


   ListenableTask process(ImmutableObjectArray query);
}
