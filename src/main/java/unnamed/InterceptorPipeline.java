package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ordered phases with their interceptors. The merged interceptor list is cached until an interceptor is added.
 */
public abstract class InterceptorPipeline {
	public final ArrayList phases;

	public int modCount;

	private volatile Object interceptorsCache;

	public boolean executing;

	public Status2 currentPhase;

	public InterceptorPipeline(Status2... currentPhase) {
		new PipelineAttributes();
		this.phases = CollectionHelpers.arrayListOf(Arrays.copyOf(currentPhase, currentPhase.length));
		this.interceptorsCache = null;
	}

	public final Object proceed(final Object input, final Object context, Continuation3 continuation) {
		ChannelSink coroutineContext = continuation.getContext();

		// Reuse the cached interceptor list, or rebuild and cache it
		build:
		if (interceptorsCache == null) {
			if (modCount == 0) {
				interceptorsCache = EmptyItems.INSTANCE;
				executing = false;
				currentPhase = null;
				break build;
			}

			if (modCount == 1) {
				// A single interceptor: use the list of the phase that holds it directly
				int lastIndex = CollectionHelpers.lastIndex(phases);
				for (int i = 0; i <= lastIndex; i++) {
					Object element = phases.get(i);
					PhaseEntry plugin = (element instanceof PhaseEntry) ? (PhaseEntry) element : null;

					if (plugin != null && !plugin.interceptors.isEmpty()) {
						List pluginInterceptors = plugin.interceptors;
						plugin.shared = true; // The list is copied before the phase changes it again
						interceptorsCache = pluginInterceptors;
						executing = false;
						currentPhase = plugin.phase;
						break build;
					}
				}
			}

			// General path - merge the interceptor lists of all phases
			ArrayList result = new ArrayList<>();
			int lastIndex = CollectionHelpers.lastIndex(phases);
			for (int i = 0; i <= lastIndex; i++) {
				Object element = phases.get(i);
				PhaseEntry plugin = (element instanceof PhaseEntry) ? (PhaseEntry) element : null;

				if (plugin != null) {
					List pluginInterceptors = plugin.interceptors;
					int newSize = result.size();
					result.ensureCapacity(newSize + pluginInterceptors.size());

					for (Object interceptor : pluginInterceptors) {
						result.add(interceptor);
					}
				}
			}
			interceptorsCache = result;
			executing = false;
			currentPhase = null;
		}

		executing = true;
		List interceptors = (List) interceptorsCache;
		interceptors.getClass();

		boolean doNotPool = isSuspend();

		input.getClass();
		context.getClass();
		coroutineContext.getClass();

		return ((PipelineSettings.useResumableChain || doNotPool) ? new ResumableChain(input, interceptors, context, coroutineContext) : new DebugChain(context, input, interceptors)).execute(context, continuation);
	}

	/**
	 * Adds {@param interceptor} to the given {@param phase}.
	 * Throws if the phase was not registered for this pipeline.
	 */
	public final void intercept(Status2 phase, PipelineInterceptor interceptor) {
		try {
			PhaseEntry entry = findPhase(phase);
			if (entry == null) {
				throw new PipelineException("Phase " + phase + " was not registered for this pipeline", 4);
			}

			List interceptors = (List) interceptorsCache;
			// Append to the cached list directly when it is mutable and not in use
			if (!phases.isEmpty() && interceptors != null && !executing && (!(interceptors instanceof ReadOnlyMarker) || interceptors instanceof MutableMarker)) {
				if (ObjectUtils.areEqual(currentPhase, phase)) {
					interceptors.add(interceptor);
					modCount++;
					return;
				}

				if (phase == CollectionUtils.last(phases) || indexOfPhase(phase) == CollectionHelpers.lastIndex(phases)) {
					PhaseEntry lastEntry = findPhase(phase);
					if (lastEntry.shared) {
						lastEntry.interceptors = CollectionUtils.toMutableList(lastEntry.interceptors);
						lastEntry.shared = false;
					}
					lastEntry.interceptors.add(interceptor);
					interceptors.add(interceptor);
					modCount++;
					return;
				}
			}

			if (entry.shared) {
				entry.interceptors = CollectionUtils.toMutableList(entry.interceptors);
				entry.shared = false;
			}
			entry.interceptors.add(interceptor);
			modCount++;
			interceptorsCache = null;
			executing = false;
			currentPhase = null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns true if the given {@param phase} belongs to this pipeline.
	 */
	public final boolean hasPhase(Status2 phase) {
		ArrayList phases = this.phases;
		int size = phases.size();

		for (int i = 0; i < size; i++) {
			Object element = phases.get(i);

			if (element == phase || element instanceof PhaseEntry && ((PhaseEntry) element).phase == phase) {
				return true;
			}
		}

		return false;
	}

	public final PhaseEntry findPhase(Status2 phase) {
		ArrayList phases = this.phases;

		int size = phases.size();
		for (int i = 0; i < size; i++) {
			Object element = phases.get(i);

			if (element == phase) {
				// Replace the bare phase by an entry that can hold interceptors
				PhaseEntry entry = new PhaseEntry(phase, PhaseOrder.DEFAULT);
				phases.set(i, entry);
				return entry;
			}

			if (element instanceof PhaseEntry) {
				PhaseEntry entry = (PhaseEntry) element;
				if (entry.phase == phase) {
					return entry;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the index of the given {@param phase} in the pipeline's phases list, or -1.
	 */
	public final int indexOfPhase(final Status2 phase) {
		ArrayList phases = this.phases;

		int size = phases.size();
		for (int i = 0; i < size; i++) {
			Object element = phases.get(i);

			if (element == phase || element instanceof PhaseEntry && ((PhaseEntry) element).phase == phase) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Whether execution uses the resumable chain.
	 */
	public abstract boolean isSuspend();

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
