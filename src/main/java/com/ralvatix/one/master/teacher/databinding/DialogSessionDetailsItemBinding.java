/*
 * Binds the dialog_session_details_item tree: a LinearLayout root holding a CheckBoxImageView and
 * a TextView. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * both children and throws if either is absent. The resulting binding keeps those two references
 * for the caller.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

public final class DialogSessionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CheckBoxImageView, so the view found under sessionDetailsAudio must be of that
   * type.
   */
  @NonNull
  public final CheckBoxImageView sessionDetailsAudio;

  @NonNull
  public final TextView sessionDetailsParticipantName;

  /**
   * Private; bind reaches it only after both children were found.
   */
  private DialogSessionDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxImageView sessionDetailsAudio,
      @NonNull TextView sessionDetailsParticipantName) {
    this.rootView = rootView;
    this.sessionDetailsAudio = sessionDetailsAudio;
    this.sessionDetailsParticipantName = sessionDetailsParticipantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it, not the parent, is returned and bound.
    // parent still informs its layout parameters.
    View root = inflater.inflate(R.layout.dialog_session_details_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionDetailsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // sessionDetailsAudio is checked first, then sessionDetailsParticipantName; id always holds
    // the view being searched when a break happens.
    missingId: {
      id = R.id.sessionDetailsAudio;
      CheckBoxImageView sessionDetailsAudio = rootView.findViewById(id);
      if (sessionDetailsAudio == null) {
        break missingId;
      }

      id = R.id.sessionDetailsParticipantName;
      TextView sessionDetailsParticipantName = rootView.findViewById(id);
      if (sessionDetailsParticipantName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayout.
      return new DialogSessionDetailsItemBinding((LinearLayout) rootView, sessionDetailsAudio,
          sessionDetailsParticipantName);
    }
    // Example: with sessionDetailsAudio present but sessionDetailsParticipantName missing, the
    // message names R.id.sessionDetailsParticipantName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
