package com.dradabex.service.insight;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import unnamed.AccountStore;
import unnamed.InsightBinder;
import unnamed.InsightFilterSaver;
import unnamed.PreferenceWriter;
import unnamed.ReceiverDispatcher;

public final class InsightService extends Service {
    public InsightFilterSaver insightStore;

    public AccountStore locationStore;

    public final InsightBinder insightBinder = new InsightBinder(this);

    /**
     * Receives the insight action broadcasts registered in onCreate and unregistered in onDestroy.
     */
    public final ReceiverDispatcher actionReceiver = new ReceiverDispatcher(this, 22);

    @Override
    public IBinder onBind(Intent intent) {
        return insightBinder;
    }

    @Override
    public void onCreate() {
        // The stores and receiver are set up after super.onCreate; the stores stay null until this
        // runs.
        super.onCreate();
        this.insightStore = new InsightFilterSaver(getApplicationContext());
        this.locationStore = new AccountStore(getApplicationContext());
        IntentFilter i = PreferenceWriter.intentFilterOf("com.dradabex.insight.service.INSIGHT_ACTION");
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
