/*
 * Binds the slide layout to final fields: a RelativeLayout root with heading and description
 * TextViews. inflate feeds bind, which fails fast when either TextView is absent, so a returned
 * binding always holds both.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class SlideLayoutBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView slideDesc;

  @NonNull
  public final TextView slideHeading;

  private SlideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView slideDesc, @NonNull TextView slideHeading) {
    this.rootView = rootView;
    this.slideDesc = slideDesc;
    this.slideHeading = slideHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is kept unattached so it returns the root itself. The later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.slide_desc;
      TextView slideDesc = rootView.findViewById(id);
      if (slideDesc == null) {
        break missingId;
      }

      // Checked second, so it is reached only when slide_desc exists; a layout missing both
      // reports slide_desc.
      id = R.id.slide_heading;
      TextView slideHeading = rootView.findViewById(id);
      if (slideHeading == null) {
        break missingId;
      }

      return new SlideLayoutBinding((RelativeLayout) rootView, slideDesc, slideHeading);
    }
    // getResourceName turns the integer id into the resource's full name, so the message shows the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
