/*
 * Binds the fragment_currency layout, with a ConstraintLayout root, to three typed child views: a
 * TextView, an ImageView and a RecyclerView. inflate builds the tree and passes the root to bind,
 * which looks up each child by id. bind constructs the binding only when all three exist;
 * otherwise it throws naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class FragmentCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAccount;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView currencyRecyclerView;

  /**
   * Reached only from bind, after every argument was checked non-null.
   */
  private FragmentCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAccount, @NonNull ImageView backIcon,
      @NonNull RecyclerView currencyRecyclerView) {
    this.rootView = rootView;
    this.addNewAccount = addNewAccount;
    this.backIcon = backIcon;
    this.currencyRecyclerView = currencyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind gets this layout's root; attaching below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups run add_new_account, back_icon, currencyRecyclerView; a null breaks out here with id
    // left at that view, so only the first missing one is reported.
    missingId: {
      id = R.id.add_new_account;
      TextView addNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccount == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.currencyRecyclerView;
      RecyclerView currencyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyRecyclerView == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException here even
      // though every child was found.
      return new FragmentCurrencyBinding((ConstraintLayout) rootView, addNewAccount, backIcon,
          currencyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
