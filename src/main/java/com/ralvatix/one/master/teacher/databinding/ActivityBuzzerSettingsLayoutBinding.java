/*
 * Binds the views of the activity_buzzer_settings_layout resource, three EditText inputs among
 * them, to typed final fields. Both inflate methods route the inflated root to bind, which checks
 * every required id in turn. It builds the instance only if all are present; otherwise it throws
 * with the first missing id. The root must be a RelativeLayout and is exposed both by getRoot and
 * as screenroot.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBuzzerSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dummy;

  @NonNull
  public final EditText inputCorrectAns;

  @NonNull
  public final EditText inputIncorrectAns;

  @NonNull
  public final EditText inputTimeDuration;

  @NonNull
  public final RelativeLayout screenroot;

  @NonNull
  public final CardView submitLayout;

  @NonNull
  public final LinearLayout topbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every field has been checked non-null.
   */
  private ActivityBuzzerSettingsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View dummy,
      @NonNull EditText inputCorrectAns, @NonNull EditText inputIncorrectAns,
      @NonNull EditText inputTimeDuration, @NonNull RelativeLayout screenroot,
      @NonNull CardView submitLayout, @NonNull LinearLayout topbarLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.inputCorrectAns = inputCorrectAns;
    this.inputIncorrectAns = inputIncorrectAns;
    this.inputTimeDuration = inputTimeDuration;
    this.screenroot = screenroot;
    this.submitLayout = submitLayout;
    this.topbarLayout = topbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller must place the root
    // from getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; attaching, when asked, is the
    // separate addView step.
    View root = inflater.inflate(R.layout.activity_buzzer_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerSettingsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      // The three input lookups infer EditText from the assignment. A view of another class under
      // one of these ids raises a ClassCastException rather than the missing-view error.
      id = R.id.input_correct_ans;
      EditText inputCorrectAns = rootView.findViewById(id);
      if (inputCorrectAns == null) {
        break missingId;
      }

      id = R.id.input_incorrect_ans;
      EditText inputIncorrectAns = rootView.findViewById(id);
      if (inputIncorrectAns == null) {
        break missingId;
      }

      id = R.id.input_time_duration;
      EditText inputTimeDuration = rootView.findViewById(id);
      if (inputTimeDuration == null) {
        break missingId;
      }

      // The root is used by cast, not found by id. id is not touched here, and the next lookup
      // reassigns it before any break can read it.
      RelativeLayout screenroot = (RelativeLayout) rootView;

      id = R.id.submit_layout;
      CardView submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.topbar_layout;
      LinearLayout topbarLayout = rootView.findViewById(id);
      if (topbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBuzzerSettingsLayoutBinding((RelativeLayout) rootView, dummy,
          inputCorrectAns, inputIncorrectAns, inputTimeDuration, screenroot, submitLayout,
          topbarLayout, tvTitle);
    }
    // Reached only by a break, with id set to the first absent view. For example, a missing
    // submit_layout gives a message ending in id/submit_layout after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
