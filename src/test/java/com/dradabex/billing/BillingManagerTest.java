package com.dradabex.billing;

import static com.dradabex.billing.BillingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dradabex.R;
import com.dradabex.extension.preference.PremiumPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private Context context;
    private PremiumPrefs prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PremiumPrefs(context);
        // The welcome message was already shown, so a found subscription only updates the state.
        prefs.storeConfigIsWelcome(true);
    }

    @After
    public void tearDown() {
        BillingClient.resetForTest();
    }

    private static Purchase purchase(String productId, int jsonState, long time) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + jsonState
                + ",\"purchaseTime\":" + time + ",\"purchaseToken\":\"t\"}", "sig");
    }

    private BillingManager connectedManager() throws InterruptedException {
        BillingManager manager = new BillingManager(context, (result, purchases) -> {});
        idleUntil(() -> manager.getSubscriptionStatus().getValue() != null);
        return manager;
    }

    @Test
    public void monthlySubscriptionIsActiveUntilAMonthAfterItsPurchase() throws Exception {
        Calendar bought = Calendar.getInstance();
        bought.set(2026, Calendar.JANUARY, 31, 12, 0);
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, Collections.singletonList(
                purchase(context.getString(R.string.subscription_monthly_product_id), 0, bought.getTimeInMillis())));

        BillingManager manager = connectedManager();

        String due = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-02-28"));
        assertEquals(new SubscriptionStatus.Active(context.getString(R.string.premium_plan_month), due),
                manager.getSubscriptionStatus().getValue());
        assertTrue(prefs.loadConfigIsSubscribed());
        assertFalse(prefs.loadConfigIsLegacy());
        assertEquals(due, prefs.loadConfigPaymentDueDate());
    }

    @Test
    public void pendingSubscriptionDoesNotSubscribe() throws Exception {
        prefs.storeConfigIsSubscribed(true);
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, Collections.singletonList(
                purchase(context.getString(R.string.subscription_yearly_product_id), 4, 0L)));

        BillingManager manager = connectedManager();

        assertSame(SubscriptionStatus.NotSubscribed.INSTANCE, manager.getSubscriptionStatus().getValue());
        assertFalse(prefs.loadConfigIsSubscribed());
    }

    @Test
    public void legacyInAppPurchaseMakesALegacyUser() throws Exception {
        String legacyId = context.getResources().getStringArray(R.array.legacy_product_ids)[0];
        BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP,
                Collections.singletonList(purchase(legacyId, 0, 0L)));

        BillingManager manager = connectedManager();

        assertSame(SubscriptionStatus.Legacy.INSTANCE, manager.getSubscriptionStatus().getValue());
        assertTrue(prefs.loadConfigIsSubscribed());
        assertTrue(prefs.loadConfigIsLegacy());
    }

    @Test
    public void offlineSubscriptionEndsOnceItsPaymentIsDue() {
        prefs.storeConfigIsSubscribed(true);
        prefs.storeConfigPaymentDueDate("January 01, 2000");

        // Before the billing service has connected, only the stored state is consulted.
        BillingManager manager = new BillingManager(context, (result, purchases) -> {});
        manager.querySubscriptionStatus();

        assertSame(SubscriptionStatus.NotSubscribed.INSTANCE, manager.getSubscriptionStatus().getValue());
        assertFalse(prefs.loadConfigIsSubscribed());
    }
}
