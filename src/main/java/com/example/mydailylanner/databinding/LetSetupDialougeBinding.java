/*
 * Binds the setup dialog layout and exposes its lets_go text view and textView9 as final fields.
 * inflate creates the layout, adds it to a parent if asked, and hands the root to bind. bind finds
 * both children under the root, in that order, and throws naming the first one that is absent.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class LetSetupDialougeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView letsGo;

  @NonNull
  public final TextView textView9;

  private LetSetupDialougeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView letsGo,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.letsGo = letsGo;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetSetupDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent, so the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetSetupDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflating, so that the view given to bind is this
    // layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.let_setup_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetSetupDialougeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // lets_go is searched for first. If both children are missing, only lets_go appears in the
    // exception.
    missingId: {
      id = R.id.lets_go;
      TextView letsGo = ViewBindings.findChildViewById(rootView, id);
      if (letsGo == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens only after both children are found.
      return new LetSetupDialougeBinding((ConstraintLayout) rootView, letsGo, textView9);
    }
    // The int id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
