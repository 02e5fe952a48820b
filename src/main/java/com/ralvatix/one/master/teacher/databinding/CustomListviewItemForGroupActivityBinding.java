/*
 * Builds and holds the view tree of the custom_listview_item_for_group_activity layout: a
 * LinearLayout root and one TextView inside it. Both inflate overloads lead to bind, which looks
 * the TextView up by id and either returns a binding or throws. Callers can therefore use the
 * field without null checks.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomListviewItemForGroupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGroupPartictipantName;

  private CustomListviewItemForGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textGroupPartictipantName) {
    this.rootView = rootView;
    this.textGroupPartictipantName = textGroupPartictipantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewItemForGroupActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewItemForGroupActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. Attaching, when asked for, is done by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_listview_item_for_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewItemForGroupActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and falls to the error path, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.text_group_partictipant_name;
      TextView textGroupPartictipantName = rootView.findViewById(id);
      if (textGroupPartictipantName == null) {
        break missingId;
      }

      // The layout's outermost element must be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view error.
      return new CustomListviewItemForGroupActivityBinding((LinearLayout) rootView,
          textGroupPartictipantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
