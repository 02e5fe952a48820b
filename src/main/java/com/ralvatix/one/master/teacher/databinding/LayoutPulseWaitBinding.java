/*
 * Holds the root and four views of a small waiting layout: a plain view and three text views. It
 * follows the same path as the other bindings: inflate builds the tree, and bind checks each id
 * before calling the private constructor. The first id not found ends the lookup with a
 * NullPointerException that carries its resource name.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutPulseWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dummy;

  @NonNull
  public final TextView tvPulseQuestion;

  @NonNull
  public final TextView tvPulseTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all four lookups succeed, so none of these fields is ever null.
   */
  private LayoutPulseWaitBinding(@NonNull RelativeLayout rootView, @NonNull View dummy,
      @NonNull TextView tvPulseQuestion, @NonNull TextView tvPulseTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.tvPulseQuestion = tvPulseQuestion;
    this.tvPulseTimer = tvPulseTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; if attaching is
    // requested, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_pulse_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseWaitBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Ids are checked in the order dummy, tv_pulse_question, tv_pulse_timer, tv_title. If dummy
    // and tv_title were both absent, the error would name dummy only, because the block is left at
    // the first null.
    missingId: {
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.tv_pulse_question;
      TextView tvPulseQuestion = (TextView) rootView.findViewById(id);
      if (tvPulseQuestion == null) {
        break missingId;
      }

      id = R.id.tv_pulse_timer;
      TextView tvPulseTimer = (TextView) rootView.findViewById(id);
      if (tvPulseTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; any other class fails this cast with a
      // ClassCastException once all four views have been found.
      return new LayoutPulseWaitBinding((RelativeLayout) rootView, dummy, tvPulseQuestion,
          tvPulseTimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
