/*
 * Binds the month header item layout and gives callers the calendar icon and month text view as
 * final fields. inflate creates the layout, adds it to a parent if asked, and passes the root to
 * bind. bind checks for calnderIcon and then month_text under the root. It returns a holder only
 * if both exist, and otherwise throws naming the first one missing.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class MonthHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calnderIcon;

  @NonNull
  public final TextView monthText;

  private MonthHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calnderIcon, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.calnderIcon = calnderIcon;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params that suit the parent while
    // staying detached. The optional addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.month_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // calnderIcon is checked before month_text. If the icon is missing, the text view is never
    // searched for, and the error names calnderIcon.
    missingId: {
      id = R.id.calnderIcon;
      ImageView calnderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calnderIcon == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows both successful lookups. A root of another type
      // throws ClassCastException here.
      return new MonthHeaderItemBinding((ConstraintLayout) rootView, calnderIcon, monthText);
    }
    // The id is turned into its package:type/entry resource name so the exception can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
