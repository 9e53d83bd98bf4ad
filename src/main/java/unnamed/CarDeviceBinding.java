/*
 * Holds typed references to the child views of one inflated layout, in one of three shapes set by
 * the constructor that ran and recorded in variant. The same View-typed fields carry different
 * widgets in each shape, so a caller must know the variant before casting them. bind builds only
 * the third shape: it looks up each required child of a LinearLayout root by id, then either
 * returns a binding or throws with the name of the first id it could not find. getRoot uses
 * variant to choose which stored field counts as the root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.custom.recognition.HandwritingView;
import com.google.android.material.button.MaterialButton;

public final class CarDeviceBinding implements ViewBinding {
    /**
     * Set to 0, 1 or 2 by the constructor that ran; getRoot, and any caller that casts the
     * View-typed fields, depend on it.
     */
    public final int variant;
    /**
     * Holds the root ConstraintLayout in shapes 0 and 1. In shape 2 it holds the memory-used
     * FrameLayout instead, and getRoot does not return it.
     */
    public final ViewGroup rootLayout;
    public final View primaryButton;
    public final View secondaryButton;
    public final View cardView;
    /**
     * Holds the root LinearLayout in shape 2 and a ComposeView in shape 1. Shape 0 also stores a
     * LinearLayout here but uses rootLayout as its root.
     */
    public final ViewGroup container;
    public final View progressBar;
    /**
     * Typed as FrameLayout because every shape stores a FrameLayout here and in the two memory
     * fields below.
     */
    public final FrameLayout ipLayout;
    public final FrameLayout memoryLayout;
    public final FrameLayout memoryFreeLayout;
    public final View recyclerView;
    public final View iconView;
    public final View listView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView contentText;

    @Override
    public final View getRoot() {
        // Shapes 0 and 1 return rootLayout, and variant 2, the only other value a constructor
        // sets, returns container. The casts restate the types each constructor stored.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * Shape 0: fields match parameters of the same meaning, with a CardView, a ProgressBar and two
     * RecyclerViews in the View-typed slots.
     */
    public CarDeviceBinding(ConstraintLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton, CardView cardView, FrameLayout ipLayout, FrameLayout memoryLayout, FrameLayout memoryFreeLayout, ImageView iconView, LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView listView, TextView titleText, TextView subtitleText, TextView contentText, TextView footerText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.ipLayout = ipLayout;
        this.memoryLayout = memoryLayout;
        this.memoryFreeLayout = memoryFreeLayout;
        this.iconView = iconView;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

    /**
     * Shape 1: cardView holds a third MaterialButton, container a ComposeView, progressBar a
     * ConstraintLayout, recyclerView a HandwritingView, listView a ListView and footerText an
     * EditText, so casts written for shape 0 fail here.
     */
    public CarDeviceBinding(ConstraintLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton cardView, ComposeView container, ConstraintLayout progressBar, FrameLayout ipLayout, FrameLayout memoryLayout, FrameLayout memoryFreeLayout, HandwritingView recyclerView, ImageView iconView, ListView listView, TextView titleText, TextView subtitleText, EditText footerText, TextView contentText) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.container = container;
        this.progressBar = progressBar;
        this.ipLayout = ipLayout;
        this.memoryLayout = memoryLayout;
        this.memoryFreeLayout = memoryFreeLayout;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.contentText = contentText;
    }

    /**
     * Builds a shape 2 binding from a view whose root must be a LinearLayout, or the cast at the
     * end throws ClassCastException. All nineteen children looked up below must be found for a
     * binding to be returned.
     */
    public static CarDeviceBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // nesting falls through to the throw with that id still set.
        int i = R.id.content_data_device_ip;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_data_device_ip);
        if (frameLayout != null) {
            i = R.id.content_data_device_memory;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_data_device_memory);
            if (frameLayout2 != null) {
                i = R.id.content_data_device_memory_free;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_data_device_memory_free);
                if (frameLayout3 != null) {
                    i = R.id.content_data_device_memory_used;
                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_data_device_memory_used);
                    if (frameLayout4 != null) {
                        i = R.id.frame_car_device_data04;
                        FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_car_device_data04);
                        if (frameLayout5 != null) {
                            i = R.id.frame_car_device_data05;
                            FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_car_device_data05);
                            if (frameLayout6 != null) {
                                i = R.id.frame_car_device_data06;
                                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_car_device_data06);
                                if (frameLayout7 != null) {
                                    i = R.id.frame_car_device_data07;
                                    FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_car_device_data07);
                                    if (frameLayout8 != null) {
                                        i = R.id.image_data_device_ip;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_data_device_ip);
                                        if (imageView != null) {
                                            i = R.id.image_data_device_memory;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_data_device_memory);
                                            if (imageView2 != null) {
                                                i = R.id.image_data_device_memory_free;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_data_device_memory_free);
                                                if (imageView3 != null) {
                                                    i = R.id.image_data_device_memory_used;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_data_device_memory_used);
                                                    if (imageView4 != null) {
                                                        i = R.id.text_car_device_data04;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_data04);
                                                        if (textView != null) {
                                                            i = R.id.text_car_device_data05;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_data05);
                                                            if (textView2 != null) {
                                                                i = R.id.text_car_device_data06;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_data06);
                                                                if (textView3 != null) {
                                                                    i = R.id.text_car_device_data07;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_data07);
                                                                    if (textView4 != null) {
                                                                        i = R.id.text_car_device_unit01;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_unit01);
                                                                        if (textView5 != null) {
                                                                            i = R.id.text_car_device_unit02;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_unit02);
                                                                            if (textView6 != null) {
                                                                                i = R.id.text_car_device_unit03;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.text_car_device_unit03);
                                                                                if (textView7 != null) {
                                                                                    // The argument order fixes the mapping. The ip,
                                                                                    // memory and memory-free frames keep their names,
                                                                                    // and the memory-used frame goes to rootLayout.
                                                                                    // Frames data04 to data07 go to primaryButton,
                                                                                    // secondaryButton, cardView and iconView. Texts
                                                                                    // data04 to data07 go to titleText, subtitleText,
                                                                                    // contentText and footerText, and the three unit
                                                                                    // texts go to progressBar, recyclerView and
                                                                                    // listView.
                                                                                    return new CarDeviceBinding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if text_car_device_unit02 is
        // absent, i still equals its id, and the message ends with that resource's full name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shape 2 stores only FrameLayouts and TextViews, so the button, card, progress and list
     * fields must be cast to those types, not to the widgets their names suggest.
     */
    public CarDeviceBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.variant = 2;
        this.container = linearLayout;
        this.ipLayout = frameLayout;
        this.memoryLayout = frameLayout2;
        this.memoryFreeLayout = frameLayout3;
        this.rootLayout = frameLayout4;
        this.primaryButton = frameLayout5;
        this.secondaryButton = frameLayout6;
        this.cardView = frameLayout7;
        this.iconView = frameLayout8;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentText = textView3;
        this.footerText = textView4;
        this.progressBar = textView5;
        this.recyclerView = textView6;
        this.listView = textView7;
    }
}
