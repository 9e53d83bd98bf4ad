package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradabex.billing.BillingManager;
import com.dradabex.ui.activity.MainActivity;

/**
 * PremiumSettingsFragment's buttons: 0 subscribe to the selected plan (Play billing), 1 manage
 * the subscription (Play's subscriptions page), 2 the enterprise card's learn more, 3 the trial
 * card's upgrade (the paywall).
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumSettingsFragment fragment;
    public final int kind;

    public PremiumClickListener(PremiumSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) fragment.getActivity();
                BillingManager billingManager = activity != null ? activity.getBillingManager() : null;
                if (billingManager == null || !billingManager.launchBillingFlow(activity, fragment.selectedProductId)) {
                    AppNotifyHelper.showInfoSnackbar(fragment.getActivity(), fragment.getString(com.dradabex.R.string.toast_sub_not_available));
                }
                return;
            }
            case 1:
                openUrl(context, context.getString(com.dradabex.R.string.subscription_management_url));
                return;
            case 2:
                openUrl(context, context.getString(com.dradabex.R.string.enterprise_banner_url));
                return;
            default:
                try {
                    context.startActivity(new Intent()
                            .setClassName(context.getPackageName(), "com.dradabex.ui.activity.PaywallActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
            // No browser: the click is dropped.
        }
    }
}
