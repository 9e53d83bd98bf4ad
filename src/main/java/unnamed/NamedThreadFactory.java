/*
 * Creates threads whose names combine a prefix chosen by kind with a per-factory counter: kind 0
 * uses "arch_disk_io_", kind 1 "AdWorker(SCION_TASK_EXECUTOR) #" and any other kind "AdWorker(NG)
 * #". The AtomicInteger gives concurrent newThread calls distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
        // Kind 2 starts numbering at 1 and other kinds at 0, so the first kind 0 thread is
        // arch_disk_io_0 and the first kind 2 thread is AdWorker(NG) #1.
        if (i == 2) {
            this.counter = new AtomicInteger(1);
        } else {
            this.counter = new AtomicInteger(0);
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        AtomicInteger ai = this.counter;
        switch (i) {
            case 0: {
                Thread t = new Thread(runnable);
                t.setName("arch_disk_io_" + ai.getAndIncrement());
                return t;
            }
            case 1: {
                int id = ai.getAndIncrement();
                String name = "AdWorker(SCION_TASK_EXECUTOR) #" + id;
                Thread t = new Thread(runnable, name);
                return t;
            }
            // This branch covers kind 2 and any other value that is not 0 or 1.
            default: {
                int id = ai.getAndIncrement();
                String name = "AdWorker(NG) #" + id;
                Thread t = new Thread(runnable, name);
                return t;
            }
        }
    }

    /**
     * This constructor fixes kind 1 with numbering starting at 1, so its first thread is
     * "AdWorker(SCION_TASK_EXECUTOR) #1".
     */
    public NamedThreadFactory(ScionTaskExecutor executor) {
        this.kind = 1;
        this.counter = new AtomicInteger(1);
    }
}
