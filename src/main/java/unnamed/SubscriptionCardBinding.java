package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the subscription card (layout_subscription_card): the monthly plan (header) and the yearly
 * plan (footer), each with its accent and price, the yearly saving and the subscribe button.
 */
public final class SubscriptionCardBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout headerView;
    @NonNull public final FrameLayout footerView;
    @NonNull public final ImageView iconView;
    @NonNull public final ImageView scrollView;
    @NonNull public final TextView secondaryLabel;
    @NonNull public final TextView primaryLabel;
    @NonNull public final TextView fifthView;
    @NonNull public final MaterialButton secondaryView;

    private SubscriptionCardBinding(View rootView, FrameLayout headerView, FrameLayout footerView,
            ImageView iconView, ImageView scrollView, TextView secondaryLabel, TextView primaryLabel,
            TextView fifthView, MaterialButton secondaryView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.secondaryLabel = secondaryLabel;
        this.primaryLabel = primaryLabel;
        this.fifthView = fifthView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_plan_monthly;
            FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.frame_plan_yearly;
            FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) break missingId;
            id = R.id.view_premium_monthly_accent;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;
            id = R.id.view_premium_yearly_accent;
            ImageView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.text_monthly_price;
            TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) break missingId;
            id = R.id.text_annual_price;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) break missingId;
            id = R.id.text_save_discount;
            TextView fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) break missingId;
            id = R.id.button_premium_subscribe;
            MaterialButton secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) break missingId;
            return new SubscriptionCardBinding(rootView, headerView, footerView, iconView, scrollView,
                    secondaryLabel, primaryLabel, fifthView, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
