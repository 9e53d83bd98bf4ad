/*
 * Supplies a ListenableFuture on demand, or fails with FutureException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier2 {
	public abstract ListenableFuture provideFuture() throws FutureException;
}
