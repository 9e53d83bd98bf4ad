/*
 * Builds one object that holds typed references to forty child views of the include_unit_row
 * layout, plus its LinearLayout root, so callers can reach each row view through a field. Control
 * enters through either inflate overload or directly through bind; both inflate overloads end in
 * bind, which looks up every child id in a fixed order, throws on the first id it cannot find, and
 * only then calls the private constructor. All references are final fields set once in that
 * constructor, so an instance never points at different views afterwards, though the views
 * themselves stay mutable.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * A view binding class for the {@code R.layout.include_unit_row} XML layout.
 *
 * <p>This class provides direct references to all of the views defined in the
 * layout file, allowing for null-safe and type-safe access without
 * the overhead and risk of {@code findViewById()}.
 *
 * <p>It also provides static methods to inflate the layout and to create an
 * instance of the binding from an existing view hierarchy.
 */
public final class IncludeUnitRowBinding implements ViewBinding {

    /**
     * The top-level view for the binding, which is a {@code LinearLayout}.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The nine frameCarDeviceData fields, numbered 01 to 09, are the FrameLayouts that bind finds
     * under the matching frame_car_device_dataNN_row ids. The public final modifier lets callers
     * read the reference but not replace it, while the view it points to can still be changed
     * freely.
     */
    @NonNull
    public final FrameLayout frameCarDeviceData01Row;

    @NonNull
    public final FrameLayout frameCarDeviceData02Row;

    @NonNull
    public final FrameLayout frameCarDeviceData03Row;

    @NonNull
    public final FrameLayout frameCarDeviceData04Row;

    @NonNull
    public final FrameLayout frameCarDeviceData05Row;

    @NonNull
    public final FrameLayout frameCarDeviceData06Row;

    @NonNull
    public final FrameLayout frameCarDeviceData07Row;

    @NonNull
    public final FrameLayout frameCarDeviceData08Row;

    @NonNull
    public final FrameLayout frameCarDeviceData09Row;

    /**
     * The nine frameDataDevice fields, from Ip down to Timezone, hold the FrameLayouts that bind
     * finds under the ids of the same snake_case form, such as frame_data_device_ip. bind rejects
     * any of them that is missing, so none is ever null here.
     */
    @NonNull
    public final FrameLayout frameDataDeviceIp;

    @NonNull
    public final FrameLayout frameDataDeviceLanguage;

    @NonNull
    public final FrameLayout frameDataDeviceMemory;

    @NonNull
    public final FrameLayout frameDataDeviceMemoryFree;

    @NonNull
    public final FrameLayout frameDataDeviceMemoryUsed;

    @NonNull
    public final FrameLayout frameDataDeviceName;

    @NonNull
    public final FrameLayout frameDataDeviceProcessor;

    @NonNull
    public final FrameLayout frameDataDeviceSim;

    @NonNull
    public final FrameLayout frameDataDeviceTimezone;

    /**
     * Each iconDataDevice ImageView has the same suffix as a frameDataDevice field, from Ip to
     * Timezone, and comes from the icon_data_device_ id with that suffix.
     */
    @NonNull
    public final ImageView iconDataDeviceIp;

    @NonNull
    public final ImageView iconDataDeviceLanguage;

    @NonNull
    public final ImageView iconDataDeviceMemory;

    @NonNull
    public final ImageView iconDataDeviceMemoryFree;

    @NonNull
    public final ImageView iconDataDeviceMemoryUsed;

    @NonNull
    public final ImageView iconDataDeviceName;

    @NonNull
    public final ImageView iconDataDeviceProcessor;

    @NonNull
    public final ImageView iconDataDeviceSim;

    @NonNull
    public final ImageView iconDataDeviceTimezone;

    /**
     * A single ImageView bound from img_view_device_row_accent. It is the only image field without
     * a frameDataDevice field of the same suffix.
     */
    @NonNull
    public final ImageView imgViewDeviceRowAccent;

    /**
     * The nine textCarDeviceData TextViews are numbered 01 to 09 like the frameCarDeviceData
     * frames. Each is bound from text_car_device_dataNN_row.
     */
    @NonNull
    public final TextView textCarDeviceData01Row;

    @NonNull
    public final TextView textCarDeviceData02Row;

    @NonNull
    public final TextView textCarDeviceData03Row;

    @NonNull
    public final TextView textCarDeviceData04Row;

    @NonNull
    public final TextView textCarDeviceData05Row;

    @NonNull
    public final TextView textCarDeviceData06Row;

    @NonNull
    public final TextView textCarDeviceData07Row;

    @NonNull
    public final TextView textCarDeviceData08Row;

    @NonNull
    public final TextView textCarDeviceData09Row;

