/*
 * Binds the task-options dialog layout to typed fields under a ConstraintLayout root. There are
 * three ConstraintLayouts and three ImageViews for delete, disable and edit, and a TextView named
 * textView25. inflate builds the tree and passes it to bind, which resolves the seven children in
 * the order they are declared and only then calls the private constructor. The instance keeps only
 * view references, so any click handling on these views is set up by the code holding the binding.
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

public final class DialogTaskOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView disable;

  @NonNull
  public final ConstraintLayout disableLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView textView25;

  /**
   * All eight references are final and set once here; there are no setters, so the binding's views
   * cannot be swapped after bind.
   */
  private DialogTaskOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ConstraintLayout deleteLayout, @NonNull ImageView disable,
      @NonNull ConstraintLayout disableLayout, @NonNull ImageView edit,
      @NonNull ConstraintLayout editLayout, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.disable = disable;
    this.disableLayout = disableLayout;
    this.edit = edit;
    this.editLayout = editLayout;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. A true attachToParent
    // then adds that root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break leaves the ID of the first missing view. If
    // delete and delete_layout exist but disable does not, the message names R.id.disable and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.disable;
      ImageView disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.disable_layout;
      ConstraintLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      return new DialogTaskOptionsBinding((ConstraintLayout) rootView, delete, deleteLayout, disable,
          disableLayout, edit, editLayout, textView25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
