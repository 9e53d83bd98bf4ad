/*
 * The two constructors fill the same fields with different types. The HandlerFactory form keeps a
 * PlaybackSpeed in initSpeed and serves start, setBaseTime, setSpeed and getElapsedTime. The
 * PrefsOwner form keeps the owner in initSpeed and the key in source, and serves loadStoredTime
 * and saveStoredTime. Each method casts the fields to its own form's types, so calling a method of
 * the other form throws ClassCastException.
 */
package unnamed;

import android.os.SystemClock;

import j$.util.Objects;

/**
 * Either a clock that runs from a base time at a given speed, or a long value kept in
 * preferences under a key, depending on the constructor used.
 */
public final class ElapsedClock implements ClockSource {
    public final Object source;
    public Object initSpeed;
    public long baseElapsed;
    public long timeMarker;

    public boolean running;

    public ElapsedClock(HandlerFactory hf) {
        this.source = hf;
        this.initSpeed = PlaybackSpeed.DEFAULT;
    }

    public ElapsedClock(PrefsOwner owner, String key, long init) {
        Objects.requireNonNull(owner);
        this.initSpeed = owner;
        PreconditionChecks.checkNotNull(key);
        this.source = key;
        this.baseElapsed = init;
    }

    public void setBaseTime(long elapsed) {
        baseElapsed = elapsed;
        if (running) {
            ((HandlerFactory) source).getClass();
            timeMarker = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public PlaybackSpeed getSpeed() {
        return (PlaybackSpeed) initSpeed;
    }

    @Override
    public void setSpeed(PlaybackSpeed newSpeed) {
        // Folding the time so far into the base first means the old speed covers time up to now
        // and the new speed covers only time after it.
        if (running) {
            setBaseTime(getElapsedTime());
        }

        this.initSpeed = newSpeed;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public long getElapsedTime() {
        long base = baseElapsed;
        if (running) {
            ((HandlerFactory) source).getClass();
            long now = SystemClock.elapsedRealtime();
            long delta = now - timeMarker;
            PlaybackSpeed speed = (PlaybackSpeed) initSpeed;
            // For example, base 1000, delta 500 and scale 2 give 2000. At rate 1.0 the delta goes
            // through normalizeDuration instead.
            long elapsed = speed.rate == 1.0f
                    ? AudioUtil.normalizeDuration(delta)
                    : (delta * speed.scale);
            return base + elapsed;
        } else {
            return base;
        }
    }

    public void start() {
        if (!running) {
            ((HandlerFactory) source).getClass();
            timeMarker = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    public long loadStoredTime() {
        // Only the first call reads preferences, and it falls back to the constructor's init
        // value; later calls return the cached timeMarker.
        if (!running) {
            running = true;
            timeMarker = ((PrefsOwner) initSpeed)
                    .getPreferences()
                    .getLong((String) source, baseElapsed);
        }
        return timeMarker;
    }

    public void saveStoredTime(long newSysTime) {
        ((PrefsOwner) initSpeed).getPreferences().edit().putLong((String) source, newSysTime).apply();
        // Updating timeMarker means loadStoredTime, once it has run, returns this value without
        // reading preferences again.
        this.timeMarker = newSysTime;
    }
}
