/*
 * Binds the custom time picker layout. It holds number pickers for hours, minutes and AM/PM, apply
 * and cancel text views, a title, another text view, two image views and a selected-background
 * container, all as final fields. inflate creates the layout, adds it to a parent if asked, and
 * passes the root to bind. bind looks up all ten children by id in a fixed order. It builds the
 * holder only if every lookup succeeds, and otherwise throws naming the first id that was not
 * found. Callers read the pickers and the two action views through these fields.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class LayoutCustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker amPmPicker;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * The apply and cancel controls are typed as TextView rather than Button. Click listeners can
   * still be attached to them because every View accepts one.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatImageView horizontalDivider;

  @NonNull
  public final NumberPicker hrsPicker;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final NumberPicker minPicker;

  @NonNull
  public final LinearLayoutCompat selectedBG;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutCustomTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker amPmPicker, @NonNull AppCompatTextView appCompatTextView,
      @NonNull TextView btnApply, @NonNull TextView btnCancel,
      @NonNull AppCompatImageView horizontalDivider, @NonNull NumberPicker hrsPicker,
      @NonNull AppCompatImageView indicator, @NonNull NumberPicker minPicker,
      @NonNull LinearLayoutCompat selectedBG, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.appCompatTextView = appCompatTextView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.horizontalDivider = horizontalDivider;
    this.hrsPicker = hrsPicker;
    this.indicator = indicator;
    this.minPicker = minPicker;
    this.selectedBG = selectedBG;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. It is never attached here, so the returned view
    // is the layout root that bind casts. A true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each of the ten searches, so after a break it identifies the first
    // missing child. For example, if the three pickers, the title and the apply view are present
    // but btnCancel is missing, the error names btnCancel. horizontalDivider and everything after
    // it are then never searched for.
    missingId: {
      id = R.id.amPmPicker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      AppCompatImageView horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.hrsPicker;
      NumberPicker hrsPicker = ViewBindings.findChildViewById(rootView, id);
      if (hrsPicker == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.minPicker;
      NumberPicker minPicker = ViewBindings.findChildViewById(rootView, id);
      if (minPicker == null) {
        break missingId;
      }

      id = R.id.selectedBG;
      LinearLayoutCompat selectedBG = ViewBindings.findChildViewById(rootView, id);
      if (selectedBG == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all ten views are found. A root of another
      // type fails with ClassCastException at this point.
      return new LayoutCustomTimePickerBinding((ConstraintLayout) rootView, amPmPicker,
          appCompatTextView, btnApply, btnCancel, horizontalDivider, hrsPicker, indicator, minPicker,
          selectedBG, txtTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
