/*
 * Gives typed access to the activity_ppt_web_view layout, whose root LinearLayout holds one
 * required WebView. Inflate builds the tree and passes it to bind. Bind looks up the WebView by
 * ID, throws if it is absent, and otherwise stores it together with the root.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityPptWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView pptViewWebView;

  private ActivityPptWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView pptViewWebView) {
    this.rootView = rootView;
    this.pptViewWebView = pptViewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only supplies layout
    // parameters. The optional attach is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ppt_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptWebViewBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.ppt_view_web_view;
      WebView pptViewWebView = rootView.findViewById(id);
      if (pptViewWebView == null) {
        break missingId;
      }

      // This return is reached only when the WebView was found; the cast fails with
      // ClassCastException if the bound root is not a LinearLayout.
      return new ActivityPptWebViewBinding((LinearLayout) rootView, pptViewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
