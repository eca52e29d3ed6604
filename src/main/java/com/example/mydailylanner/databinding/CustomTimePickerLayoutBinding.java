/*
 * Gives typed access to the views of the custom time picker layout: the cancel and set buttons and
 * the hour, minute and second text fields. Callers either inflate the layout through inflate,
 * which then calls bind, or pass an already inflated root straight to bind. bind resolves every
 * required child before the private constructor runs, so any instance that exists holds a live
 * view in each field.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class CustomTimePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final EditText hourPicker;

  @NonNull
  public final EditText minutePicker;

  @NonNull
  public final EditText secondPicker;

  /**
   * Only bind calls this, and only after each view was found, so no field is ever stored as null.
   */
  private CustomTimePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSet, @NonNull EditText hourPicker,
      @NonNull EditText minutePicker, @NonNull EditText secondPicker) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSet = buttonSet;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so it can use the parent's layout parameters without adding the
   * view; the view is added by hand below. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static CustomTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor. id is reassigned before
    // each lookup, so after a break it names the first missing view. For example, if button_cancel
    // is found but button_set is not, id still holds R.id.button_set and the remaining lookups
    // never run.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_set;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      EditText hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      EditText minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      EditText secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      return new CustomTimePickerLayoutBinding((LinearLayout) rootView, buttonCancel, buttonSet,
          hourPicker, minutePicker, secondPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
