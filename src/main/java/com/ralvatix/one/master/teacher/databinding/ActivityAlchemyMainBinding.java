/*
 * Holds typed references to the views of the activity_alchemy_main layout: a LinearLayout root
 * holding a ListView and a TextView. Both inflate methods end in bind, and callers that already
 * have an inflated root can call bind directly. bind looks up each child by id and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * id that was missing.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityAlchemyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView conceptListView;

  @NonNull
  public final TextView textViewTest;

  private ActivityAlchemyMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListView conceptListView, @NonNull TextView textViewTest) {
    this.rootView = rootView;
    this.conceptListView = conceptListView;
    this.textViewTest = textViewTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlchemyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlchemyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching happens separately below, so bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_alchemy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlchemyMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conceptListView;
      ListView conceptListView = rootView.findViewById(id);
      if (conceptListView == null) {
        break missingId;
      }

      id = R.id.textView_test;
      TextView textViewTest = rootView.findViewById(id);
      if (textViewTest == null) {
        break missingId;
      }

      return new ActivityAlchemyMainBinding((LinearLayout) rootView, conceptListView,
          textViewTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
