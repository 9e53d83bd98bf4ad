/*
 * View binding for an incident preview card. bind looks up each required child by ID and either
 * builds a binding or throws, naming the first missing ID. A second constructor holds a
 * ConstraintLayout-based layout instead, and variant records which shape was built so getRoot
 * casts the stored root to match. Fields are typed broadly so both shapes fit.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class IncidentPreviewBinding implements ViewBinding {
    /**
     * 0 to 3 mark a ConstraintLayout root and any other value a CardView root. bind always uses 4.
     */
    public final int variant;
    public final ViewGroup rootView;

    /**
     * Holds a MaterialButton when built by bind and a ViewBinding when built by the second
     * constructor.
     */
    public final Object buttonNo;

    public final Object buttonYes;

    public final ViewGroup card;

    public final View icon;

    public final View line1Text;

    public IncidentPreviewBinding(ViewGroup rootView, View buttonNo, View buttonYes, ViewGroup card, View imageIncidentPreviewIcon, View textIncidentPreviewLine1, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.card = card;
        this.icon = imageIncidentPreviewIcon;
        this.line1Text = textIncidentPreviewLine1;
    }

    public static IncidentPreviewBinding bind(View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id set to the view that was missing,
        // so the code after the block can report it.
        missingId:
        {
            id = R.id.button_incident_preview_no;
            MaterialButton buttonNo = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_incident_preview_no);
            if (buttonNo != null) {
                id = R.id.button_incident_preview_yes;
                MaterialButton buttonYes = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_incident_preview_yes);
                if (buttonYes != null) {
                    // The root itself is the card, so bind's argument must be a CardView or this
                    // cast throws ClassCastException.
                    CardView card = (CardView) rootView;

                    id = R.id.image_incident_preview_icon;
                    ImageView imageIncidentPreviewIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                            R.id.image_incident_preview_icon);
                    if (imageIncidentPreviewIcon != null) {
                        id = R.id.text_incident_preview_line1;
                        TextView textIncidentPreviewLine1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                R.id.text_incident_preview_line1);
                        if (textIncidentPreviewLine1 != null) {
                            // The second text line must be present for bind to succeed; only its
                            // presence is checked.
                            id = R.id.text_incident_preview_line2;
                            TextView textIncidentPreviewLine2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                    R.id.text_incident_preview_line2);
                            if (textIncidentPreviewLine2 != null) {
                                // The card is passed both as the root and as the card field, with
                                // variant 4 so getRoot returns it as a CardView.
                                return new IncidentPreviewBinding(card, buttonNo, buttonYes, card, imageIncidentPreviewIcon, textIncidentPreviewLine1, 4);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // if the ID is not found in the resources.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @Override
    public View getRoot() {
        // The cast must match the root's real type. A binding built with variant 0 to 3 over a
        // root that is not a ConstraintLayout throws ClassCastException here.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * Callers must pass a variant from 0 to 3 so that getRoot casts the root as a
     * ConstraintLayout.
     */
    public IncidentPreviewBinding(ConstraintLayout rootView, ViewBinding buttonOne,
            ViewBinding buttonTwo, ViewBinding buttonThree, ScrollView buttonFour, ScrollView recyclerView, ScrollView textDescription, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonNo = buttonOne;
        this.buttonYes = buttonTwo;
        this.card = buttonFour;
        this.icon = recyclerView;
        this.line1Text = textDescription;
    }
}
