/*
 * Binds the in_meeting_activity layout. inflate creates its LinearLayout root, and bind fetches
 * the btnAction button and the meetingsListView list by ID. bind returns a binding only when both
 * views exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class InMeetingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ListView meetingsListView;

  private InMeetingActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ListView meetingsListView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.meetingsListView = meetingsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout parameters. The root is attached by
    // addView below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.in_meeting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMeetingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // This lookup is reached only after btnAction was found; if both views are absent, the error
      // names btnAction.
      id = R.id.meetingsListView;
      ListView meetingsListView = rootView.findViewById(id);
      if (meetingsListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other class throws
      // ClassCastException.
      return new InMeetingActivityBinding((LinearLayout) rootView, btnAction, meetingsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
