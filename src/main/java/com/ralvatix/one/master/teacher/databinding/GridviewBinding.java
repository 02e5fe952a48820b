/*
 * Wraps the gridview layout, whose root is a LinearLayout, with direct references to four child
 * views: three text views and one image view. Both inflate methods build the view tree and pass it
 * to bind, which looks up each child by ID and either returns a filled binding or throws an
 * exception naming the first ID it could not find.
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

public final class GridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentLastName;

  @NonNull
  public final ImageView studentimage;

  @NonNull
  public final TextView studentname;

  @NonNull
  public final TextView studentrollno;

  private GridviewBinding(@NonNull LinearLayout rootView, @NonNull TextView studentLastName,
      @NonNull ImageView studentimage, @NonNull TextView studentname,
      @NonNull TextView studentrollno) {
    this.rootView = rootView;
    this.studentLastName = studentLastName;
    this.studentimage = studentimage;
    this.studentname = studentname;
    this.studentrollno = studentrollno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_ attributes have no effect until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly below.
    View root = inflater.inflate(R.layout.gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.studentLastName;
      TextView studentLastName = rootView.findViewById(id);
      if (studentLastName == null) {
        break missingId;
      }

      // This lookup runs only after studentLastName was found; if studentLastName and studentimage
      // are both absent, the message names studentLastName.
      id = R.id.studentimage;
      ImageView studentimage = rootView.findViewById(id);
      if (studentimage == null) {
        break missingId;
      }

      id = R.id.studentname;
      TextView studentname = rootView.findViewById(id);
      if (studentname == null) {
        break missingId;
      }

      id = R.id.studentrollno;
      TextView studentrollno = rootView.findViewById(id);
      if (studentrollno == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new GridviewBinding((LinearLayout) rootView, studentLastName, studentimage,
          studentname, studentrollno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
