/*
 * Binds the views of the fragment_search layout to typed, final fields, so callers reach its
 * buttons, search field, autocomplete list, language spinner and handwriting view without repeated
 * id lookups. Both inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called directly on a view tree that already holds this layout. bind looks up every
 * required child by id and stops at the first one it cannot find, reporting that id by its
 * resource name. Otherwise it passes all of them to the private constructor. Because the fields
 * are final, an instance stays tied to the one view tree it was built from.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.recognition.HandwritingView;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("ALL")
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSearch;

  /**
   * Not a separate child: bind fills it from the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintHandwritingSearch;

  @NonNull
  public final FrameLayout frameAutocompleteContainer;

  @NonNull
  public final FrameLayout frameHandwritingClose;

  @NonNull
  public final FrameLayout frameHandwritingLanguage;

  @NonNull
  public final HandwritingView handwritingView;

  @NonNull
  public final ImageView imageHandwritingClose;

  @NonNull
  public final ImageView imageHandwritingLanguage;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ListView listViewAutocomplete;

  @NonNull
  public final Spinner spinnerHandwritingLanguage;

  @NonNull
  public final TextView textAutocompleteEmpty;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final EditText textSearch;

  @NonNull
  public final TextView textStatus;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClear, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonSearch,
      @NonNull ConstraintLayout constraintHandwritingSearch,
      @NonNull FrameLayout frameAutocompleteContainer,
      @NonNull FrameLayout frameHandwritingClose,
      @NonNull FrameLayout frameHandwritingLanguage, @NonNull HandwritingView handwritingView,
      @NonNull ImageView imageHandwritingClose, @NonNull ImageView imageHandwritingLanguage,
      @NonNull LinearLayout layoutControls, @NonNull LinearLayout layoutHeader,
      @NonNull ListView listViewAutocomplete,
      @NonNull Spinner spinnerHandwritingLanguage,
      @NonNull TextView textAutocompleteEmpty, @NonNull TextView textCount,
      @NonNull EditText textSearch, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonDelete = buttonDelete;
    this.buttonSearch = buttonSearch;
    this.constraintHandwritingSearch = constraintHandwritingSearch;
    this.frameAutocompleteContainer = frameAutocompleteContainer;
    this.frameHandwritingClose = frameHandwritingClose;
    this.frameHandwritingLanguage = frameHandwritingLanguage;
    this.handwritingView = handwritingView;
    this.imageHandwritingClose = imageHandwritingClose;
    this.imageHandwritingLanguage = imageHandwritingLanguage;
    this.layoutControls = layoutControls;
    this.layoutHeader = layoutHeader;
    this.listViewAutocomplete = listViewAutocomplete;
    this.spinnerHandwritingLanguage = spinnerHandwritingLanguage;
    this.textAutocompleteEmpty = textAutocompleteEmpty;
    this.textCount = textCount;
    this.textSearch = textSearch;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout's own root rather than parent, which is the view bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named below.
    int id;
    // Each step assigns id before searching, and a null result breaks out of this labelled block,
    // so the throw after it runs only on failure, with id naming the first absent view in this
    // order; for example, if button_clear is found but button_delete is not, the message names
    // button_delete and the later ids are never checked.
    missingId: {
      id = R.id.button_clear;
      // findChildViewById returns null when no match is found, which the check below relies on;
      // its generic result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException instead.
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_search;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no id check and no break; this cast
      // comes after three lookups, so a missing button is reported before a wrong root type.
      ConstraintLayout constraintHandwritingSearch = (ConstraintLayout) rootView;

      id = R.id.frame_autocomplete_container;
      FrameLayout frameAutocompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAutocompleteContainer == null) {
        break missingId;
      }

      id = R.id.frame_handwriting_close;
      FrameLayout frameHandwritingClose = ViewBindings.findChildViewById(rootView, id);
      if (frameHandwritingClose == null) {
        break missingId;
      }

      id = R.id.frame_handwriting_language;
      FrameLayout frameHandwritingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (frameHandwritingLanguage == null) {
        break missingId;
      }

      id = R.id.handwriting_view;
      HandwritingView handwritingView = ViewBindings.findChildViewById(rootView, id);
      if (handwritingView == null) {
        break missingId;
      }

      id = R.id.image_handwriting_close;
      ImageView imageHandwritingClose = ViewBindings.findChildViewById(rootView, id);
      if (imageHandwritingClose == null) {
        break missingId;
      }

      id = R.id.image_handwriting_language;
      ImageView imageHandwritingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageHandwritingLanguage == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_view_autocomplete;
      ListView listViewAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (listViewAutocomplete == null) {
        break missingId;
      }

      id = R.id.spinner_handwriting_language;
      Spinner spinnerHandwritingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHandwritingLanguage == null) {
        break missingId;
      }

      id = R.id.text_autocomplete_empty;
      TextView textAutocompleteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textAutocompleteEmpty == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_search;
      EditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root is cast again for the
      // constructor's first argument.
      return new FragmentSearchBinding((ConstraintLayout) rootView, buttonClear, buttonDelete,
          buttonSearch, constraintHandwritingSearch, frameAutocompleteContainer,
          frameHandwritingClose, frameHandwritingLanguage, handwritingView,
          imageHandwritingClose, imageHandwritingLanguage, layoutControls, layoutHeader,
          listViewAutocomplete, spinnerHandwritingLanguage, textAutocompleteEmpty, textCount,
          textSearch, textStatus);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message names
    // the missing view; it throws Resources.NotFoundException instead if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads receive this unchecked exception, and no
    // binding is returned for a partly matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
