/*
 * Wraps the view tree of the activity_registration_new layout and holds typed references to ten of
 * its views plus the root LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind directly on a tree they already have.
 * bind looks up every view by id in a fixed order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the first id that was absent. The fields are
 * final, so an instance keeps the same view references for its whole lifetime.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

@SuppressWarnings("all")
public final class ActivityRegistrationNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backtologin;

  @NonNull
  public final ImageButton imageButtonRegistration;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextviewRegistration;

  @NonNull
  public final LinearLayout layoutBottomActivityRegistration;

  @NonNull
  public final LinearLayout layoutTopBarRegistration;

  @NonNull
  public final LinearLayout linearlayoutnewverifyEmail;

  @NonNull
  public final Button mnextregistrationpage;

  @NonNull
  public final EditText remail;

  @NonNull
  public final EditText rfirstname;

  @NonNull
  public final EditText rlastname;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the arguments are stored unchanged.
   */
  private ActivityRegistrationNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button backtologin, @NonNull ImageButton imageButtonRegistration,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextviewRegistration,
      @NonNull LinearLayout layoutBottomActivityRegistration,
      @NonNull LinearLayout layoutTopBarRegistration,
      @NonNull LinearLayout linearlayoutnewverifyEmail, @NonNull Button mnextregistrationpage,
      @NonNull EditText remail, @NonNull EditText rfirstname, @NonNull EditText rlastname) {
    this.rootView = rootView;
    this.backtologin = backtologin;
    this.imageButtonRegistration = imageButtonRegistration;
    this.layoutBetweenLogoAndEdittextviewRegistration = layoutBetweenLogoAndEdittextviewRegistration;
    this.layoutBottomActivityRegistration = layoutBottomActivityRegistration;
    this.layoutTopBarRegistration = layoutTopBarRegistration;
    this.linearlayoutnewverifyEmail = linearlayoutnewverifyEmail;
    this.mnextregistrationpage = mnextregistrationpage;
    this.remail = remail;
    this.rfirstname = rfirstname;
    this.rlastname = rlastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityRegistrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView below does the
    // attaching; passing parent still lets the inflated root take layout parameters suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_registration_new, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the final return and falls through to the error path,
    // with id still holding the lookup that failed. Lookups run in field order, so if both remail
    // and rlastname are absent, the exception names remail.
    missingId: {
      id = R.id.backtologin;
      Button backtologin = (Button) rootView.findViewById(id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.imageButtonRegistration;
      ImageButton imageButtonRegistration = (ImageButton) rootView.findViewById(id);
      if (imageButtonRegistration == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_registration;
      LinearLayout layoutBetweenLogoAndEdittextviewRegistration = (LinearLayout) rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextviewRegistration == null) {
        break missingId;
      }

      id = R.id.layout_bottom_activity_registration;
      LinearLayout layoutBottomActivityRegistration = (LinearLayout) rootView.findViewById(id);
      if (layoutBottomActivityRegistration == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_registration;
      LinearLayout layoutTopBarRegistration = (LinearLayout) rootView.findViewById(id);
      if (layoutTopBarRegistration == null) {
        break missingId;
      }

      id = R.id.linearlayoutnewverify_email;
      LinearLayout linearlayoutnewverifyEmail = (LinearLayout) rootView.findViewById(id);
      if (linearlayoutnewverifyEmail == null) {
        break missingId;
      }

      id = R.id.mnextregistrationpage;
      Button mnextregistrationpage = (Button) rootView.findViewById(id);
      if (mnextregistrationpage == null) {
        break missingId;
      }

      id = R.id.remail;
      EditText remail = (EditText) rootView.findViewById(id);
      if (remail == null) {
        break missingId;
      }

      id = R.id.rfirstname;
      EditText rfirstname = (EditText) rootView.findViewById(id);
      if (rfirstname == null) {
        break missingId;
      }

      id = R.id.rlastname;
      EditText rlastname = (EditText) rootView.findViewById(id);
      if (rlastname == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRegistrationNewBinding((LinearLayout) rootView, backtologin,
          imageButtonRegistration, layoutBetweenLogoAndEdittextviewRegistration,
          layoutBottomActivityRegistration, layoutTopBarRegistration, linearlayoutnewverifyEmail,
          mnextregistrationpage, remail, rfirstname, rlastname);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