    /**
     * Only three textCarDeviceUnit TextViews exist, numbered 01 to 03, against nine data text
     * fields, so code that walks the rows by number cannot assume a unit view for rows 04 to 09.
     */
    @NonNull
    public final TextView textCarDeviceUnit01Row;

    @NonNull
    public final TextView textCarDeviceUnit02Row;

    @NonNull
    public final TextView textCarDeviceUnit03Row;

    /**
     * Constructs a new instance of {@code IncludeUnitRowBinding} to hold references
     * to the views defined in the corresponding XML layout.
     *
     * @param rootView The top-level view.
     */
    private IncludeUnitRowBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameCarDeviceData01Row,
            @NonNull FrameLayout frameCarDeviceData02Row,
            @NonNull FrameLayout frameCarDeviceData03Row,
            @NonNull FrameLayout frameCarDeviceData04Row,
            @NonNull FrameLayout frameCarDeviceData05Row,
            @NonNull FrameLayout frameCarDeviceData06Row,
            @NonNull FrameLayout frameCarDeviceData07Row,
            @NonNull FrameLayout frameCarDeviceData08Row,
            @NonNull FrameLayout frameCarDeviceData09Row,
            @NonNull FrameLayout frameDataDeviceIp,
            @NonNull FrameLayout frameDataDeviceLanguage,
            @NonNull FrameLayout frameDataDeviceMemory,
            @NonNull FrameLayout frameDataDeviceMemoryFree,
            @NonNull FrameLayout frameDataDeviceMemoryUsed,
            @NonNull FrameLayout frameDataDeviceName,
            @NonNull FrameLayout frameDataDeviceProcessor,
            @NonNull FrameLayout frameDataDeviceSim,
            @NonNull FrameLayout frameDataDeviceTimezone,
            @NonNull ImageView iconDataDeviceIp,
            @NonNull ImageView iconDataDeviceLanguage,
            @NonNull ImageView iconDataDeviceMemory,
            @NonNull ImageView iconDataDeviceMemoryFree,
            @NonNull ImageView iconDataDeviceMemoryUsed,
            @NonNull ImageView iconDataDeviceName,
            @NonNull ImageView iconDataDeviceProcessor,
            @NonNull ImageView iconDataDeviceSim,
            @NonNull ImageView iconDataDeviceTimezone,
            @NonNull ImageView imgViewDeviceRowAccent,
            @NonNull TextView textCarDeviceData01Row,
            @NonNull TextView textCarDeviceData02Row,
            @NonNull TextView textCarDeviceData03Row,
            @NonNull TextView textCarDeviceData04Row,
            @NonNull TextView textCarDeviceData05Row,
            @NonNull TextView textCarDeviceData06Row,
            @NonNull TextView textCarDeviceData07Row,
            @NonNull TextView textCarDeviceData08Row,
            @NonNull TextView textCarDeviceData09Row,
            @NonNull TextView textCarDeviceUnit01Row,
            @NonNull TextView textCarDeviceUnit02Row,
            @NonNull TextView textCarDeviceUnit03Row) {
        // Every field is final, so each must be assigned exactly once here. Adding a view means
        // adding a field, a constructor parameter, an assignment, a lookup in bind and an argument
        // in the matching position of the constructor call at the end of bind.
        this.rootView = rootView;
        this.frameCarDeviceData01Row = frameCarDeviceData01Row;
        this.frameCarDeviceData02Row = frameCarDeviceData02Row;
        this.frameCarDeviceData03Row = frameCarDeviceData03Row;
        this.frameCarDeviceData04Row = frameCarDeviceData04Row;
        this.frameCarDeviceData05Row = frameCarDeviceData05Row;
        this.frameCarDeviceData06Row = frameCarDeviceData06Row;
        this.frameCarDeviceData07Row = frameCarDeviceData07Row;
        this.frameCarDeviceData08Row = frameCarDeviceData08Row;
        this.frameCarDeviceData09Row = frameCarDeviceData09Row;
        // Many parameters share a type, so two swapped FrameLayout arguments in bind would still
        // compile but bind the wrong view to each field. Keep the argument order at the end of
        // bind aligned with this parameter list.
        this.frameDataDeviceIp = frameDataDeviceIp;
        this.frameDataDeviceLanguage = frameDataDeviceLanguage;
        this.frameDataDeviceMemory = frameDataDeviceMemory;
        this.frameDataDeviceMemoryFree = frameDataDeviceMemoryFree;
        this.frameDataDeviceMemoryUsed = frameDataDeviceMemoryUsed;
        this.frameDataDeviceName = frameDataDeviceName;
        this.frameDataDeviceProcessor = frameDataDeviceProcessor;
        this.frameDataDeviceSim = frameDataDeviceSim;
        this.frameDataDeviceTimezone = frameDataDeviceTimezone;
        // The ImageView fields follow the frames in the same order as the parameter list and the
        // lookups in bind, which keeps the three lists easy to check against each other.
        this.iconDataDeviceIp = iconDataDeviceIp;
        this.iconDataDeviceLanguage = iconDataDeviceLanguage;
        this.iconDataDeviceMemory = iconDataDeviceMemory;
        this.iconDataDeviceMemoryFree = iconDataDeviceMemoryFree;
        this.iconDataDeviceMemoryUsed = iconDataDeviceMemoryUsed;
        this.iconDataDeviceName = iconDataDeviceName;
        this.iconDataDeviceProcessor = iconDataDeviceProcessor;
        this.iconDataDeviceSim = iconDataDeviceSim;
        this.iconDataDeviceTimezone = iconDataDeviceTimezone;
        this.imgViewDeviceRowAccent = imgViewDeviceRowAccent;
        // The TextView assignments come last, matching the last twelve arguments that bind passes.
        this.textCarDeviceData01Row = textCarDeviceData01Row;
        this.textCarDeviceData02Row = textCarDeviceData02Row;
        this.textCarDeviceData03Row = textCarDeviceData03Row;
        this.textCarDeviceData04Row = textCarDeviceData04Row;
        this.textCarDeviceData05Row = textCarDeviceData05Row;
        this.textCarDeviceData06Row = textCarDeviceData06Row;
        this.textCarDeviceData07Row = textCarDeviceData07Row;
        this.textCarDeviceData08Row = textCarDeviceData08Row;
        this.textCarDeviceData09Row = textCarDeviceData09Row;
        this.textCarDeviceUnit01Row = textCarDeviceUnit01Row;
        this.textCarDeviceUnit02Row = textCarDeviceUnit02Row;
        // After this line every public field refers to a view that bind found non-null, which is
        // what makes the @NonNull annotations on the fields hold.
        this.textCarDeviceUnit03Row = textCarDeviceUnit03Row;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
     * the layout type without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy, so attaching or removing it
        // affects the hierarchy the fields point into.
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent container.
     */
    @NonNull
    @CheckResult
    public static IncludeUnitRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater has no container to build layout params from,
        // so the root's layout_ attributes from the XML are not turned into LayoutParams until
        // some container adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent while attachToParent is false still lets LayoutInflater build layout params
     * for the root from that parent, without adding the view to it.
     */
    @NonNull
    @CheckResult
    public static IncludeUnitRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asked to attach. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then search the parent and cast it to LinearLayout.
        View root = inflater.inflate(R.layout.include_unit_row, parent, false);
        // Attaching is done by hand after inflating so that root stays the inflated layout itself.
        // The precondition is that parent is non-null whenever attachToParent is true; otherwise
        // the addView call throws NullPointerException.
        if (attachToParent) {
            // addView appends root as the last child of parent, using the layout params that
            // inflate built from that same parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout file missing any required id fails the same way
        // whether the view was attached or not.
        return bind(root);
    }

    /**
     * bind can also wrap a view tree that was inflated elsewhere, for example by an enclosing
     * layout that includes this one. That tree must contain all forty ids and have a LinearLayout
     * at its root.
     */
    @NonNull
    @CheckResult
    public static IncludeUnitRowBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup, so the throw after each lookup always
        // reports the id that has just failed.
        int id;

        // The lookups run in a fixed order, and the first missing id throws, so later views are
        // never checked. If data01 and data05 are both absent, only data01 appears in the message.
        id = R.id.frame_car_device_data01_row;
        // findChildViewById searches the descendants of rootView for the id. The result is cast to
        // the declared type on assignment, so a view of a different class under this id throws
        // ClassCastException instead of reaching the null check.
        FrameLayout frameCarDeviceData01Row = ViewBindings.findChildViewById(rootView, id);
        // A null result means the id does not exist anywhere under rootView, which usually points
        // to a layout variant or include that lacks this view.
        if (frameCarDeviceData01Row == null) {
            // getResourceName turns the integer id into its full name, in the form
            // package:id/frame_car_device_data01_row, so the message names the view rather than a
            // raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Same lookup and check as for data01; only the id and the local variable change, and the
        // pattern repeats unchanged for each of the forty views.
        id = R.id.frame_car_device_data02_row;
        FrameLayout frameCarDeviceData02Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData02Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data03_row;
        FrameLayout frameCarDeviceData03Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData03Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data04_row;
        FrameLayout frameCarDeviceData04Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData04Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data05_row;
        FrameLayout frameCarDeviceData05Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData05Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data06_row;
        FrameLayout frameCarDeviceData06Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData06Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data07_row;
        FrameLayout frameCarDeviceData07Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData07Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data08_row;
        FrameLayout frameCarDeviceData08Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData08Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_car_device_data09_row;
        FrameLayout frameCarDeviceData09Row = ViewBindings.findChildViewById(rootView, id);
        if (frameCarDeviceData09Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // From here the lookups switch to the frame_data_device_ ids in alphabetical suffix order,
        // ip through timezone, which matches the order of the fields and constructor parameters.
        id = R.id.frame_data_device_ip;
        FrameLayout frameDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceIp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_language;
        FrameLayout frameDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceLanguage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_memory;
        FrameLayout frameDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceMemory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_memory_free;
        FrameLayout frameDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceMemoryFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_memory_used;
        FrameLayout frameDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceMemoryUsed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_name;
        FrameLayout frameDataDeviceName = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_processor;
        FrameLayout frameDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceProcessor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_sim;
        FrameLayout frameDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceSim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frame_data_device_timezone;
        FrameLayout frameDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
        if (frameDataDeviceTimezone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The icon lookups use the same nine suffixes as the frames just above, so a suffix added
        // to one group has to be added to the other to keep them aligned.
        id = R.id.icon_data_device_ip;
        ImageView iconDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceIp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_language;
        ImageView iconDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceLanguage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_memory;
        ImageView iconDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceMemory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_memory_free;
        ImageView iconDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceMemoryFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_memory_used;
        ImageView iconDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceMemoryUsed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_name;
        ImageView iconDataDeviceName = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_processor;
        ImageView iconDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceProcessor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_sim;
        ImageView iconDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceSim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_data_device_timezone;
        ImageView iconDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
        if (iconDataDeviceTimezone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The accent image is looked up after the nine icons and before any TextView, matching its
        // position among the constructor parameters.
        id = R.id.img_view_device_row_accent;
        ImageView imgViewDeviceRowAccent = ViewBindings.findChildViewById(rootView, id);
        if (imgViewDeviceRowAccent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // TextView lookups start here. A view under this id that is a TextView subclass is
        // accepted, since the assignment only requires it to be a TextView.
        id = R.id.text_car_device_data01_row;
        TextView textCarDeviceData01Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData01Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data02_row;
        TextView textCarDeviceData02Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData02Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data03_row;
        TextView textCarDeviceData03Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData03Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data04_row;
        TextView textCarDeviceData04Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData04Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data05_row;
        TextView textCarDeviceData05Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData05Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data06_row;
        TextView textCarDeviceData06Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData06Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data07_row;
        TextView textCarDeviceData07Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData07Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data08_row;
        TextView textCarDeviceData08Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData08Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_data09_row;
        TextView textCarDeviceData09Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceData09Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The unit lookups stop at 03, unlike the nine data lookups above them.
        id = R.id.text_car_device_unit01_row;
        TextView textCarDeviceUnit01Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceUnit01Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_car_device_unit02_row;
        TextView textCarDeviceUnit02Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceUnit02Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The last lookup: if it passes, all forty required views were found and construction can
        // go ahead.
        id = R.id.text_car_device_unit03_row;
        TextView textCarDeviceUnit03Row = ViewBindings.findChildViewById(rootView, id);
        if (textCarDeviceUnit03Row == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to LinearLayout is applied only after all lookups succeed. A tree with every id
        // present but a different root class therefore fails here with ClassCastException and not
        // with the missing-view message. The argument order must follow the constructor's
        // parameter list exactly.
        return new IncludeUnitRowBinding((LinearLayout) rootView, frameCarDeviceData01Row, frameCarDeviceData02Row, frameCarDeviceData03Row, frameCarDeviceData04Row, frameCarDeviceData05Row, frameCarDeviceData06Row, frameCarDeviceData07Row, frameCarDeviceData08Row, frameCarDeviceData09Row, frameDataDeviceIp, frameDataDeviceLanguage, frameDataDeviceMemory, frameDataDeviceMemoryFree, frameDataDeviceMemoryUsed, frameDataDeviceName, frameDataDeviceProcessor, frameDataDeviceSim, frameDataDeviceTimezone, iconDataDeviceIp, iconDataDeviceLanguage, iconDataDeviceMemory, iconDataDeviceMemoryFree, iconDataDeviceMemoryUsed, iconDataDeviceName, iconDataDeviceProcessor, iconDataDeviceSim, iconDataDeviceTimezone, imgViewDeviceRowAccent, textCarDeviceData01Row, textCarDeviceData02Row, textCarDeviceData03Row, textCarDeviceData04Row, textCarDeviceData05Row, textCarDeviceData06Row, textCarDeviceData07Row, textCarDeviceData08Row, textCarDeviceData09Row, textCarDeviceUnit01Row, textCarDeviceUnit02Row, textCarDeviceUnit03Row);
    }
}
