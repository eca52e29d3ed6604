/*
 * Binds the rating dialog layout. Its fields give a MaterialRatingBar, an image, cancel and submit
 * text views, an editText text view, a watermark text view and two ConstraintLayouts. inflate
 * creates the layout, adds it to a parent if asked, and passes the root to bind. bind looks up
 * seven children by id in a fixed order and reuses the root itself for layout_2. It builds the
 * holder only if every lookup succeeds, and otherwise throws naming the first id that was not
 * found.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialougeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * editText is typed as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView editText;

  /**
   * layout_2 is never searched for. It holds the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView rateUsImage;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView watermark;

  private RatingDialougeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout constraintLayout6, @NonNull TextView editText,
      @NonNull ConstraintLayout layout_2, @NonNull ImageView rateUsImage,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView submit, @NonNull TextView watermark) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.constraintLayout6 = constraintLayout6;
    this.editText = editText;
    this.layout_2 = layout_2;
    this.rateUsImage = rateUsImage;
    this.ratingBar = ratingBar;
    this.submit = submit;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. Attaching is done by hand
    // below, so bind gets the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rating_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialougeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so a break leaves it on the first missing child. For example,
    // if cancel and constraintLayout6 are found but editText is not, the error names editText and
    // the later views are skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This step sets no id and cannot break. It casts the root before the remaining lookups, so
      // a root that is not a ConstraintLayout throws ClassCastException here, even when a later
      // child is also missing.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.rate_us_image;
      ImageView rateUsImage = ViewBindings.findChildViewById(rootView, id);
      if (rateUsImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root is cast again for rootView, which is the same object already stored in layout_2.
      return new RatingDialougeBinding((ConstraintLayout) rootView, cancel, constraintLayout6,
          editText, layout_2, rateUsImage, ratingBar, submit, watermark);
    }
    // The int id is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
