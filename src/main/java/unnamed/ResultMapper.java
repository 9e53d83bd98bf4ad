/*
 * Async mapping step with two behaviours selected by kind. Both reload from host.source using the
 * stored input and key, then chain a further step on host.executor. Kind 0 maps the loaded task
 * through a BooleanMapper that holds the incoming flag. Any other kind fetches through the host
 * and chains an asynchronous ResultConsumer that holds the incoming result.
 */
package unnamed;

public final class ResultMapper implements Mapper {
   public final int kind;
   public final MapperHost host;
   public final InputType input;
   public final KeyType key;

   @Override
   public final ListenableTask apply(Object value) {
      switch(this.kind) {
      case 0: {
         Boolean flag = (Boolean)value;
         MapperHost host = this.host;
         ListenableTask loaded = host.source.load(this.input, this.key);
         BooleanMapper mapper = new BooleanMapper(flag, 0);
         int unused = DispatcherFactory.ZERO;
         // A fresh executor from ExecutorFactory goes inside the transform, while the chaining
         // itself is run on host.executor.
         TaskExecutor executor = ExecutorFactory.create();
         return Futures.transform(loaded, new FutureTransform(0, executor, mapper), host.executor);
      }
      default: {
         Result result = (Result)value;
         MapperHost host = this.host;
         // The load is passed through host.fetch first, so this branch transforms the fetched
         // future rather than the raw load.
         ListenableFuture fetched = host.fetch(host.source.load(this.input, this.key));
         ResultConsumer consumer = new ResultConsumer(host, result, 0);
         int unused = DispatcherFactory.ZERO;
         TaskExecutor executor = ExecutorFactory.create();
         return Futures.transformAsync(fetched, new AsyncTransform(3, executor, consumer), host.executor);
      }
      }
   }

   public ResultMapper(MapperHost host, InputType input, KeyType key, int kind) {
      this.kind = kind;
      this.host = host;
      this.input = input;
      this.key = key;
   }
}
