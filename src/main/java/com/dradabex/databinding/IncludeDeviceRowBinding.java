/*
 * Gives typed access to the views of the include_device_row layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up forty child views by id, in a fixed order, and passes them with the root to the private
 * constructor. The constructor stores each one in a final field, so a binding never changes after
 * it is built. If any lookup finds nothing, bind stops at that view and throws a
 * NullPointerException that names its resource id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDeviceRowBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to LinearLayout, and getRoot returns it. It is
   * private so callers reach the root only through the ViewBinding interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine numbered FrameLayouts, 01 to 09, that pair by number with the nine textCarDeviceData
   * TextViews declared further down. Bind looks them up first, in number order.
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
   * Nine FrameLayouts, one for each of ip, language, memory, memory free, memory used, name,
   * processor, sim and timezone. The nine iconDataDevice ImageViews below use the same nine
   * suffixes.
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
   * Nine ImageViews with the same suffixes as the nine frameDataDevice frames. Bind looks them up
   * in the same suffix order, from lookup 19 to lookup 27.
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
   * The only view outside the numbered and suffixed groups. Its id uses camel case,
   * R.id.imgViewDeviceRowAccent, unlike the underscored ids of the other views.
   */
  @NonNull
  public final ImageView imgViewDeviceRowAccent;

  /**
   * Nine numbered TextViews, 01 to 09. They are lookups 29 to 37 in bind.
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
   * Only three unit TextViews exist, 01 to 03, against nine data TextViews. Code that loops over
   * the rows by number has no unit view to use for rows 04 to 09.
   */
  @NonNull
  public final TextView textCarDeviceUnit01Row;

  @NonNull
  public final TextView textCarDeviceUnit02Row;

  @NonNull
  public final TextView textCarDeviceUnit03Row;

  /**
   * Private, so bind is the only way to build an instance. The arguments come in the same order as
   * the lookups in bind. Because neighbouring parameters share a type, swapping two of them
   * compiles without error and binds a field to the wrong view.
   */
  private IncludeDeviceRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameCarDeviceData01Row, @NonNull FrameLayout frameCarDeviceData02Row,
      @NonNull FrameLayout frameCarDeviceData03Row, @NonNull FrameLayout frameCarDeviceData04Row,
      @NonNull FrameLayout frameCarDeviceData05Row, @NonNull FrameLayout frameCarDeviceData06Row,
      @NonNull FrameLayout frameCarDeviceData07Row, @NonNull FrameLayout frameCarDeviceData08Row,
      @NonNull FrameLayout frameCarDeviceData09Row, @NonNull FrameLayout frameDataDeviceIp,
      @NonNull FrameLayout frameDataDeviceLanguage, @NonNull FrameLayout frameDataDeviceMemory,
      @NonNull FrameLayout frameDataDeviceMemoryFree, @NonNull FrameLayout frameDataDeviceMemoryUsed,
      @NonNull FrameLayout frameDataDeviceName, @NonNull FrameLayout frameDataDeviceProcessor,
      @NonNull FrameLayout frameDataDeviceSim, @NonNull FrameLayout frameDataDeviceTimezone,
      @NonNull ImageView iconDataDeviceIp, @NonNull ImageView iconDataDeviceLanguage,
      @NonNull ImageView iconDataDeviceMemory, @NonNull ImageView iconDataDeviceMemoryFree,
      @NonNull ImageView iconDataDeviceMemoryUsed, @NonNull ImageView iconDataDeviceName,
      @NonNull ImageView iconDataDeviceProcessor, @NonNull ImageView iconDataDeviceSim,
      @NonNull ImageView iconDataDeviceTimezone, @NonNull ImageView imgViewDeviceRowAccent,
      @NonNull TextView textCarDeviceData01Row, @NonNull TextView textCarDeviceData02Row,
      @NonNull TextView textCarDeviceData03Row, @NonNull TextView textCarDeviceData04Row,
      @NonNull TextView textCarDeviceData05Row, @NonNull TextView textCarDeviceData06Row,
      @NonNull TextView textCarDeviceData07Row, @NonNull TextView textCarDeviceData08Row,
      @NonNull TextView textCarDeviceData09Row, @NonNull TextView textCarDeviceUnit01Row,
      @NonNull TextView textCarDeviceUnit02Row, @NonNull TextView textCarDeviceUnit03Row) {
    // Plain assignments with no checks. Bind has already rejected any null lookup before it calls
    // this constructor.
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
    this.frameDataDeviceIp = frameDataDeviceIp;
    this.frameDataDeviceLanguage = frameDataDeviceLanguage;
    this.frameDataDeviceMemory = frameDataDeviceMemory;
    this.frameDataDeviceMemoryFree = frameDataDeviceMemoryFree;
    this.frameDataDeviceMemoryUsed = frameDataDeviceMemoryUsed;
    this.frameDataDeviceName = frameDataDeviceName;
    this.frameDataDeviceProcessor = frameDataDeviceProcessor;
    this.frameDataDeviceSim = frameDataDeviceSim;
    this.frameDataDeviceTimezone = frameDataDeviceTimezone;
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
    this.textCarDeviceUnit03Row = textCarDeviceUnit03Row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received. When attachToParent was true,
    // this is the view that inflate added to the parent.
    return rootView;
  }

  @NonNull
  public static IncludeDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result. No parent is known during inflation,
    // so the root view's layout attributes get no parent-based layout params. The caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. LayoutInflater then
    // returns the inflated root itself rather than the parent, which is what bind needs. A
    // non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.include_device_row, parent, false);
    // Attaching is a separate step after inflation. A true flag with a null parent fails here with
    // a NullPointerException, so the parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view goes through the same lookups as a view passed to bind directly, so both
    // paths fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as it is a LinearLayout that
   * contains all forty ids. A root of any other type makes the cast below throw a
   * ClassCastException. This happens only after every lookup has succeeded.
   */
  @NonNull
  public static IncludeDeviceRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block has two exits. Success leaves through the return inside it. A failed
    // lookup uses break, which skips to the code after the block with id still holding the id that
    // failed. The label and the String declared after the block are in separate Java namespaces,
    // so the shared name does not clash.
    missingId: {
      // Lookups run one at a time, and the first miss ends the search. If two views are missing,
      // only the one earlier in this order is reported.
      id = R.id.frame_car_device_data_01_row;
      FrameLayout frameCarDeviceData01Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData01Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_02_row;
      FrameLayout frameCarDeviceData02Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData02Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_03_row;
      FrameLayout frameCarDeviceData03Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData03Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_04_row;
      FrameLayout frameCarDeviceData04Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData04Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_05_row;
      FrameLayout frameCarDeviceData05Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData05Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_06_row;
      FrameLayout frameCarDeviceData06Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData06Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_07_row;
      FrameLayout frameCarDeviceData07Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData07Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_08_row;
      FrameLayout frameCarDeviceData08Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData08Row == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_09_row;
      FrameLayout frameCarDeviceData09Row = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData09Row == null) {
        break missingId;
      }

      // Lookups 10 to 18 cover the suffixed frames, in the same suffix order as their fields.
      id = R.id.frame_data_device_ip;
      FrameLayout frameDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceIp == null) {
        break missingId;
      }

      id = R.id.frame_data_device_language;
      FrameLayout frameDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceLanguage == null) {
        break missingId;
      }

      id = R.id.frame_data_device_memory;
      FrameLayout frameDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceMemory == null) {
        break missingId;
      }

      id = R.id.frame_data_device_memory_free;
      FrameLayout frameDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceMemoryFree == null) {
        break missingId;
      }

      id = R.id.frame_data_device_memory_used;
      FrameLayout frameDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceMemoryUsed == null) {
        break missingId;
      }

      id = R.id.frame_data_device_name;
      FrameLayout frameDataDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceName == null) {
        break missingId;
      }

      id = R.id.frame_data_device_processor;
      FrameLayout frameDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceProcessor == null) {
        break missingId;
      }

      id = R.id.frame_data_device_sim;
      FrameLayout frameDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceSim == null) {
        break missingId;
      }

      id = R.id.frame_data_device_timezone;
      FrameLayout frameDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
      if (frameDataDeviceTimezone == null) {
        break missingId;
      }

      // Lookups 19 to 27. If icon_data_device_sim were absent, id would hold
      // R.id.icon_data_device_sim when the break runs, after 25 earlier lookups had succeeded.
      id = R.id.icon_data_device_ip;
      ImageView iconDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceIp == null) {
        break missingId;
      }

      id = R.id.icon_data_device_language;
      ImageView iconDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceLanguage == null) {
        break missingId;
      }

      id = R.id.icon_data_device_memory;
      ImageView iconDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceMemory == null) {
        break missingId;
      }

      id = R.id.icon_data_device_memory_free;
      ImageView iconDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceMemoryFree == null) {
        break missingId;
      }

      id = R.id.icon_data_device_memory_used;
      ImageView iconDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceMemoryUsed == null) {
        break missingId;
      }

      id = R.id.icon_data_device_name;
      ImageView iconDataDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceName == null) {
        break missingId;
      }

      id = R.id.icon_data_device_processor;
      ImageView iconDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceProcessor == null) {
        break missingId;
      }

      id = R.id.icon_data_device_sim;
      ImageView iconDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceSim == null) {
        break missingId;
      }

      id = R.id.icon_data_device_timezone;
      ImageView iconDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
      if (iconDataDeviceTimezone == null) {
        break missingId;
      }

      // Lookup 28. The error message uses this camel-case resource name as it stands.
      id = R.id.imgViewDeviceRowAccent;
      ImageView imgViewDeviceRowAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDeviceRowAccent == null) {
        break missingId;
      }

      // Lookups 29 to 37. As a worked case, if text_car_device_data_05_row is missing, lookup 33
      // returns null. The 32 views found before it are discarded, and the message names
      // text_car_device_data_05_row.
      id = R.id.text_car_device_data_01_row;
      TextView textCarDeviceData01Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData01Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_02_row;
      TextView textCarDeviceData02Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData02Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_03_row;
      TextView textCarDeviceData03Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData03Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_04_row;
      TextView textCarDeviceData04Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData04Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_05_row;
      TextView textCarDeviceData05Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData05Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_06_row;
      TextView textCarDeviceData06Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData06Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_07_row;
      TextView textCarDeviceData07Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData07Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_08_row;
      TextView textCarDeviceData08Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData08Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_09_row;
      TextView textCarDeviceData09Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData09Row == null) {
        break missingId;
      }

      // The last three lookups, 38 to 40. Only when all of them succeed does control reach the
      // return below.
      id = R.id.text_car_device_unit_01_row;
      TextView textCarDeviceUnit01Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit01Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit_02_row;
      TextView textCarDeviceUnit02Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit02Row == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit_03_row;
      TextView textCarDeviceUnit03Row = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit03Row == null) {
        break missingId;
      }

      // Reached only after all forty lookups have returned non-null views. The root is cast here
      // rather than checked at the start, so a root of the wrong type is detected last.
      return new IncludeDeviceRowBinding((LinearLayout) rootView, frameCarDeviceData01Row,
          frameCarDeviceData02Row, frameCarDeviceData03Row, frameCarDeviceData04Row,
          frameCarDeviceData05Row, frameCarDeviceData06Row, frameCarDeviceData07Row,
          frameCarDeviceData08Row, frameCarDeviceData09Row, frameDataDeviceIp,
          frameDataDeviceLanguage, frameDataDeviceMemory, frameDataDeviceMemoryFree,
          frameDataDeviceMemoryUsed, frameDataDeviceName, frameDataDeviceProcessor,
          frameDataDeviceSim, frameDataDeviceTimezone, iconDataDeviceIp, iconDataDeviceLanguage,
          iconDataDeviceMemory, iconDataDeviceMemoryFree, iconDataDeviceMemoryUsed,
          iconDataDeviceName, iconDataDeviceProcessor, iconDataDeviceSim, iconDataDeviceTimezone,
          imgViewDeviceRowAccent, textCarDeviceData01Row, textCarDeviceData02Row,
          textCarDeviceData03Row, textCarDeviceData04Row, textCarDeviceData05Row,
          textCarDeviceData06Row, textCarDeviceData07Row, textCarDeviceData08Row,
          textCarDeviceData09Row, textCarDeviceUnit01Row, textCarDeviceUnit02Row,
          textCarDeviceUnit03Row);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
