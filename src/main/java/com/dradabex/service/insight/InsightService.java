package com.dradabex.service.insight;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dradabex.extension.preference.InsightPrefs;
import com.dradabex.extension.preference.LocationPrefs;

import unnamed.InsightBinder;

public final class InsightService extends Service {
    public InsightPrefs insightStore;

    public LocationPrefs locationStore;

    public final InsightBinder insightBinder = new InsightBinder(this);

    /**
     * Receives the insight action broadcasts registered in onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(InsightService.class.getSimpleName(), "Insight action stored: " + insightStore.loadAction());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return insightBinder;
    }

    @Override
    public void onCreate() {
        // The stores and receiver are set up after super.onCreate; the stores stay null until this
        // runs.
        super.onCreate();
        this.insightStore = new InsightPrefs(getApplicationContext());
        this.locationStore = new LocationPrefs(getApplicationContext());
        IntentFilter i = new IntentFilter("com.dradabex.insight.service.INSIGHT_ACTION");
        // From API 33 a receiver must declare its export mode; flag 2 is passed there, older
        // releases take no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.actionReceiver, i, 2);
        } else {
            registerReceiver(this.actionReceiver, i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate, or the receiver would leak past the
        // service.
        unregisterReceiver(this.actionReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int i2, int i3) {
        Log.d(InsightService.class.getSimpleName(), "Insight service started");
        return super.onStartCommand(intent, i2, i3);
    }
}
