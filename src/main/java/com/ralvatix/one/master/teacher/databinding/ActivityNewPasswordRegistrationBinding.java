/*
 * Gives typed access to the views of the activity_new_password_registration layout. Either inflate
 * overload creates the view tree and hands it to bind. Bind looks up nine child views by ID and
 * passes them, with the root cast to LinearLayout, to the private constructor; getRoot then
 * returns that root. Callers either inflate here or call bind on a tree they already inflated.
 * Every field is final and set once, so a binding object only exists fully populated.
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

public final class ActivityNewPasswordRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the very view it was given, so getRoot
   * returns that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText conformnewpassword;

  @NonNull
  public final TextView forgetpassword;

  @NonNull
  public final ImageButton imageButtonChangePassword;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextviewChangePassword;

  @NonNull
  public final LinearLayout layoutBottomActivityChangepassword;

  @NonNull
  public final LinearLayout layoutTopBarChangePassword;

  @NonNull
  public final LinearLayout linearlayoutnewChangePassword;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final Button submitchangaednewpassword;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityNewPasswordRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText conformnewpassword, @NonNull TextView forgetpassword,
      @NonNull ImageButton imageButtonChangePassword,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextviewChangePassword,
      @NonNull LinearLayout layoutBottomActivityChangepassword,
      @NonNull LinearLayout layoutTopBarChangePassword,
      @NonNull LinearLayout linearlayoutnewChangePassword, @NonNull EditText newpassword,
      @NonNull Button submitchangaednewpassword) {
    this.rootView = rootView;
    this.conformnewpassword = conformnewpassword;
    this.forgetpassword = forgetpassword;
    this.imageButtonChangePassword = imageButtonChangePassword;
    this.layoutBetweenLogoAndEdittextviewChangePassword = layoutBetweenLogoAndEdittextviewChangePassword;
    this.layoutBottomActivityChangepassword = layoutBottomActivityChangepassword;
    this.layoutTopBarChangePassword = layoutTopBarChangePassword;
    this.linearlayoutnewChangePassword = linearlayoutnewChangePassword;
    this.newpassword = newpassword;
    this.submitchangaednewpassword = submitchangaednewpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still used to build layout parameters, and the attach happens below in one explicit step.
    View root = inflater.inflate(R.layout.activity_new_password_registration, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root is already inside the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break, and only a
    // complete set of views reaches the return inside it. Lookups run in field order, so the first
    // missing ID in that order is the one reported.
    missingId: {
      id = R.id.conformnewpassword;
      EditText conformnewpassword = rootView.findViewById(id);
      if (conformnewpassword == null) {
        break missingId;
      }

      id = R.id.forgetpassword;
      TextView forgetpassword = rootView.findViewById(id);
      if (forgetpassword == null) {
        break missingId;
      }

      id = R.id.imageButton_change_Password;
      ImageButton imageButtonChangePassword = rootView.findViewById(id);
      if (imageButtonChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_change_Password;
      LinearLayout layoutBetweenLogoAndEdittextviewChangePassword = rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextviewChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_bottom_activity_changepassword;
      LinearLayout layoutBottomActivityChangepassword = rootView.findViewById(id);
      if (layoutBottomActivityChangepassword == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_change_Password;
      LinearLayout layoutTopBarChangePassword = rootView.findViewById(id);
      if (layoutTopBarChangePassword == null) {
        break missingId;
      }

      id = R.id.linearlayoutnew_change_Password;
      LinearLayout linearlayoutnewChangePassword = rootView.findViewById(id);
      if (linearlayoutnewChangePassword == null) {
        break missingId;
      }

      id = R.id.newpassword;
      EditText newpassword = rootView.findViewById(id);
      if (newpassword == null) {
        break missingId;
      }

      id = R.id.submitchangaednewpassword;
      Button submitchangaednewpassword = rootView.findViewById(id);
      if (submitchangaednewpassword == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityNewPasswordRegistrationBinding((LinearLayout) rootView, conformnewpassword,
          forgetpassword, imageButtonChangePassword, layoutBetweenLogoAndEdittextviewChangePassword,
          layoutBottomActivityChangepassword, layoutTopBarChangePassword,
          linearlayoutnewChangePassword, newpassword, submitchangaednewpassword);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
