/*
 * Ties the views of the activity_forgotpassword_old layout to typed final fields. Callers reach
 * the back and submit buttons, the heading text, the image button, the email field and four inner
 * LinearLayouts without doing their own lookups. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. It builds the object only once all nine are found, and the
 * first absent id stops the lookups with a NullPointerException. getRoot returns the outer
 * LinearLayout, which can be used as a content view or added to a parent.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Fields are final and the constructor is private, called only from bind, so a binding always
 * holds the views that were present when it was made.
 */
public final class ActivityForgotpasswordOldBinding implements ViewBinding {
  /**
   * The outer view that getRoot returns. bind obtains it by casting the view it receives, so a
   * root of another type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backtologin;

  @NonNull
  public final TextView forgotpasswordTextview;

  @NonNull
  public final ImageButton imageButtonForgotPasssword;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextviewForgotpassword;

  @NonNull
  public final LinearLayout layoutBottomActivityForgotpassword;

  @NonNull
  public final LinearLayout layoutTopBarForgotpassword;

  @NonNull
  public final LinearLayout linearlayoutnewForgotpassword;

  @NonNull
  public final EditText registeredemailid;

  @NonNull
  public final Button submitregisteredemailid;

  private ActivityForgotpasswordOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button backtologin, @NonNull TextView forgotpasswordTextview,
      @NonNull ImageButton imageButtonForgotPasssword,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextviewForgotpassword,
      @NonNull LinearLayout layoutBottomActivityForgotpassword,
      @NonNull LinearLayout layoutTopBarForgotpassword,
      @NonNull LinearLayout linearlayoutnewForgotpassword, @NonNull EditText registeredemailid,
      @NonNull Button submitregisteredemailid) {
    this.rootView = rootView;
    this.backtologin = backtologin;
    this.forgotpasswordTextview = forgotpasswordTextview;
    this.imageButtonForgotPasssword = imageButtonForgotPasssword;
    this.layoutBetweenLogoAndEdittextviewForgotpassword = layoutBetweenLogoAndEdittextviewForgotpassword;
    this.layoutBottomActivityForgotpassword = layoutBottomActivityForgotpassword;
    this.layoutTopBarForgotpassword = layoutTopBarForgotpassword;
    this.linearlayoutnewForgotpassword = linearlayoutnewForgotpassword;
    this.registeredemailid = registeredemailid;
    this.submitregisteredemailid = submitregisteredemailid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no parent layout params and leave it detached, so the
    // caller must place it, for instance as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpasswordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens below through addView. With true, the
    // inflater would return the parent instead of the new root, and bind would then search the
    // wrong view; passing the parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.activity_forgotpassword_old, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotpasswordOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the error names the first
      // one in this sequence.
      id = R.id.backtologin;
      Button backtologin = rootView.findViewById(id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.forgotpassword_textview;
      TextView forgotpasswordTextview = rootView.findViewById(id);
      if (forgotpasswordTextview == null) {
        break missingId;
      }

      id = R.id.imageButton_forgotPasssword;
      ImageButton imageButtonForgotPasssword = rootView.findViewById(id);
      if (imageButtonForgotPasssword == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_forgotpassword;
      LinearLayout layoutBetweenLogoAndEdittextviewForgotpassword = rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextviewForgotpassword == null) {
        break missingId;
      }

      id = R.id.layout_bottom_activity_forgotpassword;
      LinearLayout layoutBottomActivityForgotpassword = rootView.findViewById(id);
      if (layoutBottomActivityForgotpassword == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_forgotpassword;
      LinearLayout layoutTopBarForgotpassword = rootView.findViewById(id);
      if (layoutTopBarForgotpassword == null) {
        break missingId;
      }

      id = R.id.linearlayoutnew_forgotpassword;
      LinearLayout linearlayoutnewForgotpassword = rootView.findViewById(id);
      if (linearlayoutnewForgotpassword == null) {
        break missingId;
      }

      id = R.id.registeredemailid;
      EditText registeredemailid = rootView.findViewById(id);
      if (registeredemailid == null) {
        break missingId;
      }

      id = R.id.submitregisteredemailid;
      Button submitregisteredemailid = rootView.findViewById(id);
      if (submitregisteredemailid == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, and the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityForgotpasswordOldBinding((LinearLayout) rootView, backtologin,
          forgotpasswordTextview, imageButtonForgotPasssword,
          layoutBetweenLogoAndEdittextviewForgotpassword, layoutBottomActivityForgotpassword,
          layoutTopBarForgotpassword, linearlayoutnewForgotpassword, registeredemailid,
          submitregisteredemailid);
    }
    // getResourceName gives the full name, e.g. "com.ralvatix.one.master.teacher:id/backtologin"
    // when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method can reach this line only through a break, because the labelled block otherwise
    // returns; id still holds the id whose lookup gave null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
