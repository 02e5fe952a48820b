/*
 * Binds the six views of the activity_calling_notification_layout resource to typed final fields.
 * Both inflate methods send the inflated root to bind, which looks up each id in order. It builds
 * the instance only when all are found, otherwise throwing with the first missing id. Unlike the
 * other bindings here, the root is a LinearLayout and no field besides rootView holds it.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityCallingNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout declineLayout;

  @NonNull
  public final TextView txtGreeting;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private; bind is the only caller, after every view has been checked.
   */
  private ActivityCallingNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull ImageButton connectionIcon,
      @NonNull LinearLayout declineLayout, @NonNull TextView txtGreeting,
      @NonNull TextView txtInvite, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.connectionIcon = connectionIcon;
    this.declineLayout = declineLayout;
    this.txtGreeting = txtGreeting;
    this.txtInvite = txtInvite;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root comes back. The addView below attaches it when asked,
    // and bind still gets the root, not the parent.
    View root = inflater.inflate(R.layout.activity_calling_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingNotificationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.accept_layout;
      // accept_layout and decline_layout are bound as LinearLayouts; nothing in this class sets
      // listeners on any view.
      LinearLayout acceptLayout = rootView.findViewById(id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      // Generic findViewById infers ImageButton here; a different view class under connection_icon
      // raises a ClassCastException, not the missing-view error.
      ImageButton connectionIcon = rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.decline_layout;
      LinearLayout declineLayout = rootView.findViewById(id);
      if (declineLayout == null) {
        break missingId;
      }

      id = R.id.txt_greeting;
      TextView txtGreeting = rootView.findViewById(id);
      if (txtGreeting == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      TextView txtInvite = rootView.findViewById(id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all six lookups. A root of another
      // class therefore passes every lookup and then fails with a ClassCastException.
      return new ActivityCallingNotificationLayoutBinding((LinearLayout) rootView, acceptLayout,
          connectionIcon, declineLayout, txtGreeting, txtInvite, txtMessage);
    }
    // id is the first lookup that returned null; a missing txt_message, the last, means five views
    // were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
