/*
 * Binds the swipe list view layout to final fields: a LinearLayout root holding a clear-all Button
 * and a ListView. inflate hands its result to bind, which throws naming the first missing child,
 * so both fields of a returned binding are non-null.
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

public final class SwipeListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClearall;

  @NonNull
  public final ListView customlistview;

  private SwipeListviewBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClearall,
      @NonNull ListView customlistview) {
    this.rootView = rootView;
    this.buttonClearall = buttonClearall;
    this.customlistview = customlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent. Attaching is done below
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_clearall;
      Button buttonClearall = rootView.findViewById(id);
      if (buttonClearall == null) {
        break missingId;
      }

      id = R.id.customlistview;
      ListView customlistview = rootView.findViewById(id);
      if (customlistview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other top element in the layout fails here with a
      // ClassCastException.
      return new SwipeListviewBinding((LinearLayout) rootView, buttonClearall, customlistview);
    }
    // With button_clearall present but customlistview missing, id is R.id.customlistview and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
