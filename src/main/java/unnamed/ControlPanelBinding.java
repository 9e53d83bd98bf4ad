/*
 * One ViewBinding type serves seven different layouts. Each constructor sets a fixed layoutVariant
 * (0 to 6) and stores that layout's widgets in the same eleven generic slots, so a given field
 * holds a different kind of view depending on which constructor ran. Three static factories look
 * up every required child by ID in a fixed order: bindMapLayout, bindPremiumLayout and inflate.
 * Each then calls its matching constructor or throws a NullPointerException naming the first
 * missing ID. getRoot uses layoutVariant to cast the stored root back to its container type, and
 * callers must know the variant before casting any other slot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ControlPanelBinding implements ViewBinding {
    // Which layout this binding was built for; getRoot() casts the root accordingly.
    public final int layoutVariant;
    /**
     * Top-level container: a ConstraintLayout for variant 0, a LinearLayout for 1, a CardView for
     * 2 and 3, and a ScrollView for 4, 5 and 6.
     */
    public final ViewGroup root;
    /**
     * Holds a ConstraintLayout (0), CardView (1), MaterialButton (2), ImageView (3, 5) or
     * ComposeView (4, 6).
     */
    public final View secondaryView;
    /**
     * Holds a ComposeView (0, 4, 6), CardView (1), TextView (2), ProgressBar (3) or LinearLayout
     * (5).
     */
    public final View tertiaryView;
    /**
     * Typed Object because variant 0 stores an IncludeMapCenterBinding here, not a view; the other
     * variants store a CardView, TextView or LinearLayout.
     */
    public final Object quaternaryView;
    /**
     * Always a ViewGroup: a FrameLayout in variants 0 to 3 and a LinearLayout in 4 to 6.
     */
    public final ViewGroup headerView;
    /**
     * Holds a FrameLayout (0, 1, 2), TextView (3) or LinearLayout (4, 5, 6).
     */
    public final View footerView;
    /**
     * Typed Object because variant 0 stores a LayoutBindings here; the other variants store a
     * FrameLayout, TextView or LinearLayout.
     */
    public final Object fifthView;
    /**
     * An ImageView in every variant.
     */
    public final ImageView iconView;
    /**
     * Holds a ScrollView only in variants 4, 5 and 6; variants 1 and 2 put an ImageView here, and
     * 0 and 3 a plain View.
     */
    public final View scrollView;
    /**
     * A TextView in every variant.
     */
    public final TextView primaryLabel;
    /**
     * Typed View because variant 6 stores a LinearLayout here; every other variant stores a
     * TextView.
     */
    public final View secondaryLabel;

    /**
     * Variant 5: a ScrollView root. The first ImageView goes to iconView and the second to
     * secondaryView, while the five LinearLayouts fill tertiary, header, footer, quaternary and
     * fifth in that order.
     */
    public ControlPanelBinding(ScrollView rootview, ImageView imageview, ImageView imageview1,
                               LinearLayout linearlayout, LinearLayout linearlayout1, LinearLayout linearlayout2,
                               LinearLayout linearlayout3, LinearLayout linearlayout4, ScrollView scrollview1,
                               TextView textview, TextView textview1) {
        layoutVariant = 5;
        this.root = rootview;
        this.iconView = imageview;
        this.secondaryView = imageview1;
        this.tertiaryView = linearlayout;
        this.headerView = linearlayout1;
        this.footerView = linearlayout2;
        this.quaternaryView = linearlayout3;
        this.fifthView = linearlayout4;
        this.scrollView = scrollview1;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
    }

    /**
     * Variant 4: same shape as variant 5 except that two ComposeViews take tertiaryView and
     * secondaryView. Only four LinearLayouts are passed, filling header, footer, quaternary and
     * fifth.
     */
    public ControlPanelBinding(ScrollView rootview, ComposeView composeview, ComposeView composeview1, ImageView imageview,
                               LinearLayout linearlayout, LinearLayout linearlayout1, LinearLayout linearlayout2, LinearLayout linearlayout3,
                               ScrollView scrollview1, TextView textview, TextView textview1) {
        layoutVariant = 4;
        this.root = rootview;
        this.tertiaryView = composeview;
        this.secondaryView = composeview1;
        this.iconView = imageview;
        this.headerView = linearlayout;
        this.footerView = linearlayout1;
        this.quaternaryView = linearlayout2;
        this.fifthView = linearlayout3;
        this.scrollView = scrollview1;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
    }

    /**
     * Variant 1, built by bindMapLayout: a LinearLayout root. The three CardViews fill secondary,
     * tertiary and quaternary, the three FrameLayouts fill header, footer and fifth, and the
     * second ImageView lands in scrollView.
     */
    public ControlPanelBinding(LinearLayout rootview, CardView cardview,
                               CardView cardview1, CardView cardview2, FrameLayout framelayout, FrameLayout framelayout1,
                               FrameLayout framelayout2, ImageView imageview, ImageView imageview1,
                               TextView textview, TextView textview1) {
        layoutVariant = 1;
        this.root = rootview;
        this.secondaryView = cardview;
        this.tertiaryView = cardview1;
        this.quaternaryView = cardview2;
        this.headerView = framelayout;
        this.footerView = framelayout1;
        this.fifthView = framelayout2;
        this.iconView = imageview;
        this.scrollView = imageview1;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
    }

    /**
     * Variant 2, built by bindPremiumLayout: a CardView root with the MaterialButton in
     * secondaryView. The five TextViews fill primaryLabel, secondaryLabel, tertiaryView,
     * quaternaryView and fifthView in argument order.
     */
    public ControlPanelBinding(CardView rootview, MaterialButton
            materialbutton, FrameLayout framelayout, FrameLayout framelayout1, TextView textview,
                               TextView textview1, TextView textview2, TextView textview3, TextView textview4, ImageView imageview,
                               ImageView imageview1) {
        layoutVariant = 2;
        this.root = rootview;
        this.secondaryView = materialbutton;
        this.headerView = framelayout;
        this.footerView = framelayout1;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
        this.tertiaryView = textview2;
        this.quaternaryView = textview3;
        this.fifthView = textview4;
        this.iconView = imageview;
        this.scrollView = imageview1;
    }

    /**
     * Variant 0: a ConstraintLayout root. The nested IncludeMapCenterBinding and LayoutBindings
     * are kept whole in the two Object slots, so their own views are reached through them.
     */
    public ControlPanelBinding(ConstraintLayout rootview, ComposeView composeview, ConstraintLayout
            constraintlayout, FrameLayout framelayout, FrameLayout framelayout1, ImageView imageview,
                               com.dradabex.databinding.IncludeMapCenterBinding includecenterbinding, LayoutBindings layoutbindings, TextView textview, TextView
                                       textview1, View view) {
        layoutVariant = 0;
        this.root = rootview;
        this.tertiaryView = composeview;
        this.secondaryView = constraintlayout;
        this.headerView = framelayout;
        this.footerView = framelayout1;
        this.iconView = imageview;
        this.quaternaryView = includecenterbinding;
        this.fifthView = layoutbindings;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
        this.scrollView = view;
    }

    /**
     * Variant 3, built by inflate: a CardView root with the ProgressBar in tertiaryView. The five
     * TextViews are spread over primaryLabel, secondaryLabel, footerView, quaternaryView and
     * fifthView.
     */
    public ControlPanelBinding(CardView cardview, FrameLayout framelayout, ImageView imageview, ImageView imageview1, ProgressBar
            progressbar, TextView textview, TextView textview1, TextView textview2, TextView textview3, TextView textview4,
                               View view) {
        layoutVariant = 3;
        this.root = cardview;
        this.headerView = framelayout;
        this.iconView = imageview;
        this.secondaryView = imageview1;
        this.tertiaryView = progressbar;
        this.primaryLabel = textview;
        this.secondaryLabel = textview1;
        this.footerView = textview2;
        this.quaternaryView = textview3;
        this.fifthView = textview4;
        this.scrollView = view;
    }

    /**
     * Variant 6: like variant 4, but it takes a fifth LinearLayout and only one TextView. That
     * extra LinearLayout goes into secondaryLabel.
     */
    public ControlPanelBinding(
            ScrollView rootview, ComposeView composeview, ComposeView composeview1, ImageView imageview,
            LinearLayout linearlayout, LinearLayout linearlayout1, LinearLayout linearlayout2, LinearLayout linearlayout3, LinearLayout
                    linearlayout4, ScrollView scrollview1, TextView textview) {
        layoutVariant = 6;
        this.root = rootview;
        this.tertiaryView = composeview;
        this.secondaryView = composeview1;
        this.iconView = imageview;
        this.headerView = linearlayout;
        this.footerView = linearlayout1;
        this.quaternaryView = linearlayout2;
        this.fifthView = linearlayout3;
        this.secondaryLabel = linearlayout4;
        this.scrollView = scrollview1;
        this.primaryLabel = textview;
    }

    /**
     * Binds an already inflated layout as variant 1. Before each lookup, i is set to the ID about
     * to be looked up, so the first lookup that returns null leaves i naming that view for the
     * final throw. For example, a missing frame_map_zoom_in leaves i equal to
     * R.id.frame_map_zoom_in. The root must be a LinearLayout or the cast at construction fails.
     */
    public static ControlPanelBinding bindMapLayout(View rootview) {
        int i = R.id.card_map_configure;
        CardView cardview = (CardView) ViewBindings.findChildViewById(rootview, R.id.card_map_configure);
        if (cardview != null) {
            i = R.id.card_map_zoom_in;
            CardView cardview1 = (CardView) ViewBindings.findChildViewById(rootview, R.id.card_map_zoom_in);
            if (cardview1 != null) {
                i = R.id.card_map_zoom_out;
                CardView cardview2 = (CardView) ViewBindings.findChildViewById(rootview, R.id.card_map_zoom_out);
                if (cardview2 != null) {
                    i = R.id.frame_map_configure;
                    FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_map_configure);
                    if (framelayout != null) {
                        i = R.id.frame_map_zoom_in;
                        FrameLayout framelayout1 = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_map_zoom_in);
                        if (framelayout1 != null) {
                            i = R.id.frame_map_zoom_out;
                            FrameLayout framelayout2 = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_map_zoom_out);
                            if (framelayout2 != null) {
                                i = R.id.icon_map_configure;
                                // The configure icon is required to exist but is not kept in the
                                // binding.
                                if ((ImageView) ViewBindings.findChildViewById(rootview, R.id.icon_map_configure) != null) {
                                    i = R.id.image_view_map_zoom_in;
                                    ImageView imageview1 = (ImageView) ViewBindings.findChildViewById(rootview, R.id.image_view_map_zoom_in);
                                    if (imageview1 != null) {
                                        i = R.id.image_view_map_zoom_out;
                                        ImageView imageview2 = (ImageView) ViewBindings.findChildViewById(rootview, R.id.image_view_map_zoom_out);
                                        if (imageview2 != null) {
                                            i = R.id.text_zoom_in_level;
                                            TextView textview = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_zoom_in_level);
                                            if (textview != null) {
                                                i = R.id.text_zoom_out_level;
                                                TextView textview1 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_zoom_out_level);
                                                if (textview1 != null) {
                                                    // image_view_map_zoom_in becomes iconView and
                                                    // image_view_map_zoom_out becomes scrollView,
                                                    // because of the constructor's parameter order.
                                                    return new ControlPanelBinding((LinearLayout) rootview, cardview, cardview1, cardview2, framelayout, framelayout1, framelayout2, imageview1, imageview2, textview, textview1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the last attempted
        // ID into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
    }

    /**
     * Binds an already inflated layout as variant 2, tracking the attempted ID in i exactly as
     * bindMapLayout does. The root is cast to CardView once the button is found, so a root of
     * another type fails with ClassCastException rather than the missing-view exception.
     */
    public static ControlPanelBinding bindPremiumLayout(View rootview) {
        int i = R.id.button_premium_subscribe;
        MaterialButton materialbutton = (MaterialButton) ViewBindings.findChildViewById(rootview, R.id.button_premium_subscribe);
        if (materialbutton != null) {
            CardView cardview = (CardView) rootview;
            i = R.id.frame_plan_monthly;
            FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_plan_monthly);
            if (framelayout != null) {
                i = R.id.frame_plan_yearly;
                FrameLayout framelayout1 = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_plan_yearly);
                if (framelayout1 != null) {
                    i = R.id.linear_plan_monthly;
                    // Both plan LinearLayouts, and text_trial_disclosure further down, are checked
                    // for presence only and not stored.
                    if ((LinearLayout) ViewBindings.findChildViewById(rootview, R.id.linear_plan_monthly) != null) {
                        i = R.id.linear_plan_yearly;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootview, R.id.linear_plan_yearly) != null) {
                            i = R.id.text_annual_price;
                            TextView textview = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_annual_price);
                            if (textview != null) {
                                i = R.id.text_monthly_price;
                                TextView textview1 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_monthly_price);
                                if (textview1 != null) {
                                    i = R.id.text_per_month;
                                    TextView textview2 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_per_month);
                                    if (textview2 != null) {
                                        i = R.id.text_per_year;
                                        TextView textview3 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_per_year);
                                        if (textview3 != null) {
                                            i = R.id.text_save_percent;
                                            TextView textview4 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_save_percent);
                                            if (textview4 != null) {
                                                i = R.id.text_trial_disclosure;
                                                if ((TextView) ViewBindings.findChildViewById(rootview, R.id.text_trial_disclosure) != null) {
                                                    i = R.id.view_premium_monthly_accent;
                                                    ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootview, R.id.view_premium_monthly_accent);
                                                    if (imageview != null) {
                                                        i = R.id.view_premium_yearly_accent;
                                                        ImageView imageview1 = (ImageView) ViewBindings.findChildViewById(rootview, R.id.view_premium_yearly_accent);
                                                        if (imageview1 != null) {
                                                            // Mapping by argument order: annual price to
                                                            // primaryLabel, monthly price to secondaryLabel,
                                                            // per-month to tertiaryView, per-year to
                                                            // quaternaryView and save-percent to fifthView. The
                                                            // monthly accent goes to iconView and the yearly
                                                            // accent to scrollView.
                                                            return new ControlPanelBinding(cardview, materialbutton, framelayout, framelayout1, textview, textview1, textview2, textview3, textview4, imageview, imageview1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
    }

    /**
     * Inflates item_news_briefing_grid with attachToRoot false, so the new view is not added to
     * viewgroup, which only supplies layout parameters. It then binds the result as variant 3,
     * using the same ID tracking in i for the failure message.
     */
    public static ControlPanelBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup) {
        View rootview = layoutinflater.inflate(R.layout.item_news_briefing_grid, viewgroup, false);
        int i = R.id.frame_briefing_grid_root;
        FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootview, R.id.frame_briefing_grid_root);
        if (framelayout != null) {
            i = R.id.image_briefing_grid_bg;
            ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootview, R.id.image_briefing_grid_bg);
            if (imageview != null) {
                i = R.id.image_briefing_grid_play;
                ImageView imageview1 = (ImageView) ViewBindings.findChildViewById(rootview, R.id.image_briefing_grid_play);
                if (imageview1 != null) {
                    i = R.id.progress_briefing_grid_buffer;
                    ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootview, R.id.progress_briefing_grid_buffer);
                    if (progressbar != null) {
                        i = R.id.text_briefing_grid_duration;
                        TextView textview = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_duration);
                        if (textview != null) {
                            i = R.id.text_briefing_grid_published;
                            TextView textview1 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_published);
                            if (textview1 != null) {
                                i = R.id.text_briefing_grid_sep1;
                                // The first separator must exist but is not stored, which is why
                                // the later text variables skip the name textview2.
                                if ((TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_sep1) != null) {
                                    i = R.id.text_briefing_grid_sep2;
                                    TextView textview3 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_sep2);
                                    if (textview3 != null) {
                                        i = R.id.text_briefing_grid_source;
                                        TextView textview4 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_source);
                                        if (textview4 != null) {
                                            i = R.id.text_briefing_grid_title;
                                            TextView textview5 = (TextView) ViewBindings.findChildViewById(rootview, R.id.text_briefing_grid_title);
                                            if (textview5 != null) {
                                                i = R.id.view_briefing_grid_tint;
                                                View view = ViewBindings.findChildViewById(rootview, R.id.view_briefing_grid_tint);
                                                if (view != null) {
                                                    // Argument order maps duration to primaryLabel,
                                                    // published to secondaryLabel, the second separator
                                                    // to footerView, source to quaternaryView and title
                                                    // to fifthView. The background image goes to
                                                    // iconView and the play image to secondaryView.
                                                    return new ControlPanelBinding((CardView) rootview, framelayout, imageview, imageview1, progressbar, textview, textview1, textview3, textview4, textview5, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The cast does not change the returned object; it only checks the root against the
        // variant's container type. Variants 4 and 5 and the default branch (6 or any other
        // number) all return it as a ScrollView.
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (CardView) root;
            case 3:
                return (CardView) root;
            case 4:
                return (ScrollView) root;
            case 5:
                return (ScrollView) root;
            default:
                return (ScrollView) root;
        }
    }
}
