/*
 * Binds the custom date picker layout and exposes its day, month and year number pickers, a text
 * view and a linear layout as final fields. inflate creates the layout, adds it to a parent if
 * asked, and hands the root to bind. bind searches the root's descendants for the five ids in a
 * fixed order and builds the holder only when every one is present. Because the fields are final,
 * a binding always refers to the views of a single inflated layout.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class LayoutCustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final NumberPicker yearPicker;

  private LayoutCustomDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker dayPicker, @NonNull LinearLayout linearLayout5,
      @NonNull NumberPicker monthPicker, @NonNull TextView textView27,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.linearLayout5 = linearLayout5;
    this.monthPicker = monthPicker;
    this.textView27 = textView27;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached. The caller must give it layout params when
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. Both bind and the cast inside it depend on that. A true attachToParent with
    // a null parent cannot reach addView.
    View root = inflater.inflate(R.layout.layout_custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The ids are checked in the order dayPicker, linearLayout5, monthPicker, textView27,
    // yearPicker. Only the first missing one is reported. If both monthPicker and yearPicker are
    // absent, the message names monthPicker and the search stops there.
    missingId: {
      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A root of any
      // other type throws ClassCastException here, not the missing-view error.
      return new LayoutCustomDatePickerBinding((ConstraintLayout) rootView, dayPicker, linearLayout5,
          monthPicker, textView27, yearPicker);
    }
    // The numeric id is turned into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
