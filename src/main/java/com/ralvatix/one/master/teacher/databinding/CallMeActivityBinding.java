package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/** 
 * ============================================================================================
 *
 * Class    :   CallMeActivityBinding
 * Package  :   com.ralvatix.one.master.teacher.databinding
 * Project  :   One Teacher
 *
 * Use : This class is generated to access and bind UI elements from the call_me_activity.xml
 *          layout file. It includes references to the Call, Hang Up buttons and the phone number
 *          EditText.
 * 
 * ============================================================================================
 */

public final class CallMeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnHangUp;

  @NonNull
  public final EditText edtPhoneNumber;

  /**
   * Private; only bind builds instances, with every argument non-null.
   */
  private CallMeActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnHangUp, @NonNull EditText edtPhoneNumber) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnHangUp = btnHangUp;
    this.edtPhoneNumber = edtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself, with parent only
    // supplying layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.call_me_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On the first missing view, id holds its ID and control falls to the throw below; only that
    // one is reported.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = (Button) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnHangUp;
      Button btnHangUp = (Button) rootView.findViewById(id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = (EditText) rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      // Both buttons share a type, so swapping them here compiles but swaps the views. The root
      // must be a LinearLayout or the cast throws.
      return new CallMeActivityBinding((LinearLayout) rootView, btnCall, btnHangUp,
          edtPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
