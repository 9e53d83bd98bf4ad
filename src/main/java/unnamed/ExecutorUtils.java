/*
 * Besides the shutdown helpers, three factories wrap Android constructors for LocaleSpan,
 * LocaleList and a MediaCodec crypto pattern. Each close method runs the same sequence on a
 * different executor type: skip the common pool, skip an already terminated executor, call
 * shutdown, then wait in a loop. Wrapper types differ only in which object answers isTerminated
 * and awaitTermination and which one receives shutdown and shutdownNow, as noted at each method.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shutdown helpers: each shuts an executor down, waits until it has terminated and,
 * if the wait was interrupted, forces shutdown and restores the interrupt flag.
 * The common pool is left alone on API levels above 23.
 */
public abstract class ExecutorUtils {
    public static void closeTaskExecutor(TaskExecutor executor) {
        // The common pool check compares references, and on API 23 and lower even the common pool
        // is shut down. Waiting uses one-day slices and ends only when awaitTermination returns
        // true, so a task that never finishes blocks the caller indefinitely.
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        // An interrupt does not end the wait. The first one escalates to shutdownNow, and later
        // ones are absorbed while waiting resumes, since cancellation only needs requesting once.
        while (!terminated) {
            try {
                // A false return after the day has passed just repeats the loop.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The flag is restored only after the loop; setting it inside would make every following
        // awaitTermination throw at once.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void closeThreadPoolWrapper(ThreadPoolWrapper wrapper) {
        // Termination is checked and awaited on the wrapped ThreadPoolExecutor, while shutdown and
        // shutdownNow go through the wrapper.
        ThreadPoolExecutor pool = wrapper.executor;
        if (Build.VERSION.SDK_INT > 23 && wrapper == ForkJoinPool.commonPool()) {
            return;
        }
        if (pool.isTerminated()) {
            return;
        }
        wrapper.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    wrapper.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static LocaleSpan newLocaleSpan(LocaleList localeList) {
        // The LocaleSpan constructor taking a LocaleList exists only from API 24.
        return new LocaleSpan(localeList);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // Both the encrypted and the skipped block counts of the pattern are 0.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void closeWrappedExecutor(WrappedExecutor executor) {
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        // Termination is read from delegate, but shutdown requests go through the wrapper itself.
        if (executor.delegate.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.delegate.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Same sequence as closeExecutorService, applied directly to the given service.
     */
    public static void closeExecutor(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void closeDelegatingExecutor(DelegatingExecutor executor) {
        // The delegate is cast before the common pool check, so a delegate that is not an
        // ExecutorService fails with ClassCastException before anything else runs. State is then
        // read from the delegate, while shutdown goes through the wrapper.
        ExecutorService executorService = (ExecutorService) executor.delegate;
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorService.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void closeServiceWrapper(ExecutorServiceWrapper executorServiceWrapper) {
        // The Object cast lets the wrapper be compared by reference with the common pool.
        if (Build.VERSION.SDK_INT > 23 && (Object) executorServiceWrapper == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorServiceWrapper.isTerminated()) {
            return;
        }
        executorServiceWrapper.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorServiceWrapper.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorServiceWrapper.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Every step, including the wait, calls the WorkerExecutor itself.
     */
    public static void closeWorkerExecutor(WorkerExecutor executor) {
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * All calls go to the holder itself, which must answer isTerminated and awaitTermination.
     */
    public static void closeExecutorHolder(ExecutorHolder3 executorHolder3) {
        if (Build.VERSION.SDK_INT > 23 && executorHolder3 == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorHolder3.isTerminated()) {
            return;
        }
        executorHolder3.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorHolder3.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorHolder3.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        // LocaleList rejects a null entry with NullPointerException and a repeated locale with
        // IllegalArgumentException.
        return new LocaleList(locales);
    }

    /**
     * Each call goes straight to the PoolExecutor, as in closeWorkerExecutor.
     */
    public static void closePoolExecutor(PoolExecutor executor) {
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Example: a service that is still running tasks when interrupted once gets shutdownNow. The
     * loop keeps waiting until awaitTermination returns true, and the caller then finds its
     * interrupt flag set.
     */
    public static void closeExecutorService(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
