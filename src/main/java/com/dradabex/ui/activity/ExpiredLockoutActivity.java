package com.dradabex.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradabex.R;

import unnamed.ActionClickListener3;
import unnamed.ClickHandler;

/**
 * The lockout screen: unnamed.SuspendFlow.enforceEntitlement starts it in a cleared task when the
 * entitlement state is EXPIRED and finishes the calling activity, so nothing of the app can be
 * reached from here. The user can only open the store page to renew (ClickHandler action 3) or
 * close the app (ActionClickListener3 kind 13, finishAffinity).
 */
public final class ExpiredLockoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView message = new TextView(this);
        message.setText(R.string.license_status_expired);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button renew = new Button(this);
        renew.setText(R.string.paywall_subscribe);
        String storePage = getString(R.string.playstore_address) + getString(R.string.app_package_name);
        renew.setOnClickListener(new ClickHandler(3, this, storePage));
        root.addView(renew);

        Button close = new Button(this);
        close.setText(R.string.expired_lockout_close);
        close.setOnClickListener(new ActionClickListener3(this, 13));
        root.addView(close);

        setContentView(root);
    }
}
