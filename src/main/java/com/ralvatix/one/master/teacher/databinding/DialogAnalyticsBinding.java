package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogAnalyticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the incoming view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAspect;

  @NonNull
  public final CardView cvBurningQues;

  @NonNull
  public final CardView cvDetailed;

  @NonNull
  public final CardView cvViewMarks;

  /**
   * Declared as plain View, so its lookup accepts whatever widget class the layout uses for this
   * ID.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  private DialogAnalyticsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAspect,
      @NonNull CardView cvBurningQues, @NonNull CardView cvDetailed, @NonNull CardView cvViewMarks,
      @NonNull View dummy, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.cvAspect = cvAspect;
    this.cvBurningQues = cvBurningQues;
    this.cvDetailed = cvDetailed;
    this.cvViewMarks = cvViewMarks;
    this.dummy = dummy;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's own layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // The throw after this block is reached only by a break. Every null result breaks out with id
    // still set to the ID just tried, while full success returns from inside.
    missingId: {
      id = R.id.cv_aspect;
      CardView cvAspect = rootView.findViewById(id);
      if (cvAspect == null) {
        break missingId;
      }

      id = R.id.cv_burning_ques;
      CardView cvBurningQues = rootView.findViewById(id);
      if (cvBurningQues == null) {
        break missingId;
      }

      id = R.id.cv_detailed;
      CardView cvDetailed = rootView.findViewById(id);
      if (cvDetailed == null) {
        break missingId;
      }

      id = R.id.cv_view_marks;
      CardView cvViewMarks = rootView.findViewById(id);
      if (cvViewMarks == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      return new DialogAnalyticsBinding((LinearLayout) rootView, cvAspect, cvBurningQues,
          cvDetailed, cvViewMarks, dummy, ivClose, rlTop);
    }
    // Converts the numeric ID into its resource name, in the package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
