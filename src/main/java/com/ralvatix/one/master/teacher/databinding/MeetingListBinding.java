/*
 * Binds the meeting_list layout: bind looks up a ScheduledMeetingsListView and a LinearLayout
 * under a FrameLayout root and keeps them as fields. The list view's type comes from an imported
 * view class. bind only checks that the view exists and assigns it, so the layout must declare
 * that class, or a subclass, under meetingsListView.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.zipow.videobox.view.ScheduledMeetingsListView;

public final class MeetingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScheduledMeetingsListView meetingsListView;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  private MeetingListBinding(@NonNull FrameLayout rootView,
      @NonNull ScheduledMeetingsListView meetingsListView,
      @NonNull LinearLayout panelNoItemMsg) {
    this.rootView = rootView;
    this.meetingsListView = meetingsListView;
    this.panelNoItemMsg = panelNoItemMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the FrameLayout itself. The parent, if any, only shapes
    // the root's layout params until the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are missing, only meetingsListView is named, because it is checked first and
    // the first null ends the block.
    missingId: {
      id = R.id.meetingsListView;
      ScheduledMeetingsListView meetingsListView = rootView.findViewById(id);
      if (meetingsListView == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = rootView.findViewById(id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      return new MeetingListBinding((FrameLayout) rootView, meetingsListView, panelNoItemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
