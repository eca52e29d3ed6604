/*
 * Binds the notification dialog layout and exposes its add_new_account text view and back_icon
 * image view as final fields. inflate creates the layout, adds it to a parent if asked, and hands
 * the root to bind. bind looks up add_new_account and then back_icon beneath the root. It builds
 * the holder when both are found and otherwise throws with the name of the first missing one.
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

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAccount;

  @NonNull
  public final ImageView backIcon;

  private NotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAccount, @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.addNewAccount = addNewAccount;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent, so the root's layout attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. The
    // parent is used only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // add_new_account is searched for first. If it and back_icon are both missing, the exception
    // names add_new_account only.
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

      // The root is cast to ConstraintLayout only after both children are found.
      return new NotificationDialogBinding((ConstraintLayout) rootView, addNewAccount, backIcon);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
