/*
 * Binds the question-based alert dialogue layout to typed final fields: a LinearLayout root
 * holding a WebView and a cancel Button. Both inflate overloads end in bind, and bind can also
 * take a view that is already inflated. bind stops at the first missing child, so a returned
 * binding always holds every view.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class QuestionbasedalertdialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView DialogWebView;

  @NonNull
  public final Button questionBasedAlertCancel;

  private QuestionbasedalertdialogueBinding(@NonNull LinearLayout rootView,
      @NonNull WebView DialogWebView, @NonNull Button questionBasedAlertCancel) {
    this.rootView = rootView;
    this.DialogWebView = DialogWebView;
    this.questionBasedAlertCancel = questionBasedAlertCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionbasedalertdialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionbasedalertdialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so that inflate returns the layout root rather than the
    // parent, while parent still supplies the layout params. The caller's flag is applied just
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.questionbasedalertdialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionbasedalertdialogueBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.DialogWebView;
      WebView DialogWebView = rootView.findViewById(id);
      if (DialogWebView == null) {
        break missingId;
      }

      id = R.id.questionBasedAlertCancel;
      Button questionBasedAlertCancel = rootView.findViewById(id);
      if (questionBasedAlertCancel == null) {
        break missingId;
      }

      return new QuestionbasedalertdialogueBinding((LinearLayout) rootView, DialogWebView,
          questionBasedAlertCancel);
    }
    // Reached only by a break. For example, if the WebView is found but the cancel button is not,
    // id still holds R.id.questionBasedAlertCancel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
