/*
 * Runnable that captures a host, an item, a time in milliseconds, a flag and a kind. When run, it
 * asks the host to prepare the item and then to handle it with the time and flag.
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final TaskItem item;
    
    public final long timeMillis;
    
    public final boolean flag;
    
    public final TaskHost host;
    
    public final int kind;

    public DeferredTask(TaskHost host, TaskItem item, long timeMillis, boolean flag, int kind) {
        this.kind = kind;
        this.item = item;
        this.timeMillis = timeMillis;
        this.flag = flag;
        this.host = host;
    }

    @Override
    public final void run() {
        TaskItem item = this.item;
        long timeMillis = this.timeMillis;
        boolean flag = this.flag;
        TaskHost host = this.host;
    	// Both branches make the same two calls, so the kind value does not change the work done.
    	switch (this.kind) {
	        case 0:
	        	host.prepareItem(item);
	        	host.handleItem(item, timeMillis, flag);
	        	break;
	        default:
	        	host.prepareItem(item);
	        	host.handleItem(item, timeMillis, flag);
        }
    }

}
