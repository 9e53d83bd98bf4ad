/*
 * Turns ad and playback callbacks into timestamps on a shared TimingTracker, writing to it under
 * its lock. onEvent sets the start time. After that, onFinished opens a new interval and counts a
 * request, onIntervalEnded closes the last open interval, onLoaded records the first load time,
 * and onImpression records the impression time. A value of -1 means a time is unset. The timing
 * handlers ignore calls until a start time exists. The handlers that are not mentioned here do
 * nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedList;

public final class SessionTimingListener implements AdLoadListener, OnCompletionListener, ResultCallback7, EventListener, AdStateListener, LifecycleListener {
   public final ClientConfig owner;
   public final TimingTracker tracker;

   public SessionTimingListener(ClientConfig owner, TimingTracker tracker) {
      this.owner = owner;
      this.tracker = tracker;
   }

   @Override
   public final void onIntervalEnded() {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         // Nothing is closed before onEvent has set a start time.
         if (tracker.startTime == -1L) {
            return;
         }

         LinkedList intervals = tracker.intervals;
         if (!intervals.isEmpty()) {
            TimingInterval last = (TimingInterval)intervals.getLast();
            // Only an interval that is still open, with endTime -1, is closed, so repeated calls
            // do not move an end time.
            if (last.endTime == -1L) {
               // The clock is only null-checked; the timestamp itself comes from
               // SystemClock.elapsedRealtime.
               last.tracker.clock.getClass();
               last.endTime = SystemClock.elapsedRealtime();
               tracker.reporter.update(tracker);
            }
         }
      }

   }

   @Override
   public final void onFailed(ErrorInfo error) {
   }

   @Override
   public final void onActiveChanged(boolean active) {
   }

   @Override
   public final void onLoaded() {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         // loadTime is set only on the first load after start, but reporter.onLoaded runs on every
         // call, whether or not timing has started.
         if (tracker.startTime != -1L && tracker.loadTime == -1L) {
            tracker.clock.getClass();
            tracker.loadTime = SystemClock.elapsedRealtime();
            tracker.reporter.update(tracker);
         }

         tracker.reporter.onLoaded();
      }

   }

   @Override
   public final void onLoadFailed(ErrorInfo error) {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         tracker.reporter.onLoadFailed();
      }

   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
   }

   @Override
   public final void onMessage(AdMessage message, String first, String second) {
   }

   @Override
   public final void onRequestFailed(ErrorInfo error) {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         tracker.reporter.onRequestFailed();
      }

   }

   @Override
   public final void onFinished() {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         if (tracker.startTime != -1L) {
            // Each finish after start opens an interval stamped now and increments requestCount.
            // onIntervalEnded fills in the end later.
            TimingInterval interval = new TimingInterval(tracker);
            interval.tracker.clock.getClass();
            interval.startTime = SystemClock.elapsedRealtime();
            tracker.intervals.add(interval);
            tracker.requestCount += 1L;
            TimingReporter reporter = tracker.reporter;
            reporter.onRequestStarted();
            reporter.update(tracker);
         }

      }
   }

   @Override
   public final void onClosed() {
   }

   @Override
   public final void onOpened() {
   }

   @Override
   public final void onEvent(ResourcePair pair) {
      ClientConfig owner = this.owner;
      TimingTracker tracker = this.tracker;
      owner.getClass();
      // The time is read before the lock is taken. Each event overwrites any earlier start time.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      synchronized(tracker.lock) {
         tracker.startTime = elapsedRealtime;
         // elapsedRealtime is never negative, so in practice the reporter is updated after every
         // event.
         if (elapsedRealtime != -1L) {
            tracker.reporter.update(tracker);
         }

      }
   }

   @Override
   public final void onError(ErrorDetails details) {
   }

   @Override
   public final void onStarted() {
   }

   @Override
   public final void onStopped() {
   }

   @Override
   public final void onImpression() {
      TimingTracker tracker = this.tracker;
      synchronized(tracker.lock) {
         // Impression time is overwritten on each call after start. Unlike the other handlers, no
         // reporter update follows.
         if (tracker.startTime != -1L) {
            tracker.clock.getClass();
            tracker.impressionTime = SystemClock.elapsedRealtime();
         }

      }
   }

   @Override
   public final void onReset() {
   }
}
