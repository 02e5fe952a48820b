/*
 * Holds typed references for the hand-raise item layout: a LinearLayout root with a student
 * ImageView, a student name TextView and a message TextView. Either inflate overload ends in bind,
 * which resolves the three children and throws if any is missing, so a constructed binding always
 * carries all four views.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomHandraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handraiseStudentimage;

  @NonNull
  public final TextView handraiseStudentname;

  @NonNull
  public final TextView messageTV;

  private CustomHandraiseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handraiseStudentimage, @NonNull TextView handraiseStudentname,
      @NonNull TextView messageTV) {
    this.rootView = rootView;
    this.handraiseStudentimage = handraiseStudentimage;
    this.handraiseStudentname = handraiseStudentname;
    this.messageTV = messageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHandraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHandraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params; the explicit addView below handles attaching, and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.custom_handraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHandraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Order of lookups decides which id is reported: if both the image and the message are
      // missing, only handraise_studentimage is named.
      id = R.id.handraise_studentimage;
      ImageView handraiseStudentimage = rootView.findViewById(id);
      if (handraiseStudentimage == null) {
        break missingId;
      }

      id = R.id.handraise_studentname;
      TextView handraiseStudentname = rootView.findViewById(id);
      if (handraiseStudentname == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = rootView.findViewById(id);
      if (messageTV == null) {
        break missingId;
      }

      return new CustomHandraiseBinding((LinearLayout) rootView, handraiseStudentimage,
          handraiseStudentname, messageTV);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing messageTV
    // yields a message ending in id/messageTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
