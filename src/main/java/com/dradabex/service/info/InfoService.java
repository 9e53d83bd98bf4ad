/*
 * Runs as a bound service: on creation it starts an InfoLoadTask with the application context,
 * binding returns one InfoBinder built around this service, and a start request only logs.
 */
package com.dradabex.service.info;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Objects;

import unnamed.InfoLoadTask;
import unnamed.InfoBinder;

public final class InfoService extends Service {
    /**
     * Created once per service instance, so every client that binds gets this same binder object.
     */
    public final InfoBinder infoBinder = new InfoBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return infoBinder;
    }

    @Override
    public void onCreate() {
        // requireNonNull turns a missing application context into an immediate
        // NullPointerException, before the task is built; the task gets an empty String array as
        // its arguments.
        new InfoLoadTask(Objects.requireNonNull(getApplicationContext()), 2).execute(new String[0]);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(InfoService.class.getSimpleName(), "Info service started");
        return super.onStartCommand(intent, flags, startId);
    }
}
