/*
 * Wraps the alarm dialog layout so callers get its message text and its snooze and stop buttons as
 * typed fields, without looking each one up by id. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each child once and creates a holder whose fields never
 * change. bind can also be called alone on a view that already contains this layout. If any of the
 * three children is missing, construction stops with a NullPointerException that names that
 * child's resource.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class LayoutAlarmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmMessage;

  @NonNull
  public final Button snoozeAlarmButton;

  @NonNull
  public final Button stopAlarmButton;

  private LayoutAlarmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmMessage, @NonNull Button snoozeAlarmButton,
      @NonNull Button stopAlarmButton) {
    this.rootView = rootView;
    this.alarmMessage = alarmMessage;
    this.snoozeAlarmButton = snoozeAlarmButton;
    this.stopAlarmButton = stopAlarmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root. Without a parent, the inflater
    // cannot turn the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is always done
    // by hand below, so that bind receives the layout's own root. Calling with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alarm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so after a break id holds the child that failed. For
    // example, if the message is found but the snooze button is not, the exception names
    // snooze_alarm_button and the stop button is never searched for.
    missingId: {
      id = R.id.alarm_message;
      TextView alarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessage == null) {
        break missingId;
      }

      id = R.id.snooze_alarm_button;
      Button snoozeAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeAlarmButton == null) {
        break missingId;
      }

      id = R.id.stop_alarm_button;
      Button stopAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (stopAlarmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all three children have been
      // found.
      return new LayoutAlarmDialogBinding((LinearLayout) rootView, alarmMessage,
          snoozeAlarmButton, stopAlarmButton);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
