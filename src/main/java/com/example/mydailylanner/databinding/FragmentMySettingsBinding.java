/*
 * Gives typed access to the fragment_my_settings layout. Under a LinearLayout root it holds three
 * ConstraintLayout rows, currencyLayout, languageLayout and notificationLayout, plus the
 * selectedLanguage and selectedcurrency text views. inflate creates the tree, attaches it only on
 * request and passes the root to bind. bind resolves the five ids in order and builds the holder
 * once all are present; otherwise it throws NullPointerException with the failed id's resource
 * name.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

/**
 * Holds one non-null reference per view, fixed once bind succeeds.
 */
public final class FragmentMySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final TextView selectedcurrency;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentMySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout currencyLayout, @NonNull ConstraintLayout languageLayout,
      @NonNull ConstraintLayout notificationLayout, @NonNull TextView selectedLanguage,
      @NonNull TextView selectedcurrency) {
    this.rootView = rootView;
    this.currencyLayout = currencyLayout;
    this.languageLayout = languageLayout;
    this.notificationLayout = notificationLayout;
    this.selectedLanguage = selectedLanguage;
    this.selectedcurrency = selectedcurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself for bind; attaching is done just
    // below.
    View root = inflater.inflate(R.layout.fragment_my_settings, parent, false);
    // parent is needed only here and must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // This is the first lookup, so when several views are absent, currency_layout is reported
      // before the others.
      id = R.id.currency_layout;
      ConstraintLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.selected_language;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.selectedcurrency;
      TextView selectedcurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedcurrency == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout.
      return new FragmentMySettingsBinding((LinearLayout) rootView, currencyLayout, languageLayout,
          notificationLayout, selectedLanguage, selectedcurrency);
    }
    // getResourceName maps the failed id to its package:type/entry name, for example one ending in
    // id/selectedcurrency when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
