/*
 * Binds the views of the registration four-digit code layout into an object of final fields, with
 * the same flow: inflate builds the tree, bind finds each required child by ID, and the private
 * constructor stores them. It has the same fields as ActivityVerifyfourdigitcodeBinding except
 * txtResendCode, so nine children are required rather than ten. A missing ID makes bind throw,
 * naming that ID.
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

public final class ActivityVerifyfourdigitcodeForRegistrationBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the public fields are its children and are never
   * reassigned after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView VerifyFourTextview;

  @NonNull
  public final Button backtologin;

  @NonNull
  public final ImageButton imageButtonVerifyFour;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextviewVerifyFour;

  @NonNull
  public final LinearLayout layoutBottomActivityVerfiy;

  @NonNull
  public final LinearLayout layoutTopBarVerifyFour;

  @NonNull
  public final LinearLayout linearlayoutnewVerifyFourCode;

  @NonNull
  public final Button submitverificationcode;

  @NonNull
  public final EditText verificationcode;

  /**
   * Only bind calls this, after confirming all nine views exist; arguments go straight into the
   * matching fields.
   */
  private ActivityVerifyfourdigitcodeForRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView VerifyFourTextview, @NonNull Button backtologin,
      @NonNull ImageButton imageButtonVerifyFour,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextviewVerifyFour,
      @NonNull LinearLayout layoutBottomActivityVerfiy,
      @NonNull LinearLayout layoutTopBarVerifyFour,
      @NonNull LinearLayout linearlayoutnewVerifyFourCode, @NonNull Button submitverificationcode,
      @NonNull EditText verificationcode) {
    this.rootView = rootView;
    this.VerifyFourTextview = VerifyFourTextview;
    this.backtologin = backtologin;
    this.imageButtonVerifyFour = imageButtonVerifyFour;
    this.layoutBetweenLogoAndEdittextviewVerifyFour = layoutBetweenLogoAndEdittextviewVerifyFour;
    this.layoutBottomActivityVerfiy = layoutBottomActivityVerfiy;
    this.layoutTopBarVerifyFour = layoutTopBarVerifyFour;
    this.linearlayoutnewVerifyFourCode = linearlayoutnewVerifyFourCode;
    this.submitverificationcode = submitverificationcode;
    this.verificationcode = verificationcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeForRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeForRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching is done
    // separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verifyfourdigitcode_for_registration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeForRegistrationBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so a break leaves it set to the ID that failed.
    int id;
    // A null lookup breaks out of this block to the throw below; success for all nine views
    // reaches the return inside it.
    missingId: {
      id = R.id.Verify_Four_textview;
      // Each lookup searches the whole subtree under rootView, and each cast throws
      // ClassCastException if the view found has another type.
      TextView VerifyFourTextview = (TextView) rootView.findViewById(id);
      if (VerifyFourTextview == null) {
        break missingId;
      }

      id = R.id.backtologin;
      Button backtologin = (Button) rootView.findViewById(id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.imageButton_verify_Four;
      ImageButton imageButtonVerifyFour = (ImageButton) rootView.findViewById(id);
      if (imageButtonVerifyFour == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_verify_Four;
      LinearLayout layoutBetweenLogoAndEdittextviewVerifyFour = (LinearLayout) rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextviewVerifyFour == null) {
        break missingId;
      }

      id = R.id.layout_bottom_activity_verfiy;
      LinearLayout layoutBottomActivityVerfiy = (LinearLayout) rootView.findViewById(id);
      if (layoutBottomActivityVerfiy == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_verify_Four;
      LinearLayout layoutTopBarVerifyFour = (LinearLayout) rootView.findViewById(id);
      if (layoutTopBarVerifyFour == null) {
        break missingId;
      }

      id = R.id.linearlayoutnew_verify_four_code;
      LinearLayout linearlayoutnewVerifyFourCode = (LinearLayout) rootView.findViewById(id);
      if (linearlayoutnewVerifyFourCode == null) {
        break missingId;
      }

      id = R.id.submitverificationcode;
      Button submitverificationcode = (Button) rootView.findViewById(id);
      if (submitverificationcode == null) {
        break missingId;
      }

      id = R.id.verificationcode;
      EditText verificationcode = (EditText) rootView.findViewById(id);
      if (verificationcode == null) {
        break missingId;
      }

      // The cast means rootView must be a LinearLayout; the order of arguments must match the
      // constructor's parameter order.
      return new ActivityVerifyfourdigitcodeForRegistrationBinding((LinearLayout) rootView, VerifyFourTextview,
          backtologin, imageButtonVerifyFour, layoutBetweenLogoAndEdittextviewVerifyFour,
          layoutBottomActivityVerfiy, layoutTopBarVerifyFour, linearlayoutnewVerifyFourCode,
          submitverificationcode, verificationcode);
    }
    // The missing view is reported by its resource name, for example the name of
    // R.id.verificationcode when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
