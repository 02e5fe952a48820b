/*
 * Wraps the individualreport_grid layout, a LinearLayout root holding two TextViews, so callers
 * reach those views through typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which finds each required child and throws before
 * constructing anything if one is absent. bind can also be called directly on a tree inflated
 * elsewhere, and the fields are set only in the private constructor.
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

public final class IndividualreportGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportGridCredits;

  @NonNull
  public final TextView reportGridText;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout reportLinear;

  private IndividualreportGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportGridCredits, @NonNull TextView reportGridText,
      @NonNull LinearLayout reportLinear) {
    this.rootView = rootView;
    this.reportGridCredits = reportGridCredits;
    this.reportGridText = reportGridText;
    this.reportLinear = reportLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualreportGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualreportGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters for the root, while the literal false keeps
    // the inflater from attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.individualreport_grid, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualreportGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.report_grid_credits;
      TextView reportGridCredits = rootView.findViewById(id);
      if (reportGridCredits == null) {
        break missingId;
      }

      id = R.id.report_grid_text;
      TextView reportGridText = rootView.findViewById(id);
      if (reportGridText == null) {
        break missingId;
      }

      LinearLayout reportLinear = (LinearLayout) rootView;

      return new IndividualreportGridBinding((LinearLayout) rootView, reportGridCredits,
          reportGridText, reportLinear);
    }
    // If report_grid_text is the missing view, id still holds that entry, so the message ends with
    // its resource name in package:id/report_grid_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
