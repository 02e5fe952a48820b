/*
 * Binds the dialog_share_result layout: it inflates or accepts a root LinearLayout and resolves
 * six child views by id into final fields. Callers then reach the two cards, the close image, the
 * top bar, the title and the view held as dummy directly. Both inflate overloads end in bind,
 * which either returns a complete binding or throws naming the first missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogShareResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSharePortal;

  @NonNull
  public final CardView cvShareStudents;

  /**
   * Typed as plain View, so bind takes it without a cast and accepts any view class with this id.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvShareTitle;

  private DialogShareResultBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSharePortal, @NonNull CardView cvShareStudents, @NonNull View dummy,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.cvSharePortal = cvSharePortal;
    this.cvShareStudents = cvShareStudents;
    this.dummy = dummy;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has no container to derive layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView below does so only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareResultBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Checks run cv_share_portal, cv_share_students, dummy, iv_close, rl_top, tv_share_title in
    // that order. The first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.cv_share_portal;
      CardView cvSharePortal = (CardView) rootView.findViewById(id);
      if (cvSharePortal == null) {
        break missingId;
      }

      id = R.id.cv_share_students;
      CardView cvShareStudents = (CardView) rootView.findViewById(id);
      if (cvShareStudents == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new DialogShareResultBinding((LinearLayout) rootView, cvSharePortal, cvShareStudents,
          dummy, ivClose, rlTop, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
