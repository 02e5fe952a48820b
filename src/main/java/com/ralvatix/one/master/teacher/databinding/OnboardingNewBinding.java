/*
 * Binds the onboarding_new layout: a ViewPager and two buttons under a RelativeLayout root.
 * inflate passes the built tree to bind, and bind returns a binding only if all three ids are
 * found, throwing otherwise.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralvatix.one.master.teacher.R;

public final class OnboardingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkp;

  @NonNull
  public final ViewPager slideViewPager;

  /**
   * Only bind calls this, once all three views are known to be non-null.
   */
  private OnboardingNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSkp, @NonNull ViewPager slideViewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkp = btnSkp;
    this.slideViewPager = slideViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null or the addView below throws.
    View root = inflater.inflate(R.layout.onboarding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNewBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order btn_next, btn_skp, slideViewPager; the first one missing ends the
    // search, and its id is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skp;
      Button btnSkp = (Button) rootView.findViewById(id);
      if (btnSkp == null) {
        break missingId;
      }

      id = R.id.slideViewPager;
      ViewPager slideViewPager = (ViewPager) rootView.findViewById(id);
      if (slideViewPager == null) {
        break missingId;
      }

      // Unlike the other layouts, the root here is cast to RelativeLayout, so bind fails with
      // ClassCastException on any other root class.
      return new OnboardingNewBinding((RelativeLayout) rootView, btnNext, btnSkp, slideViewPager);
    }
    // Yields a name such as "<package>:id/slideViewPager" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
