/*
 * Holds a context, three value providers and shared mutable state: an int state, a listener list,
 * a lock object and a task instance. The constructor only stores its arguments, and the other
 * fields start at 0, empty or null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ClientRegistry {
	/**
	 * Volatile, so a write from one thread is seen by readers on other threads without taking the
	 * lock.
	 */
	public volatile int state = 0;
	/**
	 * Copy-on-write, so a listener can be added or removed while another thread iterates the list.
	 */
	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
	public final Object lock = new Object();
	public volatile AbstractTask instance = null;
	public final Context context;
	public final ValueProvider3 storageProvider;
	public final ValueProvider3 networkProvider;
	public final ValueProvider3 timeProvider;

	public ClientRegistry(Context context,
                             ValueProvider3 storageClient,
                             ValueProvider3 networkClient,
                             ValueProvider3 time) {

		this.context = context;
		storageProvider = storageClient;
		networkProvider = networkClient;
		timeProvider = time;
	}

}
