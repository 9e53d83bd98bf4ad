package com.dradabex.ui.activity;

import static com.dradabex.billing.BillingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import com.dradabex.R;
import com.dradabex.billing.SubscriptionStatus;
import com.dradabex.extension.preference.PremiumPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    @Test
    public void opensWithBothPlansAtFallbackPricesWhenBillingAnswersUnpaid() throws Exception {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        idleUntil(() -> activity.billingManager.getSubscriptionStatus().getValue() != null);

        assertEquals(activity.getString(R.string.fallback_monthly_price),
                activity.binding.cardSubscription.secondaryLabel.getText().toString());
        assertEquals(activity.getString(R.string.fallback_annual_price),
                activity.binding.cardSubscription.primaryLabel.getText().toString());
        assertEquals("Save 17%", activity.binding.cardSubscription.fifthView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cardSubscription.headerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.cardSubscription.footerView.getVisibility());
        assertEquals(activity.billingManager.getMonthlySubscriptionId(), activity.currentSku);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreWithNothingBoughtLeavesTheUserUnsubscribed() throws Exception {
        ActivityController<PaywallActivity> controller = Robolectric.buildActivity(PaywallActivity.class).setup();
        PaywallActivity activity = controller.get();
        idleUntil(() -> activity.billingManager.getSubscriptionStatus().getValue() != null);

        activity.binding.buttonRestorePurchases.performClick();
        // The restore answer is read 1.5 s after the click.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return activity.binding.tvError.getVisibility() == View.VISIBLE;
        });

        assertSame(SubscriptionStatus.NotSubscribed.INSTANCE, activity.billingManager.getSubscriptionStatus().getValue());
        assertFalse(new PremiumPrefs(activity).loadConfigIsSubscribed());
        assertEquals(activity.getString(R.string.paywall_restore_none_found), activity.binding.tvError.getText().toString());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
