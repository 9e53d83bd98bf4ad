/*
 * Holds the views of three panel layouts in one binding, with bindingType recording which
 * constructor ran. Each constructor copies the root and eleven views into shared fields in its own
 * order. getRoot casts the FrameLayout root back to CardView for types 0 and 1, or to ScrollView
 * otherwise.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

public final class MapPanelBinding implements ViewBinding {
    // One class serves several layouts; this tells which one, and so which type the root has.
    public final int bindingType;
    /**
     * Declared as FrameLayout, a common superclass of CardView and ScrollView, so both root kinds
     * fit.
     */
    public final FrameLayout root;
    /**
     * These fields are reused per layout: type 1 puts the top MaterialButton in actionView, while
     * type 2 puts a ComposeView there. Only listLayout, detailsLayout, actionsLayout and titleView
     * have fixed narrower types, which every constructor's arguments must satisfy.
     */
    public final View actionView;
    public final View detailView;
    public final View headerView;
    public final View imageView;
    public final LinearLayout listLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout actionsLayout;
    public final View contentView;
    public final View panelView;
    public final TextView titleView;
    public final View footerView;

    /**
     * Type 0. The FrameLayout pager goes to actionView and the ImageView sectionSubtitle to
     * imageView. The TextViews titleView, errorText, subheader and successButton go to titleView,
     * detailView, headerView and footerView.
     */
    public MapPanelBinding(CardView cardView, MaterialButton auth_button, MaterialButton cancel_button, MaterialButton bottomActionButton, MaterialButton topActionButton, FrameLayout pager, ImageView sectionSubtitle, ImageView sectionTitle, LinearLayout bottomActionsLayout, LinearLayout cardLayoutHeight, LinearLayout main, LinearLayout serviceManageProfile, LinearLayout topActionsLayout, TextView subtitleView, TextView manageButton, TextView titleView, TextView errorText, TextView subheader, TextView successButton) {
        this.bindingType = 0;
        this.root = cardView;
        this.actionView = pager;
        this.imageView = sectionSubtitle;
        this.listLayout = bottomActionsLayout;
        this.detailsLayout = cardLayoutHeight;
        this.actionsLayout = main;
        this.contentView = serviceManageProfile;
        this.panelView = topActionsLayout;
        this.titleView = titleView;
        this.detailView = errorText;
        this.headerView = subheader;
        this.footerView = successButton;
    }

    /**
     * Type 1. The TextView parameters shift slots: subtitleView is stored in titleView, titleView
     * in footerView and successButton in panelView. The ProgressBar becomes contentView.
     */
    public MapPanelBinding(CardView cardView, MaterialButton topActionButton, MaterialButton bottomActionButton, LinearLayout bottomActionsLayout, LinearLayout cardLayoutHeight, LinearLayout main, ProgressBar serviceManageProfile, TextView subtitleView, TextView errorText, TextView manageButton, TextView titleView, TextView successButton) {
        this.bindingType = 1;
        this.root = cardView;
        this.actionView = topActionButton;
        this.imageView = bottomActionButton;
        this.listLayout = bottomActionsLayout;
        this.detailsLayout = cardLayoutHeight;
        this.actionsLayout = main;
        this.contentView = serviceManageProfile;
        this.titleView = subtitleView;
        this.detailView = errorText;
        this.headerView = manageButton;
        this.footerView = titleView;
        this.panelView = successButton;
    }

    /**
     * Type 2; the second ScrollView goes to footerView and the lone TextView to titleView, while
     * the four LinearLayouts after the first go to detailsLayout, actionsLayout, contentView and
     * panelView.
     */
    public MapPanelBinding(ScrollView scrollView, ComposeView cardRoot, ComposeView authLayout, ComposeView headerLayout, ImageView auth_button, LinearLayout cancel_button, LinearLayout bottomActionButton, LinearLayout topActionsLayout, LinearLayout topActionButton, LinearLayout bottomActionsLayout, ScrollView cardLayoutHeight, TextView main) {
        this.bindingType = 2;
        this.root = scrollView;
        this.actionView = cardRoot;
        this.detailView = authLayout;
        this.headerView = headerLayout;
        this.imageView = auth_button;
        this.listLayout = cancel_button;
        this.detailsLayout = bottomActionButton;
        this.actionsLayout = topActionsLayout;
        this.contentView = topActionButton;
        this.panelView = bottomActionsLayout;
        this.footerView = cardLayoutHeight;
        this.titleView = main;
    }

    /**
     * Types 0 and 1 cast to CardView. Type 2 and any other number take the ScrollView cast, which
     * throws ClassCastException if the stored root is a CardView.
     */
    @Override
    public final View getRoot() {
        FrameLayout frameLayout = this.root;
        switch (this.bindingType) {
            case 0:
                return (CardView) frameLayout;
            case 1:
                return (CardView) frameLayout;
            default:
                return (ScrollView) frameLayout;
        }
    }
}
