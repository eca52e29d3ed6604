/*
 * Holds typed references to the views of the drawer_layout resource so callers can use them
 * without repeated id lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order and only then calls the private
 * constructor. A binding therefore exists only when all eighteen child views were found; otherwise
 * bind throws before any instance is made. The root must be a ConstraintLayout, and callers reach
 * the tree through getRoot.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout logout;

  @NonNull
  public final ImageView logoutiv;

  @NonNull
  public final TextView logouttv;

  @NonNull
  public final ImageView moreapps;

  @NonNull
  public final ConstraintLayout moreappscl;

  @NonNull
  public final ImageView privacypolicyIv;

  @NonNull
  public final ConstraintLayout privacypolicyIvCl;

  @NonNull
  public final TextView privacypolicyTv;

  @NonNull
  public final ConstraintLayout rateUsCl;

  @NonNull
  public final TextView rateusTv;

  @NonNull
  public final ImageView ratusIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareTV;

  /**
   * shareTV and shareTv are two distinct fields, since Java names are case-sensitive; each is
   * bound from its own id, R.id.shareTV and R.id.shareTv respectively.
   */
  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView textView3;

  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout logout,
      @NonNull ImageView logoutiv, @NonNull TextView logouttv, @NonNull ImageView moreapps,
      @NonNull ConstraintLayout moreappscl, @NonNull ImageView privacypolicyIv,
      @NonNull ConstraintLayout privacypolicyIvCl, @NonNull TextView privacypolicyTv,
      @NonNull ConstraintLayout rateUsCl, @NonNull TextView rateusTv, @NonNull ImageView ratusIv,
      @NonNull ImageView shareIv, @NonNull ConstraintLayout shareLayout, @NonNull TextView shareTV,
      @NonNull TextView shareTv, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.logout = logout;
    this.logoutiv = logoutiv;
    this.logouttv = logouttv;
    this.moreapps = moreapps;
    this.moreappscl = moreappscl;
    this.privacypolicyIv = privacypolicyIv;
    this.privacypolicyIvCl = privacypolicyIvCl;
    this.privacypolicyTv = privacypolicyTv;
    this.rateUsCl = rateUsCl;
    this.rateusTv = rateusTv;
    this.ratusIv = ratusIv;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.shareTV = shareTV;
    this.shareTv = shareTv;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; the caller attaches getRoot itself.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; with attachToParent true the parent must be
   * non-null, since parent.addView is called on it.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the inflater can build fitting
    // layout params for the root. Attaching is done explicitly below so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and fails fast on the first absent one;
   * rootView must be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each check that finds null breaks out of this labeled block with id still holding the id
    // that failed, skipping the return; reaching the end of the block means every view was found.
    // For example, if imageView and linearLayout2 are found but R.id.logout is not, id equals
    // R.id.logout when control leaves the block.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.logout;
      ConstraintLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutiv;
      ImageView logoutiv = ViewBindings.findChildViewById(rootView, id);
      if (logoutiv == null) {
        break missingId;
      }

      id = R.id.logouttv;
      TextView logouttv = ViewBindings.findChildViewById(rootView, id);
      if (logouttv == null) {
        break missingId;
      }

      id = R.id.moreapps;
      ImageView moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.moreappscl;
      ConstraintLayout moreappscl = ViewBindings.findChildViewById(rootView, id);
      if (moreappscl == null) {
        break missingId;
      }

      id = R.id.privacypolicyIv;
      ImageView privacypolicyIv = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyIv == null) {
        break missingId;
      }

      id = R.id.privacypolicyIvCl;
      ConstraintLayout privacypolicyIvCl = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyIvCl == null) {
        break missingId;
      }

      id = R.id.privacypolicyTv;
      TextView privacypolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyTv == null) {
        break missingId;
      }

      id = R.id.rateUsCl;
      ConstraintLayout rateUsCl = ViewBindings.findChildViewById(rootView, id);
      if (rateUsCl == null) {
        break missingId;
      }

      id = R.id.rateusTv;
      TextView rateusTv = ViewBindings.findChildViewById(rootView, id);
      if (rateusTv == null) {
        break missingId;
      }

      id = R.id.ratusIv;
      ImageView ratusIv = ViewBindings.findChildViewById(rootView, id);
      if (ratusIv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareTV;
      TextView shareTV = ViewBindings.findChildViewById(rootView, id);
      if (shareTV == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((ConstraintLayout) rootView, imageView, linearLayout2, logout,
          logoutiv, logouttv, moreapps, moreappscl, privacypolicyIv, privacypolicyIvCl,
          privacypolicyTv, rateUsCl, rateusTv, ratusIv, shareIv, shareLayout, shareTV, shareTv,
          textView3);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the view, for example one ending in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view in lookup order; later lookups are never
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
