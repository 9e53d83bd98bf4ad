package unnamed;

/**
 * state starts at 1. Volatile fields make writes visible across threads.
 */
public final class SyncState {
  public final Object lock = new Object();
  public volatile  int state = 1;
  public volatile  long lastTimestamp = 0L;

}
