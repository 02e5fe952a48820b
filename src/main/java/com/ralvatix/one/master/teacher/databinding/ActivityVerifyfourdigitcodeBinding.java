/*
 * Binds the views of the four-digit code layout into one object of final fields. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up ten required child
 * views by ID in a fixed order and hands them, with the root, to the private constructor. Callers
 * then reach each view through its field and the whole tree through getRoot. If any of the ten IDs
 * is absent, bind throws and no partly filled object is returned.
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

public final class ActivityVerifyfourdigitcodeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot; the public fields
   * below are the child views, each set once by the constructor.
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
  public final TextView txtResendCode;

  @NonNull
  public final EditText verificationcode;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found; each argument is stored unchanged in the field of the same name.
   */
  private ActivityVerifyfourdigitcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView VerifyFourTextview, @NonNull Button backtologin,
      @NonNull ImageButton imageButtonVerifyFour,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextviewVerifyFour,
      @NonNull LinearLayout layoutBottomActivityVerfiy,
      @NonNull LinearLayout layoutTopBarVerifyFour,
      @NonNull LinearLayout linearlayoutnewVerifyFourCode, @NonNull Button submitverificationcode,
      @NonNull TextView txtResendCode, @NonNull EditText verificationcode) {
    this.rootView = rootView;
    this.VerifyFourTextview = VerifyFourTextview;
    this.backtologin = backtologin;
    this.imageButtonVerifyFour = imageButtonVerifyFour;
    this.layoutBetweenLogoAndEdittextviewVerifyFour = layoutBetweenLogoAndEdittextviewVerifyFour;
    this.layoutBottomActivityVerfiy = layoutBottomActivityVerfiy;
    this.layoutTopBarVerifyFour = layoutTopBarVerifyFour;
    this.linearlayoutnewVerifyFourCode = linearlayoutnewVerifyFourCode;
    this.submitverificationcode = submitverificationcode;
    this.txtResendCode = txtResendCode;
    this.verificationcode = verificationcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the root's
    // own width and height attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for: the parent only
    // supplies layout params, and the root is added in a separate step. Inflating with true would
    // return the parent instead of the layout's own root, and bind would then start from the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_verifyfourdigitcode, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyfourdigitcodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Any failed lookup breaks out to the throw after the block; the return inside the block runs
    // only when all ten lookups succeed.
    missingId: {
      id = R.id.Verify_Four_textview;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this ID is not a TextView.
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

      id = R.id.txt_resend_code;
      TextView txtResendCode = (TextView) rootView.findViewById(id);
      if (txtResendCode == null) {
        break missingId;
      }

      id = R.id.verificationcode;
      EditText verificationcode = (EditText) rootView.findViewById(id);
      if (verificationcode == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind must be given a LinearLayout root that holds all
      // ten IDs.
      return new ActivityVerifyfourdigitcodeBinding((LinearLayout) rootView, VerifyFourTextview,
          backtologin, imageButtonVerifyFour, layoutBetweenLogoAndEdittextviewVerifyFour,
          layoutBottomActivityVerfiy, layoutTopBarVerifyFour, linearlayoutnewVerifyFourCode,
          submitverificationcode, txtResendCode, verificationcode);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing backtologin
    // is reported by the name of R.id.backtologin rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
