/*
 * Binds the exit_dialouge layout to typed fields: inflate builds the tree and hands its root to
 * bind, which checks four children by id before the private constructor stores them. Unlike the
 * other fields, layout_2 is taken from the root itself, so the binding holds the root under two
 * names.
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

public final class ExitDialougeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView editText;

  /**
   * Same object as rootView, since bind casts the root into it rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView rateUsImage;

  private ExitDialougeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull TextView editText, @NonNull ConstraintLayout layout2,
      @NonNull ImageView rateUsImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.editText = editText;
    this.layout_2 = layout2;
    this.rateUsImage = rateUsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the layout's own root reaches bind; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialougeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A null lookup leaves the block with id set to the failing id; for example, if btn_cancel and
    // btn_exit exist but editText does not, the message names editText.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this cast before rate_us_image is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.rate_us_image;
      ImageView rateUsImage = ViewBindings.findChildViewById(rootView, id);
      if (rateUsImage == null) {
        break missingId;
      }

      return new ExitDialougeBinding((ConstraintLayout) rootView, btnCancel, btnExit, editText,
          layout2, rateUsImage);
    }
    // Turns the failing int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
