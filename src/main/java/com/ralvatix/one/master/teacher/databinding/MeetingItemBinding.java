/*
 * Binds the meeting_item layout to its RelativeLayout root, the LinearLayout actionPanel, the
 * btnDelete Button and four TextViews. inflate builds the tree and passes its root to bind, which
 * checks each id under that root before the private constructor stores the references. The binding
 * then serves only as typed access to that one tree.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class MeetingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView txtHostName;

  @NonNull
  public final TextView txtMeetingNo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTopic;

  private MeetingItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionPanel,
      @NonNull Button btnDelete, @NonNull TextView txtHostName, @NonNull TextView txtMeetingNo,
      @NonNull TextView txtTime, @NonNull TextView txtTopic) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.btnDelete = btnDelete;
    this.txtHostName = txtHostName;
    this.txtMeetingNo = txtMeetingNo;
    this.txtTime = txtTime;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root, but the inflater is told not
    // to attach, so bind receives the item root itself. Attaching is done by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.meeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups run in a fixed order, and a null from any one breaks out with id set to it. For
    // example, with txtHostName and txtTopic both absent, the message names only txtHostName.
    missingId: {
      id = R.id.actionPanel;
      LinearLayout actionPanel = rootView.findViewById(id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtHostName;
      TextView txtHostName = rootView.findViewById(id);
      if (txtHostName == null) {
        break missingId;
      }

      id = R.id.txtMeetingNo;
      TextView txtMeetingNo = rootView.findViewById(id);
      if (txtMeetingNo == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView txtTopic = rootView.findViewById(id);
      if (txtTopic == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type is reported as
      // ClassCastException after all the ids have been found.
      return new MeetingItemBinding((RelativeLayout) rootView, actionPanel, btnDelete, txtHostName,
          txtMeetingNo, txtTime, txtTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
